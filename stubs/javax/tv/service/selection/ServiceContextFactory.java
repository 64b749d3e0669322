/* Stand-in for the Blu-ray player's BD-J platform (javax.tv.service.selection). Only the members the disc application calls. */
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

import org.bluray.ti.selection.PlayerTitleContext;

/** Gives an xlet the service context it runs in: the player has a single title context. */
public class ServiceContextFactory {
    private static final ServiceContextFactory INSTANCE = new ServiceContextFactory();

    private ServiceContextFactory() {
    }

    public static ServiceContextFactory getInstance() {
        return INSTANCE;
    }

    public ServiceContext getServiceContext(XletContext ctx) {
        return PlayerTitleContext.getInstance();
    }
}

/*
 * Bridges title changes to another application over inter-xlet communication. startXlet reads the
 * organisation id from the xlet properties, finds application 4601 of that organisation in the
 * applications database and reads the title number from player register 4. If that application is
 * not yet started, it is started and nobody is notified; otherwise the remote listener is looked
 * up and told that the title is starting. destroyXlet tells the same listener that the title is
 * stopping, and every failure is only logged.
 */
package com.draratro.bd.titlebound;

import com.draratro.sandbox.event.RemoteTitleChangeListener;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;
import org.dvb.application.AppID;
import org.dvb.application.AppProxy;
import org.dvb.application.AppStateChangeEvent;
import org.dvb.application.AppsDatabase;
import org.dvb.io.ixc.IxcRegistry;

import unnamed.Log;

public class TitleBoundXlet implements Xlet {
    private XletContext xletContext;
    private RemoteTitleChangeListener titleListener;
    private int titleNumber;

    public void initXlet(XletContext ctx) {
        xletContext = ctx;
        Log.init(xletContext);
    }

    public void startXlet() {
        try {
            Log.log("TitleBoundXlet.startXlet()");
            final String appID = "4601";
            Log.log("appID = " + appID);
            final String orgId = (String) xletContext.getXletProperty("dvb.org.id");
            Log.log("orgId = " + orgId);
            // Both ids are hexadecimal strings, so "4601" becomes 0x4601 = 17921; a missing org id
            // makes the parse throw, and the outer catch logs it.
            final AppID id = new AppID(Integer.valueOf(orgId, 16), Integer.parseInt(appID, 16));
            final AppsDatabase db = AppsDatabase.getAppsDatabase();
            final AppProxy proxy = db.getAppProxy(id);
            titleNumber = RegisterAccess.getInstance().getPSR(4);
            Log.log("title = " + titleNumber);
            if (proxy.getState() != AppProxy.STARTED) {
                proxy.start();
            } else {
                importRMI(xletContext);
                if (titleListener != null) titleListener.titleStarting(titleNumber);
            }
        } catch (final Throwable t) {
            Log.log(t.toString());
        }
    }

    public void pauseXlet() {
    }

    public void destroyXlet(final boolean unconditional) {
        try {
            Log.log("TitleBoundXlet.destroyXlet()");
            // The listener is still null here when start took the launch branch, so it is looked
            // up on demand before notifying.
            if (titleListener == null) importRMI(xletContext);
            if (titleListener != null) titleListener.titleStopping(titleNumber);
        } catch (final Throwable t) {
            Log.log(t.toString());
        }
    }

    public void importRMI(final XletContext ctx) {
        try {
            final String orgId = (String) ctx.getXletProperty("dvb.org.id");
            // The name must match the one the server application binds: "/" + org id +
            // "/4601/titleserver". When the lookup fails, the field keeps its previous value.
            titleListener = (RemoteTitleChangeListener) IxcRegistry.lookup(ctx, "/" + orgId + "/" + "4601" + "/titleserver");
        } catch (final NotBoundException nbe) {
            Log.log(nbe.toString());
        } catch (final RemoteException re) {
            Log.log(re.toString());
        }
    }

    public void stateChange(final AppStateChangeEvent event) {
    }
}

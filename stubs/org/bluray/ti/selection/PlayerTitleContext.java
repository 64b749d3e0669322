/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.ti.selection). Only the members the disc application calls. */
package org.bluray.ti.selection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.dvb.application.AppID;
import org.dvb.application.AppProxy;
import org.dvb.application.AppsDatabase;

/**
 * The player's title context. A title change, done on the player's own thread one at a time
 * in the order asked: the running title's title-bound application is destroyed
 * (destroyXlet(true)), PSR 4 is set to the new title, and the title-bound application is
 * created and started afresh with its context. Which application is title-bound is what the
 * player is given ({@link #setTitleApp}, an application listed in the AppsDatabase).
 */
public class PlayerTitleContext implements TitleContext {
    private static final PlayerTitleContext INSTANCE = new PlayerTitleContext();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "player-title-selection");
            t.setDaemon(true);
            return t;
        }
    });

    private volatile AppID titleApp;
    private volatile boolean presenting;

    private PlayerTitleContext() {
    }

    public static PlayerTitleContext getInstance() {
        return INSTANCE;
    }

    /** The player's side: the application that runs in every title (listed in the AppsDatabase). */
    public void setTitleApp(AppID id) {
        titleApp = id;
    }

    public void start(Title title, final boolean restart) {
        final int n = ((BDLocator) title.getLocator()).getTitleNumber();
        executor.execute(new Runnable() {
            public void run() {
                RegisterAccess regs = RegisterAccess.getInstance();
                if (presenting && !restart && regs.getPSR(4) == n) {
                    return;
                }
                AppProxy app = titleProxy();
                if (app != null) {
                    app.stop(true);
                }
                regs.setPSR(4, n);
                presenting = true;
                if (app != null) {
                    app.start();
                }
            }
        });
    }

    /** Stops the title: its title-bound application is destroyed (destroyXlet(true)). */
    public void stop() {
        executor.execute(new Runnable() {
            public void run() {
                AppProxy app = titleProxy();
                if (app != null) {
                    app.stop(true);
                }
                presenting = false;
            }
        });
    }

    /** Waits until the title changes asked so far are done; false if they took longer than {@code millis}. */
    public boolean waitIdle(long millis) {
        try {
            executor.submit(new Runnable() {
                public void run() {
                }
            }).get(millis, TimeUnit.MILLISECONDS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private AppProxy titleProxy() {
        AppID id = titleApp;
        return id == null ? null : AppsDatabase.getAppsDatabase().getAppProxy(id);
    }
}

/*
 * Base lifecycle for Xlets: each Xlet callback runs framework setup or teardown around the
 * subclass hooks initApp, startApp, pauseApp and destroyApp. Failures in the security module and
 * in the hooks are logged and swallowed, so later steps still run. Start order is listener
 * registration, IXC binding, scene, module start, optional test layer, startApp, and the sandbox
 * engine last. Teardown runs destroyApp first, then releases engine, players, resources, scene and
 * module, and ends by unbinding "titleserver" and shutting the log down.
 */
package unnamed;

import java.rmi.RemoteException;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.io.ixc.IxcRegistry;

import com.draratro.sandbox.event.TitleChangeNotifier;

/**
 * Xlet 実装の基底クラス
 */
public abstract class BaseXlet implements com.draratro.sandbox.event.RemoteTitleChangeListener, Xlet {

	/**
	 * Null until initXlet runs, so getXletContext returns null before then.
	 */
	private XletContext context;
	
	public abstract void initApp();

	public abstract void startApp();

	public abstract void pauseApp();

	public abstract void destroyApp();

	public abstract void titleStarting(final int titleId)
			throws RemoteException;

	public abstract void titleStopping(final int titleId)
			throws RemoteException;

	public void discInsertedEvent() {
	}

	public void discEjectedEvent() {
	}

	/**
	 * Only the debug key is handled here; it toggles the on-screen log display.
	 */
	public void keyPressed(KeyEvent ke) {
		if (ke.isDebugKey()) {
			Log.toggleDisplay();
		}
	}

	public XletContext getXletContext() {
		return this.context;
	}
	
	public BaseXlet() {
		this.context = null;
	}

	/***************************************************************
	 * Xlet interface implementation
	 ***************************************************************/
	public void initXlet(XletContext context) {
		AppContext.setListener(this);
		this.context = context;

		Log.init(context);
		try {
			SecurityModuleLoader.getModule().init(this, context);
		} catch (XletStateChangeException ex) {
			Log.logException(ex);
		}
		try {
			initApp();
		} catch (Throwable t) {
			Log.logException(t);
		}
	}

	public void startXlet() {
		Log.log("startXlet()");
		// Registers this instance again as the AppContext listener that the title starting and
		// stopping commands forward to.
		AppContext.setListener(this);
		bindTitleChangeListener(this.context);
		SceneManager.initScene();
		Log.log(new StringBuffer().append("Demo Framework v").append(FrameworkInfo.getVersion()).toString());
		try {
			SecurityModuleLoader.getModule().start();
		} catch (XletStateChangeException ex) {
			Log.logException(ex);
		}
		try {
			// The test layer is added only when logging and the automator are both enabled.
			if (Log.isEnabled()) {
				if (TestAutomator.getInstance().isEnabled())
					SceneManager.addLayer(TestAutomator.getInstance());
			}
		} catch (Throwable t) {
			Log.logException(t);
		}
		try {
			startApp();
		} catch (Throwable t) {
			Log.logException(t);
		}
		SandboxEngine.start();
	}

	public void pauseXlet() {
		try {
			pauseApp();
		} catch (Throwable t) {
			Log.logException(t);
		}
		try {
			SecurityModuleLoader.getModule().pause();
		} catch (XletStateChangeException ex) {
			Log.logException(ex);
		}
	}

	public void destroyXlet(boolean conditional) {
		Log.info("##### destroyXlet #####");
		try {
			destroyApp();
		} catch (Throwable t) {
			Log.logException(t);
		}
		// The engine is stopped after destroyApp but before players, resources and the scene are
		// torn down.
		SandboxEngine.stop();
		MediaPlayerManager.getInstance().release();
		Resources.clearAll();
		SceneManager.disposeScene();
		try {
			SecurityModuleLoader.getModule().destroy(conditional);
		} catch (Throwable t) {
			Log.logException(t);
		}
		unbindTitleChangeListener(this.context);
		// The log is shut down last so every earlier teardown step can still log its failures.
		Log.shutdown();
	}

	private static void bindTitleChangeListener(XletContext context) {
		try {
			// Publishes the notifier under the name "titleserver" in the IXC registry; a failure
			// is logged and start continues.
			IxcRegistry.bind(context, "titleserver", TitleChangeNotifier
					.getInstance());
		} catch (Throwable t) {
			Log.logException(t);
		}
	}

	private static void unbindTitleChangeListener(XletContext context) {
		try {
			IxcRegistry.unbind(context, "titleserver");
		} catch (Throwable t) {
			Log.logException(t);
		}
	}
}

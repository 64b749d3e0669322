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
public abstract class BaseXlet implements com.draratro.sandbox.event.TitleChangeListener, Xlet {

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

	public void keyPressed(KeyEvent ke) {
		if (ke.isDebugKey()) {
			DebugConsole.toggleDisplay();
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
		ControlUtil.setListener(this);
		this.context = context;

		DebugConsole.init(context);
		try {
			SecurityModuleLoader.getModule().init(this, context);
		} catch (XletStateChangeException ex) {
			DebugConsole.error(ex);
		}
		try {
			initApp();
		} catch (Throwable t) {
			DebugConsole.error(t);
		}
	}

	public void startXlet() {
		DebugConsole.log("startXlet()");
		ControlUtil.setListener((com.draratro.sandbox.event.TitleChangeListener) this);
		BindTitleChangeListener(this.context);
		SceneManager.initScene();
		DebugConsole.log(new StringBuffer().append("Demo Framework v").append(FrameworkInfo.getVersion()).toString());
		try {
			SecurityModuleLoader.getModule().start();
		} catch (XletStateChangeException ex) {
			DebugConsole.error(ex);
		}
		try {
			if (DebugConsole.isEnabled()) {
				if (TestAutomator.getInstance().isEnabled())
					SceneManager.addLayer(TestAutomator.getInstance());
			}
		} catch (Throwable t) {
			DebugConsole.error(t);
		}
		try {
			startApp();
		} catch (Throwable t) {
			DebugConsole.error(t);
		}
		SandboxEngine.start();
	}

	public void pauseXlet() {
		try {
			pauseApp();
		} catch (Throwable t) {
			DebugConsole.error(t);
		}
		try {
			SecurityModuleLoader.getModule().pause();
		} catch (XletStateChangeException ex) {
			DebugConsole.error(ex);
		}
	}

	public void destroyXlet(boolean conditional) {
		DebugConsole.info("##### destroyXlet #####");
		try {
			destroyApp();
		} catch (Throwable t) {
			DebugConsole.error(t);
		}
		SandboxEngine.stop();
		MediaPlayerManager.getInstance().release();
		dw.clearAll();
		SceneManager.disposeScene();
		try {
			SecurityModuleLoader.getModule().destroy(conditional);
		} catch (Throwable t) {
			DebugConsole.error(t);
		}
		UnbindTitleChangeListener(this.context);
		DebugConsole.shutdown();
	}

	private static void BindTitleChangeListener(XletContext context) {
		try {
			IxcRegistry.bind(context, "titleserver", TitleChangeNotifier
					.getInstance());
		} catch (Throwable t) {
			DebugConsole.error(t);
		}
	}

	private static void UnbindTitleChangeListener(XletContext context) {
		try {
			IxcRegistry.unbind(context, "titleserver");
		} catch (Throwable t) {
			DebugConsole.error(t);
		}
	}
}

/*
 * Wraps a HAVi sound for one path: load creates and loads it only if none is held, returning true
 * when one is held, and release disposes it and clears the reference so a later load reloads it.
 * getSize reports 0.
 */
package unnamed;

import org.havi.ui.HSound;

public class SoundResource implements InputListener {
	
	String path;
	HSound sound;
	
	public SoundResource(String p)
	{
		this.path = p;
	}
	
	public boolean load() {
		if (sound != null) {
			return true;
		}
		try {
			HSound s = new HSound();
			s.load(this.path);
			// Assigned only after a successful load, so a failed load leaves the resource unloaded
			// and retryable.
			sound = s;
			return true;
		} catch (Exception ex) {
			Log.logException(ex);
			return false;
		}
	}

	public void release() {
		if (sound != null) {
			try {
				sound.dispose();
			} catch (Throwable t) {
				Log.logException(t);
			}
		}
		sound = null;
	}

	public int getSize() {
		return 0;
	}
	
}

/*
 * Animates a UI node's opacity for a fade in (mode 0) or fade out (mode 1) over a duration, driven
 * by repeated update calls with elapsed milliseconds. start resets the state and sets the initial
 * opacity and visibility, update interpolates linearly and snaps to the end state once the
 * duration is reached, and finish jumps straight to that end state.
 */
package unnamed;

/**
 * FadeIn / FadeOut 効果
 */
public class FadeEffect implements PlayerControl {

	/** target */
	private UiNode target;
	/** duration (msec) */
	private long durationMs;

	/** elapsed (msec) */
	private long elapsedMs = 0;
	/** mode (0: FadeIn, 1: FadeOut) */
	private int mode = 0;
	/** finished */
	private boolean finished = false;

	public FadeEffect() {}

	public FadeEffect(String nodeId, int mode, long durationMs) {
		// The target is looked up by node id; if none is found, start finishes the effect at once.
		this.target	= AppContext.find(nodeId);
		this.mode	= mode;
		this.durationMs = durationMs;
	}
	
	private void applyFadeIn(UiNode node) {
		node.setVisible(true);
		// A zero or negative duration completes the fade immediately instead of animating.
		if (durationMs <= 0) {
			node.setOpacity(1);
			finished = true;
		} else {
			node.setOpacity(0);
		}
	}
	
	private void applyFadeOut(UiNode node) {
		if (durationMs <= 0) {
			node.setVisible(false);
			node.setOpacity(0);
			finished = true;
		} else {
			node.setVisible(true);
			node.setOpacity(1);
		}
	}

	public void start()
	{
		elapsedMs = 0;
		finished = false;
		
		if (target == null) {
			finished = true;
			return;
		}
		
		switch (mode) {
		case 0: 	applyFadeIn(target); break;
		case 1: 	applyFadeOut(target); break;
		}
	}

	/**
	 * elapsed / duration
	 */
	public void update(long delta)
	{
		if (finished) {
			return;
		}
		elapsedMs += delta;
		
		// Reaching or passing the duration sets the exact final opacity, hiding the node for a
		// fade out.
		if (elapsedMs >= durationMs) {
			finished = true;
			switch (mode) {
			case 0:
				target.setOpacity(1);
				break;
			case 1:
				target.setOpacity(0);
				target.setVisible(false);
				break;
			}
			return;
		}
		
		double progress = (double)elapsedMs / (double)durationMs;
		double min = 0;
		double max = 0;
		
		switch (mode) {
		case 0: 	min = 0; max = 1; break;
		case 1: 	min = 1; max = 0; break;
		}
		
		// Linear blend: a fade out of 500 ms at 200 ms elapsed has progress 0.4, giving 1 * 0.6 +
		// 0 * 0.4 = 0.6.
		target.setOpacity((float)(min * (1 - progress) + max * progress));
	}

	public boolean isFinished()
	{
		return finished;
	}
	
	public void finish()
	{
		this.finished = true;
		if (target != null) {
			switch (mode) {
			case 0:
				target.setOpacity(1);
				break;
			case 1:
				target.setOpacity(0);
				target.setVisible(false);
				break;
			}
		}
	}
	
}

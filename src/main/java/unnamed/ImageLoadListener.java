package unnamed;

import org.havi.ui.event.HBackgroundImageEvent;
import org.havi.ui.event.HBackgroundImageListener;

class ImageLoadListener implements HBackgroundImageListener
{
	
	private final BackgroundImageResource backgroundImage;

	ImageLoadListener(BackgroundImageResource resource) {
		this.backgroundImage = resource;
	}

	public void imageLoaded(HBackgroundImageEvent event) {
	}

	public void imageLoadFailed(HBackgroundImageEvent event) {
		DebugConsole.warn(new StringBuffer().append("failed to load [BackgroundImageResource '")
				.append(BackgroundImageResource.pathOf(this.backgroundImage)).append("']").toString());
	}

}

/*
 * Listens for HAVi background image loading: success is ignored, while a failure logs a warning
 * naming the path of the watched resource.
 */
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
		Log.warn(new StringBuffer().append("failed to load [BackgroundImageResource '")
				.append(BackgroundImageResource.getPath(this.backgroundImage)).append("']").toString());
	}

}

/*
 * Wraps a HAVi background image loaded from a path so it can be loaded on demand, measured and
 * released. load creates the HBackgroundImage and starts its load with an ImageLoadListener built
 * around this resource. release flushes the image and drops the reference, so a later load builds
 * it again. isLoaded and getSize only check that the image object exists, not that loading has
 * finished.
 */
package unnamed;

import org.havi.ui.HBackgroundImage;

public class BackgroundImageResource
    implements StateHandler 
{

    private final String path;
    private HBackgroundImage image;
    
    public BackgroundImageResource(String path)
    {
        this.path = path;
    }

    public HBackgroundImage getImage()
    {
        return this.image;
    }
    
    public synchronized boolean load(){

        // A second call while the image object exists returns true at once without starting
        // another load.
        if(isLoaded())
            return true;
        
        try{

            image = new HBackgroundImage(path);
            image.load(new ImageLoadListener(this));
            return true;
            
        }catch (Throwable t){
            
            // Any failure, including one thrown while constructing the image, is logged and
            // reported as false rather than thrown.
            Log.logException(t);
            return false;
        }
    }

    public void release()
    {
        if(image != null)
        {
            image.flush();
            image = null;
        }
    }

    public int getSize()
    {
        // Estimates memory as three bytes per pixel, so a 1920x1080 image gives 6,220,800; a
        // released image gives 0.
        return image != null ? image.getWidth() * image.getHeight() * 3 : 0;
    }

    public boolean isLoaded()
    {
        return image != null;
    }

    public String toString()
    {
        return new StringBuffer()
            .append("[BackgroundImageResource '")
            .append(path)
            .append("']").toString();
    }

    static String getPath(BackgroundImageResource resource)
    {
        return resource.path;
    }
}

package unnamed;

/**
 * A stamp image that ImageCache can load: its drawable resource and the size it is scaled to.
 */
public class ImageInfo {
    public final int path;
    public final int width;
    public final int height;

    public ImageInfo(int path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}

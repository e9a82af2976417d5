/*
 * Wraps a raw image byte buffer with its width, height and top-left offset, and rejects buffers
 * too small for the stated resolution.
 */
package unnamed;

import android.graphics.Rect;

public class ImageData {
    public byte[] data;
    public int dataWidth;
    public int dataHeight;
    public int left;
    public int top;
    public Rect cropRect;

    /**
     * The parameters arrive as top then left, and cropRect stays null here.
     */
    public ImageData(byte[] data, int width, int height, int top, int left) {
        this.data = data;
        this.dataWidth = width;
        this.dataHeight = height;
        this.left = left;
        this.top = top;
        // Checks that the buffer has at least width times height bytes, so 640x480 needs 307200.
        // The fields are already assigned when this throws.
        if (width * height > data.length) {
            throw new IllegalArgumentException(
                    ViewHelpers.newBuilderFive("Image data does not match the resolution. ", width, "x", height, " > ").append(data.length).toString());
        }
    }
}

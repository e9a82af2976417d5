package unnamed;

import com.google.protobuf.ByteString;
import com.lansabex.cpaas.interfaces.model.CursorInfo;

/**
 * The shared screen's mouse cursor as the sharer last reported it (event 711): where it is, its
 * image mask (4 bytes per pixel of a square cursor), the mask's side and the hot spot.
 */
public class MouseCursorInfo implements CursorInfo {
    public int x;
    public int y;
    public ByteString bitMask;
    public int size;
    public int hotSpotX;
    public int hotSpotY;
}

package unnamed;

import com.synono.doc.vcmsg.model.DrawData;

/**
 * A vanishing pen stroke (draw type 32): drawn as a pen path; the views drop it after a while.
 */
public final class VanishingDrawObject extends LineDiagram {

    public VanishingDrawObject(DrawData drawData) {
        super(drawData);
    }
}

package unnamed;

import com.synono.doc.vcmsg.model.DrawData;

/**
 * A laser pointer trace (draw type 31): drawn as a pen path; the views drop it after a while.
 */
public final class LaserDiagram extends LineDiagram {

    public LaserDiagram(DrawData drawData) {
        super(drawData);
    }
}

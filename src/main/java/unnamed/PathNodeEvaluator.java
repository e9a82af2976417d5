package unnamed;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;

/**
 * Morphs one path's nodes into another's for the animator inflater in AppContext (the served androidx copy is not
 * public); the nodes are interpolated by the served PathParser.
 */
public class PathNodeEvaluator implements TypeEvaluator<PathParser.PathDataNode[]> {
    private PathParser.PathDataNode[] nodes;

    @Override
    public PathParser.PathDataNode[] evaluate(float fraction, PathParser.PathDataNode[] from,
            PathParser.PathDataNode[] to) {
        if (nodes == null || !PathParser.canMorph(nodes, from)) {
            nodes = PathParser.deepCopyNodes(from);
        }
        if (!PathParser.interpolatePathDataNodes(nodes, from, to, fraction)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        return nodes;
    }
}

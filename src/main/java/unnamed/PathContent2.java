/*
 * Lottie path content for one shape: it builds an Android Path from the shape's animated value,
 * trims it with any simultaneous trim paths placed before it, and caches the result. The shape
 * animation and the collected trim paths both report changes through onValueChanged. That clears
 * the cache flag and invalidates the drawable, so the next getPath call rebuilds the path.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathContent2 implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final Path path;
    public final String name;
    public final LottieDrawable lottieDrawable;
    public final boolean hidden;
    public final BaseKeyframeAnimation<?, Path> animation;
    /**
     * False until the path has been built; onValueChanged resets it so the path is recomputed.
     */
    public boolean pathValid;
    public PathGroup trimPaths;
    
    public PathContent2(LottieDrawable drawable, BaseLayer layer, ShapePath shapePath) {
        path = new Path();
        trimPaths = new PathGroup();
        name = shapePath.shapeName;
        hidden = shapePath.hidden;
        lottieDrawable = drawable;
        animation = shapePath.shapeData.getAnimation();
        layer.addAnimation(animation);
        // Listening here ties every animation frame's change to invalidating the cached path.
        animation.listeners.add(this);
    }
    
    @Override
    public void onValueChanged() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }
    
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i = i + 1) {
             Content content = (Content)contentsBefore.get(i);
             if (content instanceof TrimPathContent) {
                 TrimPathContent trimPathContent = (TrimPathContent)content;
                 // Trims in individual mode are ignored here; only simultaneous ones are collected
                 // and listened to.
                 if (trimPathContent.type == MergePaths.Mode.SIMULTANEOUSLY) {
                    trimPaths.contents.add(trimPathContent);
                    trimPathContent.listeners.add(this);
                 }
             } 
        }
    }

    @Override
    public Path getPath() {
        if (pathValid) return path;
        path.reset();
        // A hidden shape yields an empty path, which is still marked valid so later calls return
        // at once.
        if (hidden) {
            pathValid = true;
            return path;
        }
        path.set(animation.getValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        // Trimming works on the copy held in path, so the animation's own value is not changed.
        trimPaths.applyTo(path);
        pathValid = true;
        return path;
    }
    
    @Override
    public String getName() {
        return name;
    }
}

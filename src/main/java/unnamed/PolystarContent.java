/*
 * Builds a star or polygon outline as an Android Path from animated values and caches it until one
 * of those values changes. The constructor creates one animation per shape property, registers
 * each with the layer and subscribes to it. onValueChanged then clears isPathValid and asks the
 * drawable to redraw. getPath rebuilds lazily: it resets the shared path, draws the shape around
 * the origin and offsets it by the position. It then closes the path and applies any trim paths
 * that setContents collected into pathCache.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class PolystarContent implements PathContent, ItemViewModel.ValueAnimationListener,
        AccountAuthContract {
    /**
     * A single Path instance is reused and reset on each rebuild, so callers receive the same
     * object every time.
     */
    public final Path path = new Path();
    public final String name;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;

    /**
     * For any type other than STAR, innerRadius and innerRoundedness stay null, and code touching
     * them must check.
     */
    public final PolystarContent2.PolystarType type;
    public final ItemViewModel<?, Float> points;
    public final ItemViewModel<?, PointF> position;
    public final ItemViewModel<?, Float> rotation;
    public final ItemViewModel<?, Float> outerRadius;
    public final ItemViewModel<?, Float> innerRadius;
    public final ItemViewModel<?, Float> innerRoundedness;
    public final ItemViewModel<?, Float> outerRoundedness;
    /**
     * Holds the simultaneous trim paths gathered in setContents; they are applied to the path on
     * every rebuild.
     */
    public PathGroup pathCache = new PathGroup();
    /**
     * False after any subscribed value changes; getPath rebuilds only while it is false.
     */
    public boolean isPathValid;

    public PolystarContent(LottieDrawable lottieDrawable, BaseLayer layer,
                           PolystarContent2 polystarShape) {
        this.lottieDrawable = lottieDrawable;
        name = polystarShape.name;
        type = polystarShape.type;
        hidden = polystarShape.hidden;

        points = polystarShape.position.createAnimation();
        position = polystarShape.pointPosition.createAnimation();
        rotation = polystarShape.outerRadius.createAnimation();
        outerRadius = polystarShape.innerRadius.createAnimation();
        outerRoundedness = polystarShape.rotation.createAnimation();
        if (type == PolystarContent2.PolystarType.STAR) {
            innerRadius = polystarShape.outerRoundness.createAnimation();
            innerRoundedness = polystarShape.innerRoundness.createAnimation();
        } else {
            innerRadius = null;
            innerRoundedness = null;
        }

        // Registering with the layer lets the layer drive these animations' progress; the two
        // inner animations exist, and so are added, only for stars.
        layer.addAnimation(points);
        layer.addAnimation(position);
        layer.addAnimation(rotation);
        layer.addAnimation(outerRadius);
        layer.addAnimation(outerRoundedness);
        if (type == PolystarContent2.PolystarType.STAR) {
            layer.addAnimation(innerRadius);
            layer.addAnimation(innerRoundedness);
        }

        // Subscribing to every animation means a change to any of them invalidates the cached
        // path.
        points.listeners.add(this);
        position.listeners.add(this);
        rotation.listeners.add(this);
        outerRadius.listeners.add(this);
        outerRoundedness.listeners.add(this);
        if (type == PolystarContent2.PolystarType.STAR) {
            innerRadius.listeners.add(this);
            innerRoundedness.listeners.add(this);
        }
    }

    @Override
    public void onValueChanged() {
        // Clearing the flag alone would not repaint, so the drawable is invalidated as well.
        isPathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<AuthEventSource> contentsBefore,
                            List<AuthEventSource> contentsAfter) {
        // Only trim paths that come before this shape and use SIMULTANEOUSLY mode are kept; this
        // content also listens to them, so a trim change rebuilds the path. contentsAfter is not
        // read.
        for (int i = 0; i < contentsBefore.size(); i++) {
            AuthEventSource content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.type == MergePaths.Mode.SIMULTANEOUSLY) {
                    pathCache.trimPaths.add(trimPath);
                    trimPath.listeners.add(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public Path getPath() {
        // Returns the cached outline while no value has changed since the last build.
        if (isPathValid) {
            return path;
        }
        path.reset();

        // A hidden shape produces an empty path, which is cached as valid so it is not rebuilt
        // each frame.
        if (hidden) {
            isPathValid = true;
            return path;
        }

        switch (type) {
            case STAR:
                createStarPath();
                break;
            case POLYGON:
                createPolygonPath();
                break;
            default:
                break;
        }

        // The path is closed before trimming so pathCache.apply works on a complete outline.
        path.close();
        pathCache.apply(path);

        isPathValid = true;
        return path;
    }

    /**
     * Draws a star as alternating outer and inner vertices. With 5 points, each point spans 72
     * degrees and each segment 36 degrees. Drawing starts on the outer radius at the rotation
     * minus 90 degrees, which is the top, and makes ceil(5) × 2 = 10 segments of 36 degrees,
     * returning to the start.
     */
    private void createStarPath() {
        float numPoints = points.getValue();
        // Start on the top point.
        double currentAngle = Math.toRadians((rotation != null ? rotation.getValue() : 0.0) - 90.0);

        float anglePerPoint = (float) (2 * Math.PI / numPoints);
        float halfAnglePerPoint = anglePerPoint / 2f;

        // Fractional part of the point count; the last point is drawn only partially.
        float partialPointAmount = numPoints - (int) numPoints;
        // A fractional point count shifts the start angle by half the missing fraction of a
        // segment. For 5.5 points, the segment angle is about 32.73 degrees and the shift is (1 −
        // 0.5) × 32.73 ≈ 16.36 degrees.
        if (partialPointAmount != 0) {
            currentAngle += (1f - partialPointAmount) * halfAnglePerPoint;
        }

        float outerRadiusValue = outerRadius.getValue();
        float innerRadiusValue = innerRadius.getValue();

        // Roundedness values are percentages, so 100 becomes 1; a null roundedness counts as 0.
        float innerRoundednessValue = this.innerRoundedness != null ? this.innerRoundedness.getValue() / 100f : 0f;
        float outerRoundednessValue = this.outerRoundedness != null ? this.outerRoundedness.getValue() / 100f : 0f;

        float partialPointRadius;
        float currentX;
        float currentY;
        // For a partial point, the first vertex sits at a radius that ViewHelpers.interpolate
        // derives from both radii and the fraction, and the angle then advances by only half the
        // fractional point. For 5.5 points that is 65.45 × 0.5 / 2 ≈ 16.36 degrees.
        if (partialPointAmount != 0) {
            partialPointRadius = ViewHelpers.interpolate(outerRadiusValue, innerRadiusValue, partialPointAmount, innerRadiusValue);
            currentX = (float) (partialPointRadius * Math.cos(currentAngle));
            currentY = (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(currentX, currentY);
            currentAngle += anglePerPoint * partialPointAmount / 2f;
        } else {
            currentX = (float) (outerRadiusValue * Math.cos(currentAngle));
            currentY = (float) (outerRadiusValue * Math.sin(currentAngle));
            path.moveTo(currentX, currentY);
            currentAngle += halfAnglePerPoint;
            partialPointRadius = 0f;
        }

        // Every point consists of an outer and an inner segment.
        double numSegments = Math.ceil(numPoints) * 2;

        boolean longSegment = false;
        for (int pointIndex = 0; pointIndex < numSegments; pointIndex++) {
            // Segments alternate starting with the inner radius, because the path has just moved
            // to an outer or partial vertex.
            float radius = longSegment ? outerRadiusValue : innerRadiusValue;
            float dTheta = halfAnglePerPoint;

            // For the last point, we will only do a partial increment.
            if (partialPointRadius != 0 && pointIndex == numSegments - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            }
            if (partialPointRadius != 0 && pointIndex == numSegments - 1) {
                radius = partialPointRadius;
            }
            float previousX = currentX;
            float previousY = currentY;

            currentX = (float) (radius * Math.cos(currentAngle));
            currentY = (float) (radius * Math.sin(currentAngle));
            // With both roundedness values at 0, vertices are joined by straight lines; otherwise
            // each segment becomes a cubic curve.
            if (innerRoundednessValue == 0 && outerRoundednessValue == 0) {
                path.lineTo(currentX, currentY);
            } else {
                // Each control point lies along the tangent at its vertex, at an angle 90 degrees
                // behind that vertex's polar angle.
                float cp1Theta = (float) (Math.atan2(previousY, previousX)
                        - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(currentY, currentX) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Roundedness and radius are chosen per end: on a step toward an outer vertex, the
                // previous end is inner, and the reverse on the next step.
                float cp1Roundedness = longSegment ? innerRoundednessValue : outerRoundednessValue;
                float cp2Roundedness = longSegment ? outerRoundednessValue : innerRoundednessValue;
                float cp1Radius = longSegment ? innerRadiusValue : outerRadiusValue;
                float cp2Radius = longSegment ? outerRadiusValue : innerRadiusValue;

                // Control-point length scales with the vertex radius, its roundedness and the
                // fixed factor 0.47829, so zero roundedness at one end gives a sharp corner at
                // that end only.
                float cp1x = cp1Radius * cp1Roundedness * 0.47829f * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * 0.47829f * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * 0.47829f * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * 0.47829f * cp2Dy;
                // Shrink the control points proportionately if we're drawing a partial point.
                if (partialPointAmount != 0) {
                    // If this is the first point, then we only draw the first portion of the point.
                    if (pointIndex == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    }
                    // If this is the last point, then we only draw the second portion of the point.
                    else if (pointIndex == numSegments - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }
                path.cubicTo(previousX - cp1x, previousY - cp1y,
                        currentX + cp2x, currentY + cp2y, currentX, currentY);
            }

            currentAngle += dTheta;

            longSegment = !longSegment;
        }

        // Finally, apply the position.
        PointF position = this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    /**
     * Draws a regular polygon on the outer radius. The point count is floored, so 5.7 gives a
     * pentagon with 72 degrees per side. The path starts at the top vertex, moves to the next
     * vertex, and makes 5 segments that end back at the top.
     */
    private void createPolygonPath() {
        int numPoints = (int) Math.floor(points.getValue());

        double currentAngle = Math.toRadians((rotation != null ? rotation.getValue() : 0.0) - 90.0);

        float anglePerPoint = (float) (2 * Math.PI / numPoints);

        // Only outer roundedness applies to polygons; 0 gives straight sides.
        float roundedness = outerRoundedness.getValue() / 100f;

        float outerRadiusValue = outerRadius.getValue();

        float x = (float) (outerRadiusValue * Math.cos(currentAngle));
        float y = (float) (outerRadiusValue * Math.sin(currentAngle));
        path.moveTo(x, y);
        currentAngle += anglePerPoint;

        double numSegments = Math.ceil(numPoints);
        for (int i = 0; i < numSegments; i++) {

            float prevX = x;
            float prevY = y;

            x = (float) (outerRadiusValue * Math.cos(currentAngle));
            y = (float) (outerRadiusValue * Math.sin(currentAngle));

            if (roundedness != 0) {
                float cp1Theta = (float) (Math.atan2(prevY, prevX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Both handles use the same length, outer radius × roundedness × 0.25, so every
                // corner is rounded equally.
                float cp1x = outerRadiusValue * roundedness * 0.25f * cp1Dx;
                float cp1y = outerRadiusValue * roundedness * 0.25f * cp1Dy;
                float cp2x = outerRadiusValue * roundedness * 0.25f * cp2Dx;
                float cp2y = outerRadiusValue * roundedness * 0.25f * cp2Dy;

                path.cubicTo(prevX - cp1x, prevY - cp1y,
                        x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }

            currentAngle += anglePerPoint;
        }
        // As with the star, the polygon is built around the origin and then moved to the position
        // value.
        PointF position = this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Routes a value callback to the animation that matches the property. Inner radius and inner
     * roundedness are accepted only when those animations exist, which is only for stars, and
     * unmatched properties are ignored. The casts assume the callback's type matches the
     * property's value type.
     */
    @Override
    public <T> void addValueCallback(T property, ReusableHolder<T> callback) {
        if (property == LottieProperty.POLYSTAR_POINTS) {
            points.setValueCallback((ReusableHolder<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_ROTATION) {
            rotation.setValueCallback((ReusableHolder<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_POSITION) {
            position.setValueCallback((ReusableHolder<PointF>) callback);
        } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadius != null) {
            innerRadius.setValueCallback((ReusableHolder<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
            outerRadius.setValueCallback((ReusableHolder<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundedness != null) {
            innerRoundedness.setValueCallback((ReusableHolder<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
            outerRoundedness.setValueCallback((ReusableHolder<Float>) callback);
        }
    }
}

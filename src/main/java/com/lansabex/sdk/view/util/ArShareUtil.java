/*
 * Static helpers for placing and picking AR drawings. Screen touches become world points either
 * through ARCore hit tests or by unprojecting a ray through the inverse projection-view matrix.
 * Drawings are picked by projecting their shrunken bounds back to pixels.
 * calculatePositionAndDirection is the shared core: getScreenPoint walks a fixed distance along
 * its ray, and findDirectionRate searches the ray for the distance closest to a target. Model
 * matrices are column-major with translation at indices 12 to 14, which createMatrix writes and
 * getDistance reads.
 */
package com.lansabex.sdk.view.util;

import android.opengl.Matrix;

import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Pose;
import com.lansabex.cpaas.ui.PaasEvent;
import com.lansabex.sdk.ar.ArDrawingObject;
import com.lansabex.sdk.ar.ArSelectable;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

public class ArShareUtil {
    /**
     * Shared filter built from a one-element list holding a single event code; every user sees
     * this same static instance.
     */
    public static final PaasEvent.EventFilter mEventFilter = new PaasEvent.EventFilter(Arrays.asList(new Integer[]{70020}));
    /**
     * Threshold read by checkTooClose; it is public and not final, so reassigning it changes the
     * result for every caller.
     */
    public static float MIN_DISTANCE = 0.001f;

    /**
     * Writes the translation of the nearest hit into outVector, trying the exact touch first and
     * then up to ten jittered points; if all eleven hit tests miss, outVector is left unchanged,
     * so callers should preset it.
     */
    public static void getWorldPositionWithNeighborhood(final float touchX, final float touchY, final float[] outVector, final Frame frame) {
        // ARCore returns hits sorted by increasing distance, so element 0 is the closest surface.
        final List<HitResult> results = frame.hitTest(touchX, touchY);
        if (!results.isEmpty()) {
            outVector(outVector, results.get(0).getHitPose().getTranslation());
            return;
        }
        // No hit at the touch point: retry at random points nearby
        final SecureRandom random = new SecureRandom();
        for(int i = 0; i< 10; i++) {
            // Java's remainder keeps the dividend's sign, so each offset lies in -19 to 19 pixels,
            // spreading attempts on both sides of the touch.
            final List<HitResult> results1 = frame.hitTest(touchX + random.nextInt() % 20, touchY + random.nextInt() % 20);
            if (!results1.isEmpty()) {
                outVector(outVector, results1.get(0).getHitPose().getTranslation());
                return;
            }
        }
    }

    /**
     * Gives the world point at the given distance along the touch ray, measured from the ray's
     * near-plane point rather than the camera origin; resultPoint must hold at least three floats.
     */
    public static void getScreenPoint(float screenX, float screenY, float screenWidth, float screenHeight, final float[] viewMatrix,
                                      final float[] projectionMatrix, float distance, float[] resultPoint) {
        float[] pointOnNearPlane = new float[3];
        float[] directionVector = new float[3];

        // 화면 좌표계에서 카메라 좌표계로 변환 후, 역행렬을 이용하여 월드 좌표계로 변환
        calculatePositionAndDirection(screenX, screenY, screenWidth, screenHeight, viewMatrix, projectionMatrix, pointOnNearPlane, directionVector);

        // 카메라로 부터 거리가 distance인 지점의 좌표 계산
        pointOnNearPlane[0] += distance * directionVector[0];
        pointOnNearPlane[1] += distance * directionVector[1];
        pointOnNearPlane[2] += distance * directionVector[2];

        // Because directionVector is unit length, distance is in world units, so 0.5 puts the
        // point half a unit past the near plane.
        resultPoint[0] = pointOnNearPlane[0];
        resultPoint[1] = pointOnNearPlane[1];
        resultPoint[2] = pointOnNearPlane[2];
    }

    /**
     * Steps along the touch ray in 0.02 increments and returns the r where the ray passes closest
     * to targetPoint, accurate to one step.
     */
    public static float findDirectionRate(float screenX, float screenY, float screenWidth, float screenHeight, final float[] viewMatrix,
                                          final float[] projectionMatrix, final float[] targetPoint) {
        float[] pointOnNearPlane = new float[3];
        float[] directionVector = new float[3];

        final float gap = 0.02f;
        float r = 0.0f;
        // With a start of 1000, the first step cannot trigger the step-back branch unless the
        // target is over 1000 units away.
        float min_distance = 1000.0f;

        // 화면 좌표계에서 카메라 좌표계로 변환 후, 역행렬을 이용하여 월드 좌표계로 변환
        calculatePositionAndDirection(screenX, screenY, screenWidth, screenHeight, viewMatrix, projectionMatrix, pointOnNearPlane, directionVector);

        while (true) {
            r += gap;
            // 카메라로 부터 거리가 r인 지점의 좌표 계산
            float pointX = pointOnNearPlane[0] + r * directionVector[0];
            float pointY = pointOnNearPlane[1] + r * directionVector[1];
            float pointZ = pointOnNearPlane[2] + r * directionVector[2];

            float distance = (float) Math.sqrt((pointX - targetPoint[0]) * (pointX - targetPoint[0]) + (pointY - targetPoint[1]) * (pointY - targetPoint[1]) + (pointZ - targetPoint[2]) * (pointZ - targetPoint[2]));
            // Distance started growing, so the previous step was closest and the last increment is
            // undone; distances 0.30, 0.28, 0.29 at r 0.02, 0.04, 0.06 return 0.04.
            if (min_distance < distance) {
                r -= gap;
                break;
            }
            // Also stops once within 0.02 of the target; the negated comparison stops on a NaN
            // distance as well.
            if (!(distance >= gap))
                break;
            min_distance = distance;
        }
        return r;
    }

    /**
     * Unprojects the screen position at NDC depth -1 and 1 through the inverse of projection times
     * view, giving the world point on the near plane and a unit direction toward the far plane;
     * both outputs need three floats.
     */
    public static void calculatePositionAndDirection(float screenX, float screenY, float screenWidth, float screenHeight, final float[] viewMatrix,
                                                      final float[] projectionMatrix, float[] pointOnNearPlane, float[] directionVector) {
        // 2D 터치 좌표계를 3D 좌표계로 변환
        final float ndcX = (2.0f * screenX) / screenWidth - 1.0f;
        // On a 1080 by 1920 screen, touch (540, 0) gives ndcX 0 and ndcY 1, the top centre.
        final float ndcY = (screenHeight - screenY) * 2.0f / screenHeight - 1.0f; // 화면 좌표계는 아래쪽이 양수이므로 y 축을 뒤집음.

        // 카메라 좌표계에서 월드 좌표계로 변환할 행렬
        final float[] inversePvMatrix = new float[16];
        final float[] pvMatrix = new float[16];
        // Projection times view maps world to clip space, so its inverse maps NDC points back to
        // world space.
        Matrix.multiplyMM(pvMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        Matrix.setIdentityM(inversePvMatrix, 0);
        Matrix.invertM(inversePvMatrix, 0, pvMatrix, 0);

        // 원평면 위의 점(pOnFar)과 근평면 위의 점(pOnNear)의 좌표 계산
        final float[] pOnFar = new float[]{ndcX, ndcY, 1.0f, 1.0f};
        final float[] pOnNear = new float[]{ndcX, ndcY, -1.0f, 1.0f};

        // 카메라 좌표계에서 월드 좌표계로 변환
        final float[] outPointOnNearPlane = new float[4];
        final float[] outPointOnFarPlane = new float[4];
        Matrix.multiplyMV(outPointOnNearPlane, 0, inversePvMatrix, 0, pOnNear, 0);
        Matrix.multiplyMV(outPointOnFarPlane, 0, inversePvMatrix, 0, pOnFar, 0);

        // 4차원 좌표계에서 w 좌표를 이용하여 3차원 좌표계로 변환
        pointOnNearPlane[0] = outPointOnNearPlane[0] / outPointOnNearPlane[3];
        pointOnNearPlane[1] = outPointOnNearPlane[1] / outPointOnNearPlane[3];
        pointOnNearPlane[2] = outPointOnNearPlane[2] / outPointOnNearPlane[3];

        outPointOnFarPlane[0] = outPointOnFarPlane[0] / outPointOnFarPlane[3];
        outPointOnFarPlane[1] = outPointOnFarPlane[1] / outPointOnFarPlane[3];
        outPointOnFarPlane[2] = outPointOnFarPlane[2] / outPointOnFarPlane[3];

        // 3차원 좌표계에서 방향 벡터 구함
        directionVector[0] = outPointOnFarPlane[0] - pointOnNearPlane[0];
        directionVector[1] = outPointOnFarPlane[1] - pointOnNearPlane[1];
        directionVector[2] = outPointOnFarPlane[2] - pointOnNearPlane[2];

        normalize(directionVector);
    }

    /**
     * Scales the first three components to unit length in place; a zero vector divides 0 by 0 and
     * yields NaN components.
     */
    public static void normalize(float[] vector) {
        final float x = vector[0];
        final float y = vector[1];
        final float z = vector[2];
        final double r = Math.sqrt((x*x + y*y + z*z));

        vector[0] = (float) (vector[0]/r);
        vector[1] = (float) (vector[1]/r);
        vector[2] = (float) (vector[2]/r);
    }

    /**
     * True when the Euclidean distance between the two 3D points is at most MIN_DISTANCE, 0.001
     * unless reassigned.
     */
    public static boolean checkTooClose(float[] firstPoint, float[] secondPoint) {
        float dx = (firstPoint[0] - secondPoint[0]);
        float dy = (firstPoint[1] - secondPoint[1]);
        float dz = (firstPoint[2] - secondPoint[2]);
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);

        return length <= MIN_DISTANCE;
    }

    /**
     * Returns a heading in degrees; past 0.499 of the squared norm it switches to 2·atan2(x, w)
     * near the poles. Identity (0,0,0,1) gives 0, and (0, 0.7071, 0, 0.7071) gives atan2(1, 0),
     * which is 90.
     */
    public static float eulerDegreeFromQuaternion(float x, float y, float z, float w)
    {
        double heading;
        float test = x*y + z*w;
        float sqx = x*x, sqy = y*y, sqz = z*z, sqw = w*w;
        if (test > 0.499*(sqx + sqy + sqz + sqw))
            heading = 2.0f * (float) Math.atan2(x, w);
        else if (test < -0.499 * (sqx + sqy + sqz + sqw))
            heading = -2.0f * (float) Math.atan2(x, w);
        else
            heading = (float) Math.atan2(2 * y*w - 2 * x*z, sqx - sqy - sqz + sqw);
        return (float) heading * 180.0f / (float) Math.PI;
    }


    /**
     * Builds an ARGB colour with alpha 0xCC; each channel is 128 plus a remainder in -127 to 127,
     * so it stays in 1 to 255 and never spills into the next byte.
     */
    public static int getRandomColor() {
        final SecureRandom random = new SecureRandom();
        int minor = (1<<7);
        return (0xCC << 24) + ((minor + random.nextInt()%minor) << 16) +
                ((minor + random.nextInt()%minor) << 8) +
                (minor + random.nextInt()%minor);
    }

    /**
     * Copies the first three elements; input needs at least three and output room for three.
     */
    public static void outVector(float[] output, float[] input) {
        output[0] = input[0];
        output[1] = input[1];
        output[2] = input[2];
    }

    /**
     * Reports a hit only for selectable drawings that are not yet selected. It projects two
     * corners of the object's local X/Y bounds, shrunk to 70% around the local origin, to pixels
     * and tests strict containment.
     */
    public static boolean isIntersect(float x, float y, ArDrawingObject drawingObject, int screenWidth,
                                      int screenHeight, final float[] viewMatrix, final float[] projectionMatrix) {

        if (!(drawingObject instanceof ArSelectable))
            return false;

        if (((ArSelectable) drawingObject).isSelected()) {
            return false;
        }

        final float[] viewport = new float[]{0, 0, screenWidth, screenHeight};

        final float ratio = 0.7f;
        // The corners use z 0 and w 1, so the depth extent of the bounds plays no part.
        final float[] objMin = new float[]{drawingObject.mMinX * ratio,
                drawingObject.mMinY * ratio, 0, 1};
        final float[] objMax = new float[]{drawingObject.mMaxX * ratio,
                drawingObject.mMaxY * ratio, 0, 1};

        float[] minScreenPos = new float[4];
        float[] maxScreenPos = new float[4];

        float[] modelViewMatrix = new float[16];
        float[] mvpMatrix = new float[16];

        // MVP is projection times view times model, the same projection-view order as
        // calculatePositionAndDirection.
        Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, drawingObject.mModelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0);

        Matrix.multiplyMV(minScreenPos, 0, mvpMatrix, 0, objMin, 0);
        Matrix.multiplyMV(maxScreenPos, 0, mvpMatrix, 0, objMax, 0);

        minScreenPos[0] /= minScreenPos[3];
        minScreenPos[1] /= minScreenPos[3];
        minScreenPos[2] /= minScreenPos[3];

        maxScreenPos[0] /= maxScreenPos[3];
        maxScreenPos[1] /= maxScreenPos[3];
        maxScreenPos[2] /= maxScreenPos[3];

        // Converts NDC to pixels with y flipped for top-down screen coordinates; NDC (0, 0) on a
        // 1080 by 1920 viewport lands at (540, 960).
        minScreenPos[0] = (minScreenPos[0] + 1) * viewport[2] / 2;
        minScreenPos[1] = viewport[3] - (minScreenPos[1] + 1) * viewport[3] / 2;
        maxScreenPos[0] = (maxScreenPos[0] + 1) * viewport[2] / 2;
        maxScreenPos[1] = viewport[3] - (maxScreenPos[1] + 1) * viewport[3] / 2;

        // Projection and the y flip can swap which corner is smaller, hence min and max; touches
        // exactly on an edge do not count.
        if (x > Math.min(minScreenPos[0], maxScreenPos[0]) && x < Math.max(minScreenPos[0], maxScreenPos[0]) &&
                y > Math.min(minScreenPos[1], maxScreenPos[1]) && y < Math.max(minScreenPos[1], maxScreenPos[1])) {
            return true;
        }
        return false;
    }

    /**
     * Straight-line distance from the device position to the translation in indices 12 to 14 of
     * the drawing's column-major model matrix; rotations are ignored.
     */
    public static float getDistance(Pose devicePose, ArDrawingObject drawingObject) {
        float x = drawingObject.mModelMatrix[12];
        float y = drawingObject.mModelMatrix[13];
        float z = drawingObject.mModelMatrix[14];

        float tX = devicePose.tx();
        float tY = devicePose.ty();
        float tZ = devicePose.tz();

        float distanceX = (x - tX);
        float distanceY = (y - tY);
        float distanceZ = (z - tZ);
        return (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY + distanceZ * distanceZ);
    }

    /**
     * Returns a new identity matrix translated by (x, y, z), so indices 12, 13 and 14 hold x, y
     * and z, the slots getDistance reads.
     */
    public static float[] createMatrix(float x, float y, float z) {
        float[] modelMatrix = new float[16];
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, x, y, z);
        return modelMatrix;
    }
}

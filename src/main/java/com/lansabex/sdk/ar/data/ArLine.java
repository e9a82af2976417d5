package com.lansabex.sdk.ar.data;

import android.opengl.Matrix;

import com.lansabex.sdk.ar.ArDrawingObject;

import java.util.Arrays;

/**
 * ArLine 생성위한 클래스<br/>
 * 점과 점 사이의 값을 연결하여 폴리곤 형태의 선을 이루기 위한 버텍스 계산과 값을 저장하는 클래스
 * 
 */

public class ArLine extends ArDrawingObject {
    /**
     * 한 선 객채가 가질 수 있는 최대 점의 개수
     */
    public static final int MAX_LINE_POINTS = 1024;
    
    /**
     * 한 점이 가지는 버텍스의 수
     */
    public static final int VERTEX_PER_POINT = 3;
    /**
     * 선을 이루는 사각형의 점의 수
     */
    public static final int POINT_PER_LINE = 2;
    /**
     *선을 이루는 트라이 앵글 수
     */
    public static final int TRIANGLE_PER_LINE = 2;


    /**
     * Line width in model units. Each segment is offset by half of it on either side of the path.
     */
    public float mWidth;
    // 이전 점과 현재 점의 버텍스 정보 저장하기 위한 임시 변수
    public float[] mPool = new float[3];

    // 회전시키기 위한 행렬
    public float[] matrix = new float[16];

    // 현재까지 버텍스 좌표 갯수
    public int mPointsCnt;

    // 버텍스 좌표를 담기 위한 float형 배열
    public float[] mPoints;

    /**
     * 선 객채 생성시 동작<br/>
     * 버텍스 맵핑을 위한 float 배열 생성과 관련 변수 초기화 설정
     */
    public ArLine(float width, int color) {
        // The superclass must run first so that mModelMatrix exists before it is set to identity
        // below.
        super();

        this.mWidth = width;
        initColor(color);

        // 버텍스 좌표 배열 생성
        mPoints = new float[MAX_LINE_POINTS * TRIANGLE_PER_LINE * VERTEX_PER_POINT];
        mPointsCnt = 0;

        // 객체의 모델 행렬 초기화
        Matrix.setIdentityM(this.mModelMatrix, 0);
    }

    /**
     * 점과 점 사이 폴리곤 형태의 버텍스 좌표 계산
     * 
     * @param x
     *            현재 x 좌표
     * @param y
     *            현재 y 좌표
     * @param z
     *            현재 z 좌표
     */
    public void updatePoint(float x, float y, float z) {

        // 배열이 가득 차면 기존 좌표를 유지한 채 확장
        if (mPointsCnt * VERTEX_PER_POINT * POINT_PER_LINE >= mPoints.length)
            mPoints = Arrays.copyOf(mPoints, mPoints.length + MAX_LINE_POINTS
                    * VERTEX_PER_POINT * POINT_PER_LINE);

        // A point equal to the previous one is ignored. Because mPool starts as zeros, this
        // compares against the origin until the first point is stored.
        if (mPool[0] == x && mPool[1] == y && mPool[2] == z)
            return;

        // The first point only seeds mPool. Each later point writes two vertices for the segment
        // ending at it.
        if (mPointsCnt == 0) {
            mPool[0] = x;
            mPool[1] = y;
            mPool[2] = z;
            // mPointsCnt counts accepted points, so after n points, (n-1)*6 floats of mPoints are
            // filled.
            mPointsCnt++;
        } else {
            // 폴리곤 형태의 사각형을 위한 좌표 계산
            float[] points = findPoint(new Vector3(x, y, z), new Vector3(
                    mPool[0], mPool[1], mPool[2]), mWidth);

            // 버텍스 좌표계 변수에 대입
            int offset = (mPointsCnt - 1) * VERTEX_PER_POINT * POINT_PER_LINE;

            // Two xyz vertices are stored per point, the right one and then the left one, so
            // consecutive pairs form a triangle strip.
            mPoints[offset++] = points[0];
            mPoints[offset++] = points[1];
            mPoints[offset++] = points[2];
            mPoints[offset++] = points[3];
            mPoints[offset++] = points[4];
            mPoints[offset++] = points[5];

            // 이전 좌표 값을 현재 좌표 값으로 변경
            mPool[0] = x;
            mPool[1] = y;
            mPool[2] = z;

            mPointsCnt++;
        }
    }

    /**
     * 현재 좌표 값과 이전 좌표 값을 기준으로 폴리곤 형태로 선을 이루기 위한 좌표 값 계산<br />
     * 
     * 
     * @param current
     *            현재 좌표 [x, y, z]
     * @param previous
     *            이전 좌표 [x, y, z]
     * @param width
     *            선 굵기
     * @return 폴리곤 형태를 위한 새로운 좌표 [2개의 x, y, z]
     */
    private float[] findPoint(Vector3 current, Vector3 previous, float width) {
        // The direction is taken only in the xy plane, so the width offsets always lie in xy and z
        // passes through from current.
        float[] vertex = new float[6];

        // Find the unit vector from previous to current
        Vector3 dirVec = new Vector3(current.x - previous.x, current.y
                - previous.y, 0);
        dirVec.normalize();

        Matrix.setIdentityM(matrix, 0);
        // Rotating the direction by +90 degrees about z gives the right-hand normal. For example,
        // (1,0,0) becomes (0,1,0). The -90 degree rotation below gives (0,-1,0).
        Matrix.rotateM(matrix, 0, 90, 0, 0, 1);
        float[] rightIn4 = { dirVec.x, dirVec.y, dirVec.z, 1f };
        float[] rightVec4 = new float[4];

        Matrix.multiplyMV(rightVec4, 0, matrix, 0, rightIn4, 0);

        Matrix.setIdentityM(matrix, 0);
        Matrix.rotateM(matrix, 0, -90, 0, 0, 1);
        float[] leftIn4 = { dirVec.x, dirVec.y, dirVec.z, 1f };
        float[] leftVec4 = new float[4];

        Matrix.multiplyMV(leftVec4, 0, matrix, 0, leftIn4, 0);

        Vector3 rightVector = new Vector3(rightVec4[0], rightVec4[1],
                rightVec4[2]);
        Vector3 leftVector = new Vector3(leftVec4[0], leftVec4[1], leftVec4[2]);

        // For width 0.2, each side is offset by 0.1 from the current point.
        rightVector.mult(width / 2f);
        leftVector.mult(width / 2f);

        vertex[0] = current.x + rightVector.x;
        vertex[1] = current.y + rightVector.y;
        vertex[2] = current.z + rightVector.z;
        vertex[3] = current.x + leftVector.x;
        vertex[4] = current.y + leftVector.y;
        vertex[5] = current.z + leftVector.z;

        return vertex;
    }

    /**
     * A minimal mutable vector used only for the line's offset math.
     */
    public static class Vector3 {
        public float x;
        public float y;
        public float z;

        public Vector3(float x, float y, float z) {
            super();

            this.x = x;
            this.y = y;
            this.z = z;
        }

        /**
         * Divides by the length in place. A zero-length vector is divided by zero here.
         */
        public void normalize() {
            double magnitude = Math.sqrt(x * x + y * y + z * z);

            this.x /= magnitude;
            this.y /= magnitude;
            this.z /= magnitude;
        }

        public void mult(float val) {
            this.x *= val;
            this.y *= val;
            this.z *= val;
        }
    }

}

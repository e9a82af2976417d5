package com.lansabex.sdk.ar;

/**
 * 3D 객체가 이동, 스케일, 회전 하기 위한 인터페이스.
 * 
 */
public interface ArMovable {

    /**
     * 3D 객체가 이동하기 위한 함수 정의.
     * 
     * @param x
     *            : x축 기준 이동할 값
     * @param y
     *            : y축 기준 이동할 값
     * @param z
     *            : z축 기준 이동할 값
     */
    public void move(float x, float y, float z);

    /**
     * 3D 객체가 스케일 하기 위한 함수 정의.
     * 
     * @param scale
     *            : 스케일 비율
     */
    public void scale(float scale);

    /**
     * 3D 객체가 회전하기 위한 함수 정의.
     * 
     * @param angle
     *            : 회전 각도
     * @param x
     *            : x축 회전 값
     * @param y
     *            : y축 회전 값
     * @param z
     *            : z축 회전 값
     */
    public void rotate(float angle, float x, float y, float z);
}

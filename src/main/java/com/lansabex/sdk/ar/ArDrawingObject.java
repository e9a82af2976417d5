package com.lansabex.sdk.ar;

import android.graphics.Color;

/**
 * 화면에 도시되는 객체의 상위 객체 관련 정보를 가지고 있는 추상 클래스.
 * 
 */
public abstract class ArDrawingObject implements Comparable<ArDrawingObject>{
    
    /**
     * 카메라와 객체와의 거리.<br/>
     * 이 거리를 기준으로 객체를 정렬한다.
     */
    public float mDistance;
    
    /**
     * 객체의 컬러 정보.  {red, green, blue, alpha}
     */
    public float[] mColor;
        
    /**
     * 객체의 모델 행렬.
     */
    public float[] mModelMatrix;
    
    // 객체의 x 좌표 최소값
    public float mMinX;
    // 객체의 x 좌표 최대값
    public float mMaxX;
    // 객체의 y 좌표 최소값
    public float mMinY;
    // 객체의 y 좌표 최대값
    public float mMaxY;
    
    // 객체의 z 좌표 최소값
    public float mMinZ;
    // 객체의 z 좌표 최대값
    public float mMaxZ;
    
    /**
     * The bounds start inverted, min at 10000 and max at -10000, so the first vertex scanned
     * replaces both. A distance of -1 sorts before any real camera distance.
     */
    public ArDrawingObject(){
           
        this.mModelMatrix = new float[16];
        this.mDistance = -1f;
        
        this.mMinX = 10000f;
        this.mMinY = 10000f;
        this.mMaxX = -10000f;
        this.mMaxY = -10000f;
        
        this.mMinZ = 10000f;
        this.mMaxZ = -10000f;
    }
    
    
    /*
     * List 객체를 카메라와의 거리 기준으로 정렬할 수 있도록 하기 위해
     * 객체의 거리 정보를 기준으로 값을 비교할 수 있도록 한다.
     */ 
    @Override
    public int compareTo(ArDrawingObject object) {
        
        // Float.compare gives a total order that also covers NaN and -0.0, so sorting by distance
        // stays consistent.
        return Float.compare(this.mDistance, object.mDistance);       
    }
    
    
    public void initColor(float r, float g, float b, float a){
        
        this.mColor = new float[]{r, g, b, a};
    }
    
    /**
     * Converts a packed ARGB int into RGBA floats in 0..1. For example, alpha 255 becomes 1.0 and
     * red 128 becomes about 0.502.
     */
    public void initColor(int color){
        
        this.mColor = new float[]{(float)Color.red(color)/255f, 
                                  (float)Color.green(color)/255f, 
                                  (float)Color.blue(color)/255f, 
                                  (float)Color.alpha(color)/255f};
    }
}

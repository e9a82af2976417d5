package com.lansabex.sdk.ar.data;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.Matrix;

import com.lansabex.sdk.ar.ArDrawingObject;
import com.lansabex.sdk.ar.ArMovable;
import com.lansabex.sdk.ar.ArSelectable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * ArSticker 생성에 필요한 정보들을 포함하는 Class. 
 * ArSticker 생성시 텍스쳐 Id가 있는 image 객체, 좌표 값 정보, 텍스쳐 좌표값 등 스티커를 생성하기 위한 정보를 구성한다.
 * 
 */
public class ArSticker extends ArDrawingObject implements ArSelectable, ArMovable  {

    /**
     * 스티커의 버텍스 정보 데이터
     */
    public FloatBuffer mVertices;
    
    /**
     * 스티커의 노멀 벡터 정보 데이터
     */
    public FloatBuffer mNormals;
    
    /**
     * 스티커에서 선택되었을 때 표현 되기 위한 테두리 버텍스 정보 데이터
     */
    public FloatBuffer mBorderVertices;
    
    /**
     * 객체 인덱스 정보 데이터
     */
    public ShortBuffer mIndices;
    
    /**
     * 보조 인덱스 정보 데이터
     */
    public ShortBuffer mIndices2;
    
    /**
     * 텍스쳐 매핑을 위한 좌표 정보 데이터
     */
    public FloatBuffer mTexCoords;
    
    /**
     * 스티커에 보여질 이미지 데이터
     */
    public Bitmap mBitmap;
    
    /**
     * 스티커가 보여지기 위한 텍스쳐 아이디 값
     */
    public int mTextureId = -1;
    
    /**
     * 스티커의 스케일 값
     */
    public float mScale = 1f;
    
    /**
     * 텍스쳐 매핑을 위한 좌표 값 정보 배열
     */
    public static final float TEX_COORDS[] = new float[] { 0f, 0f, 1f, 0f, 0f,
            1f, 1f, 1f };
    
    /**
     * 스티커의 기본 버텍스 정보
     */
    public static final float VERTICES[] = new float[] { -1f, 1f, 0f, 1f, 1f,
            0f, -1f, -1f, 0f, 1f, -1f, 0f };
    
    /**
     * 객체 인텍스 정보
     */
    public static final short[] INDICES = new short[] { 0, 2, 1, 2, 3, 1 };
    
    /**
     * 보조 버텍스 및 텍스쳐 좌표 정보
     */
    public FloatBuffer mVertices2, mTexCoords2;
    
    /**
     * 3D 객체 여부
     */
    public boolean mIs3D = false;
    
    /**
     * RGBA in 0..1, used to draw the selection border.
     */
    public float[] mBorderColor;

    /**
     * Same ARGB-to-float conversion as initColor. For example, 0x80FF0000 gives {1, 0, 0, about
     * 0.502}.
     */
    public void setBorderColor(int color) {
        this.mBorderColor = new float[]{(float)Color.red(color)/255f, 
                                        (float)Color.green(color)/255f, 
                                        (float)Color.blue(color)/255f, 
                                        (float)Color.alpha(color)/255f};
    }

    
    /**
     * ArSticker Class 생성을 위한 초기화 변수 설정.
     */
    public ArSticker() {
        // Leaves every buffer null. This constructor is used by clone, which fills the fields in
        // afterwards.
        super();
    }
    
    public ArSticker(float[] vertices, short[] indices, float[] vertices2,
            short[] indices2, int color, boolean is3D) {
        super();

        // mIs3D stays false while the buffers are built and is set from is3D only once they are
        // ready.
        mIs3D = false;
        
        initColor(color);
        this.mBorderColor = new float[]{1f, 0f, 0f, 0.5f};

        // 색상 및 관련 변수 정보 설정
        init(vertices, indices);

        // 3D 객체 관련 정보 설정
        mVertices2 = ByteBuffer.allocateDirect(vertices2.length * 4 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mVertices2.put(vertices2);
        mVertices2.position(0);

        mIndices2 = ByteBuffer.allocateDirect(indices2.length * 2 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        mIndices2.put(indices2);
        mIndices2.position(0);

        // Sized like vertices2 but left unfilled, so it holds zeros.
        mTexCoords2 = ByteBuffer.allocateDirect(vertices2.length * 4 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mTexCoords2.position(0);

        // 객체의 모델 행렬 초기화
        Matrix.setIdentityM(this.mModelMatrix, 0);

        mIs3D = is3D;
        // The bounds must be computed before makeBorder, because the border is built around their
        // center.
        initXY(vertices);
        makeBorder();
    }
    
    public ArSticker(float[] vertices, short[] indices, int color, boolean is3D) {
        super();

        mIs3D = false;

        initColor(color);
        this.mBorderColor = new float[]{1f, 0f, 0f, 0.5f};

        // 색상 및 관련 변수 정보 설정
        init(vertices, indices);

        // 객체의 모델 행렬 초기화
        Matrix.setIdentityM(this.mModelMatrix, 0);

        mIs3D = is3D;
        initXY(vertices);
        makeBorder();
    }

    /**
     * 기본 사각형 형태의 스티커를 생성한다.
     * 
     * @param textureID
     *            스티커의 텍스쳐 아이디
     * @param size
     *            객체 사이즈
     * @param bitmap
     *            객체 이미지 정보
     */
    public ArSticker(int textureID, float size, Bitmap bitmap) {
        super();

        this.mTextureId = textureID;
        this.mColor = new float[]{1f, 1f, 1f, 1f};
        this.mBorderColor = new float[]{1f, 0f, 0f, 0.5f};

        // The quad spans -1..1, so halving size makes the on-screen edge length equal to size. For
        // example, size 4 gives scale 2 and a 4-unit quad.
        mScale = size / 2f;

        mVertices = ByteBuffer.allocateDirect(VERTICES.length * 4 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mVertices.put(VERTICES);
        mVertices.position(0);

        mTexCoords = ByteBuffer.allocateDirect(TEX_COORDS.length * 4 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mTexCoords.put(TEX_COORDS);
        mTexCoords.position(0);

        mIndices = ByteBuffer.allocateDirect(INDICES.length * 2 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        mIndices.put(INDICES);
        mIndices.position(0);

        this.mBitmap = bitmap;

        // 객체의 모델 행렬 초기화
        Matrix.setIdentityM(this.mModelMatrix, 0);
        // The scale is baked into the model matrix here, and setModelMatrix applies it again after
        // each copy.
        Matrix.scaleM(this.mModelMatrix, 0, mScale, mScale, mScale);

        mIs3D = false;

        // 기본 사각형의 좌표 범위
        mMinX = -1f;
        mMinY = -1f;
        mMaxX = 1f;
        mMaxY = 1f;
        mMinZ = 0f;
        mMaxZ = 0f;
        makeBorder();
    }
    

    /**
     * ArSticker 생성시 객체 색상, 버텍스 좌표배열, 텍스쳐 좌표 배열, 스티커 이미지 정보를 초기화 설정한다.
     * 
     * @param textureID
     *            스티커의 텍스쳐 아이디
     * @param size
     *            객체 사이즈
     * @param vertices
     *            객체의 버텍스 좌표
     * @param indices
     *            객체의 인터스 좌표
     * @param texCoords
     *            객체 텍스쳐 매핑 좌표
     * @param bitmap
     *            객체 이미지 정보
     * @param is3D
     *            3D 객체 매핑 설정
     */
    public ArSticker(int textureID, float size, float[] vertices,
            short[] indices, float[] texCoords, int color, Bitmap bitmap, boolean is3D) {
        // Delegates with no normals, so makeBorder uses center scaling instead of normal offsets.
        this(textureID, size, vertices, null, indices, texCoords, color, bitmap, is3D);
    }
    
    public ArSticker(int textureID, float size, float[] vertices, float[] normals,
            short[] indices, float[] texCoords, int color, Bitmap bitmap, boolean is3D) {
        super();

        this.mTextureId = textureID;
        initColor(color);
        this.mBorderColor = new float[]{1f, 0f, 0f, 0.5f};

        mScale = size / 2f;

        mVertices = ByteBuffer.allocateDirect(vertices.length * 4 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mVertices.put(vertices);
        mVertices.position(0);
        
        // 노멀 벡터
        if(normals != null){
	        // All direct buffers use native byte order as OpenGL expects. Each float takes 4 bytes
	        // and each short takes 2.
	        mNormals = ByteBuffer.allocateDirect(normals.length * 4 * 8 / 8)
	                .order(ByteOrder.nativeOrder()).asFloatBuffer();
	        mNormals.put(normals);
	        mNormals.position(0);
        }
        
        mTexCoords = ByteBuffer.allocateDirect(texCoords.length * 4 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mTexCoords.put(texCoords);
        mTexCoords.position(0);

        mIndices = ByteBuffer.allocateDirect(indices.length * 2 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        mIndices.put(indices);
        mIndices.position(0);

        this.mBitmap = bitmap;
        
        // 객체의 모델 행렬 초기화
        Matrix.setIdentityM(this.mModelMatrix, 0);
        Matrix.scaleM(this.mModelMatrix, 0, mScale, mScale, mScale);

        mIs3D = is3D;
        
        // initXY reads the raw array, so the bounds are in unscaled model space.
        initXY(vertices);
        makeBorder();
    }
    
    /**
     * Widens the bounds to cover every vertex. It assumes tightly packed xyz triples, so the
     * length must be a multiple of 3 or the last read goes out of range.
     */
    private void initXY(float[] vertices) {
        
        for(int i=0; i<vertices.length;){
            
            float x = vertices[i++];
            float y = vertices[i++];
            float z = vertices[i++];
            if(mMinX>x) mMinX = x;
            if(mMinY>y) mMinY = y;
            if(mMaxX<x) mMaxX = x;
            if(mMaxY<y) mMaxY = y;
            if(mMinZ>z) mMinZ = z;
            if(mMaxZ<z) mMaxZ = z;
        }
    }
    
    private void init(float[] vertices, short[] indices) {

        mVertices = ByteBuffer.allocateDirect(vertices.length * 4 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mVertices.put(vertices);
        mVertices.position(0);

        // Texture coordinates get a buffer of the vertex count but no data, so they read as zeros.
        mTexCoords = ByteBuffer.allocateDirect(vertices.length * 4 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mTexCoords.position(0);

        mIndices = ByteBuffer.allocateDirect(indices.length * 2 * 8 / 8)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        mIndices.put(indices);
        mIndices.position(0);
    }
    
    /**
     * Builds a slightly larger copy of the mesh for the selection outline. It reads mVertices and
     * mNormals and rewinds both to position 0 so later draws start at the beginning.
     */
    private void makeBorder(){
        
        // 노멀이 있으면 노멀 방향으로 밀어내고, 없으면 중심 기준으로 확대하여 테두리를 만든다
         float increase = 1.2f;
         // The push distance along normals is 10% of the x extent. For a quad spanning -1..1 that
         // is 0.2.
         float increase2 = (mMaxX-mMinX)*0.1f;
        
        if(mNormals!=null){
            
            int cnt1 = mVertices.limit();
            int cnt2 = mNormals.limit();

            float[] vertices1 = new float[cnt1];
            mVertices.get(vertices1);
            mVertices.position(0);

            float[] vertices2 = new float[cnt2];
            mNormals.get(vertices2);
            mNormals.position(0);

            // Assumes the normals array is at least as long as the vertices, with matching xyz
            // triples.
            for (int i = 0; i < cnt1; i=i+3){
                vertices1[i]=vertices1[i]+increase2*vertices2[i];
                vertices1[i+1]=vertices1[i+1]+increase2*vertices2[i+1];
                vertices1[i+2]=vertices1[i+2]+increase2*vertices2[i+2];
            }

            mBorderVertices = ByteBuffer.allocateDirect(cnt1 * 4 * 8 / 8).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mBorderVertices.put(vertices1);
            mBorderVertices.position(0);
        }
        else{
            // Without normals, each vertex is scaled 1.2 times away from the bounding-box center.
            // For example, x=1 with center 0 becomes 1.2.
            float xCenter=(mMaxX+mMinX)/2f;
            float yCenter=(mMaxY+mMinY)/2f;
            float zCenter=(mMaxZ+mMinZ)/2f;

            int cnt = mVertices.limit();
            float[] vertices = new float[cnt];
            mVertices.get(vertices);
            mVertices.position(0);

            for (int i = 0; i < cnt; i=i+3){
                vertices[i]=(vertices[i] - xCenter) * (increase) +xCenter;
                vertices[i+1]=(vertices[i+1] - yCenter) * (increase) +yCenter;
                vertices[i+2]=(vertices[i+2] - zCenter) * (increase) +zCenter;
            }

            mBorderVertices = ByteBuffer.allocateDirect(cnt * 4 * 8 / 8).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mBorderVertices.put(vertices);
            mBorderVertices.position(0);
        }
    }


    /**
     * 객체의 model Matrix를 설정한다.
     * 
     * @param matrix
     */
    public void setModelMatrix(float[] matrix) {
        // The caller's matrix replaces the current one completely. It must have at least 16
        // elements.
        System.arraycopy(matrix, 0, this.mModelMatrix, 0, 16);

        // 스케일 적용
        Matrix.scaleM(this.mModelMatrix, 0, mScale, mScale, mScale);
    }
    
    /**
     * 스티커의 텍스쳐 ID 를 가져온다.
     * 
     * @return 로딩된 텍스쳐 ID
     */
    public int getTextureId() {
        return mTextureId;
    }

    /**
     * 선택된 스티커의 변수 설정값을 기준으로 새로운 스티커 객채로 복제한다.
     * 
     */
    public static ArSticker clone(ArSticker sticker) {
        // duplicate() shares the buffer contents with the source, so the two stickers share vertex
        // data and only their positions are independent.
        ArSticker newSticker = new ArSticker();

        // The source must have vertices, texture coordinates, indices and a border, or this
        // throws. Only the secondary buffers may be null.
        newSticker.mVertices = sticker.mVertices.duplicate();
        newSticker.mTexCoords = sticker.mTexCoords.duplicate();
        newSticker.mIndices = sticker.mIndices.duplicate();
        newSticker.mBorderVertices = sticker.mBorderVertices.duplicate();

        if(sticker.mVertices2!=null)
            newSticker.mVertices2 = sticker.mVertices2.duplicate();
        
        if(sticker.mTexCoords2!=null)
            newSticker.mTexCoords2 = sticker.mTexCoords2.duplicate();

        if(sticker.mIndices2!=null)
            newSticker.mIndices2 = sticker.mIndices2.duplicate();

        newSticker.mTextureId = sticker.mTextureId;
        newSticker.mScale = sticker.mScale;
        
        // Fresh arrays are made so color changes on the copy do not affect the source.
        newSticker.mColor = new float[4];
        newSticker.mBorderColor = new float[4];
        newSticker.mIs3D = sticker.mIs3D;

        System.arraycopy(sticker.mColor, 0,
                newSticker.mColor, 0, 4);
        System.arraycopy(sticker.mBorderColor, 0,
                newSticker.mBorderColor, 0, 4);
        System.arraycopy(sticker.mModelMatrix, 0,
                newSticker.mModelMatrix, 0, 16);
        
        // Only the x and y bounds are copied. The z bounds keep the constructor defaults, and
        // mNormals and mBitmap are not copied.
        newSticker.mMinX = sticker.mMinX;
        newSticker.mMinY = sticker.mMinY;                
        newSticker.mMaxX = sticker.mMaxX;
        newSticker.mMaxY = sticker.mMaxY;

        return newSticker;
    }

    public boolean mSelected = false;
    @Override
    public void select() {
        
        mSelected = true;
    }

    @Override
    public void cancel() {

        mSelected = false;
    }

    @Override
    public boolean isSelected() {

        return mSelected;
    }

    @Override
    public void move(float x, float y, float z) {

        float[] temp = new float[16];
        Matrix.setIdentityM(temp, 0);
        Matrix.translateM(temp, 0, x, y, z);
        
        // Multiplying the translation on the left moves the object in world space, whatever its
        // current rotation or scale.
        Matrix.multiplyMM(mModelMatrix, 0, temp, 0, mModelMatrix, 0);
    }

    @Override
    public void scale(float scale) {
        
        // mScale tracks the total scale, so a later setModelMatrix reapplies it. For example,
        // scale 2 then 1.5 gives a factor of 3.
        this.mScale *= scale;
        
        Matrix.scaleM(mModelMatrix, 0, scale,scale,scale);
    }

    @Override
    public void rotate(float angle, float x, float y, float z) {
        
        // Elements 12 to 14 hold the translation column of a column-major 4x4 matrix. They are
        // cleared so the rotation is applied without the current offset.
        float translateX =mModelMatrix[12];
        float translateY =mModelMatrix[13];
        float translateZ =mModelMatrix[14];
        
        mModelMatrix[12]=0f;
        mModelMatrix[13]=0f;
        mModelMatrix[14]=0f;
        Matrix.rotateM(mModelMatrix, 0, angle, x, y, z);
        
        // The saved offset is written back into the translation column, so the object rotates in
        // place.
        mModelMatrix[12]=translateX;
        mModelMatrix[13]=translateY;
        mModelMatrix[14]=translateZ;
    }
}

/*
 * Draws a repeating, rotatable watermark of the user's department and name over the view.
 * generateWatermark takes the text from the meeting session when in a meeting, or from sign-in
 * data otherwise. It renders four copies into one tile and hands the tile to setBitmap, which
 * installs it as a repeating shader. onDraw rotates by degree and fills bounds, and it draws
 * nothing until a valid bitmap is set.
 */
package com.lansabex.meeting.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.web.model.vo.account.SignInInfo;

import unnamed.ActivityResultDispatcher;
import unnamed.AppContainer;
import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.GraphicUtil;
import unnamed.ViewHelpers;
import unnamed.MeetingSession;

/** 워터마크 */
public class WaterMarkView extends View {
    /**
     * Carries the tiling shader once setBitmap accepts a bitmap, and onDraw paints bounds with it.
     */
    public final Paint paint = new Paint();
    public final Rect bounds = new Rect();

    /**
     * Gaps in pixels between text copies, converted from 55 dp and 29 dp in the constructor.
     */
    public int paddingX;
    public int paddingY;

    public Bitmap bitmap;
    public float degree = 0f;

    /**
     * Both fields are read once when the view is created, so this instance does not reflect later
     * session or sign-in changes.
     */
    public final MeetingSession userInfo = AppContainer.instance.meeting.getCurrentSession();
    public final SignInInfo signInInfo = AppContext.instance.signInInfo;

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        paddingX = GraphicUtil.dpToPxWithContext(getContext(), (byte) 55);

        paddingY = GraphicUtil.dpToPxWithContext(getContext(), (byte) 29);
    }

    /**
     * WaterMark에서 보여줄 텍스트를 만든다.
     *
     * @return WaterMark 텍스트
     */
    private String getAccountInfo() {
        String contents = "";

        // 회의에 속해 있을 경우
        if (AppContext.isInMeeting()) contents = getMyInfoInMeeting();
        else contents = getMyInfoOutMeeting();

        return contents;
    }

    /** 회의 밖 워터마크 */
    private String getMyInfoOutMeeting() {
        String contents = "";

        if (signInInfo != null) {
            String deptName = signInInfo.getDeptName();

            // 언어 설정에 따라 영문 부서명 사용
            if (!AppContext.isLanguageMatched(AppContext2.isReady())) {
                deptName = signInInfo.getDeptNameEn();
            }

            String userName = signInInfo.getWyzUserName();

            // 언어 설정에 따라 영문 이름 사용
            if (!AppContext.isLanguageMatched(AppContext2.isReady())) {
                userName = signInInfo.getWyzUserNameEn();
            }

            // Department and name are joined with the string from
            // R$styleMaskUtil.onLayoutChangeClone() between them. Without sign-in info the result
            // stays empty.
            contents = ViewHelpers.concat(deptName, R$styleMaskUtil.onLayoutChangeClone(), userName);
        }
        return contents;
    }

    /** 회의 안 워터마크 */
    private String getMyInfoInMeeting() {
        String contents = "";

        if (userInfo != null) {
            // Another participant's session shows only its display name. The user's own session
            // shows department and name, as the out-of-meeting text does.
            contents = userInfo.displayName;

            if (userInfo.isMe) {
                contents =
                        ActivityResultDispatcher.getDeptName(userInfo)
                                + R$styleMaskUtil.onLayoutChangeClone()
                                + ActivityResultDispatcher.getUserName(userInfo);
            }
        }

        return contents;
    }

    /**
     * Bitmap을 생성한다.
     */
    public void generateWatermark() {
        // WaterMark로 보여줄 텍스트를 가져온다.
        String contents = getAccountInfo();

        // 그림자 ( 검정색 )
        Paint paint = new Paint();
        // Both paints share typeface and size so their text bounds match. Only the colours differ:
        // a faint dark one and a brighter translucent white.
        paint.setColor(0x21000000);
        paint.setTypeface(Typeface.SANS_SERIF);
        paint.setStyle(Paint.Style.FILL);
        float textSize = 30.0F;
        paint.setTextSize(textSize);

        // 그림자 ( 흰색 )
        Paint paint2 = new Paint();
        paint2.setColor(0x66FFFFFF);
        paint2.setTypeface(Typeface.SANS_SERIF);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setTextSize(textSize);

        Rect textBounds = new Rect();
        paint.getTextBounds(contents, 0, contents.length(), textBounds);
        paint2.getTextBounds(contents, 0, contents.length(), textBounds);

        Rect bitmapBounds = new Rect(0, 0, textBounds.width() * 2 + paddingX, textBounds.height() * 2 + paddingY);

        // Each dimension is twice the text plus twice the padding, so tiled copies repeat at a
        // constant step. For example, text 200 px wide with paddingX 110 gives width 620, with
        // copies at x 0 and 310 and the next tile's copy at 620.
        Bitmap mutableBitmap = Bitmap.createBitmap(
                bitmapBounds.width() + paddingX,
                bitmapBounds.height() + paddingY,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mutableBitmap);

        // Shifts by the text's bounding offsets so that drawing at (0,0) puts the glyphs' top-left
        // at the tile corner rather than at the baseline.
        canvas.translate(-textBounds.left, -textBounds.top);

        canvas.drawText(contents, 0, 0, paint);

        canvas.drawText(contents, 0, textBounds.height() + paddingY, paint2);
        canvas.drawText(contents, textBounds.width() + paddingX, 0, paint2);

        canvas.drawText(contents, textBounds.width() + paddingX, textBounds.height() + paddingY, paint);

        setBitmap(mutableBitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }

        canvas.rotate(degree, canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!changed) {
            return;
        }

        int width = right - left;
        int height = bottom - top;

        // A square whose side is the diagonal covers the view at any rotation about its centre.
        // For example, 300 by 400 gives 500, so bounds becomes -100, -50, 400, 450.
        int hypotenuse = (int) Math.sqrt(Math.pow(width, 2.0) + Math.pow(height, 2.0));
        bounds.left = -(hypotenuse - width) / 2;
        bounds.right = (hypotenuse - width) / 2 + width;
        bounds.top = -(hypotenuse - height) / 2;
        bounds.bottom = (hypotenuse - height) / 2 + height;
    }

    /** WaterMark 각도를 지정한다. */
    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }


    /**
     * Bitmap을 지정한다.
     */
    public void setBitmap(Bitmap bitmap) {
        // A null or recycled bitmap leaves the previous bitmap and shader in place and only
        // redraws.
        if (bitmap == null) {
            invalidate();
            return;
        }

        if (bitmap.isRecycled()) {
            invalidate();
            return;
        }

        this.bitmap = bitmap;

        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        invalidate();
    }
}

/*
 * Draws the user's identity text as a repeated, tilted watermark. buildWatermarkBitmap renders one
 * tile holding the text four times, and setBitmap turns that tile into a repeating shader on
 * paint. onDraw rotates the canvas by degree about the centre and fills bounds with the shader.
 * onLayout grows bounds to a square as wide as the view's diagonal, so the rotated fill still
 * covers every corner. The text comes from sign-in data while AppContext2 is not ready, and from
 * the meeting member info once it is.
 */
package com.lansabex.meeting.inmeeting.view;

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

import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;

import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.GraphicUtil;
import unnamed.SignInHolder;

public class WaterMarkView extends View {

    public Bitmap bitmap;
    public final Paint paint = new Paint();
    public final Rect bounds = new Rect();
    public float degree = 0;
    /**
     * Both objects are fetched once, when the view is created; the text reflects whatever they
     * hold when buildWatermarkBitmap runs.
     */
    public final MemberInfo memberInfo = AppContext2.getConferenceManager().getMyInfo();
    public final SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;

    public int spacingX = 0;
    public int spacingY = 0;

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);

        spacingX = GraphicUtil.dpToPxWithContext(getContext(), 55);
        spacingY = GraphicUtil.dpToPxWithContext(getContext(), 30);
    }

    /**
     * A null member or sign-in object yields an empty string, which gives a tile with spacing but
     * no visible text.
     */
    private String getAccountInfo() {
        if (!AppContext2.isReady()) {
            return getMyInfoOutMeeting();
        } else {
            return getMyInfoInMeeting();
        }
    }

    private String getMyInfoInMeeting() {
        String info = "";
        if (memberInfo == null) {
            return info;
        }

        // When isWyzUser is false, the user id is shown. Otherwise the department and the name are
        // shown, each chosen by getDataByLanguage.
        if (!memberInfo.isWyzUser()) {
            info = memberInfo.getUserId();
        } else {
            info = AppContext.getDataByLanguage(memberInfo.getKorDept(), memberInfo.getEngDept())
                    + " "
                    + AppContext.getDataByLanguage(memberInfo.getUserKorName(), memberInfo.getUserEngName());
        }

        return info;
    }

    private String getMyInfoOutMeeting() {
        if (signInInfo == null) {
            return "";
        } else {
            return signInInfo.getDepartmentName() + " " + signInInfo.getUserName();
        }
    }

    /**
     * The tile is a 2x2 checker: dark translucent text at top-left and bottom-right, and light
     * translucent text at the other two positions.
     */
    public void buildWatermarkBitmap() {
        String accountInfo = getAccountInfo();

        Paint paint;
        paint = new Paint();
        paint.setColor(0x21000000);
        paint.setTypeface(Typeface.SANS_SERIF);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(30.0f);

        Paint paint2;
        paint2 = new Paint();
        paint2.setColor(0x66FFFFFF);
        paint2.setTypeface(Typeface.SANS_SERIF);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setTextSize(30.0f);

        Rect bounds = new Rect();
        paint.getTextBounds(accountInfo, 0, accountInfo.length(), bounds);
        // Both paints share typeface and size, so the second call writes the same bounds again.
        paint2.getTextBounds(accountInfo, 0, accountInfo.length(), bounds);

        // With text bounds of 200x24 px and spacing of 55x30 px, rect is 455x78 and the bitmap
        // 510x108. The extra spacing after the second column and row keeps the repeated tiles
        // apart.
        Rect rect = new Rect(0, 0, bounds.width() * 2 + spacingX, bounds.height() * 2 + spacingY);
        Bitmap bitmap = Bitmap.createBitmap(rect.width() + spacingX, rect.height() + spacingY, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Text bounds are measured from the baseline, with a negative top, so this shift puts the
        // text's top-left corner at the tile origin.
        c.translate(-bounds.left, -bounds.top);
        c.drawText(accountInfo, 0, 0, paint);
        c.drawText(accountInfo, 0, bounds.height() + spacingY, paint2);
        c.drawText(accountInfo, bounds.width() + spacingX, 0, paint2);
        c.drawText(accountInfo, bounds.width() + spacingX, bounds.height() + spacingY, paint);

        setBitmap(bitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Rotates about the view centre. Because bounds extends past the view, no corner is left
        // unfilled after the rotation.
        canvas.rotate(degree, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Example for a 1080x1920 view: the diagonal is 2202, so bounds becomes (-561,
        // -141)-(1641, 2061), a 2202-pixel square centred on the view.
        if (changed) {
            int width = right - left;
            int height = bottom - top;
            int size = (int) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            bounds.left = -(size - width) / 2;
            bounds.right = ((size - width) / 2) + width;
            bounds.top = -(size - height) / 2;
            bounds.bottom = ((size - height) / 2) + height;
        }
    }

    public void setBitmap(Bitmap pBitmap) {
        // A null or recycled bitmap keeps the previous shader, but invalidate still runs.
        if (pBitmap != null && !pBitmap.isRecycled()) {
            bitmap = pBitmap;
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        invalidate();
    }

    public void setDegree(float pDegree) {
        degree = pDegree;
        invalidate();
    }
}

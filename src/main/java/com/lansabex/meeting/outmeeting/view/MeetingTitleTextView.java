/*
 * Draws a one-line meeting title, shortened with "..." when it does not fit, followed by an
 * optional rounded blue badge holding a status label. calcTitleLayout works out the display text,
 * the baselines and the badge rectangle from mViewRect, and onDraw only paints those stored
 * results. setTitle and setStatus change the inputs, then recompute the layout and invalidate.
 * mViewRect starts out empty, so the constructor's call to calcTitleLayout returns early, and
 * nothing is drawn until mViewRect has a positive width and height and the layout is computed
 * again.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.lansabex.sdsmeeting.R;

import unnamed.GraphicUtil;
import unnamed.TitleLayoutListener;

public class MeetingTitleTextView extends View {
    public Context context;
    public static final String TAG = MeetingTitleTextView.class.getSimpleName();
    /**
     * Its width and height drive every layout calculation. While it is empty, calcTitleLayout does
     * nothing.
     */
    public final RectF mViewRect = new RectF();

    public float mMargin = 0;
    public float mBadgeMargin = 0;
    public float mCornerRadius = 0;

    public String mOrginalTitle = "EMPTY_TITLE";
    /**
     * Stays null until calcTitleLayout finishes once, so onDraw draws nothing before then.
     */
    public String mDisplayTitle = null;
    /**
     * Null means no badge. setStatus sets it to the localized label for IN_MEETING.
     */
    public String mStateString = null;
    public TitleStatus mTitleStatus = TitleStatus.NONE;

    public final Paint mTitlePaint = new Paint();
    public final Paint mBadgePaint = new Paint();
    public final Paint mLabelPaint = new Paint();

    public final PointF mTitleTextPos = new PointF();
    public final PointF mStateTextPos = new PointF();
    public final RectF mBadgeRect = new RectF();
    public final Rect mWidthOfTitleText = new Rect();
    public final Rect mWithOfLabelText = new Rect();

    public int mColorBadge;
    public float mRectStroke;

    public enum TitleStatus {
        NONE,
        IN_MEETING
    }

    public MeetingTitleTextView(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // 좌우 여백을 설정한다.
        mMargin = GraphicUtil.dpToPxWithContext(context, 6);
        mBadgeMargin = GraphicUtil.dpToPxWithContext(context, 8);
        mCornerRadius = GraphicUtil.dpToPxWithContext(context, 1);
        mRectStroke = GraphicUtil.dpToPxWithContext(context, 1);

        mColorBadge = Color.parseColor("#0e82f3");

        //ViewRect Change Listener
        this.addOnLayoutChangeListener(new TitleLayoutListener(this));

        // Black size 16
        mTitlePaint.setColor(Color.BLACK);
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setTypeface(Typeface.DEFAULT);
        mTitlePaint.setTextSize(GraphicUtil.dpToPxWithContext(context, 16));
        mTitlePaint.setTextAlign(Paint.Align.LEFT);

        // White size 10
        mLabelPaint.setColor(Color.WHITE);
        mLabelPaint.setAntiAlias(true);
        mLabelPaint.setTypeface(Typeface.DEFAULT);
        mLabelPaint.setTextSize(GraphicUtil.dpToPxWithContext(context, 10));
        mLabelPaint.setTextAlign(Paint.Align.LEFT);

        mBadgePaint.setStrokeWidth(mRectStroke);

        // 최초 타이틀 표시를 위해 실행시킨다.
        calcTitleLayout();
    }

    // 타이틀 변경
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            this.mOrginalTitle = "EMPTY_TITLE";
        }
        this.mOrginalTitle = title;
        // Recomputes first and then invalidates, so the next onDraw uses the new stored text and
        // positions.
        calcTitleLayout();
        invalidate();
    }

    public String getTitle() {
        return mOrginalTitle;
    }

    // 줄임표시텍스트 설정 및 스테이터스 영역 설정
    public final void calcTitleLayout() {
        if (TextUtils.isEmpty(mOrginalTitle)) {
            Log.d(TAG, "::calcWidthForTitle::mOrginalTitle is null!");
            return;
        }
        // 최초 실행 및 가이드뷰의 크기가 0보다 작으면 실행하지 않는다.
        if (mViewRect.width() <= 0 || mViewRect.height() <= 0) {
            Log.d(TAG, "::calcWidthForTitle::mViewRect is empty!");
            return;
        }

        // 타이틀의 블럭을 생성하기 위해 사각형 영역을 구한다.
        mTitlePaint.getTextBounds(mOrginalTitle, 0, mOrginalTitle.length(), mWidthOfTitleText);
        mWidthOfTitleText.left = 0;
        // The right edge is replaced with measureText, the text's advance width, while top and
        // bottom from getTextBounds are kept for vertical centering.
        mWidthOfTitleText.right = Math.round(mTitlePaint.measureText(mOrginalTitle));
        // 좌표를 설정한다.
        mTitleTextPos.x = (float)mWidthOfTitleText.left;
        // This baseline centers the glyph bounds vertically. Example: with a view height of 40 and
        // bounds from -15 to 5 (height 20), y = 10 + 20 - 5 = 25, so the glyphs span 10 to 30.
        mTitleTextPos.y = mWidthOfTitleText.height() / 2.0F + mViewRect.height() / 2.0F - mWidthOfTitleText.bottom;

        // 최대 표시 가능한 사각형 영역만큼 표시할 수 있도록 글자수를 계산한다.
        // 스테이터스 뷰 관련 설정
        float maxPossibleTitleWidth = 0;
        if (TextUtils.isEmpty(mStateString)) {
            // With no badge, only the margin is subtracted from the view width.
            maxPossibleTitleWidth = mViewRect.width() - mMargin;
        }
        else {
            // 라벨 텍스트 영역 블럭을 설정한다.
            mLabelPaint.getTextBounds(mStateString, 0, mStateString.length(), mWithOfLabelText);
            // 타이틀에서 보여줄 수 있는 텍스트의 최대 너비는 전체 너비-라벨 텍스트 영역-라벨영역의 마진-여백이다.
            maxPossibleTitleWidth = mViewRect.width() - mWithOfLabelText.width() - mBadgeMargin - mMargin;
        }

        // Equal widths also take the shortening path.
        if (maxPossibleTitleWidth <= mWidthOfTitleText.width()) {
            // 전체 크기에서 보여줄 수 있는 문자열의 비율만큼 글자수를 구하고 줄임표시를 하기위해 글자수를 3개 빼준다.
            final int numberOfPossibleChar = (int) (mOrginalTitle.length() * ((float)maxPossibleTitleWidth / (float)mWidthOfTitleText.width())) - 3;
            if (numberOfPossibleChar < 1) {
                // When fewer than one character would fit, only the ellipsis is shown.
                mDisplayTitle = "...";
            }
            else {
                mDisplayTitle = mOrginalTitle.substring(0, numberOfPossibleChar) + "...";
            }
        }
        else {
            mDisplayTitle = mOrginalTitle;
        }

        // 라벨 텍스트가 있는 경우
        if (!TextUtils.isEmpty(mStateString)) {
            // The badge starts right after the width of the displayed (possibly shortened) title
            // plus the margin.
            mBadgeRect.left = mTitlePaint.measureText(mDisplayTitle) + mMargin;
            // The top and bottom are inset by half the stroke width.
            mBadgeRect.top = mRectStroke / 2;
            mBadgeRect.right = mBadgeRect.left + mWithOfLabelText.width() + mBadgeMargin - mRectStroke / 2;
            mBadgeRect.bottom = mViewRect.height() - mBadgeRect.top;

            // 좌표를 설정한다.
            mStateTextPos.x = mBadgeRect.width() / 2.0F - mWithOfLabelText.width() / 2.0F - mWithOfLabelText.left + mBadgeRect.left;
            // Uses the same vertical-centering formula as the title baseline, applied to the label
            // bounds.
            mStateTextPos.y = mWithOfLabelText.height() / 2.0F + mViewRect.height() / 2.0F - mWithOfLabelText.bottom;
        }
    }

    // draw에 좌표값 과 텍스트 입력
    @Override
    public void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mDisplayTitle)) {
            return;
        }

        canvas.drawText(mDisplayTitle, mTitleTextPos.x, mTitleTextPos.y, mTitlePaint);

        if (TextUtils.isEmpty(mStateString)) {
            return;
        }

        // NONE draws no badge. setStatus also clears mStateString for NONE, so the check above
        // already returns early in that case.
        switch (mTitleStatus) {
            case NONE:
                break;
            case IN_MEETING:
                mBadgePaint.setStyle(Paint.Style.FILL);
                mBadgePaint.setColor(mColorBadge);
                canvas.drawRoundRect(mBadgeRect, mCornerRadius, mCornerRadius, mBadgePaint);

                // The label color is set again on every draw, just before the label text is
                // painted.
                mLabelPaint.setColor(Color.WHITE);
                canvas.drawText(mStateString, mStateTextPos.x, mStateTextPos.y, mLabelPaint);
                break;
        }
    }
    //현재 스테이터스 설정
    public void setStatus(TitleStatus newStatus) {
        // The label is read from the string resource on every call, so after a language change the
        // same status produces a different string. The update is skipped only when the status is
        // unchanged and either the label is the same or the status stays NONE. Example: IN_MEETING
        // set twice in one language returns early the second time, while after a language switch
        // the layout is recomputed.
        final TitleStatus titleNone = TitleStatus.NONE;
        final TitleStatus titleIn = TitleStatus.IN_MEETING;
        final String old_string = mStateString;
        if (newStatus == titleNone) {
            mStateString = null;
        } else if (newStatus == titleIn) {
            mStateString = this.context.getString(R.string.st_ongoing);
        }

        if (mTitleStatus.equals(newStatus)) {
            if (newStatus == titleIn && TextUtils.equals(old_string, mStateString)) {
                Log.d(TAG, "SKIP! Same status and same language value");
                return;
            } else if (newStatus == titleNone) {
                Log.d(TAG, "SKIP! Same status of none");
                return;
            }
        }

        mTitleStatus = newStatus;
        calcTitleLayout();
        invalidate();
    }
}

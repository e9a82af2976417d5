/*
 * Binds the ten widgets of the participant survey screen into a ParticipantSurveyFragment and
 * clears them again on unbind. Besides the shared title and close button, it binds a question
 * pager, the progress area, a start timer, the survey name, previous and next buttons with their
 * container, and a page counter. The constructor runs once per binding and unbind may follow once;
 * a second unbind throws.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.gson.internal.bind.TypeAdapters$3ViewHighlighter$OverlayHighlighter$1;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;
import unnamed.BindingMessages;

public class ParticipantSurveyFragment_ViewBinding implements Unbinder {
    /**
     * Points at the bound fragment until unbind sets it to null.
     */
    public ParticipantSurveyFragment target;

    public ParticipantSurveyFragment_ViewBinding(ParticipantSurveyFragment target, View source) {
        this.target = target;

        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, TypeAdapters$6Fragment$SavedState.nativeWhereGetErrorCode(), TextView.class);
        target.mBtnClose = ViewFinder.findRequiredViewAsType(source, R.id.btn_close, TypeAdapters$6Fragment$SavedState.oE(), ImageButton.class);
        // The expected type is CustomViewPager from this package rather than a framework widget,
        // so the view at vp_question_pager must be of that class.
        target.mQuestionPager = ViewFinder.findRequiredViewAsType(source, R.id.vp_question_pager, TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mProfileInitialLambdaFactory$(), CustomViewPager.class);
        // Uses the same progress_area id as the chairman survey binding, but stores the view in a
        // differently named field and uses a different helper call.
        target.mSurveyProgressArea = ViewFinder.findRequiredViewAsType(source, R.id.progress_area, TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mProfileUrlAccess$21302(), LinearLayout.class);
        target.mCmStartTimer = ViewFinder.findRequiredViewAsType(source, R.id.cm_start_timer, TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mTimeZoneIdGetCircularRevealOverlayDrawable(), Chronometer.class);
        target.mTvSurveyName = ViewFinder.findRequiredViewAsType(source, R.id.tv_survey_name, TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mUrlPrefixGetCurrentRow(), TextView.class);
        // The previous and next buttons and their enclosing area are separate fields, so each can
        // be changed without the others.
        target.mBtnPrev = ViewFinder.findRequiredViewAsType(source, R.id.btn_prev, TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mUserIdM(), Button.class);
        target.mBtnNext = ViewFinder.findRequiredViewAsType(source, R.id.btn_next, TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mUserTypeHasConstructorParameter(), Button.class);
        target.mButtonArea = ViewFinder.findRequiredViewAsType(source, R.id.ll_button_area, TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmSet$mWorkTelNumOnTouchEvent(), LinearLayout.class);
        target.mTvPageCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_page_count, TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.aAccess$1000(), TextView.class);
    }

    @Override
    public void unbind() {
        ParticipantSurveyFragment target = this.target;
        // Throws IllegalStateException when the binding has already been released.
        if (target == null) throw new IllegalStateException(BindingMessages.unbindErrorMessage());
        this.target = null;

        // Nulls each field bound in the constructor, in the same order.
        target.mTvTitle = null;
        target.mBtnClose = null;
        target.mQuestionPager = null;
        target.mSurveyProgressArea = null;
        target.mCmStartTimer = null;
        target.mTvSurveyName = null;
        target.mBtnPrev = null;
        target.mBtnNext = null;
        target.mButtonArea = null;
        target.mTvPageCount = null;
    }
}

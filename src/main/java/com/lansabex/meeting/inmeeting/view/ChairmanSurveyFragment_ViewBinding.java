/*
 * Binds the nine widgets of the chairman survey screen into a ChairmanSurveyFragment. The
 * constructor resolves each widget from the root view by id and stores it in a public field, and
 * unbind nulls those fields again. The title and close button use the same ids and helper calls as
 * the other binding classes here. The survey-specific lookups take their helper values from
 * SurveyBindingStrings. unbind may run once; a second call throws.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;
import unnamed.BindingMessages;
import unnamed.SurveyBindingStrings;

public class ChairmanSurveyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a non-null value means the fragment's fields
     * still point at live views.
     */
    public ChairmanSurveyFragment target;

    public ChairmanSurveyFragment_ViewBinding(ChairmanSurveyFragment target, View source) {
        this.target = target;

        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, TypeAdapters$6Fragment$SavedState.nativeWhereGetErrorCode(), TextView.class);
        target.mBtnClose = ViewFinder.findRequiredViewAsType(source, R.id.btn_close, TypeAdapters$6Fragment$SavedState.oE(), ImageButton.class);
        // The question list is requested as an ExpandableListView, so the fragment's field has to
        // accept that type.
        target.mListViewQuestion = ViewFinder.findRequiredViewAsType(source, R.id.elv_question_list, SurveyBindingStrings.listViewQuestionText(), ExpandableListView.class);
        target.mProgressArea = ViewFinder.findRequiredViewAsType(source, R.id.progress_area, SurveyBindingStrings.progressAreaText(), LinearLayout.class);
        target.mTvStartTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_start_time, SurveyBindingStrings.startTimeText(), TextView.class);
        target.mTvSurveySubInfo = ViewFinder.findRequiredViewAsType(source, R.id.tv_survey_sub_info, SurveyBindingStrings.surveySubInfoText(), TextView.class);
        target.mIvClock = ViewFinder.findRequiredViewAsType(source, R.id.iv_clock, SurveyBindingStrings.clockText(), ImageView.class);
        // The elapsed-time widget is bound as a Chronometer, next to the clock icon bound just
        // above it.
        target.mCmPassTimer = ViewFinder.findRequiredViewAsType(source, R.id.cm_pass_timer, SurveyBindingStrings.passTimerText(), Chronometer.class);
        target.mTvSurveyStartNotice = ViewFinder.findRequiredViewAsType(source, R.id.tv_survey_start_notice, SurveyBindingStrings.startNoticeText(), TextView.class);
    }

    @Override
    public void unbind() {
        ChairmanSurveyFragment target = this.target;
        // Throws IllegalStateException when the binding was already released, so a second unbind
        // is never silently ignored.
        if (target == null) throw new IllegalStateException(BindingMessages.unbindErrorMessage());
        this.target = null;

        // Clears the fields in the same order they were bound, so each constructor line has its
        // counterpart here.
        target.mTvTitle = null;
        target.mBtnClose = null;
        target.mListViewQuestion = null;
        target.mProgressArea = null;
        target.mTvStartTime = null;
        target.mTvSurveySubInfo = null;
        target.mIvClock = null;
        target.mCmPassTimer = null;
        target.mTvSurveyStartNotice = null;
    }
}

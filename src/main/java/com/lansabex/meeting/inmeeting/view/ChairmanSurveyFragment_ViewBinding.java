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

import unnamed.ViewFinder;
import unnamed.BindingMessages;
import unnamed.SurveyBindingStrings;

/**
 * Binds the views of one ChairmanSurveyFragment; the title and close ids are the same ones the
 * other bindings use.
 */
public class ChairmanSurveyFragment_ViewBinding implements Unbinder {
    public ChairmanSurveyFragment target;

    /**
     * All lookups are required, so the layout must contain every id here with the stated view
     * class or construction throws.
     */
    public ChairmanSurveyFragment_ViewBinding(ChairmanSurveyFragment target, View source) {
        this.target = target;

        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, 0x7f09058a, TypeAdapters$6Fragment$SavedState.nativeWhereGetErrorCode(), TextView.class);
        target.mBtnClose = ViewFinder.findRequiredViewAsType(source, 0x7f090058, TypeAdapters$6Fragment$SavedState.oE(), ImageButton.class);
        target.mListViewQuestion = ViewFinder.findRequiredViewAsType(source, 0x7f09011d, SurveyBindingStrings.listViewQuestionText(), ExpandableListView.class);
        // The same id is bound in the participant survey binding as mSurveyProgressArea, and both
        // expect a LinearLayout.
        target.mProgressArea = ViewFinder.findRequiredViewAsType(source, 0x7f09024c, SurveyBindingStrings.progressAreaText(), LinearLayout.class);
        target.mTvStartTime = ViewFinder.findRequiredViewAsType(source, 0x7f090584, SurveyBindingStrings.startTimeText(), TextView.class);
        target.mTvSurveySubInfo = ViewFinder.findRequiredViewAsType(source, 0x7f090586, SurveyBindingStrings.surveySubInfoText(), TextView.class);
        target.mIvClock = ViewFinder.findRequiredViewAsType(source, 0x7f090170, SurveyBindingStrings.clockText(), ImageView.class);
        target.mCmPassTimer = ViewFinder.findRequiredViewAsType(source, 0x7f0900d1, SurveyBindingStrings.passTimerText(), Chronometer.class);
        target.mTvSurveyStartNotice = ViewFinder.findRequiredViewAsType(source, 0x7f090581, SurveyBindingStrings.startNoticeText(), TextView.class);
    }

    @Override
    public void unbind() {
        ChairmanSurveyFragment target = this.target;
        // A repeated unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException(BindingMessages.unbindErrorMessage());
        this.target = null;

        // Nulling each view field lets the views be collected while the fragment object is still
        // alive.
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

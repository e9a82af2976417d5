/*
 * Finds the question-title TextView by id inside a group row and stores it on a GroupHolder.
 * unbind drops its target reference before clearing that field, so a second call throws
 * IllegalStateException.
 */
package com.lansabex.meeting.web.ui.addon.survey.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.lansabex.sdsmeeting.R;

import unnamed.GroupBindingStrings;
import unnamed.UnbindStrings;
import unnamed.ViewFinder;

public class SurveyQuestionAdapter$GroupHolder_ViewBinding implements Unbinder {
    public SurveyQuestionAdapter.GroupHolder target;

    public SurveyQuestionAdapter$GroupHolder_ViewBinding(SurveyQuestionAdapter.GroupHolder target, View source) {
        this.target = target;

        target.mQuestionTitle = ViewFinder.find(source, R.id.tv_question_title, GroupBindingStrings.shallowCopyGetScrollFlags(), TextView.class);
    }

    @Override
    public void unbind() {
        SurveyQuestionAdapter.GroupHolder target = this.target;
        if (target == null) throw new IllegalStateException(UnbindStrings.disposeWriteNumber());
        this.target = null;

        target.mQuestionTitle = null;
    }
}

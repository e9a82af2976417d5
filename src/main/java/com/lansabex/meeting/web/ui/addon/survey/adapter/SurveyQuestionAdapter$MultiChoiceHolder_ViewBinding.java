/*
 * Fills a MultiChoiceHolder with three views found by id in an inflated multi-choice row: the row
 * container, the check box and the answer text. unbind clears all three. The container and answer
 * lookups pass the same ConferenceModificationFragment$BindingStrings values that the
 * single-choice binding passes for its container and answer.
 */
package com.lansabex.meeting.web.ui.addon.survey.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$BindingStrings;
import com.lansabex.sdsmeeting.R;

import unnamed.UnbindStrings;
import unnamed.ViewFinder;

/**
 * The id R.id.tv_answer for answer is shared with SingleChoiceHolder. This works because each lookup
 * searches only inside its own inflated row.
 */
public class SurveyQuestionAdapter$MultiChoiceHolder_ViewBinding implements Unbinder {
    public SurveyQuestionAdapter.MultiChoiceHolder target;

    public SurveyQuestionAdapter$MultiChoiceHolder_ViewBinding(SurveyQuestionAdapter.MultiChoiceHolder target, View source) {
        this.target = target;

        target.container = ViewFinder.find(source, R.id.ll_multi_choice_container, ConferenceModificationFragment$BindingStrings.zaaGetItemId(), LinearLayout.class);
        target.answerCheck = ViewFinder.find(source, R.id.check_answer, ConferenceModificationFragment$BindingStrings.zaoSetClientSessionId(), CheckBox.class);
        target.answer = ViewFinder.find(source, R.id.tv_answer, ConferenceModificationFragment$BindingStrings._withResolvedGetDefaultInstanceForType(), TextView.class);
    }

    @Override
    public void unbind() {
        SurveyQuestionAdapter.MultiChoiceHolder target = this.target;
        // The binding is one-shot: it forgets its target before nulling the fields, so any later
        // unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException(UnbindStrings.disposeWriteNumber());
        this.target = null;

        target.container = null;
        target.answerCheck = null;
        target.answer = null;
    }
}

/*
 * Fills a SingleChoiceHolder with the row container, the radio button and the answer text found by
 * id in an inflated single-choice row, and clears them in unbind. unbind drops the target
 * reference before nulling the fields, so a repeat call throws IllegalStateException.
 */
package com.lansabex.meeting.web.ui.addon.survey.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$BindingStrings;

import unnamed.UnbindStrings;
import unnamed.ViewFinder;

import com.fasterxml.jackson.databind.ser.std.StaticListSerializerBasePushPopUpActivity$a;
import com.lansabex.sdsmeeting.R;

public class SurveyQuestionAdapter$SingleChoiceHolder_ViewBinding implements Unbinder {
    public SurveyQuestionAdapter.SingleChoiceHolder target;

    public SurveyQuestionAdapter$SingleChoiceHolder_ViewBinding(SurveyQuestionAdapter.SingleChoiceHolder target, View source) {
        this.target = target;

        // The container and answer lookups reuse the ConferenceModificationFragment$BindingStrings
        // calls of the multi-choice binding. Only the radio lookup takes its string from
        // StaticListSerializerBasePushPopUpActivity$a.
        target.container = ViewFinder.find(source, R.id.ll_single_choice_container, ConferenceModificationFragment$BindingStrings.zaaGetItemId(), LinearLayout.class);
        target.answerRadio = ViewFinder.find(source, R.id.rb_answer, StaticListSerializerBasePushPopUpActivity$a.getErrorCodeOnConnectionFailed(), RadioButton.class);
        target.answer = ViewFinder.find(source, R.id.tv_answer, ConferenceModificationFragment$BindingStrings._withResolvedGetDefaultInstanceForType(), TextView.class);
    }

    @Override
    public void unbind() {
        SurveyQuestionAdapter.SingleChoiceHolder target = this.target;
        if (target == null) throw new IllegalStateException(UnbindStrings.disposeWriteNumber());
        this.target = null;

        target.container = null;
        target.answerRadio = null;
        target.answer = null;
    }
}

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

/**
 * The container and answer lookups use the same description strings as the multi choice binding,
 * while only the radio button uses its own.
 */
public class SurveyQuestionAdapter$SingleChoiceHolder_ViewBinding implements Unbinder {
    public SurveyQuestionAdapter.SingleChoiceHolder target;

    public SurveyQuestionAdapter$SingleChoiceHolder_ViewBinding(SurveyQuestionAdapter.SingleChoiceHolder target, View source) {
        this.target = target;

        target.container = ViewFinder.find(source, 0x7f090249, ConferenceModificationFragment$BindingStrings.zaaGetItemId(), LinearLayout.class);
        target.answerRadio = ViewFinder.find(source, 0x7f0902f6, StaticListSerializerBasePushPopUpActivity$a.getErrorCodeOnConnectionFailed(), RadioButton.class);
        target.answer = ViewFinder.find(source, 0x7f090441, ConferenceModificationFragment$BindingStrings._withResolvedGetDefaultInstanceForType(), TextView.class);
    }

    @Override
    public void unbind() {
        SurveyQuestionAdapter.SingleChoiceHolder target = this.target;
        // unbind is one-shot, and clearing target first causes a second call to fail.
        if (target == null) throw new IllegalStateException(UnbindStrings.disposeWriteNumber());
        this.target = null;

        target.container = null;
        target.answerRadio = null;
        target.answer = null;
    }
}

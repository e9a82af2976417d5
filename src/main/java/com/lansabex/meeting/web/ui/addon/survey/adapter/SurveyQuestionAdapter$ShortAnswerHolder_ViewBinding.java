/*
 * Finds the short-answer EditText and the answer-count TextView by id inside a short-answer row
 * and stores both on a ShortAnswerHolder. unbind sets them back to null. The binding keeps its
 * target only until unbind, which drops the reference first and throws IllegalStateException if
 * called again.
 */
package com.lansabex.meeting.web.ui.addon.survey.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.common.api.Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse;
import com.lansabex.sdsmeeting.R;

import unnamed.UnbindStrings;
import unnamed.ViewFinder;

public class SurveyQuestionAdapter$ShortAnswerHolder_ViewBinding implements Unbinder {
    public SurveyQuestionAdapter.ShortAnswerHolder target;

    public SurveyQuestionAdapter$ShortAnswerHolder_ViewBinding(SurveyQuestionAdapter.ShortAnswerHolder target, View source) {
        this.target = target;

        target.shortAnswer = ViewFinder.find(source, R.id.et_short_answer, Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.hV(), EditText.class);
        target.tvAnswerCount = ViewFinder.find(source, R.id.tv_answer_count, Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.iOnCreateView(), TextView.class);
    }

    @Override
    public void unbind() {
        SurveyQuestionAdapter.ShortAnswerHolder target = this.target;
        if (target == null) throw new IllegalStateException(UnbindStrings.disposeWriteNumber());
        this.target = null;

        target.shortAnswer = null;
        target.tvAnswerCount = null;
    }
}

/*
 * Looks up the four views of a choice-result row by id inside the row's root view and stores them
 * on a ChoiceResultHolder: the answer name, two count labels and a progress bar. unbind sets those
 * fields back to null. The constructor has to run first, because unbind needs a non-null target.
 */
package com.lansabex.meeting.web.ui.addon.survey.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import com.lansabex.sdsmeeting.R;

import unnamed.ChoiceResultBindingStrings;
import unnamed.ProgressBindingStrings;
import unnamed.UnbindStrings;
import unnamed.ViewFinder;

public class SurveyQuestionAdapter$ChoiceResultHolder_ViewBinding implements Unbinder {
    public SurveyQuestionAdapter.ChoiceResultHolder target;

    public SurveyQuestionAdapter$ChoiceResultHolder_ViewBinding(SurveyQuestionAdapter.ChoiceResultHolder target, View source) {
        this.target = target;

        target.answerName = ViewFinder.find(source, R.id.tv_survey_name, ChoiceResultBindingStrings.getClientVersionSetRepresentativeEngCompanyName(), TextView.class);
        target.resultCount = ViewFinder.find(source, R.id.tv_result_count, ChoiceResultBindingStrings.getErrorDialogGetMessageId(), TextView.class);
        target.subResultCount = ViewFinder.find(source, R.id.tv_sub_result_count, ChoiceResultBindingStrings.getErrorDialog_createSerializer2(), TextView.class);
        target.resultProgress = ViewFinder.find(source, R.id.pb_result_progress, ProgressBindingStrings.getErrorResolutionIntentOnMenuItemSelected(), ProgressBar.class);
    }

    @Override
    public void unbind() {
        SurveyQuestionAdapter.ChoiceResultHolder target = this.target;
        // The target reference is cleared before the fields are, so a second unbind finds null and
        // throws IllegalStateException instead of touching a holder that was already released.
        if (target == null) throw new IllegalStateException(UnbindStrings.disposeWriteNumber());
        this.target = null;

        target.answerName = null;
        target.resultCount = null;
        target.subResultCount = null;
        target.resultProgress = null;
    }
}

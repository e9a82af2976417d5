/*
 * Binds the participant Q&A screen into a ParticipantQnaFragment: twenty widgets covering the
 * public/private type choice, the question editor and its counter, the action buttons, the layout
 * containers and the answer area. The constructor finds each widget by id in the root view and
 * writes it to a public fragment field. unbind releases the target and nulls every one of those
 * fields. Widgets that share an id with the chairman Q&A binding also use the same helper call and
 * widget class.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;
import unnamed.BindingMessages;

public class ParticipantQnaFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses a null here to reject a second
     * call.
     */
    public ParticipantQnaFragment target;

    public ParticipantQnaFragment_ViewBinding(ParticipantQnaFragment target, View source) {
        this.target = target;

        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, TypeAdapters$6Fragment$SavedState.nativeWhereGetErrorCode(), TextView.class);
        target.mBtnClose = ViewFinder.findRequiredViewAsType(source, R.id.btn_close, TypeAdapters$6Fragment$SavedState.oE(), ImageButton.class);
        // The radio group and its two radio buttons are bound separately, so the fragment can
        // reach each button through its own field rather than through the group.
        target.mQnaType = ViewFinder.findRequiredViewAsType(source, R.id.rg_qna_type, TypeAdapters$6Fragment$SavedState.pP(), RadioGroup.class);
        target.mQnaPublic = ViewFinder.findRequiredViewAsType(source, R.id.rb_qna_public, TypeAdapters$6Fragment$SavedState.qV(), RadioButton.class);
        target.mQnaPrivate = ViewFinder.findRequiredViewAsType(source, R.id.rb_qna_private, TypeAdapters$6Fragment$SavedState.rRun(), RadioButton.class);
        // The question is an editable EditText, while its character counter next to it is a plain
        // TextView.
        target.mQuestion = ViewFinder.findRequiredViewAsType(source, R.id.tv_qna_question, TypeAdapters$6Fragment$SavedState.sGetExtensionRangeOrBuilderList(), EditText.class);
        target.mQuestionCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_qna_question_count, TypeAdapters$6Fragment$SavedState.tK(), TextView.class);
        // Five action buttons are bound. btnConfirm and btnConfirmEnable come from distinct ids,
        // so the layout must hold both views at once.
        target.btnConfirm = ViewFinder.findRequiredViewAsType(source, R.id.btn_confirm, TypeAdapters$6Fragment$SavedState.toStringSetHelperTextAppearance(), Button.class);
        target.btnConfirmEnable = ViewFinder.findRequiredViewAsType(source, R.id.btn_confirm_enable, TypeAdapters$6Fragment$SavedState.uC(), Button.class);
        target.btnModify = ViewFinder.findRequiredViewAsType(source, R.id.btn_modify, TypeAdapters$6Fragment$SavedState.vIsEnabled(), Button.class);
        target.btnOk = ViewFinder.findRequiredViewAsType(source, R.id.btn_ok, TypeAdapters$6Fragment$SavedState.wA(), Button.class);
        target.btnDelete = ViewFinder.findRequiredViewAsType(source, R.id.btn_delete, TypeAdapters$6Fragment$SavedState.xZzc(), Button.class);
        // The edit area, type selector, inquiry and answer containers are LinearLayouts and the
        // question area is a FrameLayout; the matching fields must accept those classes.
        target.layoutQnaEdit = ViewFinder.findRequiredViewAsType(source, R.id.layout_qna_edit, TypeAdapters$6Fragment$SavedState.zCrop(), LinearLayout.class);
        target.layoutQnaQuestion = ViewFinder.findRequiredViewAsType(source, R.id.layout_qna_question, TypeAdapters$6Fragment$SavedState.clearGetIsPauseReceivingAudio(), FrameLayout.class);
        target.layoutSelectType = ViewFinder.findRequiredViewAsType(source, R.id.layout_select_type, TypeAdapters$6Fragment$SavedState.clearReset(), LinearLayout.class);
        target.layoutInquiry = ViewFinder.findRequiredViewAsType(source, R.id.layout_inquiry, TypeAdapters$6Fragment$SavedState.cloneGetFlags(), LinearLayout.class);
        target.layoutAnswer = ViewFinder.findRequiredViewAsType(source, R.id.layout_answer, TypeAdapters$6Fragment$SavedState.cloneW(), LinearLayout.class);
        // The answer widgets are bound last, with the same ids, helper calls and classes as the
        // chairman Q&A binding.
        target.mTvQnaUser = ViewFinder.findRequiredViewAsType(source, R.id.tv_qna_user, TypeAdapters$6Fragment$SavedState.cloneM(), TextView.class);
        target.mAnswerCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_qna_answer_count, TypeAdapters$6Fragment$SavedState.cloneWriteToParcel(), TextView.class);
        target.mAnswer = ViewFinder.findRequiredViewAsType(source, R.id.tv_qna_answer, TypeAdapters$6Fragment$SavedState.getDefaultInstanceForTypeVerifyThreadAccess(), EditText.class);
    }

    @Override
    public void unbind() {
        ParticipantQnaFragment target = this.target;
        // Reading and clearing the target first makes a repeated unbind throw
        // IllegalStateException instead of clearing an already released fragment.
        if (target == null) throw new IllegalStateException(BindingMessages.unbindErrorMessage());
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment keeps no reference to
        // the destroyed views.
        target.mTvTitle = null;
        target.mBtnClose = null;
        target.mQnaType = null;
        target.mQnaPublic = null;
        target.mQnaPrivate = null;
        target.mQuestion = null;
        target.mQuestionCount = null;
        target.btnConfirm = null;
        target.btnConfirmEnable = null;
        target.btnModify = null;
        target.btnOk = null;
        target.btnDelete = null;
        target.layoutQnaEdit = null;
        target.layoutQnaQuestion = null;
        target.layoutSelectType = null;
        target.layoutInquiry = null;
        target.layoutAnswer = null;
        target.mTvQnaUser = null;
        target.mAnswerCount = null;
        target.mAnswer = null;
    }
}

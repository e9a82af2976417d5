/*
 * Wires the widgets of the chairman Q&A screen into a ChairmanQnaFragment and later releases them.
 * The constructor finds each widget by layout id in the given root view and assigns it straight to
 * a public field of the fragment. unbind clears those same fields. The two steps form a pair: one
 * constructor call per inflated view, then at most one unbind call, because unbind throws once the
 * target is gone.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.google.protobuf.GeneratedMessage$BuilderContentProviderDatabaseDriver;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;
import unnamed.BindingMessages;

public class ChairmanQnaFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind and is null afterwards, which is how
     * unbind detects a repeated call.
     */
    public ChairmanQnaFragment target;

    public ChairmanQnaFragment_ViewBinding(ChairmanQnaFragment target, View source) {
        this.target = target;

        // Each lookup passes the root view, the widget's id, the value of a helper call and the
        // widget class the field expects. The ids are resolved against source, so it must be the
        // root inflated from this fragment's layout.
        target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, TypeAdapters$6Fragment$SavedState.nativeWhereGetErrorCode(), TextView.class);
        target.mTvQnaUser = ViewFinder.findRequiredViewAsType(source, R.id.tv_qna_user, TypeAdapters$6Fragment$SavedState.cloneM(), TextView.class);
        target.mTvQnaDescription = ViewFinder.findRequiredViewAsType(source, R.id.tv_qna_description, GeneratedMessage$BuilderContentProviderDatabaseDriver.prefersCondensedTitleOnSaveInstanceState(), TextView.class);
        target.mTvQnaQuestionTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_qna_question_time, GeneratedMessage$BuilderContentProviderDatabaseDriver.recycleA0(), TextView.class);
        target.mBtnClose = ViewFinder.findRequiredViewAsType(source, R.id.btn_close, TypeAdapters$6Fragment$SavedState.oE(), ImageButton.class);
        target.mAnswer = ViewFinder.findRequiredViewAsType(source, R.id.tv_qna_answer, TypeAdapters$6Fragment$SavedState.getDefaultInstanceForTypeVerifyThreadAccess(), EditText.class);
        target.mAnswerCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_qna_answer_count, TypeAdapters$6Fragment$SavedState.cloneWriteToParcel(), TextView.class);
        // The divider is fetched with findRequiredView and no class argument, so its field is
        // treated as a plain View.
        target.viewAnswerDivider = ViewFinder.findRequiredView(source, R.id.v_answer_divider, GeneratedMessage$BuilderContentProviderDatabaseDriver.setCheckableB());
        target.btnConfirm = ViewFinder.findRequiredViewAsType(source, R.id.btn_confirm, TypeAdapters$6Fragment$SavedState.toStringSetHelperTextAppearance(), Button.class);
        target.btnConfirmEnable = ViewFinder.findRequiredViewAsType(source, R.id.btn_confirm_enable, TypeAdapters$6Fragment$SavedState.uC(), Button.class);
        target.btnModify = ViewFinder.findRequiredViewAsType(source, R.id.btn_modify, TypeAdapters$6Fragment$SavedState.vIsEnabled(), Button.class);
        target.btnOk = ViewFinder.findRequiredViewAsType(source, R.id.btn_ok, TypeAdapters$6Fragment$SavedState.wA(), Button.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target before touching the fragment means a second
        // call throws instead of running the clearing again.
        ChairmanQnaFragment target = this.target;
        if (target == null) throw new IllegalStateException(BindingMessages.unbindErrorMessage());
        this.target = null;

        // Nulling every field drops the fragment's references to the old view hierarchy. Any field
        // added to the constructor needs a matching line here.
        target.mTvTitle = null;
        target.mTvQnaUser = null;
        target.mTvQnaDescription = null;
        target.mTvQnaQuestionTime = null;
        target.mBtnClose = null;
        target.mAnswer = null;
        target.mAnswerCount = null;
        target.viewAnswerDivider = null;
        target.btnConfirm = null;
        target.btnConfirmEnable = null;
        target.btnModify = null;
        target.btnOk = null;
    }
}

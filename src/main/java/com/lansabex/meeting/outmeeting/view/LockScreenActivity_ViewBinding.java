/*
 * Copies views out of a source view into the fields of a LockScreenActivity, looking each one up
 * by resource id with a description string, and wires a text watcher onto the character password
 * field. The constructor must run before the activity touches any bound field. unbind then nulls
 * every field it set and detaches the watcher. It may run only once per binding, because the
 * target reference it checks is cleared on the first call.
 */
package com.lansabex.meeting.outmeeting.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.R;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.web.ui.account.BindingDescriptions;

import unnamed.BindingMessages;
import unnamed.ViewFinder;

public class LockScreenActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value here is what marks the binding as already released.
     */
    public LockScreenActivity target;
    /**
     * The password view and its watcher are kept so that unbind can remove the exact watcher
     * instance that was added, from the same view.
     */
    public View charPwView;
    public TextWatcher charPwWatcher;

    public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
        this.target = target;

        target.mLockScreenArea = ViewFinder.findRequiredViewAsType(source, R.id.lock_screen_area, BindingDescriptions.lockScreenAreaDescription(), RelativeLayout.class);
        target.mFragmentArea = ViewFinder.findRequiredViewAsType(source, R.id.fragment_area, BindingDescriptions.fragmentAreaDescription(), FrameLayout.class);
        target.mRlNumberLockScreen = ViewFinder.findRequiredViewAsType(source, R.id.rl_number_lockscreen, BindingDescriptions.rlNumberLockScreenDescription(), RelativeLayout.class);
        target.mRlCharLockScreen = ViewFinder.findRequiredViewAsType(source, R.id.rl_char_lockscreen, BindingDescriptions.rlCharLockScreenDescription(), RelativeLayout.class);
        target.mEnterCode = ViewFinder.findRequiredViewAsType(source, R.id.enter_code, BindingDescriptions.enterCodeDescription(), TextView.class);
        target.mBtnNumServiceDesk = ViewFinder.findRequiredViewAsType(source, R.id.btn_num_service_desk, BindingDescriptions.btnNumServiceDeskDescription(), TextView.class);
        target.mBtnNumFindLockPw = ViewFinder.findRequiredViewAsType(source, R.id.btn_num_find_lock_pw, BindingDescriptions.btnNumFindLockPwDescription(), TextView.class);
        target.mError = ViewFinder.findRequiredViewAsType(source, R.id.error, BindingDescriptions.errorDescription(), TextView.class);
        target.mLlContent = ViewFinder.findRequiredViewAsType(source, R.id.ll_content, BindingDescriptions.llContentDescription(), RelativeLayout.class);
        target.mRlButtonArea = ViewFinder.findRequiredViewAsType(source, R.id.rl_button_area, BindingDescriptions.rlButtonAreaDescription(), RelativeLayout.class);
        // The divider is kept as a plain View, so it is looked up without a type cast, unlike the
        // other fields.
        target.mViewLockscreenDivider = ViewFinder.findRequiredView(source, R.id.view_lockscreen_divider, BindingDescriptions.viewLockscreenDividerDescription());
        target.mTvCharLockScreenTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_char_lockscreen_title, BindingDescriptions.tvCharLockScreenTitleDescription(), TextView.class);

        View view;
        // The password view is looked up once and then cast; the uncast reference is the one the
        // watcher is attached to and later removed from.
        view = ViewFinder.findRequiredView(source, R.id.cet_char_lock_pw, BindingDescriptions.cetCharLockPwViewDescription());
        target.mCetCharLockPw = ViewFinder.castView(view, R.id.cet_char_lock_pw, BindingDescriptions.cetCharLockPwFieldDescription(), ClearableEditText.class);
        charPwView = view;
        // The watcher reads target fields when the text changes, not at bind time, so
        // mTvCharPwErrorMsg, which is bound only further down, is in place for edits made after
        // construction.
        charPwWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Every edit hides the error text (INVISIBLE keeps its layout space), restores the
                // normal field background and asks the activity to recompute the confirm button.
                target.mTvCharPwErrorMsg.setVisibility(View.INVISIBLE);
                target.mCetCharLockPw.showNormalBackground();
                target.updateConfirmButton();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(charPwWatcher);

        target.mTvCharPwErrorMsg = ViewFinder.findRequiredViewAsType(source, R.id.tv_char_pw_error_msg, BindingDescriptions.tvCharPwErrorMsgDescription(), TextView.class);
        target.mBtnCharServiceDesk = ViewFinder.findRequiredViewAsType(source, R.id.btn_char_service_desk, BindingDescriptions.btnCharServiceDeskDescription(), TextView.class);
        target.mBtnCharFindLockPw = ViewFinder.findRequiredViewAsType(source, R.id.btn_char_find_lock_pw, BindingDescriptions.btnCharFindLockPwDescription(), TextView.class);
        target.mBtnCharConfirm = ViewFinder.findRequiredViewAsType(source, R.id.btn_char_confirm, BindingDescriptions.btnCharConfirmDescription(), TextView.class);
    }

    @Override
    public void unbind() {
        LockScreenActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException(BindingMessages.unboundTargetMessage());
        this.target = null;

        target.mLockScreenArea = null;
        target.mFragmentArea = null;
        target.mRlNumberLockScreen = null;
        target.mRlCharLockScreen = null;
        target.mEnterCode = null;
        target.mBtnNumServiceDesk = null;
        target.mBtnNumFindLockPw = null;
        target.mError = null;
        target.mLlContent = null;
        target.mRlButtonArea = null;
        target.mViewLockscreenDivider = null;
        target.mTvCharLockScreenTitle = null;
        target.mCetCharLockPw = null;
        target.mTvCharPwErrorMsg = null;
        target.mBtnCharServiceDesk = null;
        target.mBtnCharFindLockPw = null;
        target.mBtnCharConfirm = null;

        ((TextView) charPwView).removeTextChangedListener(charPwWatcher);
        // The watcher is removed before the two references are dropped, because removal needs
        // both; after this the watcher can no longer call into the released activity.
        charPwWatcher = null;
        charPwView = null;

    }

}

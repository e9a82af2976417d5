/*
 * Binds the join-conference web activity's layout, user id and password fields, save check box,
 * toolbar and submit view from a root view, and wires two listeners. The constructor fills the
 * activity's fields in order and keeps the check box and submit view in its own fields. unbind()
 * reads those same two fields to remove the listeners, so it relies on the constructor having
 * finished. The check box forwards each state change to isSave, and the submit view shows an alert
 * when the user id is empty.
 */
package com.lansabex.meeting.inmeeting.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.web.ui.account.NonMemberLoginStrings;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.BindingMessages;
import unnamed.DismissListener;
import unnamed.ViewFinder;

public class JoinConferenceWebActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); once it is null the binding counts as
     * released, so a second unbind() throws.
     */
    public JoinConferenceWebActivity target;

    /**
     * Kept only so that unbind() can detach the checked-change listener from this same view.
     */
    public View saveCheckBoxView;

    public View submitButtonView;

    public JoinConferenceWebActivity_ViewBinding(JoinConferenceWebActivity joinConferenceWebActivity, View view) {
        // View ids are stored masked; the last two entries form the XOR key.
        int[] keys = {1754942359, 1754941863, 1754941862, 1754941447, 1754941629, 1754941720, 221850777, 447374844};
        this.target = joinConferenceWebActivity;

        // Each id is recovered by XORing its own entry with the combined key keys[7] ^ keys[6];
        // every view lookup in this constructor uses the same expression.
        joinConferenceWebActivity.mRLayout = ViewFinder.findRequiredViewAsType(view, keys[0] ^ (keys[7] ^ keys[6]), TypeAdapters$6Fragment$SavedState.getContentGetCheckedItem(), LinearLayout.class);

        joinConferenceWebActivity.mEtUserId = ViewFinder.findRequiredViewAsType(view, keys[1] ^ (keys[7] ^ keys[6]), TypeAdapters$6Fragment$SavedState.getRegDateD(), ClearableEditText.class);

        joinConferenceWebActivity.mEtPW = ViewFinder.findRequiredViewAsType(view, keys[2] ^ (keys[7] ^ keys[6]), TypeAdapters$6Fragment$SavedState.getTitleSetNeedsEmptyIcon(), ClearableEditText.class);

        // The id is held in a local because it is needed twice: once for the lookup and once for
        // the cast, which reports type mismatches.
        int saveCheckBoxId = keys[3] ^ (keys[7] ^ keys[6]);
        View view2 = ViewFinder.findRequiredView(view, saveCheckBoxId, TypeAdapters$6Fragment$SavedState.realmGet$mArticleNoNewBuilderForType());

        joinConferenceWebActivity.mCbSave = ViewFinder.castView(view2, saveCheckBoxId, TypeAdapters$6Fragment$SavedState.realmGet$mContentGetTitle(), CheckBox.class);
        saveCheckBoxView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Passes the new checked state straight to the activity on every toggle, including
                // toggles made from code.
                joinConferenceWebActivity.isSave(z);
            }
        });

        joinConferenceWebActivity.mToolbar = ViewFinder.findRequiredViewAsType(view, keys[4] ^ (keys[7] ^ keys[6]), NonMemberLoginStrings.toolbarDescription(), Toolbar.class);

        View view3 = ViewFinder.findRequiredView(view, keys[5] ^ (keys[7] ^ keys[6]), TypeAdapters$6Fragment$SavedState.realmGet$mRegDateNewInitializerBuilder());

        this.submitButtonView = view3;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the previous one, so a quick double tap shows at most one dialog.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Dialog resource ids are stored masked; the last two entries form the XOR key.
                int[] dialogKeys = {1289375446, 1289374970, 1289375533, -1277866528, 347299951, 661007759};
                JoinConferenceWebActivity activity = joinConferenceWebActivity;
                // An alert is shown only when no user id has been entered.
                if (TextUtils.isEmpty(activity.mEtUserId.getText().toString())) {
                    // The message and both button labels are resource ids, each unmasked with
                    // dialogKeys[5] ^ dialogKeys[4].
                    String string = activity.getString(dialogKeys[0] ^ (dialogKeys[5] ^ dialogKeys[4]));
                    int positiveTextId = dialogKeys[1] ^ (dialogKeys[5] ^ dialogKeys[4]);
                    DismissListener listener = new DismissListener(activity);
                    int negativeTextId = dialogKeys[2] ^ (dialogKeys[5] ^ dialogKeys[4]);
                    activity.showAlertDialog(string, positiveTextId, listener, negativeTextId, null, true);
                }
            }
        });
    }

    @Override
    public void unbind() {
        JoinConferenceWebActivity joinConferenceWebActivity = this.target;
        if (joinConferenceWebActivity == null) {
            // Fails fast when unbind() runs a second time, because target was cleared on the first
            // call.
            throw new IllegalStateException(BindingMessages.alreadyCleared());
        }
        // target is nulled before the fields are cleared, so the guard above trips on any later
        // call.
        this.target = null;
        joinConferenceWebActivity.mEtUserId = null;
        joinConferenceWebActivity.mEtPW = null;
        joinConferenceWebActivity.mCbSave = null;
        joinConferenceWebActivity.mToolbar = null;
        ((CompoundButton) this.saveCheckBoxView).setOnCheckedChangeListener(null);
        this.saveCheckBoxView = null;
        this.submitButtonView.setOnClickListener(null);
        this.submitButtonView = null;
    }
}

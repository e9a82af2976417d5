/*
 * Connects NonMemberLoginFragment's view fields to the inflated layout and wires text watchers,
 * acting as the Unbinder the fragment keeps. The user ID, room number and nickname fields each get
 * a watcher whose onTextChanged calls onLoginInfoTextChanged, so the login button state is
 * recomputed on every edit. The password, button and logo views are only assigned. unbind reverses
 * all of this in one pass and may run only once.
 */
package com.lansabex.meeting.outmeeting.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class NonMemberLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    public NonMemberLoginFragment target;

    /**
     * Each view is stored with its watcher so that unbind can later remove exactly that listener.
     */
    public View userIdView;
    public TextWatcher userIdWatcher;
    public View roomNoView;
    public TextWatcher roomNoWatcher;
    public View nicknameView;
    public TextWatcher nicknameWatcher;

    public NonMemberLoginFragment_ViewBinding(final NonMemberLoginFragment target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.et_user_id, "field 'mUserId' and method 'onLoginInfoTextChanged'");
        target.mUserId = ViewFinder.castView(view, R.id.et_user_id, "field 'mUserId'", ClearableEditText.class);
        userIdView = view;
        userIdWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this callback does work; the before and after callbacks are empty, so each
                // edit triggers one recomputation.
                target.onLoginInfoTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(userIdWatcher);
        view = ViewFinder.findRequiredView(source, R.id.et_room_no, "field 'mRoomNo' and method 'onLoginInfoTextChanged'");
        target.mRoomNo = ViewFinder.castView(view, R.id.et_room_no, "field 'mRoomNo'", ClearableEditText.class);
        roomNoView = view;
        roomNoWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onLoginInfoTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(roomNoWatcher);
        // The password field gets no watcher, so typing a password never changes whether login is
        // enabled.
        target.mRoomPw = ViewFinder.findRequiredViewAsType(source, R.id.et_room_pw, "field 'mRoomPw'", ClearableEditText.class);
        view = ViewFinder.findRequiredView(source, R.id.et_nickname, "field 'mNickname' and method 'onLoginInfoTextChanged'");
        target.mNickname = ViewFinder.castView(view, R.id.et_nickname, "field 'mNickname'", ClearableEditText.class);
        nicknameView = view;
        nicknameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onLoginInfoTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(nicknameWatcher);
        target.mBtnLogin = ViewFinder.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        target.mBtnGoToMemberLogin = ViewFinder.findRequiredViewAsType(source, R.id.btn_member_login, "field 'mBtnGoToMemberLogin'", Button.class);
        target.mIvLogo = ViewFinder.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mIvLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        NonMemberLoginFragment target = this.target;
        // A second call throws instead of repeating the cleanup, because target is set to null
        // just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields is why its later code checks them for null once the
        // view is destroyed.
        target.mUserId = null;
        target.mRoomNo = null;
        target.mRoomPw = null;
        target.mNickname = null;
        target.mBtnLogin = null;
        target.mBtnGoToMemberLogin = null;
        target.mIvLogo = null;

        ((TextView) userIdView).removeTextChangedListener(userIdWatcher);
        // Each watcher was removed just above through its stored view, since the fragment's own
        // fields are already null; the references are then dropped.
        userIdWatcher = null;
        userIdView = null;
        ((TextView) roomNoView).removeTextChangedListener(roomNoWatcher);
        roomNoWatcher = null;
        roomNoView = null;
        ((TextView) nicknameView).removeTextChangedListener(nicknameWatcher);
        nicknameWatcher = null;
        nicknameView = null;
    }
}

/*
 * Connects a LoginFragment's widgets to views found under a source view, and undoes that link
 * later. The constructor looks up each view by id, casts it and stores it in the fragment's
 * fields. It also adds text watchers to the user id and password inputs, so each edit calls the
 * fragment's onCredentialsChanged. The two input views and their watchers are kept in fields so
 * that unbind can remove the same listener instances. unbind throws IllegalStateException when
 * target is already null, as on a second call.
 */
package com.lansabex.meeting.web.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.lansabex.meeting.ui.util.ClearableEditText;

import unnamed.ViewFinder;
import unnamed.StringsObjectMapper;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the binding has already
     * been undone.
     */
    public LoginFragment target;
    /**
     * Each input view is stored with its watcher, so unbind can detach exactly the instance that
     * was added.
     */
    public View userIdView;
    public TextWatcher userIdTextWatcher;
    public View userPwView;
    public TextWatcher userPwTextWatcher;

    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;
        View view = ViewFinder.findRequiredView(source, 2131296450
                ,
                AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.calculateHorizontalPaddingOnWindowStartingSupportActionMode());
        // Passing the same id to castView checks the cast against the view that was just found.
        target.mCetUserId = ViewFinder.castView(view, 2131296450, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.calculateVerticalPaddingGetGoPackageBytes(), ClearableEditText.class);
        this.userIdView = view;
        // Only onTextChanged does anything; the before and after callbacks are left empty.
        this.userIdTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // This calls the captured constructor parameter, not the field, so nulling
                // this.target does not stop it; removing the watcher in unbind does.
                target.onCredentialsChanged();
            }
        };
        ((TextView) view).addTextChangedListener(this.userIdTextWatcher);
        view = ViewFinder.findRequiredView(source, 2131296451, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.drawShadowReadUtah());
        target.mCetUserPw = ViewFinder.castView(view, 2131296451, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.toEvenWriteReplace(), ClearableEditText.class);
        this.userPwView = view;
        this.userPwTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                target.onCredentialsChanged();
            }
        };
        ((TextView) view).addTextChangedListener(this.userPwTextWatcher);
        // Views that need no listener are found and cast in a single call.
        target.mBtnLogin = ViewFinder.findRequiredViewAsType(source, 2131296381, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.drawL(), Button.class);
        target.mBtnGoToNonMemberLogin = ViewFinder.findRequiredViewAsType(source, 2131296387, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.getCornerRadiusGetOsVersion(), Button.class);
        target.mBtnGoToFindingIdPw = ViewFinder.findRequiredViewAsType(source, 2131296363, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.getMaxShadowSizeZac(), TextView.class);
        target.mIvLogo = ViewFinder.findRequiredViewAsType(source, 2131296670, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.getMinHeightDeserialize(), ImageView.class);
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target != null) {
            // Clearing target first is what makes a later call fail.
            this.target = null;
            target.mCetUserId = null;
            target.mCetUserPw = null;
            target.mBtnLogin = null;
            target.mBtnGoToNonMemberLogin = null;
            target.mBtnGoToFindingIdPw = null;
            ((TextView) this.userIdView).removeTextChangedListener(this.userIdTextWatcher);
            this.userIdTextWatcher = null;
            this.userIdView = null;
            ((TextView) this.userPwView).removeTextChangedListener(this.userPwTextWatcher);
            this.userPwTextWatcher = null;
            this.userPwView = null;
            return;
        }
        throw new IllegalStateException(StringsObjectMapper.disposeWriteNumber());
    }
}

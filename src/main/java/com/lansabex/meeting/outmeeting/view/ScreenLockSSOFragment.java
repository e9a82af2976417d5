/*
 * Shows a lock-screen password prompt and decides whether the typed value unlocks the screen. On
 * confirm, the input is salted with the SsoAgentAdaptor salt, hashed with Crypto.hash and compared
 * with the value from AppPreferences.getPinCode. A match either opens the account fragment or
 * clears the lock preferences, depending on mode. A mismatch raises failCount, warns the user and
 * logs out at the fifth failure. onResume first syncs the stored value with the SSO agent's lock
 * password, and the view fields only exist between onCreateView and onDestroyView.
 */
package com.lansabex.meeting.outmeeting.view;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.fragment.app.FragmentTransaction;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.fasterxml.jackson.databind.ser.std.StaticListSerializerBasePushPopUpActivity$a;
import com.google.android.gms.common.api.BooleanResultAutoAnnotation;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.google.gson.JsonArrayAndroidDocumentProvider$InspectModeHandler;
import com.lansabex.meeting.R;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$SystemServiceNames;

import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.ConferenceModel;
import unnamed.Crypto;
import unnamed.DialogManager;
import unnamed.Logger;
import unnamed.LockPwEditorActionListener;
import unnamed.LockPwKeyListener;
import unnamed.ServiceDeskCallListener;
import unnamed.ServiceDeskCancelListener;
import unnamed.ServiceDeskDialogListener;
import unnamed.ViewHelpers;
import unnamed.ServiceDeskFragment;
import unnamed.SignInHolder;
import unnamed.SsoAgentAdaptor;
import unnamed.BaseFragment2;

/**
 * Acts as click listener for the confirm, service desk and find-password views, and dispatches on
 * the clicked view's id.
 */
public class ScreenLockSSOFragment extends BaseFragment2
	implements View.OnClickListener {

	/**
	 * Parent passed to onCreateView; its id hosts the ServiceDeskFragment added from onClick.
	 */
	public ViewGroup container;
	/**
	 * Chooses the action after a successful unlock: 0 shows the account fragment, 1 clears the
	 * lock and goes back, and any other value only hides the keyboard.
	 */
	public int mode;
	/**
	 * Released in onDestroyView.
	 */
	public Unbinder unbinder;
	/**
	 * Mismatches since the view was created; shown against a fixed limit of 5 in the error text.
	 */
	public int failCount;

	@BindView(R.id.tv_lock_screen_title)
	public TextView mTvLockScreenTitle;

	@BindView(R.id.tv_password_error_msg)
	public TextView mTvPwErrorMsg;

	@BindView(R.id.cet_lock_pw)
	public ClearableEditText mCetLockPw;

	@BindView(R.id.btn_confirm)
	public TextView mBtnConfirm;

	@BindView(R.id.btn_service_desk_call)
	public TextView mBtnServiceDesk;

	@BindView(R.id.btn_find_lock_screen_pw)
	public TextView mBtnFindLockPw;

	/**
	 * Clears sign-in info, logs out of the conference model and replaces the task with
	 * AccountActivity; the fragment must still be attached, because getActivity() supplies the
	 * Intent context.
	 */
	public static void logoutToAccount(final ScreenLockSSOFragment activity) {
		((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);
		((ConferenceModel) AppContext2.conferenceModel).logout2();
		activity.getActivity().finishAffinity();
		activity.startActivity(new Intent(activity.getActivity(), AccountActivity.class));
		activity.getActivity().finish();
	}

	@Override
	public void onLanguageChanged3() {
		// Views are null before binding and after unbinding, so a NullPointerException here is
		// caught and reported through ViewHelpers.error instead of crashing.
		try {
			mTvLockScreenTitle.setText(R.string.lock_screen_dlg_title);
			// The fail-count string is formatted with failCount and 5; after two failures its
			// arguments are 2 and 5.
			mTvPwErrorMsg.setText(getString(R.string.account_screen_lock_pw_error) + R$styleMaskUtil.onLayoutChangeClone()
				+ getString(R.string.account_screen_lock_pw_error_failcount, failCount, 5));

			mBtnConfirm.setText(R.string.confirm);

			// Each link label is underlined over its full length.
			String strServiceDesk = getString(R.string.service_desk_call);
			SpannableString content = new SpannableString(strServiceDesk);
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			mBtnServiceDesk.setText(content);

			String strFindScreenLockPw = getString(R.string.find_lock_screen_pw_btn);
			SpannableString contentFindScreenLockPw = new SpannableString(strFindScreenLockPw);
			contentFindScreenLockPw.setSpan(new UnderlineSpan(), 0, contentFindScreenLockPw.length(), 0);
			mBtnFindLockPw.setText(contentFindScreenLockPw);

		} catch (NullPointerException e) {
			ViewHelpers.error(StaticListSerializerBasePushPopUpActivity$a.getErrorCodeGetIidImplementation(), StaticListSerializerBasePushPopUpActivity$a.getErrorMessageGetExternalPublicAddr());
		}
	}

	@Override
	public void onOrientationChanged3(int step) {

	}

	@Override
	public void onClick(View v) {
		// Each matched branch returns, so at most one action runs per click.
		int id = v.getId();
		int deleteId = R.id.btn_confirm;
		boolean result = id == deleteId;

		if (result) {
			//비밀번호 일치
			String inputPassword = mCetLockPw.getText().toString();
			// The stored value may be a hash or a raw password; both forms are handled below.
			String ssoGuestEmail = AppPreferences.getInstance().getPinCode();

			Logger.debug(StaticListSerializerBasePushPopUpActivity$a.getGuestEmailLangGetThumbOffset());

			// If isSauUsed is false, isGuestEmailResult stays true and no comparison runs, so
			// every input counts as a failure; if it is true, an empty stored value has the same
			// effect.
			boolean passwordResult = AppPreferences.getInstance().isSauUsed();
			boolean isGuestEmailResult = true;
			if (passwordResult) {
				isGuestEmailResult = TextUtils.isEmpty(ssoGuestEmail);
			}

			boolean isMatched = false;
			if (!isGuestEmailResult) {
				// The hash input is input, salt and reversed input, written twice; for input "ab"
				// and salt S it is "abSbaabSba".
				StringBuffer inputCompnt = new StringBuffer(inputPassword).reverse();
				String SsoPassword = SsoAgentAdaptor.InstanceHolder.INSTANCE.getHashSalt();
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(inputPassword);
				stringBuilder.append(SsoPassword);
				stringBuilder.append(inputCompnt);
				stringBuilder.append(inputPassword);
				stringBuilder.append(SsoPassword);
				stringBuilder.append(inputCompnt);
				String encPassword = Crypto.hash(stringBuilder.toString());

				Logger.debug(StaticListSerializerBasePushPopUpActivity$a.getGuestEmailPwdToString());
				Logger.debug(StaticListSerializerBasePushPopUpActivity$a.getImmediateYNR());
				// A raw stored value equal to the input still unlocks, and the stored value is
				// then replaced by its hash, so the next check takes the first branch.
				if (TextUtils.equals(encPassword, ssoGuestEmail)) {
					isMatched = true;
				} else if (TextUtils.equals(inputPassword, ssoGuestEmail)) {
					AppPreferences.getInstance().setPinCode(encPassword);
					isMatched = true;
				}
			}

			if (isMatched) {
				hideKeyboard();
				switch (mode) {
					case 0:
						((BaseCompatActivity)getActivity()).showAccountFragment(false);
						break;
					case 1:
						if (mode == 1) {
							// The lock is turned off as BaseCompatActivity.handleLockState's state 2 does.
							AppPreferences.getInstance().setRockFestivalToken("unlocked");
							AppPreferences.getInstance().setPinCode(null);
							AppPreferences.getInstance().setEommasonToken("unregistered");
							AppPreferences.getInstance().setSissoToken("unused");
						}
						// Closes the lock through the activity's back handling after the lock
						// preferences are cleared.
						getActivity().onBackPressed();
						break;
				}
			} else {
				// The count grows before the message is rebuilt, so the text shows the new total.
				failCount++;

				mTvPwErrorMsg.setText(getString(R.string.account_screen_lock_pw_error) + R$styleMaskUtil.onLayoutChangeClone()
					+ getString(R.string.account_screen_lock_pw_error_failcount, failCount, 5));
				mTvPwErrorMsg.setVisibility(View.VISIBLE);
				mCetLockPw.showErrorBackground();

				// Vibrates for 300 ms on each failed attempt.
				Vibrator vibrator = (Vibrator) getActivity().getSystemService(StaticListSerializerBasePushPopUpActivity$a.getMeetingTypeA());
				vibrator.vibrate(300);

				// Failures 3 and 4 show a warning with the count, and failure 5 signs out and
				// shows the logout dialog; later failures only update the message and vibrate.
				switch (failCount) {
					case 3:
					case 4:
						DialogManager.getInstance().showScreenLockWarning(getContext(), failCount);
						break;
					case 5:
						((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);
						((ConferenceModel) AppContext2.conferenceModel).logout2();
						DialogManager.getInstance().showScreenLockLogout();
						break;
				}
			}
			return;
		}

		// Asks for confirmation before calling; the OK, Cancel and dismiss listeners all receive
		// this fragment.
		deleteId = R.id.tv_service_desk_btn;
		boolean bool = (id == deleteId);
		if (bool) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
			dialogBuilder.setMessage(R.string.service_desk_call_message);
			dialogBuilder.setPositiveButton(R.string.ok, new ServiceDeskCallListener(this));
			dialogBuilder.setNegativeButton(R.string.cancel, new ServiceDeskCancelListener(this));
			dialogBuilder.setOnCancelListener(new ServiceDeskDialogListener(this));
			dialogBuilder.show();
			return;
		}

		// Adds ServiceDeskFragment over this one and hides this one; the back-stack entry lets
		// Back remove it, which shows this fragment again through onHiddenChanged.
		deleteId = R.id.tv_find_char_lock_pw_btn;
		if (id == deleteId) {
			ServiceDeskFragment serviceDeskFragment = new ServiceDeskFragment();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
			// add, then hide this fragment
			transaction.add(container.getId(), serviceDeskFragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeStringDecode());
			transaction.hide(this);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates without a parent and keeps container for the later fragment transaction.
		View view = inflater.inflate(R.layout.fragment_screen_lock, null);
		this.container = container;
		unbinder = ButterKnife.bind(this, view);
		// Each new view starts with zero failures.
		this.failCount = 0;

		mTvPwErrorMsg.setVisibility(View.GONE);

		// Both listeners are given this fragment.
		mCetLockPw.setOnEditorActionListener(new LockPwEditorActionListener(this));

		mCetLockPw.setOnKeyListener(new LockPwKeyListener(this));

		String strServiceDesk = getString(R.string.contact_service_desk);
		SpannableString content = new SpannableString(strServiceDesk);
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		mBtnServiceDesk.setText(content);
		mBtnServiceDesk.setOnClickListener(this);

		String strFindScreenLockPw = getString(R.string.find_lock_screen_pw);
		SpannableString contentFindScreenLockPw = new SpannableString(strFindScreenLockPw);
		contentFindScreenLockPw.setSpan(new UnderlineSpan(), 0, contentFindScreenLockPw.length(), 0);
		mBtnFindLockPw.setText(contentFindScreenLockPw);

		mBtnFindLockPw.setOnClickListener(this);
		mBtnConfirm.setOnClickListener(this);

		// Sets the initial enabled state, disabled while the field is empty.
		updateConfirmButton();

		return view;
	}

	@Override
	public void onDestroyView() {
		// Unbinding clears the bound view fields before the superclass tears the view down.
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// When the fragment is shown again, it focuses the password field and opens the keyboard;
		// when it is hidden, the keyboard is closed.
		if (!hidden) {
			if (mCetLockPw != null && mCetLockPw.requestFocus()) {
				InputMethodManager inputMethodManager =
					(InputMethodManager) getActivity().getSystemService(NonMemberLoginFragment$SystemServiceNames.inputMethod());

				inputMethodManager.showSoftInput(mCetLockPw, InputMethodManager.SHOW_IMPLICIT);
			}
		} else {
			hideKeyboard();
		}

		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Syncs with the SSO agent only when isSauUsed is true and the signed-in account matches.
		if (AppPreferences.getInstance().isSauUsed()) {
			if (SsoAgentAdaptor.InstanceHolder.INSTANCE.isLoggedInAccountMatched(true)) {
				String savedPassword = SsoAgentAdaptor.InstanceHolder.INSTANCE.getCommonLockPassword();

				if (!TextUtils.isEmpty(savedPassword)) {

					String guestEmail = AppPreferences.getInstance().getPinCode();
					// A null stored value reverses as "", but string concatenation still inserts
					// "null" for the other two copies, so the hash input becomes "null" + salt +
					// "null" + salt.
					StringBuffer compnt = new StringBuffer(guestEmail == null ? "" : guestEmail).reverse();
					String SsoPassword = SsoAgentAdaptor.InstanceHolder.INSTANCE.getHashSalt();
					String encPassword = Crypto.hash(guestEmail + SsoPassword + compnt + guestEmail + SsoPassword + compnt);

					Logger.debug(StaticListSerializerBasePushPopUpActivity$a.getParticipantsListZaa() + BooleanResultAutoAnnotation.ROnAttachedToWindow() + BooleanResultAutoAnnotation.QGetDouble());

					// If the agent holds the hash of the stored value, the hash is stored locally;
					// if it holds the same raw value, nothing changes; otherwise the agent's value
					// overwrites the local one.
					if (TextUtils.equals(savedPassword, encPassword)) {
						AppPreferences.getInstance().setPinCode(encPassword);
					} else if (TextUtils.equals(savedPassword, guestEmail)) {

					} else {
						Logger.debug(JsonArrayAndroidDocumentProvider$InspectModeHandler.getProgTimeA());
						AppPreferences.getInstance().setPinCode(savedPassword);
					}
				}
			}
		}
	}

	/**
	 * Enables confirm only for non-empty input, and returns early before views are bound.
	 */
	public void updateConfirmButton() {
		if (mCetLockPw == null) {
			return;
		}

		boolean enableLength = mCetLockPw.getText().length() > 0;
		mBtnConfirm.setEnabled(enableLength);
	}

	/**
	 * Skipped when the field is not bound, because the window token comes from it.
	 */
	public final void hideKeyboard() {
		if (mCetLockPw != null) {
			((InputMethodManager)getActivity().getSystemService(NonMemberLoginFragment$SystemServiceNames.inputMethod())).hideSoftInputFromWindow(mCetLockPw.getWindowToken(), 0);
		}
	}
}

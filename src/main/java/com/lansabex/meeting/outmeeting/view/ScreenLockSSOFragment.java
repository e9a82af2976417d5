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

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.fasterxml.jackson.databind.ser.std.StaticListSerializerBasePushPopUpActivity$a;
import com.google.android.gms.common.api.BooleanResultAutoAnnotation;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;
import com.google.gson.JsonArrayAndroidDocumentProvider$InspectModeHandler;
import com.lansabex.meeting.R;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$SystemServiceNames;

import unnamed.Hashes;
import unnamed.AppContext;
import unnamed.Logger;
import unnamed.CallManager;
import unnamed.ActivityResultDispatcher;
import unnamed.LockPwEditorActionListener;
import unnamed.SessionManager2;
import unnamed.LockPwKeyListener;
import unnamed.ServiceDeskCallListener;
import unnamed.ServiceDeskCancelListener;
import unnamed.ServiceDeskDialogListener;
import unnamed.ViewHelpers;
import unnamed.StringTable;
import unnamed.FragmentTransaction;
import unnamed.ServiceDeskFragment;
import unnamed.FragmentHost2;
import unnamed.PasswordSettings;
import unnamed.BaseFragment2;

public class ScreenLockSSOFragment extends BaseFragment2
	implements View.OnClickListener {

	public ViewGroup container;
	public int mode;
	public Unbinder unbinder;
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

	public static void logoutToAccount(final ScreenLockSSOFragment activity) {
		AppContext.userHolder.setUser(null);
		AppContext.sessionStore.clear();
		activity.getActivity().finishAffinity();
		activity.startActivity(new Intent(activity.getActivity(), AccountActivity.class));
		activity.getActivity().finish();
	}

	@Override
	public void setupTexts() {
		try {
			mTvLockScreenTitle.setText(R.string.lock_screen_dlg_title);
			mTvPwErrorMsg.setText(getString(R.string.account_screen_lock_pw_error) + R$styleMaskUtil.onLayoutChangeClone()
				+ getString(R.string.account_screen_lock_pw_error_failcount, failCount, 5));

			mBtnConfirm.setText(R.string.confirm);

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
	public void onStepChanged(int step) {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		int deleteId = R.id.btn_confirm;
		boolean result = id == deleteId;

		if (result) {
			//비밀번호 일치
			String inputPassword = mCetLockPw.getText().toString();
			String ssoGuestEmail = SessionManager2.getInstance().getLockPassword();

			Logger.debug(StaticListSerializerBasePushPopUpActivity$a.getGuestEmailLangGetThumbOffset());

			boolean passwordResult = ActivityResultDispatcher.getLoginType() == 1;
			boolean isGuestEmailResult = true;
			if (passwordResult) {
				isGuestEmailResult = TextUtils.isEmpty(ssoGuestEmail);
			}

			boolean isMatched = false;
			if (!isGuestEmailResult) {
				StringBuffer inputCompnt = new StringBuffer(inputPassword).reverse();
				String SsoPassword = PasswordSettings.Holder.INSTANCE.getSalt();
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(inputPassword);
				stringBuilder.append(SsoPassword);
				stringBuilder.append(inputCompnt);
				stringBuilder.append(inputPassword);
				stringBuilder.append(SsoPassword);
				stringBuilder.append(inputCompnt);
				String encPassword = Hashes.hash(stringBuilder.toString());

				Logger.debug(StaticListSerializerBasePushPopUpActivity$a.getGuestEmailPwdToString());
				Logger.debug(StaticListSerializerBasePushPopUpActivity$a.getImmediateYNR());
				if (TextUtils.equals(encPassword, ssoGuestEmail)) {
					isMatched = true;
				} else if (TextUtils.equals(inputPassword, ssoGuestEmail)) {
					SessionManager2.getInstance().setLockPassword(encPassword);
					isMatched = true;
				}
			}

			if (isMatched) {
				hideKeyboard();
				switch (mode) {
					case 0:
						((BaseCompatActivity)getActivity()).syncWithServer(false);
						break;
					case 1:
						if (mode == 1) {
							SessionManager2.getInstance().setLockType(ExclusionStrategyConferenceModificationFragment$j.iGetExtensionOrBuilder());
							SessionManager2.getInstance().setLockPassword(null);
							SessionManager2.getInstance().setUnlockMethod(StringTable.defaultUnlockMethod());
							SessionManager2.getInstance().setUnlockValue(StringTable.defaultUnlockValue());
						}
						getActivity().onBackPressed();
						break;
				}
			} else {
				failCount++;

				mTvPwErrorMsg.setText(getString(R.string.account_screen_lock_pw_error) + R$styleMaskUtil.onLayoutChangeClone()
					+ getString(R.string.account_screen_lock_pw_error_failcount, failCount, 5));
				mTvPwErrorMsg.setVisibility(View.VISIBLE);
				mCetLockPw.onInputError();

				Vibrator vibrator = (Vibrator) getActivity().getSystemService(StaticListSerializerBasePushPopUpActivity$a.getMeetingTypeA());
				vibrator.vibrate(300);

				switch (failCount) {
					case 3:
					case 4:
						CallManager.getInstance().onUnlockFailed(failCount);
						break;
					case 5:
						AppContext.userHolder.setUser(null);
						AppContext.sessionStore.clear();
						CallManager.getInstance().onLockedOut();
						break;
				}
			}
			return;
		}

		deleteId = R.id.btn_service_desk_call;
		boolean bool = (id == deleteId);
		if (bool) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
			dialogBuilder.setMessage(R.string.service_desk_call_message);
			dialogBuilder.setPositiveButton(R.string.ok, new ServiceDeskCallListener(this));
			dialogBuilder.setNegativeButton(R.string.cancel, new ServiceDeskCancelListener(this));
			dialogBuilder.params.dialogListener = new ServiceDeskDialogListener(this);
			dialogBuilder.show();
			return;
		}

		deleteId = R.id.btn_find_lock_screen_pw;
		if (id == deleteId) {
			ServiceDeskFragment serviceDeskFragment = new ServiceDeskFragment();
			FragmentHost2 fragmentManager = (FragmentHost2) getFragmentManager();
			FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
			transaction.setAnimations(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
			// 1 = add operation
			transaction.addFragment(container.getId(), serviceDeskFragment, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeStringDecode(), 1);
			// 4 = hide operation, hides this fragment
			transaction.addOp(new FragmentTransaction.Op(4, this));
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_screen_lock, null);
		this.container = container;
		unbinder = ButterKnife.bind(this, view);
		this.failCount = 0;

		mTvPwErrorMsg.setVisibility(View.GONE);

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

		updateConfirmButton();

		return view;
	}

	@Override
	public void onDestroyView() {
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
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

		if (SessionManager2.getInstance().isSsoLogin()) {
			if (PasswordSettings.Holder.INSTANCE.hasStoredPassword(true)) {
				String savedPassword = PasswordSettings.Holder.INSTANCE.getSavedPassword();

				if (!TextUtils.isEmpty(savedPassword)) {

					String guestEmail = SessionManager2.getInstance().getLockPassword();
					StringBuffer compnt = new StringBuffer(guestEmail).reverse();
					String SsoPassword = PasswordSettings.Holder.INSTANCE.getSalt();
					String encPassword = Hashes.hash(guestEmail + SsoPassword + compnt + guestEmail + SsoPassword + compnt);

					Logger.debug(StaticListSerializerBasePushPopUpActivity$a.getParticipantsListZaa() + BooleanResultAutoAnnotation.ROnAttachedToWindow() + BooleanResultAutoAnnotation.QGetDouble());

					if (TextUtils.equals(savedPassword, encPassword)) {
						SessionManager2.getInstance().setLockPassword(encPassword);
					} else if (TextUtils.equals(savedPassword, guestEmail)) {

					} else {
						Logger.debug(JsonArrayAndroidDocumentProvider$InspectModeHandler.getProgTimeA());
						SessionManager2.getInstance().setLockPassword(savedPassword);
					}
				}
			}
		}
	}

	public void updateConfirmButton() {
		if (mCetLockPw == null) {
			return;
		}

		boolean enableLength = mCetLockPw.getText().length() > 0;
		mBtnConfirm.setEnabled(enableLength);
	}

	public final void hideKeyboard() {
		if (mCetLockPw != null) {
			((InputMethodManager)getActivity().getSystemService(NonMemberLoginFragment$SystemServiceNames.inputMethod())).hideSoftInputFromWindow(mCetLockPw.getWindowToken(), 0);
		}
	}
}

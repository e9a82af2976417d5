/*
 * Runs the member login screen. onCreateView binds the layout views, sends the login,
 * find-ID/password and non-member buttons to onClick, and makes Enter or Done on the password
 * field press the login button. updateLoginButton enables login only while both fields hold text.
 * attemptLogin checks the input and passes the ID and password to the LoginPresenter. A login
 * tried while the fragment is not resumed is kept in loginPending and replayed by onResume.
 * showErrorDialog and toggleLoadingDialog show error alerts and the progress dialog, and the back
 * key must be pressed twice to close the activity.
 */
package com.lansabex.meeting.web.ui.account;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.installations.interop.R$colormz0$a;
import com.lansabex.meeting.ui.util.ClearableEditText;

import java.util.Map;

import unnamed.BaseFragment;
import unnamed.ProgressDialog;
import unnamed.Logger;
import unnamed.LoginPresenter;
import unnamed.RetryHandler;
import com.lansabex.meeting.outmeeting.view.AccountActivity;

public class LoginFragment extends BaseFragment
		implements
			View.OnClickListener
{
	@BindView(R.id.ivLogo) public ImageView mIvLogo;
	@BindView(R.id.cetUserId) public ClearableEditText mCetUserId;
	@BindView(R.id.cetUserPw) public ClearableEditText mCetUserPw;
	@BindView(R.id.btnLogin) public Button mBtnLogin;
	@BindView(R.id.btnGoToFindingIdPw) public TextView mBtnGoToFindingIdPw;
	@BindView(R.id.btnGoToNonMemberLogin) public Button mBtnGoToNonMemberLogin;

	/**
	 * ButterKnife's unbind in onDestroyView clears the bound view fields, which is why
	 * updateLoginButton checks them for null.
	 */
	public Unbinder unbinder;
	public ProgressDialog loadingDialog;

	/**
	 * Parent view group saved in onCreateView; startAction uses its id as the target for the next
	 * fragment, so startAction needs onCreateView to have run.
	 */
	public View container;
	/**
	 * Counts back presses; any value above zero makes the next back press finish the activity.
	 */
	public int retryCount = 0;
	/**
	 * Set by attemptLogin when the fragment is not resumed, then read and cleared by onResume.
	 */
	public boolean loginPending = false;
	public final LoginPresenter presenter = new LoginPresenter(this);

	@Override
	public void setLabelTexts()
	{
		mCetUserId.setHint(R.string.user_id);
		mCetUserPw.setHint(R.string.user_pw);
		mBtnLogin.setText(R.string.btn_login);
		mBtnGoToFindingIdPw.setText(R.string.btn_go_to_finding_id_pw);
		mBtnGoToNonMemberLogin.setText(R.string.btn_go_to_non_member_login);
	}

	/**
	 * Mandatory constructor for instantiating the fragment.
	 */
	public LoginFragment()
	{}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_login, null);
		unbinder = ButterKnife.bind(this, rootView);

		// The root view must be focusable and hold focus, or its key listener would not receive
		// the back key.
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();
		rootView.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				if(event.getAction() != KeyEvent.ACTION_DOWN)
				{
					return false;
				}

				if(keyCode == KeyEvent.KEYCODE_BACK)
				{
					// On the first press retryCount is 0, so a toast is shown and a RetryHandler
					// message is scheduled 3000 ms later; a second press while the count is above
					// zero finishes the activity.
					boolean finished = retryCount > 0;
					if(finished)
					{
						getActivity().finish();
					}
					else
					{
						Toast.makeText(getActivity(),
								R.string.alert_message_press_back_finish,
								Toast.LENGTH_SHORT).show();
						retryCount += 1;
						new RetryHandler(LoginFragment.this).sendEmptyMessageDelayed(0,
								3000);
					}
					// Consuming the event stops the activity's own back handling from also
					// running.
					return true;
				}
				return false;
			}
		});

		this.container = container;

		mBtnLogin.setOnClickListener(this);

		mCetUserId.setHint(R.string.user_id);

		mCetUserPw.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView textView,
					int id,
					KeyEvent keyEvent)
			{
				if(id != EditorInfo.IME_ACTION_DONE)
				{
					return false;
				}
				if(mBtnLogin.isEnabled() == false)
				{
					return false;
				}
				mBtnLogin.performClick();
				// Returns false even after clicking, so the keyboard's default Done handling still
				// runs.
				return false;
			}
		});
		mCetUserPw.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// Acts on key release only, and only for Enter or D-pad center; other keys fall
				// through unconsumed.
				if(event.getAction() == KeyEvent.ACTION_UP)
				{
					// 키패드에 키가 눌렸을 때
					if(keyCode != KeyEvent.KEYCODE_ENTER)
					{
						// 다른 키를 눌렀을 때
						if(keyCode != KeyEvent.KEYCODE_DPAD_CENTER)
						{
							return false;
						}
					}
					if(mBtnLogin.isEnabled())
					{
						mBtnLogin.performClick();
					}
					return true;
				}
				return false;
			}
		});
		mBtnGoToNonMemberLogin.setOnClickListener(this);
		mBtnGoToFindingIdPw.setOnClickListener(this);

		loadingDialog = new ProgressDialog(getContext());

		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		// Unbinds before super.onDestroyView so the bound views are released together with the
		// view hierarchy.
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if(getActivity() instanceof AccountActivity)
		{
			// Text held by the hosting AccountActivity is pre-filled into the ID field whenever
			// the screen resumes.
			String statusText = ((AccountActivity) getActivity()).statusText;
			if(!TextUtils.isEmpty(statusText))
			{
				if(!TextUtils.isEmpty(statusText))
				{
					mCetUserId.setText(statusText);
				}
			}
		}

		// Runs after the ID may have been pre-filled, so the button state matches the new text.
		updateLoginButton();

		final FragmentActivity activity = getActivity();
		if(activity instanceof AccountActivity)
		{
			AccountActivity accountActivity = (AccountActivity) activity;
			accountActivity.backPressHandler = null;
		}

		// Continue pending login request, if exists
		if(loginPending)
		{
			loginPending = false;
			// Both fields are trimmed here, so a password of only spaces drops the pending login;
			// attemptLogin itself does not trim the password.
			if(TextUtils.isEmpty(mCetUserId.getText().toString().trim()))
			{
				return;
			}
			else if(TextUtils.isEmpty(mCetUserPw.getText().toString().trim()))
			{
				return;
			}

			Logger.i(R$colormz0$a.nextOptionalArgSetConferenceType());
			attemptLogin();
		}
	}

	@Override
	public void onDestroy()
	{
		// Disposes the presenter's pending request so it cannot call back into this fragment after
		// it is destroyed.
		if(presenter.disposable != null) presenter.disposable.dispose();
		super.onDestroy();
	}

	@Override
	public void onClick(View view)
	{
		final int id = view.getId();
		final boolean finish = true;

		if(id == R.id.btnLogin)
		{
			attemptLogin();
		}
		else if(id == R.id.btnGoToFindingIdPw) // 아이디/비밀번호찾기
		{
			startAction(6, finish, null);
		}
		else if(id == R.id.btnGoToNonMemberLogin)
		{
			startAction(1,
					finish,
					null);
		}
	}

	/**
	 * 다른 활동을 실행시킨다.
	 */
	public void startAction(int action,
			boolean finishCurrent,
			Map<String, Object> input)
	{
		// Passes false as the last argument to BaseFragment.startFragment, which places the new
		// fragment in the saved container.
		startFragment(action, container.getId(), finishCurrent, input, false);
	}

	/**
	 * The ID is trimmed but the password is not: an ID of "  " disables login, while a password of
	 * " " counts as filled in.
	 */
	public final void updateLoginButton()
	{
		if(mCetUserPw == null)
		{
			return;
		}
		else if(mCetUserId == null)
		{
			return;
		}
		else if(mBtnLogin == null)
		{
			return;
		}

		if(TextUtils.isEmpty(mCetUserId.getText().toString().trim()))
		{
			mBtnLogin.setEnabled(false);
			return;
		}
		else if(mCetUserPw.getText().length() <= 0)
		{
			mBtnLogin.setEnabled(false);
			return;
		}
		mBtnLogin.setEnabled(true);
	}

	public void attemptLogin()
	{
		// A login triggered while not resumed, for example from a key event during a transition,
		// is deferred; onResume calls this again once the fragment is active.
		if(!isResumed())
		{
			// Postpone the request if fragment is not resumed in login activity
			loginPending = true;
			return;
		}

		hideKeyboard();

		final String id = mCetUserId.getText().toString().trim();
		final String pw = mCetUserPw.getText().toString();

		// updateLoginButton normally stops an empty submit, but this check also covers calls from
		// onResume and from the keyboard listeners.
		if(TextUtils.isEmpty(id) || TextUtils.isEmpty(pw))
		{
			showAlertDialog(R.string.alert_title_warning,
					R.string.alert_message_invalid_id_password,
					new DialogInterface.OnClickListener()
					{

						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.cancel();
						}
					},
					R.string.OK,
					null,
					true);
			return;
		}
		// The two false flags are passed unchanged to LoginPresenter.login.
		presenter.login(id, pw, false, false);
	}

	public void showErrorDialog(int messageId)
	{
		// The dialog title depends on whether the code is below, equal to or above 4
		if(messageId < 4)
		{
			showAlertDialog(0x7f0f0230,
					R.string.alert_message_invalid_id_password,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog,
								int which)
						{
							dialog.cancel();
						}
					},
					R.string.OK,
					null,
					true);
		}
		else if(messageId == 4)
		{
			showAlertDialog(0x7f0f05ca,
					R.string.alert_message_invalid_id_password,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog,
								int which)
						{
							dialog.cancel();
						}
					},
					R.string.OK,
					null,
					true);
		}
		else
		{
			showAlertDialog(0x7f0f05cb,
					R.string.alert_message_invalid_id_password,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog,
								int which)
						{
							dialog.cancel();
						}
					},
					R.string.OK,
					null,
					true);
		}
	}

	public void toggleLoadingDialog(boolean flag)
	{
		if(loadingDialog == null)
		{
			return;
		}
		if(flag)
		{
			loadingDialog.show();
		}
		else
		{
			// Dismissing only a visible dialog makes repeated hide calls harmless.
			if(!loadingDialog.isShowing())
			{
				return;
			}
			loadingDialog.dismiss();
		}
	}
}

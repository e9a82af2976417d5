/*
 * Shows the privacy-policy agreement screen: a web view with the non-member policy, consent check
 * boxes and, for pledge conferences, a security pledge section with its own box. Arguments read in
 * onCreate decide the layout, so onCreate must run before onCreateView. The agree button turns on
 * only when all required boxes are checked. Pressing it either signs the pledge for the room
 * through PolicyPresenter or launches WyzProLauncher with the stored parameter. While resumed, the
 * fragment registers itself as the AccountActivity's back handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.CommonWebView;
import com.lansabex.meeting.outmeeting.vo.PolicyList;
import com.lansabex.sdsmeeting.R;

import java.io.UnsupportedEncodingException;

public class PrivacyPolicyFragment extends BaseFragment2 implements View.OnClickListener, BackHandler {

	public String nickname;
	public int clientMode;

	public Toolbar toolbar;
	public Button mBtnOpenSourceLicense;
	public Button mBtnAgree;
	public CheckBox mCbAgreeWithPP;
	public CheckBox mCbAgreeWithOT;

	public View mRootView;

	public String mRoomNo;
	public boolean mIsPledgeConference = false;
	public View mContainer;
	public String mContentMsg;
	public ProgressDialog mProgressDialog;


	public String mWyzProParam;
	public CommonWebView mWvPrivacyPolicy;
	public CommonWebView mWvSecurityPledge;
	public CheckBox mCbAgreeWithCP;

	public final PolicyPresenter mPresenter = new PolicyPresenter(this);

	public String mUserAccount;

	static{
		String serverUrl = AppConfig.serverUrl;
		// Runs once at class load. The desktop-mode check updates AppContext2.isDesktopMode only
		// if AppContext2.context is already set; otherwise it returns false and changes nothing.
		AppContext2.isSamsungDesktopMode();
	}


	public void showNonMemberPolicy()
	{
		// Before onCreateView the web view is null, so this call is a no-op.
		if (mWvPrivacyPolicy == null) {
			return;
		}

		PolicyList policyList = mPresenter.policyList;
		// If the presenter has not loaded the policy list yet, the list is requested instead of
		// displayed.
		if (policyList == null) {
			mPresenter.requestContents();
		} else {
			mWvPrivacyPolicy.loadPolicyContents(policyList.getNonMemberPrivacyPolicies());
		}
	}

	public void loadSecurityPledge()
	{
		if (mWvSecurityPledge == null) {
			return;
		}

		// Pledge content is loaded only for pledge conferences, and null or empty content leaves
		// the view blank.
		if (!mIsPledgeConference) {
			return;
		}

		if(!TextUtils.isEmpty(mContentMsg)){
			try {

					String data = "";

					// The HTML is sent base64-encoded so the web view does not read characters
					// such as '#' or '%' in the raw markup as URL syntax. Using getBytes with a
					// charset name is why UnsupportedEncodingException must be caught.
					data = Base64.encodeToString(mContentMsg.getBytes("UTF-8"), Base64.DEFAULT);
					mWvSecurityPledge.loadData(data, "text/html; charset=utf-8", "base64");

			} catch(UnsupportedEncodingException e) {
				Logger3.writeLog(e);
			}
		}
	}

	public void updateAgreeButton(){
		boolean enabled = false;
		// Pledge conferences need all three boxes, while other conferences need only the PP and OT
		// boxes. For example, with PP and OT checked but CP unchecked, the button is enabled only
		// when mIsPledgeConference is false.
		if (mIsPledgeConference) {
			if (mCbAgreeWithPP.isChecked() && mCbAgreeWithOT.isChecked() && mCbAgreeWithCP.isChecked()) {
				enabled = true;
			}
		} else {
			if (mCbAgreeWithPP.isChecked() && mCbAgreeWithOT.isChecked()) {
				enabled = true;
			}
		}

		if (enabled) {
			mBtnAgree.setEnabled(true);
			mBtnAgree.setTextColor(Color.parseColor("#FFFFFFFF"));
		} else {
			mBtnAgree.setEnabled(false);
			// Disabled text is black with alpha 0x66, about 40% opacity; enabled text is opaque
			// white.
			mBtnAgree.setTextColor(Color.parseColor("#66000000"));
		}
	}

	public void showProgress(boolean show)
	{
		// This is a no-op until onCreateView creates the dialog. Hiding dismisses the dialog only
		// if it is showing.
		if(mProgressDialog == null)
			return;

		if(show) {
			mProgressDialog.show();
		}
		else {
			if(mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
	}

	@Override
	public boolean handleBack() {
		getFragmentManager().popBackStack();
		return true;
	}

	@Override
	public void onCreate(Bundle state)
	{
		super.onCreate(state);

		// Missing arguments leave the defaults: null strings, false for the pledge flag and 0 for
		// clientMode.
		if(getArguments() != null) {
			mRoomNo = getArguments().getString("roomNo");
			mUserAccount = getArguments().getString("userAccount");
			mIsPledgeConference = getArguments().getBoolean("isPledgeConference");
			mContentMsg = getArguments().getString("contentMsg");
			mWyzProParam = getArguments().getString("wyzProParam");
			nickname = getArguments().getString("nickname");
			clientMode = getArguments().getInt("clientMode");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state)
	{
		mRootView = inflater.inflate(R.layout.fragment_account_privacy_policy, container, false);
		// The container is kept so the open-source license page can be shown in the same container
		// id.
		mContainer = container;

		toolbar = (Toolbar)mRootView.findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.st_privacy_policy);
		toolbar.setNavigationIcon(R.drawable.back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideKeyboard3();
				getFragmentManager().popBackStack();
			}
		});

		mBtnOpenSourceLicense = (Button)mRootView.findViewById(R.id.btn_open_source_license);
		mBtnOpenSourceLicense.setOnClickListener(this);
		mBtnAgree = (Button)mRootView.findViewById(R.id.btn_agree);
		mBtnAgree.setOnClickListener(this);
		mCbAgreeWithPP = (CheckBox)mRootView.findViewById(R.id.cb_agree_with_pp);
		mCbAgreeWithPP.setOnClickListener(this);
		mCbAgreeWithOT = (CheckBox)mRootView.findViewById(R.id.cb_agree_with_overseas_transfer);
		mCbAgreeWithOT.setOnClickListener(this);
		mCbAgreeWithCP = (CheckBox)mRootView.findViewById(R.id.cb_agree_with_cp);
		mCbAgreeWithCP.setOnClickListener(this);

		mProgressDialog    = new ProgressDialog(getContext());

		mWvPrivacyPolicy = (CommonWebView)mRootView.findViewById(R.id.wv_privacy_policy);
		mWvSecurityPledge = (CommonWebView)mRootView.findViewById(R.id.wv_security_pledge);


		RelativeLayout rlPledgeArea = (RelativeLayout)mRootView.findViewById(R.id.rl_pledge_area);
		if (mIsPledgeConference) {
			rlPledgeArea.setVisibility(View.VISIBLE);

			mWvSecurityPledge.setUpWebView();
			loadSecurityPledge();
		} else {
			rlPledgeArea.setVisibility(View.GONE);
		}

		mWvPrivacyPolicy.setUpWebView();
		showNonMemberPolicy();

		return mRootView;
	}

	@Override
	public void onPause() {
		FragmentActivity act = getActivity();
		// Clears the back handler so that back presses stop reaching this fragment once it leaves
		// the foreground; onResume sets it again.
		if(act instanceof AccountActivity){
			((AccountActivity)act).backHandler = null;
		}
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
		                                   int[] grantResults)
	{
		boolean isGranted = true;
		// Only request code 1 is handled. An empty result array counts as granted, because the
		// loop finds no denial.
		if (requestCode != 1) {
			return;
		}
		for (int i=0; i<grantResults.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
				isGranted = false;
				break;
			}
		}
		if (isGranted) {
			WyzProLauncher.getInstance().enterConference(PermissionUtil.sPermissionCheckEnabled);
		} else {
			// On any denial, the dialog offers to open the app settings screen or to cancel.
			showDialogById(
					R.string.st_if_any_of_the_authorization_is_not_allowed_the_application_use_can_be_restricted_after_selecting_the_application_in_settings_application_manager_please_activate_the_authorization,
					R.string.st_confirm,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							openAppSettings();
						}
					},
					R.string.st_cancel,
					new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					},
					true
			);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		updateAgreeButton();

		FragmentActivity act = getActivity();
		if(act instanceof AccountActivity){
			((AccountActivity)act).backHandler = this;
		}

	}


	@Override
	public void onLanguageChanged3() {
		// Reapplies every localized text after a language change, since texts set from resources
		// do not refresh on their own.
		toolbar.setTitle(R.string.st_privacy_policy);
		mBtnOpenSourceLicense.setText(R.string.st_open_source_license);
		mBtnAgree.setText(R.string.st_agree);
		mCbAgreeWithPP.setText(R.string.st_personal_information_collection_and_usage_agreement_required);
		mCbAgreeWithOT.setText(R.string.st_agree_to_overseas_transfer_of_personal_information_required);
		mCbAgreeWithCP.setText(R.string.st_agree_to_security_agreement_required);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.cb_agree_with_pp:
			case R.id.cb_agree_with_overseas_transfer:
			case R.id.cb_agree_with_cp:
				updateAgreeButton();
				break;
			case R.id.btn_open_source_license:
				showPage(10, mContainer.getId(), true, null, false);
				break;
			case R.id.btn_agree:
				if (mIsPledgeConference) {
					try {
						// mRoomNo arrives as a string. A null or non-numeric value such as "abc"
						// makes parseInt throw; the exception is logged and the pledge is not
						// signed.
						mPresenter.signPledge(Integer.parseInt(mRoomNo));
					} catch (Exception e) {
						ViewHelpers.logExceptionMessage(e, ViewHelpers.newBuilderOne("onClick - roomNo parsing error : "));
					}
				} else {
					WyzProLauncher.getInstance().launch(this, mWyzProParam);
				}

				break;
			default:
				break;
		}
	}

}

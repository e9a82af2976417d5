/*
 * Shows the signed-in user's profile and lets the user mail or dial the listed contacts.
 * onCreateView inflates the layout and binds the view fields. It then fills the image, name,
 * department, company and the three contact rows from the SignInInfo in AppContext2.signInHolder;
 * when a contact value is empty, its label and text are hidden and its icon is disabled. onClick
 * builds mailto or tel URIs from the visible text. onLanguageChanged3 reloads the label strings,
 * and updateDetailLayout arranges the image and detail areas for portrait or landscape. The view
 * fields stay null until onCreateView has run.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

/**
 * 프로필 설정 화면
 */
public class ProfileSettingFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = ProfileSettingFragment.class.getSimpleName();

    public View rootView;
    public Toolbar toolbar;

    public CachedImageView profileImage;
    public TextView nameText;
    public TextView deptInfoText;
    public TextView companyText;
    public TextView emailText;
    public TextView phoneText;
    public TextView mobileText;
    public ImageView emailButton;
    public ImageView phoneButton;
    public ImageView mobileButton;

    public TextView detailsText;
    public TextView emailLabel;
    public TextView phoneLabel;
    public TextView mobileLabel;

    public RelativeLayout rootLayout;
    public RelativeLayout imageArea;
    public RelativeLayout detailArea;

    /**
     * Logs the message under TAG through ViewHelpers, giving it a new StringBuilder on each call.
     */
    public static void logDebug(ProfileSettingFragment fragment, String message) {
        ViewHelpers.logDebug(new StringBuilder(), TAG, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout_ attributes on the layout's top element are not applied and
        // the view is not attached; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_profile_setting, null);

        /* Header */
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow does the same as the system back key for the hosting activity.
                getActivity().onBackPressed();
            }
        });

        /* Profile Timezone 영역 숨김 + 상세정보 구분선 표시 */
        rootView.findViewById(R.id.tv_profile_timezone).setVisibility(View.GONE);
        rootView.findViewById(R.id.line_profile_detail).setVisibility(View.VISIBLE);

        /* ProfileImage / Name / DeptInfo / Company */
        profileImage = (CachedImageView) rootView.findViewById(R.id.civ_profile_image);
        nameText = (TextView) rootView.findViewById(R.id.tv_profile_name_eng_name);
        deptInfoText = (TextView) rootView.findViewById(R.id.tv_profile_internal_member_info);
        companyText = (TextView) rootView.findViewById(R.id.tv_profile_company);
        /* Email / Phone / Mobile */
        emailText = (TextView) rootView.findViewById(R.id.tv_profile_email);
        phoneText = (TextView) rootView.findViewById(R.id.tv_profile_phone);
        mobileText = (TextView) rootView.findViewById(R.id.tv_profile_mobile);
        /* ImageButton */
        emailButton = (ImageView) rootView.findViewById(R.id.iv_profile_email);
        phoneButton = (ImageView) rootView.findViewById(R.id.iv_profile_phone);
        mobileButton = (ImageView) rootView.findViewById(R.id.iv_profile_mobile);

        detailsText = (TextView) rootView.findViewById(R.id.tv_details);
        emailLabel = (TextView) rootView.findViewById(R.id.tv_email);
        phoneLabel = (TextView) rootView.findViewById(R.id.tv_phone);
        mobileLabel = (TextView) rootView.findViewById(R.id.tv_mobile);

        imageArea = (RelativeLayout) rootView.findViewById(R.id.rl_image_area);
        detailArea = (RelativeLayout) rootView.findViewById(R.id.rl_detail_area);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_fragment_area);
        // Added after rootLayout, imageArea, detailArea and toolbar are set, since the listener is
        // given this fragment.
        rootLayout.addOnLayoutChangeListener(new ProfileLayoutChangeListener(this));

        /* Set Listener */
        emailButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        mobileButton.setOnClickListener(this);

        /* 프로필 이미지 */
        final SignInInfo profileInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (profileInfo != null) {
            // The bitmap cached under the sign-in URL is removed before any load, even when that
            // URL is empty.
            BitmapCacheManager.getInstance().removeBitmap(profileInfo.getProfileUrl());
            if (!TextUtils.isEmpty(profileInfo.getProfileUrl())) {
                // The emptiness check reads SignInInfo's URL, but the image is requested from the
                // profileUrl kept in AppPreferences, as a square of setting_profile_image_size on
                // each side.
                profileImage.setImageUrl2(AppPreferences.getInstance().profileUrl,
                        getResources().getDimensionPixelSize(R.dimen.setting_profile_image_size),
                        getResources().getDimensionPixelSize(R.dimen.setting_profile_image_size),
                        R.drawable.tmp_lockscreen_profile_mask, true);
            } else {
                // With no URL, the alphabet drawable is chosen from 65 plus the initial minus one,
                // so initial 2 gives 66.
                int profileImg = AppContext.getAlphabetDrawable(ImageStyle.LIST, 65 + (profileInfo.getProfileInitial() - 1));
                profileImage.setImageResource(profileImg);
            }
            // The listener is attached after the load call, in both the URL case and the alphabet
            // case.
            profileImage.setOnImageLoadCompleteListener(new ProfileImageLoadListener2(this, profileInfo));
        }

        // Same object as profileInfo above, read again; like that block, the code below is
        // skipped if profileInfo is null.
        final SignInInfo userInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        // Without sign-in info, the name, department and contact views keep their layout defaults.
        if (userInfo == null) {
            return rootView;
        }

        // 사용자 이름
        String nameString = userInfo.getUserNameBoth(" / ");
        // SignInInfo joins the name parts with " / ".
        nameText.setText(nameString);
        // Shared with onLanguageChanged3, so department and company are built the same way on both
        // paths.
        refreshDeptAndCompany();

        // 이메일
        String emailString = userInfo.getUserId();
        // The user ID fills the e-mail row. The icon is enabled only when the row is shown, and
        // onClick checks for empty text again.
        if (!TextUtils.isEmpty(emailString)) {
            emailButton.setEnabled(true);
            emailLabel.setVisibility(View.VISIBLE);
            emailText.setVisibility(View.VISIBLE);

            emailText.setText(emailString);
        } else {
            emailButton.setEnabled(false);
            emailLabel.setVisibility(View.GONE);
            emailText.setVisibility(View.GONE);
        }
        // phone
        String officePhone = userInfo.getTelephoneNumber();
        // The office phone row follows the same show-or-hide rule as the e-mail row.
        if (!TextUtils.isEmpty(officePhone)) {
            phoneButton.setEnabled(true);
            phoneLabel.setVisibility(View.VISIBLE);
            phoneText.setVisibility(View.VISIBLE);

            phoneText.setText(officePhone);
        } else {
            phoneButton.setEnabled(false);
            phoneLabel.setVisibility(View.GONE);
            phoneText.setVisibility(View.GONE);
        }
        // mobile
        String mobilePhone = userInfo.getMobileNumber();
        // The mobile row follows the same show-or-hide rule as the e-mail row.
        if (!TextUtils.isEmpty(mobilePhone)) {
            mobileButton.setEnabled(true);
            mobileLabel.setVisibility(View.VISIBLE);
            mobileText.setVisibility(View.VISIBLE);

            mobileText.setText(mobilePhone);
        } else {
            mobileButton.setEnabled(false);
            mobileLabel.setVisibility(View.GONE);
            mobileText.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onOrientationChanged3(int screenOrientation) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLanguageChanged3() {
        try {
            // Only the fixed labels, department and company are reloaded. The name and contact
            // values stay as they are.
            detailsText.setText(getString(R.string.st_details));
            emailLabel.setText(getString(R.string.st_e_mail));
            phoneLabel.setText(getString(R.string.st_office_phone));
            mobileLabel.setText(getString(R.string.st_mobile));
            refreshDeptAndCompany();
        } catch (NullPointerException e) {
            // A NullPointerException here means the views have not been created yet, for example
            // before onCreateView. It is logged and the update is skipped.
            logInfo("onLanguageChanged() view is null");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_profile_email:
                // The address is read back from the visible text, so it is whatever onCreateView
                // put there.
                String emails = emailText.getText().toString();
                Uri mailUri;
                if (!TextUtils.isEmpty(emails)) {
                    mailUri = Uri.parse("mailto:" + emails);
                    // ACTION_SENDTO with a mailto URI offers only mail apps; startActivity throws
                    // ActivityNotFoundException if none can handle it.
                    startActivity(new Intent(Intent.ACTION_SENDTO, mailUri));
                } else {
                    logInfo("Call number error - no email!");
                }
                break;
            case R.id.iv_profile_phone:
            case R.id.iv_profile_mobile:
                String number;
                // Both phone icons share one case; the clicked icon's ID selects which text is
                // dialled.
                if (v.getId() == R.id.iv_profile_phone) {
                    number = phoneText.getText().toString();
                } else {
                    number = mobileText.getText().toString();
                }
                Uri numberUri;
                if (!TextUtils.isEmpty(number)) {
                    numberUri = Uri.parse("tel:" + number);
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, numberUri));
                } else {
                    logInfo("Call number error - no number!");
                }
                break;
            default:
                break;
        }
    }

    public final void refreshDeptAndCompany() {
        // Re-reads the holder on each call, so it reflects the current sign-in info. With no
        // sign-in info it changes nothing.
        SignInInfo userInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (userInfo == null) {
            return;
        }

        // The department info is joined with " / "; an empty string hides the line instead of
        // leaving a blank one.
        String deptString = userInfo.getClassDeptInfoString(" / ");
        if (!TextUtils.isEmpty(deptString)) {
            deptInfoText.setText(deptString);
            deptInfoText.setVisibility(View.VISIBLE);
        } else {
            deptInfoText.setVisibility(View.GONE);
        }

        String companyString = userInfo.getCompanyName();
        if (!TextUtils.isEmpty(companyString)) {
            companyText.setText(companyString);
            companyText.setVisibility(View.VISIBLE);
        } else {
            companyText.setVisibility(View.GONE);
        }
    }

    /**
     * Static and given the fragment, so it reads every view through that reference. rootLayout
     * must already be laid out, because its width comes from its current left and right edges.
     */
    public static void updateDetailLayout(ProfileSettingFragment fragment) {
        int orientation = fragment.getResources().getConfiguration().orientation;

        RelativeLayout.LayoutParams detailAreaParams;
        // The current laid-out width, which is 0 before the first layout pass.
        int rootWidth = fragment.rootLayout.getRight() - fragment.rootLayout.getLeft();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 세로 모드
            detailAreaParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Portrait params span the full width below the toolbar and are handed to the helper
            // together with imageArea.
            detailAreaParams.addRule(RelativeLayout.BELOW, fragment.toolbar.getId());

            // 이미지 영역
            RelativeLayout.LayoutParams params = ViewHelpers.updateLayoutParams(fragment.rootLayout, fragment.imageArea, detailAreaParams, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // 정보 영역
            params.addRule(RelativeLayout.BELOW, fragment.imageArea.getId());
            // The params returned by the helper get the BELOW rule and are applied to detailArea,
            // placing it under the image area.
            fragment.rootLayout.updateViewLayout(fragment.detailArea, params);
        } else {
            // 가로 모드
            detailAreaParams = new RelativeLayout.LayoutParams(rootWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
            detailAreaParams.addRule(RelativeLayout.CENTER_VERTICAL);

            // 이미지 영역
            RelativeLayout.LayoutParams params = ViewHelpers.updateLayoutParams(fragment.rootLayout, fragment.imageArea, detailAreaParams, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // 정보 영역
            params.addRule(RelativeLayout.BELOW, fragment.toolbar.getId());
            // In landscape, the returned params place detailArea below the toolbar and to the
            // right of the image area.
            params.addRule(RelativeLayout.RIGHT_OF, fragment.imageArea.getId());
            fragment.rootLayout.updateViewLayout(fragment.detailArea, params);
        }
    }

    /**
     * Logs under TAG like logDebug, but through ViewHelpers.logInfo.
     */
    public final void logInfo(String message) {
        ViewHelpers.logInfo(new StringBuilder(), TAG, message);
    }
}

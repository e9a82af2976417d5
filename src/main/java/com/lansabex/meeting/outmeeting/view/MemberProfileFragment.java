/*
 * Shows a read-only profile card for one meeting member passed in through fragment arguments.
 * newInstance stores the member and a showUserIdOnly flag in the Bundle. onCreateView binds the
 * views with ButterKnife, reads both values back into fields, installs a layout listener that puts
 * the detail area beside or below the image area depending on orientation, and calls
 * refreshProfile to fill the views. refreshProfile picks a display name by user type and resets
 * every optional row. For two of the types it then fills department, company, phones and avatar,
 * and may start a remote time-zone lookup held in subscriptions. onDestroyView unbinds the views
 * and cancels that lookup.
 */
package com.lansabex.meeting.outmeeting.view;

import com.lansabex.sdsmeeting.R;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.view.NonMemberLoginFragment.ProtocolStrings;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

import java.util.Calendar;
import java.util.Date;

import unnamed.AppContext;
import unnamed.ApiService;
import unnamed.DateTimeUtils;
import unnamed.SignInHolder;
import unnamed.FragmentStrings;
import unnamed.ImageLogStrings;
import unnamed.ViewHelpers;
import unnamed.ImageStyle;
import unnamed.Logger;
import unnamed.MemberProfileStrings;
import rx.functions.Action1;
import rx.functions.Func1;
import unnamed.Separators;
import unnamed.BaseFragment2;
import unnamed.AppContext2;
import rx.subscriptions.CompositeSubscription;

public class MemberProfileFragment extends BaseFragment2 {

    @BindView(R.id.rl_fragment_area)
    public RelativeLayout mRlFragmentArea;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.iv_profile)
    public CachedImageView mProfileView;

    @BindView(R.id.rl_details_area)
    public RelativeLayout mRlDetailArea;

    @BindView(R.id.rl_profile_area)
    public RelativeLayout mRlImageArea;

    @BindView(R.id.tv_engname)
    public TextView mTvEngName;
    @BindView(R.id.tv_intenalmemberinfo)
    public TextView mTvIntenalMemberInfo;
    @BindView(R.id.btn_mail)
    public ImageView mIvEmail;
    @BindView(R.id.tv_mail)
    public TextView mTvEmail;
    @BindView(R.id.btn_tel)
    public ImageView mIvPhone;
    @BindView(R.id.tv_company_tel)
    public TextView mTvCompanyPhone;
    @BindView(R.id.tv_company_tel_info)
    public TextView mTvCompanyPhoneTitle;
    @BindView(R.id.btn_mobile)
    public ImageView mIvMobile;
    @BindView(R.id.tv_mobile)
    public TextView mTvMobile;
    @BindView(R.id.tv_mobile_info)
    public TextView mTvMobileTitle;
    @BindView(R.id.tv_company)
    public TextView mTvCompany;
    @BindView(R.id.tv_timezone)
    public TextView mTvTimeZone;
    @BindView(R.id.v_detail_line)
    public View mDetailLineView;


    /**
     * Member being shown. It is set from the arguments in onCreateView and read by refreshProfile,
     * which logs and returns when it is null or has an empty user id.
     */
    public WebMemberInfo memberInfo;
    /**
     * When true, members matching typeB are treated like typeA: their names and internal details
     * are shown instead of only their user id.
     */
    public boolean showUserIdOnly;
    /**
     * Appended to ProtocolStrings.urlPrefix() by openLink. If it is null, StringBuilder appends
     * the four letters null to the prefix.
     */
    public String urlPath;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Recreated in each onCreateView and unsubscribed in onDestroyView, so a pending time-zone
     * request ends together with the view that started it.
     */
    public CompositeSubscription subscriptions;

    /**
     * 기능 : 회의 멤버 정보를 받아서 프래그먼트 생성
     *
     * @return MemberProfileFragment
     */
    public static MemberProfileFragment newInstance(WebMemberInfo memberInfo, final boolean showUserIdOnly) {

        MemberProfileFragment memberProfileFragment = new MemberProfileFragment();
        Bundle args = new Bundle();
        // Arguments survive fragment recreation by the system, unlike plain fields. onCreateView
        // reads both keys back each time the view is built.
        args.putSerializable(FragmentStrings.infoArgKey(), memberInfo);
        args.putBoolean(FragmentStrings.showUserIdArgKey(), showUserIdOnly);
        memberProfileFragment.setArguments(args);
        return memberProfileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onStateChanged(int state) {
    }

    /**
     * 멤버 정보 refresh
     */
    public void reload() {
        // Uses only the current memberInfo field and does not re-read the arguments, so memberInfo
        // must be replaced before this call to show a different member.
        refreshProfile();
    }

    /**
     * Toolbar 에서 사용할 Menu Option 생성
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Logger.d(FragmentStrings.menuLogTag());
        // Only these two items are hidden; any other menu items keep their visibility.
        MenuItem item1 = menu.findItem(R.id.action_search);
        item1.setVisible(false);

        item1 = menu.findItem(R.id.action_chattingroom_add);
        item1.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * 멤버 상세정보 화면 설정
     *
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.meeting_layout_memberprofileview_admin, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // Read on every view creation, so a recreated view shows the same member that was given to
        // newInstance.
        memberInfo = (WebMemberInfo) getArguments().getSerializable(FragmentStrings.infoArgKey());
        showUserIdOnly = getArguments().getBoolean(FragmentStrings.showUserIdArgKey());

        subscriptions = new CompositeSubscription();
        mRlFragmentArea.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Layout callbacks fire on every layout pass. When the bounds are unchanged the
                // existing params are kept, so identical params are not re-applied and no further
                // layout is requested.
                if ((left == oldLeft) && (right == oldRight) && (top == oldTop) && (bottom == oldBottom)) {
                    return;
                }
                int orientation = getResources().getConfiguration().orientation;
                int realWidth = mRlFragmentArea.getRight() - mRlFragmentArea.getLeft();
                // Any orientation other than portrait, including an undefined one, takes the
                // side-by-side branch.
                boolean isLandscape = orientation != Configuration.ORIENTATION_PORTRAIT;
                final int below = RelativeLayout.BELOW;
                final int toRightOf = RelativeLayout.RIGHT_OF;
                RelativeLayout.LayoutParams toolbarParams = null;
                RelativeLayout.LayoutParams areaTwoTypes = null;
                if (isLandscape) {
                    // The detail area takes half the measured width, vertically centred; for
                    // example, a 1200-pixel-wide area gives 600 pixels.
                    areaTwoTypes = new RelativeLayout.LayoutParams(realWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    areaTwoTypes.addRule(RelativeLayout.CENTER_VERTICAL);

                    areaTwoTypes = ViewHelpers.updateLayoutParams(mRlFragmentArea, mRlImageArea, areaTwoTypes,
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The params returned by ViewHelpers.updateLayoutParams get the below-toolbar
                    // and right-of-image rules, which places the details beside the image and
                    // under the toolbar.
                    areaTwoTypes.addRule(below, mToolbar.getId());
                    areaTwoTypes.addRule(toRightOf, mRlImageArea.getId());

                    mRlFragmentArea.updateViewLayout(mRlDetailArea, areaTwoTypes);
                } else {
                    // In portrait the details are full width. After updateLayoutParams the result
                    // is also placed below the image area, stacking toolbar, image and details.
                    areaTwoTypes = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    areaTwoTypes.addRule(below, mToolbar.getId());

                    toolbarParams = ViewHelpers.updateLayoutParams(mRlFragmentArea, mRlImageArea, areaTwoTypes,
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    toolbarParams.addRule(below, mRlImageArea.getId());
                    mRlFragmentArea.updateViewLayout(mRlDetailArea, toolbarParams);
                }
            }
        });

        // Fills the views right after binding, so they hold data before first display; the layout
        // listener only repositions the areas.
        refreshProfile();

        return rootView;
    }


    /**
     * 멤버 상세정보 화면 해제
     */
    @Override
    public void onDestroyView() {
        // The bound view fields must not be touched after this. Unsubscribing next stops the
        // time-zone callbacks from writing to them.
        unbinder.unbind();

        subscriptions.unsubscribe();
        super.onDestroyView();
    }


    /**
     * 홈 버튼 선택 시 화면 종료 처리
     *
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar home item is handled here; every other id goes to the superclass.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        // Removes this fragment from the back stack, the same action as the toolbar navigation
        // click set in refreshProfile.
        getFragmentManager().popBackStack();
        return true;
    }

    /**
     * 링크 주소로 Intent 실행
     */
    public final void openLink() {
        // Builds the link as the prefix followed by urlPath, parses it, and starts an activity
        // with the view action from ProtocolStrings.
        StringBuilder urlBuilder = new StringBuilder(ProtocolStrings.urlPrefix());
        urlBuilder.append(urlPath);
        String link = urlBuilder.toString();
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(ProtocolStrings.viewAction(), uri);
        startActivity(intent);
    }


    /**
     * 참여자 정보 갱신
     */
    public void refreshProfile() {
        // The name and email both fall back to the user id, so without one nothing is shown. The
        // views keep whatever they held before.
        if (memberInfo == null || TextUtils.isEmpty(memberInfo.getUserId())) {
            Logger.e(FragmentStrings.loadErrorMessage());
            return;
        }

        StringBuffer nameBuffer = new StringBuffer();
        // Stays -1 when the user type matches none of the four constants. In that case no name is
        // built, and the fallback below shows the user id.
        int nameTypeParameter = -1;
        String userType = memberInfo.getUserType();
        final String typeB = zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll();
        final String typeA = zalCreateConfResponse.getEnumTypeCountGetScrollRange();
        if (userType.equals(typeA)) {
            nameTypeParameter = 0;
        } else if (userType.equals(typeB)) {
            nameTypeParameter = 1;
        } else if (userType.equals(ConferenceStringTableB.userTypeC())) {
            nameTypeParameter = 2;
        } else if (userType.equals(MemberProfileStrings.userTypeD())) {
            nameTypeParameter = 3;
        }

        String delimiter = Separators.fieldSeparator();
        // Worked case: korName "K" and engName "E" give "K", then the separator, then "E". With
        // only engName set no separator is added, and with neither the buffer stays empty.
        if (nameTypeParameter == 0 || (nameTypeParameter == 1 && showUserIdOnly)) {
            if (!TextUtils.isEmpty(memberInfo.getKorName())) {
                nameBuffer.append(memberInfo.getKorName());
            }
            if (!TextUtils.isEmpty(memberInfo.getEngName())) {
                if (nameBuffer.length() > 0) {
                    nameBuffer.append(delimiter);
                }
                nameBuffer.append(memberInfo.getEngName());
            }
        } else if (nameTypeParameter == 1) {
            // typeB members without showUserIdOnly show only their user id.
            nameBuffer.append(memberInfo.getUserId());
        } else if (nameTypeParameter == 2 || nameTypeParameter == 3) {
            // For the other two types, a name made only of spaces trims to empty and the user id
            // is used instead.
            String userNameTrimmed = memberInfo.getUserName().trim();
            if (TextUtils.isEmpty(userNameTrimmed)) {
                nameBuffer.append(memberInfo.getUserId());
            } else {
                nameBuffer.append(userNameTrimmed);
            }
        }

        if (!TextUtils.isEmpty(nameBuffer.toString())) {
            mTvEngName.setText(nameBuffer.toString());
        } else {
            mTvEngName.setText(memberInfo.getUserId());
        }

        // The email row shows the user id text.
        if (!TextUtils.isEmpty(memberInfo.getUserId())) {
            mTvEmail.setText(memberInfo.getUserId());
        } else {
            mTvEmail.setVisibility(View.GONE);
        }

        // Every optional row is first hidden or disabled, so reloading a member with fewer details
        // leaves no values from an earlier fill on screen. The block below turns back on only the
        // rows whose data exists.
        mIvPhone.setEnabled(false);

        mTvCompanyPhone.setVisibility(View.GONE);
        mTvCompanyPhoneTitle.setVisibility(View.GONE);

        mIvMobile.setEnabled(false);
        mTvMobile.setVisibility(View.GONE);
        mTvMobileTitle.setVisibility(View.GONE);

        mProfileView.setImageResource(R.drawable.contact_img_default);

        mTvTimeZone.setVisibility(View.GONE);
        mDetailLineView.setVisibility(View.VISIBLE);

        // The same condition as name mode 0, or typeB with the flag set. Only these members get
        // department, company, phones, avatar and time zone.
        if (TextUtils.equals(typeA, memberInfo.getUserType()) || (showUserIdOnly && TextUtils.equals(typeB, memberInfo.getUserType()))) {
            StringBuilder internalInfoBuilder = new StringBuilder();
            // Class and department are joined with the separator; a department name alone is shown
            // with no separator.
            if (TextUtils.isEmpty(memberInfo.getClassName())) {
            } else {
                internalInfoBuilder.append(memberInfo.getClassName());
            }
            if (TextUtils.isEmpty(memberInfo.getDeptName())) {
            } else {
                if (internalInfoBuilder.length() > 0) {
                    internalInfoBuilder.append(delimiter);
                }
                internalInfoBuilder.append(memberInfo.getDeptName());
            }

            mTvIntenalMemberInfo.setText(internalInfoBuilder.toString());
            mTvCompany.setText(memberInfo.getCompanyName());

            // The phone icon and both of its texts turn on only when a work number exists. The
            // mobile row below follows the same rule.
            if (TextUtils.isEmpty(memberInfo.getWorkTelNum())) {
            } else {
                mIvPhone.setEnabled(true);

                mTvCompanyPhone.setVisibility(View.VISIBLE);
                mTvCompanyPhoneTitle.setVisibility(View.VISIBLE);
                mTvCompanyPhone.setText(memberInfo.getWorkTelNum());
            }

            if (TextUtils.isEmpty(memberInfo.getMobileNum())) {
            } else {
                mIvMobile.setEnabled(true);

                mTvMobile.setVisibility(View.VISIBLE);
                mTvMobileTitle.setVisibility(View.VISIBLE);

                mTvMobile.setText(memberInfo.getMobileNum());
            }

            // Only typeA members get this drawable. The index shifts the 1-based initial up by 64,
            // so 1 gives 65 and 3 gives 67.
            if (TextUtils.equals(typeA, memberInfo.getUserType())) {
                // Image from the profile initial.
                mProfileView.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, memberInfo.getProfileInitial() - 1 + 65));
            }

            // The listener only logs whether the image load succeeded.
            mProfileView.setOnImageLoadCompleteListener(new CachedImageView.ImageLoadCompleteListener() {
                @Override
                public void onImageLoadComplete(CachedImageView cachedImageView, boolean success) {
                    Logger.d(ImageLogStrings.loadCompletePrefix() + success);
                }
            });

            // Requests the remote image at the profile_size dimension for both width and height.
            mProfileView.setImageUrl2(memberInfo.getProfileUrl(),
                    AppContext2.context.getResources().getDimensionPixelSize(R.dimen.profile_size),
                    AppContext2.context.getResources().getDimensionPixelSize(R.dimen.profile_size),
                    R.drawable.tmp_lockscreen_profile_mask, // placeholder drawable
                    true);
            // The lookup runs only when the member's zone id is set and differs from the signed-in
            // user's zone id. While the time row is shown, the detail line is made invisible.
            if (!TextUtils.isEmpty(memberInfo.getTimeZoneId())
                    && !TextUtils.equals(memberInfo.getTimeZoneId(), ((SignInHolder) AppContext2.signInHolder).signInInfo.getZoneId())) {
                mTvTimeZone.setVisibility(View.VISIBLE);
                mDetailLineView.setVisibility(View.INVISIBLE);
                // The filter drops results whose isManaged() is false, so the subscriber below
                // runs only for managed zones.
                subscriptions.add(((ApiService) AppContext2.desktopMode).getTimeZone(String.valueOf(memberInfo.getTimeZoneId()))
                        .filter(new Func1<TimeZoneInfo, Boolean>() {@Override public Boolean call(TimeZoneInfo timeZoneInfo) {return timeZoneInfo.isManaged();}}).subscribe(new Action1<TimeZoneInfo>() {
                            @Override
                            public void call(TimeZoneInfo timeZone) {
                                // The time row is hidden again and the line restored in three
                                // cases: no zone came back, the signed-in user has no zone, or the
                                // two zones are equal for the current date. Otherwise the member's
                                // local time is formatted from the current Calendar.
                                if ((timeZone == null) || (((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone() == null) || timeZone.equals(((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone(), new Date())) {
                                    mTvTimeZone.setVisibility(View.GONE);
                                    mDetailLineView.setVisibility(View.VISIBLE);
                                } else {
                                    String dateTimeString = DateTimeUtils.formatLocalized(Calendar.getInstance(), timeZone);
                                    mTvTimeZone.setText(dateTimeString);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A failed lookup is logged and the row hidden, so the card looks
                                // as if no time zone existed.
                                Logger.e(String.valueOf(throwable));
                                mTvTimeZone.setVisibility(View.GONE);
                                mDetailLineView.setVisibility(View.VISIBLE);
                            }
                        }));
            } else {
                // Same hidden state as a failed lookup.
                mTvTimeZone.setVisibility(View.GONE);
                mDetailLineView.setVisibility(View.VISIBLE);
            }
        }

        // The title is cleared, and the back icon pops the back stack like the home menu item.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.actionbar_ic_back_on);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

    }

    // The number of the icon tapped last; its binding sets it just before makePhoneCall().
    public String phoneNumber;

    // Opens the dialer with phoneNumber filled in; ACTION_DIAL places no call itself.
    public void makePhoneCall() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // For example, "0123" becomes the URI tel:0123.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        }
    }
}

/*
 * Shows one meeting member's profile: their name, department, company, contact rows, avatar and,
 * when it differs, a time zone label. onCreate reads the member's email from the arguments and, if
 * the two members' zone ids differ, starts two time zone requests. onCreateView binds the views,
 * builds the avatar and calls bindProfile. The time zone row is then set from whatever the
 * requests have stored so far. The request result writes the shared time zone fields and updates
 * the row again if the views are bound. onDestroyView unbinds the views and cancels the pending
 * requests.
 */
package com.lansabex.meeting.inmeeting.view;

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

import com.lansabex.meeting.R;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$dProtocolStringList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ApiService;
import unnamed.AppContext2;
import unnamed.BaseFragment2;
import unnamed.DateTimeUtils;
import unnamed.ProfileImageLoadListener;
import unnamed.ImageStyle;
import unnamed.Logger;
import unnamed.ViewHelpers;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import rx.Observable;
import rx.Subscriber;
import unnamed.TimeZoneLoader;
import unnamed.l2$dObjectMapper;
import rx.subscriptions.CompositeSubscription;
import unnamed.AppContext;

public class ChatProfileFragment extends BaseFragment2 {

	@BindView(R.id.tv_eng_name) public TextView mTvEngName;
	@BindView(R.id.tv_intenal_info) public TextView mTvIntenalMemberInfo;
	@BindView(R.id.tv_company) public TextView mTvCompany;
	
	@BindView(R.id.tv_timezone) public TextView mTvTimeZone;
	@BindView(R.id.tv_email) public TextView mTvEmail;
	@BindView(R.id.tv_company_phone) public TextView mTvCompanyPhone;
	@BindView(R.id.tv_mobile_phone) public TextView mTvMobile;
	
    @BindView(R.id.iv_email) public ImageView mIvEmail;
    @BindView(R.id.iv_phone) public ImageView mIvPhone;
    @BindView(R.id.iv_mobile) public ImageView mIvMobile;
    
    @BindView(R.id.iv_profile_img_detail) public CachedImageView mProfileView;
    
    @BindView(R.id.rl_fragment_area) public RelativeLayout mRlFragmentArea;
	@BindView(R.id.rl_image_area) public RelativeLayout mRlImageArea;
	@BindView(R.id.rl_detail_area) public RelativeLayout mRlDetailArea;
	@BindView(R.id.v_line_timezone) public View mDetailLineView;

	@BindView(R.id.ti_detail_mind_title) public TextView detailTitle;
	@BindView(R.id.ti_email_title) public TextView emailTitle;
	@BindView(R.id.ti_phone_title) public TextView phoneTitle;
	@BindView(R.id.ti_mobile_title) public TextView mobileTitle;
    
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    
	public Unbinder unbinder;
    public CompositeSubscription disposables;
	/**
	 * Member email read from the arguments; it is the key for every getMember lookup here.
	 */
	public String userEmail;
	/**
	 * Filled only by the zipped time zone requests; stays null until they finish, or for good if
	 * no request is made.
	 */
	public TimeZoneInfo profileTimeZone = null;
	public TimeZoneInfo localTimeZone = null;
	public String profileId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		disposables = new CompositeSubscription();
		
		// With no arguments userEmail stays null, no request starts, and onCreateView stops early
		// at its empty-email check.
		if(getArguments() == null) return;
		
		userEmail = getArguments().getString(NonMemberLoginFragment$dProtocolStringList.aCall(), "");
		MemberInfo localSession = AppContext2.getConferenceManager().getMyInfo();
		MemberInfo profileSession = AppContext2.getConferenceManager().getMember(userEmail);
		
		// time zones are only fetched when both users have different ones
		if(profileSession != null && !TextUtils.equals(localSession.getZoneId(), profileSession.getZoneId())) {
			// Two requests go into the list: the local member's zone first, then the profile
			// member's zone.
			List tzRequestList = new ArrayList();
			tzRequestList.add(((ApiService) AppContext2.desktopMode).getTimeZone(AppContext2.getConferenceManager().getMyInfo().getZoneId()));
			tzRequestList.add(((ApiService) AppContext2.desktopMode).getTimeZone(AppContext2.getConferenceManager().getMember(userEmail).getZoneId()));
			// zip emits only after both requests have produced a value, combining them through
			// TimeZoneLoader. onError is empty, so a failed request changes nothing and the time
			// zone fields stay null.
			disposables.add(Observable.zip(tzRequestList, new TimeZoneLoader(this))
					.subscribe(new Subscriber<Object>() {
						@Override
						public void onCompleted() {}
						@Override
						public void onError(Throwable e) {}
						@Override
						public void onNext(Object result) {
							List<TimeZoneInfo> tzList = (List<TimeZoneInfo>)result;
							if(tzList.size() > 0) {
								profileTimeZone = tzList.get(0);
								localTimeZone = tzList.get(1);
							}
							
							// The current Date is passed so the two zones are compared as of now.
							if(localTimeZone.equals(profileTimeZone, new Date()))  {
								// The result can arrive before onCreateView has bound the views or
								// after unbinder cleared them. In that case nothing is shown here,
								// and onCreateView reads the stored fields itself.
								if(mTvTimeZone != null && mDetailLineView != null){
									mTvTimeZone.setVisibility(View.GONE);
									mDetailLineView.setVisibility(View.VISIBLE);
								}
							} else {
								if (mTvTimeZone != null) {
									mTvTimeZone.setText(DateTimeUtils.getGmtLabel(localTimeZone));
									mTvTimeZone.setVisibility(View.VISIBLE);
								}
							}
						}
					}));
		}
	}
	
	public void onEventCode(int code) {}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		Logger.d(NonMemberLoginFragment$dProtocolStringList.bWriteReplace());
		// Both paging actions are hidden; back navigation here goes through the toolbar icon
		// instead.
		menu.findItem(R.id.ma_move_prev_page).setVisible(false);
		menu.findItem(R.id.ma_close_page).setVisible(false);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Not attached to the container here; the fragment manager adds the returned root itself.
		final View rootView = inflater.inflate(R.layout.ad_chat_profile, container, false);
		// Fills every @BindView field from rootView; the Unbinder is kept so onDestroyView can
		// release them.
		unbinder = ButterKnife.bind(this, rootView);

		// toolbar
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.btn_paging_back_dim_46);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow delegates to the activity's back handling, while the home menu
                // item pops the back stack directly.
                getActivity().onBackPressed();
            }
        });
		mRlFragmentArea.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// updateViewLayout below triggers another layout pass, so identical bounds return
				// early and the detail area is only repositioned when the fragment area's size or
				// position actually changes.
				if (left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom) return;
				int orientation = getResources().getConfiguration().orientation;
				int fragmentAreaWidth = mRlFragmentArea.getRight() - mRlFragmentArea.getLeft();
				RelativeLayout.LayoutParams params;
				// In portrait the detail area spans the full width below the image area. Any other
				// orientation gives it half the fragment area's width, placed right of the image.
				// Example: a 1200 px wide area in landscape gives a 600 px detail area.
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					// portrait: details below the image
					params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.BELOW, mToolbar.getId());
					params = ViewHelpers.updateLayoutParams(mRlFragmentArea, mRlImageArea, params,
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.BELOW, mRlImageArea.getId());
				} else {
					// otherwise: image and details side by side
					params = new RelativeLayout.LayoutParams(fragmentAreaWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.CENTER_VERTICAL);
					// The params returned by ViewHelpers.updateLayoutParams replace the local
					// ones, so the rules added after this line go onto the returned object.
					params = ViewHelpers.updateLayoutParams(mRlFragmentArea, mRlImageArea, params,
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.BELOW, mToolbar.getId());
					params.addRule(RelativeLayout.RIGHT_OF, mRlImageArea.getId());
				}
				// Only the detail area gets new params; the image area's changes are left to the
				// helper call above.
				mRlFragmentArea.updateViewLayout(mRlDetailArea, params);
			}
		});
		
		// Both early returns skip the avatar, bindProfile and the time zone logic, leaving the
		// views as the layout inflates them.
		if(TextUtils.isEmpty(userEmail)) {
			Logger.e(NonMemberLoginFragment$dProtocolStringList.onCompletedOnTokenRefresh());
			return rootView;
		}
		
		MemberInfo profileSession = AppContext2.getConferenceManager().getMember(userEmail);
		if(profileSession == null) {
			Logger.e(NonMemberLoginFragment$dProtocolStringList.fatalErrorOnDetachedFromWindow());
			return rootView;
		}

		// For a visitor (not a member), only the fixed visitor image is shown and no remote load is started.
		if(!profileSession.isWyzUser()){
			mProfileView.setImageResource(R.drawable.visit_2x);
		} else {
			// The profile initial is mapped to a letter with 1 as 'A', e.g. 3 gives 'C'. That letter picks the
			// default avatar shown until any remote image loads.
			mProfileView.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, profileSession.getProfileInitial() - 1 + 'A'));
			
			if(!TextUtils.isEmpty(profileSession.getProfileImgURL())){
				// The same dimension resource is passed for both size arguments. The listener is
				// set after the load call is made.
				mProfileView.setImageUrl2(profileSession.getProfileImgURL(), getContext().getResources().getDimensionPixelSize(R.dimen.meeting_image_choice_width),
						getContext().getResources().getDimensionPixelSize(R.dimen.meeting_image_choice_width), R.drawable.tmp_lockscreen_profile_mask, true);
				mProfileView.setOnImageLoadCompleteListener(new ProfileImageLoadListener(this));
			}
		}

		// Text rows are filled after the avatar, whether the remote image has loaded or not.
		bindProfile(profileSession);
		
		// The time zones are only set if the request in onCreate finished before the view was
		// created. They stay null when both members share the same time zone, because no request was
		// made. In either case the time zone row is hidden and the line is shown. A later onNext
		// updates the row.
		if(localTimeZone == null || profileTimeZone == null) {
			Logger.d(NonMemberLoginFragment$dProtocolStringList.okC());
			mTvTimeZone.setVisibility(View.GONE);
			mDetailLineView.setVisibility(View.VISIBLE);
		} else if(localTimeZone.equals(profileTimeZone, new Date())) {
			mTvTimeZone.setVisibility(View.GONE);
			mDetailLineView.setVisibility(View.VISIBLE);
		} else {
			mTvTimeZone.setText(DateTimeUtils.getGmtLabel(localTimeZone));
			mTvTimeZone.setVisibility(View.VISIBLE);
		}
		return rootView;
	}

	@Override
	public void onLanguageChanged3() {
		// Looked up again instead of cached, so a member who has left gets no rebind. The titles
		// below are still reset.
		MemberInfo profileSession = AppContext2.getConferenceManager().getMember(userEmail);
		if(profileSession != null) bindProfile(profileSession);
		
		// setText with a resource id resolves the string again from the current resources, which
		// is what picks up the new language. bindProfile only changes the visibility of these
		// titles.
		detailTitle.setText(R.string.ti_detail_mind_title);
		emailTitle.setText(R.string.ti_email_title);
		phoneTitle.setText(R.string.ti_phone_title);
		mobileTitle.setText(R.string.ti_mobile_title);
	}
	
	@Override
	public void onDestroyView() {
		// Unbinding nulls the view fields, which the request callback checks. Unsubscribing then
		// stops any later result from arriving.
		if(unbinder != null) unbinder.unbind();
		if(disposables != null) disposables.unsubscribe();
		super.onDestroyView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
		    // Handles the home menu item by popping this fragment off the back stack.
		    getFragmentManager().popBackStack();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public final void openProfileUrl() {
		// The URL is a fixed prefix followed by profileId. Uri.parse does no encoding, so
		// profileId is appended exactly as stored.
		StringBuilder profileUrlBuilder = ViewHelpers.newStringBuilder(NonMemberLoginFragment$dProtocolStringList.transientErrorCap());
		
				
		profileUrlBuilder.append(profileId);
		String profileUrl = profileUrlBuilder.toString();
		Uri profileUri = Uri.parse(profileUrl);
		// The intent action comes from the same constants class; the system picks the activity
		// that handles that action and URI.
		Intent profileIntent = new Intent(NonMemberLoginFragment$dProtocolStringList.getNextRequestWaitMillisU(), profileUri);
		startActivity(profileIntent);
	}
	
	public final void bindProfile(MemberInfo session) {
		// Joins the two name parts with the shared separator string. Example: "Kim" and "Min" give
		// "Kim", separator, "Min". If only the second part is non-empty, it appears alone without
		// a separator. Equal parts are shown once.
		StringBuffer engNameString = new StringBuffer();
		String firstName = session.getUserKorName();
		String lastName = session.getUserEngName();
		
		if(!TextUtils.equals(firstName, lastName)) {
			if (!TextUtils.isEmpty(firstName)) engNameString.append(firstName);
			if (!TextUtils.isEmpty(lastName)) {
				if (engNameString.length() > 0) engNameString.append(l2$dObjectMapper.mergeUnknownFieldsGetVmrConferenceCount());
				engNameString.append(lastName);
			}
		} else {
			engNameString.append(firstName);
		}
		mTvEngName.setText(engNameString.toString());

		// For a visitor, the member info and company rows are always hidden.
		if(!session.isWyzUser()) {
			mTvIntenalMemberInfo.setVisibility(View.GONE);
			mTvCompany.setVisibility(View.GONE);
		} else {
			// Each value is one of a pair chosen by AppContext.getDataByLanguage, so a language
			// change followed by a rebind can switch them.
			String division = AppContext.getDataByLanguage(session.getKorDept(), session.getEngDept());
			String duty = AppContext.getDataByLanguage(session.getKorClass(), session.getEngClass());
			StringBuffer divisionJobTitleString = new StringBuffer();
			if (!TextUtils.isEmpty(division)) divisionJobTitleString.append(division);
			if (!TextUtils.isEmpty(duty)) {
				if (divisionJobTitleString.length() > 0) divisionJobTitleString.append(l2$dObjectMapper.mergeUnknownFieldsGetVmrConferenceCount());
				divisionJobTitleString.append(duty);
			}
			// Example: division "Sales" with an empty duty gives just "Sales" and the row stays
			// visible. If both are empty, the row is hidden.
			if (divisionJobTitleString.length() > 0) {
				mTvIntenalMemberInfo.setText(divisionJobTitleString.toString());
				mTvIntenalMemberInfo.setVisibility(View.VISIBLE);
			} else {
				mTvIntenalMemberInfo.setVisibility(View.GONE);
			}
			
			String companyName = session.getCompanyName();
			if(!TextUtils.isEmpty(companyName)) {
				mTvCompany.setVisibility(View.VISIBLE);
				mTvCompany.setText(companyName);
			} else {
				mTvCompany.setVisibility(View.GONE);
			}
		}
		
		// Each contact row below follows one rule: a non-empty value shows the title and text and
		// enables the icon with isEnable, which is always true. An empty value disables the icon
		// and hides the title and text.
		boolean isEnable = true;

		// email
		if(!TextUtils.isEmpty(session.getDisplayUserId())) {
			emailTitle.setVisibility(View.VISIBLE);
			mTvEmail.setVisibility(View.VISIBLE);
			mTvEmail.setText(session.getDisplayUserId());
			mIvEmail.setEnabled(isEnable);
		} else {
			mIvEmail.setEnabled(false);
			emailTitle.setVisibility(View.GONE);
			mTvEmail.setVisibility(View.GONE);
		}	

		// company phone
		if(!TextUtils.isEmpty(session.getTelephone())) {
			phoneTitle.setVisibility(View.VISIBLE);
			mTvCompanyPhone.setVisibility(View.VISIBLE);
			mTvCompanyPhone.setText(session.getTelephone());
			mIvPhone.setEnabled(isEnable);
		} else {
			mIvPhone.setEnabled(false);
			phoneTitle.setVisibility(View.GONE);
			mTvCompanyPhone.setVisibility(View.GONE);
		}	

		// mobile
		if(!TextUtils.isEmpty(session.getMobile())) {
			mobileTitle.setVisibility(View.VISIBLE);
			mTvMobile.setVisibility(View.VISIBLE);
			mTvMobile.setText(session.getMobile());
			mIvMobile.setEnabled(isEnable);
		} else {
			mIvMobile.setEnabled(false);
			mobileTitle.setVisibility(View.GONE);
			mTvMobile.setVisibility(View.GONE);
		}	
	}

	// The number of the icon tapped last; its binding sets it just before clickCall().
	public String phoneNumber;

	// Opens the dialer with phoneNumber filled in; ACTION_DIAL places no call itself.
	public void clickCall() {
		// A null or empty number does nothing, so an icon tapped before phoneNumber is set opens
		// no dialer.
		if (!TextUtils.isEmpty(phoneNumber)) {
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
		}
	}
}

/*
 * Binds a MemberProfileFragment's profile views and makes its email, phone and mobile icons act on
 * click. Each view is looked up by id in the source view through ViewFinder and assigned to a
 * fragment field. The email icon starts an activity with the shown address as its only recipient.
 * The two phone icons copy the matching number into the fragment's phoneNumber field and call
 * makePhoneCall. unbind nulls the fragment fields and removes the three click listeners through
 * the icon views this binding keeps.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.gms.common.api.BooleanResultAutoAnnotation;
import com.google.android.gms.common.api.internal.BackgroundDetector$BackgroundStateChangeListeneres;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.R;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$dProtocolStringList;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$fqn;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.ViewFinder;
import unnamed.l2$dObjectMapper;

public class MemberProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; once it is null, unbind throws on any further call.
   */
  public MemberProfileFragment fragment;

  /**
   * The email icon is kept so unbind can detach its click listener.
   */
  public View view2131296690;

  /**
   * The company phone icon is kept so unbind can detach its click listener.
   */
  public View view2131296693;

  /**
   * The mobile icon is kept so unbind can detach its click listener.
   */
  public View view2131296692;

  public MemberProfileFragment_ViewBinding(final MemberProfileFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.mProfileView = ViewFinder.findRequiredViewAsType(source, R.id.image_profile, NonMemberLoginFragment$dProtocolStringList._access$602GetTopAndBottomOffset(), CachedImageView.class);
    fragment.mToolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, NonMemberLoginFragment$dProtocolStringList._access$700Create(), Toolbar.class);
    fragment.mTvEngName = ViewFinder.findRequiredViewAsType(source, R.id.english_name, BooleanResultAutoAnnotation._access$702BuildPartial(), TextView.class);
    fragment.mTvIntenalMemberInfo = ViewFinder.findRequiredViewAsType(source, R.id.text_intenral_member_info, BooleanResultAutoAnnotation._access$800HashCode(), TextView.class);
    fragment.mTvCompany = ViewFinder.findRequiredViewAsType(source, R.id.text_company, BooleanResultAutoAnnotation._access$802GetMenuInflater(), TextView.class);
    fragment.mTvTimeZone = ViewFinder.findRequiredViewAsType(source, R.id.text_time_zone, BooleanResultAutoAnnotation._access$900Add(), TextView.class);
    fragment.mTvEmail = ViewFinder.findRequiredViewAsType(source, R.id.text_email, BooleanResultAutoAnnotation._access$902V(), TextView.class);
    fragment.mTvCompanyPhoneTitle = ViewFinder.findRequiredViewAsType(source, R.id.text_company_phone, BackgroundDetector$BackgroundStateChangeListeneres._addMethodMixInsE(), TextView.class);
    fragment.mTvCompanyPhone = ViewFinder.findRequiredViewAsType(source, R.id.text_company_num, BooleanResultAutoAnnotation.getDefaultInstanceOnAnimationRepeat(), TextView.class);
    fragment.mTvMobileTitle = ViewFinder.findRequiredViewAsType(source, R.id.text_mobile, BackgroundDetector$BackgroundStateChangeListeneres._addMixOversAnimateOffsetTo(), TextView.class);
    fragment.mTvMobile = ViewFinder.findRequiredViewAsType(source, R.id.text_mobile_num, BooleanResultAutoAnnotation.getIdentityArraySetRippleColor(), TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_email, BooleanResultAutoAnnotation.newBuilderZacm());
    fragment.mIvEmail = ViewFinder.castView(view, R.id.iv_email, BooleanResultAutoAnnotation.newBuilderSize(), ImageView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The intent's action, MIME type and extra key all come from helper calls, and the
        // recipient array holds one address: the email text as displayed at click time.
        Intent intent = new Intent(R$styleMaskUtil.writeComputeRawVarint32Size());
        String[] addresses = new String[1];
        addresses[0] = fragment.mTvEmail.getText().toString();
        intent.setType(NonMemberLoginFragment$fqn.deserializeWithTypeParsePartialFrom());
        intent.putExtra(NonMemberLoginFragment$fqn.nativeGetFinalizerPtrGetMethodBuilderList(), addresses);
        // The activity is started through the fragment, so it uses the fragment's host context.
        fragment.startActivity(intent);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_phone, BooleanResultAutoAnnotation.equalsSetPath());
    fragment.mIvPhone = ViewFinder.castView(view, R.id.iv_phone, BooleanResultAutoAnnotation.getFixed32ListOnClick(), ImageView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // makePhoneCall takes no argument, so the number is handed over through the fragment's
        // phoneNumber field, which must be set before the call.
        fragment.phoneNumber = fragment.mTvCompanyPhone.getText().toString();
        fragment.makePhoneCall();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_mobile, BooleanResultAutoAnnotation.getFixed64ListDeserializeWithType());
    fragment.mIvMobile = ViewFinder.castView(view, R.id.iv_mobile, BooleanResultAutoAnnotation.getGroupListValue(), ImageView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The mobile icon writes the same phoneNumber field, so its value is the number of
        // whichever icon was clicked last.
        fragment.phoneNumber = fragment.mTvMobile.getText().toString();
        fragment.makePhoneCall();
      }
    });
    // The detail divider is bound as a plain View with no cast.
    fragment.mDetailLineView = ViewFinder.findRequiredView(source, R.id.line_detail_area, BooleanResultAutoAnnotation.getLengthDelimitedListA());
    fragment.mRlFragmentArea = ViewFinder.findRequiredViewAsType(source, R.id.rl_fragment_area, BooleanResultAutoAnnotation.writeAsMessageSetExtensionToY(), RelativeLayout.class);
    fragment.mRlImageArea = ViewFinder.findRequiredViewAsType(source, R.id.rl_image_area, BooleanResultAutoAnnotation.writeToOnCreate(), RelativeLayout.class);
    fragment.mRlDetailArea = ViewFinder.findRequiredViewAsType(source, R.id.detail_area, BooleanResultAutoAnnotation.getTaskA(), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberProfileFragment temp = fragment;
    // A second unbind finds fragment null and throws IllegalStateException.
    if (temp == null) throw new IllegalStateException(l2$dObjectMapper.disposeWriteNumber());

    // The field is cleared first, while temp holds the reference until every view field on the
    // fragment is nulled.
    fragment = null;
    temp.mProfileView = null;
    temp.mToolbar = null;
    temp.mTvEngName = null;
    temp.mTvIntenalMemberInfo = null;
    temp.mTvCompany = null;
    temp.mTvTimeZone = null;
    temp.mTvEmail = null;
    temp.mTvCompanyPhoneTitle = null;
    temp.mTvCompanyPhone = null;
    temp.mTvMobileTitle = null;
    temp.mTvMobile = null;
    temp.mIvPhone = null;
    temp.mIvMobile = null;
    temp.mDetailLineView = null;
    temp.mRlFragmentArea = null;
    temp.mRlImageArea = null;
    temp.mRlDetailArea = null;
    // Click listeners are detached through the icon views kept on this binding, then those
    // references are dropped.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}

/*
 * Wires the views of a chat profile screen into fields on its ChatProfileFragment, and attaches
 * click handlers to the e-mail, phone and mobile icons. The constructor looks up each view under
 * the source root by its layout id and writes it straight into the fragment. It keeps the three
 * clickable icon views in its own fields. Each handler reads the text that its TextView shows at
 * the moment of the click. unbind clears the fragment's fields and removes the listeners, and it
 * can run only once.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.gms.common.api.BooleanResultAutoAnnotation;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.R;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$StringTable;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$ViewIds;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.ErrorMessages;
import unnamed.ViewFinder;

public class ChatProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks this binding as already
   * unbound.
   */
  public ChatProfileFragment target;

  /**
   * Kept so that unbind can detach this icon's click listener; ivPhoneView and ivMobileView serve
   * the same purpose for the other two icons.
   */
  public View ivEmailView;

  public View ivPhoneView;

  public View ivMobileView;

  /**
   * target is final because the anonymous listeners below read it when a click happens, long after
   * the constructor has returned.
   */
  public ChatProfileFragment_ViewBinding(final ChatProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup passes the source root, a layout id, a label string and the class that the
    // fragment field expects.
    target.mProfileView = ViewFinder.findViewAsType(source, R.id.profile_view, NonMemberLoginFragment$StringTable.profileViewLabel(), CachedImageView.class);
    target.mToolbar = ViewFinder.findViewAsType(source, R.id.toolbar, NonMemberLoginFragment$StringTable.toolbarLabel(), Toolbar.class);
    target.mTvEngName = ViewFinder.findViewAsType(source, R.id.tvEngName, BooleanResultAutoAnnotation._access$702BuildPartial(), TextView.class);
    target.mTvIntenalMemberInfo = ViewFinder.findViewAsType(source, R.id.tvIntenalMemberInfo, BooleanResultAutoAnnotation._access$800HashCode(), TextView.class);
    target.mTvCompany = ViewFinder.findViewAsType(source, R.id.tvCompany, BooleanResultAutoAnnotation._access$802GetMenuInflater(), TextView.class);
    target.mTvTimeZone = ViewFinder.findViewAsType(source, R.id.tvTimeZone, BooleanResultAutoAnnotation._access$900Add(), TextView.class);
    target.mTvEmail = ViewFinder.findViewAsType(source, R.id.tvEmail, BooleanResultAutoAnnotation._access$902V(), TextView.class);
    target.mTvCompanyPhone = ViewFinder.findViewAsType(source, R.id.tvCompanyPhone, BooleanResultAutoAnnotation.getDefaultInstanceOnAnimationRepeat(), TextView.class);
    target.mTvMobile = ViewFinder.findViewAsType(source, R.id.tvMobile, BooleanResultAutoAnnotation.getIdentityArraySetRippleColor(), TextView.class);
    // Clickable icons are first fetched as a plain View, so the same reference can be cast into
    // the fragment field, stored for unbind and given a listener.
    view = ViewFinder.findView(source, R.id.ivEmail, BooleanResultAutoAnnotation.newBuilderZacm());
    target.mIvEmail = ViewFinder.castView(view, R.id.ivEmail, BooleanResultAutoAnnotation.newBuilderSize(), ImageView.class);
    ivEmailView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a quick double tap is
    // handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands the shown e-mail address to another app.
        Intent intent = new Intent(R$styleMaskUtil.writeComputeRawVarint32Size());
        // The addresses extra is an array that carries only the address shown now; a blank text
        // view gives one empty entry.
        String[] addresses = new String[1];
        addresses[0] = target.mTvEmail.getText().toString();
        intent.setType(NonMemberLoginFragment$ViewIds.emailIntentType());
        intent.putExtra(NonMemberLoginFragment$ViewIds.emailExtraKey(), addresses);
        target.startActivity(intent);
      }
    });
    view = ViewFinder.findView(source, R.id.ivPhone, BooleanResultAutoAnnotation.equalsSetPath());
    target.mIvPhone = ViewFinder.castView(view, R.id.ivPhone, BooleanResultAutoAnnotation.getFixed32ListOnClick(), ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // phoneNumber is set before clickCall, so any read of that field inside clickCall gets
        // this click's number: the company line here and the mobile line in the handler below.
        target.phoneNumber = target.mTvCompanyPhone.getText().toString();
        target.clickCall();
      }
    });
    view = ViewFinder.findView(source, R.id.ivMobile, BooleanResultAutoAnnotation.getFixed64ListDeserializeWithType());
    target.mIvMobile = ViewFinder.castView(view, R.id.ivMobile, BooleanResultAutoAnnotation.getGroupListValue(), ImageView.class);
    ivMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneNumber = target.mTvMobile.getText().toString();
        target.clickCall();
      }
    });
    // Bound without a class argument, unlike the text views and layouts around it.
    target.mDetailLineView = ViewFinder.findView(source, R.id.detailLineView, BooleanResultAutoAnnotation.getLengthDelimitedListA());
    target.detailTitle = ViewFinder.findViewAsType(source, R.id.detailTitle, BooleanResultAutoAnnotation.getSerializedSizeClose(), TextView.class);
    target.emailTitle = ViewFinder.findViewAsType(source, R.id.emailTitle, BooleanResultAutoAnnotation.getSerializedSizeAsMessageSetExtensionOnClick(), TextView.class);
    target.phoneTitle = ViewFinder.findViewAsType(source, R.id.phoneTitle, BooleanResultAutoAnnotation.getVarintListF(), TextView.class);
    target.mobileTitle = ViewFinder.findViewAsType(source, R.id.mobileTitle, BooleanResultAutoAnnotation.hashCodeI(), TextView.class);
    target.mRlFragmentArea = ViewFinder.findViewAsType(source, R.id.rlFragmentArea, BooleanResultAutoAnnotation.writeAsMessageSetExtensionToY(), RelativeLayout.class);
    target.mRlImageArea = ViewFinder.findViewAsType(source, R.id.rlImageArea, BooleanResultAutoAnnotation.writeToOnCreate(), RelativeLayout.class);
    target.mRlDetailArea = ViewFinder.findViewAsType(source, R.id.rlDetailArea, BooleanResultAutoAnnotation.getTaskA(), RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatProfileFragment target = this.target;
    // Because target is read into a local and the field is nulled before anything is cleared, a
    // second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException(ErrorMessages.alreadyUnboundMessage());
    this.target = null;

    target.mProfileView = null;
    target.mToolbar = null;
    target.mTvEngName = null;
    target.mTvIntenalMemberInfo = null;
    target.mTvCompany = null;
    target.mTvTimeZone = null;
    target.mTvEmail = null;
    target.mTvCompanyPhone = null;
    target.mTvMobile = null;
    target.mIvEmail = null;
    target.mIvPhone = null;
    target.mIvMobile = null;
    target.mDetailLineView = null;
    target.detailTitle = null;
    target.emailTitle = null;
    target.phoneTitle = null;
    target.mobileTitle = null;
    target.mRlFragmentArea = null;
    target.mRlImageArea = null;
    target.mRlDetailArea = null;

    // Each anonymous listener captures target, so a view that still held one would keep the
    // fragment reachable after unbind.
    ivEmailView.setOnClickListener(null);
    ivEmailView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivMobileView.setOnClickListener(null);
    ivMobileView = null;
  }
}

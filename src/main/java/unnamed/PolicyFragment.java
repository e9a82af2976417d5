/*
 * Settings screen that shows one policy document chosen by the titleId argument: terms and
 * conditions, privacy policy, or privacy policy for non-members. onCreateView builds the toolbar,
 * menu list and web view, then requests the matching policy types from the server behind a
 * spinning progress image that hideProgress removes. On the privacy screen, region radio buttons
 * appear according to the signed-in company's flags, and updateWebView picks the text for the
 * selected tab. onDestroy unsubscribes the presenter's subscriptions.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.view.CommonWebView;
import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import rx.subscriptions.CompositeSubscription;

public class PolicyFragment extends BaseFragment {
   public static final String TAG = PolicyFragment.class.getSimpleName();
   /**
    * Set from the sign-in info in onCreateView. They decide whether the EU and Brazil buttons are
    * shown and whether updateWebView may load those variants.
    */
   public boolean euPolicy;
   public boolean brazilPolicy;
   public RadioButton brazilRadio;
   public RadioButton euRadio;
   public RadioButton othersRadio;
   public LinearLayout privacyLayout;
   public ImageView progressView;
   public View rootView;
   public RadioGroup termsSelector;
   public Toolbar toolbar;
   /**
    * Starts at TAB_OTHERS; updateWebView uses a region text only when this names an allowed region
    * tab.
    */
   public ConferenceMessages.RegionTab currentTab;
   public CommonWebView webView;
   public MenuAdapter adapter;
   public PolicyListPresenter presenter;
   /**
    * String resource id read from the arguments. It selects the toolbar title, the policy types
    * requested and the contents updateWebView loads.
    */
   public int titleId;

   public PolicyFragment() {
      this.euPolicy = false;
      this.brazilPolicy = false;
      this.currentTab = ConferenceMessages.RegionTab.TAB_OTHERS;
   }

   /**
    * Passes the title through the arguments bundle, which Android restores along with the fragment
    * when it is recreated.
    */
   public static PolicyFragment newInstance(int titleId) {
      PolicyFragment fragment = new PolicyFragment();
      Bundle arguments = new Bundle();
      arguments.putInt("titleId", titleId);
      fragment.setArguments(arguments);
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_policy, null);
      if(this.getArguments() != null) {
         this.titleId = this.getArguments().getInt("titleId");
      }

      this.toolbar = (Toolbar) this.rootView.findViewById(R.id.toolbar);
      this.toolbar.setTitle(this.getString(this.titleId));
      this.toolbar.setNavigationIcon(R.drawable.back);
      this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            PolicyFragment.this.getActivity().onBackPressed();
         }
      });
      this.adapter = new MenuAdapter(this);
      // The presenter gets a new subscription container here; the policy request below and
      // onDestroy both use it.
      this.presenter = new PolicyListPresenter(this, this.adapter);
      this.presenter.subscriptions = new CompositeSubscription();
      this.progressView = (ImageView) this.rootView.findViewById(R.id.iv_progress);
      this.webView = (CommonWebView) this.rootView.findViewById(R.id.wv_policy);
      this.privacyLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_privacy_policy);
      RecyclerView menuList = (RecyclerView) this.rootView.findViewById(R.id.rv_privacy_policy);
      menuList.setLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
      menuList.setAdapter(this.adapter);
      this.adapter.listener = new MenuItemClickListener(this);
      this.presenter.loadMenuItems();
      // The region selector exists only on the privacy policy screen. Other titles hide the whole
      // privacy layout (8 is View.GONE).
      if(this.titleId != R.string.st_privacy_policy) {
         this.privacyLayout.setVisibility(8);
      } else {
         this.privacyLayout.setVisibility(0);
         SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
         // Without sign-in info, both flags stay false, so only the general privacy text can be
         // chosen.
         if(signInInfo != null) {
            this.euPolicy = signInInfo.isEuPrivacyPolicyCompany();
            this.brazilPolicy = signInInfo.isBrazilPrivacyPolicyCompany();
         }

         this.termsSelector = (RadioGroup) this.rootView.findViewById(R.id.rg_terms_selector);
         this.termsSelector.setOnCheckedChangeListener(new TermsSelectorListener(this));
         this.othersRadio = (RadioButton) this.rootView.findViewById(R.id.rb_for_others);
         this.euRadio = (RadioButton) this.rootView.findViewById(R.id.rb_for_eu);
         this.brazilRadio = (RadioButton) this.rootView.findViewById(R.id.rb_for_brazil);
         // The selector shows when at least one region variant is allowed. For example, euPolicy
         // true and brazilPolicy false shows the group with the EU button and hides the Brazil
         // button.
         this.termsSelector.setVisibility(!this.euPolicy && !this.brazilPolicy ? 8 : 0);
         this.euRadio.setVisibility(this.euPolicy ? 0 : 8);
         this.brazilRadio.setVisibility(this.brazilPolicy ? 0 : 8);
      }

      this.webView.setUpWebView();
      PolicyListPresenter presenter = this.presenter;
      int titleId = this.titleId;
      if(presenter == null) {
         throw null;
      }
      // Maps the title to the server's policy type codes. The privacy screen requests the general,
      // EU and Brazil variants in one call; an unrecognised title sends an empty list.
      ArrayList<String> policyTypes = new ArrayList<>();
      if(titleId == R.string.st_terms_and_conditions) {
         policyTypes.add("TE");
      } else if(titleId == R.string.st_privacy_policy) {
         policyTypes.add("PI");
         policyTypes.add("PI_EU");
         policyTypes.add("PI_BR");
      } else if(titleId == R.string.st_privacy_policy_for_non_members) {
         policyTypes.add("PI_NM");
      }

      SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
      String companyCode = signInInfo != null ? signInInfo.getCompanyCode() : null;
      PolicyFragment fragment = presenter.view;
      // Progress is shown before the request is subscribed; hideProgress stops the animation and
      // hides the image again.
      fragment.progressView.setVisibility(0);
      fragment.progressView.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_rotate_progress_bar));
      // Adding the request's subscription to the presenter's container lets onDestroy cancel it if
      // it has not finished.
      presenter.subscriptions.add(((ApiService) AppContext2.desktopMode).getPolicyList(policyTypes, companyCode)
            .subscribe(new PolicyListSubscriber(presenter)));
      return this.rootView;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      CompositeSubscription subscriptions = this.presenter.subscriptions;
      if(subscriptions != null) {
         subscriptions.unsubscribe();
      }
   }

   @Override
   public void onLanguageChanged3() {
      // NullPointerException covers views that are not yet set, including the radio buttons, which
      // are only looked up on the privacy screen. On other screens the radio calls throw, so
      // notifyDataSetChanged is skipped there, and the failure is logged.
      try {
         this.toolbar.setTitle(this.getString(this.titleId));
         this.updateWebView();
         this.presenter.loadMenuItems();
         this.othersRadio.setText(R.string.st_member);
         this.euRadio.setText(R.string.st_eu);
         this.brazilRadio.setText(R.string.st_brazil);
         this.adapter.notifyDataSetChanged();
      } catch (NullPointerException e) {
         ViewHelpers.appendAndLog(new StringBuilder(), TAG, "onLanguageChanged() view is null");
      }
   }

   @Override
   public void onOrientationChanged3(int orientation) {
   }

   /**
    * Chooses the text for the current title. On the privacy screen, the EU or Brazil text is used
    * only when that region is allowed and its tab is selected; otherwise the general "PI" text is
    * used. For example, euPolicy true, brazilPolicy false and TAB_BRAZIL selected loads "PI".
    */
   public void updateWebView() {
      switch(this.titleId) {
         case R.string.st_privacy_policy:
            if(this.euPolicy && this.currentTab == ConferenceMessages.RegionTab.TAB_EU) {
               this.webView.loadPolicyContents(this.presenter.getPolicyContents("PI_EU"));
               break;
            }

            if(this.brazilPolicy && this.currentTab == ConferenceMessages.RegionTab.TAB_BRAZIL) {
               this.webView.loadPolicyContents(this.presenter.getPolicyContents("PI_BR"));
               break;
            }

            this.webView.loadPolicyContents(this.presenter.getPolicyContents("PI"));
            break;
         case R.string.st_privacy_policy_for_non_members:
            this.webView.loadPolicyContents(this.presenter.getPolicyContents("PI_NM"));
            break;
         case R.string.st_terms_and_conditions:
            this.webView.loadPolicyContents(this.presenter.getPolicyContents("TE"));
            break;
         default:
            break;
      }
   }

   /**
    * Also clears the activity's loading flag, which casts the host to SettingActivity.
    */
   public void hideProgress() {
      this.progressView.clearAnimation();
      this.progressView.setVisibility(8);
      ((SettingActivity)this.getActivity()).loading = false;
   }
}

/*
 * Shows privacy policies in a web view, with optional EU and Brazil tabs, two required consent
 * checkboxes and an agree button. newInstance puts the options into the arguments, and onCreate
 * copies them into openReason, companyCode and the region flags. onCreateView then builds the
 * views, hides region choices that do not apply, and calls refreshPolicies. That call asks the
 * presenter to load when presenter.policyList is null, and otherwise shows the list for the
 * selected tab. With openReason 3, agreeing sends a sign request through the presenter's
 * subscriptions and back goes to the listener. For other reasons the fragment back stack is
 * popped, and onDestroy cancels pending requests.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.meeting.outmeeting.view.CommonWebView;
import com.lansabex.meeting.outmeeting.vo.PolicyList;
import com.lansabex.sdsmeeting.R;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class PrivacyPolicyFragment2 extends BaseFragment2 implements View.OnClickListener, BackHandler {
    /**
     * Callbacks used when the page was opened with reason 3: onBack from handleBack, and onFinish
     * about 200 ms after closePage.
     */
    public interface PrivacyPolicyListener {
        void onBack();

        void onFinish();
    }

    public static final String TAG = PrivacyPolicyFragment2.class.getSimpleName();
    public TextView descriptionView;
    public CheckBox agreePpCheckBox;
    public CheckBox overseasCheckBox;
    public Button agreeButton;
    public ProgressDialog progressDialog;
    public View rootView;
    public View container;
    public CommonWebView privacyWebView;
    /**
     * Read from the arguments in onCreate. They decide which region tabs are visible and which
     * policy list refreshPolicies may show.
     */
    public boolean isEuCompany;
    public boolean isBrazilCompany;
    /**
     * Defaults to TAB_OTHERS. It is changed only by the radio group listener.
     */
    public ConferenceMessages.RegionTab selectedTab;
    public RadioGroup termsSelector;
    public RadioButton othersRadio;
    public RadioButton euRadio;
    public RadioButton brazilRadio;
    /**
     * Kept only in this field and not in the arguments, so a fragment the system re-creates has it
     * null. Every use checks for null.
     */
    public PrivacyPolicyListener policyListener;
    public Toolbar toolbar;
    public final PrivacyPolicyPresenter presenter;
    /**
     * 3 changes the flow: agreeing calls the server, and back and close do not pop the back stack.
     * Any other value, default 1, just closes the page.
     */
    public int openReason;
    public String companyCode;

    public PrivacyPolicyFragment2() {
        super();
        this.isEuCompany = false;
        this.isBrazilCompany = false;
        this.selectedTab = ConferenceMessages.RegionTab.TAB_OTHERS;
        // These defaults match the fallbacks onCreate uses when an argument is absent.
        this.openReason = 1;
        this.companyCode = "";
        this.presenter = new PrivacyPolicyPresenter(this);
    }

    public static PrivacyPolicyFragment2 newInstance(int openReason,
                                                    String companyCode,
                                                    boolean isEuPrivacyPolicyCompany,
                                                    boolean isBrazilPrivacyPolicyCompany,
                                                    PrivacyPolicyListener policyListener) {
        PrivacyPolicyFragment2 fragment = new PrivacyPolicyFragment2();
        Bundle args = new Bundle();
        args.putInt("pageOpenReason", openReason);
        args.putString("companyCode", companyCode);
        args.putBoolean("isEuPrivacyPolicyCompany", isEuPrivacyPolicyCompany);
        args.putBoolean("isBrazilPrivacyPolicyCompany", isBrazilPrivacyPolicyCompany);
        fragment.setArguments(args);
        fragment.policyListener = policyListener;
        return fragment;
    }

    /**
     * Does nothing until onCreateView has set the web view. A region list is chosen only when both
     * the company flag and the selected tab agree. For example, TAB_EU with isEuCompany false
     * shows the general policies.
     */
    public void refreshPolicies() {
        if(null != this.privacyWebView) {
            PolicyList policyList = this.presenter.policyList;
            if(null == policyList) {
                // Starts loading; the policies are not shown until they have arrived
                this.presenter.loadPolicies();
            }

            if(policyList != null){
                if(this.isEuCompany && this.selectedTab == ConferenceMessages.RegionTab.TAB_EU){
                    this.privacyWebView.loadPolicyContents(policyList.getEuPrivacyPolicies());
                }else if(this.isBrazilCompany && this.selectedTab == ConferenceMessages.RegionTab.TAB_BRAZIL){
                    this.privacyWebView.loadPolicyContents(policyList.getBrazilPrivacyPolicies());
                }else {
                    this.privacyWebView.loadPolicyContents(policyList.getPrivacyPolicies());
                }
            }
        }
    }

    public void closePage() {
        // new Handler() binds to the calling thread's looper, so onFinish runs there 200 ms later,
        // after the pop below has been requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(null != PrivacyPolicyFragment2.this.policyListener) {
                    PrivacyPolicyFragment2.this.policyListener.onFinish();
                }
            }
        }, 200);
        // With reason 3 this page stays on the stack, and only the listener is told.
        if(this.openReason != 3) {
            this.getFragmentManager().popBackStack();
        }
    }

    public void showProgress(boolean show) {
        // The dialog is created in onCreateView, so earlier calls do nothing. Dismiss is called
        // only if the dialog is showing.
        if(null == this.progressDialog) {
            return;
        }
        else if(show) {
            this.progressDialog.show();
        }
        else if(this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public boolean handleBack() {
        // Returns true in every branch, so the back press counts as handled. Reason 3 with no
        // listener falls back to popping the stack.
        if(this.openReason == 3 && null != this.policyListener) {
            this.policyListener.onBack();
        }
        else {
            this.getFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_agree: {
                // Shows progress, then requests signPolicies on the io scheduler, maps the
                // response with WebResponseMapper and delivers it on the main thread to
                // AgreementSubscriber. The subscription goes into the presenter's subscriptions so
                // that onDestroy can cancel it.
                if(this.openReason == 3) {
                    PrivacyPolicyPresenter presenter = this.presenter;
                    presenter.fragment.showProgress(true);
                    CompositeSubscription subscriptions = presenter.subscriptions;
                    SignInHolder service = (SignInHolder) AppContext2.signInHolder;
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    Observable source = ApiClient.getApiService().signPolicies();
                    WebResponseMapper mapper = new WebResponseMapper(service);
                    subscriptions.add(ViewHelpers.observeOn(source.lift(new MapFunc<>(mapper))
                            .subscribeOn(Schedulers.io()), scheduler)
                            .subscribe(new AgreementSubscriber(presenter)));
                }
                else {
                    this.closePage();
                }
                break;
            }
            case R.id.cb_agree_with_overseas_transfer:
            case R.id.cb_agree_with_pp: {
                // The agree button is enabled only when both boxes are checked. For example,
                // policy checked and overseas unchecked leaves it disabled.
                boolean isEnabled = true;
                if(!this.agreePpCheckBox.isChecked() || !this.overseasCheckBox.isChecked()) {
                    isEnabled = false;
                }
                this.agreeButton.setEnabled(isEnabled);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(this.getArguments() != null) {
            // Missing booleans default to false, so no region tab is offered.
            this.openReason = this.getArguments().getInt("pageOpenReason", 1);
            this.companyCode = this.getArguments().getString("companyCode", "");
            this.isEuCompany = this.getArguments().getBoolean("isEuPrivacyPolicyCompany");
            this.isBrazilCompany = this.getArguments().getBoolean("isBrazilPrivacyPolicyCompany");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        this.rootView = inflater.inflate(R.layout.fragment_account_agree_meeting_pp, container, false);
        this.container = container;
        this.toolbar = (Toolbar)this.rootView.findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.st_title_meeting_pp);
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPolicyFragment2.this.handleBack();
            }
        });
        this.descriptionView = (TextView)this.rootView.findViewById(R.id.tv_agree_meeting_pp_desc);
        // Two localized lines joined by a newline. The second is formatted with a fixed time-zone
        // text. onLanguageChanged3 repeats this build.
        StringBuffer desc = new StringBuffer();
        desc.append(this.getString(R.string.st_need_to_agree_pp)).append("\n");
        desc.append(this.getString(R.string.st_agree_pp_timezone_is_automatically_set, new Object[]{"GMT+09:00, Korea Time(Seoul)"}));
        this.descriptionView.setText(desc.toString());
        this.agreePpCheckBox = (CheckBox)this.rootView.findViewById(R.id.cb_agree_with_pp);
        this.agreePpCheckBox.setOnClickListener(this);
        this.overseasCheckBox = (CheckBox)this.rootView.findViewById(R.id.cb_agree_with_overseas_transfer);
        this.overseasCheckBox.setOnClickListener(this);
        this.agreeButton = (Button)this.rootView.findViewById(R.id.btn_agree);
        this.agreeButton.setOnClickListener(this);
        Logger3.logInfo(TAG+"EU : " + this.isEuCompany + " / Brazil : " + this.isBrazilCompany);
        this.termsSelector = (RadioGroup)this.rootView.findViewById(R.id.rg_terms_selector);
        this.termsSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                    // Any id other than the EU or Brazil radio, including -1 after a cleared
                    // check, selects TAB_OTHERS. Each change reloads the shown policies.
                    if(radioButtonId == R.id.rb_for_eu) {
                        PrivacyPolicyFragment2.this.selectedTab = ConferenceMessages.RegionTab.TAB_EU;
                        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), PrivacyPolicyFragment2.TAG, "EU Tab is selected.");
                    } else if(radioButtonId == R.id.rb_for_brazil) {
                        PrivacyPolicyFragment2.this.selectedTab = ConferenceMessages.RegionTab.TAB_BRAZIL;
                        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), PrivacyPolicyFragment2.TAG, "Brazil Tab is selected.");
                    } else {
                        PrivacyPolicyFragment2.this.selectedTab = ConferenceMessages.RegionTab.TAB_OTHERS;
                        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), PrivacyPolicyFragment2.TAG, "Others Tab is selected.");
                    }
                    PrivacyPolicyFragment2.this.refreshPolicies();
                }
            });
        this.othersRadio = (RadioButton)this.rootView.findViewById(R.id.rb_for_others);
        this.euRadio = (RadioButton)this.rootView.findViewById(R.id.rb_for_eu);
        this.brazilRadio = (RadioButton)this.rootView.findViewById(R.id.rb_for_brazil);
        // Created here rather than in the constructor because it needs the activity.
        this.progressDialog = new ProgressDialog(this.getActivity());
        // The selector appears if either region applies. For example, EU only shows the selector
        // and the EU radio and hides the Brazil radio.
        this.termsSelector.setVisibility(this.isEuCompany || this.isBrazilCompany ? View.VISIBLE : View.GONE);
        this.euRadio.setVisibility(this.isEuCompany ? View.VISIBLE : View.GONE);
        this.brazilRadio.setVisibility(this.isBrazilCompany ? View.VISIBLE : View.GONE);
        this.privacyWebView = (CommonWebView)this.rootView.findViewById(R.id.wv_privacy_policy);
        // The web view is set up before refreshPolicies can load content into it.
        this.privacyWebView.setUpWebView();
        refreshPolicies();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // In RxJava, unsubscribing a CompositeSubscription is final, so any request added after
        // this is unsubscribed at once.
        this.presenter.subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onLanguageChanged3() {
        this.toolbar.setTitle(R.string.st_title_meeting_pp);
        StringBuffer desc = new StringBuffer();
        desc.append(this.getString(R.string.st_need_to_agree_pp)).append("\n");
        desc.append(this.getString(R.string.st_agree_pp_timezone_is_automatically_set, new Object[]{"GMT+09:00, Korea Time(Seoul)"}));
        this.descriptionView.setText(desc.toString());
        this.agreePpCheckBox.setText(R.string.st_agree_pp_required);
        this.overseasCheckBox.setText(R.string.st_agree_to_overseas_transfer_of_personal_information_required);
        this.agreeButton.setText(R.string.st_agree);
        this.othersRadio.setText(R.string.st_member);
        this.euRadio.setText(R.string.st_eu);
        this.brazilRadio.setText(R.string.st_brazil);
        this.refreshPolicies();
    }
}

/*
 * Shows a terms page in a web view, taking the title, URL, join-user info and open reason from the
 * fragment arguments. The page is treated as EU in two cases. With reason 2, the sign-in info must
 * belong to an EU privacy-policy company and the URL must not be the join agreement. With reason
 * 1, the join-user info must carry the EU policy flag. An EU page shows a selector that switches
 * between the EU terms, loaded with a url_prefix parameter appended, and the general terms at the
 * plain URL. The toolbar back arrow hides the keyboard and then goes back.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.meeting.outmeeting.view.CommonWebView;
import com.lansabex.meeting.outmeeting.vo.CheckJoinUserInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.sdsmeeting.R;

public class TermsFragment extends BaseFragment2 {

    public static final String TAG = TermsFragment.class.getSimpleName();
    public View rootView;
    public Toolbar toolbar;
    public CommonWebView webView;
    public RadioGroup termsSelector;
    /**
     * These defaults apply only when the fragment has no arguments; otherwise they are replaced by
     * whatever the bundle holds.
     */
    public String termsTitle = "";
    public String termsUrl = "";
    public CheckJoinUserInfo joinUserInfo = null;
    /**
     * Also falls back to 1 when the arguments lack the key.
     */
    public int pageOpenReason = 1;
    public boolean isEu = false;
    public boolean euSelected = true;
    public String urlPrefix = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            termsTitle = getArguments().getString("termsTitle");
            termsUrl = getArguments().getString("termsUrl");
            CheckJoinUserInfo tmpInfo = (CheckJoinUserInfo) getArguments().getSerializable("joinUserInfo");
            // A missing join-user info keeps the null default.
            if (tmpInfo != null) {
                this.joinUserInfo = tmpInfo;
            }
            pageOpenReason = getArguments().getInt("pageOpenReason", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account_detail_terms, container, false);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(termsTitle);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard3();
                getActivity().onBackPressed();
            }
        });

        SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
        SignInInfo signInInfo = signInHolder.signInInfo;

        // For example, reason 2 with an EU-policy sign-in info and a URL outside the join
        // agreement sets isEu and takes that info's prefix. Reason 1 uses the join-user info's
        // flag and prefix instead, and any other reason gives a non-EU page.
        if ((pageOpenReason == 2) && (signInInfo != null) && signInInfo.isEuPrivacyPolicyCompany() &&
                !termsUrl.contains("/mobile/joinAgree.wyz?lang=")) {
            isEu = true;
            urlPrefix = signInInfo.getUrlPrefix();
        } else if (pageOpenReason == 1) {
            if (joinUserInfo != null && joinUserInfo.isEuPrivacyPolicyYn()) {
                isEu = true;
                urlPrefix = joinUserInfo.getUrlPrefix();
            } else {
                isEu = false;
            }
        } else {
            isEu = false;
        }
        Logger3.logInfo(TAG + "is for EU : " + isEu);

        termsSelector = (RadioGroup) rootView.findViewById(R.id.rg_terms_selector);
        // Each selection reloads the web view, and only the EU tab on an EU page appends the
        // prefix. webView is assigned further down this method, before a user selection can fire.
        termsSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                if (checkedId == R.id.rb_for_eu) {
                    euSelected = true;
                    ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "EU Tab is selected.");
                } else {
                    euSelected = false;
                    ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "Others Tab is selected.");
                }

                String targetUrl = termsUrl;
                if (isEu && euSelected) {
                    // The prefix is joined with "&", so termsUrl is expected to already carry a
                    // query string. For example, "…/terms?lang=en" with prefix "eu" loads
                    // "…/terms?lang=en&url_prefix=eu".
                    targetUrl = new StringBuffer(termsUrl).append("&url_prefix=").append(urlPrefix).toString();
                }
                webView.loadUrl(targetUrl);
            }
        });

        if (isEu) {
            euSelected = true;
            termsSelector.setVisibility(View.VISIBLE);
        } else {
            termsSelector.setVisibility(View.GONE);
        }

        webView = (CommonWebView) rootView.findViewById(R.id.wv_web);
        webView.setUpWebView();
        String targetUrl = termsUrl;
        if (isEu && euSelected) {
            targetUrl = new StringBuffer(termsUrl).append("&url_prefix=").append(urlPrefix).toString();
        }
        // Nothing is loaded at first when either the title or the URL is empty.
        if (!TextUtils.isEmpty(termsTitle) && !TextUtils.isEmpty(targetUrl)) {
            webView.loadUrl(targetUrl);
        }
        return rootView;
    }

    @Override
    public void onLanguageChanged3() {
        // Reapplies the toolbar and tab texts after a language change; the web page itself is not
        // reloaded.
        toolbar.setTitle(termsTitle);

        RadioButton button1 = (RadioButton) rootView.findViewById(R.id.rb_for_eu);
        button1.setText(R.string.st_eu);
        RadioButton button2 = (RadioButton) rootView.findViewById(R.id.rb_for_others);
        button2.setText(R.string.st_member);
    }
}

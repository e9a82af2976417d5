/*
 * Shows the bundled open-source license HTML in a web view below a toolbar with a back arrow. It
 * reuses the terms layout with its terms selector hidden. The toolbar title is set when the view
 * is built and set again on a language change, so it follows the new locale.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.meeting.outmeeting.view.CommonWebView;
import com.lansabex.sdsmeeting.R;

public class OpenSourceLicenseFragment extends BaseFragment2 {

  public View rootView;
  public Toolbar toolbar;
  public CommonWebView webView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Reuses the terms screen layout, so the view ids below must exist in it.
    rootView = inflater.inflate(R.layout.fragment_account_detail_terms, container, false);
    toolbar = rootView.findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.st_open_source_license);
    toolbar.setNavigationIcon(R.drawable.back);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The keyboard is hidden before going back, so it does not stay on screen.
        hideKeyboard3();
        getActivity().onBackPressed();
      }
    });

    // Only one document is shown here, so the selector between documents is hidden.
    rootView.findViewById(R.id.rg_terms_selector).setVisibility(View.GONE);

    webView = rootView.findViewById(R.id.wv_web);
    // Web view setup runs before loadUrl so the page loads with those settings in place.
    webView.setUpWebView();
    // Loads a page packaged in the app's assets folder, not one from the network.
    String url = "file:///android_asset/open_source_license_android.html";
    if (!TextUtils.isEmpty(url)) {
      webView.loadUrl(url);
    }
    return rootView;
  }

  @Override
  public void onLanguageChanged3() {
    // Reads the string again so the title appears in the newly chosen language.
    toolbar.setTitle(R.string.st_open_source_license);
  }
}

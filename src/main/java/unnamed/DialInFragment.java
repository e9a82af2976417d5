/*
 * Shows the dial-in guide for a conference: fixed guide lines, the conference code, a spinner of
 * countries and a list of phone numbers for the chosen country. newInstance stores the code in the
 * arguments, onCreate reads it back, and onCreateView builds the page and fills the spinner from
 * DialCountryHelper. onCreateView and every later spinner selection call refreshNumberList, which
 * rebuilds the number rows from the current selectedIndex. Each number row is tagged with its
 * country code and number, and onClick reads those tags to open the dialer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.outmeeting.vo.DialNumberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.Iterator;
import java.util.List;

public class DialInFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    public static final String TAG = DialInFragment.class.getSimpleName();
    /**
     * Null when the fragment was created without arguments; onCreateView then shows an empty code.
     */
    public String conferenceCode;
    /**
     * Kept from onCreateView so that refreshNumberList can inflate rows, so refreshNumberList must
     * not run before onCreateView.
     */
    public LayoutInflater inflater;
    public LinearLayout numberListLayout;
    public Spinner numberSpinner;
    /**
     * One position shared by the spinner's country list and DialCountryHelper.getDialNumbers, so
     * both must list countries in the same order.
     */
    public int selectedIndex;
    public View rootView;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the number views set up in refreshNumberList use this listener, and they carry both
        // tags; for example "+82" and "0212345678" give tel:+820212345678, and an empty country
        // code leaves only the number.
        Uri uri = Uri.parse("tel:" + view.getTag(R.id.ac_dial_list_code) + view.getTag(R.id.ac_dial_list_number));
        // ACTION_DIAL opens the dialer with the number filled in and lets the user place the call.
        startActivity(new Intent("android.intent.action.DIAL", uri));
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The key must match the one that newInstance writes.
            this.conferenceCode = getArguments().getString("conferenceDICode");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.inflater = layoutInflater;
        this.rootView = layoutInflater.inflate(R.layout.fragment_dial_in, (ViewGroup) null);
        TextView guideTitleView = (TextView) this.rootView.findViewById(R.id.tv_guide_1);
        TextView paidNumberView = (TextView) this.rootView.findViewById(R.id.tv_guide_1_1);
        TextView wirelineView = (TextView) this.rootView.findViewById(R.id.tv_guide_1_2);
        TextView neighborCountryView = (TextView) this.rootView.findViewById(R.id.tv_guide_1_3);
        guideTitleView.setText(ViewHelpers.newBuilderOne("\u203b ").append(getString(R.string.st_cannot_access_by_mobile_use_following_way)).toString());
        paidNumberView.setText("1) " + getString(R.string.st_access_to_paid_number));
        wirelineView.setText("2) " + getString(R.string.st_access_from_wireline));
        neighborCountryView.setText("3) " + getString(R.string.st_access_to_neighboring_country));
        TextView conferenceCodeView = (TextView) this.rootView.findViewById(R.id.tv_conference_code);
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.st_conference_code));
        sb.append(": ");
        // A null or empty code still shows the label and ": " with nothing after it.
        sb.append(!TextUtils.isEmpty(this.conferenceCode) ? this.conferenceCode : "");
        conferenceCodeView.setText(sb.toString());
        this.numberSpinner = (Spinner) this.rootView.findViewById(R.id.spinner_dial_in);
        this.numberListLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_number_list);
        // First entry is the list of countries, second the index to preselect
        List<Object> dialCountryNames = DialCountryHelper.getDialCountryNames();
        // Only a non-empty country list sets up the spinner; otherwise the spinner has no adapter
        // and the number list stays empty.
        if (dialCountryNames.size() > 0) {
            List list = (List) dialCountryNames.get(0);
            if (list != null && !list.isEmpty()) {
                ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.dial_spinner_dropdown_item, list);
                arrayAdapter.setDropDownViewResource(R.layout.dial_spinner_dropdown_view);
                this.numberSpinner.setAdapter(arrayAdapter);
                this.numberSpinner.setOnItemSelectedListener(this);
                // A negative preselect index falls back to the first country.
                this.selectedIndex = ((Integer) dialCountryNames.get(1)).intValue();
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 0;
                }
                this.numberSpinner.setSelection(this.selectedIndex);
                // The list is built here as well as in onItemSelected; the spinner may report the
                // selection again later, which runs a second rebuild.
                refreshNumberList();
            }
        }
        return this.rootView;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes both the spinner items and the dial number lists.
        this.selectedIndex = position;
        refreshNumberList();
    }

    public final void refreshNumberList() {
        // Clearing first lets repeated calls replace the rows instead of adding a second set.
        this.numberListLayout.removeAllViews();
        String countryCode = "";
        try {
            // The code is "+" followed by the text between the first and second '+' in the item;
            // "Korea +82" gives "+82", and an item with no '+' throws and is caught.
            countryCode = "+" + this.numberSpinner.getSelectedItem().toString().split("\\+")[1];
        } catch (ArrayIndexOutOfBoundsException ex) {
            // Logs the problem and continues with an empty country code, so the numbers dial
            // without a prefix.
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "Country code value error!");
        }
        List<DialNumberInfo> dialNumbers = DialCountryHelper.getDialNumbers(this.selectedIndex);
        Iterator<DialNumberInfo> iterator = dialNumbers.iterator();
        while (iterator.hasNext()) {
            DialNumberInfo info = iterator.next();
            View itemView = this.inflater.inflate(R.layout.item_ac_dial_number, (ViewGroup) null);
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(info.getName());
            TextView payTypeView = (TextView) itemView.findViewById(R.id.tv_pay_type);
            TextView addInfoView = (TextView) itemView.findViewById(R.id.tv_add_info);
            TextView dialNumberView = (TextView) itemView.findViewById(R.id.tv_dial_number);
            String payType = next(info);
            // Only toll-free numbers show their pay type
            if (!"무료".equals(payType) && !"toll-free".equalsIgnoreCase(payType)) {
                payTypeView.setText("");
            } else {
                payTypeView.setText(payType);
            }
            String addInfo = info.getAddInfo();
            // A null or empty value hides the view with GONE so that it takes no space in the row.
            if (!TextUtils.isEmpty(addInfo)) {
                addInfoView.setVisibility(View.VISIBLE);
                addInfoView.setText(addInfo);
            } else {
                addInfoView.setVisibility(View.GONE);
            }
            dialNumberView.setText(info.getDialNumber());
            // Only dialNumberView gets these tags and the click listener, so tapping anywhere else
            // in the row does nothing.
            dialNumberView.setTag(R.id.ac_dial_list_code, countryCode);
            dialNumberView.setTag(R.id.ac_dial_list_number, info.getDialNumber());
            dialNumberView.setOnClickListener(this);
            this.numberListLayout.addView(itemView);
        }
    }

    /**
     * Returns the pay type unchanged.
     */
    private static String next(DialNumberInfo info) {
        return info.getPayType();
    }

    /** A dial-in page for the given conference code, kept in the arguments that onCreate reads. */
    public static DialInFragment newInstance(String conferenceDICode) {
        DialInFragment fragment = new DialInFragment();
        Bundle args = new Bundle();
        args.putString("conferenceDICode", conferenceDICode);
        fragment.setArguments(args);
        return fragment;
    }
}

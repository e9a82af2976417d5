/*
 * Builds the dial-out screen. It inflates the layout, fills a disabled number field with the
 * user's phone digits, and preselects a country dial code from the helper's list, keeping the
 * chosen position in selectedIndex.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansabex.sdsmeeting.R;

import java.util.List;

public class DialOutFragment extends Fragment {

    public EditText dialOutEditText;

    public TextView countryCodeView;
    public TextView guideView;

    public int selectedIndex;

    public DialOutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params declared on the root element of the XML
        // are not applied.
        View rootView = inflater.inflate(R.layout.fragment_dial_out, null);

        countryCodeView = (TextView) rootView.findViewById(R.id.tv_country_code);
        guideView = (TextView) rootView.findViewById(R.id.tv_dial_out_guide);

        dialOutEditText = (EditText) rootView.findViewById(R.id.et_dial_out);
        // Disabled, so the number shown comes only from the helper and cannot be typed.
        dialOutEditText.setEnabled(false);

        // default country code: entry 0 holds the codes, entry 1 the selected index
        List<Object> countryInfos = DialCountryHelper.getAllDialCountryNames();
        // An empty outer list, or a null or empty code list, leaves the code label blank and
        // selectedIndex at its default of 0.
        if (countryInfos.size() > 0) {
            List countryDialCodes = (List) countryInfos.get(0);
            if (countryDialCodes != null && !countryDialCodes.isEmpty()) {
                // Element 1 must be a boxed int that is a valid position in the code list; e.g.
                // index 2 shows the third code.
                selectedIndex = (int) countryInfos.get(1);
                countryCodeView.setText((CharSequence) countryDialCodes.get(selectedIndex));
            }
        }

        // Runs whether or not a country code was found.
        dialOutEditText.setText(DialCountryHelper.getMyPhoneDigits());

        return rootView;
    }
}

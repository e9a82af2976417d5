/*
 * Builds a screen listing the user's public and private attributes. onAttach stores the context,
 * and onCreate builds a white vertical layout. loadAttributes then fills the rows and creates the
 * ListView inside that layout, after which onCreate attaches the adapter. onCreateView returns the
 * layout, or an empty View if it was never built.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class UserAttributesFragment extends Fragment {

    public LinearLayout rootLayout;

    public Context context;

    public ListView listView;
    public ArrayList<Pair<String, String>> attributes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure is logged and leaves the fragment with whatever parts were already built.
        try {
            context = this.getActivity();
            rootLayout = new LinearLayout(context);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootLayout.setBackgroundColor(Color.WHITE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            rootLayout.setLayoutParams(layoutParams);

            // This must run after rootLayout exists, because it adds the ListView to it. It must
            // also run before the adapter is set, because it creates listView.
            loadAttributes();

            AttributeAdapter adapter = new AttributeAdapter(context, attributes);
            // listView stays null if loadAttributes failed before creating it, and the adapter is
            // then not attached.
            if (listView != null) {
                listView.setAdapter(adapter);
                listView.setDivider(new ColorDrawable(Color.parseColor(AppConstants.COLOR_LIGHT_GRAY)));
                listView.setDividerHeight(2);
            }

            if (context instanceof WMPromotionsActivity){
                ((WMPromotionsActivity)context).v("User Attributes");
            }

        }catch (Exception ex){
            Logger2.logError(ex.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (rootLayout == null)?new View(getContext()) : rootLayout;
    }
    public final void loadAttributes(){
        try {

            Map attribs = AbUserData.getInstance().attributeStore.publicAttributes;
            Map sessionAttributes  = AbUserData.getInstance().attributeStore.privateAttributes;

            // A header row with an empty value comes before each group: Public, then its entries,
            // then Private, then its entries. Values go through String.valueOf, so a null value
            // shows as "null".
            attributes.add(new Pair<>("Public", ""));
            for(String key: (Set<String>) attribs.keySet()) {
                attributes.add(new Pair<>(key, String.valueOf(attribs.get(key))));
            }

            attributes.add(new Pair<>("Private", ""));
            for(String key: (Set<String>) sessionAttributes.keySet()) {
                attributes.add(new Pair<>(key, String.valueOf(sessionAttributes.get(key))));
            }

            listView = new ListView(context);
            if (rootLayout != null) rootLayout.addView(listView);

        }catch (Exception ex){
            Logger2.logError(ex.getLocalizedMessage());
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreate later overwrites this context with getActivity().
        this.context = context;
    }
}

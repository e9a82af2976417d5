/*
 * Shows a read-only "App Info" screen as a list of label/value rows. onCreate builds a white,
 * vertical LinearLayout. It then calls populateInfoItems, which appends rows from AbUserData, a
 * few global flags and a stored preference, creates the ListView and adds it to that layout.
 * onCreate then binds a DebugInfoAdapter to the list, and onCreateView hands back the finished
 * layout. replaceWithMainFragment swaps the fragment for a UserAttributesFragment on the back
 * stack. The toolbar title is set both on create and on every resume.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Builds its whole view in onCreate rather than onCreateView, so the list rows exist before the
 * view is requested; each row is a label/value pair shown by DebugInfoAdapter.
 */
public class AppInfoFragment extends Fragment implements DebugInfoAdapter.Host {

    public LinearLayout rootLayout;
    /**
     * Row order here is display order; the list is never cleared, so calling populateInfoItems
     * again appends a second copy of every row.
     */
    public ArrayList<Pair<String, String>> pairList = new ArrayList<>();
    /**
     * Set from onAttach, then replaced with getActivity() in onCreate, so by the time views are
     * built it holds the hosting activity.
     */
    public Context context;
    public ListView listView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception in view setup is only logged; rootLayout may then be null or half-built,
        // and onCreateView falls back to an empty View.
        try {
            context = getActivity();

            rootLayout = new LinearLayout(context);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            rootLayout.setBackgroundColor(Color.WHITE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(params);

            // Must run after rootLayout exists, because populateInfoItems adds the ListView to
            // rootLayout only when it is non-null.
            populateInfoItems();

            // The fragment passes itself as the adapter's Host, so the adapter's row actions call
            // back into this fragment.
            DebugInfoAdapter actionHost = new DebugInfoAdapter(context, pairList, this);

            // listView is still null only if populateInfoItems threw before creating it; in that
            // case no adapter is set.
            if (listView != null) {
                listView.setAdapter(actionHost);
                listView.setDivider(new ColorDrawable(Color.parseColor(AppConstants.COLOR_LIGHT_GRAY)));
                listView.setDividerHeight(2);
            }

            // The same title call is repeated in onResume, so it is set again whenever the
            // fragment comes back into view, for example after a back-stack pop.
            if (getActivity() instanceof WMPromotionsActivity) {
                ((WMPromotionsActivity) getActivity()).setToolbarTitle("App Info");
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the layout built in onCreate; an empty View keeps the fragment from failing when
        // that setup did not finish.
        return rootLayout != null ? rootLayout : new View(getContext());
    }

    /**
     * Appends rows in a fixed order. Rows that depend on a flag or a value are added only when it
     * applies. Ends by creating the ListView and attaching it to rootLayout.
     */
    public final void populateInfoItems() {
        try {
            AbUserData abbaUserData = AbUserData.getInstance();
            pairList.add(new Pair("App name", abbaUserData.appName));
            pairList.add(new Pair("App version", abbaUserData.appVersion));
            pairList.add(new Pair("SDK version", abbaUserData.sdkVersion));
            // Flag-driven rows appear only when the flag is on; when it is off, nothing is added
            // rather than a "False" row.
            if (Logger2.enabled) {
                pairList.add(new Pair("Logs Enabled", "True"));
            }
            if (EncodedPlaceholder.enabled) {
                pairList.add(new Pair("App Type Hybrid", "True"));
            }
            // The Environment row is hidden for "PRODUCTION" and shown with the raw value for
            // anything else.
            if (!AbbiApiClient.environment.equals("PRODUCTION")) {
                pairList.add(new Pair("Environment", AbbiApiClient.environment));
            }
            pairList.add(new Pair("OS version", "Android " + abbaUserData.osVersion));
            pairList.add(new Pair("Device type", abbaUserData.deviceModel));
            String networkType = abbaUserData.networkType;
            // Only the exact value "3G" is relabelled as "Cellular"; any other network type is
            // shown unchanged.
            if (networkType.equals("3G")) {
                networkType = "Cellular";
            }
            pairList.add(new Pair("Network", networkType));
            pairList.add(new Pair("Timezone", abbaUserData.timezone));

            // The user-ID row is skipped when the ID is null or empty.
            if (!TextUtils.isEmpty(abbaUserData.appUserId)) {
                pairList.add(new Pair("App User ID", abbaUserData.appUserId));
            }

            pairList.add(new Pair("WalkMe ID", abbaUserData.uid));
            pairList.add(new Pair("Session ID", abbaUserData.sessionId));

            pairList.add(new Pair("Locale", abbaUserData.locale));
            pairList.add(new Pair("Content Language", abbaUserData.language));

            // The app key row always shows the fixed value "-1".
            pairList.add(new Pair("App key", "-1"));
            pairList.add(new Pair("Number of sessions", String.valueOf(abbaUserData.sessionIndex)));
            pairList.add(new Pair("User Attributes", ""));
            // The "User Attributes" and "separator" labels are plain rows here; how they look
            // depends on DebugInfoAdapter.
            pairList.add(new Pair("separator", ""));
            // Reads a stored Boolean. A null or false value selects the "start tracking" label,
            // and only true selects the "send tracked logs" label.
            Boolean recordHosting = (Boolean) PromoStore.getInstance().readPrefObject("io.abbi.abbisdk.default", "WalkMeUser", "debug_from_pm");

            if (recordHosting != null && recordHosting == true) {
                pairList.add(new Pair("WalkMe Logs", "Send tracked logs to WalkMe Support"));
            } else {
                pairList.add(new Pair("WalkMe Logs", "Start Tracking SDK Logs"));
            }
            pairList.add(new Pair("Sync app", "Sync app version assets"));

            // The list is created after all rows exist and is added as the layout's only child.
            // onCreate sets its adapter afterwards.
            listView = new ListView(context);

            if (rootLayout != null) {

                rootLayout.addView(listView);
            }

        } catch (Exception e) {
            // An exception here stops the remaining rows and skips creating the ListView, leaving
            // only the rows added so far.
            Logger2.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getActivity() instanceof WMPromotionsActivity) {
                ((WMPromotionsActivity) getActivity()).setToolbarTitle("App Info");
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }

    /**
     * Replaces the power-mode container with a new UserAttributesFragment, using fade animations
     * for both the forward change and the back-stack pop. addToBackStack lets Back return to this
     * screen.
     */
    public void replaceWithMainFragment() {
        try {
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.animator.fade_in, android.R.animator.fade_out);
                // An empty tag is passed, so the new fragment cannot be told apart by tag.
                fragmentTransaction.replace(ResourceIds.abbi_walk_power_mode_main_activity_layout, new UserAttributesFragment(), "");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }


}

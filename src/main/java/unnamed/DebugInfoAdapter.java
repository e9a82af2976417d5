/*
 * Builds list rows for an app-info screen from (label, value) pairs: a header for the "User
 * Attributes" label, a bar for "separator", and a title-and-value row for anything else. Two
 * labels also add a right-aligned button. Its click stores a debug flag and clears or sends logs,
 * or requests a sync, through SharedStorage, SdkEvents and SdkMessages, then finishes the host
 * fragment's activity. The host is the AppInfoFragment passed in, and every getView call builds
 * its views from scratch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("ResourceType")
public class DebugInfoAdapter extends BaseAdapter {

    /**
     * Empty marker type; the constructor assigns an AppInfoFragment here, so that class must
     * implement it, and click handlers cast host back to AppInfoFragment.
     */
    public interface Host {

    }

    public Context context;
    /**
     * The caller's list is held by reference, so later changes to it show up through getCount and
     * getView.
     */
    public ArrayList<Pair<String, String>> items;
    public DebugInfoAdapter.Host host;

    public DebugInfoAdapter(Context context, ArrayList<Pair<String, String>> items, AppInfoFragment appInfoFragment) {
        this.context = context;
        this.items = items;
        this.host = appInfoFragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final Pair<String, String> item = items.get(position);
        RelativeLayout row;

        // Maps the label string to a code: 0 for header, 1 for separator, -1 for a normal row; a
        // null label throws NullPointerException here.
        int switchName = -1;
        switch (item.first) {
            case "User Attributes":
                switchName = 0;
                break;
            case "separator":
                switchName = 1;
                break;
        }
        switch (switchName) {
            case 0:
                // Header row: fixed text with 15dp padding; blocking descendant focus lets the
                // row, not the non-clickable text, take focus, and row clicks go to
                // HeaderClickListener4.
                int paddingInPixels = ViewUtils.dpToPx(15);
                row = new RelativeLayout(context);
                row.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                TextView headerTV = new TextView(context);
                headerTV.setText("User Attributes");
                headerTV.setTextColor(Color.BLACK);
                headerTV.setTextSize(16);
                headerTV.setId(ResourceIds.abbi_walk_power_mode_list_header_view);
                headerTV.setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels);
                headerTV.setFocusable(false);
                headerTV.setFocusableInTouchMode(false);
                headerTV.setClickable(false);
                ((RelativeLayout) row).addView(headerTV);
                ((RelativeLayout) row).setOnClickListener(new HeaderClickListener4(this));
                break;
            case 1:
                // Separator row: a non-clickable light bar 50 raw pixels high, not dp, spanning
                // the width.
                row = new RelativeLayout(context);
                row.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                View bDiv = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        50);
                bDiv.setLayoutParams(lp);
                bDiv.setBackgroundColor(Color.parseColor("#f6f6f6"));
                ((RelativeLayout) row).addView(bDiv);

                row.setFocusable(false);
                row.setFocusableInTouchMode(false);
                row.setClickable(false);
                break;
            default:
                // Normal row: 5dp vertical and 8dp horizontal padding around a vertical stack of a
                // title text and a value text.
                int paddingInPixels1 = ViewUtils.dpToPx(5);
                int paddingInPixels2 = ViewUtils.dpToPx(8);
                row = new RelativeLayout(context);
                row.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                row.setPadding(paddingInPixels2, paddingInPixels1, paddingInPixels2, paddingInPixels1);

                LinearLayout billingDialogRL = new LinearLayout(context);
                ViewGroup.LayoutParams layoutParams5 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                billingDialogRL.setOrientation(LinearLayout.VERTICAL);
                billingDialogRL.setPadding(paddingInPixels1, paddingInPixels1, paddingInPixels1, paddingInPixels1);
                billingDialogRL.setLayoutParams(layoutParams5);

                TextView titleTV = new TextView(context);
                titleTV.setFocusable(false);
                titleTV.setFocusableInTouchMode(false);
                titleTV.setClickable(false);
                titleTV.setId(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
                // Placeholder text, replaced further down with the pair's label.
                titleTV.setText("App Info title");
                // Accessibility focus setup may throw; the failure is only logged so the row is
                // still built.
                try{
                    ViewUtils.setAccessibilityFocus(titleTV, 0);
                } catch(Throwable t){
                    Logger2.logError(t.getMessage());
                }
                titleTV.setTextColor(Color.parseColor(AppConstants.COLOR_CHARCOAL));
                titleTV.setTextSize(20);

                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleTV.setLayoutParams(layoutParams1);
                titleTV.setTextAppearance(context, android.R.style.TextAppearance_Widget_TextView);
                billingDialogRL.addView(titleTV);

                TextView typeTV = new TextView(context);
                typeTV.setId(ResourceIds.abbi_walk_power_mode_promotion_type_row_list);
                // The top gap is half the 5dp padding with integer division, e.g. 15 px gives 7.
                typeTV.setPadding(0, paddingInPixels1 / 2, 0, 0);
                typeTV.setText("App Info value");
                typeTV.setTextColor(Color.parseColor(AppConstants.COLOR_TRANSLUCENT_CHARCOAL));
                typeTV.setTextSize(12);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                typeTV.setLayoutParams(layoutParams2);
                billingDialogRL.addView(typeTV);

                ((RelativeLayout) row).addView(billingDialogRL);

                // Looks up the title and value views just added, by their ids, and fills them with
                // the pair's label and value.
                TextView header = (TextView) row.findViewById(ResourceIds.abbi_walk_power_mode_promotion_title_row_list);
                TextView value = (TextView) row.findViewById(ResourceIds.abbi_walk_power_mode_promotion_type_row_list);

                if (header != null) {
                    header.setText(item.first);
                }

                if (value != null) {
                    value.setText(item.second);
                }

                // A second label match picks a trailing button: 0 for the logs button, 1 for the
                // sync button, -1 for none.
                int switchName2 = -1;
                switch (item.first) {
                    case "WalkMe Logs":
                        switchName2 = 0;
                        break;
                    case "Sync app":
                        switchName2 = 1;
                        break;
                }
                switch (switchName2) {
                    case 0:
                        // Guard against a second button; the row was built fresh above, so the
                        // lookup normally finds none and a button is added.
                        if (row.findViewById(ResourceIds.abbi_walk_power_mode_send_logs_button) == null) {
                            Button button = new Button(context);
                            button.setId(ResourceIds.abbi_walk_power_mode_send_logs_button);
                            button.setBackgroundColor(Color.TRANSPARENT);
                            button.setTextColor(Color.parseColor(AppConstants.COLOR_BLUE));
                            button.setText("Send Logs");
                            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // Layout direction 0 is left-to-right, and the button is pinned to the
                            // row's right edge.
                            buttonParams.setLayoutDirection(0);
                            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                            // The pair's value chooses the variant: this exact text gives the
                            // Track Logs button, which clears stored logs, and any other value
                            // keeps Send Logs; a null value throws here.
                            if (item.second.equals("Start Tracking SDK Logs")) {

                                button.setText("Track Logs");
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (host != null) {
                                            Fragment fragment = (AppInfoFragment) host;
                                            // Stores true for debug_from_pm before clearing, the
                                            // opposite of the Send Logs handler.
                                            SharedStorage.getInstance().put("io.abbi.abbisdk.default", "WalkMeUser", "debug_from_pm", Boolean.TRUE);
                                            LogBuffer logBuffer = ViewHelpers.logBuffer;
                                            // clear the stored log file and the in-memory buffer
                                            try {
                                                // Under the shared log lock, deletes the log file
                                                // and resets the buffer to an empty array of the
                                                // same capacity with count 0. Any other holder of
                                                // the lock therefore sees either the old or the
                                                // fresh state. Without an app context nothing is
                                                // cleared, yet the event is still posted and the
                                                // activity finished.
                                                LogBuffer.lock.acquire();
                                                Context appContext = ContextProvider.getInstance().getContext();
                                                if (appContext != null) {
                                                    new File(appContext.getFilesDir(), LogBuffer.fileName).delete();
                                                    logBuffer.entries = new String[logBuffer.capacity];
                                                    logBuffer.count.set(0);
                                                }
                                            } catch (Exception e) {
                                                Log.e("WalkMe", "Problem on getting log file: " + e.getMessage());
                                            } finally {
                                                LogBuffer.lock.release();
                                            }
                                            // Event 1739 is posted only after the clearing
                                            // attempt.
                                            SdkEvents.post(1739);
                                            // A fragment no longer attached returns null here, and
                                            // then no activity is finished.
                                            Activity activity = fragment.getActivity();
                                            if (activity != null) {
                                                activity.finish();
                                            }
                                        }
                                    }
                                });
                            } else {
                                button.setText("Send Logs");

                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (host != null) {
                                            Fragment fragment = (AppInfoFragment) host;
                                            // Marks debug_from_pm false, then asks the SDK message
                                            // dispatcher to send logs with no payload.
                                            SharedStorage.getInstance().put("io.abbi.abbisdk.default", "WalkMeUser", "debug_from_pm", Boolean.FALSE);
                                            SdkMessages.dispatcher.send("walkme.sdk.KEY_SEND_LOGS", null);
                                            Activity activity = fragment.getActivity();
                                            if (activity != null) {
                                                activity.finish();
                                            }
                                        }
                                    }
                                });
                            }

                            ((RelativeLayout) row).addView(button, buttonParams);
                        }
                        break;

                    case 1:
                        // Same fresh-row guard as the logs button.
                        if (row.findViewById(ResourceIds.abbi_walk_power_mode_sync_button) == null) {
                            Button button = new Button(context);
                            button.setId(ResourceIds.abbi_walk_power_mode_sync_button);
                            button.setBackgroundColor(Color.TRANSPARENT);
                            button.setTextColor(Color.parseColor(AppConstants.COLOR_BLUE));
                            button.setText("Sync");
                            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            buttonParams.setLayoutDirection(0);
                            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (host != null) {
                                        Fragment fragment = (AppInfoFragment) host;
                                        // Sync sends its message with no payload and stores no
                                        // flag.
                                        SdkMessages.dispatcher.send("walkme.sdk.KEY_SYNC_APP", null);
                                        Activity activity = fragment.getActivity();
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }
                                }
                            });

                            ((RelativeLayout) row).addView(button, buttonParams);
                        }
                        break;

                    default:
                        // Rows with any other label lose a leftover logs or sync button; with rows
                        // built fresh on each call there is normally none to remove.
                        View sendLogsButton = row.findViewById(ResourceIds.abbi_walk_power_mode_send_logs_button);
                        if (sendLogsButton != null) {
                            ((ViewGroup) sendLogsButton.getParent()).removeView(sendLogsButton);
                        }
                        View syncButton = row.findViewById(ResourceIds.abbi_walk_power_mode_sync_button);
                        if (syncButton != null) {
                            ((ViewGroup) syncButton.getParent()).removeView(syncButton);
                        }
                        break;
                }
                break;
        }

        return row;
    }

}

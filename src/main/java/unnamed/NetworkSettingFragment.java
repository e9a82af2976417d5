package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sdsmeeting.R;

/**
 * Network settings: whether the app may use the mobile network (row 0, chosen in a dialog) and the
 * Wi-Fi connection kind (row 1); SettingsPageBuilder fills the rows and their summaries.
 */
public class NetworkSettingFragment extends BaseFragment {
    public static final String TAG = NetworkSettingFragment.class.getSimpleName();

    public Toolbar toolbar;
    public MenuAdapter adapter;
    public SettingsPageBuilder pageBuilder;
    /** The choice in the open dialog: 1 uses the mobile network as well, 0 does not. */
    public int networkOption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_network_setting, null);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.st_network_setting));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        adapter = new MenuAdapter(this);
        pageBuilder = new SettingsPageBuilder(this, adapter);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_network_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.listener = new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    showNetworkDialog();
                }
            }
        };
        pageBuilder.populate();
        return rootView;
    }

    public void showNetworkDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_network_setting, null);
        final CheckedTextView wifiOnly = (CheckedTextView) dialogView.findViewById(R.id.ctv_network_option_0);
        final CheckedTextView always = (CheckedTextView) dialogView.findViewById(R.id.ctv_network_option_1);
        String[] entries = getResources().getStringArray(R.array.entries_network_setting);
        wifiOnly.setText(entries[0]);
        always.setText(entries[1]);
        networkOption = AppPreferences.getInstance().isNetworkAlways() ? 1 : 0;
        wifiOnly.setChecked(networkOption == 0);
        always.setChecked(networkOption == 1);
        wifiOnly.setOnClickListener(new CheckedOptionListener(this, wifiOnly, always));
        always.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!always.isChecked()) {
                    always.setChecked(true);
                    wifiOnly.setChecked(false);
                    networkOption = 1;
                }
            }
        });
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.st_network_usage_settings)
                .setView(dialogView)
                .setPositiveButton(R.string.st_confirm, new OwnerClickListener(this))
                .setNegativeButton(R.string.st_cancel, new DismissDialogListener2(this))
                .show();
    }

    @Override
    public void onOrientationChanged3(int orientation) {
    }

    @Override
    public void onLanguageChanged3() {
        try {
            toolbar.setTitle(getString(R.string.st_network_setting));
            pageBuilder.populate();
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            ViewHelpers.appendAndLog(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }
}

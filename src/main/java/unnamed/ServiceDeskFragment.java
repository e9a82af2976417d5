/*
 * Screen that lists service desk entries in a vertical RecyclerView under a toolbar with a back
 * arrow. onCreateView creates the adapter, passes it to a ServiceDeskItemsBuilder that fills it,
 * wires row actions to an ActionListener and then populates the items. A language change re-titles
 * the toolbar and repopulates and refreshes the list. The fragment counts as standalone unless it
 * is hosted by AccountActivity.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.sdsmeeting.R;

public class ServiceDeskFragment extends BaseFragment {

    public ServiceDeskItemsBuilder presenter;
    public static final String TAG = ServiceDeskFragment.class.getSimpleName();

    public Toolbar toolbar;
    public AlertDialog emptyView;
    public ServiceDeskAdapter adapter;
    /**
     * True by default and cleared only in onCreate; nothing in this class reads it.
     */
    public boolean standalone = true;
    /** The send-log question while it is open (ServiceDeskAdapter.handleAction). */
    public Dialog sendLogDialog;

    /** Row actions (dial, e-mail, send the log) act on this fragment. */
    public class ActionListener implements ServiceDeskAdapter.OnActionListener {
        public final ServiceDeskFragment outer = ServiceDeskFragment.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof AccountActivity) {
            standalone = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout params from the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_service_desk, null);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.st_service_desk));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Back navigation goes through the activity's back handling rather than
                    // popping this fragment directly.
                    getActivity().onBackPressed();
            }
        });
        adapter = new ServiceDeskAdapter();
        // The builder needs the adapter it fills, so the adapter is created first.
        presenter = new ServiceDeskItemsBuilder(this, adapter);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.rv_service_desk);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        adapter.listener = new ActionListener();
        presenter.populateItems();
        return view;
    }

    @Override
    public void onLanguageChanged3() {
        // Before onCreateView has run, toolbar and presenter are null; the resulting
        // NullPointerException is caught and logged instead of crashing.
        try {
            toolbar.setTitle(getString(R.string.st_service_desk));
            presenter.populateItems();
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }

    @Override
    public void onOrientationChanged3(int orientation) {
    }

}

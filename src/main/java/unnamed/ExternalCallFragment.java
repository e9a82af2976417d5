/*
 * A screen for adding external video-conference endpoints by address, showing them as a horizontal
 * list. When the view is built, each external member from MemberListHelper becomes an item, and
 * the H.323 box is chosen as the default protocol. The user picks H.323 or SIP and taps the add
 * button, which puts a new item at the front of the list and sends event 70115. The fragment
 * registers for events 70115 and 70116, so either one leads to updateViews. That refreshes the
 * title count, shows or hides the list and enables the OK menu item. The fragment registers with
 * UiEventBus in onCreateView and unregisters in onDestroyView.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.vo.ExternalConferenceInfo;
import com.lansabex.meeting.outmeeting.vo.VcSelectedItem;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Serves as the single click listener for both protocol boxes and the add button, and as the
 * UiEventBus listener for the ids in uiEventIds.
 */
public class ExternalCallFragment extends BaseFragment implements UiEventBus.UiEventListener, View.OnClickListener {
    public static final String TAG = ExternalCallFragment.class.getSimpleName();

    /**
     * Built with a reference back to this fragment; its subscriptions are cleared in
     * onDestroyView.
     */
    public final ExternalCallPresenter presenter;
    public View rootView;
    public String title;
    public View divider;
    public TextView guideText;
    public Toolbar toolbar;
    /**
     * 0 means H.323 and 1 means SIP; onClick reads it when building a new entry.
     */
    public int selectedProtocol;
    public ClearableEditText addressInput;
    public CheckedTextView h323Checkbox;
    public CheckedTextView sipCheckbox;
    public Button addButton;
    /**
     * Final, so it outlives view recreation; onCreateView clears and refills it each time.
     */
    public final ArrayList<VcSelectedItem> selectedItems = new ArrayList<VcSelectedItem>();
    public RecyclerView selectedRecyclerView;
    public SelectedItemAdapter selectedAdapter;
    public ProgressDialog loadingDialog;
    /**
     * The event ids passed to UiEventBus.register; handleUiEvent handles both in one branch.
     */
    public final UiEventBus.ActionList uiEventIds;

    public ExternalCallFragment() {
        presenter = new ExternalCallPresenter(this);
        uiEventIds = new UiEventBus.ActionList(Arrays.asList(70115, 70116));
    }

    public static void refreshState(final ExternalCallFragment fragment, final boolean muted) {
        fragment.onEmptyRefresh();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_external_conference_call, container, false);
        // Consume all touches so they don't reach the views underneath
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Without an activity, the bare view is returned before the toolbar, listeners, dialog and
        // bus registration are set up.
        if (getActivity() == null) {
            return rootView;
        }

        title = getString(R.string.st_external_conference_call);
        loadingDialog = new ProgressDialog(getActivity());
        // Registration happens before the add button is wired, so the 70115 event it sends can
        // reach this fragment.
        UiEventBus.register(this, uiEventIds);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_external_ok);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener3(this));
        // OK starts disabled; updateViews enables it once any item is not already invited.
        toolbar.getMenu().findItem(R.id.menu_conf_ok).setEnabled(false);
        divider = rootView.findViewById(R.id.v_divider);
        guideText = rootView.findViewById(R.id.tv_external_input);
        addressInput = rootView.findViewById(R.id.cet_external_input);
        addressInput.addTextChangedListener(new AddressTextWatcher(this));
        addressInput.setOnEditorActionListener(new AddressEditorActionListener(this));
        h323Checkbox = rootView.findViewById(R.id.ctv_protocol_h323);
        sipCheckbox = rootView.findViewById(R.id.ctv_protocol_sip);
        addButton = rootView.findViewById(R.id.btn_external_input);
        h323Checkbox.setOnClickListener(this);
        sipCheckbox.setOnClickListener(this);
        addButton.setOnClickListener(this);
        // Runs the H.323 branch of onClick. If the box starts unchecked, this checks it and sets
        // selectedProtocol to 0 as the default.
        h323Checkbox.callOnClick();
        // onCreateView can run again on the same instance, for example after a back-stack return.
        // Without this clear, the members would be appended a second time.
        selectedItems.clear();

        // The raw cast converts the helper's result without a check. It throws ClassCastException
        // if the result is not an ArrayList.
        final ArrayList<MemberInfo> externalMembers =
                (ArrayList<MemberInfo>) (ArrayList) MemberListHelper.getInstance().getExternalMembersFiltered(false, true);

        for (final MemberInfo member : externalMembers) {
            // Members loaded here get true as the second argument; addresses typed in onClick get
            // false.
            final VcSelectedItem selectedItem = new VcSelectedItem(member, true);
            selectedItems.add(selectedItem);
        }

        selectedRecyclerView = rootView.findViewById(R.id.rv_external_selected_view);
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectedItemAdapter(selectedItems);
        selectedRecyclerView.setAdapter(selectedAdapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Subscriptions and bus registration are dropped before the view goes away, so updateViews
        // is not called on a torn-down toolbar.
        presenter.subscriptions.clear();
        UiEventBus.unregister(this);
        super.onDestroyView();

        if (loadingDialog != null) {
            // Only the reference is dropped; onCreateView creates a new dialog next time.
            loadingDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the title count, list visibility and OK state up to date when the screen returns.
        updateViews();
        onEmptyRefresh();
    }

    @Override
    public void onLanguageChanged3() {
        // This can be called before onCreateView has assigned the views; the NullPointerException
        // is logged instead of crashing.
        try {
            updateTitle();
            guideText.setText(R.string.st_external_conference_call_guide);
            addressInput.setHint(R.string.st_input_address);
            addButton.setText(R.string.st_add);
            // Tells the adapter whether the device language is Korean, so it can show its items to
            // match.
            selectedAdapter.isKorean = Locale.getDefault().getLanguage().equalsIgnoreCase("ko");
        } catch (NullPointerException ex) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }

    }

    @Override
    public void onOrientationChanged3(int newOrientation) {

    }

    public void navigateBack() {

        // When AppContext2 is not ready, the back stack is popped without animation. Otherwise the
        // fragment is removed with a slide animation through the activity's manager.
        if(!AppContext2.isReady()) {
            getFragmentManager().popBackStack();
            return;
        }

        if (getActivity() == null) {
            return;
        }

        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        transaction.remove(this);
        transaction.commit();

    }

    public void dismissDialog() {
        Dialog dialog = this.loadingDialog;
        // Dismisses only a dialog that exists and is showing.
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void updateTitle() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(title + " " + selectedItems.size());
        // The colour span runs from the end of the title to the end of the text, so only the space
        // and the count are tinted. For example, "Call" with 3 items gives "Call 3", and the span
        // covers 4..6.
        sb.setSpan(new ForegroundColorSpan(AppContext2.context.getResources().getColor(R.color.colorAccent)), title.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        toolbar.setTitle(sb.subSequence(0, sb.length()));
    }

    public final void updateViews() {
        updateTitle();

        // An empty list hides both the list and its divider line.
        if (selectedItems.isEmpty()) {
            selectedRecyclerView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            selectedRecyclerView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

        // OK is enabled if at least one item is not already invited. If every item is already
        // invited, or the list is empty, it stays disabled.
        boolean enable = false;
        for (final VcSelectedItem item : selectedItems) {
            if (!item.isAlreadyInvited()) {
                enable = true;
                break;
            }
        }

        toolbar.getMenu().findItem(R.id.menu_conf_ok).setEnabled(enable);
    }

    public final void onEmptyRefresh() {

    }


    @Override
    public void handleUiEvent(final int eventType, final Message event) {
        final String message = ViewHelpers.concat("handleUiEvent :: ", eventType);
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, message);
        switch (eventType) {
            // Both ids refresh the whole screen through updateViews.
            case 70115:
            case 70116: {
                updateViews();
                break;
            }
        }
    }


    @Override
    public void onClick(final View view) {
        final int id = view.getId();

        switch (id) {
            case R.id.ctv_protocol_h323: {
                // Tapping an already checked box does nothing, so exactly one protocol stays
                // selected, like a radio pair.
                if (!h323Checkbox.isChecked()) {
                    h323Checkbox.setChecked(true);
                    sipCheckbox.setChecked(false);
                    selectedProtocol = 0;
                }
                break;
            }

            case R.id.ctv_protocol_sip: {
                if (!sipCheckbox.isChecked()) {
                    h323Checkbox.setChecked(false);
                    sipCheckbox.setChecked(true);
                    selectedProtocol = 1;
                }
                break;
            }

            case R.id.btn_external_input: {
                final String address = addressInput.getText().toString().trim();
                // Any value other than 0 maps to "sip".
                final String protocol = selectedProtocol == 0 ? "h323" : "sip";
                boolean isExist = false;

                if (selectedAdapter != null) {
                    for (final VcSelectedItem item : selectedItems) {
                        if (TextUtils.equals(item.getAddress(), address)) {
                            isExist = true;
                            break;
                        }
                    }

                    if (!isExist) {
                        final ExternalConferenceInfo info = new ExternalConferenceInfo();
                        info.setAddress(address);
                        info.setProtocol(protocol);
                        // The new item goes at index 0 of the adapter's list and is announced with
                        // notifyItemInserted(0). Event 70115 then triggers updateViews to refresh
                        // the count and OK state, and the list scrolls back to the front.
                        selectedAdapter.items.add(0, new VcSelectedItem(info, false));
                        selectedAdapter.notifyItemInserted(0);
                        UiEventBus.sendEvent(70115);
                        selectedRecyclerView.scrollToPosition(0);
                    }
                }
                // The input is cleared whether the address was added or found to be a duplicate.
                addressInput.setText("");
                break;
            }
        }
    }
}

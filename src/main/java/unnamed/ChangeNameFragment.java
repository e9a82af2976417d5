/*
 * Shows a screen for editing the current user's name during a meeting. onCreateView fills the
 * field with the member name looked up by the user's own id, wires the toolbar, background and
 * editor listeners, and registers the fragment on UiEventBus for event 110; onDestroyView
 * unregisters it. submitName sends the trimmed text to the conference manager. The screen closes
 * only later, when handleUiEvent receives event 110, shows a toast and calls goBack to remove the
 * fragment.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

public class ChangeNameFragment extends BaseFragment implements UiEventBus.UiEventListener {
    public static final String TAG = ChangeNameFragment.class.getSimpleName();
    public RelativeLayout backgroundView;
    /**
     * Event ids this fragment subscribes to when it registers. handleUiEvent acts only on 110, so
     * any id added here also needs a case there.
     */
    public final UiEventBus.ActionList eventHandler = new UiEventBus.ActionList(Arrays.asList(new Integer[]{110}));
    public ClearableEditText nameEditText;
    public TextView errorMsgView;
    public View rootView;
    public Toolbar toolbar;

    @Override
    public void handleUiEvent(int id, Message msg) {
        String message = ViewHelpers.concat("handleUiEvent :: ", id);
        ViewHelpers.logDebug(new StringBuilder(), TAG, message);
        // Any id other than 110 is logged above and otherwise ignored.
        switch (id) {
            case 110:
                Toast.makeText(AppContext2.context, getString(R.string.st_the_name_has_been_changed), 0).show();
                goBack();
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the window's soft-input mode for the life of this view. onDestroyView sets a
        // different value, so the two calls must stay paired.
        getActivity().getWindow().setSoftInputMode(48);
        setHasOptionsMenu(true);
        this.rootView = inflater.inflate(R.layout.fragment_change_name, container, false);
        // When detached, the bare inflated view is returned with no listeners and no bus
        // registration. toolbar and nameEditText then stay null, which setSoftInputVisible and
        // onLanguageChanged3 allow for.
        if (getActivity() == null) {
            return this.rootView;
        }
        UiEventBus.register(this, this.eventHandler);
        this.toolbar = (Toolbar) this.rootView.findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.st_change_my_name);
        this.toolbar.inflateMenu(R.menu.menu_external_ok);
        this.toolbar.setVisibility(View.VISIBLE);
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.toolbar.setNavigationOnClickListener(new ChangeNameNavigationClickListener(this));
        this.toolbar.setOnMenuItemClickListener(new ChangeNameMenuItemClickListener(this));
        // The OK action starts disabled, even when the field below is prefilled.
        this.toolbar.getMenu().findItem(R.id.menu_conf_ok).setEnabled(false);
        this.backgroundView = (RelativeLayout) this.rootView.findViewById(R.id.background_view);
        this.backgroundView.setOnClickListener(new ChangeNameBackgroundClickListener(this));
        this.errorMsgView = (TextView) this.rootView.findViewById(R.id.tv_name_error_msg);
        this.nameEditText = (ClearableEditText) this.rootView.findViewById(R.id.et_user_name);
        this.nameEditText.setOnCheckValidation(new ChangeNameValidation(this));
        // The field is prefilled only when the conference manager knows the local user; otherwise
        // it starts empty.
        if (AppContext2.getConferenceManager().getMyInfo() != null) {
            this.nameEditText.setText(AppContext2.getConferenceManager().getMemberNameById(AppContext2.getConferenceManager().getMyInfo().getUserId()));
        }
        this.nameEditText.setOnEditorActionListener(new ChangeNameEditorActionListener(this));
        this.nameEditText.requestFocus();
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        getActivity().getWindow().setSoftInputMode(16);
        // Unregistering here stops event 110 from reaching this fragment once its view is gone.
        UiEventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard on every resume, even though onCreateView requested focus for the
        // field.
        setSoftInputVisible(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger3.logDebug(TAG + "onSaveInstanceState");
        // When detached, super is skipped, so the base class saves no state.
        if (getActivity() == null) {
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLanguageChanged3() {
        // The views are null if onCreateView returned early or has not run yet; the resulting
        // NullPointerException is caught and logged instead of propagating.
        try {
            this.toolbar.setTitle(R.string.st_change_my_name);
            this.errorMsgView.setText(R.string.st_use_following_characters);
        } catch (NullPointerException e) {
            ViewHelpers.logWarnBuilder(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }

    @Override
    public void onOrientationChanged3(int orientation) {
        // Orientation is not handled here; it is forwarded as bus event 80012 with the orientation
        // as its int payload.
        UiEventBus.sendIntEvent(80012, orientation);
    }

    public void goBack() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fragmentHost = getActivity().getSupportFragmentManager();
        if (fragmentHost == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentHost.beginTransaction();
        // The animations are set before remove so that they apply to it; commit schedules the
        // removal rather than running it at once.
        transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        // This fragment is removed, with slide animations.
        transaction.remove(this);
        transaction.commit();
    }

    public void setSoftInputVisible(boolean show) {
        // No-op until onCreateView has set the field.
        if (this.nameEditText == null) {
            return;
        }
        Logger3.logDebug("showSIP : " + show);
        InputMethodManager imm = (InputMethodManager) AppContext2.context.getSystemService("input_method");
        if (show) {
            // The keyboard is shown only if the field actually takes focus.
            if (this.nameEditText.requestFocus()) {
                imm.showSoftInput(this.nameEditText, 2);
            }
        } else {
            imm.hideSoftInputFromWindow(this.nameEditText.getWindowToken(), 0);
        }
    }

    public static void submitName(ChangeNameFragment fragment) {
        // Leading and trailing spaces are dropped before sending, so "  Alex  " is sent as "Alex".
        String tmpName = fragment.nameEditText.getText().toString().trim();
        int ret = AppContext2.getConferenceManager().requestChangeName(tmpName);
        // A negative result is only logged and the screen stays open, because it closes only on
        // event 110.
        if (ret >= 0) {
            return;
        }
        ViewHelpers.logError(new StringBuilder(), TAG, "requestChangeName return!!");
    }
}

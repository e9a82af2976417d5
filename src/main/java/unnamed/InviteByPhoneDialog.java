/*
 * Shows a full-screen dialog where the user picks a dial country and types a phone number, then
 * calls the API's addAudioCall for the current room number with that number. onCreateView fills
 * the country spinner. The invite button builds and checks the number in onClick, disables the
 * inputs and starts a progress animation. It then sends the request on the io scheduler, and
 * InviteByPhoneResultHandler receives the result on the main thread. Every request subscription
 * goes into one CompositeSubscription, which is created in onCreate and unsubscribed in onDestroy.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public class InviteByPhoneDialog extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = InviteByPhoneDialog.class.getSimpleName();

    public View rootView;
    public TextView cancelButton;
    public TextView inviteButton;
    public Spinner countrySpinner;
    public EditText phoneEditText;
    public TextView errorText;
    public ImageView progressImage;

    /**
     * Collects each invite request so that onDestroy can cancel any that are still running.
     */
    public CompositeSubscription subscriptions;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // Removes the title bar so that only the inflated layout is shown.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_invite_by_phone, container, false);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        inviteButton = (TextView) rootView.findViewById(R.id.btn_invite);
        cancelButton = (TextView) rootView.findViewById(R.id.btn_cancel);
        inviteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        countrySpinner = (Spinner) rootView.findViewById(R.id.spinner_invite);
        phoneEditText = (EditText) rootView.findViewById(R.id.et_invite);
        errorText = (TextView) rootView.findViewById(R.id.tv_invite_error);
        progressImage = (ImageView)rootView.findViewById(R.id.iv_progress);

        // Element 0 of the returned list is the list of country labels, and element 1 is the index
        // to preselect. With an empty result or an empty label list the spinner gets no adapter,
        // so getSelectedItem later returns null.
        List listCountryNames = DialCountryHelper.getAllDialCountryNames();
        if (listCountryNames.size() > 0) {
            List<String> list = (List<String>) listCountryNames.get(0);
            if (list != null && !list.isEmpty()) {
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.dial_spinner_dropdown_item, list);
                spinnerAdapter.setDropDownViewResource(R.layout.dial_spinner_dropdown_view);
                countrySpinner.setAdapter(spinnerAdapter);
                // The unboxed value must be a valid position in the label list.
                int selected = (int) listCountryNames.get(1);
                countrySpinner.setSelection(selected);
            }
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to fill the screen; the null check covers a fragment that has
            // no dialog.
            dialog.getWindow()
                    .setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            // dismiss is used only while the fragment is resumed. Otherwise
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the state
            // has been saved.
            if (this.isResumed()) {
                dismiss();
            } else {
                dismissAllowingStateLoss();
            }
        } else if (view.getId() == R.id.btn_invite) {
            //==================== phone=====================//

            String phone = null;
            try {
                // Clears any earlier error and error background before the number is rebuilt.
                errorText.setText("");
                phoneEditText.setBackgroundResource(R.drawable.edittext_bg_normal);

                String temp = countrySpinner.getSelectedItem().toString();
                // Keeps the text after the first plus sign as the dial code, so a label "Country
                // +82" becomes "+82". A label with no plus sign throws
                // ArrayIndexOutOfBoundsException, and having no selection throws
                // NullPointerException; both are caught below.
                temp = "+" + temp.split("\\+")[1];
                phone = phoneEditText.getText().toString();

                if (!TextUtils.isEmpty(phone)) {
                    // Only the first leading zero is dropped before joining, so code "+82" and
                    // input "01012345678" give "+82-1012345678". An empty input stays empty so
                    // that the check below catches it.
                    if (phone.startsWith("0")) {
                        phone = phone.replaceFirst("0", "");
                    }
                    phone = temp + "-" + phone;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // On either failure the raw typed text is used, with no dial code added.
                ViewHelpers.appendPair(new StringBuilder(), TAG, "Country code index error!!");
                phone = phoneEditText.getText().toString();
            } catch (NullPointerException e) {
                ViewHelpers.appendPair(new StringBuilder(), TAG, "Country code is null!!");
                phone = phoneEditText.getText().toString();
            }
            //==================== error check =====================//

            if (TextUtils.isEmpty(phone)) {
                // An empty number, or one longer than 16 characters counting the dial code and
                // dash, shows an error and stops here. For example, "+82-" followed by 13 digits
                // is 17 characters and is rejected.
                errorText.setText(getString(R.string.st_please_enter_a_phone_number));
                phoneEditText.setBackgroundResource(R.drawable.edittext_bg_error);
                return;
            } else if (phone.length() > 16) {
                errorText.setText(getString(R.string.st_please_check_the_phone_number));
                phoneEditText.setBackgroundResource(R.drawable.edittext_bg_error);
                return;
            }

            if (!TextUtils.isEmpty(phone)) {
                int roomNumber = AppContext2.getRoomNumber();

                // All inputs, cancel included, are disabled while the request runs, so the number
                // can't be edited or sent again; no code in this class enables them again.
                countrySpinner.setEnabled(false);
                phoneEditText.setEnabled(false);
                inviteButton.setEnabled(false);
                cancelButton.setEnabled(false);

                progressImage.setVisibility(View.VISIBLE);
                progressImage.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_progress_bar));
                CompositeSubscription subscriptions = this.subscriptions;
                ConfRepository repository = (ConfRepository) AppContext2.confRepository;
                if (repository == null) {
                    // throw null raises a NullPointerException, which this method does not catch.
                    throw null;
                }
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // The request body maps telNos to a one-element list holding the formatted number.
                ArrayList<String> telNos = new ArrayList<>();
                telNos.add(phone);
                HashMap<String, Object> params = new HashMap<>();
                params.put("telNos", telNos);
                // The raw API observable is lifted through a MapFunc around InviteResultMapper,
                // then through a FlatMapFunc around an ActionFunc wrapping InviteErrorMapper; both
                // mappers receive the conference repository.
                Observable request = ApiClient.getApiService().addAudioCall(roomNumber, params);
                InviteResultMapper resultMapper = new InviteResultMapper(repository);
                Observable mapped = request.lift(new MapFunc<>(resultMapper));
                InviteErrorMapper errorMapper = new InviteErrorMapper(repository);
                // Work runs on the io scheduler and results are observed on the main thread, so
                // InviteByPhoneResultHandler, which gets this dialog and the sent number, may
                // touch views. Adding the subscription to the composite lets onDestroy cancel it.
                subscriptions.add(ViewHelpers.observeOnScheduler(mapped.lift(new FlatMapFunc<>(new ActionFunc(errorMapper))).subscribeOn(Schedulers.io()), scheduler)
                        .subscribe(new InviteByPhoneResultHandler(this, phone)));
            }
        }
    }
}

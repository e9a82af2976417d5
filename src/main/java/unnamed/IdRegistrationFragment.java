/*
 * Collects an e-mail-shaped user id on the sign-up page and sends it to the server's join-user
 * check. Each keystroke re-validates the text against a pattern and enables the next button only
 * on a match. A tap on next checks again, then subscribes the request on an I/O thread and hands
 * its results to UserIdCheckSubscriber on the main thread. The request's subscription is kept in
 * the presenter's CompositeSubscription, which onDestroy unsubscribes, and while resumed inside
 * AccountActivity the fragment is set as that activity's backHandler.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class IdRegistrationFragment extends BaseFragment2 implements BackHandler, View.OnClickListener{
    /**
     * Built with this fragment; its subscriptions collection holds the id-check request.
     */
    public final RegistrationPresenter presenter = new RegistrationPresenter(this);
    /**
     * Created in onCreateView; showProgress does nothing while it is still null.
     */
    public ProgressDialog progressDialog;

    public Button nextButton;
    public Toolbar toolbar;
    public ClearableEditText userIdInput;
    public TextView titleView, wrongIdMessageView;
    public View containerView;

    /* Subscriber callback */

    public void handleResult(final int code, Map<String, Object> data) {
        // Code 0 first pops this page off the back stack; every code, 0 included, then goes to
        // showPage with the container id captured in onCreateView.
        if (code == 0) {
            getFragmentManager().popBackStack();
        }
        final int fragmentId = containerView.getId();
        showPage(code, fragmentId, true, data, false);
    }

    public void showProgress(final boolean show) {
        if (progressDialog == null) {
            return;
        }
        if (show) {
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /* Fragment callbacks */

    @Override
    public boolean handleBack() {
        hideKeyboard3();
        getFragmentManager().popBackStack();
        // Always returns true after hiding the keyboard and popping this page.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_id_next) {
            String userId = userIdInput.getText().toString().trim();
            if (userId.matches("^[_a-zA-Z0-9-\\.]+@[\\.a-zA-Z0-9-]+\\.[a-zA-Z]+$")) {
                // ask the server whether the id can be used
                presenter.view.showProgress(true);
                CompositeSubscription subscriptions = presenter.subscriptions;
                SignInHolder accountModel = (SignInHolder) AppContext2.signInHolder;
                Scheduler scheduler = AndroidSchedulers.mainThread();
                HashMap<String, String> params = new LinkedHashMap<>();
                // The id goes through escapeFormatSpecifiers before it is sent, but
                // UserIdCheckSubscriber receives the raw id.
                params.put("userId", ConferenceMessages.escapeFormatSpecifiers(userId));
                Observable request = ApiClient.getApiService().checkJoinUser(params);
                CheckJoinMapper responseFunc = new CheckJoinMapper(accountModel);
                // The request is lifted through MapFunc around CheckJoinMapper, subscribed on
                // Schedulers.io and handed to ViewHelpers.observeOn with the main-thread
                // scheduler; adding it to subscriptions lets onDestroy cancel it.
                subscriptions.add(ViewHelpers.observeOn(request.lift(new MapFunc<>(responseFunc)).subscribeOn(Schedulers.io()), scheduler)
                        .subscribe(new UserIdCheckSubscriber(presenter, userId)));
            } else {
                // Shown only after a tap with invalid text; the next keystroke hides it again.
                wrongIdMessageView.setVisibility(View.VISIBLE);
                userIdInput.showErrorBackground();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rView = inflater.inflate(R.layout.fragment_account_registration_form_id, container, false);
        // Keeps the parent container, not the inflated view, so handleResult can reuse its id for
        // the next page.
        containerView = container;

        // toolbar
        toolbar = (Toolbar) rView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.st_sign_up);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard3();
                getActivity().onBackPressed();
            }
        });

        // content
        userIdInput = (ClearableEditText) rView.findViewById(R.id.cet_user_id);
        wrongIdMessageView = (TextView) rView.findViewById(R.id.tv_wrong_id_msg);

        nextButton = (Button) rView.findViewById(R.id.btn_id_next);
        nextButton.setOnClickListener(this);
        userIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit clears the error state left by a failed tap.
                wrongIdMessageView.setVisibility(View.INVISIBLE);
                userIdInput.showNormalBackground();
                nextButton.setEnabled(s.toString().trim().matches("^[_a-zA-Z0-9-\\.]+@[\\.a-zA-Z0-9-]+\\.[a-zA-Z]+$"));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        titleView = (TextView) rView.findViewById(R.id.tv_title_id);
        // Needs a Context, so it is built here once the fragment is attached rather than in a
        // field initializer.
        progressDialog = new ProgressDialog(getContext());
        return rView;
    }

    @Override
    public void onDestroy() {
        CompositeSubscription subscriptions = presenter.subscriptions;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity instanceof AccountActivity) {
            AccountActivity swaActivity = (AccountActivity) parentActivity;
            // Cleared here and set again in onResume, so the activity holds this fragment as
            // backHandler only while it is resumed.
            swaActivity.backHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity parentActivity = getActivity();
        if (parentActivity instanceof AccountActivity) {
            AccountActivity swaActivity = (AccountActivity) parentActivity;
            swaActivity.backHandler = this;
        }
    }

    /**
     * Re-applies each visible string from resources after a language switch; the views must
     * already exist.
     */
    @Override
    public void onLanguageChanged3() {
        toolbar.setTitle(R.string.st_sign_up);
        titleView.setText(R.string.st_enter_mail);
        userIdInput.setHint(R.string.st_id_example_com);
        wrongIdMessageView.setText(R.string.st_mail_address_is_invalid_or_already_use);
        nextButton.setText(R.string.st_next);
    }
}

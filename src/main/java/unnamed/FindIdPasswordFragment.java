/*
 * Screen where the user enters a name and ID to request a temporary password, plus a link that
 * opens a help dialog with a dial or email action chosen by the device language. A text watcher
 * enables the finish button only while both fields are non-empty. On click, empty fields get an
 * error background and a dialog; otherwise a progress dialog is shown and the request is
 * subscribed, with the subscription kept in subscriptionHolder so onDestroy can unsubscribe it.
 * onLanguageChanged3 reloads the localized texts after a language switch.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.sdsmeeting.R;

import java.util.Locale;

import rx.Subscription;

public class FindIdPasswordFragment extends BaseFragment2 {
    
    public View container;
    public View rootView;
    public Toolbar toolbar;
    public ClearableEditText nameInput, idInput;
    public TextView errorMessage;
    public TextView findIdText;
    public Button finishButton;
    /**
     * Created in onCreateView; until then showProgress returns without doing anything because this
     * is null.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds this fragment as owner plus the pending temp-password subscription, shared by the
     * finish click handler and onDestroy.
     */
    public final SubscriptionHolder2 subscriptionHolder = new SubscriptionHolder2(this);
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_account_finding_pw, container, false);
        this.container = container;
        this.toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.st_find_id_pw);
        this.toolbar.setNavigationIcon(R.drawable.back);
        // The keyboard is hidden before going back so it does not stay open over the previous
        // screen.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FindIdPasswordFragment.this.hideKeyboard3();
                FindIdPasswordFragment.this.getActivity().onBackPressed();
            }
        });
        this.nameInput = (ClearableEditText) this.rootView.findViewById(R.id.et_user_name);
        this.idInput = (ClearableEditText) this.rootView.findViewById(R.id.et_user_id);
        this.errorMessage = (TextView) this.rootView.findViewById(R.id.tv_error_msg);
        this.finishButton = (Button) this.rootView.findViewById(R.id.btn_finish);
        this.finishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both inputs are trimmed, so whitespace-only text counts as empty here even
                // though the watcher enabled the button; for example "  " enables the button but
                // still leads to the fill-in dialog.
                final String name = FindIdPasswordFragment.this.nameInput.getText().toString().trim();
                final String id = FindIdPasswordFragment.this.idInput.getText().toString().trim();
                SubscriptionHolder2 holder = FindIdPasswordFragment.this.subscriptionHolder;
                // Error state from an earlier attempt is cleared before the inputs are checked
                // again.
                holder.owner.errorMessage.setVisibility(View.INVISIBLE);
                holder.owner.nameInput.showNormalBackground();
                holder.owner.idInput.showNormalBackground();
                final boolean nameEmpty = TextUtils.isEmpty(name);
                if (nameEmpty) {
                    holder.owner.clearInputError(0);
                }
                final boolean idEmpty = TextUtils.isEmpty(id);
                if (idEmpty) {
                    holder.owner.clearInputError(1);
                }
                // Both fields are checked before the dialog appears, so both can be marked with an
                // error background at the same time.
                if (nameEmpty || idEmpty) {
                    holder.owner.showDialogById(R.string.st_fill_in_both_name_and_id, R.string.st_confirm, new DialogCancelListener(holder), R.string.st_null, null, true);
                } else {
                    holder.owner.showProgress(true);
                    // The subscription is stored in the holder so onDestroy can unsubscribe it if
                    // the fragment goes away mid-request.
                    holder.subscription = ((SignInHolder) AppContext2.signInHolder).getTempPassword(name, id, false, false).subscribe(new TempPasswordSubscriber(holder, name, id));
                }
                // Runs on both branches, so the keyboard closes whether validation failed or the
                // request started.
                FindIdPasswordFragment.this.hideKeyboard3();
            }
        });
        this.findIdText = (TextView) this.rootView.findViewById(R.id.tv_find_id);
		// The underline span covers the whole string, from 0 to its length.
		SpannableString underlineIt3 = new SpannableString(getString(R.string.st_forgot_id));
        underlineIt3.setSpan(new UnderlineSpan(), 0, underlineIt3.length(), 0);
        this.findIdText.setText(underlineIt3);
        this.findIdText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The message is wrapped in a SpannableString so a link span can be set over part
                // of it below.
                final SpannableString span = new SpannableString(FindIdPasswordFragment.this.getContext().getText(R.string.st_samsung_employees_must_use_their_knox_portal_account_as_id_for_general_members_please_contact_p1ss));
                final TextView msgView = new TextView(FindIdPasswordFragment.this.getContext());
                // LinkMovementMethod is what makes URLSpan and Linkify links in this TextView
                // react to taps.
                msgView.setMovementMethod(LinkMovementMethod.getInstance());
                // 20 dp padding on the left, top and right, none at the bottom.
                msgView.setPadding(GraphicUtil.dpToPx(20), GraphicUtil.dpToPx(20), GraphicUtil.dpToPx(20), 0);
                msgView.setTextSize(16.0f);
                msgView.setTextColor(Color.parseColor("#FF000000"));
                if ("ko".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                    final String tel = FindIdPasswordFragment.this.getContext().getString(R.string.st_svcdesk_tel_kor_for_dial);
                    final String localeMsg = FindIdPasswordFragment.this.getContext().getString(R.string.st_samsung_employees_must_use_their_knox_portal_account_as_id_for_general_members_please_contact_p1ss);
                    // The span covers the characters from start up to start plus the number's
                    // length, so the message must contain the number string exactly for the tap
                    // target to line up.
                    final int start = localeMsg.indexOf(tel);
                    span.setSpan(new URLSpan(ViewHelpers.newBuilderOne("tel:").append(FindIdPasswordFragment.this.getString(R.string.st_svcdesk_tel_kor_for_dial)).toString()), start, start + tel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    msgView.setText(span);
                    DialogHelper.getInstance().showViewDialog(FindIdPasswordFragment.this.getContext(), msgView, null, R.string.st_call, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            FindIdPasswordFragment.callSupportDial(FindIdPasswordFragment.this);
                        }
                    }, R.string.st_later, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, true);
                } else {
                    // Mask 2 is Linkify.EMAIL_ADDRESSES, so only email addresses in the message
                    // become tappable links.
                    Linkify.addLinks(span, 2);
                    msgView.setText(span);
                    DialogHelper.getInstance().showViewDialog(FindIdPasswordFragment.this.getContext(), msgView, null, R.string.st_send_email, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            FindIdPasswordFragment.sendSupportEmail(FindIdPasswordFragment.this);
                        }
                    }, R.string.st_later, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, true);
                }
            }
        });
        this.progressDialog = new ProgressDialog(getContext());
        // One watcher serves both fields; any edit in either re-evaluates the button and clears
        // the error display.
        final TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw, untrimmed text, so spaces alone are enough to enable the button.
                FindIdPasswordFragment.this.finishButton.setEnabled( !TextUtils.isEmpty(FindIdPasswordFragment.this.nameInput.getText().toString()) && !TextUtils.isEmpty(FindIdPasswordFragment.this.idInput.getText().toString()) );
                FindIdPasswordFragment.this.errorMessage.setVisibility(View.INVISIBLE);
                FindIdPasswordFragment.this.nameInput.showNormalBackground();
                FindIdPasswordFragment.this.idInput.showNormalBackground();
            }
            
            public void afterTextChanged(Editable s) {
            }
        };
        this.nameInput.addTextChangedListener(textWatcher);
        this.idInput.addTextChangedListener(textWatcher);
        return this.rootView;
    }
    
    /**
     * ACTION_DIAL opens the dialer with the support number filled in; the user still has to place
     * the call.
     */
    public static void callSupportDial(FindIdPasswordFragment fragment) {
        final Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(ViewHelpers.newBuilderOne("tel:").append(fragment.getString(R.string.st_svcdesk_tel_kor_for_dial)).toString()));
        fragment.startActivity(intent);
    }
    
    /**
     * ACTION_SENDTO with a mailto: URI opens an email composer addressed to the support address
     * from resources.
     */
    public static void sendSupportEmail(FindIdPasswordFragment fragment) {
        fragment.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(ViewHelpers.newBuilderOne("mailto:").append(fragment.getString(R.string.st_meeting_samsung_com)).toString())));
    }
    
    /**
     * Despite its name, this marks a field as invalid: 0 gives the name field an error background,
     * 1 the ID field, and any other value does nothing.
     */
    public void clearInputError(int errorType) {
        switch(errorType) {
            case 0:
                this.nameInput.showErrorBackground();
                break;
            case 1:
                this.idInput.showErrorBackground();
            default:
                break;
        }
    }

    public void showProgress(final boolean show) {
        if (this.progressDialog == null) {
            return;
        }
        // Dismiss is only called when the dialog is showing, so calling showProgress(false)
        // repeatedly is harmless.
        if (show) {
            this.progressDialog.show();
        } else if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public void onDestroy() {
        // Unsubscribing stops the subscriber from receiving a late result after the fragment is
        // destroyed.
        final Subscription subscription = this.subscriptionHolder.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
    
    @Override
    public void onLanguageChanged3() {
        this.toolbar.setTitle(R.string.st_find_id_pw);
        this.nameInput.setHint(R.string.st_name);
        this.idInput.setHint(R.string.st_id_example_com);
        this.finishButton.setText(R.string.st_confirm);
        this.errorMessage.setText(R.string.st_invalid_name_or_id);
		// The underline span is rebuilt because the text is reloaded in the new language, and a
		// plain setText of the resource would lose the underline.
		SpannableString underlineIt3 = new SpannableString(getString(R.string.st_forgot_id));
        underlineIt3.setSpan(new UnderlineSpan(), 0, underlineIt3.length(), 0);
        this.findIdText.setText(underlineIt3);
        ((TextView)rootView.findViewById(R.id.tv_finding_pw_desc)).setText(R.string.st_enter_name_id);
        ((TextView)rootView.findViewById(R.id.tv_finding_pw_title)).setText(R.string.st_find_password);
    }
}

/*
 * Terms-agreement screen in an account flow. It has five term checkboxes, where the first four are
 * required and the fifth covers phone-number storage, plus an agree-all box kept in step with
 * them. The next button is enabled only while the four required boxes are checked. Pressing it
 * records the fifth box in the static phoneNumStoreAgreed and, unless pageOpenReason is 2, moves
 * to page 5 with the email and that flag. Detail icons open page 9 with a terms URL built from the
 * server URL and the language code. While resumed, the fragment is the AccountActivity back
 * handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.vo.CheckJoinUserInfo;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;
import java.util.Map;

public class TermsAgreementFragment extends BaseFragment2 implements View.OnClickListener, BackHandler {

    public Toolbar toolbar;
    public Button nextButton;
    public CheckBox agreeAllBox, terms1Box, terms2Box, terms3Box, terms4Box, terms5Box;
    public TextView agreeAllDesc;

    /**
     * Read from the arguments and defaults to 1. Value 2 selects a mode where back shows page 0
     * and confirming the terms changes no page; any other value uses the regular flow.
     */
    public int pageOpenReason = 1;
    /**
     * Set to null if the arguments lack userEmail, since Bundle.getString returns null for a
     * missing key.
     */
    public String userEmail = "";
    public CheckJoinUserInfo joinUserInfo = null;

    public View container;

    /**
     * Static, so the last choice outlives this fragment instance. Set only after next passes the
     * required-item check.
     */
    public static boolean phoneNumStoreAgreed = false;

    public final ModelHolder3 presenter = new ModelHolder3(this);

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the field defaults above stay in place.
        if (getArguments() != null) {
            this.userEmail = getArguments().getString("userEmail");
            CheckJoinUserInfo checkJoinUserInfo = (CheckJoinUserInfo) getArguments().getSerializable("joinUserInfo");
            // A missing or null joinUserInfo leaves the field at null.
            if (checkJoinUserInfo != null) {
                this.joinUserInfo = checkJoinUserInfo;
            }
            this.pageOpenReason = getArguments().getInt("pageOpenReason", 1);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_agreement_to_terms, container, false);
        // Keeps the parent view group because gotoPage uses its id as the page container, so
        // gotoPage needs onCreateView to have run first.
        this.container = container;

        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.st_agree_to_the_tnc);
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In mode 2 the back arrow only shows page 0. In other modes it clears the
                // AccountActivity back handler first and then shows page 0, whereas handleBack
                // calls the activity's onBackPressed instead.
                if (pageOpenReason == 2) {

                    gotoPage(0, false, null);

                } else {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof AccountActivity) {
                        ((AccountActivity) activity).backHandler = null;
                    }
                    gotoPage(0, false, null);
                }
            }
        });

        this.nextButton = (Button) view.findViewById(R.id.btn_next);
        this.nextButton.setOnClickListener(this);

        this.agreeAllBox = (CheckBox) view.findViewById(R.id.cb_agree_all);
        this.agreeAllBox.setOnClickListener(this);

        this.terms1Box = (CheckBox) view.findViewById(R.id.cb_terms_1);
        this.terms1Box.setOnClickListener(this);

        this.terms2Box = (CheckBox) view.findViewById(R.id.cb_terms_2);
        this.terms2Box.setOnClickListener(this);

        this.terms3Box = (CheckBox) view.findViewById(R.id.cb_terms_3);
        this.terms3Box.setOnClickListener(this);

        this.terms4Box = (CheckBox) view.findViewById(R.id.cb_terms_4);
        this.terms4Box.setOnClickListener(this);

        this.terms5Box = (CheckBox) view.findViewById(R.id.cb_terms_5);
        this.terms5Box.setOnClickListener(this);

        ((ImageView) view.findViewById(R.id.iv_detail_1)).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.iv_detail_2)).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.iv_detail_3)).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.iv_detail_4)).setOnClickListener(this);

        this.agreeAllDesc = (TextView) view.findViewById(R.id.tv_agree_all_desc);

        new ProgressDialog(getContext());
        return view;
    }

    @Override //androidx.fragment.app.Fragment
    public void onPause() {
        // Cleared here and set again in onResume, so the activity holds this fragment as its back
        // handler only while it is resumed.
        FragmentActivity activity = getActivity();
        if (activity instanceof AccountActivity) {
            ((AccountActivity) activity).backHandler = null;
        }
        super.onPause();
    }

    @Override //androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Restores the button from the current checks, for example after coming back from a detail
        // page.
        updateNextButton(allRequiredChecked());

        FragmentActivity activity = getActivity();
        if (activity instanceof AccountActivity) {
            ((AccountActivity) activity).backHandler = this;
        }
    }

    @Override //androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Index picks the target page (0, 5 and 9 are used here). The data map is passed along to
     * showPage with the container's id.
     */
    public void gotoPage(int index, boolean isForward, Map<String, Object> data) {
        showPage(index, this.container.getId(), isForward, data, false);
    }

    @Override
    public boolean handleBack() {
        if (pageOpenReason == 2) {

            gotoPage(0, false, null);

        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof AccountActivity) {
                ((AccountActivity) activity).backHandler = null;
            }
            getActivity().onBackPressed();
        }
        return true;
    }

    /**
     * Enabled shows opaque white text. Disabled shows black at alpha 0x66, which is 102 of 255,
     * about 40%.
     */
    public final void updateNextButton(boolean isEnabled) {
        if (isEnabled) {
            this.nextButton.setEnabled(true);
            this.nextButton.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            this.nextButton.setEnabled(false);
            this.nextButton.setTextColor(Color.parseColor("#66000000"));
        }
    }

    /**
     * Both branches test the same four boxes; the optional fifth box never counts.
     */
    public final boolean allRequiredChecked() {
        if (pageOpenReason == 2) {
            return this.terms1Box.isChecked() && this.terms2Box.isChecked() && this.terms3Box.isChecked() && this.terms4Box.isChecked();
        } else {
            return this.terms1Box.isChecked() && this.terms2Box.isChecked() && this.terms3Box.isChecked() && this.terms4Box.isChecked();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_1:
                // Gives serverUrl + "/mobile/joinAgree.wyz?lang=<code>&type=0". Unlike the privacy
                // pages, this one is passed a null joinUserInfo.
                String termsUrl = AppConfig.serverUrl + "/mobile/joinAgree.wyz?" + "lang=" + AppContext.getLanguageCode() + "&type=" + 0;
                Map<String, Object> argMap = new HashMap<>();
                argMap.put("termsTitle", getString(R.string.st_terms_and_conditions));
                argMap.put("termsUrl", termsUrl);
                argMap.put("joinUserInfo", null);
                argMap.put("pageOpenReason", pageOpenReason);

                gotoPage(9, true, argMap);
                break;

            case R.id.iv_detail_2:
                // The boolean false turns into the text "false", so the query ends in
                // &isIncludePrevInfo=false.
                String termsUrl2 = AppConfig.serverUrl + "/mobile/registerPrivacyInfo.wyz?" + "lang=" + AppContext.getLanguageCode() + "&type=" + 0 + "&isIncludePrevInfo=" + false;
                Map<String, Object> argMap2 = new HashMap<>();
                argMap2.put("termsTitle", getString(R.string.st_privacy_policy));
                argMap2.put("termsUrl", termsUrl2);
                argMap2.put("joinUserInfo", this.joinUserInfo);
                argMap2.put("pageOpenReason", pageOpenReason);

                gotoPage(9, true, argMap2);
                break;

            case R.id.iv_detail_3:
                // Same privacy page as the second icon but with type 5; the fourth icon uses type
                // 6.
                String termsUrl3 = AppConfig.serverUrl + "/mobile/registerPrivacyInfo.wyz?" + "lang=" + AppContext.getLanguageCode() + "&type=" + 5 + "&isIncludePrevInfo=" + false;
                Map<String, Object> argMap3 = new HashMap<>();
                argMap3.put("termsTitle", getString(R.string.st_privacy_policy));
                argMap3.put("termsUrl", termsUrl3);
                argMap3.put("joinUserInfo", this.joinUserInfo);
                argMap3.put("pageOpenReason", pageOpenReason);

                gotoPage(9, true, argMap3);
                break;

            case R.id.iv_detail_4:
                String termsUrl4 = AppConfig.serverUrl + "/mobile/registerPrivacyInfo.wyz?" + "lang=" + AppContext.getLanguageCode() + "&type=" + 6 + "&isIncludePrevInfo=" + false;
                Map<String, Object> argMap4 = new HashMap<>();
                argMap4.put("termsTitle", getString(R.string.st_privacy_policy));
                argMap4.put("termsUrl", termsUrl4);
                argMap4.put("joinUserInfo", this.joinUserInfo);
                argMap4.put("pageOpenReason", pageOpenReason);

                gotoPage(9, true, argMap4);
                break;

            case R.id.btn_next:
                // If any required box is unchecked, a one-button notice appears; its button only
                // cancels the dialog, and nothing is recorded.
                if (!allRequiredChecked()) {
                    showDialogById(R.string.st_you_need_to_agree_to_all_of_the_required_items_for_the_use_of_services, R.string.st_confirm, new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }, R.string.st_null, null, true);
                } else if (!this.terms5Box.isChecked()) {
                    // Optional box unchecked: false is recorded before the dialog. Only the
                    // confirm button moves on (to page 5 unless in mode 2), and cancel stays on
                    // this screen.
                    phoneNumStoreAgreed = false;

                    showDialogById(R.string.st_if_you_do_not_agree_to_the_phone_number_collection_and_use_agreement_audio_conference_functions_may_be_limited_if_you_manually_enter_your_phone_number_later_you_will_be_regarded_as_having_accepted_the_terms_of_the_agreement,
                            R.string.st_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override // android.content.DialogInterface.OnClickListener
                                public void onClick(DialogInterface dialog, int which) {
                                    if (pageOpenReason == 2) {
                                        // no page change in this mode
                                    } else {
                                        Map<String, Object> argMap = new HashMap<>();
                                        argMap.put("userEmail", userEmail);
                                        argMap.put("isAgreeWithPhoneNumStore", phoneNumStoreAgreed);
                                        gotoPage(5, true, argMap);
                                    }
                                }
                            },
                            R.string.st_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override // android.content.DialogInterface.OnClickListener
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }, true);
                } else {
                    // All five boxes checked: true is recorded and the flow moves on without a
                    // dialog.
                    phoneNumStoreAgreed = true;

                    if (pageOpenReason == 2) {
                        // no page change in this mode
                    } else {
                        Map<String, Object> nextArgs = new HashMap<>();
                        nextArgs.put("userEmail", userEmail);
                        nextArgs.put("isAgreeWithPhoneNumStore", phoneNumStoreAgreed);
                        gotoPage(5, true, nextArgs);
                    }
                }
                break;

            case R.id.cb_agree_all:
                // The click has already toggled agree-all, so its new state is copied to all five
                // boxes.
                if (this.agreeAllBox.isChecked()) {
                    this.terms1Box.setChecked(true);
                    this.terms2Box.setChecked(true);
                    this.terms3Box.setChecked(true);
                    this.terms4Box.setChecked(true);
                    this.terms5Box.setChecked(true);

                } else {
                    this.terms1Box.setChecked(false);
                    this.terms2Box.setChecked(false);
                    this.terms3Box.setChecked(false);
                    this.terms4Box.setChecked(false);
                    this.terms5Box.setChecked(false);
                }

                updateNextButton(allRequiredChecked());
                break;

            case R.id.cb_terms_1:
            case R.id.cb_terms_2:
            case R.id.cb_terms_3:
            case R.id.cb_terms_4:
            case R.id.cb_terms_5:

                // After each single-box click, agree-all is worked out again: it is checked only
                // when all five boxes are. For example, unchecking the fifth box clears agree-all
                // while next stays enabled.
                updateNextButton(allRequiredChecked());

                if (allRequiredChecked() && this.terms5Box.isChecked()) {
                    this.agreeAllBox.setChecked(true);
                } else {
                    this.agreeAllBox.setChecked(false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onLanguageChanged3() {
        this.toolbar.setTitle(R.string.st_agree_to_the_tnc);
        this.nextButton.setText(R.string.st_agree);
        this.agreeAllBox.setText(R.string.st_i_agree_with_the_following_statements);
        this.terms1Box.setText(R.string.st_terms_and_conditions_required);
        this.terms2Box.setText(R.string.st_personal_information_collection_and_usage_agreement_required);
        this.terms3Box.setText(R.string.st_personal_information_consignment_agreement_required);
        this.terms4Box.setText(R.string.st_overseas_transfer_of_personal_information_agreement_required);
        this.terms5Box.setText(R.string.st_mobile_and_phone_number_collection_and_use_optional);
        this.agreeAllDesc.setText(R.string.st_you_must_agree_to_the_following_tnc);
    }
}

/*
 * Builds the screen where the signed-in user creates a permanent conference from a title, three
 * authority options and a participant list. onCreateView seeds memberList with the signed-in user,
 * adds members from the argument map through loadMembers and wires each option row to a shared
 * popup. The create menu item reads the title, the static option indexes and memberList into a
 * CreateConfRequestParam, then subscribes to the conference model through the presenter's
 * subscription field. onMembersChanged rebuilds the same list, refreshTexts reapplies labels, and
 * onDestroyView dismisses the progress dialog, unbinds the views and unsubscribes any pending
 * request.
 */
package com.lansabex.meeting.outmeeting.view;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.installations.interop.R$layoutkz;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.google.gson.internal.bind.TypeAdapters$3ViewHighlighter$OverlayHighlighter$1;
import com.google.gson.internal.bind.TypeAdapters$5PlaybackStateCompat$CustomAction$a;
import com.lansabex.meeting.ui.inmeeting.main.document.page.ContentPageViewTypeAdapters$1;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$dProtocolStringList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.lansabex.sdsmeeting.R;
import unnamed.Logger;
import unnamed.Refreshable;
import unnamed.ListSelectionPopup;
import unnamed.ConferenceModel;
import unnamed.ResultCode;
import unnamed.ProgressDialog;
import unnamed.GraphicUtil;
import unnamed.ViewHelpers;
import unnamed.CreateVMRConfPresenter;
import unnamed.CreateConfObserver;
import unnamed.CreateVMRConfPresenterImpl;
import unnamed.ParticipantListAdapter2;
import unnamed.BaseFragment2;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;
import unnamed.AppContext2;
import unnamed.SignInHolder;

/**
 * Implements the presenter callback and Refreshable; all three option rows share one popup field
 * and a set of static index fields.
 */
public class CreateVMRConfFragment extends BaseFragment2 implements CreateVMRConfPresenter.Callback, Refreshable {
    /**
     * The option indexes are static, so they are shared by every instance; contents and
     * participant default to 1 and are never reset, so a choice carries into the next screen,
     * while recordingOptionIndex is reset to 0 in each onCreateView.
     */
    public static int contentsManageOptionIndex = 1;
    public static int participantManageOptionIndex = 1;
    public static int recordingOptionIndex;
    public String[] contentsManageOptions;
    /**
     * These bound views live in the list header layout: ButterKnife binds them against headerView,
     * not against the root view.
     */
    @BindView(R.id.tv_contents_manage_title)
    public TextView mContentsManageTitle;
    @BindView(R.id.tv_contents_manage_value)
    public TextView mContentsManageValue;
    @BindView(R.id.contents_manage_view)
    public LinearLayout mContentsManageView;
    @BindView(R.id.tv_participant_manage_title)
    public TextView mParticipantManageTitle;
    @BindView(R.id.tv_participant_manage_value)
    public TextView mParticipantManageValue;
    @BindView(R.id.participant_manage_view)
    public LinearLayout mParticipantManageView;
    @BindView(R.id.tv_record_text)
    public TextView mRecordText;
    @BindView(R.id.tv_record_title)
    public TextView mRecordTitle;
    @BindView(R.id.recordingView)
    public LinearLayout mRecordingView;
    @BindView(R.id.et_title)
    public ClearableEditText mTitle;
    public ProgressDialog progressDialog;
    public String[] recordingOptions;
    /**
     * Debounce flag for the create item, cleared on a create click and set back by uiHandler about
     * 500 ms later.
     */
    public boolean clickEnabled = true;
    /**
     * Set from the arguments or by loadMembers when a notice-type member is found;
     * showNoticeDialog consumes and clears it.
     */
    public boolean hasNotice = false;
    public ExpandableListView participantList;
    public ParticipantListAdapter2 memberAdapter;
    /**
     * The signed-in user comes first (when signed in), followed by loaded members; the adapter
     * holds this same list, so any change needs notifyDataSetChanged.
     */
    public List<WebMemberInfo> memberList;
    public CreateVMRConfPresenter presenter;
    public String[] participantManageOptions;
    public WebMemberInfo ownMemberInfo;
    public Map<String, List<WebMemberInfo>> memberMap;
    public Toolbar toolbar;
    public SignInInfo signInInfo;
    /**
     * At most one popup is kept; each row click dismisses and drops the previous one before
     * creating its own.
     */
    public ListSelectionPopup optionsPopup;
    public Unbinder unbinder;
    // Re-enables the create button after the click lock delay
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Ignores message.what, so any message delivered here re-enables the create item.
            CreateVMRConfFragment.this.clickEnabled = true;
        }
    };

    /**
     * The map is stored through a HashMap cast, so callers must pass a HashMap; any other Map type
     * throws ClassCastException here.
     */
    public static CreateVMRConfFragment newInstance(Map<String, ? extends List<WebMemberInfo>> memberMap2, boolean hasNotice2) {
        Bundle args = new Bundle();
        args.putSerializable(R$layoutkz.zzbGetVcCallInYn(), (HashMap) memberMap2);
        args.putBoolean(R$layoutkz.zzcGetBarcodeImagePath(), hasNotice2);
        CreateVMRConfFragment fragment = new CreateVMRConfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static entry point that simply delegates to the instance's hideKeyboard.
     */
    public static void hideKeyboardOf(CreateVMRConfFragment createVMRConfFragment) {
        createVMRConfFragment.hideKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int menuCreate = R.menu.menu_create;
        int menuCreateBtn = R.id.menu_create_btn;
        final int arrayForContentsManagement = R.array.auth_params_options;
        final int toolBarTitle = R.string.st_create_permanent_conference;
        int arrayForRecordingOption = R.array.recording_options;
        int layout_create_vmr = R.layout.fragment_create_vmr_conf;
        int toolbarId = R.id.toolbar_create_vmr;
        int navigationIcon = R.drawable.back;
        int listId = R.id.conf_member_list;
        int listHeaderLayout = R.layout.layout_create_vmr_list_header;
        View view = inflater.inflate(layout_create_vmr, container, false);
        // Tapping anywhere on the root view dismisses the soft keyboard and clears focus from the
        // title field.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateVMRConfFragment.this.hideKeyboard();
            }
        });
        GraphicUtil.installMouseClickHandler(view);
        toolbar = (Toolbar) view.findViewById(toolbarId);
        toolbar.setTitle(toolBarTitle);
        toolbar.inflateMenu(menuCreate);
        // The create item starts disabled; the title TextWatcher enables it once the trimmed title
        // is non-empty.
        toolbar.getMenu().findItem(menuCreateBtn).setEnabled(false);
        toolbar.setNavigationIcon(navigationIcon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateVMRConfFragment.this.getFragmentManager().popBackStack();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Menu items other than create are not consumed.
                if (item.getItemId() != menuCreateBtn) {
                    return false;
                }
                // The first click passes and locks further clicks; any click before the delayed
                // message arrives is logged and rejected.
                if (CreateVMRConfFragment.this.clickEnabled) {
                    CreateVMRConfFragment.this.clickEnabled = false;
                    // Message what 500 is delivered after 500 ms; handleMessage ignores the what
                    // value and simply unlocks.
                    CreateVMRConfFragment.this.uiHandler.sendEmptyMessageDelayed(500, 500);
                } else {
                    Logger.log(TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.asTextNextTextValue());
                    return false;
                }
                CreateVMRConfFragment.this.hideKeyboard();
                // The progress dialog stays up until a result arrives; showError hides it on
                // failure.
                CreateVMRConfFragment.this.setProgressVisible(true);
                CreateConfRequestParam createConfRequestParam = new CreateConfRequestParam();
                createConfRequestParam.setRepetitionType(zalCreateConfResponse.getNestedTypeValueOf());
                createConfRequestParam.setTitle(CreateVMRConfFragment.this.mTitle.getText().toString().trim());
                // Without recording authority a fixed value is sent and the recording choice is
                // ignored; with it, index 0 maps to one value and any other index to the value
                // also used below for nonzero contents and participant indexes.
                if (!CreateVMRConfFragment.this.signInInfo.hasRecordingAuth()) {
                    createConfRequestParam.setRecordingAuthority(zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll());
                } else {
                    createConfRequestParam.setRecordingAuthority(CreateVMRConfFragment.recordingOptionIndex == 0 ? zalCreateConfResponse.getExtensionRangeOrBuilderListGetFragment() : zalCreateConfResponse.hAnimateContentIn());
                }
                // For both authority fields, index 0 selects one value and any other index selects
                // the other, e.g. contentsManageOptionIndex = 1 sends the same value as recording
                // index 1.
                createConfRequestParam.setContentsManagementAuthority(CreateVMRConfFragment.contentsManageOptionIndex == 0 ? zalCreateConfResponse.getFieldGetFeatureMask() : zalCreateConfResponse.hAnimateContentIn());
                createConfRequestParam.setInvitationAuthority(CreateVMRConfFragment.participantManageOptionIndex == 0 ? zalCreateConfResponse.getFieldGetFeatureMask() : zalCreateConfResponse.hAnimateContentIn());
                // Every entry in memberList contributes its user id, including the signed-in user
                // at index 0: own user plus two invited members gives three ids.
                ArrayList<String> emails = new ArrayList<>();
                for (WebMemberInfo memberInfo : CreateVMRConfFragment.this.memberList) {
                    emails.add(memberInfo.getUserId());
                }
                createConfRequestParam.setParticipantEmails(emails);
                createConfRequestParam.setEmailAlarm(true);
                // Assumes the presenter is the implementation created in onCreateView; the
                // subscription is stored on it so onDestroyView can cancel the request, and the
                // result arrives through CreateConfObserver.
                CreateVMRConfPresenterImpl createPresenter = (CreateVMRConfPresenterImpl) CreateVMRConfFragment.this.presenter;
                createPresenter.subscription = ((ConferenceModel) AppContext2.conferenceModel).createConference(createConfRequestParam).subscribe(new CreateConfObserver(createPresenter));
                return false;
            }
        });
        participantList = view.findViewById(listId);
        View headerView = inflater.inflate(listHeaderLayout, participantList, false);
        // Binding against the header is what resolves every @BindView field, so it must happen
        // before mTitle or the option rows are touched below.
        unbinder = ButterKnife.bind(this, headerView);
        // Passing false makes the header row non-selectable in the list.
        participantList.addHeaderView(headerView, null, false);
        participantList.setFastScrollEnabled(false);
        participantList.setVerticalScrollBarEnabled(false);
        participantList.setGroupIndicator(null);
        memberList = new ArrayList();
        // When no one is signed in, ownMemberInfo stays null and memberList starts empty.
        signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (signInInfo != null) {
            ownMemberInfo = new WebMemberInfo(signInInfo);
            ownMemberInfo.setUserType(zalCreateConfResponse.getEnumTypeCountGetScrollRange());
            memberList.add(ownMemberInfo);
        }
        // Arguments are read after the signed-in user is added, so that user stays first in the
        // list.
        if (getArguments() != null) {
            Map<String, List<WebMemberInfo>> cachedMemberMap = (HashMap) getArguments().getSerializable(R$layoutkz.zzbGetVcCallInYn());
            hasNotice = getArguments().getBoolean(R$layoutkz.zzcGetBarcodeImagePath());
            Logger.d(ViewHelpers.newBuilder(R$layoutkz.describeContentsRun()).append(hasNotice).toString());
            loadMembers(cachedMemberMap);
        }
        presenter = new CreateVMRConfPresenterImpl(this);
        // Recording choice always starts at option 0 on a new view, unlike the other two static
        // indexes.
        recordingOptionIndex = 0;
        mTitle.clearFocus();
        mTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A title of only spaces trims to length 0 and keeps the create item disabled.
                if (s.toString().trim().length() > 0) {
                    CreateVMRConfFragment.this.toolbar.getMenu().findItem(menuCreateBtn).setEnabled(true);
                } else {
                    CreateVMRConfFragment.this.toolbar.getMenu().findItem(menuCreateBtn).setEnabled(false);
                }
            }
        });
        GraphicUtil.installMouseClickHandler(mTitle);
        recordingOptions = AppContext2.context.getResources().getStringArray(arrayForRecordingOption);
        mRecordText.setText(recordingOptions[recordingOptionIndex]);
        if (signInInfo != null) {
            // Visibility 8 is GONE and 0 is VISIBLE; with no sign-in info the layout default is
            // left as is.
            if (!signInInfo.hasRecordingAuth()) {
                mRecordingView.setVisibility(8);
            } else {
                mRecordingView.setVisibility(0);
            }
        }
        mRecordingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateVMRConfFragment.this.hideKeyboard();
                // Any popup still open from another row is dismissed and dropped before this row
                // opens its own.
                if (CreateVMRConfFragment.this.optionsPopup != null) {
                    CreateVMRConfFragment.this.optionsPopup.dismiss();
                    CreateVMRConfFragment.this.optionsPopup = null;
                }
                CreateVMRConfFragment.this.optionsPopup = new ListSelectionPopup(CreateVMRConfFragment.this.getActivity(), Gravity.END);
                CreateVMRConfFragment.this.optionsPopup.showItems(CreateVMRConfFragment.this.recordingOptions, CreateVMRConfFragment.recordingOptionIndex);
                CreateVMRConfFragment.this.optionsPopup.setAnchorView(CreateVMRConfFragment.this.mRecordText);
                CreateVMRConfFragment.this.optionsPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The chosen position becomes the static recording index, which the create
                        // click and refreshTexts read later.
                        CreateVMRConfFragment.recordingOptionIndex = i;
                        CreateVMRConfFragment.this.mRecordText.setText(CreateVMRConfFragment.this.recordingOptions[i]);
                        CreateVMRConfFragment.this.optionsPopup.dismiss();
                    }
                });
                CreateVMRConfFragment.this.optionsPopup.show();
                // Selection is set after show so the list scrolls to the current choice.
                CreateVMRConfFragment.this.optionsPopup.setSelection(CreateVMRConfFragment.recordingOptionIndex);
            }
        });
        GraphicUtil.installMouseClickHandler(mRecordingView);
        contentsManageOptions = getResources().getStringArray(arrayForContentsManagement);
        mContentsManageValue.setText(contentsManageOptions[contentsManageOptionIndex]);
        mContentsManageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateVMRConfFragment.this.hideKeyboard();
                if (CreateVMRConfFragment.this.optionsPopup != null) {
                    CreateVMRConfFragment.this.optionsPopup.dismiss();
                    CreateVMRConfFragment.this.optionsPopup = null;
                }
                CreateVMRConfFragment.this.optionsPopup = new ListSelectionPopup(CreateVMRConfFragment.this.getActivity(), Gravity.END);
                CreateVMRConfFragment.this.optionsPopup.showItems(CreateVMRConfFragment.this.contentsManageOptions, CreateVMRConfFragment.contentsManageOptionIndex);
                CreateVMRConfFragment.this.optionsPopup.setAnchorView(CreateVMRConfFragment.this.mContentsManageValue);
                CreateVMRConfFragment.this.optionsPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        CreateVMRConfFragment.contentsManageOptionIndex = i;
                        CreateVMRConfFragment.this.mContentsManageValue.setText(CreateVMRConfFragment.this.contentsManageOptions[i]);
                        CreateVMRConfFragment.this.optionsPopup.dismiss();
                    }
                });
                CreateVMRConfFragment.this.optionsPopup.show();
                CreateVMRConfFragment.this.optionsPopup.setSelection(CreateVMRConfFragment.contentsManageOptionIndex);
            }
        });
        GraphicUtil.installMouseClickHandler(mContentsManageView);
        // Reads the same string array as the contents row, so both rows offer the same choices.
        participantManageOptions = getResources().getStringArray(arrayForContentsManagement);
        mParticipantManageValue.setText(participantManageOptions[participantManageOptionIndex]);
        mParticipantManageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateVMRConfFragment.this.hideKeyboard();
                if (CreateVMRConfFragment.this.optionsPopup != null) {
                    CreateVMRConfFragment.this.optionsPopup.dismiss();
                    CreateVMRConfFragment.this.optionsPopup = null;
                }
                CreateVMRConfFragment.this.optionsPopup = new ListSelectionPopup(CreateVMRConfFragment.this.getActivity(), Gravity.END);
                CreateVMRConfFragment.this.optionsPopup.showItems(CreateVMRConfFragment.this.participantManageOptions, CreateVMRConfFragment.participantManageOptionIndex);
                CreateVMRConfFragment.this.optionsPopup.setAnchorView(CreateVMRConfFragment.this.mParticipantManageValue);
                CreateVMRConfFragment.this.optionsPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        CreateVMRConfFragment.participantManageOptionIndex = i;
                        CreateVMRConfFragment.this.mParticipantManageValue.setText(CreateVMRConfFragment.this.participantManageOptions[i]);
                        CreateVMRConfFragment.this.optionsPopup.dismiss();
                    }
                });
                CreateVMRConfFragment.this.optionsPopup.show();
                CreateVMRConfFragment.this.optionsPopup.setSelection(CreateVMRConfFragment.participantManageOptionIndex);
            }
        });
        GraphicUtil.installMouseClickHandler(mParticipantManageView);
        participantList = view.findViewById(listId);
        memberAdapter = new ParticipantListAdapter2(getContext(), memberList);
        // Opening the member picker is delegated here from the adapter's invite action.
        memberAdapter.listener = new ParticipantListAdapter2.ParticipantListener() {
            @Override
            public void onInviteMember() {
                // The picker starts from the members listed here; the signed-in user is left out.
                ArrayList<WebMemberInfo> chosen = new ArrayList<>();
                for (WebMemberInfo member : memberList) {
                    // Ids are compared case-insensitively against the adapter's static current
                    // user, so that user is never passed to the picker.
                    if (!member.getUserId().equalsIgnoreCase(ParticipantListAdapter2.currentUser.getUserId())) {
                        chosen.add(member);
                    }
                }
                HashMap<String, ArrayList<WebMemberInfo>> memberMap = new HashMap<>();
                memberMap.put(MemberFragment.KEY_MEMBER_LIST, chosen);
                // The picker receives the current members under KEY_MEMBER_LIST plus this class's
                // simple name, and is added over the main contents area instead of replacing this
                // screen.
                MemberFragment picker = MemberFragment.newInstance(memberMap, CreateVMRConfFragment.class.getSimpleName(), 0, true);
                androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.fl_tab_main_contents_area, picker, MemberFragment.class.getSimpleName());
                ViewHelpers.sendScreenEvent(CreateVMRConfFragment.class, getFragmentManager(), transaction, null);
            }
        };
        participantList.setAdapter(memberAdapter);
        // Group 0 is expanded so the participant rows are visible without a tap.
        participantList.expandGroup(0);
        // The dialog is created only here; setProgressVisible calls made earlier do nothing
        // because it is null-checked.
        progressDialog = new ProgressDialog(getContext());
        // Runs after loadMembers, so a notice-type member found in the arguments shows the alert
        // right away.
        showNoticeDialog();
        return view;
    }

    @Override
    public void onGroupSelected(int groupIndex) {
    }

    @Override
    public void onDestroyView() {
        // hideKeyboard reads mTitle and ButterKnife's unbind clears bound fields, so the keyboard
        // is hidden before unbinding.
        Logger.i(ContentPageViewTypeAdapters$1.getAtndRspndNumRealmGet$mCompanyCode());
        setProgressVisible(false);
        hideKeyboard();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unsubscribing drops a pending create request so its observer is not called after the
        // view is gone.
        if (!(presenter == null || ((CreateVMRConfPresenterImpl) presenter).subscription == null)) {
            ((CreateVMRConfPresenterImpl) presenter).subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refreshTexts() {
        // Reapplies every label from resources; the popup is dismissed because its items would
        // keep the old strings, while the stored indexes keep the current choices.
        toolbar.setTitle(R.string.st_create_permanent_conference);
        mTitle.setHint(R.string.st_permanent_conference_title);
        mRecordTitle.setText(R.string.st_recording_authority);
        mContentsManageTitle.setText(R.string.st_contents_management_authority);
        mParticipantManageTitle.setText(R.string.st_participant_management_authority);
        if (optionsPopup != null) {
            optionsPopup.dismiss();
        }
        recordingOptions = AppContext2.context.getResources().getStringArray(R.array.recording_options);
        mRecordText.setText(recordingOptions[recordingOptionIndex]);
        contentsManageOptions = getResources().getStringArray(R.array.auth_params_options);
        mContentsManageValue.setText(contentsManageOptions[contentsManageOptionIndex]);
        participantManageOptions = getResources().getStringArray(R.array.auth_params_options);
        mParticipantManageValue.setText(participantManageOptions[participantManageOptionIndex]);
        // Redraws participant rows so their texts follow the reloaded resources as well.
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMembersChanged(Map<String, List<WebMemberInfo>> cachedMemberMap) {
        // Rebuilds from scratch: clear, put the signed-in user back at index 0, then reload; e.g.
        // a map with the user, one notice-type member and one ordinary member yields two rows.
        memberList.clear();
        memberList.add(ownMemberInfo);
        loadMembers(cachedMemberMap);
        memberAdapter.notifyDataSetChanged();
        showNoticeDialog();
    }

    /**
     * Short-duration toast on the fragment's context.
     */
    public void showToast(String toast) {
        Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * A date the server refuses and a start in the past get their own messages. Any other value, including null, falls
     * through to the general failure message.
     */
    public void showError(String errorMessage) {
        // Progress is hidden first so the failure message is not left behind a spinner.
        setProgressVisible(false);
        if (ResultCode.UNACCEPTABLE_DATE.code.equals(errorMessage)) {
            showToast(AppContext2.context.getString(R.string.st_you_cannot_make_a_reservation_on_this_day));
        } else if ("ERRORCODE_CONFERENCE_IN_THE_PAST_TIME".equals(errorMessage)) {
            showToast(AppContext2.context.getString(R.string.st_input_time_rejected));
        } else {
            showToast(AppContext2.context.getString(R.string.st_failed_to_create_permanent_conference));
        }
    }

    public final void showNoticeDialog() {
        // One-shot: the flag is cleared once shown, so later calls show the alert again only if
        // loadMembers sets it anew.
        if (hasNotice) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(AppContext2.context.getResources().getString(R.string.st_external_participants_notice));
            builder.setPositiveButton(R.string.st_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A failure while dismissing is logged instead of thrown.
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        ViewHelpers.logException(e, new StringBuilder());
                    }
                }
            });
            // Back and outside taps are both blocked, so the confirm button is the only way to
            // close the alert.
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            hasNotice = false;
        }
    }

    /**
     * Needs an attached activity for the system service, and uses mTitle's window token, so it
     * must run while views are bound.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(NonMemberLoginFragment$dProtocolStringList.setGetCodecList())).hideSoftInputFromWindow(mTitle.getWindowToken(), 0);
        mTitle.clearFocus();
    }

    /**
     * Any showing dialog is dismissed first, then shown again if visible is true: calling with
     * true while showing re-shows it; a null dialog makes this a no-op.
     */
    public final void setProgressVisible(boolean visible) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (visible) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Appends entries from the participant key of the map onto memberList in order; no duplicate
     * check is made, so the same id appearing twice is listed twice.
     */
    public final void loadMembers(Map<String, List<WebMemberInfo>> map) {
        // A null map is logged and ignored; a map without the participant key returns silently.
        if (map == null) {
            Logger.e(ContentPageViewTypeAdapters$1.getQustAlignNoNewInstance());
            return;
        }
        String optionTypeParticipant = R$styleMaskUtil.setPrettyPrinterInitializerParseFrom();
        if (!map.containsKey(optionTypeParticipant)) {
            return;
        }
        List<WebMemberInfo> cachedMemberList = map.get(optionTypeParticipant);
        // A null list stored under the key is logged and skipped.
        if (cachedMemberList == null) {
            Logger.e(ContentPageViewTypeAdapters$1.getQustCnExecute());
            return;
        }
        Iterator<WebMemberInfo> it = cachedMemberList.iterator();
        while (it.hasNext()) {
            WebMemberInfo cachedMember = it.next();
            // Each member is logged with its id, user type and name before filtering.
            StringBuilder append = ViewHelpers.newBuilder(ContentPageViewTypeAdapters$1.getQustRspndNumSetEuPrivacyPolicies()).append(cachedMember.getUserId());
            String metadataClone = TypeAdapters$5PlaybackStateCompat$CustomAction$a.getMetadataClone();
            Logger.d(append.append(metadataClone).append(cachedMember.getUserType()).append(metadataClone).append(cachedMember.getKorName()).toString());
            // Skips the signed-in user (id compared case-insensitively) and any member with an
            // empty or null user type.
            if (cachedMember.getUserId().equalsIgnoreCase(ownMemberInfo.getUserId()) || TextUtils.isEmpty(cachedMember.getUserType())) {
                continue;
            } else {
                // Members of this type only trigger the notice and are not listed
                if (TextUtils.equals(cachedMember.getUserType(), ConferenceStringTableB.getAsIntComputeUInt32Size())) {
                    hasNotice = true;
                } else {
                    memberList.add(cachedMember);
                }
            }
        }
    }
}

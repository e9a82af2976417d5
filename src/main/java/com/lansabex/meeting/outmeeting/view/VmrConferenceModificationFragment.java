/*
 * Lets the user edit an existing conference's title, members, recording option and two authority
 * options, then sends only the changes to the server. onCreateView reads the conference and its
 * member list from the fragment arguments, fills the header views and wires each option row to a
 * shared selection popup. The Done menu item compares the members shown now with the members
 * received at start and builds one parameter map for ConferenceModel.updateConferenceSettings,
 * whose result goes to VmrModifyCallback through the presenter. The presenter then calls back into
 * updateMembers, onFailVMRConference or refreshUi, and onDestroyView tears down the dialog,
 * keyboard, subscriptions and bindings in that order.
 */
package com.lansabex.meeting.outmeeting.view;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.BooleanResultAutoAnnotation;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.google.gson.internal.bind.TypeAdapters$5PlaybackStateCompat$CustomAction$a;
import com.lansabex.meeting.web.R;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$ServiceNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContext;
import unnamed.BaseFragment2;
import unnamed.CompanyDomainManager;
import unnamed.ConferenceModel;
import unnamed.ConferenceModificationPresenter;
import unnamed.GraphicUtil;
import unnamed.ProgressDialog;
import unnamed.Logger;
import unnamed.ParticipantListAdapter2;
import unnamed.VmrModifyCallback;
import unnamed.ViewHelpers;
import unnamed.ListSelectionPopup;
import unnamed.VmrModificationDismissListener;
import unnamed.VmrConferenceModificationView;
import unnamed.AppContext2;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the VmrConferenceModificationView for ConferenceModificationPresenter, which is built
 * with this fragment and reaches back into setLoadingVisible and the view callbacks below.
 */
public class VmrConferenceModificationFragment extends BaseFragment2 implements VmrConferenceModificationView {

    //region Binding Fields
    @BindView(R.id.rl_recording)
    public LinearLayout mRecordingView;

    /**
     * These views, like the recording row above, are bound from the list header inflated in
     * onCreateView rather than from the root view, so they stay null until ButterKnife.bind runs
     * and are released by unbind in onDestroyView.
     */
    @BindView(R.id.tv_recording_title)
    public TextView mTvRecordingTitle;

    @BindView(R.id.tv_recording_value)
    public TextView mTvRecordingValue;

    @BindView(R.id.ll_managing_contents_auth_area)
    public LinearLayout mLlManagingContentsAuthArea;

    @BindView(R.id.tv_managing_contents_auth_value)
    public TextView mTvManagingContentsAuthValue;

    @BindView(R.id.tv_managing_contents_auth_title)
    public TextView mTvManagingContentsAuthTitle;

    @BindView(R.id.ll_managing_participants_auth_area)
    public LinearLayout mLlManagingParticipantsAuthArea;

    @BindView(R.id.tv_managing_participants_auth_value)
    public TextView mTvManagingParticipantsAuthValue;

    @BindView(R.id.tv_managing_participants_auth_title)
    public TextView mTvManagingParticipantsAuthTitle;

    @BindView(R.id.et_title)
    public EditText mEditTextTitle;
    //endregion

    // region Fields
    public ProgressDialog loadingDialog;
    /**
     * Holds the Done menu item, whose enabled state follows the title text through the watcher set
     * in onCreateView.
     */
    public Toolbar toolbar;
    public ExpandableListView memberList;
    /**
     * Renders displayedMembers; whoever changes that list must call notifyDataSetChanged on this
     * adapter afterwards.
     */
    public ParticipantListAdapter2 memberAdapter;
    /**
     * Members as currently shown and edited; the Done handler treats this list as the new member
     * set.
     */
    public final List<WebMemberInfo> displayedMembers = new ArrayList<>();
    /**
     * Members as received in the arguments, kept unchanged as the baseline that the Done handler
     * diffs against.
     */
    public final List<WebMemberInfo> invitedMembers = new ArrayList<>();
    /**
     * The signed-in user, built from SignInInfo; left out of the added and removed lists and out
     * of collectMembers, and stays null when no sign-in info exists.
     */
    public WebMemberInfo currentMember;
    public Unbinder unbinder;
    /**
     * Re-opens submitAllowed after the delay posted by the Done handler.
     */
    public final Handler handler;
    /**
     * Debounce flag: false from a Done tap until the handler message arrives, so a second tap
     * inside that window only logs a warning.
     */
    public boolean submitAllowed;
    /**
     * Set by collectMembers when it drops a member whose id matches no company postfix;
     * updateMembers shows a notice dialog once and clears it.
     */
    public boolean modified = false;
    /**
     * At most one selection popup is open; every option row dismisses and replaces the previous
     * one before showing its own.
     */
    public ListSelectionPopup optionsPopup;
    public ConferenceModificationPresenter presenter;

    /**
     * Read from the arguments; when it is absent onCreateView logs an error and returns no view.
     */
    public VConfInfo conferenceInfo;
    public String conferenceTitle;
    public int conferenceNumber;

    /**
     * Server-side values for the three options; they start from conferenceInfo, change with popup
     * picks and are sent as they stand on every submit.
     */
    public String recordingSetting;
    public String contentsAuthSetting;
    public String participantsAuthSetting;

    /**
     * Positions of the current picks inside the matching option arrays; refreshUi uses them
     * directly as array indexes, so they must stay within each array's length.
     */
    public int recordingIndex = 0;
    public int contentsAuthIndex;
    public int participantsAuthIndex;

    /**
     * Labels for the recording popup, loaded from resources and reloaded by refreshUi.
     */
    public String[] recordingOptions;

    public String[] contentsAuthOptions;

    public String[] participantsAuthOptions;
    // endregion

    public VmrConferenceModificationFragment() {
        // Both authority rows default to position 1, which onCreateView keeps when the stored
        // setting matches neither known value.
        contentsAuthIndex = 1;
        participantsAuthIndex = 1;
        submitAllowed = true;

        // Runs on the main looper, so submitAllowed is only written on the UI thread; the message
        // content is ignored and any message re-enables submitting.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                submitAllowed = true;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated without attaching; the method returns it only when conferenceInfo
        // was supplied.
        View view = inflater.inflate(R.layout.fragment_conference_modification, container, false);
        // Tapping empty space in the screen closes the soft keyboard.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboardFrom(VmrConferenceModificationFragment.this);
            }
        });
        GraphicUtil.installMouseClickHandler(view);

        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.conference_modification_title);
        this.toolbar.inflateMenu(R.menu.menu_done);
        // Done starts enabled; after that the title watcher enables it only while the trimmed
        // title is non-empty.
        this.toolbar.getMenu().findItem(R.id.menu_done).setEnabled(true);
        this.toolbar.setNavigationIcon(R.drawable.btn_title_close);
        // The close icon pops this fragment off the back stack without sending anything.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                boolean result = true;

                switch (menuItem.getItemId()) {
                    case R.id.menu_done:
                        // Debounce: the first tap clears the flag, and any further tap before the
                        // handler fires only logs a warning.
                        if (submitAllowed) {
                            submitAllowed = false;

                            // The message code and the delay are both 500; the handler ignores the
                            // code, so submitting becomes possible again 500 ms later whether or
                            // not the request has finished.
                            handler.sendEmptyMessageDelayed(500, 500);

                            hideKeyboard();

                            Map<String, Object> param = new HashMap<>();
                            String title;

                            // Uses the trimmed title text when it has characters, otherwise the
                            // hint text of the field.
                            if (!TextUtils.isEmpty(mEditTextTitle.getText().toString().trim())) {
                                title = mEditTextTitle.getText().toString().trim();
                            } else {
                                title = mEditTextTitle.getHint().toString();
                            }
                            // The title passes through ConferenceMessages.escapeFormatSpecifiers
                            // before it is placed in the request.
                            title = unnamed.ConferenceMessages.escapeFormatSpecifiers(title);

                            param.put(BooleanResultAutoAnnotation.UA(), title);

                            // Member diff by user id. Example: invited [me, A, B] and displayed
                            // [me, B, C] give added [C] and removed [A]; me is skipped in both
                            // loops, and B appears in neither list.
                            List<String> added = new ArrayList<>();
                            List<String> removed = new ArrayList<>();
                            List<String> currentIds = new ArrayList<>();
                            String userId;

                            for (WebMemberInfo member : displayedMembers) {
                                currentIds.add(member.getUserId());
                            }

                            List<String> originalIds = new ArrayList<>();
                            for (WebMemberInfo member : invitedMembers) {
                                originalIds.add(member.getUserId());
                            }

                            // Members shown now but not in the original list
                            for (WebMemberInfo member : displayedMembers) {
                                userId = member.getUserId();
                                // The signed-in user is never reported as added or removed, even
                                // when only one of the two lists holds it.
                                if (!userId.equals(currentMember.getUserId()) && !originalIds.contains(userId)) {
                                    added.add(userId);
                                }
                            }

                            // Members of the original list that are no longer shown
                            for (WebMemberInfo member : invitedMembers) {
                                userId = member.getUserId();
                                if (!userId.equals(currentMember.getUserId()) && !currentIds.contains(userId)) {
                                    removed.add(userId);
                                }
                            }

                            // The member lists go into the map only when non-empty, so an
                            // unchanged member set sends neither key.
                            if (!added.isEmpty()) {
                                param.put(BooleanResultAutoAnnotation.VSetException(), added);
                            }

                            if (!removed.isEmpty()) {
                                param.put(BooleanResultAutoAnnotation.WSetCurrentName(), removed);
                            }

                            // The three option values are always sent, whether or not the user
                            // touched their rows.
                            param.put(BooleanResultAutoAnnotation.YGetChipIconSize(), recordingSetting);

                            param.put(BooleanResultAutoAnnotation.ZClone(), contentsAuthSetting);
                            param.put(BooleanResultAutoAnnotation.aCreateImageButton(), participantsAuthSetting);

                            param.put(BooleanResultAutoAnnotation.a0R(), "");

                            // The loading dialog is shown before the request starts; the
                            // subscription is added to presenter.model so onDestroyView can
                            // unsubscribe it, and VmrModifyCallback gets the presenter to report
                            // the outcome.
                            presenter.fragment.setLoadingVisible(true);
                            presenter.model.add(((ConferenceModel) AppContext2.conferenceModel)
                                    .updateConferenceSettings(conferenceInfo.getRoomNo(), param)
                                    .subscribe(new VmrModifyCallback(presenter)));
                        } else {
                            Logger.warn(BooleanResultAutoAnnotation.TAddExtension());
                        }
                        break;
                    default:
                        break;
                }

                // Returns true for every menu item, including ones this switch does not handle.
                return result;
            }
        });

        this.memberList = (ExpandableListView) view.findViewById(R.id.member_list);

        this.loadingDialog = new ProgressDialog(getContext());

        // Inflated with the list as parent for its layout parameters but not attached; it is then
        // added as a non-selectable header.
        View header = inflater.inflate(R.layout.layout_conf_creation_header, this.memberList, false);
        // Binding must happen before any code below touches the bound header fields.
        this.unbinder = ButterKnife.bind(this, header);
        this.memberList.addHeaderView(header, null, false);

        // Built over displayedMembers; its invite listener opens the member picker.
        this.memberAdapter = new ParticipantListAdapter2(getActivity(), this.displayedMembers);
        this.memberAdapter.listener = new ParticipantListAdapter2.ParticipantListener() {
            @Override
            public void onInviteMember() {
                // The picker starts from the members shown here, without the signed-in user.
                ArrayList<WebMemberInfo> chosen = new ArrayList<>();
                for (WebMemberInfo member : displayedMembers) {
                    // Skips the signed-in user by case-insensitive id, and keeps everyone when
                    // currentMember is null.
                    if (currentMember == null || !member.getUserId().equalsIgnoreCase(currentMember.getUserId())) {
                        chosen.add(member);
                    }
                }
                HashMap<String, ArrayList<WebMemberInfo>> memberMap = new HashMap<>();
                memberMap.put(MemberFragment.KEY_MEMBER_LIST, chosen);
                // The picker receives the chosen list, this class's simple name, the conference
                // number and true.
                MemberFragment picker = MemberFragment.newInstance(memberMap,
                        VmrConferenceModificationFragment.class.getSimpleName(), conferenceNumber, true);
                androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // The picker is added over the main contents area, not swapped in, and is tagged
                // with MemberFragment's simple name.
                transaction.add(R.id.fl_tab_main_contents_area, picker, MemberFragment.class.getSimpleName());
                // The transaction is handed to ViewHelpers.sendScreenEvent instead of being
                // committed here.
                ViewHelpers.sendScreenEvent(VmrConferenceModificationFragment.class, getFragmentManager(), transaction, null);
            }
        };

        // Remove group indicator
        this.memberList.setFastScrollEnabled(false);
        this.memberList.setVerticalScrollBarEnabled(false);
        this.memberList.setGroupIndicator(null);

        // The model must be created before the Done handler uses presenter.model.
        this.presenter = new ConferenceModificationPresenter(this);
        this.presenter.createModel();

        // Without sign-in info currentMember stays null, which later code reading its user id does
        // not allow for.
        SignInInfo signInInfo = ((unnamed.SignInHolder) AppContext2.signInHolder).signInInfo;
        if (signInInfo != null) {
            this.currentMember = new WebMemberInfo(signInInfo);
            this.currentMember.setUserType(zalCreateConfResponse.getEnumTypeCountGetScrollRange());
        }
        if (getArguments() != null) {
            this.conferenceInfo = (VConfInfo) getArguments().getSerializable(zalCreateConfResponse.getFieldListRun());

            Map<String, List<WebMemberInfo>> oriMembers = (HashMap<String, List<WebMemberInfo>>) getArguments().getSerializable(zalCreateConfResponse.getFieldOrBuilderHandleUiEvent());
            collectMembers(oriMembers);

            // Both lists are cleared and then filled from the same arguments list, so they start
            // identical and a Done tap with no edits sends empty member changes.
            this.displayedMembers.clear();
            this.invitedMembers.clear();

            if (null != oriMembers && null != oriMembers.get(R$styleMaskUtil.setPrettyPrinterInitializerParseFrom())) {
                displayedMembers.addAll(oriMembers.get(R$styleMaskUtil.setPrettyPrinterInitializerParseFrom()));
                invitedMembers.addAll(oriMembers.get(R$styleMaskUtil.setPrettyPrinterInitializerParseFrom()));
            }
        }

        // A missing conference skips all setup below and falls through to the error log and the
        // null return.
        if (this.conferenceInfo != null) {
            this.conferenceTitle = this.conferenceInfo.getTitle();
            this.conferenceNumber = this.conferenceInfo.getRoomNo();

            this.recordingSetting = this.conferenceInfo.getRecordingRole();
            this.contentsAuthSetting = this.conferenceInfo.getContentsManagementAuthority();
            this.participantsAuthSetting = this.conferenceInfo.getInvitationAuthority();

            // The title is set before the watcher is attached, so setting it does not trigger the
            // watcher.
            this.mEditTextTitle.setText(this.conferenceTitle);
            this.mEditTextTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The trimmed length decides the Done state; a title of only spaces disables
                    // it.
                    int length = editable.toString().trim().length();
                    if (length > 0) {
                        VmrConferenceModificationFragment.this.toolbar.getMenu().findItem(R.id.menu_done).setEnabled(true);
                    } else {
                        VmrConferenceModificationFragment.this.toolbar.getMenu().findItem(R.id.menu_done).setEnabled(false);
                    }
                }
            });
            GraphicUtil.installMouseClickHandler(this.mEditTextTitle);

            // The contents and participants rows share one array resource, so both show the same
            // option labels.
            this.recordingOptions = AppContext2.context.getResources().getStringArray(R.array.recording_options);
            this.contentsAuthOptions = AppContext2.context.getResources().getStringArray(R.array.auth_params_options);
            this.participantsAuthOptions = AppContext2.context.getResources().getStringArray(R.array.auth_params_options);

            String recordingEnable = zalCreateConfResponse.hAnimateContentIn();

            // The recording row is shown only to users with recording authority; for others it is
            // hidden and recordingSetting is still sent unchanged.
            if (signInInfo != null && signInInfo.hasRecordingAuth()) {
                mRecordingView.setVisibility(View.VISIBLE);

                // Maps the stored value to an index and label; a value matching neither keeps
                // index 0 and the label from the layout.
                if (recordingSetting.equals(zalCreateConfResponse.getExtensionRangeOrBuilderListGetFragment())) {
                    recordingIndex = 0;
                    mTvRecordingValue.setText(R.string.txt_view_official_conference_recording_not_auto);
                } else if (recordingSetting.equals(recordingEnable)) {
                    recordingIndex = 1;
                    mTvRecordingValue.setText(R.string.txt_view_conference_option_enabled);
                }

                mRecordingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideKeyboardFrom(VmrConferenceModificationFragment.this);

                        // Closes any popup left open by another row so only one is on screen.
                        if (null != VmrConferenceModificationFragment.this.optionsPopup) {
                            VmrConferenceModificationFragment.this.optionsPopup.dismiss();
                            VmrConferenceModificationFragment.this.optionsPopup = null;
                        }

                        VmrConferenceModificationFragment.this.optionsPopup = new ListSelectionPopup(VmrConferenceModificationFragment.this.getActivity(), Gravity.END);
                        // Passes the options with the current index so the popup opens on the
                        // current pick.
                        VmrConferenceModificationFragment.this.optionsPopup.showItems(VmrConferenceModificationFragment.this.recordingOptions, recordingIndex);

                        optionsPopup.setAnchorView(mTvRecordingValue);

                        optionsPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                recordingIndex = position;
                                mTvRecordingValue.setText(recordingOptions[position]);

                                // Position 0 and 1 map to their own values, and any later position
                                // maps to a third value.
                                if (recordingIndex == 0) {
                                    recordingSetting = zalCreateConfResponse.getExtensionRangeOrBuilderListGetFragment();
                                } else if (recordingIndex == 1) {
                                    recordingSetting = zalCreateConfResponse.hAnimateContentIn();
                                } else {
                                    recordingSetting = zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll();
                                }
                                VmrConferenceModificationFragment.this.optionsPopup.dismiss();
                            }
                        });
                        VmrConferenceModificationFragment.this.optionsPopup.show();
                        // The selection is applied again after show(). The index passed to
                        // showItems alone may not be reflected once the popup is on screen.
                        VmrConferenceModificationFragment.this.optionsPopup.setSelection(recordingIndex);
                    }
                });
                GraphicUtil.installMouseClickHandler(this.mRecordingView);
            } else {
                mRecordingView.setVisibility(View.GONE);
            }

            // Index 1 for the enabled value, 0 for the other known value; anything else keeps the
            // constructor default of 1 and the layout label.
            String contentsAuthEnable = zalCreateConfResponse.hAnimateContentIn();
            if (contentsAuthEnable.equals(contentsAuthSetting)) {
                contentsAuthIndex = 1;
                mTvManagingContentsAuthValue.setText(R.string.txt_view_conference_option_enabled);
            } else if (zalCreateConfResponse.getFieldGetFeatureMask().equals(contentsAuthSetting)) {
                contentsAuthIndex = 0;
                mTvManagingContentsAuthValue.setText(R.string.txt_view_conference_creation_auth_only_owner_allow);
            }
            mLlManagingContentsAuthArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboardFrom(VmrConferenceModificationFragment.this);

                    if (null != VmrConferenceModificationFragment.this.optionsPopup) {
                        VmrConferenceModificationFragment.this.optionsPopup.dismiss();
                        VmrConferenceModificationFragment.this.optionsPopup = null;
                    }

                    VmrConferenceModificationFragment.this.optionsPopup = new ListSelectionPopup(VmrConferenceModificationFragment.this.getActivity(), Gravity.END);
                    VmrConferenceModificationFragment.this.optionsPopup.showItems(VmrConferenceModificationFragment.this.contentsAuthOptions, contentsAuthIndex);

                    optionsPopup.setAnchorView(mTvManagingContentsAuthValue);

                    optionsPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            contentsAuthIndex = position;
                            mTvManagingContentsAuthValue.setText(contentsAuthOptions[position]);

                            // Positions other than 0 and 1 update the label and index but leave
                            // contentsAuthSetting as it was.
                            if (contentsAuthIndex == 0) {
                                contentsAuthSetting = zalCreateConfResponse.getFieldGetFeatureMask();
                            } else if (contentsAuthIndex == 1) {
                                contentsAuthSetting = zalCreateConfResponse.hAnimateContentIn();
                            }
                            VmrConferenceModificationFragment.this.optionsPopup.dismiss();
                        }
                    });
                    VmrConferenceModificationFragment.this.optionsPopup.show();
                    VmrConferenceModificationFragment.this.optionsPopup.setSelection(contentsAuthIndex);
                }
            });
            GraphicUtil.installMouseClickHandler(this.mLlManagingContentsAuthArea);

            String participantsAuthEnable = zalCreateConfResponse.hAnimateContentIn();
            // Same mapping as the contents row, using participantsAuthSetting and the default of
            // 1.
            if (participantsAuthEnable.equals(participantsAuthSetting)) {
                participantsAuthIndex = 1;
                mTvManagingParticipantsAuthValue.setText(R.string.txt_view_conference_option_enabled);
            } else if (zalCreateConfResponse.getFieldGetFeatureMask().equals(participantsAuthSetting)) {
                participantsAuthIndex = 0;
                mTvManagingParticipantsAuthValue.setText(R.string.txt_view_conference_creation_auth_only_owner_allow);
            }
            mLlManagingParticipantsAuthArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboardFrom(VmrConferenceModificationFragment.this);

                    if (null != VmrConferenceModificationFragment.this.optionsPopup) {
                        VmrConferenceModificationFragment.this.optionsPopup.dismiss();
                        VmrConferenceModificationFragment.this.optionsPopup = null;
                    }

                    VmrConferenceModificationFragment.this.optionsPopup = new ListSelectionPopup(VmrConferenceModificationFragment.this.getActivity(), Gravity.END);
                    VmrConferenceModificationFragment.this.optionsPopup.showItems(VmrConferenceModificationFragment.this.participantsAuthOptions, participantsAuthIndex);

                    optionsPopup.setAnchorView(mTvManagingParticipantsAuthValue);

                    optionsPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            participantsAuthIndex = position;
                            mTvManagingParticipantsAuthValue.setText(participantsAuthOptions[position]);

                            // As with the contents row, only positions 0 and 1 change the value
                            // that will be sent.
                            if (participantsAuthIndex == 0) {
                                participantsAuthSetting = zalCreateConfResponse.getFieldGetFeatureMask();
                            } else if (participantsAuthIndex == 1) {
                                participantsAuthSetting = zalCreateConfResponse.hAnimateContentIn();
                            }
                            VmrConferenceModificationFragment.this.optionsPopup.dismiss();
                        }
                    });
                    VmrConferenceModificationFragment.this.optionsPopup.show();
                    VmrConferenceModificationFragment.this.optionsPopup.setSelection(participantsAuthIndex);
                }
            });
            GraphicUtil.installMouseClickHandler(this.mLlManagingParticipantsAuthArea);

            // Bind to adapter
            this.memberList.setAdapter(this.memberAdapter);

            // Group 0 holds the members; it is expanded after the adapter is set so the list opens
            // already showing them.
            this.memberList.expandGroup(0);

            return view;
        }

        // Reached only when no conference was supplied; a null view is returned to the fragment
        // manager.
        Logger.error(BooleanResultAutoAnnotation.eNewBuilderForType());
        return null;
    }

    @Override
    public void onDestroyView() {
        Logger.debug(BooleanResultAutoAnnotation.e0SetChipSpacingHorizontalResource());

        // The loading dialog is closed first so it does not outlive the view it was shown over.
        setLoadingVisible(false);

        hideKeyboard();

        // Calls unsubscribe on the model that holds the submit subscription, so a late result is
        // not delivered to a destroyed view.
        if (null != this.presenter.model) {
            this.presenter.model.unsubscribe();
        }

        // Unbinding comes last, after hideKeyboard has used the bound title field for its window
        // token.
        if (null != this.unbinder) {
            this.unbinder.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onResultCode(int code) {
    }

    /**
     * Needs an attached activity and a bound title field, since it uses the title's window token
     * to close the keyboard.
     */
    public final void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(NonMemberLoginFragment$ServiceNames.inputMethodService());
        imm.hideSoftInputFromWindow(this.mEditTextTitle.getWindowToken(), 0);
    }

    /**
     * Static form used by the anonymous listeners, which pass the fragment in explicitly.
     */
    public static void hideKeyboardFrom(VmrConferenceModificationFragment fragment) {
        fragment.hideKeyboard();
    }

    /**
     * Adds members from the map to displayedMembers after filtering; a null map, a missing key or
     * a null list logs or returns without changing anything.
     */
    public final void collectMembers(Map<String, List<WebMemberInfo>> data) {
        if (null == data) {
            Logger.error(BooleanResultAutoAnnotation.f0RetrieveNextPair());
            return;
        }

        // Same key that onCreateView uses to read the member list from the arguments.
        String key = R$styleMaskUtil.setPrettyPrinterInitializerParseFrom();

        if (!data.containsKey(key)) {
            return;
        }

        List<WebMemberInfo> members = data.get(key);

        if (null == members) {
            Logger.error(BooleanResultAutoAnnotation.gIsValidIcon());
            return;
        }

        for (WebMemberInfo member : members) {
            Logger.debug(TypeAdapters$5PlaybackStateCompat$CustomAction$a.getExtrasSetErrorCode() +
                    member.getUserId() + TypeAdapters$5PlaybackStateCompat$CustomAction$a.getMetadataClone() +
                    member.getUserType() + TypeAdapters$5PlaybackStateCompat$CustomAction$a.getMetadataClone() +
                    member.getKorName());

            // The signed-in user is skipped by case-insensitive id; updateMembers adds that user
            // separately at the head of the list.
            if (member.getUserId().equalsIgnoreCase(this.currentMember.getUserId())) {
                continue;
            }

            // Members without a user type are skipped silently and do not set modified.
            if (TextUtils.isEmpty(member.getUserType())) {
                continue;
            }

            String userId = member.getUserId();
            boolean matched = false;

            // A member is kept only when signed in and its id contains one of the company domain
            // postfixes. Example: postfixes ["pq"] keep id "xpqz" but drop "xyz".
            if (!TextUtils.isEmpty(userId)) {
                if (null != ((unnamed.SignInHolder) AppContext2.signInHolder).signInInfo) {
                    for (String targetUserId : CompanyDomainManager.getInstance().urlPostfixes) {
                        if (userId.contains(targetUserId)) {
                            matched = true;
                            break;
                        }
                    }
                } else {
                    Logger.error(TypeAdapters$5PlaybackStateCompat$CustomAction$a.getTagGetMaxStorageSizeInBytes());
                }
            }

            // An unmatched member is dropped and flags modified, which makes updateMembers show
            // its notice.
            if (!matched) {
                this.modified = true;
                continue;
            }

            this.displayedMembers.add(member);
        }
    }

    /**
     * Any showing dialog is dismissed first, so true re-shows it and false leaves it hidden.
     * Example: visible=true while showing gives dismiss then show; visible=false while hidden
     * gives a second dismiss with no effect.
     */
    public void setLoadingVisible(boolean visible) {
        if (null == this.loadingDialog) {
            return;
        }

        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

        if (visible) {
            this.loadingDialog.show();
        } else {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Short toast in the current context; the caller must still be attached for getContext to be
     * non-null.
     */
    public void showToast(int msgId) {
        Toast.makeText(getContext(),
                msgId, Toast.LENGTH_SHORT)
                .show();
    }

    /** The server refused the modification (VmrModifyCallback): its reason, when it has a notice. */
    public void onFailVMRConference(String resultCode) {
        // The loading dialog is closed before any message. The unacceptable-character code
        // compares case-insensitively, the other codes exactly, and any unknown code falls back to
        // the generic server message.
        setLoadingVisible(false);
        if (unnamed.ResultCode.SYSTEM_MAINTENANCE.code.equals(resultCode)) {
            showToast(R.string.st_we_re_under_system_maintenance);
        } else if (unnamed.ResultCode.UNACCEPTABLE_CHARACTER.code.equalsIgnoreCase(resultCode)) {
            showToast(R.string.st_unacceptable_characters_are_used);
        } else if (unnamed.ResultCode.FORBIDDEN_PARTICIPANT.code.equals(resultCode)) {
            showToast(R.string.st_you_cannot_invite_external_participants);
        } else if (unnamed.ResultCode.REGION_UNAVAILABLE.code.equals(resultCode)) {
            showToast(R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference);
        } else {
            showErrorState();
        }
    }

    /** The modification failed without a reason to tell: the server can't be reached now. */
    public void showErrorState() {
        showToast(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later);
    }

    @Override
    public void updateMembers(Map<String, List<WebMemberInfo>> members) {
        // Rebuilds the shown list with the signed-in user first, followed by the members that pass
        // collectMembers.
        this.displayedMembers.clear();
        this.displayedMembers.add(this.currentMember);
        collectMembers(members);

        this.memberAdapter.notifyDataSetChanged();

        // The notice cannot be dismissed by back or outside taps, only by its confirm button,
        // whose listener gets this fragment; clearing the flag shows it once per update.
        if (modified) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String message =
                    AppContext2.context.getResources().getString(R.string.msg_view_conference_manager_goodbye);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.txt_view_alert_confirm,
                    new VmrModificationDismissListener(this));
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            modified = false;
        }
    }

    @Override
    public void refreshUi() {
        // Re-reads every label and option array from the current resources, keeping the present
        // picks by index.
        this.toolbar.setTitle(R.string.conference_modification_title);
        this.mEditTextTitle.setHint(R.string.conference_modification_hint);
        this.mTvRecordingTitle.setText(R.string.txt_view_official_conference_recording);

        // The open popup holds labels from the old arrays, so it is closed before they are
        // replaced.
        if (optionsPopup != null) {
            optionsPopup.dismiss();
        }
        this.mTvManagingContentsAuthTitle.setText(R.string.txt_view_conference_managing_contents_auth);
        this.mTvManagingParticipantsAuthTitle.setText(R.string.txt_view_conference_managing_part_auth);

        recordingOptions = AppContext2.context.getResources().getStringArray(R.array.recording_options);
        // The stored index picks the label from the reloaded array, which must still have at least
        // that many entries.
        mTvRecordingValue.setText(recordingOptions[recordingIndex]);

        contentsAuthOptions = AppContext2.context.getResources().getStringArray(R.array.auth_params_options);
        mTvManagingContentsAuthValue.setText(contentsAuthOptions[contentsAuthIndex]);

        participantsAuthOptions = AppContext2.context.getResources().getStringArray(R.array.auth_params_options);
        mTvManagingParticipantsAuthValue.setText(participantsAuthOptions[participantsAuthIndex]);

        // The null check keeps a refresh arriving before the adapter is built from failing.
        if (this.memberAdapter != null) {
            this.memberAdapter.notifyDataSetChanged();
        }
    }

}

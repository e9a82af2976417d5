/*
 * Runs the in-meeting chat panel. It copies the chat controller's message list into local lists,
 * filters them by the current mode into the one list the adapter draws, and manages the whisper
 * target, the input box and the soft keyboard. New messages are found by comparing the
 * controller's message count with the size of fullChatList, so fullChatList must grow by one for
 * every message taken in. Bus events reach handleUiEvent only while the fragment is resumed, so
 * onResume pulls messages and members again to catch up. onCreateView must run first, since nearly
 * every handler uses views it assigns.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.meeting.inmeeting.view.MeetingPreviewActivity;
import com.lansabex.meeting.inmeeting.vo.ChatInfo;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

/**
 * Registers for the ids in uiEventIds at the end of onCreateView and unregisters in onDestroy. The
 * static helpers at the bottom forward to instance methods, including the protected sendChat.
 */
public class ChatFragment extends BaseFragment implements View.OnClickListener, UiEventBus.UiEventListener {
    /**
     * Static, so every instance shares it. setWhisperMode stores the target label's old text here
     * just before replacing it, setChatAllMode and onCreateView reset it, and onMemberListUpdated
     * compares against it.
     */
    public static String whisperName;
    public static final String TAG = ChatFragment.class.getSimpleName();
    public TextView recordingInfoTV;
    public View chatHeaderView;
    public PopupMenu chatSettingPopup;
    public View rootView;
    public ListView chatListView;
    public SubChatAdapter chatAdapter;
    public RelativeLayout toolbarLayout;
    public TextView toolbarTV;
    public LinearLayout contentLayout;
    public Button sendBT;
    public EditText messageET;
    public View coverView;
    public LinearLayout chatRecLayout;
    public LinearLayout notiLayout;
    public RelativeLayout targetClickView;
    public LinearLayout targetLayout;
    public CharacterWrapTextView targetTV;
    public LinearLayout whisperLayout;
    public WhisperAdapter whisperAdapter;
    /**
     * This is the exact list handed to the adapter in initAdapter. It is cleared and refilled in
     * place, never reassigned, so notifyDataSetChanged shows the new contents.
     */
    public final List<ChatInfo> chatList = new ArrayList<>();
    /**
     * Holds every message taken from the controller so far, in controller order. Its size is the
     * count the refresh methods compare with chatMessages.size() to find new entries.
     */
    public final List<ChatInfo> fullChatList = new ArrayList<ChatInfo>();
    /**
     * Holds messages that isWhisperType rejects, plus every message appended by sendChat.
     */
    public final List<ChatInfo> chatAllList = new ArrayList<ChatInfo>();
    /**
     * Holds messages for which isWhisperType returns true.
     */
    public final List<ChatInfo> chatWhisperList = new ArrayList<ChatInfo>();
    /**
     * The current whisper recipient, or null when there is none. sendChat passes a recipient id
     * only for a member whose status is 1.
     */
    public MemberInfo whisperTargetInfo = null;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<MemberInfo> memberList = new ArrayList<MemberInfo>();
    /**
     * Mode values also act as popup item indexes: the item whose index equals currMode is
     * highlighted. Mode 1 shows chatAllList, mode 2 shows chatWhisperList, and any other value
     * shows fullChatList.
     */
    private static final int MODE_CHAT = 1;        // default.
    private static final int MODE_WHISPER = 2;
    public int currMode = MODE_CHAT;
    /**
     * Holds three filter labels whose indexes are the popup item ids. loadFilterLabels fills it.
     */
    public final String[] chatSelectLabelArr = new String[3];
    public boolean isReady = true;
    /**
     * Any message posted to this main-looper handler sets isReady back to true. The message
     * contents are ignored.
     */
    public final Handler resumeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            isReady = true;
        }
    };
    /**
     * The event ids this fragment subscribes to. Each has a case in handleUiEvent, and any other
     * id reaching that switch falls to the default no-op.
     */
    public final UiEventBus.ActionList uiEventIds = new UiEventBus.ActionList(Arrays.asList(
            80011, 501, 102, 111, 112, 103, 80022, 70062, 20026,
            20035, 70053, 70054, 80023, 20058, 70070, 80037
    ));

    /**
     * onClick event handler.
     *
     * @param v
     */
    @Override
    public void onClick(final View v) {
        // Close works in two steps: a visible whisper picker is closed first, and only a second
        // press returns the shared UI state to normal and hides the keyboard.
        if (v.getId() == R.id.btn_close) {
            if (whisperLayout.isShown()) {
                whisperLayout.setVisibility(View.GONE);
            } else {
                PinState.Holder.instance.setUiType(UiType.UI_TYPE_NORMAL);
                dismissKeyboard();
            }
        } else if (v.getId() == R.id.ib_chat_setting) {
            ImageButton btn = (ImageButton) v;
            // A new popup is built on every press, so the labels are reloaded to follow the
            // current STT setting and language.
            chatSettingPopup = new PopupMenu(getContext(), btn, 0, 0, com.lansabex.sdsmeeting.R.style.AppMainTheme_Widget_PopupMenu_Overlap);

            loadFilterLabels();

            int listCnt = chatSelectLabelArr.length;
            for (int i = 0; i < listCnt; i++) {
                // Item ids 0 to 2 match the label indexes. The one equal to currMode is tinted
                // with the accent colour, so in mode 1 the second label is marked.
                if (i == currMode) {
                    SpannableString title = new SpannableString(chatSelectLabelArr[i]);
                    title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent)), 0, title.length(), 0);
                    chatSettingPopup.getMenu().add(0, i, 0, title);
                } else {
                    chatSettingPopup.getMenu().add(0, i, 0, chatSelectLabelArr[i]);
                }
            }

            // Clearing the field on dismiss lets onLanguageChanged3, exitChatFullMode and event
            // 70070 tell whether a popup is still open.
            chatSettingPopup.setOnDismissListener(menu -> chatSettingPopup = null);
            chatSettingPopup.setOnMenuItemClickListener(new PopupMenuHandler(this));
            chatSettingPopup.show();

            // Opening the filter menu also closes the whisper picker and restores the unselected
            // target background.
            resetWhisperTarget();
        } else if (v.getId() == R.id.et_message) {
            // Tapping the input switches the shared UI state to full-screen chat.
            PinState.Holder.instance.setUiType(UiType.UI_TYPE_CHAT_FULL);
        }
    }

    /**
     * Builds the row adapter over items, which is chatList itself, so later in-place changes to
     * chatList are what the list shows. This must run before initListView, which reads
     * chatAdapter.
     */
    private void initAdapter(final Context context, final List<ChatInfo> items) {
        SubChatAdapter adapter = new SubChatAdapter();
        this.chatAdapter = adapter;
        Logger.logInfo("[SubChatAdapter]initAdapter()");
        adapter.context = context;
        adapter.chatItems = items;
        adapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The rows call back into this screen through the meeting's chat.
        ChatController chatController = (ChatController) AppContext2.getChatController();
        // The controller is given this fragment as its chatFragment before it is set as the
        // adapter's action listener.
        chatController.chatFragment = this;
        adapter.actionListener = chatController;
    }

    /**
     * Expects contentLayout, coverView and chatAdapter to be assigned already, as onCreateView
     * does.
     */
    private void initListView(final View v) {
        ListView lv = (ListView) v.findViewById(R.id.lv_chat_list);
        chatListView = lv;

        lv.requestFocusFromTouch();
        lv.setOnTouchListener(new TouchHandler(this));
        lv.addOnLayoutChangeListener(new LayoutChangeHandler(this));

        int status = AppContext2.getConferenceManager().getConferenceInfo().getStatus();
        // Only conference status 0 or 1 shows the chat content. Any other status hides it and logs
        // the value.
        if (status != 0 && status != 1) {
            Logger.logInfo(TAG + "chat layout error :: " + AppContext2.getConferenceManager().getConferenceInfo().getStatus());
            contentLayout.setVisibility(View.GONE);
        } else {
            ViewHelpers.logDebugBuilder(new StringBuilder(), TAG, "preview/normal");
            contentLayout.setVisibility(View.VISIBLE);
            // Jumps to the last row. With an empty adapter this passes -1.
            lv.setSelection(chatAdapter.getCount() - 1);
        }

        coverView.setOnClickListener(this::onFullscreenClick);
    }

    /**
     * Acts only in mode 2. There it enters full chat if not already in it and pins the list to its
     * newest row with always-scroll transcript mode. In every other mode the tap is ignored.
     */
    public void onFullscreenClick(final View view) {
        final UiType toUiType = UiType.UI_TYPE_CHAT_FULL;
        if (currMode != MODE_WHISPER) {
            return;
        }

        PinState state = PinState.Holder.instance;
        if (state.currUiType != toUiType) {
            state.setUiType(toUiType);
            chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            chatListView.setSelection(chatAdapter.getCount() - 1);
        }
    }

    /**
     * Reapplies every localized string after a language change. Each view is null-checked, so the
     * call does nothing harmful before onCreateView has assigned them.
     */
    public void refreshTexts() {
        if (sendBT != null) {
            sendBT.setText(R.string.st_send);
        }

        if (toolbarTV != null) {
            toolbarTV.setText(R.string.st_chat);
        }

        if (targetTV != null) {
            // The target label shows the whisper recipient's name, or the st_all string when there
            // is no recipient.
            if (whisperTargetInfo != null) {
                targetTV.setText(whisperTargetInfo.getUserName());
            } else {
                targetTV.setText(AppContext2.context.getString(R.string.st_all));
            }
        }

        if (recordingInfoTV != null) {
            recordingInfoTV.setText(R.string.st_the_conference_is_being_recorded);
        }

        if (whisperAdapter != null) {
            whisperAdapter.notifyDataSetChanged();
        }
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }

        if (messageET != null) {
            messageET.setHint(R.string.st_enter_a_message);
        }
    }

    /**
     * Desktop mode always hides the toolbar and the keyboard. Otherwise the toolbar is visible
     * only in full chat, and any other UI type also dismisses the keyboard.
     */
    public final void refreshUi() {
        Logger.logDebug(TAG + "refreshUi() " + PinState.Holder.instance.currUiType);

        if (AppContext2.isDesktopMode) {
            toolbarLayout.setVisibility(View.GONE);
            dismissKeyboard();
            return;
        }

        if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_CHAT_FULL) {
            toolbarLayout.setVisibility(View.VISIBLE);
        } else {
            toolbarLayout.setVisibility(View.GONE);
            dismissKeyboard();
        }
    }

    /**
     * Pulls messages the list has not yet taken from the controller. With isHead true, the missing
     * ones are taken from the start of chatMessages and prepended; otherwise they are taken from
     * the end and appended. Example: with 12 in the controller and 10 in fullChatList, the head
     * path reads indices 0 and 1 and the tail path reads 10 and 11.
     */
    public final void refreshChatList(final boolean isHead) {
        // vmr 만 사용
        if (((ChatController) AppContext2.getChatController()).chatHeaderEnabled) {
            // The header is added only when none is attached, so repeated calls never stack it.
            if (chatListView.getHeaderViewsCount() == 0) {
                chatListView.addHeaderView(chatHeaderView);
            }
        } else {
            chatListView.removeHeaderView(chatHeaderView);
        }

        int chatMsgSize = ((ChatController) AppContext2.getChatController()).chatMessages.size();
        // Equal counts mean nothing is new, though the header update above has already run. If the
        // controller holds fewer messages than fullChatList, neither loop reads anything, but
        // chatList is still rebuilt.
        if (chatMsgSize == fullChatList.size()) {
            return;
        }

        List<ChatInfo> newChatList = new ArrayList<>();
        List<ChatInfo> newWhisperChatList = new ArrayList<>();
        List<ChatInfo> newAllChatList = new ArrayList<>();

        if (isHead) { // chat head
            // fullChatList does not change inside this loop, so the bound stays fixed at the
            // number of missing messages.
            for (int i = 0; i < chatMsgSize - fullChatList.size(); i++) {
                ChatInfo data = ((ChatController) AppContext2.getChatController()).chatMessages.get(i);
                newChatList.add(data);
                if (isWhisperType(data.getType())) {
                    newWhisperChatList.add(data);
                } else {
                    newAllChatList.add(data);
                }
            }

            // Each batch is inserted at index 0 of its list, so the prepended messages come ahead
            // of those already held, in controller order.
            fullChatList.addAll(0, newChatList);
            chatAllList.addAll(0, newAllChatList);
            chatWhisperList.addAll(0, newWhisperChatList);

            // The selection becomes the number of new rows the current filter shows, which keeps
            // the row that was on top in view. Example: 3 older messages, 2 non-whisper and 1
            // whisper, in mode 1 give selection 2.
            int setSelection = 0;
            chatList.clear();
            if (currMode == MODE_CHAT) {
                chatList.addAll(chatAllList);
                setSelection += newAllChatList.size();
            } else if (currMode == MODE_WHISPER) {
                chatList.addAll(chatWhisperList);
                setSelection += newWhisperChatList.size();
            } else {
                chatList.addAll(fullChatList);
                setSelection += newChatList.size();
            }
            chatAdapter.notifyDataSetChanged();
            chatListView.setSelection(setSelection);
        } else { // chat last
            // Reads from the old fullChatList size to the end. fullChatList grows only after the
            // loop, so the start index is the count before this refresh.
            for (int i = fullChatList.size(); i < chatMsgSize; i++) {
                ChatInfo data = ((ChatController) AppContext2.getChatController()).chatMessages.get(i);
                newChatList.add(data);
                if (isWhisperType(data.getType())) {
                    chatWhisperList.add(data);
                } else {
                    chatAllList.add(data);
                }
            }

            fullChatList.addAll(newChatList);
            chatList.clear();
            if (currMode == MODE_CHAT) {
                chatList.addAll(chatAllList);
            } else if (currMode == MODE_WHISPER) {
                chatList.addAll(chatWhisperList);
            } else {
                chatList.addAll(fullChatList);
            }
            chatAdapter.notifyDataSetChanged();
            chatListView.setSelection(chatAdapter.getCount() - 1);
        }
    }

    /**
     * Sends the trimmed input, then appends the controller's last message to fullChatList and
     * chatAllList. This keeps fullChatList's size equal to the controller's, so the next refresh
     * finds nothing new. Blank input or a detached fragment does nothing, and any exception is
     * logged and event 90001 is sent.
     */
    protected void sendChat() {
        try {
            if (getActivity() == null) {
                return;
            }

            String message = messageET.getText().toString().trim();
            if (message.length() == 0) {
                return;
            }

            // The input is replaced with the st_null string before sending, so the box resets even
            // when sending returns an error.
            messageET.setText(getActivity().getString(R.string.st_null));

            // whisper only to a target whose status is 1
            String whispherTargetInfoTemp = "";
            // A recipient id is passed only for a target whose status is 1. Otherwise the empty
            // string goes to sendChatMessage.
            if (this.whisperTargetInfo != null && this.whisperTargetInfo.getStatus() == 1) {
                whispherTargetInfoTemp = whisperTargetInfo.getUserId();
            }
            int ret = ((ChatController) AppContext2.getChatController()).sendChatMessage(whispherTargetInfoTemp, message);

            // A non-zero result is only logged. The steps below still run and read the
            // controller's last message.
            if (ret != 0) {
                Logger.logError(TAG + "requestSendChat" + " - ErrorCode : " + ret);
            }

            int chatMsgSize = ((ChatController) AppContext2.getChatController()).chatMessages.size();
            // With zero controller messages, get(-1) throws and lands in the catch below.
            ChatInfo data = ((ChatController) AppContext2.getChatController()).chatMessages.get(chatMsgSize - 1);

            fullChatList.add(data);
            chatAllList.add(data);

            chatList.clear();
            // Rebuilds chatList for the current mode, as the other refresh paths do, then scrolls
            // to the last row.
            if (currMode == MODE_CHAT) {
                chatList.addAll(chatAllList);
            } else if (currMode == MODE_WHISPER) {
                chatList.addAll(chatWhisperList);
            } else {
                chatList.addAll(fullChatList);
            }
            chatAdapter.notifyDataSetChanged();
            chatListView.setSelection(chatAdapter.getCount() - 1);

            // Restores the input box to its standard height and cap after the text is cleared.
            messageET.setHeight(getResources().getDimensionPixelSize(R.dimen.chat_input_height));
            messageET.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.chat_input_max_height));
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * Hides the soft keyboard, then clears focus; dismissKeyboard does the same two steps in the
     * opposite order. Both need an attached activity and an assigned messageET.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(messageET.getWindowToken(), 0);
        messageET.clearFocus();
    }

    public final void dismissKeyboard() {
        messageET.clearFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageET.getWindowToken(), 0);
    }

    /**
     * Closes the whisper picker and sets the target box back to its unselected background. The
     * null checks let it run before the views exist.
     */
    public void resetWhisperTarget() {
        if (targetLayout != null) {
            targetLayout.setBackground(ContextCompat.getDrawable(AppContext2.context, R.drawable.chat_whisper_target_bg));
        }

        if (whisperLayout != null) {
            whisperLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Classifies by exclusion: types 1, 2, 89, 901 and 902 return false, and every other type,
     * including unknown ones, returns true.
     */
    public boolean isWhisperType(int type) {
        if (type != 1 &&
                type != 2 &&
                type != 89 &&
                type != 901 &&
                type != 902) {
            return true;
        }
        return false;
    }

    /**
     * Refreshes the texts and closes any open filter popup, whose labels were built from strings
     * loaded when it opened.
     */
    @Override
    public void onLanguageChanged3() {
        try {
            refreshTexts();
            if (chatSettingPopup != null) {
                chatSettingPopup.dismiss();
            }
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * Re-sorts the members and resizes the picker, then checks the whisper target. A target whose
     * status is no longer 1 switches the panel to all mode. Otherwise the label is set to the
     * target's name when that name differs from whisperName.
     */
    public void onMemberListUpdated() {
        try {
            Logger.logInfo(TAG + "handleUpdateMemberlistInfomation()");
            Logger.logDebug(TAG + "handleUpdateMemberlistInfomation() -> before size : " + this.memberList.size());
            updateMemberListView();
            Logger.logDebug(TAG + "handleUpdateMemberlistInfomation() -> after size : " + this.memberList.size());

            whisperAdapter.notifyDataSetChanged();
            int ret = 0;
            if (whisperTargetInfo != null) {
                ret = this.whisperTargetInfo.getStatus();
                if (ret != 1) {
                    setChatAllMode();
                } else {
                    String nameTemp = whisperTargetInfo.getUserName();
                    if (!TextUtils.equals(whisperName, nameTemp)) {
                        targetTV.setText(nameTemp);
                    }
                }
            }
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * Hides the picker first in every case. It returns with nothing else changed when the local
     * user's info is missing or when memberInfo is the local user. A null member, or one whose
     * status is not 1, switches to all mode instead.
     */
    public void setWhisperMode(MemberInfo memberInfo) {
        ViewHelpers.logInfo(new StringBuilder(), TAG, "setWhisherMode()");

        whisperLayout.setVisibility(View.GONE);
        if (AppContext2.getConferenceManager().getMyInfo() == null) {
            return;
        }

        // 대상자가 나갔거나 전체로 설정
        if (memberInfo == null || memberInfo.getStatus() != 1) {
            setChatAllMode();
            return;
        } else {
            if (memberInfo.getUserId().equals(AppContext2.getConferenceManager().getMyInfo().getUserId())) {
                return;
            }
        }
        this.whisperTargetInfo = memberInfo;

        // The label's old text is saved in whisperName before the new name replaces it.
        whisperName = targetTV.getText().toString();
        targetTV.setText(whisperTargetInfo == null ? "" : whisperTargetInfo.getUserName());
    }

    /**
     * Clears the whisper target and shows the st_all label. The notice layout appears for 3000 ms
     * only when a target existed, which is why the check comes before the target is set to null.
     */
    public final void setChatAllMode() {
        ViewHelpers.logDebugBuilder(new StringBuilder(), TAG, "setChatAllMode()");
        whisperLayout.setVisibility(View.GONE);
        if (whisperTargetInfo != null) {
            notiLayout.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notiLayout.setVisibility(View.GONE);
                }
            }, 3000);
        }

        this.whisperTargetInfo = null;
        whisperName = "";
        targetTV.setText(AppContext2.context.getString(R.string.st_all));
    }

    /**
     * Sorts memberList in place and resizes the picker. If sorting throws IllegalStateException or
     * IllegalArgumentException, the error is logged and the height is left unchanged.
     */
    public final void updateMemberListView() {
        ViewHelpers.logInfo(new StringBuilder(), TAG, "updateVerticalMemberListView()");
        try {
            MemberListHelper.getInstance().sortMembers(this.memberList, true, false, true);
            updateWhisperListHeight();
        } catch (IllegalStateException e) {
            Logger.logError(TAG + "updateVerticalMemberListView e : " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.logError(TAG + "updateVerticalMemberListView e : " + e.getMessage());
        }
    }

    /**
     * The base height is one min-height unit. Three or more members use the fixed list height, and
     * fewer add one unit per member. Example: 2 members give 3 units, and 0 members give 1 unit.
     */
    public final void updateWhisperListHeight() {
        ViewGroup.LayoutParams params = whisperLayout.getLayoutParams();
        params.height = (int) (AppContext2.context.getResources().getDimension(R.dimen.chat_whisper_list_min_height));
        int listCnt = memberList.size();
        if (listCnt >= 3) {
            params.height = (int) (AppContext2.context.getResources().getDimension(R.dimen.chat_whisper_list_height));
        } else {
            params.height += (listCnt * (int) (AppContext2.context.getResources().getDimension(R.dimen.chat_whisper_list_min_height)));
        }
        whisperLayout.setLayoutParams(params);
    }

    /**
     * Hides the keyboard and any filter popup, and switches to normal only when full chat is the
     * current UI type, so other UI types are left as they are.
     */
    public final void exitChatFullMode() {
        hideKeyboard();
        if (chatSettingPopup != null) {
            chatSettingPopup.dismiss();
        }
        if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_CHAT_FULL) {
            PinState.Holder.instance.setUiType(UiType.UI_TYPE_NORMAL);
        }
    }

    /**
     * Appends the messages added to the end of the controller's list since the last pull, then
     * rebuilds chatList for the current mode and scrolls to the bottom.
     */
    public void onChatMessagesUpdated() {
        try {
            Logger.logInfo(TAG + " handleUpdateChatMessage() ");
            int chatMsgSize = ((ChatController) AppContext2.getChatController()).chatMessages.size();
            if (chatMsgSize == fullChatList.size()) {
                return;
            }

            List<ChatInfo> chatMessagesTemp = ((ChatController) AppContext2.getChatController()).chatMessages;

            List<ChatInfo> updateChatList = new ArrayList<>();
            if (chatMsgSize - fullChatList.size() > 0) {
                // Collects the missing messages newest first. With 7 in the controller and 5
                // taken, i=1 reads index 6 and i=2 reads index 5.
                for (int i = 1; i <= chatMsgSize - fullChatList.size(); i++) {
                    updateChatList.add(chatMessagesTemp.get(chatMsgSize - i));
                }
                int size = updateChatList.size();
                // Walking the collected list backwards restores controller order, so index 5 is
                // appended before index 6.
                for (int i = size - 1; i >= 0; i--) {
                    ChatInfo cr = updateChatList.get(i);
                    fullChatList.add(cr);
                    if (isWhisperType(cr.getType())) {
                        chatWhisperList.add(cr);
                    } else {
                        chatAllList.add(cr);
                    }
                }
            }

            chatList.clear();
            if (currMode == MODE_CHAT) {
                chatList.addAll(chatAllList);
            } else if (currMode == MODE_WHISPER) {
                chatList.addAll(chatWhisperList);
            } else {
                chatList.addAll(fullChatList);
            }
            chatAdapter.notifyDataSetChanged();
            chatListView.setSelection(chatAdapter.getCount() - 1);
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * 참가자의 음성 녹음 상태가 변경되었을 대 녹음 안내 메시지를 갱신한다.
     */
    public final void updateChatRecLayout() {
        // Skipped until onCreateView has found the layout.
        if (chatRecLayout == null) {
            return;
        }

        if (((VoipCallController) AppContext2.getAudioController()).isAnyMemberRecording()) {
            chatRecLayout.setVisibility(View.VISIBLE);
        } else {
            chatRecLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleUiEvent(final int eventId, final Message message) {
        try {
            Logger.logInfo(TAG + "handleMessage() : " + eventId);
            // Events are dropped while the fragment is being removed, is detached or is not
            // resumed. onResume pulls messages and members again to catch up.
            if (!isRemoving() && !isDetached()) {
                if (!isResumed()) {
                    return;
                }

                switch (eventId) {
                    case 501:
                    case 80037:
                        onChatMessagesUpdated();
                        break;

                    case 102:
                    case 103:
                    case 111:
                    case 112:
                        onMemberListUpdated();
                        break;
                    case 20026:
                        // message.obj carries a member user id as a String, which
                        // onWhisperMemberChanged looks up in memberList.
                        onWhisperMemberChanged((String) message.obj);
                        break;
                    case 20035:
                        Bundle bundle = message.getData();
                        String userId = "";
                        String profileUrl = "";

                        if (bundle == null) {
                            Logger.logInfo(TAG + "Change Profile Data is null!!");
                            break;
                        }
                        // Both keys must be present for either value to be used. Otherwise an
                        // empty URL is passed, which onProfileImageChanged only logs before
                        // refreshing both adapters.
                        if (bundle.getString("userId") != null && bundle.getString("profileURL") != null) {
                            userId = bundle.getString("userId");
                            profileUrl = bundle.getString("profileURL");
                        }
                        onProfileImageChanged(profileUrl);
                        break;
                    case 70062:
                        String vmrId = (String) message.obj;
                        // An empty or null id is ignored, and so is an id with no matching member.
                        if (TextUtils.isEmpty(vmrId)) {
                            break;
                        }
                        MemberInfo mi = AppContext2.getConferenceManager().getMember(vmrId);
                        if (mi != null) {
                            setWhisperMode(mi);
                        }
                        break;
                    case 70053:
                    case 70054:
                        // 녹음 정보 안내 메시지
                        updateChatRecLayout();
                        break;
                    case 20058:
                        exitChatFullMode();
                        break;
                    case 80011:
                        refreshUi();
                        // After the UI state changes, a list in normal view that already shows its
                        // last row is pinned to the bottom.
                        if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_NORMAL) {
                            if (chatListView.getLastVisiblePosition() == chatAdapter.getCount() - 1) {
                                chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                                chatListView.setSelection(chatAdapter.getCount() - 1);
                            }
                        }
                        break;
                    case 80023:
                        // Event 80023 runs the head refresh, and 80022 runs the tail refresh.
                        refreshChatList(true);
                        break;
                    case 80022:
                        refreshChatList(false);
                        break;
                    case 70070:
                        // Closes both the filter popup and the adapter's row popup, whichever are
                        // open.
                        if (chatSettingPopup != null) {
                            chatSettingPopup.dismiss();
                        }
                        if (chatAdapter != null) {
                            if (chatAdapter.popupMenu != null) {
                                chatAdapter.popupMenu.dismiss();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    @Override
    public void onOrientationChanged3(final int newOrientation) {
        // Turning transcript mode off stops the list from auto-scrolling. onFullscreenClick and
        // the 80011 handler turn it back on.
        chatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        if (messageET != null) {
            messageET.clearFocus();
            hideKeyboard();
        } else {
            ViewHelpers.logError(new StringBuilder(), TAG, "onOrientationChanged() :: EtSendMsg is null");
        }
    }

    /**
     * @see Fragment#onAttach(Context)
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        ViewHelpers.logInfo(new StringBuilder(), TAG, "onConfigurationChanged()");
        super.onConfigurationChanged(newConfig);
    }

    /**
     * @see Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        ViewHelpers.logInfo(new StringBuilder(), TAG, "onCreateView()");
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container; the lint warning for this is suppressed above.
        this.rootView = inflater.inflate(R.layout.fragment_sub_chat, null);
        chatHeaderView = inflater.inflate(R.layout.vmr_chat_list_header_item, null, false);

        ImageButton closeIB = (ImageButton) rootView.findViewById(R.id.btn_close);
        toolbarLayout = (RelativeLayout) rootView.findViewById(R.id.rl_fullscreen_toolbar);
        toolbarTV = (TextView) rootView.findViewById(R.id.tv_title);
        ImageButton chatSettingIB = (ImageButton) rootView.findViewById(R.id.ib_chat_setting);
        messageET = (EditText) rootView.findViewById(R.id.et_message);
        sendBT = (Button) rootView.findViewById(R.id.bt_send);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_1);
        coverView = rootView.findViewById(R.id.v_cover);
        chatRecLayout = (LinearLayout) rootView.findViewById(R.id.ll_chat_rec_layout);
        recordingInfoTV = (TextView) rootView.findViewById(R.id.tv_recording_info);

        closeIB.setOnClickListener(this);
        chatSettingIB.setOnClickListener(this);
        this.messageET.setOnClickListener(this);
        this.messageET.setOnFocusChangeListener(new FocusChangeHandler(this));

        // The adapter must exist before initListView, which reads its count. The views used there
        // were found just above.
        initAdapter(getActivity(), this.chatList);
        initListView(this.rootView);

        this.whisperLayout = (LinearLayout) rootView.findViewById(R.id.ll_sub_chat_whisper);
        targetClickView = (RelativeLayout) rootView.findViewById(R.id.rl_chat_target_click_view);
        targetLayout = (LinearLayout) rootView.findViewById(R.id.ll_chat_target);
        this.targetTV = (CharacterWrapTextView) rootView.findViewById(R.id.tv_chat_target);
        // Starts with no whisper target, so the label shows the st_all string.
        this.targetTV.setText(AppContext2.context.getString(R.string.st_all));
        notiLayout = (LinearLayout) rootView.findViewById(R.id.ll_chat_noti);

        RecyclerView whisperRv = (RecyclerView) rootView.findViewById(R.id.rv_chat_whisper_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        whisperRv.setLayoutManager(layoutManager);
        this.whisperAdapter = new WhisperAdapter(getActivity(), memberList);
        this.whisperAdapter.listener = new WhisperSelectListener(this);
        this.whisperAdapter.itemListener = new WhisperItemListener(this);
        whisperRv.setAdapter(whisperAdapter);

        targetClickView.setOnClickListener(new ToggleVisibilityClickListener(this));

        messageET.addTextChangedListener(new MessageTextWatcher(this));

        this.messageET.clearFocus();
        this.sendBT.setOnClickListener(new SendClickListener(this));

        ConferenceInfo cf = AppContext2.getConferenceManager().getConferenceInfo();
        // When isVmr is true and the header is enabled, the header is attached before setAdapter,
        // the order ListView needs on older platform versions.
        if (cf.isVmr()) {
            if (((ChatController) AppContext2.getChatController()).chatHeaderEnabled) {
                chatListView.addHeaderView(chatHeaderView);
            }
        }
        chatListView.setAdapter(this.chatAdapter);

        Button vmrChatMoreButton = (Button) chatHeaderView.findViewById(R.id.btn_vmr_chat_more);
        vmrChatMoreButton.setOnClickListener(new VmrMoreClickListener(this));

        Logger.logInfo(TAG + "initVerticalMemberListView()");
        // Sorts whatever memberList holds at this point. The picker height is set later through
        // updateMemberListView.
        MemberListHelper.getInstance().sortMembers(this.memberList, true, false, true);
        messageET.setOnKeyListener(new EnterKeyListener(this));

        loadFilterLabels();
        whisperName = "";
        // Registration comes last, so events arrive only once every view and adapter the handlers
        // use is assigned.
        UiEventBus.register(this, uiEventIds);
        return rootView;
    }

    /**
     * Index 0 and index 2 are fixed labels. Index 1 depends on whether local STT is on and where
     * it is shown. With STT on and an option matching none of the three show modes, index 1 keeps
     * its previous value, which is null before the first assignment.
     */
    public final void loadFilterLabels() {
        int sttShowOption = AppPreferences.getInstance().getSttShowOption();

        // 설명 : 모두보기 고정
        chatSelectLabelArr[0] = getString(R.string.st_view_all);

        // 설명 : local stt 가 켜져있다면
        if (AppContext2.getConferenceManager().isUserTurnOnSttSetting()) {

            // 설명 : local  stt 가  비디오에 표시중이라면
            if (ConferenceMessages.SttShowMode.STT_SHOW_IN_VIDEO.value == sttShowOption) {
                chatSelectLabelArr[1] = getString(R.string.st_view_chat_only);
            }

            // 설명 : local stt 가  채팅 에 표시중이라면
            else if ((ConferenceMessages.SttShowMode.STT_SHOW_IN_CHAT.value == sttShowOption)
                    || (ConferenceMessages.SttShowMode.STT_SHOW_ALL.value == sttShowOption)) {
                chatSelectLabelArr[1] = getString(R.string.st_view_only_stt_and_chat);
            }
        }
        // 설명 : local stt 가 꺼져 있다면
        else {
            chatSelectLabelArr[1] = getString(R.string.st_view_chat_only);
        }

        // 설명 : 1:1 채팅 고정
        chatSelectLabelArr[2] = getString(R.string.st_view_messages_only);

    }

    /**
     * @see Fragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        Logger.logInfo(TAG + "onDestroy()");
        // Pairs with the register call at the end of onCreateView.
        UiEventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * @see Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView() {
        ViewHelpers.logInfo(new StringBuilder(), TAG, "onDestroyView()");
        super.onDestroyView();
    }

    /**
     * @see Fragment#onDetach()
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * @see Fragment#onPause()
     */
    @Override
    public void onPause() {
        Logger.logInfo(TAG + "onPause()");
        // Dismisses the keyboard before the fragment leaves the foreground.
        hideKeyboard();
        super.onPause();
    }

    /**
     * @see Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        ViewHelpers.logInfo(new StringBuilder(), TAG, "onResume()");
        try {
            ConferenceInfo cf = AppContext2.getConferenceManager().getConferenceInfo();
            int status = cf.getStatus();
            // Status 1 also leaves full chat inside MeetingPreviewActivity and updates the
            // recording notice. A VMR conference pulls messages through refreshChatList(false),
            // others through onChatMessagesUpdated. Status 0 pulls only messages and members, and
            // any other status does nothing.
            switch (status) {
                case 1:
                    if (getActivity() != null) {
                        if (getActivity() instanceof MeetingPreviewActivity) {
                            exitChatFullMode();
                        }
                    }

                    if (cf.isVmr()) {
                        refreshChatList(false);
                    } else {
                        onChatMessagesUpdated();
                    }
                    updateChatRecLayout();
                    onMemberListUpdated();
                    return;
                case 0:
                    onChatMessagesUpdated();
                    onMemberListUpdated();
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    public void onProfileImageChanged(final String sendFrom) {
        try {
            Logger.logInfo(TAG + "handleChangeUserProFileIamge()");
            Logger.logDebug(TAG + "handleChangeUserProfileIamge -> sendfrom" + sendFrom);

            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
            }

            if (whisperAdapter != null) {
                whisperAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * Sorts the members and looks up sendFrom by user id. An id not in the list, or an empty list,
     * leaves the target unchanged. A match makes the manager's record for that id the whisper
     * target and resizes the picker.
     */
    public void onWhisperMemberChanged(final String sendFrom) {
        try {
            Logger.logInfo(TAG + "handleChangeWhisperMember()");
            Logger.logDebug(TAG + "handleChangeWhisperMember() -> sendfrom" + sendFrom);

            if (sendFrom != null) {
                MemberListHelper.getInstance().sortMembers(memberList, true, false, true);
                // MIN_VALUE marks not found, since any real index is 0 or more.
                int selectIndex = Integer.MIN_VALUE;
                if (memberList != null && !memberList.isEmpty()) {
                    for (int i = 0; i < memberList.size(); i++) {
                        if (sendFrom.equals(memberList.get(i).getUserId())) {
                            selectIndex = i;
                            break;
                        }
                    }

                    if (selectIndex < 0) {
                        Logger.logVerbose(TAG + "handleChangeWhisperMember() -> exited member");
                        return;
                    }
                    setWhisperMode(AppContext2.getConferenceManager().getMember(sendFrom));
                    updateMemberListView();
                    return;
                }
            }
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * Uses the selected background while the whisper picker is on screen, and the plain one
     * otherwise.
     */
    public final void updateTargetBackground() {
        if (whisperLayout.isShown()) {
            targetLayout.setBackground(ContextCompat.getDrawable(AppContext2.context, R.drawable.chat_whisper_target_selected_bg));
        } else {
            targetLayout.setBackground(ContextCompat.getDrawable(AppContext2.context, R.drawable.chat_whisper_target_bg));
        }
    }

    /**
     * These static forwarders let other classes call sendChat, which is protected, and the other
     * instance methods by passing in the fragment.
     */
    public static void sendChat(ChatFragment fragment)
    {
        fragment.sendChat();
    }

    public static void hideKeyboardOf(ChatFragment fragment)
    {
        fragment.hideKeyboard();
    }

    /**
     * Sizes the input box from measured heights, so it gives meaningful numbers only after layout.
     * The available height is the root's height, minus the toolbar in full chat, minus a 20 dp
     * margin.
     */
    public static void adjustInputHeight(ChatFragment fragment)
    {
        int maxHeight = fragment.getResources().getDimensionPixelSize(R.dimen.chat_input_max_height);
        int minLength = fragment.getResources().getDimensionPixelSize(R.dimen.chat_input_height);
        int screen = fragment.rootView.getMeasuredHeight();
        int topToolbar = fragment.toolbarLayout.getMeasuredHeight();
        int margin = 0;
        if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_CHAT_FULL) {
            screen -= topToolbar;
            margin = GraphicUtil.dpToPx(20);
        } else {
            margin = GraphicUtil.dpToPx(20);
        }

        int availHeight = screen - margin;
        int inputHeight = fragment.messageET.getMeasuredHeight();

        // With no room, the box is pinned to the standard height. When the box is at least as tall
        // as the room, min and max are both set to the larger of the room and the standard height.
        // Otherwise the box may grow from the standard height up to the cap. Example: a 600 px
        // root, an 80 px toolbar in full chat and a margin converted to 40 px give 480, so a 120
        // px box takes the last branch.
        if (availHeight <= 0) {
            fragment.messageET.setMinHeight(minLength);
            fragment.messageET.setMaxHeight(minLength);
        } else if (availHeight <= inputHeight) {
            minLength = availHeight > minLength ? availHeight : minLength;
            fragment.messageET.setMinHeight(minLength);
            fragment.messageET.setMaxHeight(minLength);
        } else {
            fragment.messageET.setMinHeight(minLength);
            fragment.messageET.setMaxHeight(maxHeight);
        }
    }

    public static void setChatAllModeOf(ChatFragment fragment)
    {
        fragment.setChatAllMode();
    }
}

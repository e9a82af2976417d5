/*
 * Binds a list of ChatInfo entries to chat rows, picking the row layout from each entry's integer
 * type. Speech-to-text rows get their own layouts, and every other type shares one layout whose
 * sections are shown or hidden so that exactly one is visible. Each getView call inflates a new
 * row, fills it from the entry, the conference member lookup and string resources, and attaches
 * click, long-click and touch listeners. The adapter-wide popupMenu field holds the copy popup
 * opened by a long press, and building a regular chat row or tapping a profile dismisses it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lansabex.meeting.inmeeting.view.ChatUserNameTextView;
import com.lansabex.meeting.inmeeting.vo.ChatInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.lansabex.meeting.inmeeting.manager.ConferenceManager;

public class SubChatAdapter extends BaseAdapter {

    /**
     * Used for colors, drawables, strings and system services; getView uses it without a null
     * check, so it must be set before the list is shown.
     */
    public Context context;

    /**
     * Must be set before the first getView call; every row is inflated through it with
     * attachToRoot false.
     */
    public LayoutInflater inflater;

    /**
     * Backing list read by position; getCount and getItem treat null as empty, but getView reads
     * it directly.
     */
    public List<ChatInfo> chatItems = new ArrayList<>();

    /**
     * Copy popup currently showing, if any. A new long press replaces it, and its dismiss listener
     * sets the field back to null, so a non-null value means a popup is open; the touch listener
     * relies on that.
     */
    public PopupMenu popupMenu;

    /**
     * Empty interface; the listeners in this class cast it to ChatController to reach its
     * chatFragment, so any value assigned must be a ChatController.
     */
    public ChatActionListener actionListener;

    public interface ChatActionListener {
    }

    /**
     * Views of item_sub_chat, which holds five alternative sections: another user's message, this
     * user's message, a generic notice, a join or leave notice and a conference divider. getView
     * sets exactly one of the five to VISIBLE per row.
     */
    public class ChatViewHolder {

        public LinearLayout yourMessageLayout;
        public CachedImageView yourProfile;
        public ChatUserNameTextView yourName;
        public LinearLayout yourPopupLayout;
        public TextView yourMessage;
        public TextView yourTime;
        public ImageView whisperReplyIcon;

        public ChatUserNameTextView myWhisperName;
        public LinearLayout myMessageLayout;
        public TextView myTime;
        public LinearLayout myPopupLayout;
        public TextView myMessage;

        public LinearLayout pushMessageLayout;
        public TextView pushMessage;

        public LinearLayout conferenceDivideLayout;
        public TextView conferenceDivideMessage;

        public LinearLayout pushEnterLayout;
        public TextView pushEnterMessage;

        public ChatViewHolder(View v) {
            yourMessageLayout = v.findViewById(R.id.ll_your_message);
            yourProfile = v.findViewById(R.id.iv_your_profile);
            yourName = v.findViewById(R.id.tv_chat_your_name);
            yourPopupLayout = v.findViewById(R.id.ll_your_message_popup);
            yourMessage = v.findViewById(R.id.tv_your_message);
            yourTime = v.findViewById(R.id.tv_your_time);
            whisperReplyIcon = v.findViewById(R.id.iv_chat_whisper_reply);

            myWhisperName = v.findViewById(R.id.tv_my_whisper_name);
            myMessageLayout = v.findViewById(R.id.ll_my_message);
            myTime = v.findViewById(R.id.tv_my_time);
            myPopupLayout = v.findViewById(R.id.ll_my_message_popup);
            myMessage = v.findViewById(R.id.tv_my_message);

            pushMessageLayout = v.findViewById(R.id.ll_push_message);
            pushMessage = v.findViewById(R.id.tv_push_message);

            conferenceDivideLayout = v.findViewById(R.id.ll_conference_divide);
            conferenceDivideMessage = v.findViewById(R.id.tv_conf_divide_message);

            pushEnterLayout = v.findViewById(R.id.ll_push_enter_msg);
            pushEnterMessage = v.findViewById(R.id.tv_push_enter_msg);
        }

    }

    /**
     * Views of item_stt_receiver_msg, used for type 901 rows.
     */
    public class SttReceiverHolder {
        public CachedImageView profileImage;
        public ChatUserNameTextView userName;
        public TextView message;
        public TextView time;

        public SttReceiverHolder(View itemView) {
            profileImage = itemView.findViewById(R.id.iv_stt_user_profile);
            userName = itemView.findViewById(R.id.tv_stt_user_name);
            message = itemView.findViewById(R.id.tv_stt_msg);
            time = itemView.findViewById(R.id.tv_stt_time);
        }
    }

    /**
     * Views of item_stt_sender_msg, used for type 902 rows; only the message and time are bound.
     */
    public class SttSenderHolder {
        public TextView messageText;
        public TextView timeText;

        public SttSenderHolder(View itemView) {
            messageText = itemView.findViewById(R.id.tv_stt_msg);
            timeText = itemView.findViewById(R.id.tv_stt_time);
        }
    }

    /**
     * Static, so listeners pass SubChatAdapter.this explicitly; it does nothing when the adapter
     * has no context and needs the target view only for its window token. Any exception is logged
     * and reported with event 90001 instead of propagating.
     */
    public static void hideKeyboard(SubChatAdapter adapter, View targetView) {
        try {
            if (adapter.context != null) {
                InputMethodManager imm = (InputMethodManager) adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
            }
        } catch (Exception ex) {
            Logger3.writeLog(ex);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * Pattern "a h:mm" in the default locale gives the am/pm marker followed by the 12-hour clock;
     * under an English locale, 14:05 local time gives "PM 2:05". A new SimpleDateFormat is built
     * on each call, so no formatter is shared between calls.
     */
    public final String formatTime(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        return new SimpleDateFormat("a h:mm", Locale.getDefault()).format(cal.getTime());
    }

    @Override
    public int getCount() {
        return chatItems != null ? chatItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list gives null; a position outside the list throws from List.get.
        return chatItems != null ? chatItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return position;
    }

    /**
     * convertView is never reused: every call inflates a new row and a new holder, so each
     * visibility and listener is set fresh and nothing from an earlier row carries over. The
     * branch taken depends only on chatItem.getType().
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        // Never reassigned; normal rows use NORMAL_RECEIVER, while whisper rows build their own
        // ViewInfo with a whisper type.
        ChatUserNameTextView.NameType whisperType = ChatUserNameTextView.NameType.NORMAL_RECEIVER;

        ChatInfo chatItem = chatItems.get(position);

        // 901: speech-to-text message of another user, 902: speech-to-text message of this user
        if (chatItem.getType() == 901) {
            view = inflater.inflate(R.layout.item_stt_receiver_msg, parent, false);
            SttReceiverHolder itemHolder = new SttReceiverHolder(view);

            CachedImageView profileImage = itemHolder.profileImage;
            // The speaker comes from the entry's own STT member info, not from a conference
            // lookup; null gives the default profile drawable and no click handler.
            MemberInfo sttUserInfo = chatItem.getSttUserInfo();
            bindProfileImage(profileImage, sttUserInfo);

            ChatUserNameTextView.ViewInfo viewInfo = new ChatUserNameTextView.ViewInfo();
            viewInfo.type = whisperType;
            viewInfo.name = chatItem.getSttUserName();
            viewInfo.nameColorRes = R.color.chat_user_name_color;
            itemHolder.userName.setViewInfo(viewInfo);

            itemHolder.message.setText(chatItem.getSttMessage());
            // STT rows read getSttMessage and getSttTime rather than getMessage and getTime.
            itemHolder.time.setText(formatTime(chatItem.getSttTime()));

            view.setTag(itemHolder);
        } else if (chatItem.getType() == 902) {
            view = inflater.inflate(R.layout.item_stt_sender_msg, parent, false);
            SttSenderHolder itemHolder = new SttSenderHolder(view);

            itemHolder.messageText.setText(chatItem.getSttMessage());
            itemHolder.timeText.setText(formatTime(chatItem.getSttTime()));

            view.setTag(itemHolder);
        } else {
            view = inflater.inflate(R.layout.item_sub_chat, parent, false);
            final ChatViewHolder viewHolder = new ChatViewHolder(view);

            int chatType = chatItem.getType();
            // The sender is looked up among conference members only when the id is non-empty;
            // otherwise sendFromProfile stays null and bindProfileImage falls back to the default
            // drawable with no click handler.
            final String sendFromId = chatItem.getSendFrom();
            final String sendToId = chatItem.getSendTo();
            MemberInfo sendFromProfile = null;
            if (!TextUtils.isEmpty(sendFromId)) {
                ConferenceManager conferenceManager = AppContext2.getConferenceManager();
                sendFromProfile = conferenceManager.getMember(sendFromId);
            }

            // Building any regular chat row closes an open copy popup.
            if (popupMenu != null) {
                popupMenu.dismiss();
            }

            Logger3.logDebug("[SubChatAdapter]type " + chatType + ", sendFromId : " + sendFromId + " , sendToId :" + sendToId);

            String sender = chatItem.getSenderName();

            // 2: message from another user, 1: message from this user
            if (2 == chatType) {
                // Another user's message: only the your-message section is visible.
                viewHolder.yourMessageLayout.setVisibility(View.VISIBLE);
                viewHolder.myMessageLayout.setVisibility(View.GONE);
                viewHolder.conferenceDivideLayout.setVisibility(View.GONE);
                viewHolder.pushMessageLayout.setVisibility(View.GONE);
                viewHolder.pushEnterLayout.setVisibility(View.GONE);

                bindProfileImage(viewHolder.yourProfile, sendFromProfile);

                viewHolder.yourMessage.setText(chatItem.getMessage());
                // Style 1 selects the whisper backgrounds for press feedback; every message from
                // another user uses it, whisper or not.
                setTextLongClickEvent(viewHolder.yourPopupLayout, viewHolder.yourMessage, 1, chatItem.getMessage());
                viewHolder.yourTime.setText(formatTime(chatItem.getTime()));

                // Both the link and text colors of other users' messages are set to the whisper
                // message color, in every case.
                viewHolder.yourMessage.setLinkTextColor(ContextCompat.getColor(context, R.color.chat_whisper_msg_text));
                viewHolder.yourMessage.setTextColor(ContextCompat.getColor(context, R.color.chat_whisper_msg_text));
                // A whisper with a known sender shows the reply icon, and a click switches the
                // chat fragment into whisper mode toward that member. A whisper from an unknown
                // sender hides the icon, and so does a non-whisper message.
                if (chatItem.isWhisperMode()) {
                    if (sendFromProfile != null) {
                        final MemberInfo memberInfo = sendFromProfile;
                        // The click does nothing while actionListener is null; otherwise it casts
                        // actionListener to ChatController.
                        viewHolder.whisperReplyIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != actionListener) {
                                    ((ChatController) actionListener).chatFragment.setWhisperMode(memberInfo);
                                }
                            }
                        });
                    } else {
                        viewHolder.whisperReplyIcon.setVisibility(View.GONE);
                    }

                    ChatUserNameTextView.ViewInfo viewInfo = new ChatUserNameTextView.ViewInfo();
                    viewInfo.type = ChatUserNameTextView.NameType.WHISPER_RECEIVER;
                    // In a received whisper the name shown is the sender's.
                    viewInfo.name = sender;
                    viewInfo.targetNameColorRes = R.color.chat_whisper_target_name_color;
                    viewInfo.nameColorRes = R.color.chat_whisper_target_color;
                    viewHolder.yourName.setViewInfo(viewInfo);

                    if (sendFromProfile != null) {
                        viewHolder.whisperReplyIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    ChatUserNameTextView.ViewInfo viewInfo = new ChatUserNameTextView.ViewInfo();
                    viewInfo.type = whisperType;
                    viewInfo.name = sender;
                    viewInfo.nameColorRes = R.color.chat_user_name_color;
                    viewHolder.yourName.setViewInfo(viewInfo);

                    viewHolder.whisperReplyIcon.setVisibility(View.GONE);
                }
            } else if (1 == chatType) {
                // This user's message: only the my-message section is visible, and no profile
                // image is bound.
                viewHolder.yourMessageLayout.setVisibility(View.GONE);
                viewHolder.myMessageLayout.setVisibility(View.VISIBLE);
                viewHolder.conferenceDivideLayout.setVisibility(View.GONE);
                viewHolder.pushMessageLayout.setVisibility(View.GONE);
                viewHolder.pushEnterLayout.setVisibility(View.GONE);
                viewHolder.myTime.setText(formatTime(chatItem.getTime()));

                viewHolder.myMessage.setTextColor(ContextCompat.getColor(context, R.color.chat_normal_msg_text));
                viewHolder.myMessage.setLinkTextColor(ContextCompat.getColor(context, R.color.chat_normal_msg_text));
                if (chatItem.isWhisperMode()) {
                    // In a sent whisper the name shown is the receiver's, with the WHISPER_SENDER
                    // style.
                    String receiver = chatItem.getReceiverName();
                    viewHolder.myWhisperName.setVisibility(View.VISIBLE);

                    ChatUserNameTextView.ViewInfo viewInfo = new ChatUserNameTextView.ViewInfo();
                    viewInfo.type = ChatUserNameTextView.NameType.WHISPER_SENDER;
                    viewInfo.name = receiver;
                    viewInfo.targetNameColorRes = R.color.chat_whisper_target_name_color;
                    viewInfo.nameColorRes = R.color.chat_whisper_target_color;
                    viewHolder.myWhisperName.setViewInfo(viewInfo);
                } else
                    viewHolder.myWhisperName.setVisibility(View.GONE);

                viewHolder.myMessage.setText(chatItem.getMessage());
                // Style 0 selects the my-message backgrounds.
                setTextLongClickEvent(viewHolder.myPopupLayout, viewHolder.myMessage, 0, chatItem.getMessage());
            } else {
                viewHolder.yourMessageLayout.setVisibility(View.GONE);
                viewHolder.myMessageLayout.setVisibility(View.GONE);
                // Stays empty for any system type not matched below, so such a row shows the
                // generic notice section with no text.
                String msg = "";

                // 101: joined, 102: left, 104: left because of bad network conditions
                if (101 == chatType || 102 == chatType || 104 == chatType) {
                    viewHolder.pushMessageLayout.setVisibility(View.GONE);
                    viewHolder.conferenceDivideLayout.setVisibility(View.GONE);
                    viewHolder.pushEnterLayout.setVisibility(View.VISIBLE);

                    if (101 == chatType) {
                        // These strings take the sender name and the formatted time as format
                        // arguments. AppContext2.context must be non-null whenever a
                        // system row is built.
                        msg = AppContext2.context.getResources().getString(R.string.st_p1ss_joined_at_p2ss, sender, formatTime(chatItem.getTime()));
                    } else if (102 == chatType) {
                        // Leave notices take the same two arguments, the sender name and then the
                        // formatted time.
                        msg = AppContext2.context.getResources().getString(R.string.st_p1ss_left_at_p2ss, sender, formatTime(chatItem.getTime()));
                    } else if (104 == chatType) {
                        msg = AppContext2.context.getResources().getString(R.string.st_p1ss_has_left_at_p2ss_because_of_bad_network_conditions, sender, formatTime(chatItem.getTime()));
                    }

                    viewHolder.pushEnterMessage.setText(msg);

                    // Tapping a join or leave notice only hides the soft keyboard.
                    viewHolder.pushEnterLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideKeyboard(SubChatAdapter.this, viewHolder.pushEnterLayout);
                        }
                    });
                } else {
                    // 301: conference ended, 302: conference started
                    if (301 == chatType) {
                        viewHolder.pushMessageLayout.setVisibility(View.GONE);
                        viewHolder.conferenceDivideLayout.setVisibility(View.VISIBLE);
                        viewHolder.pushEnterLayout.setVisibility(View.GONE);

                        // Divider rows show only a fixed string; the sender and time are not used.
                        viewHolder.conferenceDivideMessage.setText(AppContext2.context.getResources().getString(R.string.st_the_conference_has_ended));
                        viewHolder.conferenceDivideLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideKeyboard(SubChatAdapter.this, viewHolder.pushMessageLayout);
                            }
                        });
                    } else if (302 == chatType) {
                        viewHolder.pushMessageLayout.setVisibility(View.GONE);
                        viewHolder.conferenceDivideLayout.setVisibility(View.VISIBLE);
                        viewHolder.pushEnterLayout.setVisibility(View.GONE);

                        viewHolder.conferenceDivideMessage.setText(AppContext2.context.getResources().getString(R.string.st_the_conference_has_started));
                        viewHolder.conferenceDivideLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideKeyboard(SubChatAdapter.this, viewHolder.pushMessageLayout);
                            }
                        });
                    } else {
                        viewHolder.pushMessageLayout.setVisibility(View.VISIBLE);
                        viewHolder.conferenceDivideLayout.setVisibility(View.GONE);
                        viewHolder.pushEnterLayout.setVisibility(View.GONE);

                        // As with the other notices, a tap only hides the soft keyboard.
                        viewHolder.pushMessageLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideKeyboard(SubChatAdapter.this, viewHolder.pushMessageLayout);
                            }
                        });

                        // 401: name changed, 201: became operator, 103: banned, 402: contents uploaded
                        if (401 == chatType) {
                            // Both names come from AppContext.getDataByLanguage, each given the
                            // entry's two name variants; the sender name is not used for this
                            // type.
                            String before = AppContext.getDataByLanguage(chatItem.getBeforeKorName(), chatItem.getBeforeEngName());
                            String after = AppContext.getDataByLanguage(chatItem.getAfterKorName(), chatItem.getAfterEngName());
                            msg = String.format(AppContext2.context.getResources().getString(R.string.st_p1ss_has_been_changed_name_to_p2ss), before, after);
                        } else if (201 == chatType) {
                            msg = String.format(AppContext2.context.getResources().getString(R.string.st_p1ss_became_the_operator), sender);
                        } else if (103 == chatType) {
                            // Ban notices take the formatted time as a second argument, like the
                            // join and leave notices.
                            msg = AppContext2.context.getResources().getString(R.string.st_p1ss_was_banned_out_at_p2ss, sender, formatTime(chatItem.getTime()));
                        } else if (402 == chatType) {
                            msg = String.format(AppContext2.context.getResources().getString(R.string.st_p1ss_uploaded_contents), sender);
                        }
                        viewHolder.pushMessage.setText(msg);
                    }
                }
            }

            // The holder is kept as the row's tag.
            view.setTag(viewHolder);
        }
        return view;
    }

    /**
     * Sets a placeholder first, then, when a URL exists, asks the CachedImageView to load it at
     * chat_profile_image_size in both dimensions with the profile mask; a failed load is only
     * logged. A null member, or one whose isWyzUser() is false, gets the fixed alphabet_profile
     * drawable instead.
     */
    public final void bindProfileImage(CachedImageView profileImage, MemberInfo memberInfo) {
        if (memberInfo != null && memberInfo.isWyzUser()) {
            // The index passed is the profile initial minus one plus 65, so an initial of 3 passes
            // 67 to getAlphabetDrawable.
            profileImage.setImageResource(AppContext.getAlphabetDrawable(ImageStyle.LIST, memberInfo.getProfileInitial() - 1 + 65));

            String url = memberInfo.getProfileImgURL();
            if (!TextUtils.isEmpty(url)) {
                profileImage.setImageUrl2(memberInfo.getProfileImgURL(), context.getResources().getDimensionPixelSize(R.dimen.chat_profile_image_size),
                        context.getResources().getDimensionPixelSize(R.dimen.chat_profile_image_size),
                        R.drawable.tmp_lockscreen_profile_mask, true);
                profileImage.setOnImageLoadCompleteListener(new CachedImageView.ImageLoadCompleteListener() {
                    @Override
                    public void onImageLoadComplete(CachedImageView object, boolean status) {
                        if (!status) {
                            try {
                                Logger3.logError("[SubChatAdapter]chat profile load :: " + status);
                            } catch (Exception ex) {
                                Logger3.writeLog(ex);
                                UiEventBus.sendEvent(90001);
                            }
                        }
                    }
                });
            }
        } else
            profileImage.setImageResource(R.drawable.alphabet_profile);

        // The click listener depends only on the member being non-null, so a member whose
        // isWyzUser() is false is still clickable.
        if (memberInfo != null) {
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Without a context the click is logged and ignored.
                        if (context == null) {
                            Logger3.logError("[SubChatAdapter] context null");
                            return;
                        }

                        if (null != actionListener) {
                            // Closes the chat fragment's keyboard and any open copy popup before
                            // event 70064 is posted with the member's user id.
                            ChatFragment.hideKeyboardOf(((ChatController) actionListener).chatFragment);
                        }

                        if (popupMenu != null) {
                            popupMenu.dismiss();
                        }
                        UiEventBus.sendObjectEvent(70064, memberInfo.getUserId());
                    } catch (Exception ex) {
                        Logger3.writeLog(ex);
                        UiEventBus.sendEvent(90001);
                    }
                }
            });
        } else {
            Logger3.logInfo("[SubChatAdapter] profile info is null");
            // Clearing the listener leaves a null-member profile unclickable.
            profileImage.setOnClickListener(null);
        }
    }

    /**
     * Attaches two listeners to a message view. A long press opens the copy popup, and the touch
     * listener swaps parentLayout between the normal and selected backgrounds of the style chosen
     * by chatMsgStyle: 0 for this user's messages, any other value for the whisper set. A null
     * text view is logged and skipped.
     */
    public final void setTextLongClickEvent(final LinearLayout parentLayout, final TextView chatMsgTextView, final int chatMsgStyle, final String text) {
        if (null == chatMsgTextView) {
            Logger3.logError("SubChatAdapter - setTextLongClickEvent - chatMsgTextView is null");
            return;
        }

        chatMsgTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only one copy popup exists at a time: the previous one is dismissed before the
                // new one is stored in the field.
                if (popupMenu != null) {
                    popupMenu.dismiss();
                }

                String copyText = context.getString(R.string.st_copy_text);
                popupMenu = new PopupMenu(context, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_sub_chat_text, popupMenu.getMenu());
                // setup the click listener for the menu popup
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        final ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        final ClipData clip = ClipData.newPlainText(context.getString(R.string.st_label), text);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context.getApplicationContext(), R.string.st_copied_to_clipboard, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                });

                // Clearing the field on dismiss keeps popupMenu non-null only while a popup is
                // open, which the ACTION_UP check in the touch listener relies on.
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {
                        popupMenu = null;
                    }
                });
                popupMenu.show();

                // Returning true consumes the long press.
                return true;
            }
        });

        chatMsgTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    // Without a context the event is consumed and nothing else happens.
                    if (context == null)
                        return true;

                    // The keyboard is hidden on every touch event, not only on taps.
                    hideKeyboard(SubChatAdapter.this, chatMsgTextView);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP ||
                            motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        // set your background here
                        if (chatMsgStyle == 0)
                            parentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.chatting_my_message_bg));
                        else
                            parentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.chatting_whisper_message_bg));

                        // If a long press has just opened the popup, the release is consumed;
                        // otherwise returning false lets the framework pass it on to the view's
                        // own onTouchEvent.
                        return popupMenu != null;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        // set your background here
                        if (chatMsgStyle == 0)
                            parentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.chatting_my_message_selected_bg));
                        else // 1
                            parentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.chatting_whisper_message_selected_bg));
                        // Returning false leaves ACTION_DOWN to the view's own touch handling,
                        // which long-press detection needs.
                        return false;
                    }
                } catch (Exception ex) {
                    Logger3.writeLog(ex);
                    UiEventBus.sendEvent(90001);
                }
                // Other actions such as ACTION_MOVE, and any event after a caught exception, go
                // straight to view.onTouchEvent and return its result.
                return view.onTouchEvent(motionEvent);
            }
        });
    }
}

/*
 * Shows the meeting's document list (uploads in progress plus stored contents) and a row of add,
 * present and screen-share buttons, and keeps both in step with the shared contents manager
 * through UI events. onCreate registers for the ids in uiEventIds and onDestroy unregisters;
 * handleUiEvent turns each id into a targeted adapter update, a button visibility update, a full
 * refresh or a confirmation dialog. refreshAll2 reconciles the adapter with the contents manager
 * in three passes: removals first, then additions, then a rebind of every holder. The button
 * visibility methods must run before updateButtonWeights, which reads visibility to pick weights.
 * The view fields and adapter exist only after onCreateView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.cpaas.common.util.Log;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.UploadContent;
import com.lansabex.meeting.protobuf.vcmsg.model.Contents;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SubDocListFragment extends BaseFragment implements UiEventBus.UiEventListener {

    public LinearLayout btnAddContents;
    public LinearLayout btnPresentation;
    public LinearLayout btnScreenShare;
    public ImageView imgScreenShare; // screen share button image
    public TextView tvBtnAddContent;
    public TextView tvBtnPresent;
    public TextView tvBtnScreenShare;
    public TextView tvVmrNotice;
    public LinearLayoutManager layoutManager;
    public DocumentListAdapter adapter;

    /**
     * Passed to UiEventBus.register in onCreate. Every id here has its own case in handleUiEvent's
     * switch, so a new case there also needs its id added here.
     */
    public final UiEventBus.ActionList uiEventIds = new UiEventBus.ActionList(Arrays.asList(208, 212, 207, 210, 209, 200,
            213, 211, 102, 80007, 225, 224, 206, 204, 2050, 2053, 2077, 2081, 80024, 80025, 80026, 80000, 80001, 80002,
            80003, 80004, 80005, 80010, 80017, 80018, 80019, 111, 112, 103, 227, 226, 80008, 70096, 80031, 80030));

    // presents the content whose document id is carried in the message
    public final Handler presentHandler = new Handler(Looper.getMainLooper()) {
        // The handler runs on the main looper, so presentNewContent is called on the UI thread 200
        // ms after case 80019 posts a message with what 92384. A payload that is not a String is
        // ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj instanceof String) {
                AppContext2.getContentsManager().presentNewContent((String) msg.obj);
            }
        }
    };

    /**
     * Left empty because the fragment framework recreates fragments through a public no-argument
     * constructor.
     */
    public SubDocListFragment() {
    }

    // the screen share button is always hidden
    public final void updateScreenShareButton() {
        btnScreenShare.setVisibility(LinearLayout.GONE);
        // Visibility has just changed, so the weights are recomputed; the event handlers call
        // updateButtonWeights again after this.
        updateButtonWeights();
    }

    /**
     * Shows the button only when every condition holds: conference status 1, a presenter exists,
     * that presenter is not me, the content authority equals "A", nobody hosts a screen share, and
     * the current share document is known to the contents manager. It does not recompute the
     * weights itself, so callers follow it with updateButtonWeights.
     */
    public final void updatePresentButton() {
        if(AppContext2.getConferenceStatus() != 1 ||
                AppContext2.getConferenceManager().getPresenter() == null ||
                AppContext2.getConferenceManager().amIPresenter() ||
                !"A".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority()) ||
                ((ScreenShareController) AppContext2.getScreenShareCallback()).getHostMember() != null ||
                AppContext2.getContentsManager().getContents(AppContext2.getContentsManager().getCurrentShareDocumentId()) == null) {
            btnPresentation.setVisibility(LinearLayout.GONE);
        }
        else {
            btnPresentation.setVisibility(LinearLayout.VISIBLE);
        }
    }

    /**
     * Looks for the document id among the contents manager's download title list. On the first
     * match it reschedules event 80009 for that id, drops the entry and returns true; with no
     * match, or an empty list, it returns false and sends nothing.
     */
    public final boolean removeFromDownloadTitles(ContentInfo info) {
        Iterator<String> downloadTitleIterator = AppContext2.getContentsManager().getMyDownloadContentTitleList().iterator();
        while (downloadTitleIterator.hasNext()) {
            String downloadTitle = downloadTitleIterator.next();
            if (TextUtils.equals(info.getDocumentId(), downloadTitle)) {
                // A null object makes removeMessages drop every pending 80009, whatever its
                // payload. Only one such event is pending at a time: two matches within 200 ms
                // deliver only the second id.
                UiEventBus.uiHandler.removeMessages(80009, null);
                UiEventBus.sendDelayedEvent(80009, info.getDocumentId(), 200L);
                // The entry is removed through the iterator so that the list can change during the
                // scan without a ConcurrentModificationException.
                downloadTitleIterator.remove();
                return true;
            }
        }
        return false;
    }

    @Override
    public void handleUiEvent(int eventId, final Message msg) {
        Logger.logInfo("[SubDocListFragment]" + "handleUiEvent - " + eventId);
        // Events can still arrive while the fragment is being torn down, because unregistering
        // happens only in onDestroy.
        if(isRemoving() || isDetached()) {
            return;
        }
        if(!AppContext2.isReady()) {
            return;
        }
        // Registration happens in onCreate, before onCreateView builds the adapter, and
        // onCreateView leaves it null if setup throws. Events in that window are dropped here.
        if(adapter == null) {
            Logger.logError("[SubDocListFragment]" + "handleUiEvent - mAdapter is null!!!");
            return;
        }
        // Cases ending in break reach the refreshAll2(false) call after the switch; cases ending
        // in return skip it.
        switch (eventId) {
            // meeting info: names are refreshed when a change of event type 110 is included
            case 102: {
                // Stays false if reading the change list throws, so the list is still refreshed
                // but the uploader texts are not rewritten.
                boolean isNameChanged = false;
                try {
                    for (ResChangeInfo changeInfo : ((ResMeeting) msg.obj).getChangeinfoList()) {
                        if (changeInfo.getEventType() == 110) {
                            isNameChanged = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A payload that is not a ResMeeting ends up here. It is logged and does not
                    // stop the refresh below.
                    ViewHelpers.logException(e, ViewHelpers.newBuilder("[SubDocListFragment]BI_RESPONSE_NOTIFY_MEETING_INFO - e : "));
                }
                refreshAll2(isNameChanged);
                return;
            }

            case 103:
            case 204:
            case 2050:
            case 2053:
            case 2077:
            case 2081:
            case 207:
            case 224:
            case 225: {
                // Breaks rather than returns, so a full list refresh follows these button updates.
                updatePresentButton();
                updateScreenShareButton();
                updateButtonWeights();
                break;
            }

            case 111:
            case 112:
            case 200:
            case 206:
            case 213:
            case 80007:
            case 80010: {
                // These ids do nothing of their own. They only lead to the full refresh after the
                // switch.
                break;
            }

            case 70096: {
                // Redraws all rows from the adapter's current lists without reconciling them with
                // the contents manager.
                adapter.notifyDataSetChanged();
                return;
            }

            case 208: {
                Logger.logInfo("[SubDocListFragment]::BI_RESPONSE_ADD_CONTENTS::");
                if(AppContext2.getConferenceManager().amIPresenter() && TextUtils.equals(((Contents) msg.obj).getContentsType(), "W")) {
                    AppContext2.getContentsManager().presentNewContent(((Contents) msg.obj).getDocumentId());
                }
                refreshAll2(false);
                return;
            }

            case 209: {
                Logger.logInfo("[SubDocListFragment]::BI_RESPONSE_NOTIFY_ADD_CONTENTS");
                // Any other payload type is ignored for this event.
                if(msg.obj instanceof ContentInfo)
                {
                    ContentInfo contentInfo = (ContentInfo)msg.obj;
                    Logger.logDebug("[SubDocListFragment]::BI_RESPONSE_NOTIFY_ADD_CONTENTS - " + contentInfo.getTitle());

                    // remove the matching upload item, upload items are shown in reverse order
                    String documentId = contentInfo.getDocumentId();
                    ViewHelpers.logDebug("z60", "::deleteUploadContent::documentId!!");
                    // The loop adds one for each non-matching upload before the match. If nothing
                    // matches it ends at the list size, which the check below reads as not found.
                    int index = 0;
                    Iterator<UploadContent> uploadIterator = adapter.uploadContents.iterator();
                    while (uploadIterator.hasNext() && !TextUtils.equals(uploadIterator.next().getDocId(), documentId)) {
                        index++;
                    }
                    if (index < adapter.uploadContents.size()) {
                        // The item's list index is mirrored to find its adapter position. With
                        // three uploads and a match at index 1 the position is 3 - 1 - 1 = 1. It
                        // is computed before the removal shrinks the list.
                        int position = adapter.uploadContents.size() - 1 - index;
                        adapter.uploadContents.remove(index);
                        adapter.notifyItemRemoved(position);
                        // Rows from the removed position onward are rebound so that their content
                        // matches their new positions.
                        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                    } else {
                        ViewHelpers.logWarning("z60", "::deleteUploadContent::NOT found content!");
                    }

                    // The finished content is added after its upload entry is gone, so the
                    // document does not appear twice. Its row is then rebound, and its download
                    // title is cleared.
                    adapter.addContent(contentInfo);
                    refreshContentItem(contentInfo.getDocumentId());
                    removeFromDownloadTitles(contentInfo);
                }
                return;
            }

            case 210:
            case 211: {
                Logger.logInfo("[SubDocListFragment]::BI_RESPONSE_RENAME_CONTENTS::");
                // The payload's updated contents supply only the document id to match. The title
                // written is read from the holder's own bound ContentInfo, and the loop stops at
                // the first matching holder.
                Contents resultContents = ((ResContents) msg.obj).getUpdatedContents();
                for (DocumentViewHolder holder : adapter.getHolders()) {
                    if (holder.mItem instanceof ContentInfo) {
                        if (TextUtils.equals(resultContents.getDocumentId(), ((ContentInfo) holder.mItem).getDocumentId())) {
                            Object obj = holder.mItem;
                            if (obj != null && obj instanceof ContentInfo) {
                                holder.mTitleText.setText(((ContentInfo) obj).getTitle());
                            }
                            break;
                        }
                    }
                }
                return;
            }

            case 212: {
                Logger.logInfo("[SubDocListFragment]::BI_RESPONSE_DELETE_CONTENTS::");
                // The full refresh removes rows whose document the contents manager no longer
                // knows.
                refreshAll2(false);
                return;
            }

            case 226: {
                Logger.logInfo("[SubDocListFragment]" + "handleUiEvent - " + eventId + ":내가 문서를 끌어올림");
                // The list is sorted after the refresh so that added rows also take their place in
                // the order.
                refreshAll2(false);
                adapter.sortContents();
                return;
            }

            case 227: {
                Logger.logInfo("[SubDocListFragment]" + "handleUiEvent - " + eventId + ":끌어올려진 문서가 다운로드 완료됨");
                // Only the order changes here, so sorting is enough and no reconciliation is done.
                adapter.sortContents();
                return;
            }

            case 80000: {
                // arg1 carries the upload key. A key the contents manager does not know gives
                // null, and the event is ignored.
                UploadContent uploadContent = AppContext2.getContentsManager().getUploadContentByUploadKey(msg.arg1);
                if (uploadContent != null) {
                    Logger.logDebug("[SubDocListFragment]::UI_NOTIFY_ADD_UPLOAD_CONTENT::" + uploadContent.getFileName());
                    if(adapter.addUploadContent(uploadContent)) {
                        if(layoutManager != null) {
                            // The list scrolls only when the adapter reports that it added the
                            // upload, to position 0, where the position arithmetic in this class
                            // puts the last upload of the adapter's list.
                            layoutManager.scrollToPosition(0);
                        }
                    }
                }
                return;
            }
            case 80001: {
                ViewHelpers.appendAndLog(ViewHelpers.newBuilder("[SubDocListFragment]::UI_NOTIFY_START_UPLOAD_CONTENT::"), msg.arg1);
                // Start, progress, completion and failure of an upload all just rebind the holder
                // whose upload key equals arg1.
                refreshUploadItem(msg.arg1);
                return;
            }
            case 80002: {
                refreshUploadItem(msg.arg1);
                return;
            }
            case 80003: {
                ViewHelpers.appendAndLog(ViewHelpers.newBuilder("[SubDocListFragment]::UI_NOTIFY_COMPLETE_UPLOAD_CONTENT::"), msg.arg1);
                refreshUploadItem(msg.arg1);
                return;
            }
            case 80004: {
                ViewHelpers.appendAndLog(ViewHelpers.newBuilder("[SubDocListFragment]::UI_NOTIFY_CANCEL_UPLOAD_CONTENT::"), msg.arg1);
                // A cancelled upload is taken out of the adapter rather than rebound.
                adapter.removeUploadContent(msg.arg1);
                return;
            }
            case 80005: {
                ViewHelpers.appendAndLog(ViewHelpers.newBuilder("[SubDocListFragment]::UI_NOTIFY_FAIL_UPLOAD_CONTENT::"), msg.arg1);
                refreshUploadItem(msg.arg1);
                return;
            }

            case 80008: {
                adapter.sortContents();
                return;
            }

            case 80017:
            case 80018: {
                if (msg != null && msg != msg.obj) {
                    // The payload is a document id; only the holder showing that content is
                    // rebound.
                    refreshContentItem((String) msg.obj);
                }
                return;
            }

            case 80019: {
                if (msg != null && msg != msg.obj) {
                    // contents is null for a document id unknown to the contents manager, and is
                    // then left alone.
                    ContentInfo contents = AppContext2.getContentsManager().getContents((String) msg.obj);
                    // Stays false when no triggered entry matches, so the download title path
                    // below runs instead.
                    boolean isTriggered = false;
                    if (contents != null && AppContext2.getConferenceManager().amIPresenter()) {
                        Iterator<String> triggeredIterator = AppContext2.getContentsManager().getMyTriggeredContentTitleList().iterator();
                        while (triggeredIterator.hasNext()) {
                            if (TextUtils.equals(contents.getDocumentId(), triggeredIterator.next())) {
                                // present the triggered content after a short delay
                                presentHandler.removeMessages(92384);
                                Message presentMsg = presentHandler.obtainMessage();
                                presentMsg.what = 92384;
                                presentMsg.obj = contents.getDocumentId();
                                presentHandler.sendMessageDelayed(presentMsg, 200L);
                                // The entry is removed so that a later 80019 for the same document
                                // does not present it again.
                                triggeredIterator.remove();
                                isTriggered = true;
                                break;
                            }
                        }
                    }
                    if (!isTriggered && contents != null) {
                        removeFromDownloadTitles(contents);
                    }
                }
                // Sorting runs for every 80019, including a null payload or an unknown document.
                adapter.sortContents();
                return;
            }

            case 80024: {
                // Asks for confirmation only when another member hosts a screen share. With no
                // host nothing happens, and the document is not presented from here.
                MemberInfo owned = ((ScreenShareController) AppContext2.getScreenShareCallback()).getHostMember();
                if (owned != null) {
                    Logger.logError("[SubDocListFragment]::mPresentButton::화면 피공유 중!");
                    StringBuffer message = new StringBuffer()
                            .append(getString(R.string.st_s_is_sharing_the_screen,
                                    AppContext.getDataByLanguage(owned.getUserKorName(), owned.getUserEngName())))
                            .append("\n")
                            .append(getString(R.string.st_do_you_want_to_present_the_selected_document));
                    // The document id from the event goes into the dialog so that confirming it
                    // can present that document.
                    DialogManager.getInstance().showPresentContentConfirm(getActivity(), message.toString(), (String) msg.obj);
                }
                return;
            }
            case 80025: {
                MemberInfo speak = AppContext2.getConferenceManager().getPresenter();
                if (speak != null && !AppContext2.getConferenceManager().amIPresenter()) {
                    Logger.logError("[SubDocListFragment]::mPresentButton::다른 참여자가 문서 공유 중!");
                    StringBuffer message = new StringBuffer()
                            .append(getString(R.string.st_s_is_presenting_a_document,
                                    AppContext.getDataByLanguage(speak.getUserKorName(), speak.getUserEngName())))
                            .append("\n")
                            .append(getString(R.string.st_do_you_want_to_present_the_selected_document));
                    DialogManager.getInstance().showPresentContentConfirm(getActivity(), message.toString(), (String) msg.obj);
                }
                return;
            }
            case 80026: {
                // Sent by the present button with the current share document id. It differs from
                // 80025 only in the second line of the message.
                MemberInfo speak = AppContext2.getConferenceManager().getPresenter();
                if (speak != null && !AppContext2.getConferenceManager().amIPresenter()) {
                    Logger.logInfo("[SubDocListFragment]Presentation button pressed");
                    StringBuffer message = new StringBuffer()
                            .append(getString(R.string.st_s_is_presenting_a_document,
                                    AppContext.getDataByLanguage(speak.getUserKorName(), speak.getUserEngName())))
                            .append("\n")
                            .append(getString(R.string.st_do_you_want_to_present_the_document));
                    DialogManager.getInstance().showPresentContentConfirm(getActivity(), message.toString(), (String) msg.obj);
                }
                return;
            }

            case 80030: {
                ((ScreenShareController) AppContext2.getScreenShareCallback()).startMyScreenShare();
                return;
            }
            case 80031: {
                Log.i("[PaasChannel][ScreenShareService]changeScreenShareRequester()");
                int result;
                // Each failing precondition gets its own negative code: managers not ready, no
                // screen-share host, or the host's actor id being my own. Otherwise the code
                // returned by the change-requester task is used.
                if (!AppContext.areManagersReady()) {
                    result = -20001;
                } else {
                    com.lansabex.cpaas.interfaces.model.MemberInfo requester = ((ScreenShareManager) AppContext.serviceManager).getHostMember();
                    if (requester == null) {
                        result = -20011;
                    } else if (TextUtils.equals(requester.getActorId(), ChannelManager.getMyRawActorId())) {
                        // I am already the requester
                        result = -20030;
                    } else {
                        ScreenShareManager manager = (ScreenShareManager) AppContext.serviceManager;
                        Log.i("[ScreenShareManager] requestChangeScreenShareRequester()");
                        result = new ChangeRequesterTask(manager).request();
                    }
                }
                if (result != 0) {
                    ViewHelpers.logErrorCode("[SubDocListFragment] changeScreenShareRequester error : ", result);
                }
                ((ScreenShareController) AppContext2.getScreenShareCallback()).startMyScreenShare();
                return;
            }

            default:
                return;
        }

        // Reached only by the cases that break out of the switch.
        refreshAll2(false);
    }


    @Override
    public void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        // Registration happens before the view exists, which is why handleUiEvent checks for a
        // null adapter. It is paired with the unregister in onDestroy.
        UiEventBus.register(this, uiEventIds);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // When the conference status is 2, the button row is hidden below and the view is
            // returned before any click listener is attached.
            final boolean isEnded = AppContext2.getConferenceManager().getConferenceInfo().getStatus() == 2;

            // Inflating with a null parent means the root's XML layout parameters are not resolved
            // against the container, which the lint suppression above allows.
            ViewGroup doclistFragment = (ViewGroup) inflater.inflate(R.layout.fragment_sub_doclist, null);

            btnAddContents = doclistFragment.findViewById(R.id.btn_add_contents);
            btnPresentation = doclistFragment.findViewById(R.id.btn_presentation);
            btnScreenShare = doclistFragment.findViewById(R.id.btn_screen_share);
            imgScreenShare = doclistFragment.findViewById(R.id.img_screen_share);
            tvBtnAddContent = doclistFragment.findViewById(R.id.tv_btn_add_content);
            tvBtnPresent = doclistFragment.findViewById(R.id.tv_btn_present);
            tvBtnScreenShare = doclistFragment.findViewById(R.id.tv_btn_screen_share);
            tvVmrNotice = doclistFragment.findViewById(R.id.tv_only_contents_uploaded_within_14_days_are_available_msg);

            RecyclerView lvDocList = doclistFragment.findViewById(R.id.lv_contents_list);
            // The list's own size does not depend on its items, so item changes do not force the
            // RecyclerView to remeasure.
            lvDocList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            lvDocList.setLayoutManager(layoutManager);
            // The anonymous subclass supplies the row view. Each holder inflates item_doclist with
            // a null parent.
            adapter = new DocumentListAdapter(getActivity()) {
                @Override
                public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = inflater.inflate(R.layout.item_doclist, null);
                    return new DocumentViewHolder(view);
                }
            };

            lvDocList.setAdapter(adapter);

            // The cast relies on the list keeping RecyclerView's default animator. Change
            // animations make notifyItemRangeChanged cross-fade the rebound rows.
            androidx.recyclerview.widget.DefaultItemAnimator defaultItemAnimator = (androidx.recyclerview.widget.DefaultItemAnimator) lvDocList.getItemAnimator();
            defaultItemAnimator.setSupportsChangeAnimations(true);

            if (isEnded) {
                // an ended meeting shows no buttons
                btnAddContents.setVisibility(LinearLayout.GONE);
                btnPresentation.setVisibility(LinearLayout.GONE);
                btnScreenShare.setVisibility(LinearLayout.GONE);
                // The divider is hidden along with the buttons so that no empty separator remains.
                doclistFragment.findViewById(R.id.divider).setVisibility(LinearLayout.GONE);
                return doclistFragment;
            }

            btnAddContents.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // add "Add Contents" menu dialog
                    DialogManager.getInstance().showAddContentDialog();
                }
            });

            btnPresentation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only sends 80026 to this fragment's own handler. A dialog appears
                    // there only if another member is presenting; otherwise the click has no
                    // effect.
                    UiEventBus.sendObjectEvent(80026, AppContext2.getContentsManager().getCurrentShareDocumentId());
                }
            });

            btnScreenShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below API level 21 a toast is shown and nothing else happens.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Toast.makeText(SubDocListFragment.this.getContext(), R.string.st_screenshare_not_supported_os, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A current screen-share host takes priority: that dialog is shown and the
                    // presenter check below is skipped.
                    final MemberInfo ownInfo = ((ScreenShareController) AppContext2.getScreenShareCallback()).getHostMember();
                    if(ownInfo != null) {
                        DialogManager dialogManager = DialogManager.getInstance();
                        Context context = SubDocListFragment.this.getContext();
                        String name = AppContext.getDataByLanguage(ownInfo.getUserKorName(), ownInfo.getUserEngName());
                        StringBuffer message = new StringBuffer()
                                .append(context.getString(R.string.st_s_is_sharing_the_screen, name))
                                .append(context.getString(R.string.st_screenshare_want_to_share_the_screen));
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                        builder.setMessage(message.toString());
                        builder.setPositiveButton(R.string.st_confirm, new CloseDialogClickListener(dialogManager));
                        builder.setNegativeButton(R.string.st_cancel, new NoOpDialogClickListener(dialogManager));
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        return;
                    }

                    // Another member presenting a document also needs a confirmation, but
                    // confirming here uses a different listener from the screen-share case above.
                    MemberInfo speaker = AppContext2.getConferenceManager().getPresenter();
                    if(speaker != null && !AppContext2.getConferenceManager().amIPresenter()) {
                        DialogManager dialogManager = DialogManager.getInstance();
                        Context context = SubDocListFragment.this.getContext();
                        String name = AppContext.getDataByLanguage(speaker.getUserKorName(), speaker.getUserEngName());
                        StringBuffer message = new StringBuffer()
                                .append(context.getString(R.string.st_s_is_presenting_a_document, name))
                                .append(context.getString(R.string.st_screenshare_want_to_share_the_screen));
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                        builder.setMessage(message.toString());
                        builder.setPositiveButton(R.string.st_confirm, new ConfirmClickListener(dialogManager));
                        builder.setNegativeButton(R.string.st_cancel, new NoOpDialogClickListener(dialogManager));
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        return;
                    }

                    ((ScreenShareController) AppContext2.getScreenShareCallback()).startMyScreenShare();
                }
            });

            // The visibility updates come first because updateButtonWeights reads the visibility
            // they set.
            updatePresentButton();
            updateScreenShareButton();
            updateButtonWeights();

            // The notice is shown only when the conference info reports isVmr().
            tvVmrNotice.setVisibility(AppContext2.getConferenceManager().getConferenceInfo().isVmr() ? View.VISIBLE : View.GONE);

            return doclistFragment;
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            // A failure to unregister is reported with the same 90001 event, and super.onDestroy
            // still runs.
            UiEventBus.unregister(this);
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconciles the list and buttons each time the fragment resumes, covering changes made
        // while it was not in front.
        refreshAll2(false);
    }

    @Override
    public void onLanguageChanged3() {
        // Rows are rebound and the button texts reset so that they resolve their strings in the
        // new language. The null checks cover a call before onCreateView or after a failed setup.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (tvBtnAddContent != null) {
            tvBtnAddContent.setText(R.string.st_add_content);
        }

        if (tvBtnPresent != null) {
            tvBtnPresent.setText(R.string.st_present);
        }

        if (tvBtnScreenShare != null) {
            tvBtnScreenShare.setText(R.string.st_screenshare_btn_title);
        }

        if (tvVmrNotice != null) {
            tvVmrNotice.setText(R.string.st_files_uploaded_before_15_days_cannot_be_viewed);
        }
    }

    @Override
    public void onOrientationChanged3(int newConfig) {
        if (adapter != null) {
            // Rows are redrawn for the new orientation; the list contents are not reconciled.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds the first holder whose ContentInfo carries this document id. If the adapter is null
     * or no holder matches, nothing happens.
     */
    public final void refreshContentItem(String docId) {
        if (adapter != null) {
            for (DocumentViewHolder holder : adapter.getHolders()) {
                if ((holder.mItem instanceof ContentInfo) && TextUtils.equals(docId, ((ContentInfo) holder.mItem).getDocumentId())) {
                    holder.bind();
                    return;
                }
            }
        }
    }

    /**
     * Same as refreshContentItem, but matches upload holders by upload key.
     */
    public final void refreshUploadItem(int uploadKey) {
        if (adapter != null) {
            for (DocumentViewHolder holder : adapter.getHolders()) {
                if ((holder.mItem instanceof UploadContent) && uploadKey == ((UploadContent) holder.mItem).getUploadKey()) {
                    holder.bind();
                    return;
                }
            }
        }
    }

    public void refreshAll2(boolean isNameChanged) {
        Logger.logInfo("[SubDocListFragment]" + "refreshAll() isNameChanged : " + isNameChanged);

        // The screen-share button is updated even when no adapter exists yet.
        updateScreenShareButton();

        if(adapter == null)
            return;

        // refresh 진행시 삭제 처리를 먼저 하고 추가, 변경 사항을 반영한다.

        final List<UploadContent> uploadContents = new ArrayList<>(adapter.uploadContents.size());
        // The passes work on copies because removeUploadContent and the removal below change the
        // adapter's own lists while they are being walked.
        uploadContents.addAll(adapter.uploadContents);

        final List<ContentInfo> contents = new ArrayList<>(adapter.contents.size());
        contents.addAll(adapter.contents);

        // 1. 삭제 feature
        for (UploadContent uploadContent : uploadContents) {
            // An upload whose key the contents manager no longer returns has finished, been
            // cancelled or failed, and is removed.
            if (AppContext2.getContentsManager().getUploadContentByUploadKey(uploadContent.getUploadKey()) == null) {
                adapter.removeUploadContent(uploadContent.getUploadKey());
            }
        }

        Iterator<ContentInfo> iterator = contents.iterator();
        while (iterator.hasNext()) {
            ContentInfo content = iterator.next();

            if (AppContext2.getContentsManager().getContents(content.getDocumentId()) == null) {
                // content items follow the upload items and are shown in reverse order
                String documentId = content.getDocumentId();
                ViewHelpers.logDebug("z60", "::deleteContent::documentId!!");
                // The index is searched in the live list, not in the copy, because earlier
                // removals in this loop have already shifted it.
                int index = 0;
                Iterator<ContentInfo> contentIterator = adapter.contents.iterator();
                while (contentIterator.hasNext() && !TextUtils.equals(documentId, contentIterator.next().getDocumentId())) {
                    index++;
                }
                if (index < adapter.contents.size()) {
                    // Content positions come after all uploads, in reverse order. With three
                    // contents, two uploads and a match at index 1 the position is 3 + 2 - 1 - 1 =
                    // 3.
                    int position = adapter.contents.size() + adapter.uploadContents.size() - 1 - index;
                    adapter.contents.remove(index);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                    continue;
                }
                // Reached when the document is missing from both the contents manager and the live
                // adapter list.
                ViewHelpers.logWarning("z60", "::deleteContent::NOT found content!");
            }
        }

        // 2. 추가 feature
        for (UploadContent upload : AppContext2.getContentsManager().getUploadContentList()) {
            // Only a newly added upload scrolls the list to the top; uploads already present are
            // left as they are.
            if(adapter.addUploadContent(upload)) {
                if(layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        }

        Iterator<ContentInfo> iterator3 = AppContext2.getContentsManager().getContentsList().iterator();
        while (iterator3.hasNext()) {
            ContentInfo content = iterator3.next();
            //addContent checks existence of the content. So we don't need to check existence before addContent.
            adapter.addContent(content);
        }

        //3. 변경 부분 feature

        if(adapter == null) return;

        // Every holder is rebound, whether or not anything changed, so that rows added or removed
        // in the passes above show their current item.
        for(DocumentViewHolder holder : adapter.getHolders()) {
            holder.bind(); //to prevent mismatched document viewholder and real contents order.

            // Only a meeting info event with a change of type 110 sets this; the uploader line is
            // then rewritten for every content row.
            if(isNameChanged) {
                Object obj = holder.mItem;
                if(obj == null)
                    continue;
                if(obj instanceof ContentInfo) {
                    holder.mWriterText.setText(((ContentInfo)obj).getContentDateUploaderText(),
                            TextView.BufferType.NORMAL);
                }
            }
        }
    }


    /**
     * Counts the visible buttons. With two or more, each visible one gets weight 1 so that they
     * share the row equally; with one or none, the visible one gets weight 0 and keeps its own
     * width. Example: add and present visible, share gone gives a count of 2, so both get weight
     * 1. Hidden buttons keep their previous weight.
     */
    public final void updateButtonWeights() {
        int numberButtons = 0;

        boolean isAddContentsVisible = btnAddContents.getVisibility() == View.VISIBLE;
        boolean isPresentationVisible = btnPresentation.getVisibility() == View.VISIBLE;
        boolean isScreenShareVisible = btnScreenShare.getVisibility() == View.VISIBLE;

        if(isAddContentsVisible){
            numberButtons = numberButtons + 1;
        }

        if(isPresentationVisible){
            numberButtons = numberButtons + 1;
        }

        if(isScreenShareVisible){
            numberButtons = numberButtons + 1;
        }

        if(numberButtons >=2){
            if(isAddContentsVisible){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)btnAddContents.getLayoutParams();
                layoutParams.weight = 1.0f;
                // The params object is set back on the view so that the changed weight triggers a
                // new layout pass.
                btnAddContents.setLayoutParams(layoutParams);
            }

            if(isPresentationVisible) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)btnPresentation.getLayoutParams();
                layoutParams.weight = 1.0f;
                btnPresentation.setLayoutParams(layoutParams);
            }

            if(isScreenShareVisible) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)btnScreenShare.getLayoutParams();
                layoutParams.weight = 1.0f;
                btnScreenShare.setLayoutParams(layoutParams);
            }
        }
        else{
            if(isAddContentsVisible){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)btnAddContents.getLayoutParams();
                layoutParams.weight = 0.0f;
                btnAddContents.setLayoutParams(layoutParams);
            }

            if(isPresentationVisible) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPresentation.getLayoutParams();
                layoutParams.weight = 0.0f;
                btnPresentation.setLayoutParams(layoutParams);
            }

            if(isScreenShareVisible) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)btnScreenShare.getLayoutParams();
                layoutParams.weight = 0.0f;
                btnScreenShare.setLayoutParams(layoutParams);
            }
        }
    }
}

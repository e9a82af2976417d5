/*
 * Binds one row of the in-meeting document list. The row's item is either a ContentInfo, a
 * document already on the list, or an UploadContent, a document still being uploaded or
 * registered. The constructor looks up every child view once and wires the click listeners, and
 * each listener reads mItem at click time, so mItem can be reassigned and bind() called without
 * rewiring anything. bind() dispatches on the item's type to bindContent or bindUpload, which map
 * the item's numeric status to a ContentStatus, a progress bar state, row colors and the set of
 * shown or enabled buttons. applyStatus turns a ContentStatus into the title color and the status
 * label, and skips that work when the status has not changed.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.meeting.inmeeting.view.UploadProgressBar;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.UploadContent;
import com.lansabex.sdsmeeting.R;

import java.util.Iterator;

public class DocumentViewHolder extends RecyclerView.ViewHolder {
    // 뷰 아이템 데이터 (ContentInfo 또는 UploadContent)
    public Object mItem;
    // 우측 상단 상태 텍스트
    public String mStatusText = null;
    // 아이템 표현 상태
    public ContentStatus mStatus = ContentStatus.NONE;

    /**
     * mItemRoot is the item view itself cast to RelativeLayout, so the row layout's root must be a
     * RelativeLayout or the constructor throws ClassCastException.
     */
    public RelativeLayout mItemRoot;
    public RelativeLayout mContentItem;
    public ImageView mThumbnailImage;
    public ImageView mPresentIcon;
    public TextView mStatusText1;
    public CharacterWrapTextView mTitleText;
    public CharacterWrapTextView mWriterText;
    public UploadProgressBar mProgress;
    public ImageButton mReuseButton;
    public ImageButton mPresentButton;
    public ImageButton mDeleteButton;
    public ImageButton mCancelUploadButton;

    // 생성 시점의 회의 상태가 0 또는 2 인지 여부
    public final boolean conferenceIdle;

    /**
     * The conference manager must already hold conference info, because getConferenceInfo() is
     * dereferenced without a null check. conferenceIdle is captured only here, so a holder reused
     * after the conference status changes keeps the old value.
     */
    public DocumentViewHolder(View itemView) {
        super(itemView);

        ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
        this.conferenceIdle = conferenceInfo.getStatus() == 0
                || conferenceInfo.getStatus() == 2;

        // 전체 뷰 바인딩
        mItemRoot = (RelativeLayout) itemView;

        mContentItem = itemView.findViewById(R.id.rl_content_item);

        // 아이템 클릭시 수행될 기능 세팅
        mContentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows holding an UploadContent are ignored here as well as null ones, so tapping
                // a row that is still uploading only writes this debug log.
                if (mItem == null || !(mItem instanceof ContentInfo)) {
                    ViewHelpers.logDebugWithString("u60", "::mItem::이게 널입니다.");
                    return;
                }

                ContentInfo item = (ContentInfo) mItem;
                // For status 6 both branches do the same thing: they send event 80009 with the
                // document id, and only when a current activity exists and the id is non-empty.
                // Otherwise a brought item only logs, while an item that was not brought sends
                // 80008 and then asks the contents manager to download it.
                if (item.isBringContent()) {
                    // 이어쓰기 된 자료
                    if (item.getStatus() == 6) {
                        if (BaseCompatActivity.getCurrentActivity() != null && !TextUtils.isEmpty(item.getDocumentId())) {
                            Logger3.logDebug("u60" + "::itemClick::VMR::따로보기 시작합니다 2");
                            UiEventBus.sendObjectEvent(80009, item.getDocumentId());
                        } else {
                            ViewHelpers.logDebugWithString("u60", "::itemClick::VMR::컨텐츠 정보가 없습니다!");
                        }
                    } else {
                        ViewHelpers.logDebugWithString("u60", "::itemClick::VMR::다운로드 진행 중인 컨텐츠 입니다.!");
                    }
                } else {
                    // 이어쓰기 되지 않은 자료
                    if (item.getStatus() == 6) { // 따로 보기 동작
                        if (BaseCompatActivity.getCurrentActivity() != null && !TextUtils.isEmpty(item.getDocumentId())) {
                            Logger3.logDebug("u60" + "::itemClick::VMR::따로보기 시작합니다 1");
                            UiEventBus.sendObjectEvent(80009, item.getDocumentId());
                        } else {
                            ViewHelpers.logDebugWithString("u60", "::itemClick::VMR::컨텐츠 정보가 없습니다!");
                        }
                    } else {
                        Logger3.logDebug("u60" + "::itemClick::VMR::따로보기(다운로드) 요청 합니다.");
                        UiEventBus.sendEvent(80008);
                        AppContext2.getContentsManager().requestDownloadContents(item);
                    }
                }

            }
        });

        // 하위 뷰 바인딩
        mThumbnailImage = (ImageView) itemView.findViewById(R.id.iv_thumbnail);
        mPresentIcon = (ImageView) itemView.findViewById(R.id.iv_present_icon);
        mStatusText1 = (TextView) itemView.findViewById(R.id.tv_status);
        mTitleText = (CharacterWrapTextView) itemView.findViewById(R.id.tv_title);
        mWriterText = (CharacterWrapTextView) itemView.findViewById(R.id.tv_uploader);
        mProgress = (UploadProgressBar) itemView.findViewById(R.id.pb_upload_progress);
        mReuseButton = (ImageButton) itemView.findViewById(R.id.btn_reuse);

        mReuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuse acts only on ContentInfo items: it asks the contents manager to bring the
                // document, then sends event 80008, the same event the item click sends before a
                // download request.
                if (mItem == null || !(mItem instanceof ContentInfo))
                    return;

                AppContext2.getContentsManager().requestBringContents((ContentInfo) mItem);
                UiEventBus.sendEvent(80008);
            }
        });

        mPresentButton = (ImageButton) itemView.findViewById(R.id.btn_present);

        mPresentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 이하 presenting 관련 버튼
                if (mItem == null) {
                    return;
                }

                if (!(mItem instanceof ContentInfo)) {
                    return;
                }

                String selectedDocId = ((ContentInfo) mItem).getDocumentId();

                // Screen share state is checked before presenter state. If the share status is
                // non-zero and this client is the sharer, its own share is stopped with false
                // before the document is presented. If someone else is sharing, event 80024 is
                // sent with the selected id instead and nothing is presented.
                if (((ScreenShareController) AppContext2.getScreenShareCallback()).screenShareInfo.getStatus() != 0) {
                    if (((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing()) {
                        Logger3.logDebug("u60" + "::mPresentButton::내가 공유 중");
                        ((ScreenShareController) AppContext2.getScreenShareCallback()).stopMyScreenShare(false);
                        AppContext2.getContentsManager().presentNewContent(((ContentInfo) mItem).getDocumentId());
                    } else {
                        Logger3.logError("u60" + "::mPresentButton::화면 피공유 중!");
                        UiEventBus.sendObjectEvent(80024, selectedDocId);
                    }
                } else {
                    // With no share, presenting is blocked only when a presenter exists and it is
                    // not this user. A null presenter, or being the presenter oneself, both fall
                    // through to presentNewContent.
                    if (AppContext2.getConferenceManager().getPresenter() != null && !AppContext2.getConferenceManager().amIPresenter()) {
                        Logger3.logError("u60" + "::mPresentButton::다른 참여자가 문서 공유 중!");
                        UiEventBus.sendObjectEvent(80025, selectedDocId);
                    } else {
                        AppContext2.getContentsManager().presentNewContent(((ContentInfo) mItem).getDocumentId());
                    }
                }
            }
        });

        mDeleteButton = (ImageButton) itemView.findViewById(R.id.btn_delete);

        mDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItem == null) {
                    ViewHelpers.logErrorWithString("u60", "::onClick::iv_delete::item is NULL!!");
                    return;
                }

                // An UploadContent row is cancelled at once by its upload key, with no
                // confirmation. Only a ContentInfo row goes through the dialog below.
                if (mItem instanceof UploadContent) {
                    // 업로드 중인 항목 삭제
                    UploadContent item = (UploadContent) mItem;
                    AppContext2.getContentsManager().cancelUploadDocument(item.getUploadKey());
                } else if (mItem instanceof ContentInfo) {
                    // 목록에 나타난 정상 항목 삭제 확인 다이얼로그 표시
                    ContentInfo item = (ContentInfo) mItem;
                    DialogManager dialogManager = DialogManager.getInstance();
                    String documentId = item.getDocumentId();
                    // 이전 다이얼로그가 남아 있으면 닫음
                    Dialog previousDialog = dialogManager.currentDialog;
                    // DialogManager holds a single currentDialog slot, so any older dialog is
                    // dismissed and the slot cleared before a new one is built; this keeps at most
                    // one dialog from that slot on screen.
                    if (previousDialog != null) {
                        if (previousDialog.isShowing()) {
                            dialogManager.currentDialog.dismiss();
                        }
                        dialogManager.currentDialog = null;
                    }
                    // The dialog needs a live activity as its context. If there is none, or it is
                    // finishing, the slot has already been cleared and no dialog appears, so the
                    // tap does nothing further.
                    if (BaseCompatActivity.getCurrentActivity() != null && !BaseCompatActivity.getCurrentActivity().isFinishing()) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(BaseCompatActivity.getCurrentActivity());
                        builder.setMessage(R.string.st_do_you_want_to_delete_the_files);
                        builder.setPositiveButton(R.string.st_ok, new DeleteContentClickListener(dialogManager, documentId));
                        builder.setNegativeButton(R.string.st_cancel, null);
                        (dialogManager.currentDialog = builder.create()).setCanceledOnTouchOutside(false);
                        // The positive button's listener carries the document id captured above,
                        // so the delete targets the item that was bound at click time even if the
                        // row is rebound while the dialog is open. The dismiss listener gets the
                        // same DialogManager. Event 70072 is sent just before show().
                        dialogManager.currentDialog.setOnDismissListener(new DialogDismissListener(dialogManager));
                        UiEventBus.sendEvent(70072);
                        dialogManager.currentDialog.show();
                    }
                }
            }
        });

        mCancelUploadButton = (ImageButton) itemView.findViewById(R.id.btn_cancel);

        mCancelUploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upload rows return after acting, so the ContentInfo branch below is never
                // reached for them.
                if (mItem != null && mItem instanceof UploadContent) {
                    int status = ((UploadContent) mItem).getStatus();
                    // Statuses 11 and 12 are removed through requestDeleteContents with the docId.
                    // Every other upload status, including 2, is cancelled by upload key.
                    if (status == 11 || status == 12) {
                        // 변환 단계 아이템 삭제 ==> 'delete' 동작과 같음
                        AppContext2.getContentsManager().requestDeleteContents(((UploadContent) mItem).getDocId());
                    } else {
                        // 업로드 단계 아이템 ==> 업로드 취소
                        AppContext2.getContentsManager().cancelUploadDocument(((UploadContent) mItem).getUploadKey());
                    }

                    return;
                }
                if (mItem != null && mItem instanceof ContentInfo) {
                    // FIXME: 이 경우가 있는가?
                    ContentInfo cancelItem = null;
                    // For a ContentInfo row, the entry is found in the manager's list by document
                    // id, and the first match wins. It is removed from that list directly and
                    // event 80010 is sent; if nothing matches, no event is sent.
                    for (ContentInfo item : AppContext2.getContentsManager().getContentsList()) {
                        if (TextUtils.equals(((ContentInfo) mItem).getDocumentId(), item.getDocumentId())) {
                            cancelItem = item;
                            break;
                        }
                    }
                    if (cancelItem == null) {
                        return;
                    }

                    // 목록에서 삭제 후 갱신 이벤트 전송
                    AppContext2.getContentsManager().getContentsList().remove(cancelItem);
                    UiEventBus.sendEvent(80010);
                }
            }
        });
    }

    /**
     * Caches the last applied status in mStatus and returns at once when asked for the same value,
     * so repeated binds of an unchanged row do not reload strings, colors or drawables. Because
     * mStatus starts as NONE, a fresh holder asked for NONE skips all three steps and keeps the
     * layout's own title color and label.
     */
    public final void applyStatus(ContentStatus status) {
        // 기존과 같은 상태면 아무 조치 안해도 됨
        if (mStatus == status) {
            return;
        }

        mStatus = status;
        // Label text comes from string resources. DOWNLOADING and DOWNLOAD_WAITING share one
        // string, as do FAIL_CONVERTING and UPLOAD_FAIL_TRANSFER. NONE, PRESENTNG and VMR_NONE
        // leave the text null.
        switch (mStatus) {
            case NONE:
                mStatusText = null;
                break;
            case PRESENTNG:
                mStatusText = null;
                break;
            case UPLOADING:
                mStatusText = AppContext2.context.getString(R.string.st_uploading);
                break;
            case DOWNLOADING:
                mStatusText = AppContext2.context.getString(R.string.st_downloading);
                break;
            case UPLOAD_WAITING:
                mStatusText = AppContext2.context.getString(R.string.st_waiting);
                break;
            case DOWNLOAD_WAITING:
                mStatusText = AppContext2.context.getString(R.string.st_downloading);
                break;
            case CONVERTING:
                mStatusText = AppContext2.context.getString(R.string.st_registering);
                break;
            case FAIL_CONVERTING:
                mStatusText = AppContext2.context.getString(R.string.st_registration_failed);
                break;
            case UPLOAD_FAIL_TRANSFER:
                mStatusText = AppContext2.context.getString(R.string.st_registration_failed);
                break;
            case DOWNLOAD_FAIL_TRANSFER:
                // TODO: 문자열 추가 후 처리
                mStatusText = AppContext2.context.getString(R.string.tmp_st_download_error);
                break;
            case VMR_NONE:
                mStatusText = null;
                break;
        }

        // PRESENTNG gets the accent color and NONE the main color. Every other status, VMR_NONE
        // included, gets the sub color.
        switch (mStatus) {
            case NONE:
                mTitleText.setTextColor(AppContext2.context.getResources().getColor(R.color.in_meeting_content_text_color_main));
                break;
            case PRESENTNG:
                mTitleText.setTextColor(AppContext2.context.getResources().getColor(R.color.colorAccent));
                break;
            case DOWNLOADING:
            case UPLOADING:
            case UPLOAD_WAITING:
            case DOWNLOAD_WAITING:
            case CONVERTING:
            case FAIL_CONVERTING:
            case UPLOAD_FAIL_TRANSFER:
            case DOWNLOAD_FAIL_TRANSFER:
            case VMR_NONE:
                mTitleText.setTextColor(AppContext2.context.getResources().getColor(R.color.in_meeting_content_text_color_sub));
                break;
        }

        // 오른쪽 상태 및 에러 관련 라벨 표시 로직 분기
        if (mStatusText == null) {
            // A null text hides the label entirely, which is how NONE, PRESENTNG and VMR_NONE show
            // no badge. Statuses with text pick a background by group: blue for downloads, dark
            // gray for uploads and conversion, red for failures. Each status that sets text falls
            // into exactly one of these groups.
            mStatusText1.setVisibility(View.GONE);
        } else {
            mStatusText1.setVisibility(View.VISIBLE);
            mStatusText1.setText(mStatusText);
            switch (mStatus) {
                case DOWNLOADING:
                case DOWNLOAD_WAITING:
                    mStatusText1.setBackground(AppContext2.context.getResources().getDrawable(R.drawable.bg_content_status_blue));
                    break;
                case UPLOADING:
                case UPLOAD_WAITING:
                case CONVERTING:
                    mStatusText1.setBackground(AppContext2.context.getResources().getDrawable(R.drawable.bg_content_status_dark_gray));
                    break;
                case FAIL_CONVERTING:
                case UPLOAD_FAIL_TRANSFER:
                case DOWNLOAD_FAIL_TRANSFER:
                    mStatusText1.setBackground(AppContext2.context.getResources().getDrawable(R.drawable.bg_content_status_red));
                    break;
            }
        }
    }

    //
    //  Bind data to view
    //
    public void bind() {
        // Dispatches on the runtime type of mItem. A null item, or an object of any other type,
        // leaves the row exactly as it was last bound.
        if (mItem == null) {
            return;
        }

        if (mItem instanceof UploadContent) {
            bindUpload((UploadContent) mItem);
        } else if (mItem instanceof ContentInfo) {
            bindContent((ContentInfo) mItem);
        }
    }

    //
    //  Bind ContentInfo to view
    //
    public void bindContent(ContentInfo item) {
        // 화면 갱신 최적화 위해 기존에 보여진 컨트롤 버튼 있으면 가림
        if (mDeleteButton.getVisibility() == View.VISIBLE) {
            // Every action view starts hidden here, and the status switches below show only what
            // the status needs. Without this reset, a recycled row would keep buttons from the
            // item it showed before.
            mDeleteButton.setVisibility(View.GONE);
        }

        if (mCancelUploadButton.getVisibility() == View.VISIBLE) {
            mCancelUploadButton.setVisibility(View.GONE);
        }

        if (mReuseButton.getVisibility() == View.VISIBLE) {
            mReuseButton.setVisibility(View.GONE);
        }

        if (mPresentButton.getVisibility() == View.VISIBLE) {
            mPresentButton.setVisibility(View.GONE);
        }

        if (mPresentIcon.getVisibility() == View.VISIBLE) {
            mPresentIcon.setVisibility(View.GONE);
        }

        // This switch sets the row's look from the status alone: thumbnail opacity, background,
        // label and progress state. Statuses -2, -1, 3 and 5 show an upload failure with only the
        // cancel button, 4 shows a download failure, and 6 is a normal row at full opacity. Any
        // unlisted status gets the download-waiting look.
        switch (item.getStatus()) {
            case -2:
            case -1:
            case 3:
            case 5:
                // Cancel 버튼만 표시
                mThumbnailImage.setAlpha(0.4f);
                mItemRoot.setBackgroundResource(R.color.color_ccf4f4f4);
                applyStatus(ContentStatus.UPLOAD_FAIL_TRANSFER);
                mProgress.setStatus(ContentStatus.UPLOAD_FAIL_TRANSFER);
                mCancelUploadButton.setVisibility(View.VISIBLE);
                Logger3.logError("u60" + "getView() ERROR Content::" + item.getTitle() + "//" + (item.getStatus()));
                break;

            case 1:
                mThumbnailImage.setAlpha(0.4f);
                // Status 1 splits on whether the item is brought or needs a download. An item that
                // is neither gets a transparent background and VMR_NONE, meaning sub title color
                // and no label; otherwise the row shows as waiting for download.
                if (!item.isBringContent() && !item.isNeedDownload()) {
                    mItemRoot.setBackgroundResource(R.color.color_00000000);
                    applyStatus(ContentStatus.VMR_NONE);
                    mProgress.setStatus(ContentStatus.VMR_NONE);
                } else {
                    mItemRoot.setBackgroundResource(R.color.color_ccf4f4f4);
                    applyStatus(ContentStatus.DOWNLOAD_WAITING);
                    mProgress.setStatus(ContentStatus.DOWNLOAD_WAITING);
                }
                break;

            case 2:
                mThumbnailImage.setAlpha(0.4f);
                mItemRoot.setBackgroundResource(R.color.color_ccf4f4f4);
                applyStatus(ContentStatus.DOWNLOADING);
                // Only status 2 forwards a progress value to the bar; the other statuses only
                // change its state.
                mProgress.setProgress(item.getProgress());
                mProgress.setStatus(ContentStatus.DOWNLOADING);
                break;

            case 4:
                mThumbnailImage.setAlpha(0.4f);
                mItemRoot.setBackgroundResource(R.color.color_ccf4f4f4);
                applyStatus(ContentStatus.DOWNLOAD_FAIL_TRANSFER);
                mProgress.setStatus(ContentStatus.DOWNLOAD_FAIL_TRANSFER);
                mCancelUploadButton.setVisibility(View.GONE);
                Logger3.logError("u60" + "getView() ERROR Content::" + item.getTitle() + "//" + (item.getStatus()));
                break;

            case 6:
                mThumbnailImage.setAlpha(1.0f);
                mItemRoot.setBackgroundResource(R.color.color_00000000);
                applyStatus(ContentStatus.NONE);
                mProgress.setStatus(ContentStatus.NONE);
                break;

            default:
                mThumbnailImage.setAlpha(0.4f);
                mItemRoot.setBackgroundResource(R.color.color_ccf4f4f4);
                applyStatus(ContentStatus.DOWNLOAD_WAITING);
                mProgress.setStatus(ContentStatus.DOWNLOAD_WAITING);
                mCancelUploadButton.setVisibility(View.GONE);
                break;
        }

        // Without this user's member info the method stops here. The action buttons then stay
        // hidden from the reset above, and a status 2 or 6 row is never marked as presenting.
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            return;
        }

        boolean amIAdminForPresent = AppContext2.getContentsManager().hasAuthPresentDocument();
        boolean userPresent = AppContext2.getContentsManager().isPresentingContent(item.getDocumentId());

        // Only statuses 1, 2 and 6 get action buttons. For any other status the row keeps only
        // what the first switch showed, such as the cancel button for failed uploads.
        switch (item.getStatus()) {
            case 2:
            case 6: {
                if (!item.isBringContent()) mReuseButton.setVisibility(View.VISIBLE);
                boolean showPresent = amIAdminForPresent && item.isBringContent();
                // The present button is shown only to a user allowed to present, and only for a
                // brought item. It is enabled only at status 6, and not when this user is the
                // presenter and is already presenting this document. Example: an authorized
                // presenter showing this document at status 6 gets (!true || !true) = false, so
                // the button appears dimmed at 0.4 and disabled.
                boolean presentEnabled = amIAdminForPresent && (!myInfo.isPresenter() || !userPresent) && item.getStatus() == 6;
                mPresentButton.setVisibility(showPresent ? View.VISIBLE : View.GONE);
                mPresentButton.setEnabled(presentEnabled);
                mPresentButton.setAlpha(presentEnabled ? 1.0f : 0.4f);
                // Delete is offered to the chairman or to the item's owner, matched by user id. It
                // is usable only at status 6 and only while the document is not being presented;
                // at status 2 it is visible but dimmed.
                boolean showDelete = myInfo.isChairman() || TextUtils.equals(item.getOwnerId(), myInfo.getUserId());
                boolean deleteEnabled = !userPresent && item.getStatus() == 6;
                mDeleteButton.setVisibility(showDelete ? View.VISIBLE : View.GONE);
                mDeleteButton.setEnabled(deleteEnabled);
                mDeleteButton.setAlpha(deleteEnabled ? 1.0f : 0.4f);
                // Presenting overrides the label chosen above: applyStatus(PRESENTNG) clears the
                // label and gives the title the accent color. INVISIBLE, rather than GONE, keeps
                // the icon's space in the layout.
                if (userPresent) {
                    mPresentIcon.setVisibility(View.VISIBLE);
                    applyStatus(ContentStatus.PRESENTNG);
                } else {
                    mPresentIcon.setVisibility(View.INVISIBLE);
                }
                break;
            }

            case 1: {
                // At status 1 the present button is never usable; it is only shown, to an
                // authorized user, for a brought item. Delete is hidden for an item that still
                // needs a download, and is disabled and dimmed for a brought item or one being
                // presented.
                if (!item.isBringContent() && !item.isNeedDownload()) mReuseButton.setVisibility(View.VISIBLE);

                mPresentButton.setVisibility(((amIAdminForPresent && item.isBringContent()) ? View.VISIBLE : View.GONE));
                mPresentButton.setEnabled(false);
                mPresentButton.setAlpha(0.4f);
                mDeleteButton.setVisibility((!item.isNeedDownload() && (myInfo.isChairman() || TextUtils.equals(item.getOwnerId(), myInfo.getUserId())) ? View.VISIBLE : View.GONE));
                mDeleteButton.setEnabled(!(userPresent || item.isBringContent()));
                if (!userPresent && !item.isBringContent()) {
                    mDeleteButton.setAlpha(1.0f);
                } else {
                    mDeleteButton.setAlpha(0.4f);
                }

                // Unlike statuses 2 and 6, the presenting icon here also depends on
                // conferenceIdle, which was fixed when the holder was created. The label is also
                // not switched to PRESENTNG.
                if (!this.conferenceIdle && AppContext2.getContentsManager().isPresentingContent(item.getDocumentId())) {
                    mPresentIcon.setVisibility(View.VISIBLE);
                } else {
                    mPresentIcon.setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }

    //
    //  Bind UploadContent to view
    //
    public void bindUpload(UploadContent item) {
        // Upload statuses map onto the same ContentStatus values as listed documents. Status 1
        // waits, 2 uploads with progress, 3, 11 and 12 convert, -1 and 5 fail in transfer, -2
        // fails conversion, and 4 shows the download-failure look.
        switch (item.getStatus()) {

            case 2: {
                mThumbnailImage.setAlpha(0.4f);
                mItemRoot.setBackgroundResource(R.color.color_ccf4f4f4);
                applyStatus(ContentStatus.UPLOADING);
                mProgress.setStatus(ContentStatus.UPLOADING);
                mProgress.setProgress(item.getProgress());
            }
            break;

            case 1: {
                mThumbnailImage.setAlpha(0.4f);
                mItemRoot.setBackgroundResource(R.color.color_00000000);
                applyStatus(ContentStatus.UPLOAD_WAITING);
                mProgress.setStatus(ContentStatus.UPLOAD_WAITING);
            }
            break;

            /**
             * 자료가 등록되고 있는 상태
             */
            case 3:
            case 11:
            case 12: {
                mThumbnailImage.setAlpha(0.4f);
                mItemRoot.setBackgroundResource(R.color.color_ccf4f4f4);
                applyStatus(ContentStatus.CONVERTING);
                mProgress.setStatus(ContentStatus.CONVERTING);
            }
            break;

            /**
             * 업로드 상태 실패
             */
            case -1:
            case 5: {
                mThumbnailImage.setAlpha(0.4f);
                mItemRoot.setBackgroundResource(R.color.color_ccf4f4f4);
                applyStatus(ContentStatus.UPLOAD_FAIL_TRANSFER);
                mProgress.setStatus(ContentStatus.UPLOAD_FAIL_TRANSFER);
            }
            break;

            // Status 6 keeps the converting label and progress state, but shows them at full
            // opacity on a transparent background.
            case 6: {
                // Progress 화면만 표시
                mThumbnailImage.setAlpha(1.0f);
                mItemRoot.setBackgroundResource(R.color.color_00000000);
                applyStatus(ContentStatus.CONVERTING);
                mProgress.setStatus(ContentStatus.CONVERTING);
            }
            break;

            case -2: {
                mThumbnailImage.setAlpha(0.4f);
                mItemRoot.setBackgroundResource(R.color.color_ccf4f4f4);
                applyStatus(ContentStatus.FAIL_CONVERTING);
                mProgress.setStatus(ContentStatus.FAIL_CONVERTING);
            }
            break;

            case 4: {
                mThumbnailImage.setAlpha(0.4f);
                mItemRoot.setBackgroundResource(R.color.color_ccf4f4f4);
                applyStatus(ContentStatus.DOWNLOAD_FAIL_TRANSFER);
                mProgress.setStatus(ContentStatus.DOWNLOAD_FAIL_TRANSFER);
            }
            break;

            // An unlisted status changes nothing, so the row keeps the thumbnail, background and
            // status from its previous binding.
            default:
                break;
        }

        // Upload rows never offer reuse, present or delete. Only the cancel button below is shown,
        // and it is shown for every status.
        if (mPresentIcon.getVisibility() == View.VISIBLE) {
            mPresentIcon.setVisibility(View.GONE);
        }
        mReuseButton.setVisibility(View.GONE);
        mPresentButton.setVisibility(View.GONE);
        mDeleteButton.setVisibility(View.GONE);

        // 이하 버튼 컨트롤
        if (item.getStatus() == 2 && TextUtils.isEmpty(item.getDocId())) {
            // 업로드 진행중이고 문서 ID가 아직 없으면 취소 버튼 비활성화
            mCancelUploadButton.setAlpha(0.4f);
            mCancelUploadButton.setEnabled(false);
            mCancelUploadButton.setVisibility(View.VISIBLE);
        } else {
            // In every other case, including a status 2 row that already has a docId, cancel is
            // fully enabled. The cancel listener then chooses between deleting by docId and
            // cancelling by upload key.
            mCancelUploadButton.setAlpha(1.0f);
            mCancelUploadButton.setEnabled(true);
            mCancelUploadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Display states used by applyStatus and by UploadProgressBar.setStatus. Each value fixes the
     * label text and title color, and for values that have text, the label background.
     */
    public enum ContentStatus {
        NONE,
        PRESENTNG,
        DOWNLOADING,
        UPLOADING,
        UPLOAD_WAITING, // 업로드 될 준비 중
        DOWNLOAD_WAITING,
        CONVERTING,
        FAIL_CONVERTING,
        UPLOAD_FAIL_TRANSFER, // 업로드 중 실패
        DOWNLOAD_FAIL_TRANSFER, // 다운로드 중 실패
        VMR_NONE
    }
}

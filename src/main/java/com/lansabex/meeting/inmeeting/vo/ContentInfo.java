/*
 * Holds one meeting content item's metadata and its local download state. An instance is built
 * either from a protobuf Contents message, which copies its fields, parses the bring date into
 * milliseconds and adds one page for any type other than "D", or from a bare document id for drive
 * files and screen sharing. Status and progress follow their own rules: status 6 cannot be changed
 * once set, whiteboards report 6, and progress is clamped to 0..100. The page list supports lookup
 * by page number and builds the page indicator text.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.text.TextUtils;

import com.lansabex.meeting.protobuf.vcmsg.model.Contents;
import com.lansabex.sdsmeeting.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppContext2;
import unnamed.ContentConstants;
import unnamed.DateFormatter;
import unnamed.EfssDriveHelper;
import unnamed.Logger3;

public class ContentInfo {

  public static final String CLASSNAME = "ContentInfo";

  public String title = "";
  public int totalPages = 0;
  public String contentsType = "";
  public String ownerId = "";
  /**
   * Filled only through addPage. The Contents constructor adds one page unless the type is "D",
   * and getPage and getPageIndexString read the list.
   */
  public final List<PageInfo> pageList = new ArrayList<>();
  /**
   * Reused by getPageIndexString, which empties it at the start of every call before building the
   * text.
   */
  public final StringBuilder mSbPage = new StringBuilder(16);
  /**
   * Slide range for PowerPoint-type content, where -1 means unset. A start of -1 or 1 makes the
   * page text show only the last slide.
   */
  public int startSlideNo = -1;
  public int lastSlideNo = -1;
  public String bringUserId = "";
  public final String createDate;
  /**
   * Milliseconds parsed from bringDate. It stays 0 when bringDate is empty or fails to parse.
   */
  public long bringDateLong;
  public final String bringDate;
  public boolean isNeedPreDownload;
  public final boolean isVmrConf;
  public int downloadPageCnt = 0;

  public final String documentId;

  // 파일을 암호화 하여 파일을 전송할 경우 필요한 key 정보
  public byte[] encryptKey = null;
  // aes iv key
  public byte[] initVector = null;

  /**
   * Used by the Contents constructor to parse bringDate. The text must match this pattern,
   * including milliseconds, or parsing fails.
   */
  public static final DateFormat DATE_TIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

  /**
   * Starts at 1. Only setStatus changes it, and getStatus may report a different value for
   * whiteboards.
   */
  public int mStatus = 1;

  public boolean isNeedDownload;
  public int format;
  public String mFilePath;
  public int mProgress = 0;

  public String contentsId;

  public boolean isDownloadRequested;

  public boolean mIsNeedWatermark;

  public void addPage(final PageInfo pi) {
    pageList.add(pi);
  }

  public byte[] getAesIvKey() {
    return initVector;
  }

  public String getBringDate() {
    return bringDate;
  }

  public long getBringDateLong() {
    return bringDateLong;
  }

  /**
   * Joins the formatted create date and the owner's member name with "  |  ". Any exception from
   * the formatter or from the member lookup returns "UNKNOWN" instead.
   */
  public String getContentDateUploaderText() {
    try {
      return DateFormatter.formatRegisterDate(createDate) + "  |  "
        + AppContext2.getConferenceManager().getMemberNameById(ownerId);
    } catch (Exception e) {
      return "UNKNOWN";
    }
  }

  public String getContentsId() {
    return contentsId;
  }

  public String getContentsType() {
    return contentsType;
  }

  public String getDocumentId() {
    return documentId;
  }

  public byte[] getEncryptKey() {
    Logger3.logDebug("[devtest] getEncryptKey : " + encryptKey);
    return encryptKey;
  }

  public String getFilePath() {
    return mFilePath;
  }

  public int getFormat() {
    return format;
  }

  public boolean getIsNeedWatermark() {
    return mIsNeedWatermark;
  }

  public String getOwnerId() {
    return ownerId;
  }

  /**
   * Matches on each page's own page number, not on its list position, and returns the first match.
   * Null entries are skipped, and null is returned when nothing matches.
   */
  public PageInfo getPage(final int pageNo) {

    for (int nIndex = 0; nIndex < pageList.size(); nIndex++) {
      final PageInfo pi = pageList.get(nIndex);
      if (pi != null && pi.getPageNo() == pageNo) {
        return pi;
      }
    }

    return null;
  }

  /**
   * With an empty page list the text is nPageNo/getTotalPages(). For content whose type resolves
   * to the PowerPoint icon, nPageNo is 1-based, so list index nPageNo-1 supplies the slide number,
   * followed by the slide range. Slide 4 with start 3 and last 9 gives "4/3..9", while a start of
   * 1 or -1 gives "4/9". All other types use nPageNo/getTotalPages().
   */
  public String getPageIndexString(int nPageNo) {

    mSbPage.delete(0, mSbPage.length());
    if (pageList.isEmpty()) {
      mSbPage.append(nPageNo).append('/').append(this.getTotalPages());
    } else {
      final ContentConstants.ContentType infoType = ContentConstants.ContentType.fromTypeCode(contentsType, title);
      if (infoType.iconResId == R.drawable.file_powerpoint) {
        final PageInfo pi = pageList.get(nPageNo - 1);
        // When that page entry is null, the slide number and its slash are left out, so only the
        // range is returned, e.g. "3..9".
        if (pi != null) {
          mSbPage.append(pi.getSlideNo()).append('/');
        }

        if (startSlideNo != -1 && startSlideNo != 1) {
          mSbPage.append(startSlideNo).append("..").append(lastSlideNo);
        } else {
          mSbPage.append(lastSlideNo);
        }
      } else {
        mSbPage.append(nPageNo).append('/').append(this.getTotalPages());
      }

    }
    return mSbPage.toString();
  }

  public List<PageInfo> getPageList() {
    return pageList;
  }

  public int getProgress() {
    return mProgress;
  }

  /**
   * For whiteboard content, whatever setStatus stored in mStatus is hidden behind the fixed value
   * 6.
   */
  public int getStatus() {
    // 화이트보드는 항상 다운로드 완료 상태로 취급
    if (TextUtils.equals(contentsType, ContentConstants.ContentType.CONTENT_TYPE_WHITEBOARD.typeCode)) {
      return 6;
    }
    return mStatus;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Content type "W" reports one page whatever totalPages holds, so its page text reads n/1.
   */
  public int getTotalPages() {
    // 화이트보드인 경우, 고정 1페이지만
    if (TextUtils.equals(this.getContentsType(), "W")) {
      return 1;
    }
    return totalPages;
  }

  /**
   * Reads the same flag as the isNeedPreDownload field, which setIsBringContent writes.
   */
  public boolean isBringContent() {
    return isNeedPreDownload;
  }

  public boolean isDownloadRequested() {
    return isDownloadRequested;
  }

  public boolean isNeedDownload() {
    return isNeedDownload;
  }

  public void setAesIvKey(byte[] initVector) {
    this.initVector = initVector;
  }

  public void setContentsType(final String type) {
    this.contentsType = type;
  }

  public void setEncryptKey(byte[] encrpytKey) {
    this.encryptKey = encrpytKey;
  }

  public void setFilePath(final String filePath) {
    this.mFilePath = filePath;
  }

  public void setFormat(final int format) {
    this.format = format;
  }

  public void setIsBringContent(boolean bringContent) {
    this.isNeedPreDownload = bringContent;
  }

  public void setIsDownloadRequested(boolean isRequested) {
    this.isDownloadRequested = isRequested;
  }

  /**
   * 파워포인트 문서의 전체 페이지수를 셋팅 한다.
   */
  public void setLastSlideNo(final int lastSlideNo) {
    this.lastSlideNo = lastSlideNo;
  }

  public void setNeedDownload(boolean needDownload) {
    this.isNeedDownload = needDownload;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  /**
   * Clamps the value into 0..100: 150 is stored as 100 and -5 as 0.
   */
  public void setProgress(final int nProgress) {
    mProgress = Math.max(0, Math.min(100, nProgress));
  }

  /**
   * The order of the checks matters. Statuses 6, 4 and 5 clear the download-requested flag first,
   * even when the status itself is then ignored. Once mStatus is 6, nothing changes it. For
   * whiteboard content a requested status 2 is stored as 6, which then locks it. Any other status
   * is stored as given.
   */
  public void setStatus(final int status) {
    if (status == 6 || status == 4 || status == 5) {
      setIsDownloadRequested(false);
    }

    if (mStatus == 6) {
      // 다운로드 완료 Status는 변경 불가
      return;
    }

    if (TextUtils.equals(contentsType, ContentConstants.ContentType.CONTENT_TYPE_WHITEBOARD.typeCode)) {
      if (status == 2) {
        mStatus = 6;
        return;
      }
    }

    mStatus = status;
  }

  public void setTitle(String title) {
    // Titles are normalized to Unicode NFC here and in the Contents constructor, so composed and
    // decomposed forms of the same name end up identical.
    this.title = EfssDriveHelper.normalizeToNfc(title);
  }

  public void setTotalPages(final int totalPages) {
    this.totalPages = totalPages;
  }

  @Override
  public String toString() {
    // Detailed text is produced only when AppConfig.serverType is 1 or lower; otherwise the result
    // holds just the contents id.
    if (AppConfig.serverType <= 1) {
      return "contentsType = " + this.contentsType + ", title = " + this.title + ", totalPages(getTotalPages()) = "
        + this.totalPages + "(" + this.getTotalPages() + "), startSlideNo:" + this.startSlideNo + ", format:"
        + this.format;
    } else {
      return "contentsId = " + contentsId;
    }
  }

  public static ContentInfo createContentsInfo(final Contents contents) {
    return new ContentInfo(contents);
  }

  /**
   * Builds content for a drive file. The type comes from the file name, the contents type is left
   * empty, and the owner is the local user.
   */
  public static ContentInfo createEFSSContentsInfo(final String documentId, final String name) {
    final ContentInfo info = new ContentInfo(documentId);
    info.setTitle(name);
    info.setContentsType("");

    final ContentConstants.ContentType infoType = ContentConstants.ContentType.fromFileName(name);
    // Format is 5 when the file name resolves to the PDF type, otherwise 1.
    final int format = (infoType.typeCode == ContentConstants.ContentType.CONTENT_TYPE_PDF.typeCode) ? 5 : 1;

    info.setFormat(format);
    info.setOwnerId(AppContext2.getConferenceManager().getMyInfo().getUserId());
    return info;
  }

  public static ContentInfo createScreenShareInfo(final String documentId) {
    return new ContentInfo(documentId);
  }

  /**
   * Dates are empty, bringDateLong stays 0, no pages are added, and isVmrConf comes from
   * isRecurringMeeting(). Needs the conference manager to return conference info.
   */
  public ContentInfo(String documentId) {
    this.documentId = documentId;
    this.bringDate = "";
    this.createDate = "";
    this.isVmrConf = AppContext2.getConferenceManager().getConferenceInfo().isRecurringMeeting();
  }

  public ContentInfo(final Contents content) {
    this.documentId = content.getDocumentId();
    this.title = EfssDriveHelper.normalizeToNfc(content.getContentsName());
    this.totalPages = content.getTotalPages();
    this.contentsType = content.getContentsType();
    this.format = content.getFormat();
    this.ownerId = content.getOwnerId();
    this.startSlideNo = content.getStartSlideNo();
    this.lastSlideNo = content.getLastSlideNo();
    this.bringUserId = content.getBringUserId();
    this.createDate = content.getCreateDate();
    this.bringDate = content.getBringDate();
    this.isNeedPreDownload = content.getIsNeedPreDownload();

    // An unparseable date only logs an error, leaving bringDateLong at 0.
    if (!TextUtils.isEmpty(content.getBringDate())) {
      try {
        this.bringDateLong = DATE_TIME_FORMATTER.parse(content.getBringDate()).getTime();
      } catch (ParseException e) {
        Logger3.logError("::ParseException");
      }
    }

    // Every type except "D" gets exactly one page, built by PageInfo.createWhiteBoardPage.
    if (!TextUtils.equals(content.getContentsType(), "D")) {
      this.addPage(PageInfo.createWhiteBoardPage(content));
    }

    // Unlike the id constructor, this one takes isVmrConf from isVmr().
    this.isVmrConf = AppContext2.getConferenceManager().getConferenceInfo().isVmr();
    this.downloadPageCnt = content.getDownloadPageCnt();

    this.mIsNeedWatermark = content.getIsNeedWatermark();
    this.contentsId = content.getContentsId();
  }
}

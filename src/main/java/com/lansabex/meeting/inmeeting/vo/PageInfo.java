/*
 * Holds the display state of one shared page, copied from a protobuf Page. The title goes through
 * EfssDriveHelper.normalizeToNfc, while page number, rotation, slide number and drawing count are
 * copied as they are. slideNo and filePath are fixed at construction, and the other fields can
 * change through setters. createWhiteBoardPage builds a one-page Page from a Contents name and
 * hands it to the single-argument constructor, which leaves filePath empty.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.lansabex.meeting.protobuf.vcmsg.model.Contents;
import com.lansabex.meeting.protobuf.vcmsg.model.Page;

import unnamed.EfssDriveHelper;
import unnamed.ViewHelpers;

/**
 * A whiteboard page has no [filePath] and no [slideNo].
 */
public class PageInfo {
    public static final String CLASSNAME = PageInfo.class.getSimpleName();

    public String title = "";
    public int pageNo = 0;
    public int rotation = 0;
    public final int slideNo;
    public int numberOfDrawing;
    public final String filePath;

    public PageInfo(Page page) {
        this.title = EfssDriveHelper.normalizeToNfc(page.getTitle());
        this.pageNo = page.getPageNo();
        this.rotation = page.getRotation();
        this.slideNo = page.getSlideNo();
        this.numberOfDrawing = page.getNumberOfDrawing();
        // An empty string rather than null, so getFilePath returns a non-null value for pages
        // built this way.
        this.filePath = "";
    }

    public PageInfo(Page page, String filePath) {
        this.title = EfssDriveHelper.normalizeToNfc(page.getTitle());
        this.pageNo = page.getPageNo();
        this.rotation = page.getRotation();
        this.slideNo = page.getSlideNo();
        this.numberOfDrawing = page.getNumberOfDrawing();
        this.filePath = filePath;
    }

    public static PageInfo createWhiteBoardPage(Contents whiteBoard) {
        // 1페이지, 회전하지 않음, 없는 슬라이드, 그리기 점은 없음, 그러니까 빈 페이지를 만듬
        Page page = new Page();
        page.setTitle(whiteBoard.getContentsName());
        page.setPageNo(1);
        page.setRotation(0);
        page.setNumberOfDrawing(0);

        return new PageInfo(page);
    }

    private void logI(String msg) {
        ViewHelpers.logInfo(new StringBuilder(), CLASSNAME, msg);
    }

    public String getFilePath() {
        return filePath;
    }

    public int getNumberOfDrawing() {
        return numberOfDrawing;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * Maps negative angles to their positive equivalent: -90 gives 270, -180 gives 180 and -270
     * gives 90. Any value not listed, such as 0, 45 or 360, is returned unchanged, and the stored
     * rotation itself is never rewritten.
     */
    public int getRotation() {
        switch (rotation) {
            case 90:
                return 90;
            case -90:
                return 270;
            case 180:
                return 180;
            case -180:
                return 180;
            case 270:
                return 270;
            case -270:
                return 90;
            default:
                return rotation;
        }
    }

    public int getSlideNo() {
        return slideNo;
    }

    public String getTitle() {
        return title;
    }

    public void setNumberOfDrawing(int numberOfDrawing) {
        this.numberOfDrawing = numberOfDrawing;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setTitle(String title) {
        // Normalized the same way as in the constructors, so a title set later has the same form
        // as one read from a Page.
        this.title = EfssDriveHelper.normalizeToNfc(title);
    }

    @Override
    public String toString() {
        // Lists only title, page number and slide number; rotation, drawing count and file path
        // are left out.
        final StringBuilder sb = new StringBuilder();

        sb.append("title = ").append(title);
        sb.append(", pageNo = ").append(pageNo);
        sb.append(", slideNo = ").append(slideNo);

        return sb.toString();
    }
}

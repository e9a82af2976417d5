/*
 * Holds the layout state for displayed content: document, page, scroll offset, zoom, screen size,
 * rotation, fit mode, tabs and an action code. update copies an incoming ContentsLayoutData into
 * these fields, and makeLayoutData builds an outgoing one from them. A round trip therefore does
 * not carry layoutType, fitToScreen or the tab list. clear returns the fields to their defaults.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.lansabex.meeting.protobuf.vcmsg.model.ContentsLayoutData;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.TabInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 콘텐츠 레이아웃 정보
 */
public class ContentsLayoutInfo {

  public static final String CLASSNAME = "ContentsLayoutInfo";

  public int action = 0;
  public String documentId = "";
  public int pageNo = 0;
  public int left = 0;
  public int top = 0;
  /**
   * Defaults to 100, and clear restores 100 rather than 0.
   */
  public int zoom = 100;
  public int screenWidth = 0;
  public int screenHeight = 0;
  public int rotateAngle = 0;
  public String fitToScreen = "";
  public int layoutType = 0;
  /**
   * Final and reused: update and clear empty it in place instead of replacing it, so callers
   * holding the list from getTabList see every change.
   */
  public final List<TabInfo> tabList = new ArrayList<>();

  /**
   * Created once and never touched by clear or update. makeLayoutData passes this same object to
   * every message it builds.
   */
  public final ReqDrawData reqDrawData = new ReqDrawData();

  /**
   * Resets every field except reqDrawData, which keeps its contents.
   */
  public void clear() {
    layoutType = 0;
    documentId = "";
    pageNo = 0;
    left = 0;
    top = 0;
    zoom = 100;
    screenWidth = 0;
    screenHeight = 0;
    rotateAngle = 0;
    fitToScreen = "";
    tabList.clear();
    action = 0;
  }

  public int getAction() {
    return action;
  }

  public String getDocumentId() {
    return documentId;
  }

  public String getFitToScreen() {
    return fitToScreen;
  }

  public int getLayoutType() {
    return layoutType;
  }

  public int getLeft() {
    return left;
  }

  public int getPageNo() {
    return pageNo;
  }

  public ReqDrawData getReqDrawData() {
    return reqDrawData;
  }

  public int getRotateAngle() {
    return rotateAngle;
  }

  public int getScreenHeight() {
    return screenHeight;
  }

  public int getScreenWidth() {
    return screenWidth;
  }

  public List<TabInfo> getTabList() {
    return tabList;
  }

  public int getTop() {
    return top;
  }

  public int getZoom() {
    return zoom;
  }

  /**
   * The action argument is sent, not the stored action field. Document, page, offsets, zoom,
   * screen size and rotation are taken from the current field values.
   */
  public ContentsLayoutData makeLayoutData(final int action) {
    // 탭 정보 없이 레이아웃 타입 0, 화면 맞춤 "Y"로 전송
    final ContentsLayoutData contentsLayoutData = new ContentsLayoutData();
    contentsLayoutData.setLayoutType(0);
    contentsLayoutData.setDocId(getDocumentId());
    contentsLayoutData.setPageNo(getPageNo());
    contentsLayoutData.setLeft(getLeft());
    contentsLayoutData.setTop(getTop());
    contentsLayoutData.setZoom(getZoom());
    contentsLayoutData.setScreenWidth(getScreenWidth());
    contentsLayoutData.setScreenHeight(getScreenHeight());
    contentsLayoutData.setRotateAngle(getRotateAngle());
    contentsLayoutData.setFitToScreen("Y");
    contentsLayoutData.setReqDrawData(getReqDrawData());
    contentsLayoutData.setAction(action);
    return contentsLayoutData;
  }

  public void setAction(final int action) {
    this.action = action;
  }

  public void setDocumentId(final String docId) {
    this.documentId = docId;
  }

  public void setFitToScreen(final String fitToScreen) {
    this.fitToScreen = fitToScreen;
  }

  public void setLayoutType(final int layoutType) {
    this.layoutType = layoutType;
  }

  public void setLeft(final int left) {
    this.left = left;
  }

  public void setPageNo(final int pageNo) {
    this.pageNo = pageNo;
  }

  public void setRotateAngle(final int rotateAngle) {
    this.rotateAngle = rotateAngle;
  }

  public void setScreenHeight(final int height) {
    this.screenHeight = height;
  }

  public void setScreenWidth(final int width) {
    this.screenWidth = width;
  }

  public void setTop(final int top) {
    this.top = top;
  }

  public void setZoom(final int zoom) {
    this.zoom = zoom;
  }

  /**
   * A null message is ignored and the current state is kept. Otherwise each scalar field is
   * overwritten and the tab list is replaced; a null tab list leaves it empty. reqDrawData is
   * never taken from the message.
   */
  public void update(ContentsLayoutData layoutData) {
    if (layoutData == null) {
      return;
    }
    this.layoutType = layoutData.getLayoutType();
    this.documentId = layoutData.getDocId();
    this.pageNo = layoutData.getPageNo();
    this.left = layoutData.getLeft();
    this.top = layoutData.getTop();
    this.zoom = layoutData.getZoom();
    this.screenWidth = layoutData.getScreenWidth();
    this.screenHeight = layoutData.getScreenHeight();
    this.rotateAngle = layoutData.getRotateAngle();
    this.fitToScreen = layoutData.getFitToScreen();
    this.action = layoutData.getAction();

    tabList.clear();
    if (layoutData.getTabList() != null) {
      tabList.addAll(layoutData.getTabList());
    }
  }
}

package com.synono.doc.vcmsg.model;

import java.util.List;

/**
 문서 수정

 - updateType

 |값|의미|
 |------|---|
 |1| 전체삭제|
 |2| 선삭제|
 |3| 원삭제|
 |4| 선추가|
 |5| 원추가|
 |6| 선고정|
 |7| 원고정|
 이 중에서 1, 6, 7을 제외하고는 drawDataList가 필요합니다.
 */
public class ReqDrawData extends MsgBody
{
	/**
	 * The fields are public and the setters do no checking, so any int reaches updateType and a
	 * null list is kept as is; the 1 to 7 table and the drawDataList rule hold only by convention.
	 */
	public String docId;
	public int pageNo;
	/**
	 * Needed for update types 2, 3, 4 and 5; types 1, 6 and 7 carry no list, so readers must allow
	 * null here.
	 */
	public List<DrawData> drawDataList;
	public String drawingSeq;
	/**
	 * Only values 1 to 7 from the table have a meaning; the default of 0 matches none of them.
	 */
	public int updateType;
	/**
	 * Kept as an int rather than a boolean, so callers must agree on which values mean yes.
	 */
	public int toPresenter;
	

	/**

	 @return docId
	 */
	public  String getDocId() { return docId; }


	/**

	 @return 페이지 번호
	 */
	public  int getPageNo() { return pageNo; }


	/**

	 @return 그리기 목록
	 */
	public  List<DrawData> getDrawDataList() { return drawDataList; }


	/**

	 @return 그리기 일련번호
	 */
	public  String getDrawingSeq() { return drawingSeq; }


	/**

	 @return 수정 타입

	 |값|의미|
	 |------|---|
	 |1| 전체삭제|
	 |2| 선삭제|
	 |3| 원삭제|
	 |4| 선추가|
	 |5| 원추가|
	 |6| 선고정|
	 |7| 원고정|

	 */
	public  int getUpdateType() { return updateType; }

	public  int getToPresenter() { return toPresenter; }


	/**

	 @param docId string
	 */
	public  void setDocId(String docId) { this.docId = docId; }


	/**

	 @param pageNo 페이지 번호
	 */
	public void setPageNo(int pageNo) { this.pageNo = pageNo; }


	/**

	 @param drawDataList 그리기 목록
	 */
	public void setDrawDataList(List<DrawData> drawDataList) { this.drawDataList = drawDataList; }


	/**

	 @param drawingSeq 그리기 일련번호
	 */
	public void setDrawingSeq(String drawingSeq) { this.drawingSeq = drawingSeq; }


	/**

	 @param updateType 수정 타입

	 |값|의미|
	 |------|---|
	 |1| 전체삭제|
	 |2| 선삭제|
	 |3| 원삭제|
	 |4| 선추가|
	 |5| 원추가|
	 |6| 선고정|
	 |7| 원고정|

	 */
	public void setUpdateType(int updateType) { this.updateType = updateType; }

	public void setToPresenter(int toPresenter) { this.toPresenter = toPresenter; }

}

package com.synono.doc.vcmsg.model;

/**
 문서 수정 응답
 */
public class ResDrawData extends MsgBody
{
	/**
	 * Echoes the docId, pageNo and drawingSeq of the ReqDrawData it answers, so a reply can be
	 * matched to its request.
	 */
	public String docId;
	public int pageNo;
	public String drawingSeq;

	/**

	 @return docId
	 */
	public  String getDocId() { return docId; }


	/**

	 @return 페이지 번호
	 */
	public  int getPageNo() { return pageNo; }


	/**

	 @return 그리기 일련번호
	 */
	public  String getDrawingSeq() { return drawingSeq; }


	/**

	 @param docId string
	 */
	public  void setDocId(String docId) { this.docId = docId; }


	/**

	 @param pageNo 페이지 번호
	 */
	public void setPageNo(int pageNo) { this.pageNo = pageNo; }


	/**

	 @param drawingSeq 그리기 일련번호
	 */
	public void setDrawingSeq(String drawingSeq) { this.drawingSeq = drawingSeq; }
}

package com.synono.doc.vcmsg.model;

/**
 녹음을 위한 파일명 지정
 */

public class ReqRecord extends MsgBody
{
	/**
	 * False requests server recording and true requests local recording; this also decides how a
	 * null filename is handled.
	 */
	public boolean isLocal;
	/**
	 * 0 gives the default behaviour and -1 stops recording from starting; other values have no
	 * rule written here.
	 */
	public int minDiskSize;
	/**
	 * With local recording a null name returns an error, while with server recording a null name
	 * falls back to the default file name.
	 */
	public String filename;

	/**
	 로컬 녹음요청 여부 (isLocal = false: 서버 녹음, isLocal = true: 로컬 녹음)

	 @return 로컬 녹음요청 여부
	 */
	public boolean getIsLocal() { return isLocal; }

	/**

	 @return minDiskSize: 0 - 기본동작, -1 녹음을 시작하지 않는다
	 */
	public int getMinDiskSize() { return minDiskSize; }


	/**

	 @return 파일명

	 - 로컬 녹음시 isLocal = true && filename != null: 파일명으로 녹음시작
	 - 로컬 녹음시 isLocal = true && filename == null: 에러리턴
	 - 서버 녹음시 isLocal = false && filename != null: 파일명으로 녹음시작
	 - 서버 녹음시 isLocal = false && filename == null: Default 파일명으로 녹음시작

	 */
	public String getFilename() { return filename; }

	/**

	 @param isLocal

	 - 로컬 녹음요청 여부: isLocal = false: 서버 녹음, isLocal = true: 로컬 녹음
	 */
	public void setIsLocal(boolean isLocal) { this.isLocal = isLocal; }


	/**

	 @param minDiskSize

	 - 0 - 기본동작, -1 녹음을 시작하지 않는다
	 */
	public void setMinDiskSize(int minDiskSize) { this.minDiskSize = minDiskSize; }


	/**

	 @param filename

	 - 로컬 녹음시 isLocal = true && filename != null: 파일명으로 녹음시작
	 - 로컬 녹음시 isLocal = true && filename == null: 에러리턴
	 - 서버 녹음시 isLocal = false && filename != null: 파일명으로 녹음시작
	 - 서버 녹음시 isLocal = false && filename == null: Default 파일명으로 녹음시작
	 */
	public void setFilename(String filename) { this.filename = filename; }
}

/*
 * Plain holder for file details: gateway URL, link key, file name, extension and size, all kept as
 * strings. Fields are public, and only name, size and link key have accessors.
 */
package com.lansabex.meeting.ui.conference.ioffice;

public class EfssDriveVo
{
	public String gatewayUrl;
	public String globalLinkKeyVal;
	public String fileExtNm;
	public String fileNm;	
	public String fileSize;
	
	public String getFileNm()
	{
		return fileNm;
	}
	public String getFileSize()
	{
		return fileSize;
	}
	public String getGlobalLinkKeyVal()
	{
		return globalLinkKeyVal;
	}
	public void setFileNm(String fileNm)
	{
		this.fileNm = fileNm;
	}
	public void setFileSize(String fileSize)
	{
		this.fileSize = fileSize;
	}
	public void setGlobalLinkKeyVal(String globalLinkKeyVal)
	{
		this.globalLinkKeyVal = globalLinkKeyVal;
	}
}

package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Upload of a document from the external drive; codePage is the file name's code page.
 */
public class CellweUpload extends MsgBody 
{
	public String externalDocId;
	
	public String docId;
	
	public String fileName;
	
	public int codePage;

	public int getCodePage()
	{
		return codePage;
	}

	public String getDocId()
	{
		return docId;
	}

	public String getExternalDocId()
	{
		return externalDocId;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setCodePage(int codePage)
	{
		this.codePage = codePage;
	}

	public void setDocId(String docId)
	{
		this.docId = docId;
	}

	public void setExternalDocId(String externalDocId)
	{
		this.externalDocId = externalDocId;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}
}

/*
 * Holds the status of a transfer: document id and file name, byte counts, progress, page data,
 * direction, an upload key, an error code and optional encryption material. Values are stored
 * exactly as set, and none is derived from another. Progress, currentSize and totalSize must each
 * be filled in separately and are not kept consistent with one another.
 */
package com.synono.doc.vcmsg.model;

import com.google.protobuf.ByteString;

public class NotifyTransferStatus extends MsgBody{

	public int status;
	public String documentId;
	public String fileName;
	/**
	 * These long fields allow sizes above Integer.MAX_VALUE (2147483647), which the int page and
	 * progress fields could not hold.
	 */
	public long currentSize;
	public long totalSize;
	public int progress;
	public boolean isLastPage;
	public int contentsType;
	public int page;
	public boolean isUpload;
	public int uploadKey;
	public int errorCode;
	/**
	 * useEncryption is not tied to encryptKey or initializationVector; either ByteString may be
	 * null whatever this flag says.
	 */
	public boolean useEncryption;
	/**
	 * Protobuf ByteString is immutable, so the key bytes cannot change after being set, although
	 * the field itself can be reassigned.
	 */
	public ByteString encryptKey;
	public ByteString initializationVector;
	
	public int getContentsType() {
		return contentsType;
	}
	public long getCurrentSize() {
		return currentSize;
	}
	public String getDocumentId() {
		return documentId;
	}
	public ByteString getEncryptKey() {
		return encryptKey;
	}
	public int getErrorCode() {
		return errorCode;
	}
	public String getFileName() {
		return fileName;
	}
	public ByteString getInitializationVector(){
		return initializationVector;
	}
	public boolean getIsLastPage() {
		return isLastPage;
	}
	public boolean getIsUpload() {
		return isUpload;
	}
	public int getPage() {
		return page;
	}
	public int getProgress() {
		return progress;
	}
	public int getStatus() {
		return status;
	}
	public long getTotalSize() {
		return totalSize;
	}
	public int getUploadKey() {
		return uploadKey;
	}
	public boolean getUseEncryption() {
		return useEncryption;
	}
	public void setContentsType(int contentsType) {
		this.contentsType = contentsType;
	}
	public void setCurrentSize(long currentSize) {
		this.currentSize = currentSize;
	}
	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}
	public void setEncryptKey(ByteString encryptKey) {
		this.encryptKey = encryptKey;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setInitializationVector(ByteString initializationVector){
		this.initializationVector = initializationVector;
	}
	public void setIsLastPage(boolean isLastPage) {
		this.isLastPage = isLastPage;
	}
	public void setIsUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}
	public void setUploadKey(int uploadKey) {
		this.uploadKey = uploadKey;
	}
	public void setUseEncryption(boolean useEncryption) {
		this.useEncryption = useEncryption;
	}
}

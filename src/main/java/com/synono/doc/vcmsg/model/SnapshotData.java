package com.synono.doc.vcmsg.model;

import com.google.protobuf.ByteString;

/**
 * A video snapshot request and the captured image.
 */
public class SnapshotData extends MsgBody {
	public boolean saveAsFile;
	public ByteString capturedData;
	public int capturedDataSize;

	public ByteString getCapturedData() {
		return capturedData;
	}

	public int getCapturedDataSize() {
		return capturedDataSize;
	}

	public boolean getSaveAsFile() {
		return saveAsFile;
	}

	public void setCapturedData(ByteString capturedData) {
		this.capturedData = capturedData;
	}

	public void setCapturedDataSize(int capturedDataSize) {
		this.capturedDataSize = capturedDataSize;
	}

	public void setSaveAsFile(boolean saveAsFile) {
		this.saveAsFile = saveAsFile;
	}
}

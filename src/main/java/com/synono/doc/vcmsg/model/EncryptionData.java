package com.synono.doc.vcmsg.model;

import com.google.protobuf.ByteString;

/**
 * Data to encrypt or decrypt with a key; outputData holds the result.
 */
public class EncryptionData extends MsgBody {
	public String key;
	public boolean useAES128;
	public ByteString inputData;
	public int inputDataLength;
	public ByteString outputData;

	public ByteString getInputData() {
		return inputData;
	}

	public int getInputDataLength() {
		return inputDataLength;
	}

	public String getKey() {
		return key;
	}

	public ByteString getOutputData() {
		return outputData;
	}

	public boolean getUseAES128() {
		return useAES128;
	}

	public void setInputData(ByteString inputData) {
		this.inputData = inputData;
	}

	public void setInputDataLength(int inputDataLength) {
		this.inputDataLength = inputDataLength;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setOutputData(ByteString outputData) {
		this.outputData = outputData;
	}

	public void setUseAES128(boolean useAES128) {
		this.useAES128 = useAES128;
	}
}

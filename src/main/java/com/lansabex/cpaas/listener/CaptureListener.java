/*
 * Three listener callbacks: one with no data, one with a success flag and an int file type, and
 * one for failure.
 */
package com.lansabex.cpaas.listener;

public interface CaptureListener {
	void onExecuted();
    void onResult(boolean isSuc, int fileType);
    void onFail();
}

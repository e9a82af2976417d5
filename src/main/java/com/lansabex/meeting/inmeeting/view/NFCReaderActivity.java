/*
 * Activity that shows an NFC reader layout and finishes in onCreate in every case: early when no
 * NFC adapter exists, and otherwise right after checking the launching intent's action.
 */
package com.lansabex.meeting.inmeeting.view;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import com.lansabex.sdsmeeting.R;

import unnamed.Logger3;

public class NFCReaderActivity extends Activity {
    public static final String simpleClassName = NFCReaderActivity.class.getSimpleName();
    public NfcAdapter nfcAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_nfc_reader);
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // getDefaultAdapter returns null on devices without NFC. Calling finish() does not end
        // onCreate, so the lines below still run.
        if (this.nfcAdapter == null) {
            Logger3.logError(simpleClassName + "NFC is not activated.");
            this.finish();
        }

        Intent intent = this.getIntent();
        if ("android.nfc.action.NDEF_DISCOVERED".equals(intent.getAction())) {
        }

        this.finish();
    }


}

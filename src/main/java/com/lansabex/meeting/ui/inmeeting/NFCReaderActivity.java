/*
 * Activity that sets its layout, gets the device's default NFC adapter, logs an error when there
 * is none, reads the action of the intent that started it, and then finishes.
 */
package com.lansabex.meeting.ui.inmeeting;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import com.google.android.datatransport.runtime.backends.BackendResponserv0;
import com.google.android.gms.common.api.internal.zamCircularRevealHelper$Strategy;

import unnamed.Logger;

public class NFCReaderActivity extends Activity {
	
   /**
    * Holds null on devices without NFC, because NfcAdapter.getDefaultAdapter returns null there.
    */
   public NfcAdapter nfcAdapter;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131492899);
      this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
      if(nfcAdapter == null) {
         Logger.e(BackendResponserv0.canUseForMergeFrom());
         this.finish();
      }

      // The action can be null if the starting intent carries none.
      String action = this.getIntent().getAction();
      zamCircularRevealHelper$Strategy.valueOfOnOpen().equals(action);

      // Reached on every path through onCreate, so the activity closes as soon as setup ends.
      this.finish();
   }
}

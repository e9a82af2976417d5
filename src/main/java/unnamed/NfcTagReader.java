/*
 * Reads an integer device id from the first record of the first NDEF message in an NFC intent. It
 * parses the payload as JSON and returns -1 when that fails.
 */
package unnamed;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;

import org.json.JSONObject;

public class NfcTagReader {

    static public int readDeviceIdFromTag(Intent nfcIntent) {


        // An intent without NDEF messages throws here, outside the try, rather than returning -1.
        NdefMessage msg = (NdefMessage) nfcIntent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)[0];

        Logger3.logInfo(ViewHelpers.newBuilderTwo("y21", "msg.getRecords().length : ").append(msg.getRecords().length).toString());
        String deviceId = new String(msg.getRecords()[0].getPayload());
        ViewHelpers.logInfoWithString("y21", deviceId);

        JSONObject jsonObject = null;
        int result = -1;
        try {
            jsonObject = new JSONObject(deviceId);
            // A payload of {"deviceId":7} gives 7; {"id":7} throws here, is logged, and leaves -1.
            result = jsonObject.getInt("deviceId");
        } catch (Exception e) {
            ViewHelpers.logExceptionMessage(e, ViewHelpers.newBuilderTwo("y21", "processTag e : "));
        }
        return result;
    }

}

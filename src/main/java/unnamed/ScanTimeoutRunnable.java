/*
 * Builds a canceled result carrying the ZXing scan action and a TIMEOUT flag. It passes the result
 * to setResult on the owner's field a, then calls the owner's a().
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ScanTimeoutRunnable implements Runnable {

  public final vu owner;

  public ScanTimeoutRunnable(vu zxingInView) {
    owner = zxingInView;
  }

  @Override
  public void run() {
    Intent intent = new Intent("com.google.zxing.client.android.SCAN");
    // Marks this canceled result as coming from a timeout.
    intent.putExtra("TIMEOUT", true);
    owner.a.setResult(Activity.RESULT_CANCELED, intent);
    owner.a();
  }
}

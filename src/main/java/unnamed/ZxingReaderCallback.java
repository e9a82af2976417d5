/*
 * Collects candidate points that a ZXing decoder reports while scanning, and keeps a Reader
 * alongside them. createBinaryBitmap wraps a luminance source with HybridBinarizer to produce the
 * bitmap input a Reader decodes.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class ZxingReaderCallback implements ResultPointCallback {

  public List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();
  public Reader reader;

  public ZxingReaderCallback(Reader reader) {
    this.reader = reader;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
      // Points are appended in the order the decoder reports them.
      possibleResultPoints.add(point);
  }

  public BinaryBitmap createBinaryBitmap(LuminanceSource source) {
    return new BinaryBitmap(new HybridBinarizer(source));
  }
}

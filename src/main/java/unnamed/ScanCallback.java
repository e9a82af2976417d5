/*
 * Adapts the barcode scanner's callbacks. Each decoded result is wrapped in a ScanResult with a
 * null second argument and passed to onResultFound, and candidate points go straight to
 * onResultPointsFound.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public interface ScanCallback extends BarcodeCallback {
    void onResultFound(ScanResult result);
    void onResultPointsFound(List<ResultPoint> points);

    /** The served scanner's result, handed on without its source image. */
    @Override
    default void barcodeResult(BarcodeResult result) {
        onResultFound(new ScanResult(result.getResult(), null));
    }

    @Override
    default void possibleResultPoints(List<ResultPoint> points) {
        onResultPointsFound(points);
    }
}

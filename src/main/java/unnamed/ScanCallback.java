package unnamed;

import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * Receives results from a scan: a decoded result, or only the points that were found along the
 * way.
 */
public interface ScanCallback {
    void onResultFound(DecodeResult result);
    void onResultPointsFound(List<ResultPoint> points);
}

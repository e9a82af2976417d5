/*
 * Mutable camera state shared by reference: info for each camera keyed by id, the id in use, and a
 * listener thread that stays null until assigned.
 */
package unnamed;

import android.hardware.Camera;

import com.lansabex.cpaas.voip.CpuCheckerThread;

import java.util.LinkedHashMap;
import java.util.Map;

public class CameraRegistry {

    /**
     * LinkedHashMap keeps cameras in the order they were put in, so iteration order is stable.
     */
    public Map<Integer, Camera.CameraInfo> cameraInfoMap = new LinkedHashMap<Integer, Camera.CameraInfo>();
    public int currentCameraId;
    public CpuCheckerThread cameraListener = null;

}

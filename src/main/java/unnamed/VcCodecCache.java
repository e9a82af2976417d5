/*
 * Process-wide cache of video codec data and of the recently used device list; the instance is
 * created when getInstance first loads the holder class. addRecentDevices merges new device
 * indexes into recentDevices, keeps the last ten and saves them to AppPreferences.
 * loadRecentDevices rebuilds the list from the stored, encrypted string set.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class VcCodecCache {

    public static class InstanceHolder {
        public static final VcCodecCache instance = new VcCodecCache();
    }

    public static VcCodecCache getInstance() {
        return VcCodecCache.InstanceHolder.instance;
    }

    private VcCodecCache() {
        this.codecGroups = new ArrayList<>();
        this.recentDevices = new ArrayList<>();
        this.codecs = new ArrayList<>();
        this.codecInfos = new ArrayList<>();
    }

    public final ArrayList<VcCodecGroup> codecGroups;
    public final ArrayList<String> recentDevices;
    public final ArrayList<VcCodecInfo> codecs;
    public final ArrayList<VcCodecInfo> codecInfos;

    public void addRecentDevices(List<Integer> inRecentDevices) {
        if (inRecentDevices == null) {
            return;
        }

        ArrayList<String> inRecentDevicesToStr = new ArrayList<>();
        for (Integer deviceIndex : inRecentDevices) {
            inRecentDevicesToStr.add(deviceIndex.toString());
        }

        ArrayList<String> currentDevices = new ArrayList<>();
        currentDevices.addAll(recentDevices);
        // Removing before appending moves already known devices to the end. With stored "1" to
        // "10" and input [3, 11], the merged list is 1, 2, 4 to 10, 3, 11, and the trim below
        // drops "1". Duplicates inside one input are both appended, since removeAll runs only on
        // the old entries.
        currentDevices.removeAll(inRecentDevicesToStr);
        currentDevices.addAll(inRecentDevicesToStr);

        recentDevices.clear();
        int len = currentDevices.size();
        // Keeps the ten most recent entries, which are the last ones in the list.
        if (len > 10)
            recentDevices.addAll(currentDevices.subList(len - 10, len));
        else
            recentDevices.addAll(currentDevices);

        AppPreferences pref = AppPreferences.getInstance();
        pref.setLatestVcDevices(recentDevices);
    }

    public void loadRecentDevices() {
        recentDevices.clear();
        AppPreferences pref = AppPreferences.getInstance();
        ArrayList<String> recentDeviceList = new ArrayList<>();
        // A string set carries no order, so the sort below decides the order of the rebuilt list.
        // A sort failure is only logged, and the entries are then used unsorted.
        Set<String> storedDevices = pref.prefs.getStringSet("LATEST_VC_DEVICE", null);
        if (storedDevices != null && !storedDevices.isEmpty()) {
            ArrayList<String> storedList = new ArrayList<>(storedDevices);
            try {
                try {
                    Collections.sort(storedList, new StringComparator(pref));
                } catch (Exception e) {
                    Logger3.logError("d31" + e.getMessage());
                }
                // Entries are stored as "<prefix>|<device>"
                for (String entry : storedList) {
                    // An entry with no "|", or one that fails to decrypt, throws. The catch then
                    // discards every entry read so far, leaving recentDevices empty.
                    recentDeviceList.add(Crypto.decryptString(entry.split("\\|")[1]));
                }
            } catch (Exception e) {
                Logger3.logError(Logger.exceptionMessage(e));
                recentDeviceList.clear();
            }
        }
        if (!recentDeviceList.isEmpty()) {
            recentDevices.addAll(recentDeviceList);
        }
    }
}

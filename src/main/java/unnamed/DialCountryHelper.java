/*
 * Builds dial-in country pickers and phone-number lists from the DialList held by ConfRepository
 * and the signed-in user's SignInInfo. The two name methods return labels plus an index to
 * preselect: the user's own country when found, else the language's default country. Labels and
 * numbers use local or English text depending on AppContext.isLanguageMatched. The other methods
 * split the stored mobile number and select dial numbers for a country index or all toll-free
 * numbers.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.vo.DialInfo;
import com.lansabex.meeting.outmeeting.vo.DialList;
import com.lansabex.meeting.outmeeting.vo.DialNumberInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DialCountryHelper {

    public static List<Object> getDialCountryNames() {
        // Element 0 is the label list and element 1 an Integer index, which is -1 when neither the
        // user's nor the default country matched; the list stays empty when no DialList is loaded.
        ArrayList result = new ArrayList();
        String defaultCountryName = getDefaultCountryName();
        DialList dialList = ((ConfRepository) AppContext2.confRepository).dialList;
        if (dialList != null) {
            List dialInfoList = dialList.getDialInNumberList();
            SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
            boolean alright = AppContext.isLanguageMatched(AppContext2.isReady());
            // Sorts the list object returned by getDialInNumberList in place, so the label
            // positions built below match positions in that list.
            Collections.sort(dialInfoList, new DialCountryComparator(alright));
            ArrayList countryNames = new ArrayList();
            int nearestIndex = -1;
            int dialInfoSize = dialInfoList.size();
            int defaultCountryIndex = -1;
            String myCountryCode = getMyCountryDialCode();
            for (int i = 0; i < dialInfoSize; i++) {
                DialInfo dialInfo = (DialInfo) dialInfoList.get(i);
                if (alright) {
                    // Each label is the name, a space and the dial code, e.g. an entry named Japan
                    // with code +81 becomes "Japan +81".
                    countryNames.add(dialInfo.getCountryName() + " " + dialInfo.getCountryDialCode());
                } else {
                    countryNames.add(dialInfo.getCountryNameEng() + " " + dialInfo.getCountryDialCode());
                }
                // Once the user's country is found, later entries still get labels but no further
                // matching.
                if (nearestIndex != -1) continue;
                // Substring match, so the last entry before the user's match whose English name
                // contains the default name wins.
                if (dialInfo.getCountryNameEng().contains(defaultCountryName)) {
                    defaultCountryIndex = i;
                }
                if (signInInfo == null) continue;
                // A stored country id is matched exactly; without one, the dial code from the
                // mobile number is used, and for +1 only the United States entry counts, since
                // several entries can share that code.
                boolean recordExists = signInInfo.getCountryId() != null ? dialInfo.getCountryId().equals(signInInfo.getCountryId()) :
                        (!TextUtils.isEmpty(myCountryCode) && TextUtils.equals(dialInfo.getCountryDialCode(), myCountryCode) &&
                                (!"+1".equals(myCountryCode) || "United States".equals(dialInfo.getCountryNameEng())));

                if (recordExists) {
                    nearestIndex = i;
                }
            }
            result.add(0, countryNames);
            // The user's country beats the default; e.g. user index 4 and default 7 gives 4, while
            // no user match gives 7.
            result.add(1, nearestIndex == -1 ? defaultCountryIndex : nearestIndex);
        }
        return result;
    }

    /**
     * Same result shape as getDialCountryNames, but built from getDialInfoList with a different
     * comparator.
     */
    public static List<Object> getAllDialCountryNames() {
        ArrayList result = new ArrayList();
        String defaultCountryName = getDefaultCountryName();
        DialList dialList = ((ConfRepository) AppContext2.confRepository).dialList;
        if (dialList != null && dialList.getDialInfoList() != null) {
            List<DialInfo> dialInfoList = dialList.getDialInfoList();
            SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
            boolean alright = AppContext.isLanguageMatched(AppContext2.isReady());
            // sort a copy so the shared list keeps its order
            ArrayList sortedList = new ArrayList();
            sortedList.addAll(dialInfoList);
            Collections.sort(sortedList, new DialInfoCountryComparator(alright));
            ArrayList countryNames = new ArrayList();
            String myCountryCode = getMyCountryDialCode();
            int dialInfoSize = sortedList.size();
            int nearestIndex = -1;
            int defaultCountryIndex = -1;
            for (int i = 0; i < dialInfoSize; i++) {
                DialInfo dialInfo = (DialInfo) sortedList.get(i);
                if (alright) {
                    countryNames.add(dialInfo.getCountryName() + " " + dialInfo.getCountryDialCode());
                } else {
                    countryNames.add(dialInfo.getCountryNameEng() + " " + dialInfo.getCountryDialCode());
                }
                if (nearestIndex != -1) continue;
                if (dialInfo.getCountryNameEng().contains(defaultCountryName)) {
                    defaultCountryIndex = i;
                }
                if (signInInfo == null) continue;
                boolean recordExists = signInInfo.getCountryId() != null ? dialInfo.getCountryId().equals(signInInfo.getCountryId()) :
                        (!TextUtils.isEmpty(myCountryCode) && TextUtils.equals(dialInfo.getCountryDialCode(), myCountryCode) &&
                                (!"+1".equals(myCountryCode) || "United States".equals(dialInfo.getCountryNameEng())));

                if (recordExists) {
                    nearestIndex = i;
                }
            }
            result.add(0, countryNames);
            result.add(1, nearestIndex == -1 ? defaultCountryIndex : nearestIndex);
        }
        return result;
    }

    public static String getMyCountryDialCode() {
        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (signInInfo != null && !TextUtils.isEmpty(signInInfo.getMobileNumber()) && signInInfo.getMobileNumber().startsWith("+")) {
            // Everything before the first dash, e.g. "+82-10-1234-5678" yields "+82"; a number
            // without a dash is returned whole.
            return signInInfo.getMobileNumber().split("-")[0];
        }
        // Empty when there is no mobile number or it lacks the leading plus, which turns off
        // code-based matching in the name methods.
        return "";
    }

    public static String getDefaultCountryName() {
        String currentLanguage = AppContext.getLanguageCode();
        if (TextUtils.equals("ko", currentLanguage)) {
            return "Korea";
        }
        if (TextUtils.equals("zh", currentLanguage)) {
            return "China";
        }
        return "United States";
    }

    public static String getMyPhoneDigits() {
        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        StringBuilder digits = new StringBuilder("");
        if (signInInfo != null && !TextUtils.isEmpty(signInInfo.getMobileNumber())) {
            // The mismatch flag is consumed once: it is cleared and this call returns an empty
            // string, so the next call returns the digits.
            if (signInInfo.isMyCountryCodeNotMatch()) {
                signInInfo.setMyCountryCodeNotMatch(false);
            } else {
                String[] split = signInInfo.getMobileNumber().split("\\-");
                // Joins the parts after the country code, e.g. "+82-10-1234-5678" gives
                // "1012345678"; with no dash the result is empty.
                for (int i = 1; i < split.length; i++) {
                    digits.append(split[i]);
                }
            }
        }
        return digits.toString();
    }

    public static List<DialNumberInfo> getDialNumbers(int index) {
        DialList dialList = ((ConfRepository) AppContext2.confRepository).dialList;
        // index must be a valid position in getDialInNumberList, such as the one chosen from
        // getDialCountryNames; get throws IndexOutOfBoundsException otherwise, including for -1.
        if (dialList == null || dialList.getDialInfoList().size() == 0) {
            return new ArrayList();
        }
        // Local-language numbers when the language matches, English ones otherwise, the same test
        // that picks the label names.
        if (AppContext.isLanguageMatched(AppContext2.isReady())) {
            return dialList.getDialInNumberList().get(index).getDialNumberList();
        }
        return dialList.getDialInNumberList().get(index).getEngDialNumberList();
    }

    public static List<DialNumberInfo> getTollFreeNumbers() {
        ArrayList result = new ArrayList();
        ArrayList numbers = new ArrayList();
        DialList dialList = ((ConfRepository) AppContext2.confRepository).dialList;
        if (dialList != null) {
            dialList.setDialInNumberList();
            for (DialInfo dialInfo : dialList.getDialInfoList()) {
                if (dialInfo.isMainCountry()) {
                    numbers.add(dialInfo);
                }
            }
            // Main countries are ordered by ascending getMainCountryNo.
            Collections.sort(numbers, new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    DialInfo fd = (DialInfo) first;
                    DialInfo sd = (DialInfo) second;
                    return fd.getMainCountryNo() > sd.getMainCountryNo() ? 1 : -1;
                }
            });
        }

        for (DialInfo i : (ArrayList<DialInfo>) numbers) {
            for (DialNumberInfo dialNumberInfo : AppContext.isLanguageMatched(AppContext2.isReady()) ? i.getDialNumberList() : i.getEngDialNumberList()) {
                // Keeps a number when its pay type is either the Korean label or, ignoring case,
                // toll-free; other pay types are dropped.
                if ("무료".equals(dialNumberInfo.getPayType()) || "toll-free".equalsIgnoreCase(dialNumberInfo.getPayType())) {
                    result.add(dialNumberInfo);
                }
            }
        }
        return result;
    }

}

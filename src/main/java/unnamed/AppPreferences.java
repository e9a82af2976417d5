/*
 * Persists settings, credentials and tokens in one private SharedPreferences file, reached through
 * a single lazily created instance from getInstance. Secret values go through Crypto.encrypt
 * before storage and Crypto.decrypt when read. Some are stored under plain key names and others
 * under names from Crypto.encryptKey, so a reader must derive the key the same way its writer did.
 * Getters fall back to a default or a fixed string when decryption fails, and setters return the
 * commit result or false. The last-used time is merged with a value held by SsoAgentAdaptor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lansabex.common.util.HardeningException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;

public final class AppPreferences {
    public static AppPreferences instance;
    /**
     * Single-permit semaphore that serialises creation of instance in getInstance.
     */
    public static Semaphore lock = new Semaphore(1);
    /**
     * Mode 0 is Context.MODE_PRIVATE, and the file name is fixed, so every instance shares one
     * store. AppContext2.context must already be set when getInstance first runs, because this
     * initialiser runs during construction.
     */
    public final SharedPreferences prefs = AppContext2.context.getSharedPreferences("MobileVC.sf", 0);
    /**
     * sessionId, resolution, profileUrl and userName live only in memory; no shown code writes
     * them to prefs.
     */
    public String sessionId;
    public int resolution;
    /**
     * This list is held in memory and is separate from the LATEST_VC_DEVICE set written by
     * setLatestVcDevices.
     */
    public List<String> latestDevices = new ArrayList<>();
    public String profileUrl;
    public String userName;
    /**
     * Starts true for each new object and is not read from prefs here.
     */
    public boolean firstRun = true;
    /** The dial-in access number page; the caller appends the language, "ko" or "en". */
    public String dialInSearchUrl = AppConfig.serverUrl + "/mobile/dialInNumber.wyz?lang=";

    public static AppPreferences getInstance() {
        // The unguarded null check skips the semaphore once the instance exists. The second check
        // under the permit stops two threads that both saw null from building two instances. If
        // acquire is interrupted, the event is logged and the current value of instance, possibly
        // still null, is returned.
        if (instance == null) {
            try {
                lock.acquire();
                if (instance == null) instance = new AppPreferences();
            } catch (InterruptedException unused) {
                Logger3.logDebug("d31Unable to get instance.");
            } finally {
                // The permit is released only when none is available, so a thread whose acquire
                // was interrupted does not push the count above one.
                if (lock.availablePermits() <= 0) lock.release();
            }
        }

        return instance;
    }

    // 회의 알림 사용 여부
    public boolean isConfAlarm() {
        // Defaults to true when the key has never been written.
        return prefs.getBoolean("CONF_ALARM", true);
    }

    /**
     * 보안 관련 설정 정보
     */
    // 사용자 ID
    public String getUserId() {
        try {
            // A HardeningException is logged and becomes an empty string, the same value an empty
            // stored id would give.
            return Crypto.decrypt(prefs.getString("USER_ID", null));
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "";
        }
    }

    // 사용자 ID 값 설정
    public boolean setUserId(String userId) {
        try {
            // Encryption runs before the editor opens, so a HardeningException leaves the stored
            // id unchanged and the method returns false; the other encrypted setters follow the
            // same order.
            String encryptedId = Crypto.encrypt(userId);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("USER_ID", encryptedId);
            // commit writes synchronously and returns whether the change reached storage.
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    public void setProfileUrl(String profileUrl) {
        // The URL is logged at debug level and kept only in this field; nothing is written to
        // prefs.
        Logger3.logDebug("d31setProfileUrl(" + profileUrl + ")");
        this.profileUrl = profileUrl;
    }

    // PIN CODE
    public String getPinCode() {
        try {
            return Crypto.decrypt(prefs.getString("PIN_CODE", null));
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "";
        }
    }

    // PIN CODE 값 설정
    public boolean setPinCode(String pinCode) {
        try {
            String encryptedPinCode = Crypto.encrypt(pinCode);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("PIN_CODE", encryptedPinCode);
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // PRO Key
    public byte[] getProKey() {
        try {
            String key = prefs.getString("PRO", null);
            // The decrypted key is turned into bytes with the platform default charset; a failure
            // yields an empty array.
            return Crypto.decrypt(key).getBytes();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "".getBytes();
        }
    }

    // PRO Key 값 설정 (16자리만 허용)
    public boolean setProKey(String key) {
        // A null or empty key returns false and leaves the stored value alone. Any length other
        // than 16 is logged and rejected. For example, a 15-character key returns false, while a
        // 16-character key is encrypted and committed.
        if (!TextUtils.isEmpty(key)) {
            if (key.length() != 16) {
                ViewHelpers.logErrorWithString("d31","proKey length error");
                return false;
            }

            try {
                String encryptedPro = Crypto.encrypt(key);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("PRO", encryptedPro);
                return editor.commit();
            } catch (HardeningException e) {
                Logger3.logError(Logger3.stackTraceToString(e));
                return false;
            }
        }
        return false;
    }

    // 최종 접속 시간
    public long getLastUsedTime() {
        try {
            // LUT is stored under an encrypted key name, matching updateLastUsedTime. The
            // decrypted text is either an elapsedRealtime reading or "0".
            String encodedLutM = prefs.getString(Crypto.encryptKey("LUT"), null);
            String decodedLutM = Crypto.decrypt(encodedLutM);
            // Text that does not parse as a long falls through to the generic catch below.
            long lutM = Long.parseLong(decodedLutM);

            Logger3.logInfo("d31" + "getLUT - lutM : " + lutM);

            SsoAgentAdaptor ssoAgentAdapter = SsoAgentAdaptor.InstanceHolder.INSTANCE;
            Logger3.logDebug("d31" + "getLastUsedTime - isSSOAgentUsed : " + getInstance().isSauUsed());
            Logger3.logDebug("d31" + "getLastUsedTime - isSSOAgentValid : " + ssoAgentAdapter.isLoggedInAccountMatched(true));

            // The local value is returned directly when the SAU flag is off or the agent's account
            // does not match.
            if (!getInstance().isSauUsed() || !ssoAgentAdapter.isLoggedInAccountMatched(true))
                return lutM;

            long lutS = ssoAgentAdapter.getLastUsedTime(ConferenceUtil.getConferenceId());
            Logger3.logInfo("d31" + "getLUT - lutS : " + lutS);
            // An agent time of -1 makes the result 0, whatever the local value is.
            if (lutS == -1) return 0L;

            // Otherwise the later of the two wins; for example, lutM 5000 and lutS 7000 return
            // 7000.
            if (lutM >= lutS) {
                return lutM;
            } else {
                return lutS;
            }
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return SystemClock.elapsedRealtime();
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return SystemClock.elapsedRealtime();
        }
    }

    // 최종 접속 시간 설정
    public boolean updateLastUsedTime(boolean isEmpty, boolean checkExclusively) {
        // Writes one time to prefs and, depending on the agent's account state, to SsoAgentAdaptor
        // for the current conference id; getLastUsedTime reads both back.
        try {
            SsoAgentAdaptor ssoAgentAdapter = SsoAgentAdaptor.InstanceHolder.INSTANCE;

            boolean isLoggedIn = ssoAgentAdapter.isLoggedInAccountMatched(true);

            String currentTime;
            // isEmpty stores "0" locally and resets the agent time to 0 only when the account
            // matches with the true argument.
            if (isEmpty) {
                currentTime = "0";

                if (isLoggedIn) {
                    ssoAgentAdapter.setLastUsedTime(ConferenceUtil.getConferenceId(), 0L);
                }
            } else {
                long elapsedTime = SystemClock.elapsedRealtime();
                currentTime = Long.toString(elapsedTime);

                // A real time reaches the agent when the account matches with true, or when it
                // matches with false and checkExclusively is set. For example, isLoggedIn false, a
                // false-argument match and checkExclusively false update only the local value.
                if (isLoggedIn || (ssoAgentAdapter.isLoggedInAccountMatched(false) && checkExclusively)) {
                    ssoAgentAdapter.setLastUsedTime(ConferenceUtil.getConferenceId(), elapsedTime);
                }
            }
            // The agent is updated before this local write, so an exception from here on leaves
            // only the agent changed and returns false.
            String encodedLutM = Crypto.encryptKey("LUT");
            String encryptedTime = Crypto.encrypt(currentTime);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(encodedLutM, encryptedTime);
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        } catch (Exception e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // 최근 VC 장치 목록 설정 ("순번|암호화 값" 형식)
    public void setLatestVcDevices(List<String> vcDevices) {
        // A null list leaves the stored set untouched, while an empty list stores an empty set.
        if (vcDevices == null) return;
        try {
            final LinkedHashSet<String> set = new LinkedHashSet<>();
            final String indexStr = "|";
            for(int index = 0; index < vcDevices.size(); index++) {
                // Each entry is the index, "|" and the ciphertext. The index prefix keeps entries
                // with equal ciphertext distinct in the set and records each entry's list
                // position.
                String data = Integer.toString(index) + indexStr + Crypto.encrypt(vcDevices.get(index));
                set.add(data);
            }
            // Nothing is written if encryption fails for any element, because the commit comes
            // after the loop.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet("LATEST_VC_DEVICE", set);
            editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
        }
    }

    // ULFC
    public boolean setUlfcCount(int count) {
        try {
            // The count is stored as encrypted decimal text; for example, 3 is stored as the
            // encryption of "3".
            String encryptedULFC = Crypto.encrypt(Integer.toString(count));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("ULFC", encryptedULFC);
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    /**
     * 일반 설정 정보
     */
    // 네트워크 항상 사용 여부
    public boolean isNetworkAlways() {
        return prefs.getBoolean("NETWORK_ALWAYS", false);
    }

    // 네트워크 항상 사용 여부 설정
    public boolean setNetworkAlways(boolean networkAlways) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("NETWORK_ALWAYS", networkAlways);
        return editor.commit();
    }

    // SSO Agent 사용 여부
    public boolean isSauUsed() {
        try {
            // The catch covers getBoolean failing, such as a ClassCastException when SAU holds a
            // non-boolean; the result is then false.
            return prefs.getBoolean("SAU", false);
        } catch (Exception e){
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // ROCKFESTIVAL 값
    public String getRockFestivalToken() {
        try {
            // Reads under the encrypted key name that setRockFestivalToken writes; any failure
            // yields "locked".
            return Crypto.decrypt(prefs.getString(Crypto.encryptKey("ROCKFESTIVAL"), null));
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "locked";
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "locked";
        }
    }

    // ROCKFESTIVAL 값 설정
    public boolean setRockFestivalToken(String token) {
        try {
            String encodedToken = Crypto.encryptKey("ROCKFESTIVAL");
            String encryptedToken = Crypto.encrypt(token);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(encodedToken, encryptedToken);
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // ROCKFESTIVAL 값 저장 여부
    public boolean hasRockFestivalToken() {
        try {
            // Only checks that the encrypted key name exists, so it reports true even when the
            // stored value would fail to decrypt.
            return prefs.contains(Crypto.encryptKey("ROCKFESTIVAL"));
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // EOMMASON 값
    public String getEommasonToken() {
        try {
            // Uses the same encrypted-key scheme as setEommasonToken; a failure returns
            // "unregistered".
            return Crypto.decrypt(prefs.getString(Crypto.encryptKey("EOMMASON"), null));
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "unregistered";
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "unregistered";
        }
    }

    // EOMMASON 값 설정
    public boolean setEommasonToken(String token) {
        try {
            String encodedToken = Crypto.encryptKey("EOMMASON");
            String encryptedToken = Crypto.encrypt(token);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(encodedToken, encryptedToken);
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // EOMMASON 값 저장 여부
    public boolean hasEommasonToken() {
        try {
            return prefs.contains(Crypto.encryptKey("EOMMASON"));
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // SISSO 값
    public String getSissoToken() {
        try {
            // A failure returns "unused", the same value that resetToDefaults stores.
            return Crypto.decrypt(prefs.getString(Crypto.encryptKey("SISSO"), null));
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "unused";
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "unused";
        }
    }

    // SISSO 값 설정
    public boolean setSissoToken(String token) {
        try {
            String encodedToken = Crypto.encryptKey("SISSO");
            String encryptedToken = Crypto.encrypt(token);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(encodedToken, encryptedToken);
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // 비디오 우선 설정
    public boolean isVideoPriority() {
        return prefs.getBoolean("VIDEO_PRIORITY", false);
    }

    // TCP 전용 사용 여부
    public boolean isTcpOnly() {
        return prefs.getBoolean("TCP_ONLY", false);
    }

    // 설정 초기화
    public void resetToDefaults() {
        // Each setting is committed through its own editor, so each commit is a separate
        // synchronous write. A failure part way through keeps the settings already written.
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putBoolean("CONF_ALARM", true);
        editor1.commit();

        SharedPreferences.Editor editor2 = prefs.edit();
        editor2.putBoolean("ALARM_SOUND", true);
        editor2.commit();

        SharedPreferences.Editor editor3 = prefs.edit();
        editor3.putBoolean("ALARM_VIBRATION", true);
        editor3.commit();

        SharedPreferences.Editor editor4 = prefs.edit();
        editor4.putBoolean("START_ALARM", true);
        editor4.commit();

        SharedPreferences.Editor editor5 = prefs.edit();
        editor5.putBoolean("INVITATION_ALARM", false);
        editor5.commit();

        // ROCKFESTIVAL 잠금 해제
        setRockFestivalToken("unlocked");

        // PIN CODE 해제
        setPinCode(null);

        // EOMMASON 등록 해제
        setEommasonToken("unregistered");

        // SISSO 사용 해제
        setSissoToken("unused");

        // TCP 전용 설정 해제
        SharedPreferences.Editor editor6 = prefs.edit();
        editor6.putBoolean("TCP_ONLY", false);
        editor6.commit();

        // 비디오 우선 설정 해제
        SharedPreferences.Editor editor7 = prefs.edit();
        editor7.putBoolean("VIDEO_PRIORITY", false);
        editor7.commit();

        // 최근 VC 장치 목록 삭제
        List<String> dummyData = new ArrayList<>();
        // An empty list stores an empty LATEST_VC_DEVICE set, which clears the saved devices; the
        // latestDevices field is not touched.
        setLatestVcDevices(dummyData);

        // 비디오 해상도 설정
        SharedPreferences.Editor editor8 = prefs.edit();
        // Stores 360 in prefs only; the resolution field of this object keeps its current value.
        editor8.putInt("VIDEO_RESOLUTION", 360);
        editor8.commit();

        // Also empties the four in-memory collections of the VcCodecCache singleton, so cached
        // codec and device data does not outlive the reset.
        VcCodecCache cache = VcCodecCache.getInstance();
        cache.codecGroups.clear();
        cache.recentDevices.clear();
        cache.codecs.clear();
        cache.codecInfos.clear();
    }

    // 서비스 언어 설정 정보
    public String getServiceLanguage() {
        // When no language has been saved, this falls back to the device locale's language code,
        // such as "ko".
        return prefs.getString("SERVICE_LANGUAGE", Locale.getDefault().getLanguage());
    }

    // 화상 품질 메뉴 숨김 여부
    public boolean isVideoQualityHidden() {
        return prefs.getBoolean("VIDEO_QUALITY_HIDDEN", false);
    }

    public void setUserNameKor(String userNameKor) {
        // The commit result is ignored, so a failed write goes unreported.
        prefs.edit().putString("USER_NAME_KOR", userNameKor).commit();
    }

    public void setUserNameEng(String userNameEng) {
        prefs.edit().putString("USER_NAME_ENG", userNameEng).commit();
    }

    // 자막 표시 옵션
    public int getSttShowOption() {
        // Returns 1 when the option has never been saved.
        return prefs.getInt("PREF_KEY_STT_SHOW_OPTION_VALUE", 1);
    }

    /**
     * 일반 알림 설정 정보
     */
    // 알림 소리 사용 여부
    public boolean isAlarmSound() {
        return prefs.getBoolean("ALARM_SOUND", true);
    }

    // 알림 진동 사용 여부
    public boolean isAlarmVibration() {
        return prefs.getBoolean("ALARM_VIBRATION", true);
    }

    // 회의 시작 시 알림
    public boolean isStartAlarm() {
        return prefs.getBoolean("START_ALARM", true);
    }

    // 회의에 초대된 경우 알림
    public boolean isInvitationAlarm() {
        return prefs.getBoolean("INVITATION_ALARM", false);
    }

    // 회의 중 알림 날짜 설정
    public void setInMeetingNoticeDate(String noticeDate) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PREF_KEY_IN_MEETING_NOTICE_DATE", noticeDate);
        editor.commit();
    }

    /**
     * Token 정보
     */
    // Refresh Token
    public boolean setRefreshToken(String value) {
        try {
            // The refresh token is stored under an encrypted key name, while CSJ and CSA below use
            // plain key names.
            String encodedToken = Crypto.encryptKey("REFRESH_TOKEN");
            String encryptedToken = Crypto.encrypt(value);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(encodedToken, encryptedToken);
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // CSJ 토큰
    public boolean setCsjToken(final String token) {
        try {
            String encryptedCsj = Crypto.encrypt(token);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("CSJ", encryptedCsj);
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // CSA 토큰
    public boolean setCsaToken(final String token) {
        try {
            String encryptedCsa = Crypto.encrypt(token);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("CSA", encryptedCsa);
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // WYZ 토큰
    public String getWyzToken() {
        try {
            // Returns an empty string when the key name or the value cannot be processed.
            return Crypto.decrypt(prefs.getString(Crypto.encryptKey("WYZ_TOKEN"), null));
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "";
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return "";
        }
    }

    // WYZ 토큰 값 설정
    public boolean setWyzToken(String token) {
        try {
            String encodedToken = Crypto.encryptKey("WYZ_TOKEN");
            String encryptedToken = Crypto.encrypt(token);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(encodedToken, encryptedToken);
            return editor.commit();
        } catch (HardeningException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        } catch (UnsupportedEncodingException e) {
            Logger3.logError(Logger3.stackTraceToString(e));
            return false;
        }
    }

    // 등록 ID
    public String getRegistrationId() {
        // Stored unencrypted under a plain key; returns null when absent.
        return prefs.getString("registration_id", null);
    }

    public void resetPreservingNotice() {
        // The three preserved values are read before the commit of clear() below, which erases the
        // whole file, including credentials and tokens.
        String registrationId = getRegistrationId();

        boolean hasShownNotice = prefs.getBoolean("HAS_SHOWN_PERMISSIONS_NOTICE", false);
        boolean isNetworkAlwaysAllowed = isNetworkAlways();

        // reset everything!
        prefs.edit().clear().commit();

        // restore registrationId
        if (!TextUtils.isEmpty(registrationId)) {
            // Runs only for a non-empty id, so an empty or null id leaves the key absent.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("registration_id", registrationId);
            editor.commit();
        }

        // restore permissions notice
        if (hasShownNotice) {
            // Runs only when the flag was true, since an absent key already reads as false.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("HAS_SHOWN_PERMISSIONS_NOTICE", true);
            editor.commit();
        }

        // restore network always flag
        setNetworkAlways(isNetworkAlwaysAllowed);
    }

    // 자막 표시 옵션 (a ConferenceMessages.SttShowMode value)
    public void setSttShowOption(int option) {
        // The commit result is ignored.
        prefs.edit().putInt("PREF_KEY_STT_SHOW_OPTION_VALUE", option).commit();
    }
}

package unnamed;

import android.text.TextUtils;

/**
 * One person's session in the live meeting as the in-meeting screens show it: who they are, their
 * role, media and hands-up state. The one-letter fields are the short names the chat profile uses
 * (a, A, B: contact lines; d, e: first and last name; t: status text; q: has a profile picture;
 * x: initial index; z: company).
 */
public class MeetingSession {

    public String id;
    public String userId;
    public String displayName;
    public String type;
    public int state;
    public int status;
    public int clientType;
    public String deviceType;
    public String vcType;

    public boolean isMe;
    public boolean chairman;
    public boolean isHost;
    public boolean manager;
    public boolean isAttendee;
    public boolean isMember;
    public boolean isInvited;
    public boolean registered;
    public boolean disconnectable;
    public boolean active;
    public boolean hasLeft;
    public boolean canShare;
    public boolean mediaSender;
    public boolean icb;
    public boolean presenting;
    public boolean micOn;
    public boolean cameraOn;
    public boolean changedRemotely;
    public boolean silentChange;

    public String handsState = "";
    public String handsUpTime = "";
    public int attentionCount;

    public String profileUrl;
    public String profileImageUrl;
    public String imageUrl;
    public boolean hasProfile;
    public boolean hasProfileImage;
    public int profileIndex;
    public int profileInitial;
    public int colorIndex;

    public String korName;
    public String engName;
    public String nameKor;
    public String nameEng;
    public String korClassName;
    public String engClassName;
    public String korDeptName;
    public String engDeptName;
    public String korCompanyName;
    public String engCompanyName;
    public String workTelNum;
    public String mobileNum;
    public String timeZoneId;

    public String a;
    public String A;
    public String B;
    public String d;
    public String e;
    public String t;
    public boolean q;
    public int x;
    public String z;

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isIcb() {
        return icb;
    }

    public boolean isPresenting() {
        return presenting;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public boolean isMuted() {
        return !micOn;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public boolean isChangedRemotely() {
        return changedRemotely;
    }

    public boolean hasVcStatus() {
        return !TextUtils.isEmpty(vcType);
    }

    /** The department in the language the names are shown in: English when it has one. */
    public String getDepartment() {
        return TextUtils.isEmpty(engDeptName) ? korDeptName : engDeptName;
    }
}

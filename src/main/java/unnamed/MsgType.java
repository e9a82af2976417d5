/*
 * Pairs message numbers with a code and a type label, like LegacyMsgType but with no lookup
 * method. The code is not always the number in the name: $108 carries 106, $702 carries 705, $787
 * carries 783, and many constants carry 0. Names and code values are separate keys, so searching
 * by one does not find the other.
 */
package unnamed;

public enum MsgType {
    $101(101, "ResMeeting"),
    /**
     * $101 comes before $100, so ordinal order does not follow the numbers.
     */
    $100(100, "JoinRes"),
    $103(0, "NotifyJoin"),
    $104(0, "NotifyLeave"),
    $105(105, ""),
    $106(0, "NotifyReceiveBucketMessage"),
    $107(0, "NotifyRemoveActor"),
    $108(106, ""),
    $109(108, ""),
    $116(0, ""),
    $117(0, ""),
    $118(0, ""),
    $119(0, ""),
    $120(0, ""),
    $129(0, ""),
    $130(0, ""),
    $131(0, "ResNetworkInfo"),
    $140(0, ""),
    $141(0, ""),
    $142(0, ""),
    $150(0, "NotifyActorDisconnectAlarm"),
    $151(0, ""),
    $152(0, "ActorData"),
    $302(302, ""),
    $303(303, ""),
    $306(0, "NotifyTransferStatus"),
    $331(331, ""),
    $501(0, "ScreenShareData"),
    $503(0, "ScreenShareData"),
    $505(0, "ScreenShareData"),
    $507(0, "ScreenShareData"),
    $509(0, "ScreenShareData"),
    $600(600, ""),
    $602(0, "SendDrawDataReq"),
    $700(700, "ResVoip"),
    $702(705, "MuteData"),
    /**
     * Its code of 704 is the number VideoStatusRequest passes to its superclass.
     */
    $703(704, ""), // ChangeVideoStatusReq
    $704(0, "NotifyChangeAudioStatus"),
    $705(0, "NotifyChangeVideoStatus"),
    $707(0, "ResVoip"),
    $709(0, "ResVoip"),
    $710(0, "ResVoip"),
    $711(0, "MouseInfo"),
    $712(0, "ResVoip"),
    $713(0, "ResVoip"),
    $714(0, "ResVoip"),
    $715(0, "ResVoip"),
    $716(0, "ResVoip"),
    $717(0, "ResVoip"),
    $718(0, "ResVoip"),
    $719(0, "ResVoip"),
    $720(0, ""),
    $721(0, "ResVoip"),
    $722(0, "ResVoip"),
    $723(0, "ResScreenShare"),
    $724(708, "ScreenShareData"),
    $725(0, "ScreenShareData"),
    $726(711, "ScreenShareData"),
    $727(0, "ScreenShareData"),
    $728(709, "ScreenShareData"),
    $729(0, "ScreenShareData"),
    $730(710, "ScreenShareData"),
    $731(0, "ScreenShareData"),
    $733(0, "ScreenShareData"),
    $735(0, "ScreenShareData"),
    $736(0, "ResRecord"),
    $737(0, "ResRecord"),
    $740(0, "ScreenShareData"),
    $741(0, "ScreenShareData"),
    $750(750, ""),
    $756(755, ""),
    $757(0, "ResVoip"),
    $773(0, ""),
    $780(780, ""),
    $781(0, "NotifyChangeResolution"),
    $782(0, "NotifyChangeActiveTalkers"),
    $783(0, "NotifyChangeMediaPath"),
    $784(0, "NotifyChangeMediaPath"),
    $785(0, ""),
    $786(0, ""),
    /**
     * Its code of 783 is the number MediaPathRequest passes to its superclass.
     */
    $787(783, ""),
    $788(0, "ResVoip"),
    $789(784, "ScreenShareData"),
    $790(785, "ScreenShareData"),
    $901(901, ""),
    $902(0, ""),
    $904(903, "ResFeedbackData"),
    $905(0, "NotifyFeedbackData"),
    $906(0, "");

    public int code;
    public String label;

    MsgType(int code, String label) {
        this.code = code;
        this.label = label;
    }
}

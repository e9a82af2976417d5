/*
 * Pairs message numbers with a code and a label. Each constant is named "$" followed by a number;
 * its code is either that same number or 0, and its label is a type name or empty. fromCode finds
 * a constant by building its name, so lookup goes by name, not by the code field.
 */
package unnamed;

public enum LegacyMsgType {
    $100(100, "ResMeeting"),
    $102(0, "ResMeeting"),
    $103(103, "ResMeeting"),
    $104(0, "ResMeeting"),
    $105(105, "ResMeeting"),
    $109(109, "ResMeeting"),
    $110(110, "ResMeeting"),
    $111(111, "ResMeeting"),
    $112(112, "ResMeeting"),
    $113(113, "ResMeeting"),
    $114(0, "ResMeeting"),
    $115(115, "ResMeeting"),
    $116(0, "ResMeeting"),
    $117(0, "ResMeeting"),
    $118(118, "ResMeeting"),
    $119(0, "ResMeeting"),
    $121(0, "ResMeeting"),
    $122(122, "ResMeeting"),
    $123(0, "ResMeeting"),
    /**
     * Some constants pair a nonzero code with an empty label, so an empty label does not imply a
     * zero code.
     */
    $124(124, ""),
    $125(0, "ResMeeting"),
    $126(0, "ResMeeting"),
    $127(127, "ResMeeting"),
    $128(0, "ResMeeting"),
    $129(129, "ResMeeting"),
    $130(0, "ResMeeting"),
    $131(0, "NotifyEvent"),
    $132(0, "ResMeeting"),
    $133(133, "ResMeeting"),
    $134(0, "ResMeeting"),
    $135(135, ""),
    $136(0, "ResMeeting"),
    $200(0, "ResContents"),
    $201(0, "ResContents"),
    $202(202, "ResContents"),
    $203(0, "FileTransformStatus"),
    $204(204, "ChangeContents"),
    $205(0, "ChangeContents"),
    $206(206, ""),
    $207(0, "ChangeContents"),
    $208(208, "ResContents"),
    $209(0, "ResContents"),
    $210(210, "ResContents"),
    $211(0, "ResContents"),
    $212(212, "ResContents"),
    $213(0, "ResContents"),
    $214(214, ""),
    $215(215, "ResContents"),
    $216(216, ""),
    $217(0, ""),
    $218(218, "CellweUpload"),
    $219(0, "CellweUpload"),
    $220(0, "CellweUpload"),
    $221(221, ""),
    $222(222, ""),
    $223(0, "RotateInfo"),
    $224(224, ""),
    $225(0, "ChangeContents"),
    $226(226, "ResContents"),
    $227(0, "ResContents"),
    // DrawDataRelated
    $300(300, "ReqDrawData"),
    $301(0, "ReqDrawData"),
    $302(302, ""),
    $303(0, "LaserPointInfo"),
    $304(304, "ResDrawData"),
    $305(0, "ResDrawData"),
    $306(306, "ReqDrawData"),
    $400(400, ""),
    $401(0, "RemoteControl"),
    $402(402, ""),
    $403(403, ""),
    $404(0, ""),
    $405(405, ""),
    $406(0, "ResMedia"),
    $407(407, ""),
    $408(0, "ResMedia"),
    $409(409, "ResMedia"),
    $410(0, "ResMedia"),
    $411(411, ""),
    $412(0, "ResMedia"),
    $413(413, ""),
    $414(0, "ResMedia"),
    // ChatRelated
    $500(500, "ResChat"),
    $501(0, "ResChat"),
    $502(502, "ResChat"),
    $503(0, "ResChat");

    public int code;
    public String label;

    LegacyMsgType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * For example, fromCode(103) returns $103, and fromCode(102) returns $102 even though its code
     * is 0. There is no $101, so fromCode(101) makes valueOf throw IllegalArgumentException.
     */
    public static LegacyMsgType fromCode(int code) {
        return LegacyMsgType.valueOf("$" + code);
    }
}

package com.fasterxml.jackson.databind.ser.std;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class StaticListSerializerBasePushPopUpActivity$a {
    public static String getAcMeetingYNBeforeTextChanged() {
        return "getAcMeetingYNBeforeTextChanged";
    }

    public static String getAgendaFindObjectIdInfo() {
        return "getAgendaFindObjectIdInfo";
    }

    public static String getApprovalOpinionCall() {
        return "getApprovalOpinionCall";
    }

    public static String getApprovalUserListGetTypeDesc() {
        return "getApprovalUserListGetTypeDesc";
    }

    public static String getErrorCodeGetIidImplementation() {
        return "getErrorCodeGetIidImplementation";
    }

    public static String getErrorCodeOnConnectionFailed() {
        return "getErrorCodeOnConnectionFailed";
    }

    public static String getErrorMessageGetExternalPublicAddr() {
        return "getErrorMessageGetExternalPublicAddr";
    }

    public static String getGuestEmailLangGetThumbOffset() {
        return "getGuestEmailLangGetThumbOffset";
    }

    public static String getGuestEmailPwdToString() {
        return "getGuestEmailPwdToString";
    }

    public static String getImmediateYNR() {
        return "getImmediateYNR";
    }

    public static String getMeetingTypeA() {
        return "getMeetingTypeA";
    }

    public static String getParticipantsListZaa() {
        return "getParticipantsListZaa";
    }

    public static String setAttdDateE() {
        return "setAttdDateE";
    }

    public static String writeBooleanA() {
        return "writeBooleanA";
    }

    public static String zzaOnClick() {
        return "zzaOnClick";
    }

    public static String zzaOnNestedScroll() {
        return "zzaOnNestedScroll";
    }

    public static String zzaSetPopupTheme() {
        return "zzaSetPopupTheme";
    }

    public static String zzaSkipRawBytes() {
        return "zzaSkipRawBytes";
    }

    public static String zzbWriteTypedArray() {
        return "zzbWriteTypedArray";
    }
}

package com.google.android.gms.common.api.internal;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class zajParticipantQnaFragment$c {
    public static String getChildViewGetContents() {
        return "getChildViewGetContents";
    }

    public static String getChildrenCountGetId() {
        return "getChildrenCountGetId";
    }

    public static String getGroupCountToString() {
        return "getGroupCountToString";
    }

    public static String getGroupGetDimension() {
        return "getGroupGetDimension";
    }

    public static String getGroupIdZ() {
        return "getGroupIdZ";
    }

    public static String getPlantCodeZab() {
        return "getPlantCodeZab";
    }

    public static String getSequentialNumberAccess$600() {
        return "getSequentialNumberAccess$600";
    }

    public static String getVINOnClick() {
        return "getVINOnClick";
    }

    public static String getVehicleAttributesV() {
        return "getVehicleAttributesV";
    }

    public static String getVehicleDescriptorSectionDeserializeWithType() {
        return "getVehicleDescriptorSectionDeserializeWithType";
    }

    public static String getVehicleIdentifierSectionGetErrorCode() {
        return "getVehicleIdentifierSectionGetErrorCode";
    }

    public static String getWorldManufacturerIDGetConferenceLimitMinutes() {
        return "getWorldManufacturerIDGetConferenceLimitMinutes";
    }
}

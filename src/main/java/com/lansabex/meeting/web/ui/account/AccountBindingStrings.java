package com.lansabex.meeting.web.ui.account;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class AccountBindingStrings {
    public static String lowerMarshmallowBinding() {
        return "lowerMarshmallowBinding";
    }

    public static String mandatoryPermissionsCameraBinding() {
        return "mandatoryPermissionsCameraBinding";
    }

    public static String mandatoryPermissionsDescBinding() {
        return "mandatoryPermissionsDescBinding";
    }

    public static String mandatoryPermissionsMicrophoneBinding() {
        return "mandatoryPermissionsMicrophoneBinding";
    }

    public static String mandatoryPermissionsPhoneBinding() {
        return "mandatoryPermissionsPhoneBinding";
    }

    public static String mandatoryPermissionsStorageBinding() {
        return "mandatoryPermissionsStorageBinding";
    }

    public static String mandatoryPermissionsTitleBinding() {
        return "mandatoryPermissionsTitleBinding";
    }

    public static String optionalPermissionsContactsBinding() {
        return "optionalPermissionsContactsBinding";
    }

    public static String optionalPermissionsDescBinding() {
        return "optionalPermissionsDescBinding";
    }

    public static String optionalPermissionsTitleBinding() {
        return "optionalPermissionsTitleBinding";
    }

    public static String upperMarshmallowBinding() {
        return "upperMarshmallowBinding";
    }

    public static String usedPermissionsCameraBinding() {
        return "usedPermissionsCameraBinding";
    }

    public static String usedPermissionsContactsBinding() {
        return "usedPermissionsContactsBinding";
    }

    public static String usedPermissionsMicrophoneBinding() {
        return "usedPermissionsMicrophoneBinding";
    }

    public static String usedPermissionsPhoneBinding() {
        return "usedPermissionsPhoneBinding";
    }

    public static String usedPermissionsStorageBinding() {
        return "usedPermissionsStorageBinding";
    }

    public static String usedPermissionsTitleBinding() {
        return "usedPermissionsTitleBinding";
    }
}

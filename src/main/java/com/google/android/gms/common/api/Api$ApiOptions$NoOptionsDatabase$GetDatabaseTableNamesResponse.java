package com.google.android.gms.common.api;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse {
    public static String aAccess$200() {
        return "aAccess$200";
    }

    public static String addA() {
        return "addA";
    }

    public static String addSetFitToContents() {
        return "addSetFitToContents";
    }

    public static String bNCall() {
        return "bNCall";
    }

    public static String bValue() {
        return "bValue";
    }

    public static String cGetDefaultInstance() {
        return "cGetDefaultInstance";
    }

    public static String cOnDelegateCreated() {
        return "cOnDelegateCreated";
    }

    public static String charAtHashCode() {
        return "charAtHashCode";
    }

    public static String clearSetScreenWidth() {
        return "clearSetScreenWidth";
    }

    public static String containsPrintToString() {
        return "containsPrintToString";
    }

    public static String createFromParcelA() {
        return "createFromParcelA";
    }

    public static String createFromParcelApplyTransformation() {
        return "createFromParcelApplyTransformation";
    }

    public static String createFromParcelGenerator() {
        return "createFromParcelGenerator";
    }

    public static String createFromParcelGetTargetCheckedState() {
        return "createFromParcelGetTargetCheckedState";
    }

    public static String createFromParcelOnClick() {
        return "createFromParcelOnClick";
    }

    public static String createFromParcelSerialize() {
        return "createFromParcelSerialize";
    }

    public static String createFromParcelSetNodeNameEng() {
        return "createFromParcelSetNodeNameEng";
    }

    public static String dJumpToPositionForSmoothScroller() {
        return "dJumpToPositionForSmoothScroller";
    }

    public static String dZzg() {
        return "dZzg";
    }

    public static String eA() {
        return "eA";
    }

    public static String eHasStableIds() {
        return "eHasStableIds";
    }

    public static String fDispatchNestedFling() {
        return "fDispatchNestedFling";
    }

    public static String fSaveOldPosition() {
        return "fSaveOldPosition";
    }

    public static String gE() {
        return "gE";
    }

    public static String gOnClick() {
        return "gOnClick";
    }

    public static String getBuildPartial() {
        return "getBuildPartial";
    }

    public static String hV() {
        return "hV";
    }

    public static String hValue() {
        return "hValue";
    }

    public static String hashCodeGetMaxParticipantCount() {
        return "hashCodeGetMaxParticipantCount";
    }

    public static String iOnCreateView() {
        return "iOnCreateView";
    }

    public static String intValueC() {
        return "intValueC";
    }

    public static String iteratorSetExtensionTimeChangeReason() {
        return "iteratorSetExtensionTimeChangeReason";
    }

    public static String jGetExtension() {
        return "jGetExtension";
    }

    public static String kNext() {
        return "kNext";
    }

    public static String lGetWindowId() {
        return "lGetWindowId";
    }

    public static String lengthUnregisterConnectionFailedListener() {
        return "lengthUnregisterConnectionFailedListener";
    }

    public static String listIteratorFillWindow() {
        return "listIteratorFillWindow";
    }

    public static String listIteratorMutate() {
        return "listIteratorMutate";
    }

    public static String longValueW() {
        return "longValueW";
    }

    public static String newArrayContinueWithTask() {
        return "newArrayContinueWithTask";
    }

    public static String newArrayI() {
        return "newArrayI";
    }

    public static String newArrayNewBuilderForType() {
        return "newArrayNewBuilderForType";
    }

    public static String newArrayWithObjectIdWriter() {
        return "newArrayWithObjectIdWriter";
    }

    public static String numberTypeIdFromClass() {
        return "numberTypeIdFromClass";
    }

    public static String numberValueSetTextAppearance() {
        return "numberValueSetTextAppearance";
    }

    public static String onCancelC() {
        return "onCancelC";
    }

    public static String onClickGetMetadata() {
        return "onClickGetMetadata";
    }

    public static String onClickGetSlideNo() {
        return "onClickGetSlideNo";
    }

    public static String serializeNanoTime() {
        return "serializeNanoTime";
    }

    public static String subSequenceGetKeyline() {
        return "subSequenceGetKeyline";
    }
}

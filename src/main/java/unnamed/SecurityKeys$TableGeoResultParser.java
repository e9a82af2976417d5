package unnamed;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class SecurityKeys$TableGeoResultParser {
    public static String aAddTabFromItemView() {
        return "aAddTabFromItemView";
    }

    public static String aGetEnumTypeList() {
        return "aGetEnumTypeList";
    }

    public static String aResetTouch() {
        return "aResetTouch";
    }

    public static String applyB() {
        return "applyB";
    }

    public static String bGet() {
        return "bGet";
    }

    public static String bGetTask() {
        return "bGetTask";
    }

    public static String cGetSupportImageTintList() {
        return "cGetSupportImageTintList";
    }

    public static String countExtraKey() {
        return "countExtraKey";
    }

    public static String createFromParcelGetInstance() {
        return "createFromParcelGetInstance";
    }

    public static String dGetNameBytes() {
        return "dGetNameBytes";
    }

    public static String drawClone() {
        return "drawClone";
    }

    public static String eInitForMenu() {
        return "eInitForMenu";
    }

    public static String encodeRun() {
        return "encodeRun";
    }

    public static String encodeSetCustomSize() {
        return "encodeSetCustomSize";
    }

    public static String fCall() {
        return "fCall";
    }

    public static String fLambda$getComponents$1$Registrar() {
        return "fLambda$getComponents$1$Registrar";
    }

    public static String gContentType() {
        return "gContentType";
    }

    public static String getVersionCodeWriteRawByte() {
        return "getVersionCodeWriteRawByte";
    }

    public static String getVersionNameWithIgnorableProperties() {
        return "getVersionNameWithIgnorableProperties";
    }

    public static String getViewForHighlightingValueOf() {
        return "getViewForHighlightingValueOf";
    }

    public static String hasCutoutSetMajorVersion() {
        return "hasCutoutSetMajorVersion";
    }

    public static String initializeGetTitle() {
        return "initializeGetTitle";
    }

    public static String isEmptySetColorPressedResId() {
        return "isEmptySetColorPressedResId";
    }

    public static String isFeatureEnabledToString() {
        return "isFeatureEnabledToString";
    }

    public static String lambdaFactory$BeginObjectUpdatePadding() {
        return "lambdaFactory$BeginObjectUpdatePadding";
    }

    public static String markDirtyUrl() {
        return "markDirtyUrl";
    }

    public static String newArrayOnClick() {
        return "newArrayOnClick";
    }

    public static String onClickHasPendingEventsFor() {
        return "onClickHasPendingEventsFor";
    }

    public static String onCompletedHelperTextShouldBeShown() {
        return "onCompletedHelperTextShouldBeShown";
    }

    public static String onDrawSetOffReason() {
        return "onDrawSetOffReason";
    }

    public static String onGetChildrenL0() {
        return "onGetChildrenL0";
    }

    public static String onGetChildrenOnPreviewFrameTCC() {
        return "onGetChildrenOnPreviewFrameTCC";
    }

    public static String onLayoutValueOf() {
        return "onLayoutValueOf";
    }

    public static String postDrawA() {
        return "postDrawA";
    }

    public static String preDrawCreateString() {
        return "preDrawCreateString";
    }

    public static String removeCutoutSetIsWyzUser() {
        return "removeCutoutSetIsWyzUser";
    }

    public static String resultWithFlag() {
        return "resultWithFlag";
    }

    public static String resultWithoutFlag() {
        return "resultWithoutFlag";
    }

    public static String saveCanvasLayerAdjustBoundingBox() {
        return "saveCanvasLayerAdjustBoundingBox";
    }

    public static String serializeAsElementI() {
        return "serializeAsElementI";
    }

    public static String serializeAsFieldA() {
        return "serializeAsFieldA";
    }

    public static String serializeContentsGetUnknownTypeSerializer() {
        return "serializeContentsGetUnknownTypeSerializer";
    }

    public static String serializeContentsJ() {
        return "serializeContentsJ";
    }

    public static String serializeGetDeptName() {
        return "serializeGetDeptName";
    }

    public static String setCutoutGetMaxStorageSizeInBytes() {
        return "setCutoutGetMaxStorageSizeInBytes";
    }

    public static String setCutoutI() {
        return "setCutoutI";
    }

    public static String setFrameGetDrawingSeq() {
        return "setFrameGetDrawingSeq";
    }

    public static String setOnImageLoadCompleteListenerGetTitle() {
        return "setOnImageLoadCompleteListenerGetTitle";
    }

    public static String setPaintStylesPrintTo() {
        return "setPaintStylesPrintTo";
    }

    public static String statusResult() {
        return "statusResult";
    }

    public static String useHardwareLayerAddLocation() {
        return "useHardwareLayerAddLocation";
    }
}

/*
 * Builds image locations once, at class initialization, by joining one of two roots to a file
 * name. Most images also get an "android/" folder and the screen density bucket in between. Java
 * runs these static initializers and the static block in textual order, so each path reads roots
 * that are already set. Two entries hold a %d placeholder for String.format rather than a finished
 * path. Every field is a plain public static, so reassigning one never rebuilds the others.
 */
package unnamed;

/** Central registry for image URIs. */
public class ResourcePaths {

    /**
     * Both roots are copied from AbbiApiClient when this class initializes, so a later
     * change there does not reach any path below.
     */
    public static String androidAssetRoot = AbbiApiClient.sdkAssetsBaseUrl;
    /**
     * Both roots must stay above every path. Static fields initialize top to bottom, and a path
     * moved above them would read null and embed the text "null".
     */
    public static String imageRoot = AbbiApiClient.assetsBaseUrl;

    /**
     * These imageRoot images have no density folder, so every screen density gets the same file.
     * With root R this path is simply R followed by the file name.
     */
    public static String walkmeLogoImage = imageRoot + "walkme_logo.png";
    public static String captureElementImage = imageRoot + "capture_element.png";
    public static String previewIconImage = imageRoot + "preview_icon.png";
    public static String simulateIconImage = imageRoot + "simulate_icon.png";
    public static String checkmarkImage = imageRoot + "checkmark.png";
    public static String airplaneBlueImage = imageRoot + "airplane-blue.png";
    public static String airplaneWhiteImage = imageRoot + "airplane-white.png";
    public static String arrowBackImage = imageRoot + "arrow-back.png";
    public static String searchIconImage = imageRoot + "search-icon.png";
    /**
     * From here imageRoot images sit in a density folder. getDensityBucket is called for each such
     * field, but only during class initialization. A density change later in the process does not
     * reach these strings.
     */
    public static String walkmeLogoTitleImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/walkme_logo_title.png";
    /**
     * With root R and bucket B, this becomes R + "android/" + B + "/close.png".
     */
    public static String closeImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/close.png";
    public static String editImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/edit.png";
    public static String infoImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/info.png";
    public static String capturePlusImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/capture_plus.png";
    public static String elementStateImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/element_state.png";
    public static String visibleImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/visible.png";
    public static String invisibleImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/invisible.png";
    public static String captureRegionMarkerImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/capture_region_marker.png";
    public static String captureRegionExpandImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/capture_region_expand.png";
    public static String captureRegionNarrowImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/capture_region_narrow.png";
    public static String cancelWhiteImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/cancel_white.png";
    public static String preciseIconActiveImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/precise_icon_active.png";
    public static String preciseIconInactiveImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/precise_icon_inactive.png";
    public static String captureRegionCancelImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/capture_region_cancel.png";
    public static String captureRegionConfirmImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/capture_region_confirm.png";
    public static String stopCaptureImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/stop_capture.png";
    public static String dockUpImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/dock_up.png";
    public static String dockDownImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/dock_down.png";
    public static String launcherImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/launcher.png";
    public static String shoutoutImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/shoutout.png";
    public static String surveyImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/survey.png";
    public static String walkthruImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/walkthru.png";
    public static String smartWalkthruImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/smart_walkthru.png";
    public static String filterListImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/ic_filter_list.png";
    public static String filterListActiveImage = imageRoot + "android/" + ViewUtils.getDensityBucket() + "/ic_filter_list_active.png";
    /**
     * A format pattern based on androidAssetRoot, not imageRoot. String.format(rateStarPattern, 3)
     * replaces %d, giving a path ending in "/rate_3.png".
     */
    public static String rateStarPattern = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/rate_%d.png";
    /**
     * Filled counterpart of the pattern above: with the same number 3, the two differ only in
     * "rate_3" versus "rate_fill_3".
     */
    public static String rateFillStarPattern = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/rate_fill_%d.png";
    /**
     * The only androidAssetRoot path with no density folder.
     */
    public static String xCloseImage = androidAssetRoot + "Xclose.png";
    /**
     * Every path from here to the end of the class uses androidAssetRoot plus "android/" and the
     * density bucket.
     */
    public static String splitOutlinedImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/split_outlined.png";
    public static String wtAutoStepImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/wt_auto_step.png";
    public static String wtCapturePendingStepImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/wt_capture_pending_step.png";
    public static String wtPendingStepImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/wt_pending_step.png";
    public static String wtPopupStepImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/wt_popup_step.png";
    public static String wtRecaptureStepImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/wt_recapture_step.png";
    public static String wtStepImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/wt_step.png";
    public static String wtWaitforStepImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/wt_waitfor_step.png";
    public static String wtWdataStepImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/wt_wdata_step.png";
    public static String gotoStepImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/goto_step.png";
    public static String exitPreviewImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/exit_preview.png";
    public static String refreshPreviewImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/refresh_preview.png";
    public static String languageImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/language.png";
    public static String previewAnotherImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/preview_another.png";
    public static String pwmMoreImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/pwm_more.png";
    public static String discardEditsImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/discard_edits.png";
    public static String saveEditsImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/save_edits.png";
    public static String editWtImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/edit_wt.png";
    public static String previewWtImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/preview_wt.png";
    public static String appInfoImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/app_info.png";
    public static String exitPowermodeImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/exit_powermode.png";
    public static String captureImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/capture.png";
    public static String capturedItemsImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/captured_items.png";
    public static String previewImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/preview.png";
    public static String simulateImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/simulate.png";
    /**
     * The five connected icons (launcher, shoutout, survey, swt, wt) each have a "_bg" counterpart
     * in the group that follows.
     */
    public static String connectedLauncherImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/connected_launcher.png";
    public static String connectedShoutoutImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/connected_shoutout.png";
    public static String connectedSurveyImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/connected_survey.png";
    public static String connectedSwtImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/connected_swt.png";
    public static String connectedWtImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/connected_wt.png";
    /**
     * Background images for the connected icons above, built the same way with a "_bg" suffix.
     */
    public static String connectedShoutoutBgImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/connected_shoutout_bg.png";
    public static String connectedWtBgImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/connected_wt_bg.png";
    public static String connectedSwtBgImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/connected_swt_bg.png";
    public static String connectedSurveyBgImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/connected_survey_bg.png";
    public static String connectedLauncherBgImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/connected_launcher_bg.png";

    static {
        // Built but never stored
        String navigateModeImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/navigate_mode.png";
    }

    /**
     * Declared after the static block but set in the same single initialization pass. It therefore
     * behaves like the fields above, as long as it stays below the roots.
     */
    public static String navigateImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/navigate.png";
    public static String navigatingPwmImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/navigating_pwm.png";
    /**
     * If reading a root or calling getDensityBucket throws during this pass, initialization fails
     * with ExceptionInInitializerError. Any later use of ResourcePaths then fails with
     * NoClassDefFoundError.
     */
    public static String capturingPwmImage = androidAssetRoot + "android/" + ViewUtils.getDensityBucket() + "/capturing_pwm.png";
}

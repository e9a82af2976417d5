/*
 * Holds the content-sharing size limits, the storage paths under the app files directory, the
 * query column names, and enums for content events, share types and file content types. The static
 * block runs initConstants when the class loads, after the two path fields have been set in
 * declaration order. initConstants is public, so it can be called again to recompute the limits.
 * ContentType maps file names and type codes to an icon resource and a one-letter code.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lansabex.sdsmeeting.R;

import java.util.Locale;

public class ContentConstants {

    public static final String[] dataColumn;
    public static final String[] displayNameColumn;
    /**
     * Only initConstants sets this field, and it gives maxWhiteboardSize the same value.
     */
    public static int maxContentSize;
    public static float maxPageRatio;
    public static int maxWhiteboardSize;

    public static final String contentsDir = AppContext2.context.getFilesDir().getAbsolutePath() + "/contents/";
    public static final String copiedDir = AppContext2.context.getFilesDir().getAbsolutePath() + "/contents/copied";

    static {
        initConstants();
        dataColumn = new String[]{"_data"};
        displayNameColumn = new String[]{"_display_name"};
    }

    /**
     * The size limit is the larger screen side times 0.8, with a floor of 1280. A 1920x1080 screen
     * gives 1536, while 1280x720 gives 1024, which is raised to 1280. Without a context the size
     * is 1280 and the page ratio is 5.
     */
    public static void initConstants() {
        int maxDimension;
        Context context = AppContext2.context;
        if (context != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            maxDimension = (int) (((float) Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)) * 0.8f);
            // The page ratio is the larger of 7 and five times the density, so density 2 gives 10
            // and density 1 gives 7.
            maxPageRatio = Math.max(7.0f, displayMetrics.density * 5.0f);
            StringBuilder sb = new StringBuilder();
            sb.append("[ContentConstants] DENSITY : ");
            sb.append(displayMetrics.density);
            Logger3.logDebug(sb.toString());
        } else {
            maxPageRatio = 5.0f;
            maxDimension = 1280;
        }
        if (maxDimension < 1280) {
            maxDimension = 1280;
        }
        maxContentSize = maxDimension;
        maxWhiteboardSize = maxDimension;
        Logger3.logDebug("[ContentConstants] MAX_WHITEBOARD_SIZE : " + maxWhiteboardSize);
        Logger3.logDebug("[ContentConstants] MAX_PAGE_RATIO : " + maxPageRatio);
        AppContext2.context.getResources().getDimensionPixelSize(R.dimen.actionbar_height_landscape);
    }

    public enum ContentEvent {
        CLICK_TOOLBAR_BUTTON,
        CHANGE_DRAWROLE,
        REMOVE_SHARE_DOC,
        ASSIGN_NEW_SHARE_DOC,
        PAGE_CHANGED,
        REFRESH_ALL,
        BACK_PRESSED,
        SCREENSHARE_STARTED
    }

    public enum ShareType {
        NOTHING,
        DOC_SHARE,
        SCREEN_SHARE;

        /**
         * Returns the same text as name() for each constant; null falls through to "NOTHING".
         */
        public static String nameOf(ShareType shareType) {
            if (shareType == DOC_SHARE) {
                return "DOC_SHARE";
            }
            if (shareType == SCREEN_SHARE) {
                return "SCREEN_SHARE";
            }
            return "NOTHING";
        }
    }

    /**
     * All document kinds share the code "D"; whiteboard uses "W", snapshot "S", and none the empty
     * code.
     */
    public enum ContentType {
        CONTENT_TYPE_NONE("", R.drawable.file_etc),
        CONTENT_TYPE_ETC("D", R.drawable.file_etc),
        CONTENT_TYPE_WORD("D", R.drawable.file_word),
        CONTENT_TYPE_EXCEL("D", R.drawable.file_exel),
        CONTENT_TYPE_POWERPOINT("D", R.drawable.file_powerpoint),
        CONTENT_TYPE_PDF("D", R.drawable.file_pdf),
        CONTENT_TYPE_TEXT("D", R.drawable.file_txt),
        CONTENT_TYPE_IMAGE("D", R.drawable.file_img),
        CONTENT_TYPE_WHITEBOARD("W", R.drawable.file_white_board),
        CONTENT_TYPE_SNAPSHOT("S", R.drawable.file_img);
        
        public final int iconResId;
        public final String typeCode;

        ContentType(String typeCode, int iconResId) {
            this.typeCode = typeCode;
            this.iconResId = iconResId;
        }

        /**
         * Only the text from the last dot onward is examined (46 is the char code of '.'),
         * lower-cased with the default locale, so "Plan.v2.PDF" yields ".pdf" and PDF. A null,
         * empty or dotless name gives NONE, and any unlisted extension, a bare trailing dot
         * included, gives ETC.
         */
        public static ContentType fromFileName(String fileName) {
            if (TextUtils.isEmpty(fileName) || fileName.lastIndexOf(46) < 0) {
                return CONTENT_TYPE_NONE;
            }
            String lowerCase = fileName.substring(fileName.lastIndexOf(46)).toLowerCase(Locale.getDefault());
            switch (lowerCase) {
                case ".doc":
                case ".docm":
                case ".docx":
                    return CONTENT_TYPE_WORD;
                case ".xls":
                case ".xlsm":
                case ".xlsx":
                    return CONTENT_TYPE_EXCEL;
                case ".ppt":
                case ".pptm":
                case ".pptx":
                    return CONTENT_TYPE_POWERPOINT;
                case ".pdf":
                    return CONTENT_TYPE_PDF;
                case ".txt":
                    return CONTENT_TYPE_TEXT;
                case ".tif":
                case ".tiff":
                case ".jpg":
                case ".jpeg":
                case ".jpe":
                case ".jfif":
                case ".bmp":
                case ".gif":
                case ".png":
                case ".wmf":
                case ".emf":
                    return CONTENT_TYPE_IMAGE;
                default:
                    return CONTENT_TYPE_ETC;
            }
        }

        /**
         * typeCode must not be null, since its hashCode is taken. "D" delegates to fromFileName,
         * "W" returns WHITEBOARD, and every other code, "S" included, returns NONE. The hash test
         * only filters before the equals check, and 65535 marks no match.
         */
        public static ContentType fromTypeCode(String typeCode, String fileName) {
            char typeIndex;
            int hashCode = typeCode.hashCode();
            if (hashCode == 68) {
                if (typeCode.equals("D")) {
                    typeIndex = 0;
                } else {
                    typeIndex = 65535;
                }
            } else {
                if (hashCode == 87 && typeCode.equals("W")) {
                    typeIndex = 1;
                } else {
                    typeIndex = 65535;
                }
            }
            return typeIndex != 0 ? typeIndex != 1 ? CONTENT_TYPE_NONE : CONTENT_TYPE_WHITEBOARD : fromFileName(fileName);
        }
    }
}

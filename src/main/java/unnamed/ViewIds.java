/*
 * Collects int ids, one per name, as public static final fields of a class that cannot be
 * subclassed. Most fields are given a literal where they are declared, which makes them
 * compile-time constants. The four screenshare fields are left blank and receive their values in a
 * static initializer, so they are read from the class at run time instead. The values increase
 * down the list, which follows the names' character-code order.
 */
package unnamed;

/**
 * Every field is static, so callers read ViewIds.name directly. final only blocks subclasses; the
 * implicit public constructor still exists.
 */
public final class ViewIds {
    /**
     * A literal initializer makes this a constant expression. javac copies the value into each
     * class that reads it, so a changed value reaches those classes only when they are recompiled.
     */
    public static final int action0 = 2131296294;
    public static final int action_bar = 2131296295;
    public static final int action_bar_activity_content = 2131296296;
    public static final int action_bar_container = 2131296297;
    public static final int action_bar_root = 2131296298;
    public static final int action_bar_spinner = 2131296299;
    public static final int action_bar_subtitle = 2131296300;
    public static final int action_bar_title = 2131296301;
    public static final int action_container = 2131296302;
    public static final int action_context_bar = 2131296303;
    public static final int action_divider = 2131296304;
    public static final int action_image = 2131296305;
    public static final int action_menu_divider = 2131296306;
    public static final int action_menu_presenter = 2131296307;
    public static final int action_mode_bar = 2131296308;
    public static final int action_mode_bar_stub = 2131296309;
    public static final int action_mode_close_button = 2131296310;
    /**
     * The ids are not consecutive: this one is four above action_mode_close_button. Adding one to
     * an id does not give the next field's value.
     */
    public static final int action_text = 2131296314;
    public static final int actions = 2131296315;
    public static final int activity_chooser_view_content = 2131296316;
    public static final int add = 2131296317;
    public static final int alertTitle = 2131296326;
    public static final int async = 2131296340;
    public static final int blocking = 2131296348;
    public static final int bottom = 2131296349;
    public static final int buttonPanel = 2131296454;
    public static final int cancel_action = 2131296455;
    public static final int checkbox = 2131296487;
    public static final int chronometer = 2131296488;
    public static final int content = 2131296508;
    public static final int contentPanel = 2131296509;
    public static final int custom = 2131296517;
    public static final int customPanel = 2131296518;
    public static final int decor_content_parent = 2131296522;
    public static final int default_activity_button = 2131296523;
    public static final int edit_query = 2131296548;
    public static final int end = 2131296551;
    public static final int end_padder = 2131296552;
    public static final int expand_activities_button = 2131296577;
    public static final int expanded_menu = 2131296578;
    public static final int fl_video_surface_area = 2131296606;
    public static final int forever = 2131296607;
    public static final int group_divider = 2131296612;
    public static final int home = 2131296623;
    public static final int icon = 2131296635;
    public static final int icon_group = 2131296636;
    public static final int image = 2131296638;
    public static final int info = 2131296640;
    public static final int italic = 2131296644;
    public static final int left = 2131296767;
    public static final int line1 = 2131296771;
    public static final int line3 = 2131296772;
    public static final int listMode = 2131296774;
    public static final int list_item = 2131296775;
    public static final int media_actions = 2131296928;
    public static final int message = 2131296993;
    public static final int multiply = 2131296998;
    public static final int none = 2131297014;
    public static final int normal = 2131297015;
    public static final int notification_background = 2131297016;
    public static final int notification_main_column = 2131297017;
    public static final int notification_main_column_container = 2131297018;
    public static final int parentPanel = 2131297033;
    public static final int progress_circular = 2131297049;
    public static final int progress_horizontal = 2131297050;
    public static final int radio = 2131297054;
    public static final int right = 2131297086;
    public static final int right_icon = 2131297087;
    public static final int right_side = 2131297088;
    public static final int screen = 2131297252;
    /**
     * This field is blank final and gets its value in the static block. It is therefore not a
     * constant expression and cannot be a switch case label.
     */
    public static final int screenshare_cursor;
    public static final int screenshare_glsurface_area;
    public static final int screenshare_participant_draw_area;
    public static final int screenshare_surface_area;
    /**
     * The numbering resumes here after the four screenshare values 2131297254 to 2131297257.
     */
    public static final int scrollIndicatorDown = 2131297259;
    public static final int scrollIndicatorUp = 2131297260;
    public static final int scrollView = 2131297261;
    public static final int search_badge = 2131297264;
    public static final int search_bar = 2131297265;
    public static final int search_button = 2131297266;
    public static final int search_close_btn = 2131297267;
    public static final int search_edit_frame = 2131297268;
    public static final int search_go_btn = 2131297269;
    public static final int search_mag_icon = 2131297270;
    public static final int search_plate = 2131297271;
    public static final int search_src_text = 2131297272;
    public static final int search_voice_btn = 2131297273;
    public static final int select_dialog_listview = 2131297274;
    public static final int shortcut = 2131297282;
    public static final int spacer = 2131297294;
    public static final int split_action_bar = 2131297302;
    public static final int src_atop = 2131297306;
    public static final int src_in = 2131297307;
    public static final int src_over = 2131297308;
    public static final int start = 2131297312;
    public static final int status_bar_latest_event_content = 2131297313;
    public static final int submenuarrow = 2131297315;
    public static final int submit_area = 2131297316;
    public static final int tabMode = 2131297326;
    public static final int tag_transition_group = 2131297336;
    public static final int tag_unhandled_key_event_manager = 2131297337;
    public static final int tag_unhandled_key_listeners = 2131297338;
    public static final int text = 2131297342;
    public static final int text2 = 2131297344;
    public static final int textSpacerNoButtons = 2131297346;
    public static final int textSpacerNoTitle = 2131297347;
    public static final int time = 2131297353;
    public static final int title = 2131297354;
    public static final int titleDividerNoCustom = 2131297355;
    public static final int title_template = 2131297373;
    public static final int top = 2131297376;
    public static final int topPanel = 2131297377;
    public static final int uniform = 2131297819;
    public static final int up = 2131297821;
    public static final int video_view_frame = 2131297843;
    public static final int wrap_content = 2131297877;

    static {
        // This runs once, during class initialization. JVM initialization rules make these values
        // visible to every thread that later reads the fields.
        screenshare_cursor = 2131297254;
        screenshare_glsurface_area = 2131297255;
        screenshare_participant_draw_area = 2131297256;
        screenshare_surface_area = 2131297257;
    }
}

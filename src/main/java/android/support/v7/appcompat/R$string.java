/*
 * Maps each appcompat string name to a fixed int resource identifier. Values rise with declaration
 * order, mostly by one from 2131427343. The run ends at 2131427381, and the last two entries sit
 * far above it. Inline fields are compile-time constants copied into reading classes. Blank finals
 * are set by the static block and are read from this class at run time, so reading one first runs
 * that block.
 */
package android.support.v7.appcompat;

public final class R$string {
    public static final int abc_action_bar_home_description = 2131427343;
    /**
     * Blank final given 2131427344 in the static block, between the inline 2131427343 above and
     * 2131427345 below.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131427345;
    public static final int abc_action_mode_done = 2131427346;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off = 2131427349;
    public static final int abc_capital_on = 2131427350;
    public static final int abc_font_family_body_1_material = 2131427351;
    public static final int abc_font_family_body_2_material = 2131427352;
    public static final int abc_font_family_button_material = 2131427353;
    public static final int abc_font_family_caption_material = 2131427354;
    public static final int abc_font_family_display_1_material = 2131427355;
    public static final int abc_font_family_display_2_material = 2131427356;
    public static final int abc_font_family_display_3_material = 2131427357;
    public static final int abc_font_family_display_4_material = 2131427358;
    public static final int abc_font_family_headline_material = 2131427359;
    public static final int abc_font_family_menu_material = 2131427360;
    public static final int abc_font_family_subhead_material = 2131427361;
    public static final int abc_font_family_title_material = 2131427362;
    /**
     * Starts the run of ten keyboard-shortcut labels, ending with abc_prepend_shortcut_label. The
     * static block assigns them consecutive values 2131427363 to 2131427372, in the same order as
     * declared here.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131427373;
    public static final int abc_searchview_description_clear = 2131427374;
    public static final int abc_searchview_description_query = 2131427375;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131427377;
    public static final int abc_searchview_description_voice = 2131427378;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = 2131427381;
    /**
     * The sequence jumps from abc_toolbar_collapse_description's 2131427381 to 2131427506, then to
     * 2131427516; the values in between are not declared here.
     */
    public static final int search_menu_title = 2131427506;
    public static final int status_bar_notification_info_overflow = 2131427516;

    /**
     * Private, so the class is never instantiated and only its static values are used.
     */
    private R$string() {
    }

    static {
        // Runs once, when this class is initialized, and assigns each blank final exactly once.
        // Reading any of these fields before that would show zero, which the class-initialization
        // order of the language prevents for outside readers.
        abc_action_bar_up_description = 2131427344;
        abc_activity_chooser_view_see_all = 2131427347;
        abc_activitychooserview_choose_application = 2131427348;
        abc_menu_alt_shortcut_label = 2131427363;
        abc_menu_ctrl_shortcut_label = 2131427364;
        abc_menu_delete_shortcut_label = 2131427365;
        abc_menu_enter_shortcut_label = 2131427366;
        abc_menu_function_shortcut_label = 2131427367;
        abc_menu_meta_shortcut_label = 2131427368;
        abc_menu_shift_shortcut_label = 2131427369;
        abc_menu_space_shortcut_label = 2131427370;
        abc_menu_sym_shortcut_label = 2131427371;
        abc_prepend_shortcut_label = 2131427372;
        // Fills 2131427376 between abc_searchview_description_query's inline 2131427375 and
        // abc_searchview_description_submit's inline 2131427377.
        abc_searchview_description_search = 2131427376;
        // These two take 2131427379 and 2131427380, directly before the inline
        // abc_toolbar_collapse_description value 2131427381.
        abc_shareactionprovider_share_with = 2131427379;
        abc_shareactionprovider_share_with_application = 2131427380;
    }
}

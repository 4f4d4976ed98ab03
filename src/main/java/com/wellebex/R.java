package com.wellebex;

public final class R {
    private R() {
    }

/**
 * Each field is a compile-time constant, so Java copies its value into every class that reads it.
 * Changing a value here has no effect on those classes until they are recompiled. Every value must
 * also match the ID the resource table assigns to the string of the same name.
 */
    public static final class string {
    /**
     * All IDs share the 0x7f0f prefix and differ only in the low 16 bits. Two names must never
     * share a value, because lookups would then return the wrong text.
     */
    public static final int abc_action_bar_home_description=0x7f0f0000;
    public static final int abc_action_bar_up_description=0x7f0f0001;
    public static final int abc_action_menu_overflow_description=0x7f0f0002;
    public static final int abc_action_mode_done=0x7f0f0003;
    /**
     * Fields are not in value order; this entry is 0x7f0f005f between 0x7f0f0003 and 0x7f0f0004.
     * Order in the file has no effect, so lookups rely on the value alone.
     */
    public static final int commit=0x7f0f005f;
    public static final int commit_num=0x7f0f0060;
    public static final int abc_activity_chooser_view_see_all=0x7f0f0004;
    public static final int abc_activitychooserview_choose_application=0x7f0f0005;
    public static final int abc_capital_off=0x7f0f0006;
    public static final int abc_capital_on=0x7f0f0007;
    public static final int abc_font_family_body_1_material=0x7f0f0008;
    public static final int abc_font_family_body_2_material=0x7f0f0009;
    public static final int abc_font_family_button_material=0x7f0f000a;
    public static final int abc_font_family_caption_material=0x7f0f000b;
    public static final int abc_font_family_display_1_material=0x7f0f000c;
    public static final int abc_font_family_display_2_material=0x7f0f000d;
    public static final int abc_font_family_display_3_material=0x7f0f000e;
    public static final int abc_font_family_display_4_material=0x7f0f000f;
    public static final int abc_font_family_headline_material=0x7f0f0010;
    public static final int abc_font_family_menu_material=0x7f0f0011;
    public static final int abc_font_family_subhead_material=0x7f0f0012;
    public static final int abc_font_family_title_material=0x7f0f0013;
    public static final int abc_menu_alt_shortcut_label=0x7f0f0014;
    public static final int abc_menu_ctrl_shortcut_label=0x7f0f0015;
    public static final int abc_menu_delete_shortcut_label=0x7f0f0016;
    public static final int abc_menu_enter_shortcut_label=0x7f0f0017;
    public static final int abc_menu_function_shortcut_label=0x7f0f0018;
    public static final int abc_menu_meta_shortcut_label=0x7f0f0019;
    public static final int abc_menu_shift_shortcut_label=0x7f0f001a;
    public static final int abc_menu_space_shortcut_label=0x7f0f001b;
    public static final int abc_menu_sym_shortcut_label=0x7f0f001c;
    public static final int abc_prepend_shortcut_label=0x7f0f001d;
    public static final int abc_search_hint=0x7f0f001e;
    public static final int abc_searchview_description_clear=0x7f0f001f;
    public static final int abc_searchview_description_query=0x7f0f0020;
    public static final int abc_searchview_description_search=0x7f0f0021;
    public static final int abc_searchview_description_submit=0x7f0f0022;
    public static final int abc_searchview_description_voice=0x7f0f0023;
    public static final int abc_shareactionprovider_share_with=0x7f0f0024;
    public static final int abc_shareactionprovider_share_with_application=0x7f0f0025;
    public static final int abc_toolbar_collapse_description=0x7f0f0026;
    public static final int app_name=0x7f0f0029;
    /**
     * These five load-more entries run from 0x7f0f0061 to 0x7f0f0065 in a different order from
     * their declarations.
     */
    public static final int cube_views_load_more_loading=0x7f0f0065;
    public static final int cube_views_load_more_loaded_empty=0x7f0f0063;
    public static final int cube_views_load_more_click_to_load_more=0x7f0f0061;
    public static final int cube_views_load_more_loaded_no_more=0x7f0f0064;
    public static final int cube_views_load_more_error=0x7f0f0062;
    public static final int wellebex_tag_edit_delete_title=0x7f0f095a;
    public static final int search_menu_title=0x7f0f0b62;
    public static final int status_bar_notification_info_overflow=0x7f0f0b63;
    /**
     * The zxing entries span 0x7f0f0b0a to 0x7f0f0b10, and no other name here uses a value in that
     * range.
     */
    public static final int wellebex_zxing_lamp_turn_on = 0x7f0f0b0d;
    public static final int wellebex_zxing_lamp_turn_off = 0x7f0f0b0c;
    public static final int wellebex_zxing_open_lamp = 0x7f0f0b0e;
    public static final int wellebex_zxing_read_image = 0x7f0f0b10;
    public static final int wellebex_zxing_qrcode_hint = 0x7f0f0b0f;
    public static final int wellebex_zxing_fragment_title = 0x7f0f0b0b;
    public static final int wellebex_chat_press_say_hint = 0x7f0f02f0;
    public static final int wellebex_chat_voice_left_say = 0x7f0f02f2;
    public static final int wellebex_chat_voice_say_end = 0x7f0f02f5;
    public static final int wellebex_chat_voice_saying = 0x7f0f02f6;
    public static final int wellebex_chat_voice_move_up_cancel = 0x7f0f02f4;
    public static final int wellebex_chat_voice_move_cancel_send = 0x7f0f02f3;
    public static final int wellebex_chat_send_hint = 0x7f0f02f1;
    public static final int wellebex_chat_phrase_empty = 0x7f0f02ef;
    public static final int wellebex_zxing_camera_fail_hint = 0x7f0f0b0a;
    public static final int wellebex_push_xiaomi_appid = 0x7f0f0808;
    public static final int wellebex_push_xiaomi_appkey = 0x7f0f0809;
    public static final int wellebex_push_xiaomi_certificate = 0x7f0f080a;
    public static final int wellebex_push_huawei_certificate = 0x7f0f07fd;
    public static final int wellebex_push_meizu_appid = 0x7f0f07fe;
    public static final int wellebex_push_meizu_appkey = 0x7f0f07ff;
    public static final int wellebex_push_meizu_certificate = 0x7f0f0800;
    public static final int wellebex_im_key = 0x7f0f0467;
    public static final int wellebex_im_custom_parser = 0x7f0f0466;
    public static final int publish_select_photo_max = 0x7f0f0b5d;
    public static final int photos_num = 0x7f0f0b5c;
    public static final int msg_maxi_capacity = 0x7f0f0b2b;
    public static final int msg_no_camera = 0x7f0f0b2c;

    /**
     * The private constructor blocks instances; the class only holds static constants.
     */
    private string() {}
    }
}

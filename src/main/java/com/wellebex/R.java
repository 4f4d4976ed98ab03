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

    public static final class styleable {
        public static final int[] ExpandableTextView = { 0x7f04013f, 0x7f040140, 0x7f040141, 0x7f040142, 0x7f040143, 0x7f040144, 0x7f040145, 0x7f040146, 0x7f040147, 0x7f040148 };
        public static final int ExpandableTextView_animAlphaStart = 0;
        public static final int ExpandableTextView_animDuration = 1;
        public static final int ExpandableTextView_cancollapse = 2;
        public static final int ExpandableTextView_cantextclick = 3;
        public static final int ExpandableTextView_collapseDrawable = 4;
        public static final int ExpandableTextView_collapseText = 5;
        public static final int ExpandableTextView_expandDrawable = 6;
        public static final int ExpandableTextView_expandText = 7;
        public static final int ExpandableTextView_maxCollapsedLines = 8;
        public static final int ExpandableTextView_maxHeight = 9;
        public static final int[] SwipeRefreshLoadView = { 0x7f040149, 0x7f04014a, 0x7f04014b, 0x7f04014c, 0x7f04014d };
        public static final int SwipeRefreshLoadView_divider = 0;
        public static final int SwipeRefreshLoadView_dividerHeight = 1;
        public static final int SwipeRefreshLoadView_emptyViewResId = 2;
        public static final int SwipeRefreshLoadView_loadingColor = 3;
        public static final int SwipeRefreshLoadView_recyclerViewId = 4;
        public static final int[] TagCloudEditView = { 0x7f04014e, 0x7f04014f, 0x7f040150, 0x7f040151, 0x7f040152, 0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156, 0x7f040157, 0x7f040158, 0x7f040159, 0x7f04015a, 0x7f04015b, 0x7f04015c, 0x7f04015d, 0x7f04015e, 0x7f04015f, 0x7f040160, 0x7f040161, 0x7f040162, 0x7f040163, 0x7f040164, 0x7f040165, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169, 0x7f04016a };
        public static final int TagCloudEditView_tcevBackground = 0;
        public static final int TagCloudEditView_tcevBorder = 1;
        public static final int TagCloudEditView_tcevCanDelete = 2;
        public static final int TagCloudEditView_tcevCanEdit = 3;
        public static final int TagCloudEditView_tcevCanTagClick = 4;
        public static final int TagCloudEditView_tcevCheckedBackground = 5;
        public static final int TagCloudEditView_tcevEditBackground = 6;
        public static final int TagCloudEditView_tcevEditHint = 7;
        public static final int TagCloudEditView_tcevEditMaxLength = 8;
        public static final int TagCloudEditView_tcevEditTextColor = 9;
        public static final int TagCloudEditView_tcevItemBorderHorizontal = 10;
        public static final int TagCloudEditView_tcevItemBorderVertical = 11;
        public static final int TagCloudEditView_tcevItemLayout = 12;
        public static final int TagCloudEditView_tcevMargin = 13;
        public static final int TagCloudEditView_tcevMarginBottom = 14;
        public static final int TagCloudEditView_tcevMarginLeft = 15;
        public static final int TagCloudEditView_tcevMarginRight = 16;
        public static final int TagCloudEditView_tcevMarginTop = 17;
        public static final int TagCloudEditView_tcevPadding = 18;
        public static final int TagCloudEditView_tcevPaddingBottom = 19;
        public static final int TagCloudEditView_tcevPaddingLeft = 20;
        public static final int TagCloudEditView_tcevPaddingRight = 21;
        public static final int TagCloudEditView_tcevPaddingTop = 22;
        public static final int TagCloudEditView_tcevSelectedBackground = 23;
        public static final int TagCloudEditView_tcevShowDeleteDraw = 24;
        public static final int TagCloudEditView_tcevSingleLine = 25;
        public static final int TagCloudEditView_tcevTextCheckedColor = 26;
        public static final int TagCloudEditView_tcevTextColor = 27;
        public static final int TagCloudEditView_tcevTextSize = 28;
        public static final int[] VariableImageView = { 0x7f04016b, 0x7f04016c, 0x7f04016d, 0x7f04016e };
        public static final int VariableImageView_leftBottomRadius = 0;
        public static final int VariableImageView_leftTopRadius = 1;
        public static final int VariableImageView_rightBottomRadius = 2;
        public static final int VariableImageView_rightTopRadius = 3;
    }

    public static final class attr {
        public static final int animAlphaStart = 0x7f04013f;
        public static final int animDuration = 0x7f040140;
        public static final int cancollapse = 0x7f040141;
        public static final int cantextclick = 0x7f040142;
        public static final int collapseDrawable = 0x7f040143;
        public static final int collapseText = 0x7f040144;
        public static final int expandDrawable = 0x7f040145;
        public static final int expandText = 0x7f040146;
        public static final int maxCollapsedLines = 0x7f040147;
        public static final int maxHeight = 0x7f040148;
        public static final int divider = 0x7f040149;
        public static final int dividerHeight = 0x7f04014a;
        public static final int emptyViewResId = 0x7f04014b;
        public static final int loadingColor = 0x7f04014c;
        public static final int recyclerViewId = 0x7f04014d;
        public static final int tcevBackground = 0x7f04014e;
        public static final int tcevBorder = 0x7f04014f;
        public static final int tcevCanDelete = 0x7f040150;
        public static final int tcevCanEdit = 0x7f040151;
        public static final int tcevCanTagClick = 0x7f040152;
        public static final int tcevCheckedBackground = 0x7f040153;
        public static final int tcevEditBackground = 0x7f040154;
        public static final int tcevEditHint = 0x7f040155;
        public static final int tcevEditMaxLength = 0x7f040156;
        public static final int tcevEditTextColor = 0x7f040157;
        public static final int tcevItemBorderHorizontal = 0x7f040158;
        public static final int tcevItemBorderVertical = 0x7f040159;
        public static final int tcevItemLayout = 0x7f04015a;
        public static final int tcevMargin = 0x7f04015b;
        public static final int tcevMarginBottom = 0x7f04015c;
        public static final int tcevMarginLeft = 0x7f04015d;
        public static final int tcevMarginRight = 0x7f04015e;
        public static final int tcevMarginTop = 0x7f04015f;
        public static final int tcevPadding = 0x7f040160;
        public static final int tcevPaddingBottom = 0x7f040161;
        public static final int tcevPaddingLeft = 0x7f040162;
        public static final int tcevPaddingRight = 0x7f040163;
        public static final int tcevPaddingTop = 0x7f040164;
        public static final int tcevSelectedBackground = 0x7f040165;
        public static final int tcevShowDeleteDraw = 0x7f040166;
        public static final int tcevSingleLine = 0x7f040167;
        public static final int tcevTextCheckedColor = 0x7f040168;
        public static final int tcevTextColor = 0x7f040169;
        public static final int tcevTextSize = 0x7f04016a;
        public static final int leftBottomRadius = 0x7f04016b;
        public static final int leftTopRadius = 0x7f04016c;
        public static final int rightBottomRadius = 0x7f04016d;
        public static final int rightTopRadius = 0x7f04016e;
    }

    public static final class color {
        public static final int wellebex_app_color_primary = 0x7f0601f7;
        public static final int wellebex_chat_color_87_black = 0x7f0601fb;
        public static final int wellebex_chat_color_divide_deeper = 0x7f0601fc;
        public static final int wellebex_chat_color_green = 0x7f0601fd;
        public static final int wellebex_chat_color_red = 0x7f0601fe;
        public static final int zxing_color_divide_deeper = 0x7f0601ff;
    }

    public static final class dimen {
        public static final int wellebex_dimen_chat_base_layout_height = 0x7f070332;
        public static final int wellebex_dimen_chat_more_layout_height = 0x7f070333;
        public static final int wellebex_dimen_chat_small_divide = 0x7f070334;
        public static final int wellebex_dimen_chat_small_spacing = 0x7f070335;
        public static final int wellebex_zxing_big_space = 0x7f070336;
        public static final int wellebex_zxing_small_space = 0x7f070337;
    }

    public static final class drawable {
        public static final int ic_collapse_small_holo_light = 0x7f0803f5;
        public static final int ic_expand_small_holo_light = 0x7f0803f9;
        public static final int wellebex_app_edittext_clear = 0x7f0801a8;
        public static final int wellebex_chat_mini_audio = 0x7f0801b8;
        public static final int wellebex_chat_mini_keyboard = 0x7f0801b9;
        public static final int wellebex_chat_point_nor = 0x7f0801bb;
        public static final int wellebex_chat_point_sel = 0x7f0801bc;
        public static final int wellebex_chat_speech_cancel = 0x7f0801bd;
        public static final int wellebex_chat_speech_nor = 0x7f0801be;
        public static final int wellebex_chat_speech_sel = 0x7f0801bf;
    }

    public static final class id {
        public static final int backBtn = 0x7f0900c2;
        public static final int bottomView = 0x7f0900e3;
        public static final int bottom_tab_bar = 0x7f0900e5;
        public static final int btn_back = 0x7f0900e9;
        public static final int chatAudioHintText = 0x7f090110;
        public static final int chatAudioImage = 0x7f090111;
        public static final int chatAudioLayout = 0x7f090112;
        public static final int chatAudioOrKeyboardBtn = 0x7f090113;
        public static final int chatAudioTimeText = 0x7f090114;
        public static final int chatFuctionViewpager = 0x7f09011b;
        public static final int chatFunctionLayout = 0x7f09011c;
        public static final int chatInputEdit = 0x7f09011d;
        public static final int chatMoreBtn = 0x7f090120;
        public static final int chatMoreLayout = 0x7f090121;
        public static final int chatPhraseScrollView = 0x7f090124;
        public static final int chatSendBtn = 0x7f090125;
        public static final int chatViewpagerIndicator = 0x7f090128;
        public static final int checkBtnView = 0x7f090129;
        public static final int checkView = 0x7f090134;
        public static final int commit = 0x7f09014d;
        public static final int dim_layout = 0x7f09024a;
        public static final int expand_collapse = 0x7f090327;
        public static final int expandable_text = 0x7f090328;
        public static final int floder_name = 0x7f09036f;
        public static final int floder_stub = 0x7f090370;
        public static final int iv_image_item = 0x7f09047c;
        public static final int listview_floder = 0x7f0904ab;
        public static final int photoPager = 0x7f09062a;
        public static final int photo_gridview = 0x7f09062c;
        public static final int photo_num = 0x7f09062d;
        public static final int progressBar = 0x7f090669;
        public static final int refreshLoadViewItemTag = 0x7f0906ea;
        public static final int selNumTV = 0x7f090771;
        public static final int titleTV = 0x7f09083d;
        public static final int titleView = 0x7f09083f;
        // names the code uses that the given R did not hold
        public static final int chatFunctionImage = 0x7f0909c7;
        public static final int chatFunctionNewFlag = 0x7f0909c8;
        public static final int chatFunctionText = 0x7f0909c9;
        public static final int checkmark = 0x7f090137;
        public static final int imageview_folder_img = 0x7f090414;
        public static final int imageview_folder_select = 0x7f090415;
        public static final int imageview_photo = 0x7f090416;
        public static final int mask = 0x7f0904c1;
        public static final int textview_folder_name = 0x7f090829;
        public static final int textview_photo_num = 0x7f09082a;
    }

    public static final class layout {
        public static final int activity_photo_picker = 0x7f0c039a;
        public static final int activity_photo_picker_preview = 0x7f0c039b;
        public static final int preview_image_item = 0x7f0c039c;
        public static final int refreshloadview_empty_layout = 0x7f0c039d;
        public static final int refreshloadview_list_footer = 0x7f0c039e;
        public static final int wellebex_chat_input_widget = 0x7f0c039f;
        public static final int wellebex_chat_phrase_item = 0x7f0c03a0;
        public static final int wellebex_popup_view = 0x7f0c03a1;
        // names the code uses that the given R did not hold
        public static final int item_camera_layout = 0x7f0c0594;
        public static final int item_floder_layout = 0x7f0c0595;
        public static final int item_photo_layout = 0x7f0c0596;
        public static final int wellebex_chat_function_item = 0x7f0c0597;
    }
}

package com.wellebex.multimedia;

public final class R {
    private R() {
    }

/**
 * Holds the integer IDs of drawable resources, for calls such as Resources.getDrawable or
 * setImageResource. Each value uses the Android resource ID layout 0xPPTTEEEE: a package byte, a
 * type byte, then a 16-bit entry index. In this class the package byte is always 0x7f and the type
 * byte is always 0x08. So every constant here names a drawable of this app, never a platform
 * android.R ID, which uses package 0x01.
 */
    public static final class drawable {
    /**
     * The private constructor stops the class from being instantiated, since it only groups the
     * constants below.
     */
    private drawable() {}
    /**
     * Example: 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006. These are static
     * final int constants, so javac copies the literal into every class that reads them. A changed
     * value here therefore only reaches callers that are recompiled against it. The numbers must
     * match the resource table packaged with the app. An ID with no matching entry makes the
     * lookup throw Resources.NotFoundException, and a shifted one loads a different image without
     * any error. Entry indices can differ between builds, so don't store these ints or send them
     * elsewhere. Keep the field name instead and resolve it at runtime.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080006;
    public static final int abc_action_bar_item_background_material=0x7f080007;
    public static final int abc_btn_borderless_material=0x7f080008;
    public static final int abc_btn_check_material=0x7f080009;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000b;
    public static final int abc_btn_colored_material=0x7f08000c;
    public static final int abc_btn_default_mtrl_shape=0x7f08000d;
    public static final int abc_btn_radio_material=0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080010;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080012;
    public static final int abc_cab_background_internal_bg=0x7f080013;
    public static final int abc_cab_background_top_material=0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080015;
    public static final int abc_control_background_material=0x7f080016;
    public static final int abc_dialog_material_background=0x7f080017;
    public static final int abc_dialog_material_background_dark=0x7f080018;
    public static final int abc_dialog_material_background_light=0x7f080019;
    public static final int abc_edit_text_material=0x7f08001a;
    public static final int abc_ic_ab_back_material=0x7f08001b;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
    public static final int abc_ic_clear_material=0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
    public static final int abc_ic_go_search_api_material=0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
    public static final int abc_ic_menu_overflow_material=0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
    public static final int abc_ic_search_api_material=0x7f080027;
    public static final int abc_ic_search_api_mtrl_alpha=0x7f080028;
    public static final int abc_ic_star_black_16dp=0x7f080029;
    public static final int abc_ic_star_black_36dp=0x7f08002a;
    public static final int abc_ic_star_black_48dp=0x7f08002b;
    public static final int abc_ic_star_half_black_16dp=0x7f08002c;
    public static final int abc_ic_star_half_black_36dp=0x7f08002d;
    public static final int abc_ic_star_half_black_48dp=0x7f08002e;
    public static final int abc_ic_voice_search_api_material=0x7f08002f;
    public static final int abc_item_background_holo_dark=0x7f080030;
    public static final int abc_item_background_holo_light=0x7f080031;
    public static final int abc_list_divider_material=0x7f080032;
    public static final int abc_list_divider_mtrl_alpha=0x7f080033;
    public static final int abc_list_focused_holo=0x7f080034;
    public static final int abc_list_longpressed_holo=0x7f080035;
    public static final int abc_list_pressed_holo_dark=0x7f080036;
    public static final int abc_list_pressed_holo_light=0x7f080037;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080038;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080039;
    public static final int abc_list_selector_disabled_holo_dark=0x7f08003a;
    public static final int abc_list_selector_disabled_holo_light=0x7f08003b;
    public static final int abc_list_selector_holo_dark=0x7f08003c;
    public static final int abc_list_selector_holo_light=0x7f08003d;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003e;
    public static final int abc_popup_background_mtrl_mult=0x7f08003f;
    public static final int abc_ratingbar_indicator_material=0x7f080040;
    public static final int abc_ratingbar_material=0x7f080041;
    public static final int abc_ratingbar_small_material=0x7f080042;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080044;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080045;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080046;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080047;
    public static final int abc_seekbar_thumb_material=0x7f080048;
    public static final int abc_seekbar_tick_mark_material=0x7f080049;
    public static final int abc_seekbar_track_material=0x7f08004a;
    public static final int abc_spinner_mtrl_am_alpha=0x7f08004b;
    public static final int abc_spinner_textfield_background_material=0x7f08004c;
    public static final int abc_switch_thumb_material=0x7f08004d;
    public static final int abc_switch_track_mtrl_alpha=0x7f08004e;
    public static final int abc_tab_indicator_material=0x7f08004f;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f080050;
    public static final int abc_text_cursor_material=0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f080052;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080054;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f080056;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f080057;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080058;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080059;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08005a;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005b;
    public static final int abc_textfield_search_material=0x7f08005c;
    public static final int abc_vector_test=0x7f08005d;
    /**
     * The entry index jumps from 0x5d to 0x61 here, and the numbering has gaps throughout this
     * class. Never derive one ID from another by arithmetic, and don't renumber entries to close a
     * gap.
     */
    public static final int background_kitkat_black=0x7f080061;
    public static final int background_kitkat_blue=0x7f080062;
    public static final int background_kitkat_gray=0x7f080063;
    public static final int background_kitkat_green=0x7f080064;
    public static final int background_kitkat_orange=0x7f080065;
    public static final int background_kitkat_purple=0x7f080066;
    public static final int background_kitkat_red=0x7f080067;
    public static final int background_kitkat_white=0x7f080068;
    public static final int background_standard_black=0x7f080069;
    public static final int background_standard_blue=0x7f08006a;
    public static final int background_standard_gray=0x7f08006b;
    public static final int background_standard_green=0x7f08006c;
    public static final int background_standard_orange=0x7f08006d;
    public static final int background_standard_purple=0x7f08006e;
    public static final int background_standard_red=0x7f08006f;
    public static final int background_standard_white=0x7f080070;
    public static final int bio_bg_white=0x7f080075;
    public static final int bio_custom_dialog_close=0x7f080076;
    public static final int bio_dialog_loading_anim_progress=0x7f080077;
    public static final int bio_processing=0x7f080078;
    public static final int bio_title_bar_cancel=0x7f080079;
    public static final int bio_title_bar_sound=0x7f08007a;
    public static final int bio_title_bar_sound_close=0x7f08007b;
    public static final int circle_bg=0x7f080081;
    /**
     * The ten face_1 frames use zero-padded suffixes, so name order and numeric order agree. Their
     * IDs rise by one from 0x7f080089 to 0x7f080092 in frame order. IDs in this class ascend in
     * name order, so that run holds only while no other drawable name sorts between these frames.
     */
    public static final int face_1_00000=0x7f080089;
    public static final int face_1_00024=0x7f08008a;
    public static final int face_1_00032=0x7f08008b;
    public static final int face_1_00036=0x7f08008c;
    public static final int face_1_00054=0x7f08008d;
    public static final int face_1_00070=0x7f08008e;
    public static final int face_1_00074=0x7f08008f;
    public static final int face_1_00084=0x7f080090;
    public static final int face_1_00092=0x7f080091;
    public static final int face_1_00100=0x7f080092;
    public static final int face_circle_people=0x7f080096;
    public static final int face_circle_people2=0x7f080097;
    public static final int face_cover_2=0x7f080099;
    public static final int face_cover_center=0x7f08009a;
    public static final int general_dialog_blue_edge_bg=0x7f0800e9;
    public static final int general_dialog_blue_edge_normal_bg=0x7f0800ea;
    public static final int general_dialog_blue_edge_press_bg=0x7f0800eb;
    public static final int general_dialog_btn_blue_color=0x7f0800ec;
    public static final int general_dialog_btn_color=0x7f0800ed;
    public static final int general_dialog_btn_edge_color=0x7f0800ee;
    public static final int general_dialog_btn_keyboard_bg=0x7f0800ef;
    public static final int general_dialog_keyboard_blue_btn_normal=0x7f0800f0;
    public static final int general_dialog_keyboard_blue_btn_press=0x7f0800f1;
    public static final int general_dialog_keyboard_btn_blue_bg=0x7f0800f2;
    public static final int general_dialog_keyboard_btn_normal=0x7f0800f3;
    public static final int general_dialog_keyboard_btn_press=0x7f0800f4;
    public static final int general_dialog_white_bg=0x7f0800f5;
    public static final int hs_arrow_go=0x7f0800f6;
    public static final int hs_chat_btn_choose=0x7f0800f7;
    public static final int hs_chat_btn_choose_sel=0x7f0800f8;
    public static final int hs_chat_doc_default=0x7f0800f9;
    public static final int hs_chat_msg_coupon_icon=0x7f0800fa;
    public static final int hs_chat_msg_icon_audio_left=0x7f0800fb;
    public static final int hs_chat_msg_icon_audio_right=0x7f0800fc;
    public static final int hs_chat_msg_icon_consummate=0x7f0800fd;
    public static final int hs_chat_msg_icon_detail=0x7f0800fe;
    public static final int hs_chat_msg_icon_duration_left=0x7f0800ff;
    public static final int hs_chat_msg_icon_duration_right=0x7f080100;
    public static final int hs_chat_msg_send_failed=0x7f080101;
    public static final int hs_chat_msg_sending=0x7f080102;
    /**
     * The speech frames l1 to l4 (0x103 to 0x106) and r1 to r4 (0x107 to 0x10a) are consecutive.
     * Still, name each frame explicitly rather than counting up from l1 or r1, for the same
     * ordering reason as the face frames.
     */
    public static final int hs_chat_msg_speech_l1=0x7f080103;
    public static final int hs_chat_msg_speech_l2=0x7f080104;
    public static final int hs_chat_msg_speech_l3=0x7f080105;
    public static final int hs_chat_msg_speech_l4=0x7f080106;
    public static final int hs_chat_msg_speech_r1=0x7f080107;
    public static final int hs_chat_msg_speech_r2=0x7f080108;
    public static final int hs_chat_msg_speech_r3=0x7f080109;
    public static final int hs_chat_msg_speech_r4=0x7f08010a;
    public static final int hs_chat_msg_uploading=0x7f08010b;
    public static final int hs_drawable_chat_msg_sending=0x7f080118;
    public static final int hs_drawable_chat_msg_uploading=0x7f080119;
    public static final int hs_drawable_chat_msg_voice_left=0x7f08011a;
    public static final int hs_drawable_chat_msg_voice_right=0x7f08011b;
    public static final int hs_shape_chat_msg_corner_8_solid_primary=0x7f080155;
    public static final int hs_shape_chat_msg_corner_all_solid_gray=0x7f080156;
    public static final int hs_shape_chat_msg_corner_tip_bg=0x7f080157;
    public static final int hs_shape_chat_msg_left_bg=0x7f080158;
    public static final int hs_shape_chat_msg_right_bg=0x7f080159;
    public static final int hs_shape_popup_menu=0x7f080163;
    public static final int hs_triangle_down=0x7f08017a;
    public static final int hs_triangle_up=0x7f08017b;
    public static final int wellebex_app_animation_processbar=0x7f08018c;
    /**
     * These frame suffixes are not zero-padded, so the list runs in string order: frame_1,
     * frame_10 to frame_19, frame_2, frame_20, then frame_3 to frame_9. The IDs follow that order,
     * not frame order. For example, frame_1 is 0x7f08018d and frame_10 is 0x7f08018e, while
     * frame_2 is 0x7f080198, eleven entries further on. Code that plays these frames as a sequence
     * has to pick each field by name.
     */
    public static final int wellebex_app_animation_progress_frame_1=0x7f08018d;
    public static final int wellebex_app_animation_progress_frame_10=0x7f08018e;
    public static final int wellebex_app_animation_progress_frame_11=0x7f08018f;
    public static final int wellebex_app_animation_progress_frame_12=0x7f080190;
    public static final int wellebex_app_animation_progress_frame_13=0x7f080191;
    public static final int wellebex_app_animation_progress_frame_14=0x7f080192;
    public static final int wellebex_app_animation_progress_frame_15=0x7f080193;
    public static final int wellebex_app_animation_progress_frame_16=0x7f080194;
    public static final int wellebex_app_animation_progress_frame_17=0x7f080195;
    public static final int wellebex_app_animation_progress_frame_18=0x7f080196;
    public static final int wellebex_app_animation_progress_frame_19=0x7f080197;
    public static final int wellebex_app_animation_progress_frame_2=0x7f080198;
    public static final int wellebex_app_animation_progress_frame_20=0x7f080199;
    public static final int wellebex_app_animation_progress_frame_3=0x7f08019a;
    public static final int wellebex_app_animation_progress_frame_4=0x7f08019b;
    public static final int wellebex_app_animation_progress_frame_5=0x7f08019c;
    public static final int wellebex_app_animation_progress_frame_6=0x7f08019d;
    public static final int wellebex_app_animation_progress_frame_7=0x7f08019e;
    public static final int wellebex_app_animation_progress_frame_8=0x7f08019f;
    /**
     * frame_9 has the highest ID of the twenty frames (0x7f0801a0), although frame_20 is the last
     * by its number.
     */
    public static final int wellebex_app_animation_progress_frame_9=0x7f0801a0;
    public static final int wellebex_app_big_image_loading=0x7f0801a1;
    public static final int wellebex_app_big_image_null=0x7f0801a2;
    public static final int wellebex_app_captcha_null=0x7f0801a3;
    public static final int wellebex_app_checked=0x7f0801a4;
    public static final int wellebex_app_default_department_avatar=0x7f0801a5;
    public static final int wellebex_app_default_doc_avatar=0x7f0801a6;
    public static final int wellebex_app_developing=0x7f0801a7;
    public static final int wellebex_app_edittext_clear=0x7f0801a8;
    public static final int wellebex_app_head_bg=0x7f0801a9;
    public static final int wellebex_app_logo=0x7f0801aa;
    public static final int wellebex_app_small_image_loading=0x7f0801ad;
    public static final int wellebex_app_small_image_null=0x7f0801ae;
    public static final int wellebex_app_toolbar_back=0x7f0801af;
    public static final int wellebex_app_toolbar_background=0x7f0801b0;
    public static final int wellebex_app_toolbar_cancel=0x7f0801b1;
    public static final int wellebex_app_toolbar_menu=0x7f0801b2;
    public static final int wellebex_app_toolbar_more=0x7f0801b3;
    public static final int wellebex_app_toolbar_search=0x7f0801b4;
    public static final int wellebex_app_unchecked=0x7f0801b5;
    public static final int wellebex_dashed_line=0x7f0801cc;
    public static final int wellebex_emptyview_img=0x7f0801e7;
    public static final int wellebex_failview_img=0x7f0801e8;
    public static final int wellebex_right_arrow=0x7f0802cf;
    public static final int wellebex_security_device=0x7f0802d1;
    public static final int wellebex_security_diss=0x7f0802d2;
    public static final int wellebex_security_face_verify=0x7f0802d3;
    public static final int wellebex_selector_common=0x7f0802db;
    public static final int wellebex_selector_corner_all=0x7f0802e0;
    public static final int wellebex_selector_deeper=0x7f0802e3;
    public static final int wellebex_selector_primary=0x7f0802f9;
    public static final int wellebex_selector_round_tab_bottom_left=0x7f0802ff;
    public static final int wellebex_selector_round_tab_bottom_right=0x7f080300;
    public static final int wellebex_selector_round_tab_center=0x7f080301;
    public static final int wellebex_selector_round_tab_left=0x7f080302;
    public static final int wellebex_selector_round_tab_right=0x7f080303;
    public static final int wellebex_selector_udb_btn_corner_all=0x7f080305;
    public static final int wellebex_shape_corner_all_normal=0x7f08032a;
    public static final int wellebex_shape_corner_all_pressed=0x7f08032b;
    public static final int wellebex_shape_corner_all_rectangle=0x7f08032d;
    public static final int wellebex_shape_dash=0x7f08033a;
    public static final int wellebex_shape_empty_footer=0x7f080341;
    public static final int wellebex_shape_probarinfo_corner_all=0x7f080362;
    public static final int wellebex_shape_round_tab_bottom_left_normal=0x7f08036c;
    public static final int wellebex_shape_round_tab_bottom_left_pressed=0x7f08036d;
    public static final int wellebex_shape_round_tab_bottom_right_normal=0x7f080370;
    public static final int wellebex_shape_round_tab_bottom_right_pressed=0x7f080371;
    public static final int wellebex_shape_round_tab_center_normal=0x7f080372;
    public static final int wellebex_shape_round_tab_center_pressed=0x7f080373;
    public static final int wellebex_shape_round_tab_left_normal=0x7f080374;
    public static final int wellebex_shape_round_tab_left_pressed=0x7f080375;
    public static final int wellebex_shape_round_tab_right_normal=0x7f080376;
    public static final int wellebex_shape_round_tab_right_pressed=0x7f080377;
    public static final int wellebex_shape_udb_corner_all_disable=0x7f08037e;
    public static final int wellebex_shape_udb_corner_all_primary=0x7f08037f;
    public static final int wellebex_shape_udb_corner_stroke_gray=0x7f080380;
    public static final int wellebex_shape_wave=0x7f08038e;
    public static final int wellebex_spinner_arrow=0x7f08039f;
    public static final int wellebex_spinner_uparrow=0x7f0803a0;
    public static final int wellebex_warm_prompt=0x7f0803e5;
    public static final int wellebex_wave_line=0x7f0803e6;
    /**
     * The dark and light icon sets each have eight entries in the same name order. As a result,
     * icon_dark_edit (0x7f0803fe) and icon_light_edit (0x7f080406) sit eight apart. That offset
     * comes from sort order and set size, so don't compute with it. Reference each icon by its own
     * field.
     */
    public static final int icon_dark_edit=0x7f0803fe;
    public static final int icon_dark_exit=0x7f0803ff;
    public static final int icon_dark_info=0x7f080400;
    public static final int icon_dark_redo=0x7f080401;
    public static final int icon_dark_refresh=0x7f080402;
    public static final int icon_dark_save=0x7f080403;
    public static final int icon_dark_share=0x7f080404;
    public static final int icon_dark_undo=0x7f080405;
    public static final int icon_light_edit=0x7f080406;
    public static final int icon_light_exit=0x7f080407;
    public static final int icon_light_info=0x7f080408;
    public static final int icon_light_redo=0x7f080409;
    public static final int icon_light_refresh=0x7f08040a;
    public static final int icon_light_save=0x7f08040b;
    public static final int icon_light_share=0x7f08040c;
    public static final int icon_light_undo=0x7f08040d;
    public static final int loginment_level_list_sound=0x7f08040f;
    public static final int md_btn_selected=0x7f080410;
    public static final int md_btn_selected_dark=0x7f080411;
    public static final int md_btn_selector=0x7f080412;
    public static final int md_btn_selector_dark=0x7f080413;
    public static final int md_btn_selector_ripple=0x7f080414;
    public static final int md_btn_selector_ripple_dark=0x7f080415;
    public static final int md_btn_shape=0x7f080416;
    public static final int md_item_selected=0x7f080417;
    public static final int md_item_selected_dark=0x7f080418;
    public static final int md_selector=0x7f080419;
    public static final int md_selector_dark=0x7f08041a;
    public static final int md_transparent=0x7f08041b;
    public static final int nav_people=0x7f08041e;
    public static final int notification_action_background=0x7f080420;
    public static final int notification_bg=0x7f080421;
    public static final int notification_bg_low=0x7f080422;
    public static final int notification_bg_low_normal=0x7f080423;
    public static final int notification_bg_low_pressed=0x7f080424;
    public static final int notification_bg_normal=0x7f080425;
    public static final int notification_bg_normal_pressed=0x7f080426;
    public static final int notification_icon_background=0x7f080427;
    public static final int notification_template_icon_bg=0x7f080428;
    public static final int notification_template_icon_low_bg=0x7f080429;
    public static final int notification_tile_bg=0x7f08042a;
    public static final int notify_panel_notification_icon_bg=0x7f08042b;
    public static final int selector_kitkat_square_undobutton=0x7f080435;
    public static final int selector_kitkat_undobutton=0x7f080436;
    public static final int selector_undobutton=0x7f080437;
    public static final int shape_corner=0x7f080438;
    public static final int shape_kitkat_square_undobarfocused=0x7f080439;
    public static final int shape_kitkat_square_undobarselected=0x7f08043a;
    public static final int shape_kitkat_undobarfocused=0x7f08043b;
    public static final int shape_kitkat_undobarselected=0x7f08043c;
    public static final int shape_undobarfocused=0x7f08043d;
    public static final int shape_undobarselected=0x7f08043e;
    public static final int stat_sys_third_app_notify=0x7f080440;
    public static final int title_bar_text_back_color=0x7f080444;
    public static final int tooltip_frame_dark=0x7f080445;
    public static final int tooltip_frame_light=0x7f080446;
    public static final int upsdk_btn_emphasis_normal_layer=0x7f080490;
    public static final int upsdk_cancel_bg=0x7f080491;
    public static final int upsdk_cancel_normal=0x7f080492;
    public static final int upsdk_cancel_pressed_bg=0x7f080493;
    public static final int upsdk_third_download_bg=0x7f080494;
    public static final int upsdk_update_all_button=0x7f080495;
    public static final int zoloz_back=0x7f080497;
    public static final int zoloz_logo=0x7f080498;
    }

/**
 * Holds only the string resource IDs that this package references, as compile-time int constants.
 * Each value is a key into the app's packaged resource table, not the text. Resolve the text at
 * runtime, for example with Resources.getString(int). The values must match that table. If an ID
 * is edited by hand, lookups return a different string or throw Resources.NotFoundException.
 */
    public static final class string {
	/**
	 * Every ID in this class has the same upper 16 bits. For example, 2131689472 is 0x7F0F0000:
	 * package byte 0x7F, type byte 0x0F, entry 0. Because the package byte is 0x7F, the sign bit
	 * stays clear and every value is a positive int below Integer.MAX_VALUE. Only the low 16 bits
	 * change from entry to entry.
	 */
	public static final int abc_action_bar_home_description = 2131689472;
	public static final int abc_action_bar_up_description = 2131689473;
	public static final int abc_action_menu_overflow_description = 2131689474;
	public static final int abc_action_mode_done = 2131689475;
	public static final int abc_activity_chooser_view_see_all = 2131689476;
	public static final int abc_activitychooserview_choose_application = 2131689477;
	public static final int abc_capital_off = 2131689478;
	public static final int abc_capital_on = 2131689479;
	public static final int abc_font_family_body_1_material = 2131689480;
	public static final int abc_font_family_body_2_material = 2131689481;
	public static final int abc_font_family_button_material = 2131689482;
	public static final int abc_font_family_caption_material = 2131689483;
	public static final int abc_font_family_display_1_material = 2131689484;
	public static final int abc_font_family_display_2_material = 2131689485;
	public static final int abc_font_family_display_3_material = 2131689486;
	public static final int abc_font_family_display_4_material = 2131689487;
	public static final int abc_font_family_headline_material = 2131689488;
	public static final int abc_font_family_menu_material = 2131689489;
	public static final int abc_font_family_subhead_material = 2131689490;
	public static final int abc_font_family_title_material = 2131689491;
	public static final int abc_menu_alt_shortcut_label = 2131689492;
	public static final int abc_menu_ctrl_shortcut_label = 2131689493;
	public static final int abc_menu_delete_shortcut_label = 2131689494;
	public static final int abc_menu_enter_shortcut_label = 2131689495;
	public static final int abc_menu_function_shortcut_label = 2131689496;
	public static final int abc_menu_meta_shortcut_label = 2131689497;
	public static final int abc_menu_shift_shortcut_label = 2131689498;
	public static final int abc_menu_space_shortcut_label = 2131689499;
	public static final int abc_menu_sym_shortcut_label = 2131689500;
	public static final int abc_prepend_shortcut_label = 2131689501;
	public static final int abc_search_hint = 2131689502;
	public static final int abc_searchview_description_clear = 2131689503;
	public static final int abc_searchview_description_query = 2131689504;
	public static final int abc_searchview_description_search = 2131689505;
	public static final int abc_searchview_description_submit = 2131689506;
	public static final int abc_searchview_description_voice = 2131689507;
	public static final int abc_shareactionprovider_share_with = 2131689508;
	public static final int abc_shareactionprovider_share_with_application = 2131689509;
	public static final int abc_toolbar_collapse_description = 2131689510;
	public static final int app_alipay_name = 2131689511;
	public static final int app_bank_name = 2131689512;
	/**
	 * The IDs are not contiguous. 2131689513 is skipped between app_bank_name and app_other_name,
	 * because this class lists only part of the app-wide string table. Never derive an ID by
	 * adding an offset to a neighbouring field.
	 */
	public static final int app_other_name = 2131689514;
	public static final int app_praise_name = 2131689515;
	/**
	 * The numbering jumps here from 2131689515 to 2131689558. The entries in between belong to the
	 * app but are not referenced from this package. The fields are in name order, and the IDs rise
	 * with that order.
	 */
	public static final int bio_titlebar_back = 2131689558;
	public static final int bio_titlebar_sound_switch = 2131689559;
	public static final int bool_test = 2131689560;
	public static final int bottom_tip = 2131689562;
	public static final int cube_views_load_more_click_to_load_more = 2131689569;
	public static final int cube_views_load_more_error = 2131689570;
	public static final int cube_views_load_more_loaded_empty = 2131689571;
	public static final int cube_views_load_more_loaded_no_more = 2131689572;
	public static final int cube_views_load_more_loading = 2131689573;
	public static final int face_circle_adjust_blink = 2131689577;
	public static final int face_circle_bottom_text = 2131689578;
	public static final int face_detect_action_blink = 2131689579;
	/**
	 * Each field name must stay exactly equal to the resource name it was generated from,
	 * including its spelling. Renaming the field alone breaks the link to the resource.
	 */
	public static final int face_detect_action_mounth = 2131689582;
	public static final int face_detect_action_pitch_down_head = 2131689584;
	public static final int face_detect_action_raise_head = 2131689585;
	public static final int face_detect_action_suit_thin = 2131689586;
	public static final int face_detect_action_turn_left = 2131689587;
	public static final int face_detect_action_turn_right = 2131689588;
	public static final int face_detect_action_turn_right_or_left = 2131689589;
	public static final int face_detect_alert_dialog_msg_cancle_text = 2131689590;
	public static final int face_detect_alert_dialog_msg_cancle_text_default = 2131689591;
	public static final int face_detect_alert_dialog_msg_ok_text = 2131689595;
	public static final int face_detect_alert_dialog_msg_ok_text_default = 2131689596;
	public static final int face_detect_alert_dialog_msg_timeout = 2131689598;
	public static final int face_detect_camera_configuration_cpu_low_title = 2131689605;
	public static final int face_detect_camera_configuration_nofront_text = 2131689606;
	public static final int face_detect_camera_configuration_nofront_title = 2131689607;
	public static final int face_detect_camera_no_permission_text = 2131689608;
	public static final int face_detect_camera_no_permission_title = 2131689609;
	public static final int face_detect_camera_open_permission_text = 2131689610;
	public static final int face_detect_camera_unconnect_cancle_text = 2131689611;
	public static final int face_detect_camera_unconnect_ok_text = 2131689612;
	public static final int face_detect_camera_unconnect_ok_text_default = 2131689613;
	public static final int face_detect_camera_unconnect_text = 2131689614;
	public static final int face_detect_camera_unconnect_text_default = 2131689615;
	public static final int face_detect_camera_unconnect_title = 2131689616;
	public static final int face_detect_camera_unconnect_title_default = 2131689617;
	public static final int face_detect_dialog_algorithm_init_error = 2131689620;
	public static final int face_detect_dialog_algorithm_init_error_default = 2131689621;
	public static final int face_detect_dialog_btn_cancle = 2131689623;
	public static final int face_detect_dialog_btn_cancle_default = 2131689624;
	public static final int face_detect_dialog_btn_exit = 2131689625;
	public static final int face_detect_dialog_btn_ok = 2131689626;
	public static final int face_detect_dialog_btn_ok_default = 2131689627;
	public static final int face_detect_dialog_btn_retry = 2131689628;
	public static final int face_detect_dialog_btn_retry_oncemore = 2131689629;
	public static final int face_detect_dialog_btn_reupload = 2131689630;
	public static final int face_detect_dialog_btn_sure = 2131689631;
	public static final int face_detect_dialog_btn_sure_default = 2131689632;
	public static final int face_detect_dialog_close_msg = 2131689633;
	public static final int face_detect_dialog_close_title = 2131689634;
	public static final int face_detect_dialog_error_unsurpport_os = 2131689635;
	public static final int face_detect_dialog_face_fail = 2131689636;
	public static final int face_detect_dialog_face_operation_error_text = 2131689637;
	public static final int face_detect_dialog_interrupt_error = 2131689638;
	public static final int face_detect_dialog_interrupt_error_default = 2131689639;
	public static final int face_detect_dialog_network_error = 2131689640;
	public static final int face_detect_dialog_network_error_default = 2131689641;
	public static final int face_detect_dialog_pose_msg = 2131689642;
	public static final int face_detect_dialog_quality_not_enough_error = 2131689644;
	public static final int face_detect_dialog_quality_not_enough_error_title = 2131689645;
	public static final int face_detect_dialog_timeout_error = 2131689646;
	public static final int face_detect_dialog_timeout_error_default = 2131689647;
	public static final int face_detect_dialog_timeout_error_title_bak = 2131689648;
	public static final int face_detect_dialog_unsurpport_msg = 2131689650;
	public static final int face_detect_identify = 2131689652;
	public static final int face_detect_mine = 2131689653;
	public static final int face_detect_nav_msg_verify_btn_description = 2131689654;
	public static final int face_detect_nav_msg_verify_btn_text = 2131689655;
	public static final int face_detect_nav_msg_verify_text = 2131689656;
	public static final int face_detect_nav_msg_verify_text2 = 2131689657;
	public static final int face_detect_nav_msg_verify_text_default = 2131689658;
	public static final int face_detect_nav_msg_verify_title = 2131689659;
	public static final int face_detect_nav_replace = 2131689660;
	public static final int face_detect_retry_overtop_text = 2131689663;
	public static final int face_detect_sample = 2131689664;
	public static final int face_detect_toast_no_dectect_action = 2131689667;
	public static final int face_detect_toast_not_in_screen = 2131689669;
	public static final int face_detect_toast_pitch_angle_not_suitable = 2131689670;
	public static final int face_detect_toast_too_close = 2131689672;
	public static final int face_detect_toast_too_dark = 2131689673;
	public static final int face_detect_toast_too_far = 2131689674;
	public static final int face_detect_toast_too_shake = 2131689675;
	public static final int face_detect_upload_process_text = 2131689677;
	public static final int face_detect_windows_close = 2131689678;
	public static final int face_eye_processing = 2131689679;
	public static final int face_eye_protocol_left = 2131689680;
	public static final int face_eye_protocol_left_protocol = 2131689681;
	public static final int face_eye_protocol_right = 2131689682;
	public static final int face_login_nav_msg_verify_btn_description = 2131689711;
	public static final int face_titlebar_back = 2131689713;
	public static final int face_titlebar_sound = 2131689714;
	public static final int hms_abort = 2131689724;
	public static final int hms_abort_message = 2131689725;
	public static final int hms_bindfaildlg_message = 2131689726;
	public static final int hms_bindfaildlg_title = 2131689727;
	public static final int hms_cancel = 2131689728;
	public static final int hms_check_failure = 2131689729;
	public static final int hms_check_no_update = 2131689730;
	public static final int hms_checking = 2131689731;
	public static final int hms_confirm = 2131689732;
	public static final int hms_download_failure = 2131689733;
	public static final int hms_download_no_space = 2131689734;
	public static final int hms_download_retry = 2131689735;
	public static final int hms_downloading = 2131689736;
	public static final int hms_downloading_loading = 2131689737;
	public static final int hms_downloading_new = 2131689738;
	public static final int hms_gamebox_name = 2131689739;
	public static final int hms_install = 2131689740;
	public static final int hms_install_message = 2131689741;
	public static final int hms_push_channel = 2131689742;
	public static final int hms_retry = 2131689743;
	public static final int hms_update = 2131689744;
	public static final int hms_update_message = 2131689745;
	public static final int hms_update_message_new = 2131689746;
	public static final int hms_update_title = 2131689747;
	public static final int hs_chat_menu_copy_all_label = 2131689768;
	public static final int hs_chat_menu_copy_label = 2131689769;
	public static final int hs_chat_menu_revoke_label = 2131689770;
	public static final int hs_chat_menu_save_label = 2131689771;
	public static final int hs_chat_msg_allergic_title_label = 2131689772;
	public static final int hs_chat_msg_avchat_be_rejected = 2131689773;
	public static final int hs_chat_msg_avchat_cancel = 2131689774;
	public static final int hs_chat_msg_avchat_has_hangup = 2131689775;
	public static final int hs_chat_msg_avchat_has_reject = 2131689776;
	public static final int hs_chat_msg_avchat_no_pick_up = 2131689777;
	public static final int hs_chat_msg_consummate_content_tip = 2131689778;
	public static final int hs_chat_msg_consummate_goto_label = 2131689779;
	public static final int hs_chat_msg_consummate_label = 2131689780;
	public static final int hs_chat_msg_consummate_title_label = 2131689781;
	public static final int hs_chat_msg_consummate_unavailable_tip = 2131689782;
	public static final int hs_chat_msg_coupon = 2131689783;
	public static final int hs_chat_msg_coupon_tip = 2131689784;
	public static final int hs_chat_msg_detail_label = 2131689785;
	public static final int hs_chat_msg_disease_desc_label = 2131689786;
	public static final int hs_chat_msg_drug_order_label = 2131689787;
	public static final int hs_chat_msg_drug_order_summary_label = 2131689788;
	public static final int hs_chat_msg_followp_plan_date_label = 2131689789;
	public static final int hs_chat_msg_followp_plan_frequency = 2131689790;
	public static final int hs_chat_msg_followp_plan_frequency_label = 2131689791;
	public static final int hs_chat_msg_followp_plan_label = 2131689792;
	public static final int hs_chat_msg_followp_plan_times = 2131689793;
	public static final int hs_chat_msg_followp_plan_times_label = 2131689794;
	public static final int hs_chat_msg_followup_plan_finish = 2131689795;
	public static final int hs_chat_msg_general_doc_label = 2131689796;
	public static final int hs_chat_msg_gift_end_hint = 2131689797;
	public static final int hs_chat_msg_gift_hint = 2131689798;
	public static final int hs_chat_msg_gift_success_for_doc_hint = 2131689799;
	public static final int hs_chat_msg_gift_success_for_pat_hint = 2131689800;
	public static final int hs_chat_msg_good_at_hint = 2131689801;
	public static final int hs_chat_msg_goto_know_label = 2131689802;
	public static final int hs_chat_msg_group_con_hotline_hint = 2131689803;
	public static final int hs_chat_msg_group_cons_opinion_hint = 2131689804;
	public static final int hs_chat_msg_group_cons_report_hint = 2131689805;
	public static final int hs_chat_msg_group_first_diagnosis_hint = 2131689806;
	public static final int hs_chat_msg_group_invideo_hint = 2131689807;
	public static final int hs_chat_msg_group_video_finish_hint = 2131689808;
	public static final int hs_chat_msg_location_share_hint = 2131689809;
	public static final int hs_chat_msg_med_record_content_label = 2131689810;
	public static final int hs_chat_msg_med_record_title_label = 2131689811;
	public static final int hs_chat_msg_medical_organ_label = 2131689812;
	public static final int hs_chat_msg_medical_report_detail_lable = 2131689813;
	public static final int hs_chat_msg_medical_report_diagnose_lable = 2131689814;
	public static final int hs_chat_msg_medical_report_title_lable = 2131689815;
	public static final int hs_chat_msg_medical_treatment_label = 2131689816;
	public static final int hs_chat_msg_money_unit_hint = 2131689817;
	public static final int hs_chat_msg_notnull = 2131689818;
	public static final int hs_chat_msg_past_title_label = 2131689819;
	public static final int hs_chat_msg_pat_name_label = 2131689820;
	public static final int hs_chat_msg_pat_report_age_label = 2131689821;
	public static final int hs_chat_msg_pat_report_detail_label = 2131689822;
	public static final int hs_chat_msg_pat_report_disease_date_label = 2131689823;
	public static final int hs_chat_msg_pat_report_disease_label = 2131689824;
	public static final int hs_chat_msg_pat_report_disease_unknown_label = 2131689825;
	public static final int hs_chat_msg_pat_report_label = 2131689826;
	public static final int hs_chat_msg_pat_report_name_label = 2131689827;
	public static final int hs_chat_msg_pat_report_sex_label = 2131689828;
	public static final int hs_chat_msg_pic_label = 2131689829;
	public static final int hs_chat_msg_prescription_date_label = 2131689830;
	public static final int hs_chat_msg_prescription_detail_label = 2131689831;
	public static final int hs_chat_msg_prescription_diag_label = 2131689832;
	public static final int hs_chat_msg_prescription_rp_label = 2131689833;
	public static final int hs_chat_msg_prescription_sheet_label = 2131689834;
	public static final int hs_chat_msg_present_title_label = 2131689835;
	public static final int hs_chat_msg_question_desc_label = 2131689836;
	public static final int hs_chat_msg_question_label = 2131689837;
	public static final int hs_chat_msg_question_purpose_label = 2131689838;
	public static final int hs_chat_msg_record_hint = 2131689839;
	public static final int hs_chat_msg_record_title_label = 2131689840;
	public static final int hs_chat_msg_reg_info_patname_label = 2131689841;
	public static final int hs_chat_msg_reg_info_sectname_label = 2131689842;
	public static final int hs_chat_msg_reg_info_title_label = 2131689843;
	public static final int hs_chat_msg_reg_info_treat_date_label = 2131689844;
	public static final int hs_chat_msg_revisit_card_label = 2131689845;
	public static final int hs_chat_msg_revisit_remind_date_label = 2131689846;
	public static final int hs_chat_msg_revisit_remind_item_label = 2131689847;
	public static final int hs_chat_msg_revisit_remind_label = 2131689848;
	public static final int hs_chat_msg_revisit_remind_remarks_label = 2131689849;
	public static final int hs_chat_msg_revisit_remind_title = 2131689850;
	public static final int hs_chat_msg_revoke_myself = 2131689851;
	public static final int hs_chat_msg_revoke_other = 2131689852;
	public static final int hs_chat_msg_sch_doc_label = 2131689853;
	public static final int hs_chat_msg_sch_sect_label = 2131689854;
	public static final int hs_chat_msg_sch_title_label = 2131689855;
	public static final int hs_chat_msg_service_discover_title_label = 2131689856;
	public static final int hs_chat_msg_service_fee_title_label = 2131689857;
	public static final int hs_chat_msg_sex_female_label = 2131689858;
	public static final int hs_chat_msg_sex_male_label = 2131689859;
	public static final int hs_chat_msg_sex_unknow_label = 2131689860;
	public static final int hs_chat_msg_suit_title1_label = 2131689861;
	public static final int hs_chat_msg_suit_title_label = 2131689862;
	public static final int hs_chat_msg_summary_begin_threat = 2131689863;
	public static final int hs_chat_msg_today_hint = 2131689864;
	public static final int hs_chat_msg_type_system_end_cons_no = 2131689865;
	public static final int hs_chat_msg_type_system_end_cons_request = 2131689866;
	public static final int hs_chat_msg_type_system_end_cons_yes = 2131689867;
	public static final int hs_chat_msg_video_cancel_label = 2131689868;
	public static final int hs_chat_msg_video_over_time_label = 2131689869;
	public static final int hs_chat_msg_video_refuse_label = 2131689870;
	public static final int hs_chat_msg_yesterday_hint = 2131689871;
	public static final int hs_msg_content_type_doc_advice = 2131689959;
	public static final int hs_msg_content_type_followp_plan_create = 2131689960;
	public static final int hs_msg_content_type_followp_plan_finish = 2131689961;
	public static final int hs_msg_content_type_gift_conversation = 2131689962;
	public static final int hs_msg_content_type_pat_info = 2131689963;
	public static final int hs_msg_content_type_reg_info = 2131689964;
	public static final int hs_multimedia_im_account_callback = 2131689965;
	/**
	 * There is another large gap here, from 2131689965 to 2131690132. Fields and values must stay
	 * paired exactly as the resource table assigns them. Reordering or renumbering one field
	 * silently points it at another entry.
	 */
	public static final int wellebex_app_authentication_activity_action = 2131690132;
	public static final int wellebex_app_bringtofront_receiver_action = 2131690133;
	public static final int wellebex_app_common_web_url = 2131690134;
	public static final int wellebex_app_db_name = 2131690136;
	public static final int wellebex_app_debug_package_name = 2131690137;
	public static final int wellebex_app_extra_application = 2131690142;
	public static final int wellebex_app_extra_user_push_setting = 2131690143;
	public static final int wellebex_app_fingerprint = 2131690144;
	public static final int wellebex_app_fingerprint_check_fail_toast = 2131690145;
	public static final int wellebex_app_home_activity_action = 2131690146;
	public static final int wellebex_app_hosid = 2131690147;
	public static final int wellebex_app_hsyt_med_url = 2131690148;
	public static final int wellebex_app_http_manager = 2131690149;
	public static final int wellebex_app_integrity_check_fail_toast = 2131690152;
	public static final int wellebex_app_json_parser = 2131690154;
	public static final int wellebex_app_log_url = 2131690155;
	public static final int wellebex_app_login_activity_action = 2131690156;
	public static final int wellebex_app_name = 2131690157;
	/**
	 * This field stores only the resource ID, like every other field here. The string it names is
	 * read from resources at runtime and is not held in this class.
	 */
	public static final int wellebex_app_net_des_iv = 2131690158;
	public static final int wellebex_app_net_des_key = 2131690159;
	public static final int wellebex_app_net_des_native_key = 2131690160;
	public static final int wellebex_app_net_dns_server = 2131690161;
	public static final int wellebex_app_net_ssl_mutual_psw = 2131690162;
	public static final int wellebex_app_oss_rest_url = 2131690164;
	public static final int wellebex_app_pay_url = 2131690165;
	public static final int wellebex_app_prdcode = 2131690166;
	public static final int wellebex_app_qr_rest_url = 2131690167;
	public static final int wellebex_app_rest_referral_url = 2131690168;
	public static final int wellebex_app_rest_url = 2131690169;
	public static final int wellebex_app_run_background_hint = 2131690170;
	public static final int wellebex_app_security_url = 2131690171;
	public static final int wellebex_app_server_manager = 2131690172;
	public static final int wellebex_app_session_manager = 2131690173;
	public static final int wellebex_app_udb_auth_client_id = 2131690174;
	public static final int wellebex_app_udb_auth_client_secret = 2131690175;
	public static final int wellebex_app_udb_auth_rsa_private_key = 2131690176;
	public static final int wellebex_app_udb_auth_rsa_public_key = 2131690177;
	public static final int wellebex_app_udb_auth_url = 2131690178;
	public static final int wellebex_app_udb_url = 2131690179;
	public static final int wellebex_app_verify_activity_action = 2131690181;
	public static final int wellebex_app_wd_rest_url = 2131690182;
	public static final int wellebex_emptyview_empty_hint = 2131690465;
	public static final int wellebex_im_custom_parser = 2131690598;
	public static final int wellebex_im_key = 2131690599;
	public static final int wellebex_list_loadComplete_hint = 2131690607;
	public static final int wellebex_list_loadmore_hint = 2131690608;
	public static final int wellebex_message_content_type_article = 2131690668;
	public static final int wellebex_message_content_type_audio = 2131690669;
	public static final int wellebex_message_content_type_avchat_audio = 2131690670;
	public static final int wellebex_message_content_type_avchat_video = 2131690671;
	public static final int wellebex_message_content_type_chat_record = 2131690672;
	public static final int wellebex_message_content_type_check = 2131690673;
	public static final int wellebex_message_content_type_cons_opinion = 2131690674;
	public static final int wellebex_message_content_type_cons_report = 2131690675;
	public static final int wellebex_message_content_type_consummate_pat_success = 2131690676;
	public static final int wellebex_message_content_type_discover_article = 2131690677;
	public static final int wellebex_message_content_type_discover_video = 2131690678;
	public static final int wellebex_message_content_type_document = 2131690679;
	public static final int wellebex_message_content_type_drug_order = 2131690680;
	public static final int wellebex_message_content_type_emoji = 2131690681;
	public static final int wellebex_message_content_type_goods_order = 2131690682;
	public static final int wellebex_message_content_type_image = 2131690683;
	public static final int wellebex_message_content_type_inspection = 2131690684;
	public static final int wellebex_message_content_type_location = 2131690685;
	public static final int wellebex_message_content_type_meeting_live = 2131690686;
	public static final int wellebex_message_content_type_my_revoke = 2131690687;
	public static final int wellebex_message_content_type_other_revoke = 2131690688;
	public static final int wellebex_message_content_type_pat_education_article = 2131690689;
	public static final int wellebex_message_content_type_pat_info = 2131690690;
	public static final int wellebex_message_content_type_pat_unavailable = 2131690691;
	public static final int wellebex_message_content_type_phone = 2131690692;
	public static final int wellebex_message_content_type_prescription = 2131690693;
	public static final int wellebex_message_content_type_prescription_pic = 2131690694;
	public static final int wellebex_message_content_type_questionaim = 2131690695;
	public static final int wellebex_message_content_type_questionnaire = 2131690696;
	public static final int wellebex_message_content_type_request_end_pushTitle = 2131690697;
	public static final int wellebex_message_content_type_revisit_remind = 2131690698;
	public static final int wellebex_message_content_type_schedule = 2131690699;
	public static final int wellebex_message_content_type_subject = 2131690700;
	public static final int wellebex_message_content_type_system = 2131690701;
	public static final int wellebex_message_content_type_system_end_cons = 2131690702;
	public static final int wellebex_message_content_type_system_end_cons_no = 2131690703;
	public static final int wellebex_message_content_type_system_end_cons_request = 2131690704;
	public static final int wellebex_message_content_type_system_end_cons_yes = 2131690705;
	public static final int wellebex_message_content_type_timeout_noemr = 2131690706;
	public static final int wellebex_message_content_type_training_course = 2131690707;
	public static final int wellebex_message_content_type_treat_finish = 2131690708;
	public static final int wellebex_message_content_type_triage = 2131690709;
	public static final int wellebex_message_content_type_video = 2131690710;
	public static final int wellebex_message_content_type_video_break = 2131690711;
	public static final int wellebex_message_content_type_video_cancel = 2131690712;
	public static final int wellebex_message_content_type_video_chat_time = 2131690713;
	public static final int wellebex_message_content_type_video_in = 2131690714;
	public static final int wellebex_message_content_type_video_refuse = 2131690715;
	public static final int wellebex_message_content_unknow = 2131690717;
	public static final int wellebex_multimedia_send_callback = 2131690771;
	public static final int wellebex_notice_attention_text = 2131690841;
	public static final int wellebex_notice_hint_text = 2131690842;
	public static final int wellebex_progress_loading_hint = 2131691513;
	public static final int wellebex_proview_loading_hint = 2131691514;
	public static final int wellebex_push_huawei_certificate = 2131691517;
	public static final int wellebex_push_meizu_appid = 2131691518;
	public static final int wellebex_push_meizu_appkey = 2131691519;
	public static final int wellebex_push_meizu_certificate = 2131691520;
	public static final int wellebex_push_xiaomi_appid = 2131691528;
	public static final int wellebex_push_xiaomi_appkey = 2131691529;
	public static final int wellebex_push_xiaomi_certificate = 2131691530;
	public static final int wellebex_real_name_deal_detail_label = 2131691532;
	public static final int wellebex_real_name_deal_notice_label = 2131691533;
	public static final int wellebex_real_name_idcard_hint = 2131691534;
	public static final int wellebex_real_name_idcard_toast = 2131691535;
	public static final int wellebex_real_name_input_idcard_label = 2131691536;
	public static final int wellebex_real_name_input_name_hint = 2131691537;
	public static final int wellebex_real_name_input_name_label = 2131691538;
	public static final int wellebex_real_name_name_toast = 2131691539;
	public static final int wellebex_real_name_next_step_label = 2131691540;
	public static final int wellebex_real_name_notice_label = 2131691541;
	public static final int wellebex_real_name_verify_label = 2131691542;
	public static final int wellebex_security_residue_times = 2131691827;
	public static final int wellebex_security_verify_back_label = 2131691828;
	public static final int wellebex_security_verify_label = 2131691829;
	public static final int wellebex_security_verify_ok_label = 2131691830;
	public static final int wellebex_toolbar_cancelbtn_hint = 2131691869;
	public static final int wellebex_toolbar_deletebtn_hint = 2131691870;
	public static final int wellebex_toolbar_homebtn_hint = 2131691871;
	public static final int wellebex_toolbar_morebtn_hint = 2131691873;
	public static final int wellebex_toolbar_savebtn_hint = 2131691875;
	public static final int wellebex_toolbar_searchbtn_hint = 2131691877;
	public static final int wellebex_toolbar_settingbtn_hint = 2131691878;
	public static final int wellebex_toolbar_sharebtn_hint = 2131691879;
	public static final int wellebex_toolbar_submitbtn_hint = 2131691880;
	public static final int wellebex_udb_client_id_lable = 2131691882;
	public static final int wellebex_udb_client_secret_lable = 2131691883;
	public static final int wellebex_udb_commonweb_server_lable = 2131691884;
	public static final int wellebex_udb_debug_close_hint = 2131691885;
	public static final int wellebex_udb_debug_closed = 2131691886;
	public static final int wellebex_udb_debug_data_empty_illegal = 2131691887;
	public static final int wellebex_udb_debug_data_empty_save_failed = 2131691888;
	public static final int wellebex_udb_debug_data_no_change = 2131691889;
	public static final int wellebex_udb_debug_exit_and_restart = 2131691890;
	public static final int wellebex_udb_debug_open_hint = 2131691891;
	public static final int wellebex_udb_debug_reset_prod = 2131691892;
	public static final int wellebex_udb_hsyt_med_server_lable = 2131691893;
	public static final int wellebex_udb_log_server_lable = 2131691896;
	public static final int wellebex_udb_oss_rest_server_lable = 2131691898;
	public static final int wellebex_udb_pay_server_lable = 2131691899;
	public static final int wellebex_udb_pre_env_hint = 2131691900;
	public static final int wellebex_udb_push_server_lable = 2131691901;
	public static final int wellebex_udb_qr_rest_server_lable = 2131691902;
	public static final int wellebex_udb_referral_rest_server_lable = 2131691903;
	public static final int wellebex_udb_rest_server_lable = 2131691904;
	public static final int wellebex_udb_restfee_server_lable = 2131691905;
	public static final int wellebex_udb_restpublic_server_lable = 2131691906;
	public static final int wellebex_udb_rsa_private_lable = 2131691907;
	public static final int wellebex_udb_rsa_public_lable = 2131691908;
	public static final int wellebex_udb_security_server_lable = 2131691909;
	public static final int wellebex_udb_test_env_hint = 2131691910;
	public static final int wellebex_udb_udb_server_lable = 2131691911;
	public static final int wellebex_udb_udbauth_server_lable = 2131691912;
	public static final int wellebex_udb_wd_rest_server_lable = 2131691913;
	public static final int wellebex_webview_ssl_date_invalid = 2131692289;
	public static final int wellebex_webview_ssl_expired = 2131692290;
	public static final int wellebex_webview_ssl_idmismatch = 2131692291;
	public static final int wellebex_webview_ssl_invalid = 2131692292;
	public static final int wellebex_webview_ssl_notyetvalid = 2131692293;
	public static final int wellebex_webview_ssl_untrusted = 2131692294;
	public static final int wellebex_yiduan_device_key = 2131692296;
	public static final int wellebex_yiduan_device_name = 2131692297;
	/**
	 * The name is kept exactly as the resource declares it. Code and resources refer to it by this
	 * spelling, so the name must match both.
	 */
	public static final int hundusn_app_net_error_toast = 2131692305;
	public static final int hundusn_toolbar_addbtn_hint = 2131692306;
	public static final int loginment_dialog_btn_go_password = 2131692313;
	public static final int loginment_dialog_btn_go_password_default = 2131692314;
	public static final int loginment_dialog_btn_retry = 2131692315;
	public static final int loginment_dialog_btn_retry_default = 2131692316;
	public static final int loginment_dialog_error_interrupt = 2131692317;
	public static final int loginment_dialog_error_no_enough_image = 2131692318;
	public static final int loginment_dialog_error_no_front_fail_msg1 = 2131692319;
	public static final int loginment_dialog_error_no_front_fail_msg2 = 2131692320;
	public static final int loginment_dialog_error_over_top = 2131692321;
	public static final int loginment_dialog_error_unsurpport_os = 2131692322;
	public static final int loginment_dialog_error_unsurpport_os_msg2 = 2131692323;
	public static final int loginment_dialog_error_validate_fail_msg1 = 2131692324;
	public static final int loginment_dialog_error_validate_fail_msg2 = 2131692325;
	public static final int loginment_dialog_error_version_msg = 2131692326;
	public static final int loginment_dialog_error_version_msg2 = 2131692327;
	public static final int loginment_not_support_tinted_tile_bar_cancel = 2131692328;
	public static final int loginment_not_support_tinted_tile_bar_ok = 2131692329;
	public static final int loginment_not_support_tinted_title_bar_tip = 2131692330;
	public static final int search_menu_title = 2131692386;
	public static final int status_bar_notification_info_overflow = 2131692387;
	public static final int topText_angle = 2131692395;
	public static final int topText_blink = 2131692396;
	public static final int topText_blur = 2131692397;
	public static final int topText_integrity = 2131692398;
	public static final int topText_light = 2131692399;
	public static final int topText_max_rectwidth = 2131692400;
	public static final int topText_noface = 2131692401;
	public static final int topText_quality = 2131692402;
	public static final int topText_rectwidth = 2131692403;
	public static final int topText_stay = 2131692404;
	public static final int upsdk_app_dl_installing = 2131692469;
	public static final int upsdk_app_download_info_new = 2131692470;
	public static final int upsdk_app_size = 2131692471;
	public static final int upsdk_app_version = 2131692472;
	public static final int upsdk_cancel = 2131692473;
	public static final int upsdk_checking_update_prompt = 2131692474;
	public static final int upsdk_choice_update = 2131692475;
	public static final int upsdk_connect_server_fail_prompt_toast = 2131692476;
	public static final int upsdk_detail = 2131692477;
	public static final int upsdk_getting_message_fail_prompt_toast = 2131692478;
	public static final int upsdk_install = 2131692479;
	public static final int upsdk_no_available_network_prompt_toast = 2131692480;
	public static final int upsdk_ota_app_name = 2131692481;
	public static final int upsdk_ota_cancel = 2131692482;
	public static final int upsdk_ota_force_cancel_new = 2131692483;
	public static final int upsdk_ota_notify_updatebtn = 2131692484;
	public static final int upsdk_ota_title = 2131692485;
	public static final int upsdk_storage_utils = 2131692486;
	public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131692487;
	public static final int upsdk_third_app_dl_install_failed = 2131692488;
	public static final int upsdk_third_app_dl_sure_cancel_download = 2131692489;
	public static final int upsdk_update_check_no_new_version = 2131692490;
	public static final int upsdk_updating = 2131692491;
	public static final int zoloz_branding = 2131692492;
	/**
	 * This is the highest ID listed. 2131692493 is 0x7F0F0BCD, which is entry 0xBCD (3021) above
	 * 0x7F0F0000, well within the 16-bit entry range of 0 to 65535.
	 */
	public static final int zoloz_branding_cloud = 2131692493;

	/**
	 * The constructor is private, so this class is never instantiated. Callers use only its static
	 * fields. Because the fields are static final ints with constant initialisers, Java inlines
	 * them into the classes that use them. If a value here changes, those callers must be
	 * recompiled, or they keep the old ID.
	 */
	private string()
	{
	}
    }

    public static final class styleable {
        public static final int[] ComposingTextView = { 0x7f04017b };
        public static final int ComposingTextView_lineBreakByChar = 0;
    }

    public static final class attr {
        public static final int lineBreakByChar = 0x7f04017b;
    }

    public static final class bool {
        public static final int wellebex_app_use_im = 0x7f050030;
    }

    public static final class color {
        public static final int wellebex_app_color_54_black = 0x7f0601f2;
        public static final int wellebex_app_color_87_black = 0x7f0601f3;
        public static final int wellebex_app_color_primary = 0x7f0601f7;
    }

    public static final class dimen {
        public static final int wellebex_dimen_huge_spacing = 0x7f070338;
        public static final int wellebex_dimen_huger_spacing = 0x7f070349;
        public static final int wellebex_dimen_middle_spacing = 0x7f07033a;
        public static final int wellebex_dimen_middle_text = 0x7f07034a;
        public static final int wellebex_dimen_small_spacing = 0x7f070346;
    }

    public static final class id {
        public static final int chatDetailFL = 0x7f090118;
        public static final int chatParentLL = 0x7f090123;
        public static final int contentFourTV = 0x7f090179;
        public static final int contentOneTV = 0x7f090180;
        public static final int contentThreeLayout = 0x7f090185;
        public static final int contentThreeTV = 0x7f090186;
        public static final int contentTwoTV = 0x7f090189;
        public static final int couponTipsContainer = 0x7f090194;
        public static final int couponTipsTxt = 0x7f090195;
        public static final int detailLL = 0x7f0901fa;
        public static final int detailTV = 0x7f0901fc;
        public static final int divideV = 0x7f090259;
        public static final int docGooaAtTv = 0x7f090267;
        public static final int docHosTv = 0x7f09026d;
        public static final int docListLv = 0x7f090279;
        public static final int docNameTv = 0x7f090289;
        public static final int docPicLl = 0x7f09028e;
        public static final int docTitleTv = 0x7f0902a3;
        public static final int endMsgTV = 0x7f09031e;
        public static final int endMsgV = 0x7f09031f;
        public static final int failTxt = 0x7f090352;
        public static final int frontTv = 0x7f09038f;
        public static final int generalDocTV = 0x7f090394;
        public static final int headerRIV = 0x7f0903b7;
        public static final int imageCountTV = 0x7f090403;
        public static final int imageVS = 0x7f090410;
        public static final int itemSelIV = 0x7f090462;
        public static final int itemSelLL = 0x7f090464;
        public static final int labelOneTV = 0x7f090485;
        public static final int labelThreeTV = 0x7f090487;
        public static final int labelTwoTV = 0x7f090488;
        public static final int msgTV = 0x7f09051f;
        public static final int nameRTIV = 0x7f090538;
        public static final int picIv = 0x7f090634;
        public static final int picTvDesc = 0x7f090638;
        public static final int preIvPic = 0x7f090641;
        public static final int priceTv = 0x7f090666;
        public static final int recyclerView = 0x7f0906b6;
        public static final int redPointFL = 0x7f0906b7;
        public static final int sendPb = 0x7f09077f;
        public static final int summaryTV = 0x7f0907f1;
        public static final int titleTV = 0x7f09083d;
        public static final int titleTxt = 0x7f09083e;
        public static final int uploadPb = 0x7f0908ef;
    }

    public static final class layout {
        public static final int hs_item_chat_msg_common = 0x7f0c0503;
        public static final int hs_item_chat_msg_common_multi = 0x7f0c0504;
        public static final int hs_item_chat_msg_doc = 0x7f0c0505;
        public static final int hs_item_chat_msg_duration = 0x7f0c0506;
        public static final int hs_item_chat_msg_list_container = 0x7f0c0507;
        public static final int hs_item_chat_msg_list_head = 0x7f0c0508;
        public static final int hs_item_chat_msg_pat_info = 0x7f0c0509;
        public static final int hs_item_chat_msg_pic = 0x7f0c050a;
        public static final int hs_item_chat_msg_pre_pic = 0x7f0c050b;
        public static final int hs_item_chat_msg_send = 0x7f0c050c;
        public static final int hs_item_chat_msg_system_all = 0x7f0c050d;
        public static final int hs_item_chat_msg_text = 0x7f0c050e;
        public static final int hs_item_chat_msg_time = 0x7f0c050f;
        public static final int hs_item_chat_msg_tip = 0x7f0c0510;
        public static final int hs_item_chat_msg_triage = 0x7f0c0511;
        public static final int hs_item_pat_info_image = 0x7f0c0512;
    }
}

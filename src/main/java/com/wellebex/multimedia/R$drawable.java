package com.wellebex.multimedia;

/**
 * Holds the integer IDs of drawable resources, for calls such as Resources.getDrawable or
 * setImageResource. Each value uses the Android resource ID layout 0xPPTTEEEE: a package byte, a
 * type byte, then a 16-bit entry index. In this class the package byte is always 0x7f and the type
 * byte is always 0x08. So every constant here names a drawable of this app, never a platform
 * android.R ID, which uses package 0x01.
 */
public final class R$drawable {
    /**
     * The private constructor stops the class from being instantiated, since it only groups the
     * constants below.
     */
    private R$drawable() {}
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

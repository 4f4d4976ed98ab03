package com.wellebex.message;

/**
 * Maps each string resource name to its int ID for the Android resource table. Pass these IDs to
 * Context.getString or Resources.getString to get text; this class holds no text itself. The same
 * ID returns the locale- and configuration-specific variant at run time, so callers never pick a
 * language here. Every field is static final with a constant initializer, which makes it a
 * compile-time constant. javac copies the value into each class that reads it, so a changed value
 * here reaches other classes only once they are recompiled. It also lets the fields serve as
 * switch case labels. The class is final and its constructor private, so it is only a namespace
 * and never instantiated.
 */
public final class R$string {
    /**
     * Android packs a resource ID as package byte, type byte and a 16-bit entry index. Here
     * 2131689472 is 0x7F0F0000: package 0x7F, type 0x0F, entry 0. Every field below shares the
     * 0x7F0F prefix, so only the low 16 bits differ. The largest value in this class, 2131692493,
     * is 0x7F0F0BCD, entry 3021, well under the 0xFFFF limit of the entry field.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    /**
     * Values rise by one per field through this stretch, but not everywhere in the class. Gaps
     * appear further down, so an ID must never be worked out by adding an offset to another field.
     */
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    /**
     * The capital_off and capital_on entries are two separate resources, 2131689478 and
     * 2131689479. Code that shows one or the other must pick the ID explicitly; there is no
     * boolean form.
     */
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    /**
     * Each font family entry is a separate string ID, and nothing in this class ties them
     * together. Adding a style means adding a resource, not deriving an ID.
     */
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
    /**
     * The shortcut label entries run consecutively from 2131689492 to 2131689500. Code that
     * chooses among them should map each modifier to its own field rather than index from the
     * first one.
     */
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
    /**
     * The app_*_name entries are independent strings with their own IDs. Changing the text behind
     * app_name does not affect wellebex_app_name or any other name entry.
     */
    public static final int app_alipay_name = 2131689511;
    public static final int app_bank_name = 2131689512;
    public static final int app_name = 2131689513;
    public static final int app_other_name = 2131689514;
    public static final int app_praise_name = 2131689515;
    public static final int appbar_scrolling_view_behavior = 2131689516;
    /**
     * The avchat_* strings form one block of consecutive IDs from 2131689517 to 2131689557. Other
     * prefixes below carry similarly worded call texts under different IDs; each is its own
     * resource.
     */
    public static final int avchat_audio_call_request = 2131689517;
    public static final int avchat_audio_call_wifi_unavailable_tip = 2131689518;
    public static final int avchat_audio_to_video_invitation = 2131689519;
    public static final int avchat_audio_to_video_wait = 2131689520;
    public static final int avchat_be_rejected = 2131689521;
    public static final int avchat_call = 2131689522;
    public static final int avchat_call_failed = 2131689523;
    public static final int avchat_call_finish = 2131689524;
    public static final int avchat_call_reject = 2131689525;
    public static final int avchat_cancel = 2131689526;
    public static final int avchat_connecting = 2131689527;
    public static final int avchat_group_finish = 2131689528;
    public static final int avchat_hangup = 2131689529;
    public static final int avchat_has_hangup = 2131689530;
    public static final int avchat_has_reject = 2131689531;
    public static final int avchat_in_switch = 2131689532;
    public static final int avchat_invalid_channel_id = 2131689533;
    public static final int avchat_local_call_busy = 2131689534;
    public static final int avchat_local_close_camera = 2131689535;
    public static final int avchat_local_protocol_low_version = 2131689536;
    public static final int avchat_net_error_then_quit = 2131689537;
    /**
     * The four network grade entries are consecutive, 2131689538 to 2131689541. So
     * avchat_network_grade_0 + n gives grade n only for n from 0 to 3, and only while they stay
     * adjacent. Any n outside that range lands on a different string or none, since 2131689542 is
     * avchat_network_unstable_notificaton. An explicit lookup per grade avoids depending on the
     * adjacency.
     */
    public static final int avchat_network_grade_0 = 2131689538;
    public static final int avchat_network_grade_1 = 2131689539;
    public static final int avchat_network_grade_2 = 2131689540;
    public static final int avchat_network_grade_3 = 2131689541;
    /**
     * The field name is spelt as it stands. Resources.getIdentifier looks strings up by resource
     * name, so any name-based lookup must use exactly this spelling.
     */
    public static final int avchat_network_unstable_notificaton = 2131689542;
    public static final int avchat_no_permission = 2131689543;
    public static final int avchat_no_pick_up = 2131689544;
    public static final int avchat_no_pickup_call = 2131689545;
    public static final int avchat_notification = 2131689546;
    public static final int avchat_peer_busy = 2131689547;
    public static final int avchat_peer_close_camera = 2131689548;
    public static final int avchat_peer_protocol_low_version = 2131689549;
    public static final int avchat_pickup = 2131689550;
    public static final int avchat_receive = 2131689551;
    public static final int avchat_refuse = 2131689552;
    public static final int avchat_switch_to_audio = 2131689553;
    public static final int avchat_switch_to_video = 2131689554;
    public static final int avchat_switch_video_reject = 2131689555;
    public static final int avchat_video_call_request = 2131689556;
    /**
     * avchat_wait_recieve is distinct from wellebex_avchat_audio_wait_receive further down,
     * 2131689557 versus 2131690196. Editing one text leaves the other unchanged.
     */
    public static final int avchat_wait_recieve = 2131689557;
    public static final int bio_titlebar_back = 2131689558;
    public static final int bio_titlebar_sound_switch = 2131689559;
    /**
     * A string ID like any other despite its name. Resources.getString on it returns text, not a
     * boolean.
     */
    public static final int bool_test = 2131689560;
    public static final int bottom_sheet_behavior = 2131689561;
    public static final int bottom_tip = 2131689562;
    public static final int cancel = 2131689563;
    public static final int character_counter_content_description = 2131689564;
    public static final int character_counter_pattern = 2131689565;
    public static final int close_gesture = 2131689566;
    public static final int commit = 2131689567;
    /**
     * commit and commit_num are separate resources. Whether commit_num takes format arguments is
     * decided by its text, not by this ID. Calling getString with arguments on a string that has
     * no placeholders just returns the text unchanged.
     */
    public static final int commit_num = 2131689568;
    public static final int cube_views_load_more_click_to_load_more = 2131689569;
    public static final int cube_views_load_more_error = 2131689570;
    public static final int cube_views_load_more_loaded_empty = 2131689571;
    public static final int cube_views_load_more_loaded_no_more = 2131689572;
    public static final int cube_views_load_more_loading = 2131689573;
    public static final int fab_transformation_scrim_behavior = 2131689574;
    public static final int fab_transformation_sheet_behavior = 2131689575;
    public static final int face_auth_announce = 2131689576;
    public static final int face_circle_adjust_blink = 2131689577;
    public static final int face_circle_bottom_text = 2131689578;
    public static final int face_detect_action_blink = 2131689579;
    public static final int face_detect_action_face_in_screen = 2131689580;
    public static final int face_detect_action_mirror = 2131689581;
    public static final int face_detect_action_mounth = 2131689582;
    public static final int face_detect_action_movein_circle = 2131689583;
    public static final int face_detect_action_pitch_down_head = 2131689584;
    public static final int face_detect_action_raise_head = 2131689585;
    public static final int face_detect_action_suit_thin = 2131689586;
    public static final int face_detect_action_turn_left = 2131689587;
    public static final int face_detect_action_turn_right = 2131689588;
    public static final int face_detect_action_turn_right_or_left = 2131689589;
    /**
     * Several face_detect entries come in pairs where one carries a _default suffix, for example
     * 2131689590 and 2131689591. Each pair is two resources, so code must choose which one to
     * show. Updating the text of one does not update its partner.
     */
    public static final int face_detect_alert_dialog_msg_cancle_text = 2131689590;
    public static final int face_detect_alert_dialog_msg_cancle_text_default = 2131689591;
    public static final int face_detect_alert_dialog_msg_exit_text = 2131689592;
    public static final int face_detect_alert_dialog_msg_light_enough = 2131689593;
    public static final int face_detect_alert_dialog_msg_not_too_fast = 2131689594;
    public static final int face_detect_alert_dialog_msg_ok_text = 2131689595;
    public static final int face_detect_alert_dialog_msg_ok_text_default = 2131689596;
    public static final int face_detect_alert_dialog_msg_right_pose = 2131689597;
    public static final int face_detect_alert_dialog_msg_timeout = 2131689598;
    public static final int face_detect_auth_begin_cancel = 2131689599;
    public static final int face_detect_auth_begin_ok = 2131689600;
    public static final int face_detect_auth_begin_text = 2131689601;
    public static final int face_detect_auth_begin_title = 2131689602;
    public static final int face_detect_auth_pass = 2131689603;
    public static final int face_detect_btn_text = 2131689604;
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
    public static final int face_detect_circle_process_dialog_success = 2131689618;
    public static final int face_detect_circle_process_dialog_upload = 2131689619;
    public static final int face_detect_dialog_algorithm_init_error = 2131689620;
    public static final int face_detect_dialog_algorithm_init_error_default = 2131689621;
    /**
     * face_detect_dialog_btn_cancel and face_detect_dialog_btn_cancle are two distinct resources,
     * 2131689622 and 2131689623. Both names are used as they stand, and swapping one for the other
     * in code changes which text appears.
     */
    public static final int face_detect_dialog_btn_cancel = 2131689622;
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
    public static final int face_detect_dialog_preview_frame_error = 2131689643;
    public static final int face_detect_dialog_quality_not_enough_error = 2131689644;
    public static final int face_detect_dialog_quality_not_enough_error_title = 2131689645;
    public static final int face_detect_dialog_timeout_error = 2131689646;
    public static final int face_detect_dialog_timeout_error_default = 2131689647;
    /**
     * The _bak suffix is part of the resource name, and this field is an ordinary ID like its
     * neighbours.
     */
    public static final int face_detect_dialog_timeout_error_title_bak = 2131689648;
    public static final int face_detect_dialog_too_much_error = 2131689649;
    public static final int face_detect_dialog_unsurpport_msg = 2131689650;
    public static final int face_detect_error_upload_retry_text = 2131689651;
    public static final int face_detect_identify = 2131689652;
    public static final int face_detect_mine = 2131689653;
    public static final int face_detect_nav_msg_verify_btn_description = 2131689654;
    public static final int face_detect_nav_msg_verify_btn_text = 2131689655;
    public static final int face_detect_nav_msg_verify_text = 2131689656;
    public static final int face_detect_nav_msg_verify_text2 = 2131689657;
    public static final int face_detect_nav_msg_verify_text_default = 2131689658;
    public static final int face_detect_nav_msg_verify_title = 2131689659;
    public static final int face_detect_nav_replace = 2131689660;
    public static final int face_detect_recap_fail = 2131689661;
    public static final int face_detect_reflect_fail = 2131689662;
    public static final int face_detect_retry_overtop_text = 2131689663;
    public static final int face_detect_sample = 2131689664;
    public static final int face_detect_toast_action_too_small = 2131689665;
    public static final int face_detect_toast_face_light = 2131689666;
    public static final int face_detect_toast_no_dectect_action = 2131689667;
    public static final int face_detect_toast_not_in_region = 2131689668;
    public static final int face_detect_toast_not_in_screen = 2131689669;
    public static final int face_detect_toast_pitch_angle_not_suitable = 2131689670;
    public static final int face_detect_toast_raise_phone = 2131689671;
    public static final int face_detect_toast_too_close = 2131689672;
    public static final int face_detect_toast_too_dark = 2131689673;
    public static final int face_detect_toast_too_far = 2131689674;
    public static final int face_detect_toast_too_shake = 2131689675;
    public static final int face_detect_top_back_text = 2131689676;
    public static final int face_detect_upload_process_text = 2131689677;
    public static final int face_detect_windows_close = 2131689678;
    public static final int face_eye_processing = 2131689679;
    public static final int face_eye_protocol_left = 2131689680;
    public static final int face_eye_protocol_left_protocol = 2131689681;
    public static final int face_eye_protocol_right = 2131689682;
    /**
     * The face_liveness_action_fail entries split into _msg_ and _tip_ variants for the same
     * causes, each with its own ID. A screen that shows both a message and a tip needs two
     * lookups.
     */
    public static final int face_liveness_action_fail = 2131689683;
    public static final int face_liveness_action_fail_msg = 2131689684;
    public static final int face_liveness_action_fail_msg_action_wrong = 2131689685;
    public static final int face_liveness_action_fail_msg_face_error = 2131689686;
    public static final int face_liveness_action_fail_msg_occlusion = 2131689687;
    public static final int face_liveness_action_fail_msg_timeout = 2131689688;
    public static final int face_liveness_action_fail_tip_action_wrong = 2131689689;
    public static final int face_liveness_action_fail_tip_common = 2131689690;
    public static final int face_liveness_action_fail_tip_face_error = 2131689691;
    public static final int face_liveness_action_fail_tip_occlusion = 2131689692;
    public static final int face_liveness_adjust_fail = 2131689693;
    public static final int face_liveness_adjust_fail_msg = 2131689694;
    /**
     * The three retry threshold entries end in _1, _2 and _first, not in a numeric run. _first,
     * 2131689697, comes after _2, so a counter cannot index into them by arithmetic.
     */
    public static final int face_liveness_business_reach_retry_threshold_1 = 2131689695;
    public static final int face_liveness_business_reach_retry_threshold_2 = 2131689696;
    public static final int face_liveness_business_reach_retry_threshold_first = 2131689697;
    public static final int face_liveness_env_too_bright = 2131689698;
    public static final int face_liveness_nav_button_text = 2131689699;
    public static final int face_liveness_nav_hint_text = 2131689700;
    public static final int face_liveness_nav_tip_text = 2131689701;
    public static final int face_liveness_nav_title = 2131689702;
    public static final int face_liveness_ok = 2131689703;
    public static final int face_liveness_reach_retry_threshold = 2131689704;
    public static final int face_liveness_recognize_fail = 2131689705;
    public static final int face_liveness_recognize_fail_hint = 2131689706;
    public static final int face_liveness_recognize_fail_msg = 2131689707;
    public static final int face_liveness_success = 2131689708;
    public static final int face_liveness_upload_fail = 2131689709;
    public static final int face_liveness_upload_fail_msg = 2131689710;
    public static final int face_login_nav_msg_verify_btn_description = 2131689711;
    public static final int face_nav_btn_video = 2131689712;
    public static final int face_titlebar_back = 2131689713;
    public static final int face_titlebar_sound = 2131689714;
    /**
     * The fail_* strings sit in a separate alphabetical group from the face_liveness_* failures
     * above, and each has its own ID.
     */
    public static final int fail_liveness_exception = 2131689715;
    public static final int fail_liveness_failed = 2131689716;
    public static final int fail_liveness_limited = 2131689717;
    public static final int fail_upload_error_msg = 2131689718;
    public static final int gesture_tips_hint = 2131689719;
    public static final int gesture_tips_title = 2131689720;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689721;
    public static final int hk_id_tips_hint = 2131689722;
    public static final int hk_id_tips_title = 2131689723;
    /**
     * The hms_* entries form one block from 2131689724 to 2131689747. Nothing in this class ties
     * them to any code, so removing a resource from this group means checking callers by name.
     */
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
    /**
     * hs_360wb_appid and hs_360wb_export_key are string IDs. The values they stand for are read at
     * run time with getString and are not held in this class.
     */
    public static final int hs_360wb_appid = 2131689748;
    public static final int hs_360wb_export_key = 2131689749;
    /**
     * The IDs jump here from 2131689749 to 2131689754, entry 277 to entry 282. Entries 278 to 281
     * have no field in this class, which is one reason an ID must not be computed by offset from a
     * neighbour.
     */
    public static final int hs_app_system_security_unsafe_tip = 2131689754;
    public static final int hs_bridge_dialog_fast_pre_price_content_hint = 2131689755;
    public static final int hs_bridge_dialog_fast_pre_price_title = 2131689756;
    /**
     * The IDs skip again after hs_bridge_dialog_fast_pre_price_title, from 2131689756 to
     * 2131689768. Lookups in this range must use the named field.
     */
    public static final int hs_chat_menu_copy_all_label = 2131689768;
    public static final int hs_chat_menu_copy_label = 2131689769;
    public static final int hs_chat_menu_revoke_label = 2131689770;
    public static final int hs_chat_menu_save_label = 2131689771;
    /**
     * The hs_chat_msg_* strings are grouped by name, not by screen. Each _label, _hint and _tip
     * entry is a separate resource even where the wording looks alike.
     */
    public static final int hs_chat_msg_allergic_title_label = 2131689772;
    /**
     * These hs_chat_msg_avchat_* entries mirror the avchat_* names above but are different
     * resources: 2131689773 here versus 2131689521 for avchat_be_rejected. Changing either text
     * does not touch the other.
     */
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
    /**
     * The three sex label strings have consecutive IDs, 2131689858 to 2131689860, in female, male,
     * unknow order. That order comes from the names, so a mapping from a stored sex value to text
     * must be explicit, not positional.
     */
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
    /**
     * hs_chat_msg_today_hint and hs_chat_msg_yesterday_hint are separate from
     * wellebex_message_today_hint and wellebex_message_yesterday_hint further down. Four IDs cover
     * what reads as two ideas, and each must be kept in step by hand if the wording should match.
     */
    public static final int hs_chat_msg_yesterday_hint = 2131689871;
    public static final int hs_common_disease_label = 2131689872;
    public static final int hs_common_i_know_label = 2131689873;
    public static final int hs_common_input_number_label = 2131689874;
    /**
     * hs_common_menu_* repeats the labels of hs_chat_menu_* under different IDs, 2131689875 versus
     * 2131689768 for copy_all. A menu built from one group is not affected by text changes in the
     * other.
     */
    public static final int hs_common_menu_copy_all_label = 2131689875;
    public static final int hs_common_menu_copy_label = 2131689876;
    public static final int hs_common_menu_revoke_label = 2131689877;
    public static final int hs_common_menu_save_label = 2131689878;
    public static final int hs_common_more_label = 2131689879;
    public static final int hs_common_no_data_label = 2131689880;
    public static final int hs_common_pat_age_hint = 2131689881;
    public static final int hs_common_pat_sex_hint = 2131689882;
    public static final int hs_common_pickdown_label = 2131689883;
    public static final int hs_common_pickup_label = 2131689884;
    public static final int hs_common_register_sect_hint = 2131689885;
    public static final int hs_common_suit_hint = 2131689886;
    public static final int hs_common_triage_label = 2131689887;
    public static final int hs_common_water_mark_label = 2131689888;
    public static final int hs_confirm_check_title = 2131689889;
    public static final int hs_confirm_inspect_title = 2131689890;
    /**
     * The IDs are sparse from here on: 2131689890 is followed by 2131689892, and later steps are
     * larger still. Only the named fields are valid here.
     */
    public static final int hs_diagnose_item_add_new_hint = 2131689892;
    public static final int hs_diagnose_search_hint = 2131689893;
    public static final int hs_diagnose_title = 2131689894;
    public static final int hs_diagnosis_max_hint = 2131689895;
    /**
     * The casign dialog strings are four separate resources; the field names keep _lable as spelt
     * in the resource names.
     */
    public static final int hs_dialog_casign_commit_edit_hint = 2131689896;
    public static final int hs_dialog_casign_commit_lable_tips = 2131689897;
    public static final int hs_dialog_casign_commit_pwd_err = 2131689898;
    public static final int hs_dialog_casign_commit_title = 2131689899;
    public static final int hs_follow_up_list_title = 2131689903;
    public static final int hs_inhos_patient_detail = 2131689915;
    public static final int hs_inhos_patient_list = 2131689916;
    public static final int hs_inhos_patient_remark_add = 2131689917;
    public static final int hs_medical_record_edit_toolbar_lable = 2131689934;
    public static final int hs_medical_record_ignoer_toolbar_lable = 2131689939;
    public static final int hs_message_cons_times_label = 2131689957;
    public static final int hs_message_triage_label = 2131689958;
    public static final int hs_msg_content_type_doc_advice = 2131689959;
    public static final int hs_msg_content_type_followp_plan_create = 2131689960;
    public static final int hs_msg_content_type_followp_plan_finish = 2131689961;
    public static final int hs_msg_content_type_gift_conversation = 2131689962;
    public static final int hs_msg_content_type_pat_info = 2131689963;
    public static final int hs_msg_content_type_reg_info = 2131689964;
    public static final int hs_multimedia_im_account_callback = 2131689965;
    public static final int hs_my_signature_name = 2131689969;
    public static final int hs_online_record_name = 2131689972;
    public static final int hs_onlinetreat_info_name = 2131690011;
    public static final int hs_pat_medical_record_diagnose__title = 2131690016;
    public static final int hs_pat_medical_record_list_title = 2131690017;
    public static final int hs_pat_medical_record_title = 2131690019;
    public static final int hs_patient_emr_manager_name = 2131690029;
    public static final int hs_patient_medical_record_title = 2131690030;
    public static final int hs_pha_photo_text_name = 2131690031;
    public static final int hs_photo_text_name = 2131690032;
    public static final int hs_pre_chat_info = 2131690033;
    public static final int hs_prescription_send_sucess_title = 2131690044;
    public static final int hs_recently_disease_label = 2131690052;
    public static final int hs_referral_accept_label = 2131690053;
    public static final int hs_referral_record_list_name = 2131690057;
    public static final int hs_referral_select_pat_name = 2131690058;
    public static final int hs_referral_send_label = 2131690059;
    public static final int hs_report_check_title = 2131690064;
    public static final int hs_report_inspect_title = 2131690069;
    public static final int hs_report_list_title = 2131690075;
    public static final int hs_return_chat_label = 2131690078;
    public static final int hs_search_empty_hint = 2131690079;
    public static final int hs_select_check_title = 2131690080;
    public static final int hs_select_inspect_title = 2131690081;
    public static final int hs_selected_item_title = 2131690082;
    /**
     * The value behind this ID is read with getString at run time. This class carries only the int
     * handle, so the value can differ between builds while the ID stays the same.
     */
    public static final int hs_signal_aes_key = 2131690083;
    public static final int hs_taking_medicine_record = 2131690085;
    public static final int hs_user_ca_sign_apply_ca_title = 2131690089;
    public static final int hs_user_ca_sign_set_ca_pwd_title = 2131690092;
    public static final int hs_user_ca_sign_update_ca_pwd_title = 2131690095;
    public static final int hs_user_ca_sign_update_ca_title = 2131690096;
    public static final int hs_user_fast_prescription_price_set_top_hint = 2131690099;
    public static final int hs_user_fast_prescription_set_title_name = 2131690100;
    public static final int hs_user_fast_priscription_price_set_hint = 2131690101;
    /**
     * The privacy policy dialog entries use both cancle and suer in their names. Callers must use
     * these exact field names, and a name-based lookup must use the same spelling.
     */
    public static final int hs_user_privacy_policy_cancle_dialog_cancle_lable = 2131690106;
    public static final int hs_user_privacy_policy_cancle_dialog_cancle_prision_lable = 2131690107;
    public static final int hs_user_privacy_policy_cancle_dialog_content_lable = 2131690108;
    public static final int hs_user_privacy_policy_cancle_dialog_sure_lable = 2131690109;
    public static final int hs_user_privacy_policy_cancle_dialog_title_lable = 2131690110;
    public static final int hs_user_privacy_policy_cancle_lable = 2131690111;
    public static final int hs_user_privacy_policy_suer_lable = 2131690112;
    public static final int hs_user_privacy_policy_title_lable = 2131690113;
    /**
     * The wellebex_app_* entries include names ending in _url, _action, _manager, _fragment and
     * _key. Each is still only a string ID, and the string's content decides how a caller uses it.
     * Passing one of these IDs where display text is expected shows that content as text.
     */
    public static final int wellebex_alipay_hint = 2131690131;
    public static final int wellebex_app_authentication_activity_action = 2131690132;
    public static final int wellebex_app_bringtofront_receiver_action = 2131690133;
    public static final int wellebex_app_common_web_url = 2131690134;
    public static final int wellebex_app_custom_web_fragment = 2131690135;
    public static final int wellebex_app_db_name = 2131690136;
    public static final int wellebex_app_debug_package_name = 2131690137;
    public static final int wellebex_app_debug_version = 2131690138;
    public static final int wellebex_app_developing_fragment = 2131690139;
    public static final int wellebex_app_dialog_activity_action = 2131690140;
    public static final int wellebex_app_drug_list_fragment = 2131690141;
    public static final int wellebex_app_extra_application = 2131690142;
    public static final int wellebex_app_extra_user_push_setting = 2131690143;
    public static final int wellebex_app_fingerprint = 2131690144;
    public static final int wellebex_app_fingerprint_check_fail_toast = 2131690145;
    public static final int wellebex_app_home_activity_action = 2131690146;
    public static final int wellebex_app_hosid = 2131690147;
    public static final int wellebex_app_hsyt_med_url = 2131690148;
    public static final int wellebex_app_http_manager = 2131690149;
    public static final int wellebex_app_im_manager = 2131690150;
    public static final int wellebex_app_im_url = 2131690151;
    public static final int wellebex_app_integrity_check_fail_toast = 2131690152;
    public static final int wellebex_app_js_video_url = 2131690153;
    public static final int wellebex_app_json_parser = 2131690154;
    public static final int wellebex_app_log_url = 2131690155;
    public static final int wellebex_app_login_activity_action = 2131690156;
    public static final int wellebex_app_name = 2131690157;
    /**
     * The net_des_* and related entries are ordinary string IDs. Their values come from the
     * resource table for the running build, not from this class.
     */
    public static final int wellebex_app_net_des_iv = 2131690158;
    public static final int wellebex_app_net_des_key = 2131690159;
    public static final int wellebex_app_net_des_native_key = 2131690160;
    public static final int wellebex_app_net_dns_server = 2131690161;
    public static final int wellebex_app_net_ssl_mutual_psw = 2131690162;
    public static final int wellebex_app_nurse_url = 2131690163;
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
    /**
     * The udb_auth_* entries have consecutive IDs from 2131690174 to 2131690178. As everywhere in
     * this class, code should refer to each by name.
     */
    public static final int wellebex_app_udb_auth_client_id = 2131690174;
    public static final int wellebex_app_udb_auth_client_secret = 2131690175;
    public static final int wellebex_app_udb_auth_rsa_private_key = 2131690176;
    public static final int wellebex_app_udb_auth_rsa_public_key = 2131690177;
    public static final int wellebex_app_udb_auth_url = 2131690178;
    public static final int wellebex_app_udb_url = 2131690179;
    public static final int wellebex_app_upgrade_action = 2131690180;
    public static final int wellebex_app_verify_activity_action = 2131690181;
    public static final int wellebex_app_wd_rest_url = 2131690182;
    /**
     * The wellebex_avchat_* block starts after a gap: 2131690182 is followed by 2131690189. These
     * are different resources from both the avchat_* and hs_chat_msg_avchat_* entries above.
     */
    public static final int wellebex_avchat_audio_cancel = 2131690189;
    public static final int wellebex_avchat_audio_hang_up = 2131690190;
    public static final int wellebex_avchat_audio_invite = 2131690191;
    public static final int wellebex_avchat_audio_other_side_cancel = 2131690192;
    public static final int wellebex_avchat_audio_receive = 2131690193;
    public static final int wellebex_avchat_audio_refuse = 2131690194;
    public static final int wellebex_avchat_audio_speaker = 2131690195;
    public static final int wellebex_avchat_audio_wait_receive = 2131690196;
    public static final int wellebex_avchat_finish = 2131690197;
    public static final int wellebex_avchat_other_side_refuse = 2131690198;
    public static final int wellebex_avchat_peer_no_response = 2131690199;
    public static final int wellebex_avchat_video_back_mytreatlist = 2131690200;
    public static final int wellebex_avchat_video_confirm_back_toast = 2131690201;
    public static final int wellebex_avchat_video_end_session = 2131690202;
    public static final int wellebex_avchat_video_flows_hint = 2131690203;
    public static final int wellebex_avchat_video_no_network_hint = 2131690204;
    public static final int wellebex_avchat_video_no_wifi_hint = 2131690205;
    public static final int wellebex_avchat_video_other_side_cancel = 2131690206;
    public static final int wellebex_avchat_video_packdown = 2131690207;
    public static final int wellebex_avchat_video_packup = 2131690208;
    public static final int wellebex_avchat_video_receive = 2131690209;
    public static final int wellebex_avchat_video_refuse = 2131690210;
    public static final int wellebex_avchat_video_switch_camera = 2131690211;
    public static final int wellebex_avchat_video_switchcaram = 2131690212;
    public static final int wellebex_avchat_video_time_left = 2131690213;
    public static final int wellebex_avchat_video_time_limit = 2131690214;
    public static final int wellebex_avchat_video_user_wifi_hint = 2131690215;
    public static final int wellebex_chat_phrase_empty = 2131690223;
    public static final int wellebex_chat_press_say_hint = 2131690224;
    public static final int wellebex_chat_send_hint = 2131690225;
    public static final int wellebex_chat_voice_left_say = 2131690226;
    public static final int wellebex_chat_voice_move_cancel_send = 2131690227;
    public static final int wellebex_chat_voice_move_up_cancel = 2131690228;
    public static final int wellebex_chat_voice_say_end = 2131690229;
    public static final int wellebex_chat_voice_saying = 2131690230;
    /**
     * The wellebex_common_* hint strings include punctuation and unit entries such as the colon,
     * bracket and slash hints. Each is its own resource, so locale variants can supply different
     * characters under the same ID.
     */
    public static final int wellebex_common_age_hint = 2131690232;
    public static final int wellebex_common_cancel_hint = 2131690233;
    public static final int wellebex_common_china_colon_hint = 2131690234;
    public static final int wellebex_common_china_stop_hint = 2131690235;
    public static final int wellebex_common_dialog_logined_hint = 2131690236;
    public static final int wellebex_common_double_dash_hint = 2131690237;
    public static final int wellebex_common_double_zero_hint = 2131690238;
    public static final int wellebex_common_edit_back_hint = 2131690239;
    public static final int wellebex_common_en_colon_hint = 2131690240;
    public static final int wellebex_common_en_left_brackets_hint = 2131690241;
    public static final int wellebex_common_en_left_curves_hint = 2131690242;
    public static final int wellebex_common_en_right_brackets_hint = 2131690243;
    public static final int wellebex_common_en_right_curves_hint = 2131690244;
    public static final int wellebex_common_exit_hint = 2131690245;
    public static final int wellebex_common_exit_warning_hint = 2131690246;
    public static final int wellebex_common_has_hint = 2131690248;
    public static final int wellebex_common_history_hint = 2131690249;
    public static final int wellebex_common_left_hint = 2131690250;
    /**
     * The four left_time entries, day, hour, less_minute and minute, have consecutive IDs,
     * 2131690251 to 2131690254, in name order rather than unit order. A chooser that picks by
     * remaining time must map each case to its field explicitly.
     */
    public static final int wellebex_common_left_time_day_hint = 2131690251;
    public static final int wellebex_common_left_time_hour_hint = 2131690252;
    public static final int wellebex_common_left_time_less_minute_hint = 2131690253;
    public static final int wellebex_common_left_time_minute_hint = 2131690254;
    public static final int wellebex_common_medcard_no_hint = 2131690255;
    public static final int wellebex_common_medcard_no_input_hint = 2131690256;
    public static final int wellebex_common_money_perffix_china_hint = 2131690257;
    public static final int wellebex_common_money_suffix_china_hint = 2131690258;
    public static final int wellebex_common_next_hint = 2131690259;
    public static final int wellebex_common_no_hint = 2131690260;
    public static final int wellebex_common_not_know_hint = 2131690261;
    public static final int wellebex_common_null_hint = 2131690262;
    public static final int wellebex_common_ontact_hint = 2131690263;
    public static final int wellebex_common_pay_type_hint = 2131690264;
    public static final int wellebex_common_pay_type_input_hint = 2131690265;
    public static final int wellebex_common_perffix_add_hint = 2131690266;
    public static final int wellebex_common_perffix_reduce_hint = 2131690267;
    public static final int wellebex_common_phrase_eidit_title_name = 2131690268;
    public static final int wellebex_common_phrase_title_name = 2131690269;
    public static final int wellebex_common_record_hint = 2131690270;
    public static final int wellebex_common_save_hint = 2131690271;
    public static final int wellebex_common_send_hint = 2131690272;
    public static final int wellebex_common_setting_hint = 2131690273;
    public static final int wellebex_common_single_dash_hint = 2131690274;
    public static final int wellebex_common_slash_hint = 2131690275;
    public static final int wellebex_common_submit_hint = 2131690276;
    public static final int wellebex_common_sure_hint = 2131690277;
    public static final int wellebex_common_unnknow_hint = 2131690278;
    public static final int wellebex_common_user_address_hint = 2131690279;
    public static final int wellebex_common_user_address_input_hint = 2131690280;
    public static final int wellebex_common_user_age_hint = 2131690281;
    public static final int wellebex_common_user_age_input_hint = 2131690282;
    public static final int wellebex_common_user_id_hint = 2131690283;
    public static final int wellebex_common_user_id_input_hint = 2131690284;
    public static final int wellebex_common_user_name_hint = 2131690285;
    public static final int wellebex_common_user_name_input_hint = 2131690286;
    public static final int wellebex_common_user_phone_hint = 2131690287;
    public static final int wellebex_common_user_phone_input_hint = 2131690288;
    public static final int wellebex_common_user_sex_hint = 2131690289;
    public static final int wellebex_common_user_sex_input_hint = 2131690290;
    public static final int wellebex_common_wave_hint = 2131690291;
    public static final int wellebex_common_yes_hint = 2131690292;
    public static final int wellebex_common_zero_hint = 2131690293;
    public static final int wellebex_completed_order_hint = 2131690294;
    public static final int wellebex_cons_group_pay_activity = 2131690295;
    public static final int wellebex_d2d_id_pre = 2131690298;
    public static final int wellebex_debug_title_name = 2131690310;
    /**
     * The dialog date entries form a block from 2131690314 to 2131690321. day, day_one and days
     * are three separate resources. Choosing between singular and plural forms is left to the
     * calling code, since none of them is a plurals resource.
     */
    public static final int wellebex_dialog_date_day = 2131690314;
    public static final int wellebex_dialog_date_day_one = 2131690315;
    public static final int wellebex_dialog_date_days = 2131690316;
    public static final int wellebex_dialog_date_format = 2131690317;
    public static final int wellebex_dialog_date_month = 2131690318;
    public static final int wellebex_dialog_date_separator = 2131690319;
    public static final int wellebex_dialog_date_year = 2131690320;
    public static final int wellebex_dialog_date_zero = 2131690321;
    public static final int wellebex_doctor_bonus_pool_list_name = 2131690334;
    public static final int wellebex_doctor_check_prescription_name = 2131690338;
    public static final int wellebex_doctor_comment_detail_name = 2131690341;
    public static final int wellebex_doctor_comment_name = 2131690343;
    public static final int wellebex_doctor_cooperation_name = 2131690346;
    public static final int wellebex_doctor_cooperation_set_name = 2131690348;
    public static final int wellebex_doctor_image_choose_name = 2131690372;
    public static final int wellebex_doctor_insurance_name = 2131690385;
    public static final int wellebex_doctor_invite_name = 2131690395;
    public static final int wellebex_doctor_invite_record_name = 2131690396;
    public static final int wellebex_doctor_online_clinic_finish_empty_hint = 2131690402;
    public static final int wellebex_doctor_online_clinic_his_empty_hint = 2131690403;
    public static final int wellebex_doctor_online_clinic_history_name = 2131690404;
    public static final int wellebex_doctor_online_clinic_ing_empty_hint = 2131690405;
    public static final int wellebex_doctor_online_clinic_name = 2131690406;
    public static final int wellebex_doctor_table_card_apply_title_name = 2131690427;
    public static final int wellebex_doctor_triage_detail_name = 2131690430;
    public static final int wellebex_doctor_triage_name = 2131690436;
    public static final int wellebex_doctor_triage_sel_doc_name = 2131690437;
    public static final int wellebex_doctor_work_for_bonus_name = 2131690451;
    public static final int wellebex_eimg_check_title_name = 2131690463;
    public static final int wellebex_emptyview_empty_hint = 2131690465;
    public static final int wellebex_follow_up_record = 2131690466;
    public static final int wellebex_fragment_message_group_list = 2131690518;
    public static final int wellebex_fragment_message_notice = 2131690519;
    public static final int wellebex_group_consult_in_detail_name = 2131690560;
    public static final int wellebex_group_consult_in_list_name = 2131690562;
    public static final int wellebex_group_consult_out_detail_name = 2131690579;
    public static final int wellebex_group_consult_out_list_name = 2131690581;
    public static final int wellebex_group_consult_refuse_reason_name = 2131690586;
    public static final int wellebex_im_custom_parser = 2131690598;
    public static final int wellebex_im_key = 2131690599;
    public static final int wellebex_image_select_max = 2131690601;
    public static final int wellebex_image_select_title_name = 2131690602;
    public static final int wellebex_image_upload_failed = 2131690603;
    public static final int wellebex_image_upload_max = 2131690604;
    public static final int wellebex_intercept_image_name = 2131690605;
    public static final int wellebex_intercept_image_text_hint = 2131690606;
    public static final int wellebex_list_loadComplete_hint = 2131690607;
    public static final int wellebex_list_loadmore_hint = 2131690608;
    public static final int wellebex_menu_about_title_name = 2131690635;
    public static final int wellebex_menu_agreement_title_name = 2131690638;
    public static final int wellebex_menu_complete_hint = 2131690639;
    public static final int wellebex_menu_extra_hint = 2131690640;
    public static final int wellebex_menu_legal_privacy_policy_title_name = 2131690642;
    public static final int wellebex_menu_modify_hint = 2131690644;
    public static final int wellebex_menu_preview_hint = 2131690646;
    public static final int wellebex_menu_register_drugs_hint = 2131690647;
    public static final int wellebex_menu_save_hint = 2131690648;
    public static final int wellebex_menu_set_template_hint = 2131690649;
    public static final int wellebex_menu_setting_title_name = 2131690650;
    public static final int wellebex_menu_statement_title_name = 2131690652;
    /**
     * The _a1 suffix is part of each resource name. These six entries are consecutive, 2131690653
     * to 2131690658, but each should be looked up by its own field.
     */
    public static final int wellebex_menu_url_about_a1 = 2131690653;
    public static final int wellebex_menu_url_help_a1 = 2131690654;
    public static final int wellebex_menu_url_privacy_policy_a1 = 2131690655;
    public static final int wellebex_menu_url_protocol_a1 = 2131690656;
    public static final int wellebex_menu_url_service_a1 = 2131690657;
    public static final int wellebex_menu_url_statement_a1 = 2131690658;
    public static final int wellebex_menu_use_help_title_name = 2131690659;
    public static final int wellebex_message_assistant = 2131690660;
    public static final int wellebex_message_assistant_list_title_name = 2131690661;
    public static final int wellebex_message_common_nodata = 2131690662;
    public static final int wellebex_message_cons_dynamic = 2131690663;
    public static final int wellebex_message_consultation_type_calling = 2131690664;
    public static final int wellebex_message_consultation_type_photo_text = 2131690665;
    public static final int wellebex_message_consultation_type_video = 2131690666;
    public static final int wellebex_message_content_null_hint = 2131690667;
    /**
     * The wellebex_message_content_type_* entries run consecutively from 2131690668 to 2131690716.
     * The order is alphabetical by name, so it cannot serve as a mapping from a message type code
     * to text. Each type needs an explicit case.
     */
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
    /**
     * system_end_cons and its _no, _request and _yes variants exist both here and under
     * wellebex_message_type_system_end_cons_* and hs_chat_msg_type_system_end_cons_*. That makes
     * three sets of IDs for similar wording, and each set must be edited separately.
     */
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
    public static final int wellebex_message_content_type_video_unconnect = 2131690716;
    public static final int wellebex_message_content_unknow = 2131690717;
    public static final int wellebex_message_group = 2131690718;
    public static final int wellebex_message_group_empty = 2131690719;
    public static final int wellebex_message_group_hint = 2131690720;
    public static final int wellebex_message_group_send = 2131690721;
    public static final int wellebex_message_history_record = 2131690722;
    public static final int wellebex_message_item_read_btn = 2131690723;
    public static final int wellebex_message_myp_notify = 2131690724;
    public static final int wellebex_message_no_cons = 2131690725;
    public static final int wellebex_message_notice_delete_hint = 2131690726;
    public static final int wellebex_message_notice_edit_back_hint = 2131690727;
    public static final int wellebex_message_notice_edit_hint = 2131690728;
    public static final int wellebex_message_notice_edit_title = 2131690729;
    public static final int wellebex_message_notice_empty = 2131690730;
    public static final int wellebex_message_notice_send = 2131690731;
    public static final int wellebex_message_notice_title = 2131690732;
    public static final int wellebex_message_notice_title_name = 2131690733;
    /**
     * This is a string ID like its neighbours. Any limit applied to a displayed count lives in the
     * calling code, not here.
     */
    public static final int wellebex_message_num_99_more = 2131690734;
    public static final int wellebex_message_order_nodata = 2131690735;
    public static final int wellebex_message_pha_review = 2131690736;
    public static final int wellebex_message_prescription_notify = 2131690737;
    public static final int wellebex_message_referral_cons_dynamic = 2131690738;
    public static final int wellebex_message_referral_dynamic = 2131690739;
    public static final int wellebex_message_send_fail_hint = 2131690740;
    public static final int wellebex_message_service_intro_hint = 2131690741;
    public static final int wellebex_message_system = 2131690742;
    public static final int wellebex_message_system_list_title_name = 2131690743;
    public static final int wellebex_message_text_title_count_title = 2131690744;
    public static final int wellebex_message_today_hint = 2131690745;
    public static final int wellebex_message_type_account = 2131690746;
    public static final int wellebex_message_type_break_video = 2131690747;
    /**
     * The IDs skip over 2131690748 and 2131690750 around the followp plan tip entries, so the two
     * tips are not adjacent.
     */
    public static final int wellebex_message_type_followp_plan_create_tip = 2131690749;
    public static final int wellebex_message_type_followp_plan_finish_tip = 2131690751;
    public static final int wellebex_message_type_history = 2131690752;
    public static final int wellebex_message_type_pat = 2131690753;
    public static final int wellebex_message_type_pat_unavailable = 2131690754;
    public static final int wellebex_message_type_prescription = 2131690755;
    public static final int wellebex_message_type_prescriptionDemo = 2131690756;
    public static final int wellebex_message_type_service_remind = 2131690757;
    public static final int wellebex_message_type_system_end_cons = 2131690758;
    public static final int wellebex_message_type_system_end_cons_no = 2131690759;
    public static final int wellebex_message_type_system_end_cons_request = 2131690760;
    public static final int wellebex_message_type_system_end_cons_yes = 2131690761;
    public static final int wellebex_message_type_video_in = 2131690762;
    public static final int wellebex_message_yesterday_hint = 2131690763;
    /**
     * The wellebex_multimedia_* entries with _activity or _callback in the name are string
     * resources. Code that uses their text to locate a class or action depends on that text, not
     * on this ID.
     */
    public static final int wellebex_multimedia_chat_activity = 2131690767;
    public static final int wellebex_multimedia_chat_group_activity = 2131690768;
    public static final int wellebex_multimedia_chat_group_video_activity = 2131690769;
    public static final int wellebex_multimedia_group_video_calling_activity = 2131690770;
    public static final int wellebex_multimedia_send_callback = 2131690771;
    public static final int wellebex_multimedia_video_calling_activity = 2131690772;
    /**
     * A large jump follows, from 2131690772 to 2131690839, and the IDs stay sparse through the
     * onlinetreat, patient, prescription and referral groups. No arithmetic between fields in this
     * region is valid.
     */
    public static final int wellebex_new_features_coming = 2131690839;
    public static final int wellebex_notice_attention_text = 2131690841;
    public static final int wellebex_notice_hint_text = 2131690842;
    public static final int wellebex_notification_permission_content = 2131690843;
    public static final int wellebex_onlinechat_phone_hint = 2131690935;
    public static final int wellebex_onlinetreat_apply_question_title = 2131690969;
    public static final int wellebex_onlinetreat_cons_group_name = 2131691045;
    public static final int wellebex_onlinetreat_in_hospital_name = 2131691062;
    public static final int wellebex_onlinetreat_invite_doc_list_title = 2131691069;
    public static final int wellebex_onlinetreat_map_name = 2131691071;
    public static final int wellebex_onlinetreat_out_patient_name = 2131691085;
    public static final int wellebex_onlinetreat_pat_info_name = 2131691098;
    public static final int wellebex_oss_bucket_name = 2131691140;
    public static final int wellebex_oss_endpoint = 2131691141;
    public static final int wellebex_oss_url = 2131691142;
    public static final int wellebex_pat_card_transact_id_take_again_hint = 2131691148;
    public static final int wellebex_pat_card_transact_id_use_pic_hint = 2131691149;
    public static final int wellebex_pat_triage_list_empty_hint = 2131691237;
    public static final int wellebex_patient_adviced_title_name = 2131691238;
    public static final int wellebex_patient_consulating_list_title_name = 2131691240;
    public static final int wellebex_patient_consult_ing_name = 2131691241;
    public static final int wellebex_patient_detail_title_name = 2131691242;
    public static final int wellebex_patient_education_article_list_name = 2131691244;
    public static final int wellebex_patient_education_my_article_name = 2131691245;
    public static final int wellebex_patient_education_publish_article_name = 2131691246;
    public static final int wellebex_patient_great_title_name = 2131691247;
    public static final int wellebex_patient_info_title_name = 2131691248;
    public static final int wellebex_patient_list_title_name = 2131691249;
    public static final int wellebex_patient_new_tag_group_title_name = 2131691251;
    public static final int wellebex_patient_pay_title_name = 2131691253;
    public static final int wellebex_patient_readme_title_name = 2131691254;
    public static final int wellebex_patient_remark_edit_name = 2131691255;
    public static final int wellebex_patient_report_name = 2131691257;
    public static final int wellebex_patient_select_fragment = 2131691261;
    public static final int wellebex_patient_select_title_name = 2131691263;
    public static final int wellebex_patient_send_msg_group_title_name = 2131691266;
    public static final int wellebex_patient_tag_title_name = 2131691267;
    public static final int wellebex_patient_triage_title_name = 2131691268;
    public static final int wellebex_patient_visit_record_list_name = 2131691269;
    public static final int wellebex_pay_status_hint = 2131691280;
    public static final int wellebex_pay_status_not_hint = 2131691281;
    public static final int wellebex_pay_status_prpnullify_hint = 2131691282;
    public static final int wellebex_pay_status_success_hint = 2131691283;
    public static final int wellebex_pay_status_time_out_hint = 2131691284;
    public static final int wellebex_pay_success_hint = 2131691286;
    /**
     * The permission hint strings each map to one permission by name. The IDs are consecutive from
     * 2131691288 to 2131691299 only because the names sort that way.
     */
    public static final int wellebex_permission_access_coarse_location_hint = 2131691288;
    public static final int wellebex_permission_access_fine_location_hint = 2131691289;
    public static final int wellebex_permission_call_phone_hint = 2131691290;
    public static final int wellebex_permission_camera_hint = 2131691291;
    public static final int wellebex_permission_get_accounts_hint = 2131691292;
    public static final int wellebex_permission_install_packages_hint = 2131691293;
    public static final int wellebex_permission_read_external_hint = 2131691294;
    public static final int wellebex_permission_read_phone_hint = 2131691295;
    public static final int wellebex_permission_read_sms_hint = 2131691296;
    public static final int wellebex_permission_recode_audio_hint = 2131691297;
    public static final int wellebex_permission_send_sms_hint = 2131691298;
    public static final int wellebex_permission_white_external_hint = 2131691299;
    public static final int wellebex_prescription_add_drugs_title_name = 2131691302;
    public static final int wellebex_prescription_add_goods_name = 2131691304;
    public static final int wellebex_prescription_and_drugs_title_name = 2131691309;
    public static final int wellebex_prescription_choosetype_title = 2131691321;
    public static final int wellebex_prescription_comfirm_title_name = 2131691322;
    public static final int wellebex_prescription_detail_title = 2131691332;
    public static final int wellebex_prescription_diagnose_title_name = 2131691336;
    public static final int wellebex_prescription_drug_directory_title_name = 2131691344;
    public static final int wellebex_prescription_drug_order_name = 2131691348;
    public static final int wellebex_prescription_drugs_instrction_title_name = 2131691358;
    public static final int wellebex_prescription_fast_title_name = 2131691369;
    public static final int wellebex_prescription_goods_directory_name = 2131691374;
    public static final int wellebex_prescription_goods_name = 2131691375;
    public static final int wellebex_prescription_goods_order_name = 2131691376;
    public static final int wellebex_prescription_lack_drug_register_name = 2131691389;
    public static final int wellebex_prescription_list_title_name = 2131691390;
    public static final int wellebex_prescription_look_drugs_name = 2131691391;
    public static final int wellebex_prescription_look_goods_name = 2131691392;
    public static final int wellebex_prescription_opendrug_title_name = 2131691402;
    public static final int wellebex_prescription_pay_activity = 2131691409;
    public static final int wellebex_prescription_preview_no_data = 2131691415;
    public static final int wellebex_prescription_preview_title_name = 2131691416;
    public static final int wellebex_prescription_record_name = 2131691419;
    public static final int wellebex_prescription_request_order_name = 2131691420;
    public static final int wellebex_prescription_review_detail_title = 2131691425;
    public static final int wellebex_prescription_review_title = 2131691440;
    public static final int wellebex_prescription_send_success_name = 2131691448;
    public static final int wellebex_prescription_signature_name = 2131691461;
    public static final int wellebex_prescription_template_edit_title = 2131691466;
    public static final int wellebex_prescription_template_list_title_name = 2131691468;
    public static final int wellebex_prescription_usage_title_name = 2131691488;
    public static final int wellebex_prescription_webview_ssl_dialog_negative_text = 2131691511;
    public static final int wellebex_prescription_webview_ssl_dialog_positive_text = 2131691512;
    public static final int wellebex_progress_loading_hint = 2131691513;
    public static final int wellebex_proview_loading_hint = 2131691514;
    public static final int wellebex_prp_template_hint = 2131691515;
    /**
     * The push_* entries are string IDs for per-platform values read at run time. The IDs skip
     * from 2131691520 to 2131691528 between two of the groups.
     */
    public static final int wellebex_push_huawei_certificate = 2131691517;
    public static final int wellebex_push_meizu_appid = 2131691518;
    public static final int wellebex_push_meizu_appkey = 2131691519;
    public static final int wellebex_push_meizu_certificate = 2131691520;
    public static final int wellebex_push_xiaomi_appid = 2131691528;
    public static final int wellebex_push_xiaomi_appkey = 2131691529;
    public static final int wellebex_push_xiaomi_certificate = 2131691530;
    public static final int wellebex_qrcode_url_tablecard = 2131691531;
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
    /**
     * The referral entries are widely spaced, for example 2131691555 then 2131691559 then
     * 2131691561, so each must be taken from its field.
     */
    public static final int wellebex_referral_accept_name = 2131691555;
    public static final int wellebex_referral_address_books_doc_desc_name = 2131691559;
    public static final int wellebex_referral_address_books_doc_list_name = 2131691561;
    public static final int wellebex_referral_address_books_doc_main_name = 2131691562;
    public static final int wellebex_referral_address_books_hos_name = 2131691564;
    public static final int wellebex_referral_address_books_sect_name = 2131691566;
    public static final int wellebex_referral_consult_doctor_name = 2131691591;
    public static final int wellebex_referral_consult_start_name = 2131691595;
    public static final int wellebex_referral_detail_name = 2131691608;
    public static final int wellebex_referral_dynamic_list_name = 2131691644;
    public static final int wellebex_referral_forward_to_detail_name = 2131691658;
    public static final int wellebex_referral_forward_to_reasion_name = 2131691659;
    public static final int wellebex_referral_in_list_name = 2131691682;
    public static final int wellebex_referral_medical_record_name = 2131691694;
    public static final int wellebex_referral_out_list_name = 2131691717;
    public static final int wellebex_referral_pat_info_name = 2131691723;
    public static final int wellebex_referral_patient_pay_name = 2131691730;
    public static final int wellebex_referral_receipt_name = 2131691742;
    public static final int wellebex_referral_refuse_name = 2131691743;
    public static final int wellebex_referral_sel_doc_name = 2131691755;
    public static final int wellebex_referral_sel_hos_name = 2131691757;
    public static final int wellebex_referral_sel_sect_name = 2131691758;
    public static final int wellebex_referral_start_name = 2131691772;
    public static final int wellebex_referral_submit_over_name = 2131691785;
    public static final int wellebex_referral_transfer_name = 2131691793;
    public static final int wellebex_reload_im_server_fail_toast = 2131691804;
    public static final int wellebex_reload_im_server_toast = 2131691805;
    public static final int wellebex_security_residue_times = 2131691827;
    public static final int wellebex_security_verify_back_label = 2131691828;
    public static final int wellebex_security_verify_label = 2131691829;
    public static final int wellebex_security_verify_ok_label = 2131691830;
    /**
     * The wellebex_share_*_hint and wellebex_socialize_*_hint entries cover similar targets under
     * separate IDs. A share sheet built from one group does not pick up text changes in the other.
     */
    public static final int wellebex_share_copy_hint = 2131691834;
    public static final int wellebex_share_qq_hint = 2131691835;
    public static final int wellebex_share_qqzone_hint = 2131691836;
    public static final int wellebex_share_sina_hint = 2131691837;
    public static final int wellebex_share_sms_hint = 2131691838;
    public static final int wellebex_share_to_hint = 2131691839;
    public static final int wellebex_share_txwb_hint = 2131691840;
    public static final int wellebex_share_weibo_hint = 2131691841;
    public static final int wellebex_share_wx_circle_hint = 2131691842;
    public static final int wellebex_share_wx_friend_hint = 2131691843;
    public static final int wellebex_socialize_cancel_btn = 2131691844;
    public static final int wellebex_socialize_channel_label = 2131691845;
    public static final int wellebex_socialize_channel_name = 2131691846;
    public static final int wellebex_socialize_qq_appid = 2131691847;
    public static final int wellebex_socialize_qq_appkey = 2131691848;
    public static final int wellebex_socialize_qq_hint = 2131691849;
    public static final int wellebex_socialize_qqzone_hint = 2131691850;
    public static final int wellebex_socialize_sina_hint = 2131691851;
    public static final int wellebex_socialize_sms_hint = 2131691852;
    public static final int wellebex_socialize_tx_hint = 2131691853;
    public static final int wellebex_socialize_umeng_appkey = 2131691854;
    public static final int wellebex_socialize_weibo_appid = 2131691855;
    public static final int wellebex_socialize_weibo_appkey = 2131691856;
    public static final int wellebex_socialize_weixin_appid = 2131691857;
    public static final int wellebex_socialize_weixin_appsecret = 2131691858;
    public static final int wellebex_socialize_wx_hint = 2131691859;
    public static final int wellebex_socialize_wxcircle_hint = 2131691860;
    public static final int wellebex_station_hos_eimg_query_title_name = 2131691861;
    public static final int wellebex_station_hos_eimg_title_name = 2131691862;
    public static final int wellebex_station_my_cloud_disk_title_name = 2131691863;
    public static final int wellebex_style_app_share_hint = 2131691864;
    public static final int wellebex_suer_keep_doc_record_title_name = 2131691865;
    public static final int wellebex_tag_edit_delete_title = 2131691866;
    public static final int wellebex_toolbar_cancelbtn_hint = 2131691869;
    public static final int wellebex_toolbar_deletebtn_hint = 2131691870;
    public static final int wellebex_toolbar_homebtn_hint = 2131691871;
    public static final int wellebex_toolbar_morebtn_hint = 2131691873;
    public static final int wellebex_toolbar_savebtn_hint = 2131691875;
    public static final int wellebex_toolbar_searchbtn_hint = 2131691877;
    public static final int wellebex_toolbar_settingbtn_hint = 2131691878;
    public static final int wellebex_toolbar_sharebtn_hint = 2131691879;
    public static final int wellebex_toolbar_submitbtn_hint = 2131691880;
    /**
     * The wellebex_udb_* entries ending in _lable are one resource each, consecutive from
     * 2131691882 to 2131691917 apart from the _hint and debug entries mixed in by name order.
     */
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
    public static final int wellebex_udb_im_server_lable = 2131691894;
    public static final int wellebex_udb_js_video_server_lable = 2131691895;
    public static final int wellebex_udb_log_server_lable = 2131691896;
    public static final int wellebex_udb_nurse_server_lable = 2131691897;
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
    /**
     * The IDs skip from 2131691913 to 2131691918 before the update strings.
     */
    public static final int wellebex_update_cancelbtn_hint = 2131691918;
    public static final int wellebex_update_downbtn_hint = 2131691919;
    public static final int wellebex_update_fource_update_toast = 2131691920;
    public static final int wellebex_update_no_update_toast = 2131691921;
    public static final int wellebex_upgrade_title_hint = 2131691922;
    /**
     * The wellebex_user_* title entries are sparse, for example 2131691924 then 2131691953, and are
     * reachable only through their fields.
     */
    public static final int wellebex_user_account_title_name = 2131691924;
    public static final int wellebex_user_audit_fail_title_name = 2131691953;
    public static final int wellebex_user_auditing_title_name = 2131691956;
    public static final int wellebex_user_bind_bank_card_title_name = 2131691965;
    public static final int wellebex_user_first_login_title_name = 2131691999;
    public static final int wellebex_user_forpsw_title_name = 2131692002;
    public static final int wellebex_user_good_at_label_title_name = 2131692037;
    public static final int wellebex_user_goodat_title_name = 2131692040;
    public static final int wellebex_user_identity_audit_title_name = 2131692049;
    public static final int wellebex_user_income_record_title_name = 2131692060;
    public static final int wellebex_user_info_title_name = 2131692098;
    public static final int wellebex_user_internet_treatment_title_name = 2131692103;
    public static final int wellebex_user_invi_title_name = 2131692104;
    public static final int wellebex_user_login_title_name = 2131692112;
    public static final int wellebex_user_menu_item_my_balance_hint = 2131692125;
    public static final int wellebex_user_modify_headphoto_name = 2131692140;
    public static final int wellebex_user_modify_pwd_title_name = 2131692142;
    public static final int wellebex_user_pha_phone_text_title_name = 2131692178;
    public static final int wellebex_user_phar_no_account_title_name = 2131692180;
    public static final int wellebex_user_register_protocol_title_name = 2131692215;
    public static final int wellebex_user_revisit_title_name = 2131692216;
    public static final int wellebex_user_select_hos_title_name = 2131692224;
    public static final int wellebex_user_select_section_title_name = 2131692225;
    public static final int wellebex_user_service_price_hint = 2131692236;
    public static final int wellebex_user_summary_title_name = 2131692247;
    public static final int wellebex_user_tel_advice_setting_title_name = 2131692249;
    public static final int wellebex_user_tel_advice_title_name = 2131692250;
    public static final int wellebex_user_text_advice_setting_title_name = 2131692251;
    public static final int wellebex_user_text_advice_title_name = 2131692252;
    public static final int wellebex_user_title_shown_title_name = 2131692253;
    public static final int wellebex_user_triage_doing_empty_hint = 2131692255;
    public static final int wellebex_user_triage_end_empty_hint = 2131692257;
    public static final int wellebex_user_triage_title_name = 2131692258;
    public static final int wellebex_user_upload_licence_title_name = 2131692259;
    public static final int wellebex_user_upload_portrait_title_name = 2131692264;
    public static final int wellebex_user_video_advice_setting_title_name = 2131692270;
    public static final int wellebex_user_video_advice_title_name = 2131692271;
    public static final int wellebex_user_withdraw_cash_title_name = 2131692278;
    public static final int wellebex_user_withdraw_record_title_name = 2131692284;
    public static final int wellebex_user_withdraw_success_title_name = 2131692288;
    /**
     * The six webview_ssl entries are consecutive, 2131692289 to 2131692294, in name order rather
     * than in any error-code order. Showing the right one for an SSL error needs an explicit
     * mapping from each error to its field.
     */
    public static final int wellebex_webview_ssl_date_invalid = 2131692289;
    public static final int wellebex_webview_ssl_expired = 2131692290;
    public static final int wellebex_webview_ssl_idmismatch = 2131692291;
    public static final int wellebex_webview_ssl_invalid = 2131692292;
    public static final int wellebex_webview_ssl_notyetvalid = 2131692293;
    public static final int wellebex_webview_ssl_untrusted = 2131692294;
    public static final int wellebex_weixin_pay_hint = 2131692295;
    public static final int wellebex_yiduan_device_key = 2131692296;
    public static final int wellebex_yiduan_device_name = 2131692297;
    public static final int wellebex_zxing_camera_fail_hint = 2131692298;
    public static final int wellebex_zxing_fragment_title = 2131692299;
    public static final int wellebex_zxing_lamp_turn_off = 2131692300;
    public static final int wellebex_zxing_lamp_turn_on = 2131692301;
    public static final int wellebex_zxing_open_lamp = 2131692302;
    public static final int wellebex_zxing_qrcode_hint = 2131692303;
    public static final int wellebex_zxing_read_image = 2131692304;
    /**
     * These three names begin with hundusn_ and so sort after every wellebex_ entry. A search on
     * the wellebex_ prefix does not find them, and name-based lookups must use this spelling.
     */
    public static final int hundusn_app_net_error_toast = 2131692305;
    public static final int hundusn_toolbar_addbtn_hint = 2131692306;
    public static final int hundusn_webview_custom_useragent = 2131692307;
    public static final int identity_back_title = 2131692308;
    public static final int identity_front_title = 2131692309;
    public static final int identity_hint = 2131692310;
    public static final int liveness_success = 2131692311;
    public static final int load_gesture_img_faild = 2131692312;
    /**
     * The loginment_dialog_* entries pair plain and _default variants, 2131692313 and 2131692314
     * for go_password, in the same way as the face_detect pairs above. Each needs its own lookup.
     */
    public static final int loginment_dialog_btn_go_password = 2131692313;
    public static final int loginment_dialog_btn_go_password_default = 2131692314;
    public static final int loginment_dialog_btn_retry = 2131692315;
    public static final int loginment_dialog_btn_retry_default = 2131692316;
    public static final int loginment_dialog_error_interrupt = 2131692317;
    public static final int loginment_dialog_error_no_enough_image = 2131692318;
    /**
     * The msg1 and msg2 entries for the same error are separate consecutive resources. Code
     * showing a two-part message reads both IDs.
     */
    public static final int loginment_dialog_error_no_front_fail_msg1 = 2131692319;
    public static final int loginment_dialog_error_no_front_fail_msg2 = 2131692320;
    public static final int loginment_dialog_error_over_top = 2131692321;
    public static final int loginment_dialog_error_unsurpport_os = 2131692322;
    public static final int loginment_dialog_error_unsurpport_os_msg2 = 2131692323;
    public static final int loginment_dialog_error_validate_fail_msg1 = 2131692324;
    public static final int loginment_dialog_error_validate_fail_msg2 = 2131692325;
    public static final int loginment_dialog_error_version_msg = 2131692326;
    public static final int loginment_dialog_error_version_msg2 = 2131692327;
    /**
     * The field names mix tile_bar and title_bar as they stand. The three entries are still
     * consecutive, 2131692328 to 2131692330.
     */
    public static final int loginment_not_support_tinted_tile_bar_cancel = 2131692328;
    public static final int loginment_not_support_tinted_tile_bar_ok = 2131692329;
    public static final int loginment_not_support_tinted_title_bar_tip = 2131692330;
    public static final int msg_maxi_capacity = 2131692331;
    public static final int msg_no_camera = 2131692332;
    public static final int mtrl_chip_close_icon_content_description = 2131692333;
    /**
     * Each nrtc setting has a label entry and a matching _key entry with the next ID, for example
     * 2131692335 and 2131692336. They are two distinct strings, so changing the text of a label
     * leaves its _key string unchanged.
     */
    public static final int nrtc_setting_other = 2131692334;
    public static final int nrtc_setting_other_device_default_rotation = 2131692335;
    public static final int nrtc_setting_other_device_default_rotation_key = 2131692336;
    public static final int nrtc_setting_other_device_rotation_fixed_offset = 2131692337;
    public static final int nrtc_setting_other_device_rotation_fixed_offset_key = 2131692338;
    public static final int nrtc_setting_other_server_record_audio = 2131692339;
    public static final int nrtc_setting_other_server_record_audio_key = 2131692340;
    public static final int nrtc_setting_other_server_record_mode = 2131692341;
    public static final int nrtc_setting_other_server_record_mode_key = 2131692342;
    public static final int nrtc_setting_other_server_record_video = 2131692343;
    public static final int nrtc_setting_other_server_record_video_key = 2131692344;
    /**
     * The vie and voe group headers are plain string entries placed by name order ahead of their
     * members. They are not containers, and their IDs say nothing about the settings that follow.
     */
    public static final int nrtc_setting_vie = 2131692345;
    public static final int nrtc_setting_vie_crop_ratio = 2131692346;
    public static final int nrtc_setting_vie_crop_ratio_key = 2131692347;
    public static final int nrtc_setting_vie_default_front_camera = 2131692348;
    public static final int nrtc_setting_vie_default_front_camera_key = 2131692349;
    public static final int nrtc_setting_vie_fps_reported = 2131692350;
    public static final int nrtc_setting_vie_fps_reported_key = 2131692351;
    public static final int nrtc_setting_vie_hw_decoder = 2131692352;
    public static final int nrtc_setting_vie_hw_decoder_key = 2131692353;
    public static final int nrtc_setting_vie_hw_encoder = 2131692354;
    public static final int nrtc_setting_vie_hw_encoder_key = 2131692355;
    public static final int nrtc_setting_vie_max_bitrate = 2131692356;
    public static final int nrtc_setting_vie_max_bitrate_key = 2131692357;
    public static final int nrtc_setting_vie_quality = 2131692358;
    public static final int nrtc_setting_vie_quality_key = 2131692359;
    public static final int nrtc_setting_vie_rotation = 2131692360;
    public static final int nrtc_setting_vie_rotation_key = 2131692361;
    public static final int nrtc_setting_voe = 2131692362;
    public static final int nrtc_setting_voe_audio_aec = 2131692363;
    public static final int nrtc_setting_voe_audio_aec_key = 2131692364;
    public static final int nrtc_setting_voe_audio_ns = 2131692365;
    public static final int nrtc_setting_voe_audio_ns_key = 2131692366;
    public static final int nrtc_setting_voe_call_proximity = 2131692367;
    public static final int nrtc_setting_voe_call_proximity_key = 2131692368;
    public static final int nrtc_setting_voe_high_quality = 2131692369;
    public static final int nrtc_setting_voe_high_quality_key = 2131692370;
    public static final int nrtc_settings = 2131692371;
    public static final int open_gesture = 2131692372;
    public static final int passport_tips_hint = 2131692373;
    public static final int passport_tips_title = 2131692374;
    public static final int password_toggle_content_description = 2131692375;
    /**
     * The path_password_* entries are string resources, and their content is whatever text the
     * resource holds. Code using them as drawing data relies on that text being valid for the
     * consumer.
     */
    public static final int path_password_eye = 2131692376;
    public static final int path_password_eye_mask_strike_through = 2131692377;
    public static final int path_password_eye_mask_visible = 2131692378;
    public static final int path_password_strike_through = 2131692379;
    public static final int photos_num = 2131692380;
    public static final int publish_select_photo_max = 2131692381;
    /**
     * The pull_to_refresh labels are four separate states with consecutive IDs, 2131692382 to
     * 2131692385. The order is alphabetical, not the order the states occur, so state-to-text must
     * be mapped explicitly.
     */
    public static final int pull_to_refresh_pull_label = 2131692382;
    public static final int pull_to_refresh_refreshing_label = 2131692383;
    public static final int pull_to_refresh_release_label = 2131692384;
    public static final int pull_to_refresh_tap_label = 2131692385;
    public static final int search_menu_title = 2131692386;
    public static final int status_bar_notification_info_overflow = 2131692387;
    public static final int switch_gesture = 2131692388;
    public static final int switch_gesture_hint = 2131692389;
    public static final int t_avchat_push_content = 2131692390;
    public static final int taiwan_id_tips_hint = 2131692391;
    public static final int taiwan_id_tips_title = 2131692392;
    public static final int title_rp_h5 = 2131692393;
    public static final int title_rp_preview_photo = 2131692394;
    /**
     * The topText_* entries are one resource per check. Their consecutive IDs, 2131692395 to
     * 2131692404, follow name order, so a check code must be mapped to its field and never used as
     * an offset.
     */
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
    /**
     * The umeng_socialize_* block runs from 2131692406 to 2131692466 without gaps. That contiguity
     * belongs to this class only and is no basis for offset lookups.
     */
    public static final int umeng_example_home_btn_plus = 2131692405;
    public static final int umeng_socialize_back = 2131692406;
    public static final int umeng_socialize_cancel_btn_str = 2131692407;
    public static final int umeng_socialize_comment = 2131692408;
    public static final int umeng_socialize_comment_detail = 2131692409;
    public static final int umeng_socialize_content_hint = 2131692410;
    public static final int umeng_socialize_friends = 2131692411;
    public static final int umeng_socialize_img_des = 2131692412;
    public static final int umeng_socialize_login = 2131692413;
    public static final int umeng_socialize_login_qq = 2131692414;
    public static final int umeng_socialize_msg_hor = 2131692415;
    public static final int umeng_socialize_msg_min = 2131692416;
    public static final int umeng_socialize_msg_sec = 2131692417;
    public static final int umeng_socialize_near_At = 2131692418;
    public static final int umeng_socialize_network_break_alert = 2131692419;
    public static final int umeng_socialize_send = 2131692420;
    public static final int umeng_socialize_send_btn_str = 2131692421;
    public static final int umeng_socialize_share = 2131692422;
    public static final int umeng_socialize_share_cancel = 2131692423;
    public static final int umeng_socialize_share_content = 2131692424;
    public static final int umeng_socialize_share_fail = 2131692425;
    public static final int umeng_socialize_share_success = 2131692426;
    public static final int umeng_socialize_text_add_custom_platform = 2131692427;
    public static final int umeng_socialize_text_authorize = 2131692428;
    public static final int umeng_socialize_text_choose_account = 2131692429;
    public static final int umeng_socialize_text_comment_hint = 2131692430;
    public static final int umeng_socialize_text_douban_key = 2131692431;
    public static final int umeng_socialize_text_focus_weibo = 2131692432;
    public static final int umeng_socialize_text_friend_list = 2131692433;
    public static final int umeng_socialize_text_loading_message = 2131692434;
    public static final int umeng_socialize_text_login_fail = 2131692435;
    public static final int umeng_socialize_text_qq_key = 2131692436;
    public static final int umeng_socialize_text_qq_no_install = 2131692437;
    public static final int umeng_socialize_text_qq_zone_key = 2131692438;
    public static final int umeng_socialize_text_renren_key = 2131692439;
    public static final int umeng_socialize_text_sina_key = 2131692440;
    public static final int umeng_socialize_text_sina_no_support = 2131692441;
    public static final int umeng_socialize_text_tencent_key = 2131692442;
    public static final int umeng_socialize_text_tencent_no_connection = 2131692443;
    public static final int umeng_socialize_text_tencent_no_install = 2131692444;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131692445;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131692446;
    public static final int umeng_socialize_text_ucenter = 2131692447;
    public static final int umeng_socialize_text_unauthorize = 2131692448;
    public static final int umeng_socialize_text_visitor = 2131692449;
    public static final int umeng_socialize_text_waitting = 2131692450;
    public static final int umeng_socialize_text_waitting_message = 2131692451;
    public static final int umeng_socialize_text_waitting_qq = 2131692452;
    public static final int umeng_socialize_text_waitting_qzone = 2131692453;
    public static final int umeng_socialize_text_waitting_redirect = 2131692454;
    public static final int umeng_socialize_text_waitting_share = 2131692455;
    public static final int umeng_socialize_text_waitting_weixin = 2131692456;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131692457;
    public static final int umeng_socialize_text_waitting_yixin = 2131692458;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131692459;
    public static final int umeng_socialize_text_wechat_no_install = 2131692460;
    public static final int umeng_socialize_text_weixin_circle_key = 2131692461;
    public static final int umeng_socialize_text_weixin_key = 2131692462;
    public static final int umeng_socialize_tip_blacklist = 2131692463;
    public static final int umeng_socialize_tip_loginfailed = 2131692464;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131692465;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131692466;
    public static final int upper_body_tips_hint = 2131692467;
    public static final int upper_body_tips_title = 2131692468;
    /**
     * The upsdk_* entries are consecutive from 2131692469 to 2131692491, and each is looked up by
     * its own field.
     */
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
    /**
     * 2131692493 on the next line is the highest ID in the class, entry 0xBCD under the 0x7F0F
     * prefix. Every ID here is positive and non-zero. Zero is the platform's null resource ID, so
     * code may use 0 to mean "no string" without clashing with any field here.
     */
    public static final int zoloz_branding = 2131692492;
    public static final int zoloz_branding_cloud = 2131692493;

    /**
     * The private constructor stops instantiation. Every member is static, so an instance would
     * carry nothing.
     */
    private R$string() {
    }
}

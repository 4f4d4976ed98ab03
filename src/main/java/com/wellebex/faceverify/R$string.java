package com.wellebex.faceverify;

/**
 * String IDs for getString or setText(int). Each value resolves to text for the current locale.
 * Never compare against the int, and do not keep the text across a locale change.
 */
public final class R$string {
    /**
     * The app_ name entries are separate IDs. Choosing among them is up to the caller, not to
     * anything in this class.
     */
    public static final int app_alipay_name = 2131689511;
    public static final int app_bank_name = 2131689512;
    public static final int app_name = 2131689513;
    public static final int app_other_name = 2131689514;
    public static final int app_praise_name = 2131689515;
    public static final int bio_titlebar_back = 2131689558;
    public static final int bio_titlebar_sound_switch = 2131689559;
    /**
     * bool_test is a string ID despite its name and is unrelated to R$bool.bool_name. Reading it
     * with getBoolean fails.
     */
    public static final int bool_test = 2131689560;
    public static final int bottom_tip = 2131689562;
    public static final int cancel = 2131689563;
    public static final int close_gesture = 2131689566;
    /**
     * Names such as face_detect_dialog_error_unsurpport_os and face_detect_action_mounth are the
     * keys as they stand. Renaming one requires renaming the resource and every reference
     * together.
     */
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
     * Many messages come in pairs such as _cancle_text and _cancle_text_default. Both are plain
     * IDs and nothing here picks the default when the first is missing, so the caller decides
     * which to read.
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
    /**
     * The face_detect_auth_begin_ entries are title, text, ok and cancel as four IDs. A dialog
     * built from them needs all four lookups.
     */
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
     * face_detect_dialog_btn_cancel and face_detect_dialog_btn_cancle are two distinct IDs with
     * their own text. Renaming one to look like the other changes which string is shown.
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
     * face_detect_dialog_timeout_error_title_bak is its own ID. Nothing here links it to
     * face_detect_dialog_timeout_error or its _default entry.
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
     * The face_liveness_action_fail_ strings split into _msg_ and _tip_ variants per reason, so a
     * reason shown as both needs two lookups. _msg_timeout has no _tip_ partner, and _tip_common
     * has no _msg_ partner.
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
     * retry_threshold_1, _2 and _first are separate strings. The suffix is only part of the name
     * and holds no retry count.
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
    public static final int fail_liveness_exception = 2131689715;
    public static final int fail_liveness_failed = 2131689716;
    public static final int fail_liveness_limited = 2131689717;
    public static final int fail_upload_error_msg = 2131689718;
    public static final int gesture_tips_hint = 2131689719;
    public static final int gesture_tips_title = 2131689720;
    public static final int hk_id_tips_hint = 2131689722;
    public static final int hk_id_tips_title = 2131689723;
    /**
     * IDs jump between hk_id_tips_title and identity_back_title. Values on either side are
     * unrelated and must not be reached by adding to another.
     */
    public static final int identity_back_title = 2131692308;
    public static final int identity_front_title = 2131692309;
    public static final int identity_hint = 2131692310;
    public static final int liveness_success = 2131692311;
    public static final int load_gesture_img_faild = 2131692312;
    /**
     * The loginment_ dialog strings follow the same pattern: a main entry plus a _default entry,
     * each read by its own ID.
     */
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
    /**
     * tile_bar in the first two names and title_bar in the third are kept as written. All three
     * IDs are read by exact name.
     */
    public static final int loginment_not_support_tinted_tile_bar_cancel = 2131692328;
    public static final int loginment_not_support_tinted_tile_bar_ok = 2131692329;
    public static final int loginment_not_support_tinted_title_bar_tip = 2131692330;
    public static final int open_gesture = 2131692372;
    public static final int passport_tips_hint = 2131692373;
    public static final int passport_tips_title = 2131692374;
    public static final int switch_gesture = 2131692388;
    public static final int switch_gesture_hint = 2131692389;
    public static final int taiwan_id_tips_hint = 2131692391;
    public static final int taiwan_id_tips_title = 2131692392;
    public static final int title_rp_h5 = 2131692393;
    public static final int title_rp_preview_photo = 2131692394;
    /**
     * topText_ entries are individual messages. Their suffixes sort as text, so
     * topText_max_rectwidth precedes topText_noface and topText_rectwidth.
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
    public static final int upper_body_tips_hint = 2131692467;
    public static final int upper_body_tips_title = 2131692468;
    /**
     * zoloz_branding and zoloz_branding_cloud are two IDs, and the text shown depends on which one
     * the caller passes.
     */
    public static final int zoloz_branding = 2131692492;
    public static final int zoloz_branding_cloud = 2131692493;

    /**
     * Only constants; never instantiated.
     */
    private R$string() {}
}

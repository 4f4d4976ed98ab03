package com.wellebex.hospitalcloud.bj.sdeys.doctor;

/**
 * Android string resource IDs for this app. A value only means something to the resource table
 * built alongside it, so pass these IDs to getString or reference them from layouts. Never store
 * the number in saved state, preferences or on a server, because the next build may give the same
 * name a different number. Every field is a static final int with a constant initializer, so javac
 * copies the value into each class that reads it. A class compiled against one build of this file
 * keeps the old numbers until it is recompiled. Because the fields are constants, they can also be
 * used as switch case labels, but only as long as they stay final.
 */
public final class R$string {
    /**
     * IDs follow the Android layout of package byte, type byte, then a 16-bit entry index. Every
     * string here shares the 0x7f0f prefix, so entries differ only in the low 16 bits, which start
     * at 0x04de for this name.
     */
    public static final int wellebex_message_group=0x7f0f04de;
    /**
     * Entries are numbered one after another in name order, for example 0x7f0f04de, then
     * 0x7f0f04df. If a string is added or removed with a name that sorts earlier, every later
     * value moves by one. Regenerate this file instead of editing numbers by hand, or lookups will
     * return the wrong text.
     */
    public static final int wellebex_message_group_empty=0x7f0f04df;
    public static final int wellebex_message_group_hint=0x7f0f04e0;
    public static final int wellebex_message_group_send=0x7f0f04e1;
    public static final int wellebex_message_history_record=0x7f0f04e2;
    public static final int wellebex_message_item_read_btn=0x7f0f04e3;
    public static final int wellebex_message_myp_notify=0x7f0f04e4;
    public static final int wellebex_message_no_cons=0x7f0f04e5;
    public static final int wellebex_message_notice_delete_hint=0x7f0f04e6;
    public static final int wellebex_message_notice_edit_back_hint=0x7f0f04e7;
    public static final int wellebex_message_notice_edit_hint=0x7f0f04e8;
    public static final int wellebex_message_notice_edit_title=0x7f0f04e9;
    public static final int wellebex_message_notice_empty=0x7f0f04ea;
    public static final int wellebex_message_notice_send=0x7f0f04eb;
    public static final int wellebex_message_notice_title=0x7f0f04ec;
    public static final int wellebex_message_notice_title_name=0x7f0f04ed;
    public static final int wellebex_message_num_99_more=0x7f0f04ee;
    public static final int wellebex_message_order_nodata=0x7f0f04ef;
    public static final int wellebex_message_pha_review=0x7f0f04f0;
    public static final int wellebex_message_prescription_notify=0x7f0f04f1;
    public static final int wellebex_message_referral_cons_dynamic=0x7f0f04f2;
    public static final int wellebex_message_referral_dynamic=0x7f0f04f3;
    public static final int wellebex_message_send_fail_hint=0x7f0f04f4;
    public static final int wellebex_message_service_intro_hint=0x7f0f04f5;
    public static final int wellebex_message_system=0x7f0f04f6;
    public static final int wellebex_message_system_list_title_name=0x7f0f04f7;
    public static final int wellebex_message_text_title_count_title=0x7f0f04f8;
    public static final int wellebex_message_today_hint=0x7f0f04f9;
    public static final int wellebex_message_type_account=0x7f0f04fa;
    public static final int wellebex_message_type_break_video=0x7f0f04fb;
    /**
     * Keep field names exactly as they are, including followp. Code reads these resources through
     * the generated field name, and renaming one in the resources renames the field and breaks
     * every reference.
     */
    public static final int wellebex_message_type_followp_plan_create=0x7f0f04fc;
    public static final int wellebex_message_type_followp_plan_create_tip=0x7f0f04fd;
    public static final int wellebex_message_type_followp_plan_finish=0x7f0f04fe;
    public static final int wellebex_message_type_followp_plan_finish_tip=0x7f0f04ff;
    public static final int wellebex_message_type_history=0x7f0f0500;
    public static final int wellebex_message_type_pat=0x7f0f0501;
    public static final int wellebex_message_type_pat_unavailable=0x7f0f0502;
    public static final int wellebex_message_type_prescription=0x7f0f0503;
    /**
     * A name that extends another sorts straight after it. prescriptionDemo therefore takes
     * 0x0504, one after prescription's 0x0503. The capital letter has no effect here, because the
     * two names differ only by length.
     */
    public static final int wellebex_message_type_prescriptionDemo=0x7f0f0504;
    public static final int wellebex_message_type_service_remind=0x7f0f0505;
    public static final int wellebex_message_type_system_end_cons=0x7f0f0506;
    public static final int wellebex_message_type_system_end_cons_no=0x7f0f0507;
    public static final int wellebex_message_type_system_end_cons_request=0x7f0f0508;
    public static final int wellebex_message_type_system_end_cons_yes=0x7f0f0509;
    public static final int wellebex_message_type_video_in=0x7f0f050a;
    public static final int wellebex_message_yesterday_hint=0x7f0f050b;
    /**
     * Numbering runs straight across feature prefixes, so message_yesterday_hint at 0x050b is
     * followed by money_unit_hint at 0x050c. There is no reserved range per feature, so no range
     * check on an ID can tell which prefix it belongs to.
     */
    public static final int wellebex_money_unit_hint=0x7f0f050c;
    public static final int wellebex_multimedia_audio_receive=0x7f0f050d;
    public static final int wellebex_multimedia_audio_refuse=0x7f0f050e;
    public static final int wellebex_multimedia_chat_activity=0x7f0f050f;
    public static final int wellebex_multimedia_chat_group_activity=0x7f0f0510;
    public static final int wellebex_multimedia_chat_group_video_activity=0x7f0f0511;
    public static final int wellebex_multimedia_group_video_calling_activity=0x7f0f0512;
    public static final int wellebex_multimedia_send_callback=0x7f0f0513;
    public static final int wellebex_multimedia_video_calling_activity=0x7f0f0514;
    public static final int wellebex_multimedia_video_flows_hint=0x7f0f0515;
    public static final int wellebex_multimedia_video_no_network_hint=0x7f0f0516;
    public static final int wellebex_multimedia_video_no_wifi_hint=0x7f0f0517;
    public static final int wellebex_multimedia_video_receive=0x7f0f0518;
    public static final int wellebex_multimedia_video_refuse=0x7f0f0519;
    public static final int wellebex_multimedia_video_user_wifi_hint=0x7f0f051a;
    public static final int wellebex_navi_chinese_medicine_code=0x7f0f051b;
    public static final int wellebex_navi_chinese_medicine_title=0x7f0f051c;
    public static final int wellebex_navi_clinic_online_code=0x7f0f051d;
    public static final int wellebex_navi_clinic_online_title=0x7f0f051e;
    public static final int wellebex_navi_cooperation_code=0x7f0f051f;
    public static final int wellebex_navi_cooperation_title=0x7f0f0520;
    public static final int wellebex_navi_custom_service_code=0x7f0f0521;
    public static final int wellebex_navi_custom_service_title=0x7f0f0522;
    public static final int wellebex_navi_doctor_check_code=0x7f0f0523;
    public static final int wellebex_navi_doctor_check_title=0x7f0f0524;
    public static final int wellebex_navi_drug_prescription_code=0x7f0f0525;
    public static final int wellebex_navi_drug_prescription_title=0x7f0f0526;
    public static final int wellebex_navi_education_code=0x7f0f0527;
    /**
     * This _title name is not spelled the same as its _code partner, education_code. The pair
     * therefore can't be built from one shared prefix plus "_code" or "_title". Use both field
     * names exactly as they appear.
     */
    public static final int wellebex_navi_educationn_title=0x7f0f0528;
    public static final int wellebex_navi_emr_manage_code=0x7f0f0529;
    public static final int wellebex_navi_emr_manage_title=0x7f0f052a;
    public static final int wellebex_navi_followup_task_code=0x7f0f052b;
    public static final int wellebex_navi_followup_task_title=0x7f0f052c;
    public static final int wellebex_navi_goods_fast_code=0x7f0f052d;
    public static final int wellebex_navi_goods_fast_title=0x7f0f052e;
    public static final int wellebex_navi_great_pat_code=0x7f0f052f;
    public static final int wellebex_navi_great_pat_title=0x7f0f0530;
    public static final int wellebex_navi_group_msg_code=0x7f0f0531;
    public static final int wellebex_navi_group_msg_title=0x7f0f0532;
    public static final int wellebex_navi_net_treatment_code=0x7f0f0533;
    public static final int wellebex_navi_net_treatment_title=0x7f0f0534;
    public static final int wellebex_navi_order_code=0x7f0f0535;
    public static final int wellebex_navi_order_title=0x7f0f0536;
    public static final int wellebex_navi_party_building_code=0x7f0f0537;
    public static final int wellebex_navi_party_building_title=0x7f0f0538;
    public static final int wellebex_navi_photo_text_code=0x7f0f0539;
    public static final int wellebex_navi_photo_text_title=0x7f0f053a;
    public static final int wellebex_navi_prescription_drug_list_code=0x7f0f053b;
    public static final int wellebex_navi_prescription_drug_list_title=0x7f0f053c;
    /**
     * Sorting is by the whole name, so a _code entry and its _title are not always neighbours.
     * Here prescription_fast_code is 0x7f0f053d and prescription_fast_title is 0x7f0f0540, three
     * apart, because both prescription_fast_new names fall between them ('c' < 'n' < 't'). Look
     * each one up by its own field rather than adding 1 to the _code ID.
     */
    public static final int wellebex_navi_prescription_fast_code=0x7f0f053d;
    public static final int wellebex_navi_prescription_fast_new_code=0x7f0f053e;
    public static final int wellebex_navi_prescription_fast_new_title=0x7f0f053f;
    public static final int wellebex_navi_prescription_fast_title=0x7f0f0540;
    public static final int wellebex_navi_prescription_manage_code=0x7f0f0541;
    public static final int wellebex_navi_prescription_manage_title=0x7f0f0542;
    public static final int wellebex_navi_prescription_record_code=0x7f0f0543;
    public static final int wellebex_navi_prescription_record_title=0x7f0f0544;
    public static final int wellebex_navi_prescription_review_code=0x7f0f0545;
    public static final int wellebex_navi_prescription_review_title=0x7f0f0546;
    public static final int wellebex_navi_prescription_sign_code=0x7f0f0547;
    public static final int wellebex_navi_prescription_sign_title=0x7f0f0548;
    public static final int wellebex_navi_prescription_template_code=0x7f0f0549;
    public static final int wellebex_navi_prescription_template_title=0x7f0f054a;
    public static final int wellebex_navi_report_manage_code=0x7f0f054b;
    public static final int wellebex_navi_report_manage_title=0x7f0f054c;
    public static final int wellebex_navi_tel_code=0x7f0f054d;
    public static final int wellebex_navi_tel_title=0x7f0f054e;
    public static final int wellebex_navi_triage_code=0x7f0f054f;
    public static final int wellebex_navi_triage_title=0x7f0f0550;
    public static final int wellebex_navi_video_code=0x7f0f0551;
    public static final int wellebex_navi_video_title=0x7f0f0552;
    public static final int wellebex_navi_wanghai_finance_code=0x7f0f0553;
    public static final int wellebex_navi_wanghai_finance_title=0x7f0f0554;
    public static final int wellebex_navi_ward_assistant_code=0x7f0f0555;
    public static final int wellebex_navi_ward_assistant_title=0x7f0f0556;
    public static final int wellebex_new_features_coming=0x7f0f0557;
    public static final int wellebex_no_data_hint=0x7f0f0558;
    public static final int wellebex_notice_attention_text=0x7f0f0559;
    public static final int wellebex_notice_hint_text=0x7f0f055a;
    public static final int wellebex_notification_permission_content=0x7f0f055b;
    public static final int wellebex_onliechat_invite_teleconference_content=0x7f0f055c;
    public static final int wellebex_onliechat_invite_video_max_toast=0x7f0f055d;
    public static final int wellebex_onliechat_invite_video_null_toast=0x7f0f055e;
    public static final int wellebex_onliechat_invite_video_select_all_hint=0x7f0f055f;
    public static final int wellebex_onliechat_invite_video_selected_hint=0x7f0f0560;
    public static final int wellebex_online_chat_dialog_iknow_hint=0x7f0f0561;
    public static final int wellebex_online_chat_map_refreshing=0x7f0f0562;
    public static final int wellebex_online_chat_open_permission_hint=0x7f0f0563;
    public static final int wellebex_onlinecgat_group_con_hotline_hint=0x7f0f0564;
    public static final int wellebex_onlinecgat_group_cons_opinion_hint=0x7f0f0565;
    public static final int wellebex_onlinecgat_group_cons_report_hint=0x7f0f0566;
    public static final int wellebex_onlinecgat_group_first_diagnosis_hint=0x7f0f0567;
    public static final int wellebex_onlinecgat_group_invideo_hint=0x7f0f0568;
    public static final int wellebex_onlinecgat_group_video_finish_hint=0x7f0f0569;
    /**
     * Digits sort before letters, so onlinechat_302_* comes before onlinechat_chat_*. For the same
     * reason, the onlinecgat_* block above ('g' < 'h') sits just before the onlinechat_* block.
     */
    public static final int wellebex_onlinechat_302_menu_title=0x7f0f056a;
    public static final int wellebex_onlinechat_302_pool_in_hint=0x7f0f056b;
    public static final int wellebex_onlinechat_chat_drug_order_content=0x7f0f056c;
    public static final int wellebex_onlinechat_chat_drug_order_hint=0x7f0f056d;
    public static final int wellebex_onlinechat_chat_drug_order_summary_hint=0x7f0f056e;
    public static final int wellebex_onlinechat_chat_goods_order_title=0x7f0f056f;
    public static final int wellebex_onlinechat_chat_record_hint=0x7f0f0570;
    public static final int wellebex_onlinechat_chat_record_label=0x7f0f0571;
    public static final int wellebex_onlinechat_choose_pic_cancel_btn=0x7f0f0572;
    public static final int wellebex_onlinechat_choose_pic_choose_photo_label=0x7f0f0573;
    public static final int wellebex_onlinechat_choose_pic_take_photo_label=0x7f0f0574;
    public static final int wellebex_onlinechat_clinic_case_empty_hint=0x7f0f0575;
    public static final int wellebex_onlinechat_clinic_case_hint=0x7f0f0576;
    public static final int wellebex_onlinechat_condition_title=0x7f0f0577;
    public static final int wellebex_onlinechat_cons_purpose_label=0x7f0f0578;
    public static final int wellebex_onlinechat_continue_chat_content_label=0x7f0f0579;
    public static final int wellebex_onlinechat_continue_chat_label=0x7f0f057a;
    public static final int wellebex_onlinechat_continue_chat_tip_label=0x7f0f057b;
    public static final int wellebex_onlinechat_disease_diagnosis=0x7f0f057c;
    public static final int wellebex_onlinechat_followp_plan_date_label=0x7f0f057d;
    public static final int wellebex_onlinechat_followp_plan_frequency=0x7f0f057e;
    public static final int wellebex_onlinechat_followp_plan_frequency_label=0x7f0f057f;
    public static final int wellebex_onlinechat_followp_plan_label=0x7f0f0580;
    public static final int wellebex_onlinechat_followp_plan_times=0x7f0f0581;
    public static final int wellebex_onlinechat_followp_plan_times_label=0x7f0f0582;
    public static final int wellebex_onlinechat_gift_btn=0x7f0f0583;
    public static final int wellebex_onlinechat_gift_chat_label=0x7f0f0584;
    public static final int wellebex_onlinechat_group_cons_invalid_toast=0x7f0f0585;
    public static final int wellebex_onlinechat_group_cons_unsub_toast=0x7f0f0586;
    public static final int wellebex_onlinechat_group_finish_connect_hint=0x7f0f0587;
    public static final int wellebex_onlinechat_group_finish_hint=0x7f0f0588;
    public static final int wellebex_onlinechat_group_member=0x7f0f0589;
    public static final int wellebex_onlinechat_group_member_total=0x7f0f058a;
    public static final int wellebex_onlinechat_group_sponsor_hint=0x7f0f058b;
    public static final int wellebex_onlinechat_group_video_connecting_hint=0x7f0f058c;
    public static final int wellebex_onlinechat_group_video_end_toast=0x7f0f058d;
    public static final int wellebex_onlinechat_group_video_error_hint=0x7f0f058e;
    public static final int wellebex_onlinechat_group_video_hang_up_hint=0x7f0f058f;
    public static final int wellebex_onlinechat_group_video_hang_up_toast=0x7f0f0590;
    public static final int wellebex_onlinechat_group_video_hangs_free_hint=0x7f0f0591;
    public static final int wellebex_onlinechat_group_video_hangs_free_off_toast=0x7f0f0592;
    public static final int wellebex_onlinechat_group_video_hangs_free_on_toast=0x7f0f0593;
    public static final int wellebex_onlinechat_group_video_hangup_toast=0x7f0f0594;
    public static final int wellebex_onlinechat_group_video_in_hint=0x7f0f0595;
    public static final int wellebex_onlinechat_group_video_join_toast=0x7f0f0596;
    public static final int wellebex_onlinechat_group_video_member_hint=0x7f0f0597;
    public static final int wellebex_onlinechat_group_video_mute_hint=0x7f0f0598;
    public static final int wellebex_onlinechat_group_video_mute_off_toast=0x7f0f0599;
    public static final int wellebex_onlinechat_group_video_mute_on_toast=0x7f0f059a;
    public static final int wellebex_onlinechat_group_video_other_hangup_toast=0x7f0f059b;
    public static final int wellebex_onlinechat_group_video_over_time_toast=0x7f0f059c;
    public static final int wellebex_onlinechat_group_video_refuse_hint=0x7f0f059d;
    public static final int wellebex_onlinechat_group_video_refuse_toast=0x7f0f059e;
    public static final int wellebex_onlinechat_group_video_signal_bad_toast=0x7f0f059f;
    public static final int wellebex_onlinechat_group_video_switch_camera_hint=0x7f0f05a0;
    public static final int wellebex_onlinechat_group_video_switch_toast=0x7f0f05a1;
    public static final int wellebex_onlinechat_hospitalization_case_empty_hint=0x7f0f05a2;
    public static final int wellebex_onlinechat_hospitalization_case_hint=0x7f0f05a3;
    public static final int wellebex_onlinechat_image_empty_hint=0x7f0f05a4;
    public static final int wellebex_onlinechat_in_hospital_record=0x7f0f05a5;
    /**
     * Values are unique within the string type, so one ID never maps to two names. IDs of other
     * resource types are built the same way but with a different type byte. A string ID passed
     * where a layout or drawable ID is expected therefore fails at lookup time rather than at
     * compile time, since the field type is only int.
     */
    public static final int wellebex_onlinechat_inquiry_record_hint=0x7f0f05a6;
    public static final int wellebex_onlinechat_medical_report_detail_lable=0x7f0f05a7;
    public static final int wellebex_onlinechat_medical_report_diagnose_lable=0x7f0f05a8;
    public static final int wellebex_onlinechat_medical_report_title_lable=0x7f0f05a9;
    public static final int wellebex_onlinechat_menu_choose_hint=0x7f0f05aa;
    public static final int wellebex_onlinechat_menu_cons_opinion_title=0x7f0f05ab;
    public static final int wellebex_onlinechat_menu_cons_report_title=0x7f0f05ac;
    public static final int wellebex_onlinechat_menu_right_title=0x7f0f05ad;
    public static final int wellebex_onlinechat_menu_triage_hint=0x7f0f05ae;
    public static final int wellebex_onlinechat_out_patient_record=0x7f0f05af;
    public static final int wellebex_onlinechat_pat_delete_toast=0x7f0f05b0;
    public static final int wellebex_onlinechat_pat_report_detail_label=0x7f0f05b1;
    public static final int wellebex_onlinechat_pat_report_disease_date_label=0x7f0f05b2;
    public static final int wellebex_onlinechat_pat_report_disease_label=0x7f0f05b3;
    public static final int wellebex_onlinechat_pat_report_disease_unknown_label=0x7f0f05b4;
    public static final int wellebex_onlinechat_pat_report_label=0x7f0f05b5;
    public static final int wellebex_onlinechat_pat_report_name_label=0x7f0f05b6;
    public static final int wellebex_onlinechat_phone_hint=0x7f0f05b7;
    public static final int wellebex_onlinechat_pic_title=0x7f0f05b8;
    public static final int wellebex_onlinechat_prescription_new=0x7f0f05b9;
    public static final int wellebex_onlinechat_prescription_opened=0x7f0f05ba;
    public static final int wellebex_onlinechat_prescription_template=0x7f0f05bb;
    public static final int wellebex_onlinechat_prp_record_hint=0x7f0f05bc;
    public static final int wellebex_onlinechat_purpose=0x7f0f05bd;
    public static final int wellebex_onlinechat_readme_title=0x7f0f05be;
    public static final int wellebex_onlinechat_report_record_hint=0x7f0f05bf;
    public static final int wellebex_onlinechat_revisit_remind_title=0x7f0f05c0;
    public static final int wellebex_onlinechat_revoke_exception=0x7f0f05c1;
    public static final int wellebex_onlinechat_revoke_failed=0x7f0f05c2;
    public static final int wellebex_onlinechat_revoke_myself=0x7f0f05c3;
    public static final int wellebex_onlinechat_revoke_other=0x7f0f05c4;
    public static final int wellebex_onlinechat_revoke_over_time=0x7f0f05c5;
    public static final int wellebex_onlinechat_revoke_success=0x7f0f05c6;
    public static final int wellebex_onlinechat_save_failed=0x7f0f05c7;
    public static final int wellebex_onlinechat_save_success=0x7f0f05c8;
    public static final int wellebex_onlinechat_service_notice_donot_label=0x7f0f05c9;
    public static final int wellebex_onlinechat_service_notice_know_label=0x7f0f05ca;
    public static final int wellebex_onlinechat_service_notice_label=0x7f0f05cb;
    public static final int wellebex_onlinechat_sheet_detail=0x7f0f05cc;
    public static final int wellebex_onlinechat_switch_off=0x7f0f05cd;
    public static final int wellebex_onlinechat_switch_on=0x7f0f05ce;
    public static final int wellebex_onlinechat_switch_tip=0x7f0f05cf;
    public static final int wellebex_onlinechat_switch_tip_close=0x7f0f05d0;
    public static final int wellebex_onlinechat_traige_label=0x7f0f05d1;
    public static final int wellebex_onlinechat_treat_complex_msg=0x7f0f05d2;
    public static final int wellebex_onlinechat_treat_finish_hint=0x7f0f05d3;
    public static final int wellebex_onlinechat_treat_finish_msg=0x7f0f05d4;
    public static final int wellebex_onlinechat_treat_missing_data_msg=0x7f0f05d5;
    public static final int wellebex_onlinechat_treat_not_symptomatic_msg=0x7f0f05d6;
    public static final int wellebex_onlinechat_type_not_revoke=0x7f0f05d7;
    public static final int wellebex_onlinechat_unknown_label=0x7f0f05d8;
    public static final int wellebex_onlinetreat_apply_question_title=0x7f0f05d9;
    public static final int wellebex_onlinetreat_audio_cancel=0x7f0f05da;
    public static final int wellebex_onlinetreat_audio_hang_up=0x7f0f05db;
    public static final int wellebex_onlinetreat_audio_invite=0x7f0f05dc;
    public static final int wellebex_onlinetreat_audio_speaker=0x7f0f05dd;
    public static final int wellebex_onlinetreat_audio_wait_receive=0x7f0f05de;
    public static final int wellebex_onlinetreat_chat_age_unit=0x7f0f05df;
    public static final int wellebex_onlinetreat_chat_anychatpay_success=0x7f0f05e0;
    public static final int wellebex_onlinetreat_chat_buy_medicine_notice_title=0x7f0f05e1;
    public static final int wellebex_onlinetreat_chat_check_date_pre=0x7f0f05e2;
    public static final int wellebex_onlinetreat_chat_choose_article_label=0x7f0f05e3;
    public static final int wellebex_onlinetreat_chat_choose_commons_label=0x7f0f05e4;
    public static final int wellebex_onlinetreat_chat_choose_group_phone_label=0x7f0f05e5;
    public static final int wellebex_onlinetreat_chat_choose_input_followup_label=0x7f0f05e6;
    public static final int wellebex_onlinetreat_chat_choose_invite_experts_label=0x7f0f05e7;
    public static final int wellebex_onlinetreat_chat_choose_medical_report_label=0x7f0f05e8;
    public static final int wellebex_onlinetreat_chat_choose_phone_label=0x7f0f05e9;
    public static final int wellebex_onlinetreat_chat_choose_pic_choose_photo_label=0x7f0f05ea;
    public static final int wellebex_onlinetreat_chat_choose_pic_send_doclink_label=0x7f0f05eb;
    public static final int wellebex_onlinetreat_chat_choose_pic_take_photo_label=0x7f0f05ec;
    public static final int wellebex_onlinetreat_chat_choose_prescription_label=0x7f0f05ed;
    public static final int wellebex_onlinetreat_chat_choose_refuse_order_label=0x7f0f05ee;
    public static final int wellebex_onlinetreat_chat_choose_treatment_finish_label=0x7f0f05ef;
    public static final int wellebex_onlinetreat_chat_choose_video_label=0x7f0f05f0;
    public static final int wellebex_onlinetreat_chat_downget_hisdata=0x7f0f05f1;
    public static final int wellebex_onlinetreat_chat_drug_delivery_label=0x7f0f05f2;
    public static final int wellebex_onlinetreat_chat_err_account_toast=0x7f0f05f3;
    public static final int wellebex_onlinetreat_chat_err_login_toast=0x7f0f05f4;
    public static final int wellebex_onlinetreat_chat_hos_name_pre=0x7f0f05f5;
    public static final int wellebex_onlinetreat_chat_message_hint=0x7f0f05f6;
    public static final int wellebex_onlinetreat_chat_message_send=0x7f0f05f7;
    public static final int wellebex_onlinetreat_chat_msg_notnull=0x7f0f05f8;
    /**
     * The last entry shown is 0x7f0f05f9. A new name that sorts after it takes the next free
     * index, 0x7f0f05fa, and leaves every earlier value unchanged. This is the only case where
     * adding a string does not shift existing IDs.
     */
    public static final int wellebex_onlinetreat_chat_notice_checkbox_content=0x7f0f05f9;

}

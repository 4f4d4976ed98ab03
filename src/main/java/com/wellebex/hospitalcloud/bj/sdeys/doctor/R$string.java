package com.wellebex.hospitalcloud.bj.sdeys.doctor;

// Int constants that map string resource names to their resource IDs.
public final class R$string {

  /**
   * Each ID follows Android's packed 0xPPTTEEEE layout. For 0x7f0f014f that is package byte 0x7f
   * (the app's own package), type byte 0x0f (shared by every entry in this class) and entry index
   * 0x014f = 335. A value is only usable if it matches the compiled resource table shipped with
   * the app, so change it only together with that table.
   */
  public static final int hs_chat_msg_group_invideo_hint=0x7f0f014f;
  /**
   * These are compile-time constants, so Java copies the literal into every class that reads them.
   * A changed value here reaches other classes only once they are recompiled too; until then they
   * keep looking up the old ID.
   */
  public static final int hs_chat_msg_group_video_finish_hint=0x7f0f0150;
  /**
   * Entry indices run without gaps, one per line, in the same order as the names. For example,
   * 0x014f, 0x0150 and 0x0151 belong to the first three names.
   */
  public static final int hs_chat_msg_location_share_hint=0x7f0f0151;
  public static final int hs_chat_msg_med_record_content_label=0x7f0f0152;
  public static final int hs_chat_msg_med_record_title_label=0x7f0f0153;
  public static final int hs_chat_msg_medical_organ_label=0x7f0f0154;
  public static final int hs_chat_msg_medical_report_detail_lable=0x7f0f0155;
  public static final int hs_chat_msg_medical_report_diagnose_lable=0x7f0f0156;
  public static final int hs_chat_msg_medical_report_title_lable=0x7f0f0157;
  public static final int hs_chat_msg_medical_treatment_label=0x7f0f0158;
  public static final int hs_chat_msg_money_unit_hint=0x7f0f0159;
  public static final int hs_chat_msg_notnull=0x7f0f015a;
  public static final int hs_chat_msg_past_title_label=0x7f0f015b;
  public static final int hs_chat_msg_pat_name_label=0x7f0f015c;
  public static final int hs_chat_msg_pat_report_age_label=0x7f0f015d;
  public static final int hs_chat_msg_pat_report_detail_label=0x7f0f015e;
  public static final int hs_chat_msg_pat_report_disease_date_label=0x7f0f015f;
  public static final int hs_chat_msg_pat_report_disease_label=0x7f0f0160;
  public static final int hs_chat_msg_pat_report_disease_unknown_label=0x7f0f0161;
  public static final int hs_chat_msg_pat_report_label=0x7f0f0162;
  public static final int hs_chat_msg_pat_report_name_label=0x7f0f0163;
  public static final int hs_chat_msg_pat_report_sex_label=0x7f0f0164;
  public static final int hs_chat_msg_pic_label=0x7f0f0165;
  public static final int hs_chat_msg_prescription_date_label=0x7f0f0166;
  public static final int hs_chat_msg_prescription_detail_label=0x7f0f0167;
  public static final int hs_chat_msg_prescription_diag_label=0x7f0f0168;
  public static final int hs_chat_msg_prescription_rp_label=0x7f0f0169;
  public static final int hs_chat_msg_prescription_sheet_label=0x7f0f016a;
  public static final int hs_chat_msg_present_title_label=0x7f0f016b;
  public static final int hs_chat_msg_question_desc_label=0x7f0f016c;
  public static final int hs_chat_msg_question_label=0x7f0f016d;
  public static final int hs_chat_msg_question_purpose_label=0x7f0f016e;
  public static final int hs_chat_msg_record_hint=0x7f0f016f;
  public static final int hs_chat_msg_record_title_label=0x7f0f0170;
  public static final int hs_chat_msg_reg_info_patname_label=0x7f0f0171;
  public static final int hs_chat_msg_reg_info_sectname_label=0x7f0f0172;
  public static final int hs_chat_msg_reg_info_title_label=0x7f0f0173;
  public static final int hs_chat_msg_reg_info_treat_date_label=0x7f0f0174;
  public static final int hs_chat_msg_revisit_card_label=0x7f0f0175;
  public static final int hs_chat_msg_revisit_remind_date_label=0x7f0f0176;
  public static final int hs_chat_msg_revisit_remind_item_label=0x7f0f0177;
  public static final int hs_chat_msg_revisit_remind_label=0x7f0f0178;
  public static final int hs_chat_msg_revisit_remind_remarks_label=0x7f0f0179;
  public static final int hs_chat_msg_revisit_remind_title=0x7f0f017a;
  public static final int hs_chat_msg_revoke_myself=0x7f0f017b;
  public static final int hs_chat_msg_revoke_other=0x7f0f017c;
  public static final int hs_chat_msg_sch_doc_label=0x7f0f017d;
  public static final int hs_chat_msg_sch_sect_label=0x7f0f017e;
  public static final int hs_chat_msg_sch_title_label=0x7f0f017f;
  public static final int hs_chat_msg_service_discover_title_label=0x7f0f0180;
  public static final int hs_chat_msg_service_fee_title_label=0x7f0f0181;
  /**
   * The female, male and unknow IDs are adjacent only because the names sort that way. Code must
   * pick each one by name, never by adding an offset to another ID.
   */
  public static final int hs_chat_msg_sex_female_label=0x7f0f0182;
  public static final int hs_chat_msg_sex_male_label=0x7f0f0183;
  public static final int hs_chat_msg_sex_unknow_label=0x7f0f0184;
  /**
   * Names are ordered by raw character code, not by word. title1 comes before title_ because '1'
   * (0x31) is lower than '_' (0x5f), so the ID for title1 is one less.
   */
  public static final int hs_chat_msg_suit_title1_label=0x7f0f0185;
  public static final int hs_chat_msg_suit_title_label=0x7f0f0186;
  public static final int hs_chat_msg_summary_begin_threat=0x7f0f0187;
  public static final int hs_chat_msg_today_hint=0x7f0f0188;
  /**
   * The no, request and yes IDs follow alphabetical order, not the order the texts appear in a
   * conversation. Nothing here may be derived from their relative values.
   */
  public static final int hs_chat_msg_type_system_end_cons_no=0x7f0f0189;
  public static final int hs_chat_msg_type_system_end_cons_request=0x7f0f018a;
  public static final int hs_chat_msg_type_system_end_cons_yes=0x7f0f018b;
  public static final int hs_chat_msg_video_cancel_label=0x7f0f018c;
  public static final int hs_chat_msg_video_over_time_label=0x7f0f018d;
  public static final int hs_chat_msg_video_refuse_label=0x7f0f018e;
  public static final int hs_chat_msg_yesterday_hint=0x7f0f018f;
  /**
   * The hs_chat_msg_ run ends at 0x018f and hs_common_ starts at 0x0190. Prefix groups share one
   * numbering sequence, so no group has a reserved block of IDs.
   */
  public static final int hs_common_disease_label=0x7f0f0190;
  public static final int hs_common_i_know_label=0x7f0f0191;
  public static final int hs_common_input_number_label=0x7f0f0192;
  public static final int hs_common_menu_copy_all_label=0x7f0f0193;
  public static final int hs_common_menu_copy_label=0x7f0f0194;
  public static final int hs_common_menu_revoke_label=0x7f0f0195;
  public static final int hs_common_menu_save_label=0x7f0f0196;
  public static final int hs_common_more_label=0x7f0f0197;
  public static final int hs_common_no_data_label=0x7f0f0198;
  public static final int hs_common_pat_age_hint=0x7f0f0199;
  public static final int hs_common_pat_sex_hint=0x7f0f019a;
  public static final int hs_common_pickdown_label=0x7f0f019b;
  public static final int hs_common_pickup_label=0x7f0f019c;
  public static final int hs_common_register_sect_hint=0x7f0f019d;
  public static final int hs_common_suit_hint=0x7f0f019e;
  public static final int hs_common_triage_label=0x7f0f019f;
  public static final int hs_common_water_mark_label=0x7f0f01a0;
  public static final int hs_confirm_check_title=0x7f0f01a1;
  public static final int hs_confirm_inspect_title=0x7f0f01a2;
  public static final int hs_diagnose_item_add_label=0x7f0f01a3;
  public static final int hs_diagnose_item_add_new_hint=0x7f0f01a4;
  public static final int hs_diagnose_search_hint=0x7f0f01a5;
  public static final int hs_diagnose_title=0x7f0f01a6;
  /**
   * diagnose sorts before diagnosis because 'e' is lower than 'i' at the first differing letter.
   * That is why hs_diagnose_title sits at 0x01a6, just before 0x01a7.
   */
  public static final int hs_diagnosis_max_hint=0x7f0f01a7;
  public static final int hs_dialog_casign_commit_edit_hint=0x7f0f01a8;
  public static final int hs_dialog_casign_commit_lable_tips=0x7f0f01a9;
  public static final int hs_dialog_casign_commit_pwd_err=0x7f0f01aa;
  public static final int hs_dialog_casign_commit_title=0x7f0f01ab;
  public static final int hs_doctor_must_input_label=0x7f0f01ac;
  public static final int hs_first_attention_gift_hint=0x7f0f01ad;
  public static final int hs_first_attention_gift_toast=0x7f0f01ae;
  /**
   * follow_up comes before followup because '_' (0x5f) is lower than 'u' (0x75). The two spellings
   * are distinct names with distinct IDs, 0x01af and 0x01b0.
   */
  public static final int hs_follow_up_list_title=0x7f0f01af;
  public static final int hs_followup_doc_list_empty=0x7f0f01b0;
  public static final int hs_followup_family_environment_lable=0x7f0f01b1;
  public static final int hs_followup_followup_pharmacist_lable=0x7f0f01b2;
  public static final int hs_followup_issmoke_lable=0x7f0f01b3;
  public static final int hs_followup_symptom_signdesc_lable=0x7f0f01b4;
  public static final int hs_followup_visit_summary_lable=0x7f0f01b5;
  public static final int hs_fragment_medical_record_fragment=0x7f0f01b6;
  public static final int hs_fragment_referral_record_fragment=0x7f0f01b7;
  public static final int hs_generate_check_report_label=0x7f0f01b8;
  public static final int hs_generate_inspect_report_label=0x7f0f01b9;
  public static final int hs_group_con_opinion_modify_refuse_hint=0x7f0f01ba;
  public static final int hs_inhos_patient_detail=0x7f0f01bb;
  public static final int hs_inhos_patient_list=0x7f0f01bc;
  public static final int hs_inhos_patient_remark_add=0x7f0f01bd;
  public static final int hs_input_attention_hint=0x7f0f01be;
  public static final int hs_input_attention_label=0x7f0f01bf;
  public static final int hs_medical_record_add_pat_info_lable=0x7f0f01c0;
  public static final int hs_medical_record_allergy_history_hint=0x7f0f01c1;
  public static final int hs_medical_record_allergy_history_lable=0x7f0f01c2;
  public static final int hs_medical_record_chief_complaint_hint=0x7f0f01c3;
  public static final int hs_medical_record_chief_complaint_lable=0x7f0f01c4;
  public static final int hs_medical_record_chiefcompliant_empty_lable=0x7f0f01c5;
  public static final int hs_medical_record_current_visit_doc_lable=0x7f0f01c6;
  public static final int hs_medical_record_current_visit_hos_lable=0x7f0f01c7;
  public static final int hs_medical_record_current_visit_sect_lable=0x7f0f01c8;
  public static final int hs_medical_record_current_visit_time_lable=0x7f0f01c9;
  public static final int hs_medical_record_detail_title=0x7f0f01ca;
  public static final int hs_medical_record_diagnostic_info_hint=0x7f0f01cb;
  public static final int hs_medical_record_diagnostic_info_lable=0x7f0f01cc;
  public static final int hs_medical_record_diagnostic_info_show_lable=0x7f0f01cd;
  public static final int hs_medical_record_edit_toolbar_lable=0x7f0f01ce;
  public static final int hs_medical_record_first_reg_flag=0x7f0f01cf;
  public static final int hs_medical_record_first_visit_hos_lable=0x7f0f01d0;
  public static final int hs_medical_record_handling_opinions_hint=0x7f0f01d1;
  public static final int hs_medical_record_handling_opinions_lable=0x7f0f01d2;
  public static final int hs_medical_record_ignoer_toolbar_lable=0x7f0f01d3;
  public static final int hs_medical_record_list_empty_hint=0x7f0f01d4;
  public static final int hs_medical_record_must_add_lable=0x7f0f01d5;
  public static final int hs_medical_record_notice_lable=0x7f0f01d6;
  public static final int hs_medical_record_past_history_hint=0x7f0f01d7;
  public static final int hs_medical_record_past_history_lable=0x7f0f01d8;
  public static final int hs_medical_record_pat_base_info_lable=0x7f0f01d9;
  public static final int hs_medical_record_pat_info=0x7f0f01da;
  public static final int hs_medical_record_present_history_hint=0x7f0f01db;
  public static final int hs_medical_record_present_history_lable=0x7f0f01dc;
  public static final int hs_medical_record_presenthistory_empty_lable=0x7f0f01dd;
  public static final int hs_medical_record_second_reg_flag=0x7f0f01de;
  public static final int hs_medical_record_view_more_lable=0x7f0f01df;
  public static final int hs_medical_record_visit_base_info_lable=0x7f0f01e0;
  public static final int hs_medical_record_visit_doc_info_lable=0x7f0f01e1;
  public static final int hs_medical_record_visit_time_lable=0x7f0f01e2;
  public static final int hs_medical_record_visit_type=0x7f0f01e3;
  public static final int hs_menu_user_private_info_hint=0x7f0f01e4;
  public static final int hs_message_cons_times_label=0x7f0f01e5;
  public static final int hs_message_triage_label=0x7f0f01e6;
  public static final int hs_msg_content_type_doc_advice=0x7f0f01e7;
  public static final int hs_msg_content_type_followp_plan_create=0x7f0f01e8;
  public static final int hs_msg_content_type_followp_plan_finish=0x7f0f01e9;
  public static final int hs_msg_content_type_gift_conversation=0x7f0f01ea;
  public static final int hs_msg_content_type_pat_info=0x7f0f01eb;
  public static final int hs_msg_content_type_reg_info=0x7f0f01ec;
  public static final int hs_multimedia_im_account_callback=0x7f0f01ed;
  public static final int hs_my_service_type_internet_des_hint=0x7f0f01ee;
  public static final int hs_my_service_type_internet_hint=0x7f0f01ef;
  public static final int hs_my_service_type_platform_hint=0x7f0f01f0;
  public static final int hs_my_signature_name=0x7f0f01f1;
  public static final int hs_online_chat_avchat_video_service=0x7f0f01f2;
  public static final int hs_online_chat_invideo_service=0x7f0f01f3;
  public static final int hs_online_record_name=0x7f0f01f4;
  public static final int hs_onlinechat_allergy_history_label=0x7f0f01f5;
  public static final int hs_onlinechat_call_aodio_in_video_toast=0x7f0f01f6;
  public static final int hs_onlinechat_call_audio_in_audio_toast=0x7f0f01f7;
  public static final int hs_onlinechat_call_video_in_audio_toast=0x7f0f01f8;
  public static final int hs_onlinechat_call_video_in_video_toast=0x7f0f01f9;
  public static final int hs_onlinechat_call_video_not_support_toast=0x7f0f01fa;
  public static final int hs_onlinechat_cancel_gift_btn=0x7f0f01fb;
  public static final int hs_onlinechat_cancel_gift_tip=0x7f0f01fc;
  public static final int hs_onlinechat_cancel_gift_tip_hint=0x7f0f01fd;
  public static final int hs_onlinechat_cannot_gift_toast=0x7f0f01fe;
  public static final int hs_onlinechat_choose_open_inspect_label=0x7f0f01ff;
  public static final int hs_onlinechat_choose_open_report_label=0x7f0f0200;
  public static final int hs_onlinechat_choose_report_label=0x7f0f0201;
  public static final int hs_onlinechat_choose_service_bag_label=0x7f0f0202;
  public static final int hs_onlinechat_close_order_fail_toast=0x7f0f0203;
  public static final int hs_onlinechat_common_not_setting_hint=0x7f0f0204;
  public static final int hs_onlinechat_common_title_hint=0x7f0f0205;
  public static final int hs_onlinechat_finish_gift_hint=0x7f0f0206;
  public static final int hs_onlinechat_further_consultation_tip=0x7f0f0207;
  public static final int hs_onlinechat_gift_set_tip=0x7f0f0208;
  public static final int hs_onlinechat_gift_tip=0x7f0f0209;
  public static final int hs_onlinechat_num_overtime_toast=0x7f0f020a;
  public static final int hs_onlinechat_open_pre_check_hint=0x7f0f020b;
  public static final int hs_onlinechat_open_pre_continue_hint=0x7f0f020c;
  public static final int hs_onlinechat_order_accept_label=0x7f0f020d;
  public static final int hs_onlinechat_order_refuse_label=0x7f0f020e;
  public static final int hs_onlinechat_past_history_label=0x7f0f020f;
  public static final int hs_onlinechat_pat_gift_tip=0x7f0f0210;
  public static final int hs_onlinechat_pat_info_menu_title=0x7f0f0211;
  public static final int hs_onlinechat_patinfo_olt_tip=0x7f0f0212;
  public static final int hs_onlinechat_patinfo_tip=0x7f0f0213;
  public static final int hs_onlinechat_refuse_order_content=0x7f0f0214;
  public static final int hs_onlinechat_refuse_order_title=0x7f0f0215;
  public static final int hs_onlinechat_refuse_reason_hint=0x7f0f0216;
  public static final int hs_onlinechat_refuse_reason_sel_toast=0x7f0f0217;
  public static final int hs_onlinechat_sure_hint=0x7f0f0218;
  public static final int hs_onlinechat_triage_label=0x7f0f0219;
  public static final int hs_onlinechat_triage_record_hint=0x7f0f021a;
  public static final int hs_onlinetreat_info_name=0x7f0f021b;
  public static final int hs_pat_admission_note_lable=0x7f0f021c;
  public static final int hs_pat_electronic_record_label=0x7f0f021d;
  public static final int hs_pat_empty_hint=0x7f0f021e;
  public static final int hs_pat_followup_record_label=0x7f0f021f;
  /**
   * The double underscore is part of the name and must be used as it stands. Under character order
   * it still falls after detail-less neighbours because 'd' sorts before 'l' in the next name.
   */
  public static final int hs_pat_medical_record_diagnose__title=0x7f0f0220;
  public static final int hs_pat_medical_record_list_title=0x7f0f0221;
  public static final int hs_pat_medical_record_preliminary_diagnose_lable=0x7f0f0222;
  public static final int hs_pat_medical_record_title=0x7f0f0223;
  /**
   * Upper-case letters keep their place by character code. JC (0x0224) precedes JY (0x0225)
   * because 'C' is lower than 'Y'.
   */
  public static final int hs_pat_medical_report_JC_lable=0x7f0f0224;
  public static final int hs_pat_medical_report_JY_lable=0x7f0f0225;
  public static final int hs_pat_medicine_record_label=0x7f0f0226;
  public static final int hs_pat_online_record_label=0x7f0f0227;
  public static final int hs_pat_outpatient_medical_record_lable=0x7f0f0228;
  public static final int hs_pat_prp_record_label=0x7f0f0229;
  public static final int hs_pat_referral_record_label=0x7f0f022a;
  public static final int hs_pat_summary_hospitalization_lable=0x7f0f022b;
  public static final int hs_pat_triage_label=0x7f0f022c;
  public static final int hs_patient_emr_manager_name=0x7f0f022d;
  public static final int hs_patient_medical_record_title=0x7f0f022e;
  public static final int hs_pha_photo_text_name=0x7f0f022f;
  public static final int hs_photo_text_name=0x7f0f0230;
  public static final int hs_pre_chat_info=0x7f0f0231;
  public static final int hs_precription_medical_order=0x7f0f0232;
  public static final int hs_precription_medical_order_hint=0x7f0f0233;
  public static final int hs_prescription_my_signature_hint=0x7f0f0234;
  public static final int hs_prescription_return_chat_label=0x7f0f0235;
  public static final int hs_prescription_review_add_use_drug_reason=0x7f0f0236;
  public static final int hs_prescription_review_doc_name=0x7f0f0237;
  public static final int hs_prescription_review_fail_reasion_lable=0x7f0f0238;
  public static final int hs_prescription_review_sumbit_tips_check_lable=0x7f0f0239;
  public static final int hs_prescription_review_sumbit_tips_lable=0x7f0f023a;
  public static final int hs_prescription_review_used_time=0x7f0f023b;
  public static final int hs_prescription_send_sucess_title=0x7f0f023c;
  public static final int hs_prescription_usage_search_drug_all_label=0x7f0f023d;
  public static final int hs_prescription_usage_search_drug_dialog_hint=0x7f0f023e;
  public static final int hs_prescription_usage_search_drug_hint=0x7f0f023f;
  public static final int hs_prescription_usage_search_frequence_all_label=0x7f0f0240;
  public static final int hs_prescription_usage_search_frequence_dialog_hint=0x7f0f0241;
  public static final int hs_prescription_usage_search_frequence_hint=0x7f0f0242;
  public static final int hs_prescription_usage_search_no_data=0x7f0f0243;
  public static final int hs_recently_disease_label=0x7f0f0244;
  public static final int hs_referral_accept_label=0x7f0f0245;
  public static final int hs_referral_invite_join_label=0x7f0f0246;
  public static final int hs_referral_join_need_phone_toast=0x7f0f0247;
  public static final int hs_referral_pat_select_label=0x7f0f0248;
  public static final int hs_referral_record_list_name=0x7f0f0249;
  public static final int hs_referral_select_pat_name=0x7f0f024a;
  public static final int hs_referral_send_label=0x7f0f024b;
  public static final int hs_report_add_check_label=0x7f0f024c;
  public static final int hs_report_add_check_num_label=0x7f0f024d;
  public static final int hs_report_add_inspect_label=0x7f0f024e;
  public static final int hs_report_add_inspect_num_label=0x7f0f024f;
  public static final int hs_report_check_title=0x7f0f0250;
  public static final int hs_report_check_way_label=0x7f0f0251;
  public static final int hs_report_detail_cancle_lable=0x7f0f0252;
  public static final int hs_report_detail_motify_lable=0x7f0f0253;
  public static final int hs_report_doc_name=0x7f0f0254;
  public static final int hs_report_inspect_title=0x7f0f0255;
  public static final int hs_report_inspect_type_label=0x7f0f0256;
  public static final int hs_report_item_search_hint=0x7f0f0257;
  public static final int hs_report_item_type_check_label=0x7f0f0258;
  public static final int hs_report_item_type_inspect_label=0x7f0f0259;
  public static final int hs_report_list_empty_label=0x7f0f025a;
  public static final int hs_report_list_title=0x7f0f025b;
  public static final int hs_report_not_over_20_toast=0x7f0f025c;
  public static final int hs_report_sum_label=0x7f0f025d;
  public static final int hs_return_chat_label=0x7f0f025e;
  public static final int hs_search_empty_hint=0x7f0f025f;
  public static final int hs_select_check_title=0x7f0f0260;
  public static final int hs_select_inspect_title=0x7f0f0261;
  public static final int hs_selected_item_title=0x7f0f0262;
  public static final int hs_signal_aes_key=0x7f0f0263;
  public static final int hs_suit_must_input_label=0x7f0f0264;
  public static final int hs_taking_medicine_record=0x7f0f0265;
  public static final int hs_triage_empty_data_hint=0x7f0f0266;
  public static final int hs_triage_pic_label=0x7f0f0267;
  public static final int hs_user_back_hint=0x7f0f0268;
  public static final int hs_user_ca_sign_apply_ca_title=0x7f0f0269;
  public static final int hs_user_ca_sign_docidcardno_lable=0x7f0f026a;
  public static final int hs_user_ca_sign_docname_lable=0x7f0f026b;
  public static final int hs_user_ca_sign_set_ca_pwd_title=0x7f0f026c;
  public static final int hs_user_ca_sign_signpassword_lable=0x7f0f026d;
  public static final int hs_user_ca_sign_signstyle_lable=0x7f0f026e;
  public static final int hs_user_ca_sign_update_ca_pwd_title=0x7f0f026f;
  public static final int hs_user_ca_sign_update_ca_title=0x7f0f0270;
  public static final int hs_user_code_login_get_code_label=0x7f0f0271;
  public static final int hs_user_code_login_hint=0x7f0f0272;
  public static final int hs_user_fast_prescription_price_set_top_hint=0x7f0f0273;
  public static final int hs_user_fast_prescription_set_title_name=0x7f0f0274;
  public static final int hs_user_fast_priscription_price_set_hint=0x7f0f0275;
  public static final int hs_user_login_agreement_content=0x7f0f0276;
  public static final int hs_user_login_agreement_label=0x7f0f0277;
  public static final int hs_user_login_and_label=0x7f0f0278;
  public static final int hs_user_login_privacy_policy_label=0x7f0f0279;
  public static final int hs_user_privacy_policy_cancle_dialog_cancle_lable=0x7f0f027a;
  public static final int hs_user_privacy_policy_cancle_dialog_cancle_prision_lable=0x7f0f027b;
  public static final int hs_user_privacy_policy_cancle_dialog_content_lable=0x7f0f027c;
  public static final int hs_user_privacy_policy_cancle_dialog_sure_lable=0x7f0f027d;
  public static final int hs_user_privacy_policy_cancle_dialog_title_lable=0x7f0f027e;
  public static final int hs_user_privacy_policy_cancle_lable=0x7f0f027f;
  public static final int hs_user_privacy_policy_suer_lable=0x7f0f0280;
  public static final int hs_user_privacy_policy_title_lable=0x7f0f0281;
  public static final int hs_user_save_prp_sign_tip=0x7f0f0282;
  /**
   * This is the last entry. The range 0x014f to 0x0283 holds 0x0283 - 0x014f + 1 = 309 IDs, one
   * per constant, with entry index 643 still far below the 16-bit limit of 0xffff.
   */
  public static final int hs_user_service_custom_price=0x7f0f0283;

}

package com.wellebex.hospitalcloud.bj.sdeys.doctor;

/**
 * Resource IDs for string entries, one constant per string resource. The build tool writes this
 * class from the resource files, so a hand edit is lost on the next build, and a changed value
 * would no longer match the packaged resource table. Every field is a compile-time constant, so
 * javac copies the number into each class that uses it. A class built against an older copy keeps
 * the old number until it is recompiled. Pass these IDs to Resources.getString or a view setter;
 * they are not the text itself.
 */
public final class R$string {
  /**
   * Android resource IDs split into package (top byte, 0x7f for the app), type (next byte, shared
   * by every entry here) and entry index (low 16 bits). For 0x7f0f0711 the entry index is 0x0711,
   * or 1809. The values may change whenever resources are added or removed, so keep the name in
   * saved state or on disk, not the number.
   */
  public static final int wellebex_pay_status_not_hint=0x7f0f0711;
  public static final int wellebex_pay_status_prpnullify_hint=0x7f0f0712;
  public static final int wellebex_pay_status_success_hint=0x7f0f0713;
  public static final int wellebex_pay_status_time_out_hint=0x7f0f0714;
  public static final int wellebex_pay_success_and_continue_hint=0x7f0f0715;
  public static final int wellebex_pay_success_hint=0x7f0f0716;
  public static final int wellebex_payment_free_hint=0x7f0f0717;
  public static final int wellebex_permission_access_coarse_location_hint=0x7f0f0718;
  public static final int wellebex_permission_access_fine_location_hint=0x7f0f0719;
  public static final int wellebex_permission_call_phone_hint=0x7f0f071a;
  public static final int wellebex_permission_camera_hint=0x7f0f071b;
  public static final int wellebex_permission_get_accounts_hint=0x7f0f071c;
  public static final int wellebex_permission_install_packages_hint=0x7f0f071d;
  public static final int wellebex_permission_read_external_hint=0x7f0f071e;
  public static final int wellebex_permission_read_phone_hint=0x7f0f071f;
  public static final int wellebex_permission_read_sms_hint=0x7f0f0720;
  public static final int wellebex_permission_recode_audio_hint=0x7f0f0721;
  public static final int wellebex_permission_send_sms_hint=0x7f0f0722;
  public static final int wellebex_permission_white_external_hint=0x7f0f0723;
  /**
   * This name, spelled as it stands, sorts ahead of the "prescription" group because "c" comes
   * before "s" at that position. Code looking it up must use this exact spelling; a corrected
   * spelling names a different resource and will not resolve unless one is defined.
   */
  public static final int wellebex_precription_type_name=0x7f0f0724;
  public static final int wellebex_prescription_add_drugs_or_goods_fragment=0x7f0f0725;
  public static final int wellebex_prescription_add_drugs_title_name=0x7f0f0726;
  public static final int wellebex_prescription_add_goods_hint=0x7f0f0727;
  public static final int wellebex_prescription_add_goods_name=0x7f0f0728;
  public static final int wellebex_prescription_add_med_hint=0x7f0f0729;
  public static final int wellebex_prescription_add_med_max_hint=0x7f0f072a;
  public static final int wellebex_prescription_add_prescription_btn_hint=0x7f0f072b;
  public static final int wellebex_prescription_age_label=0x7f0f072c;
  public static final int wellebex_prescription_and_drugs_title_name=0x7f0f072d;
  public static final int wellebex_prescription_back_hint=0x7f0f072e;
  public static final int wellebex_prescription_button_add_hint=0x7f0f072f;
  public static final int wellebex_prescription_button_done_hint=0x7f0f0730;
  public static final int wellebex_prescription_button_next_hint=0x7f0f0731;
  public static final int wellebex_prescription_button_notmodifytip_hint=0x7f0f0732;
  public static final int wellebex_prescription_button_notnullifytip_hint=0x7f0f0733;
  public static final int wellebex_prescription_button_prpcontinue_hint=0x7f0f0734;
  public static final int wellebex_prescription_button_prpmodify_hint=0x7f0f0735;
  public static final int wellebex_prescription_button_save_hint=0x7f0f0736;
  public static final int wellebex_prescription_case_hint=0x7f0f0737;
  public static final int wellebex_prescription_choosedrug_alert_hint=0x7f0f0738;
  public static final int wellebex_prescription_choosetype_title=0x7f0f0739;
  public static final int wellebex_prescription_comfirm_title_name=0x7f0f073a;
  public static final int wellebex_prescription_complete_btn_complete=0x7f0f073b;
  public static final int wellebex_prescription_complete_btn_edit=0x7f0f073c;
  public static final int wellebex_prescription_confirm_hint=0x7f0f073d;
  public static final int wellebex_prescription_cons_disease_hint=0x7f0f073e;
  public static final int wellebex_prescription_day_hint=0x7f0f073f;
  public static final int wellebex_prescription_delete_drug_hint=0x7f0f0740;
  public static final int wellebex_prescription_delete_templete_hint=0x7f0f0741;
  public static final int wellebex_prescription_desc_hint=0x7f0f0742;
  /**
   * Field names must be valid Java identifiers and match the resource names exactly, mixed case
   * included. Lookup by name through Resources.getIdentifier is case-sensitive and gets 0 back for
   * a name with no matching resource.
   */
  public static final int wellebex_prescription_detail_NO=0x7f0f0743;
  public static final int wellebex_prescription_detail_title=0x7f0f0744;
  public static final int wellebex_prescription_diagnose_hint=0x7f0f0745;
  public static final int wellebex_prescription_diagnose_label=0x7f0f0746;
  public static final int wellebex_prescription_diagnose_search_label=0x7f0f0747;
  public static final int wellebex_prescription_diagnose_title_name=0x7f0f0748;
  public static final int wellebex_prescription_diagnosis_max_hint=0x7f0f0749;
  public static final int wellebex_prescription_disease_hint=0x7f0f074a;
  public static final int wellebex_prescription_doc_record_empty_hint=0x7f0f074b;
  public static final int wellebex_prescription_doctor_hint=0x7f0f074c;
  public static final int wellebex_prescription_drug_add_footer_hint=0x7f0f074d;
  public static final int wellebex_prescription_drug_add_hint=0x7f0f074e;
  public static final int wellebex_prescription_drug_add_label=0x7f0f074f;
  public static final int wellebex_prescription_drug_directory_title_name=0x7f0f0750;
  public static final int wellebex_prescription_drug_label=0x7f0f0751;
  public static final int wellebex_prescription_drug_look_label=0x7f0f0752;
  public static final int wellebex_prescription_drug_no_data_hint=0x7f0f0753;
  public static final int wellebex_prescription_drug_order_name=0x7f0f0754;
  public static final int wellebex_prescription_drug_price_unit=0x7f0f0755;
  public static final int wellebex_prescription_drug_search_directory=0x7f0f0756;
  public static final int wellebex_prescription_drug_search_hint=0x7f0f0757;
  public static final int wellebex_prescription_drug_spec_label=0x7f0f0758;
  public static final int wellebex_prescription_drug_usage_day=0x7f0f0759;
  public static final int wellebex_prescription_drug_usage_label=0x7f0f075a;
  public static final int wellebex_prescription_druginfo_tip=0x7f0f075b;
  public static final int wellebex_prescription_drugname_hint=0x7f0f075c;
  public static final int wellebex_prescription_drugnummax_tip=0x7f0f075d;
  public static final int wellebex_prescription_drugs_instrction_title_name=0x7f0f075e;
  public static final int wellebex_prescription_drugsepc_hint=0x7f0f075f;
  public static final int wellebex_prescription_duration_hint=0x7f0f0760;
  public static final int wellebex_prescription_exit_tip=0x7f0f0761;
  public static final int wellebex_prescription_fast_detail_label=0x7f0f0762;
  public static final int wellebex_prescription_fast_empty_hint=0x7f0f0763;
  public static final int wellebex_prescription_fast_goods_empty_hint=0x7f0f0764;
  public static final int wellebex_prescription_fast_goods_lable=0x7f0f0765;
  public static final int wellebex_prescription_fast_list_empty_hint=0x7f0f0766;
  public static final int wellebex_prescription_fast_new_goods_hint=0x7f0f0767;
  public static final int wellebex_prescription_fast_new_prp_hint=0x7f0f0768;
  public static final int wellebex_prescription_fast_title_name=0x7f0f0769;
  public static final int wellebex_prescription_first_prescription_menu_btn=0x7f0f076a;
  public static final int wellebex_prescription_free_get_hint=0x7f0f076b;
  public static final int wellebex_prescription_frequency_hint=0x7f0f076c;
  public static final int wellebex_prescription_frequencydefval_hint=0x7f0f076d;
  public static final int wellebex_prescription_goods_directory_name=0x7f0f076e;
  public static final int wellebex_prescription_goods_name=0x7f0f076f;
  public static final int wellebex_prescription_goods_order_name=0x7f0f0770;
  public static final int wellebex_prescription_image_ext_hint=0x7f0f0771;
  public static final int wellebex_prescription_image_hint=0x7f0f0772;
  public static final int wellebex_prescription_initial_diagnose_label=0x7f0f0773;
  public static final int wellebex_prescription_input_hint=0x7f0f0774;
  public static final int wellebex_prescription_item_add_hint=0x7f0f0775;
  public static final int wellebex_prescription_item_add_label=0x7f0f0776;
  public static final int wellebex_prescription_item_add_label_tow=0x7f0f0777;
  public static final int wellebex_prescription_item_add_new_hint=0x7f0f0778;
  public static final int wellebex_prescription_item_added_hint=0x7f0f0779;
  public static final int wellebex_prescription_item_type_drug_label=0x7f0f077a;
  public static final int wellebex_prescription_item_type_goods_label=0x7f0f077b;
  public static final int wellebex_prescription_item_type_health_label=0x7f0f077c;
  public static final int wellebex_prescription_lack_drug_register_name=0x7f0f077d;
  public static final int wellebex_prescription_list_title_name=0x7f0f077e;
  public static final int wellebex_prescription_look_drugs_name=0x7f0f077f;
  public static final int wellebex_prescription_look_goods_name=0x7f0f0780;
  public static final int wellebex_prescription_menu_drug_instruction_hint=0x7f0f0781;
  public static final int wellebex_prescription_menu_drug_record_hint=0x7f0f0782;
  public static final int wellebex_prescription_menu_drug_sign_hint=0x7f0f0783;
  public static final int wellebex_prescription_menu_drug_templet_hint=0x7f0f0784;
  public static final int wellebex_prescription_no_drug_hint=0x7f0f0785;
  public static final int wellebex_prescription_no_goods_list=0x7f0f0786;
  public static final int wellebex_prescription_no_list=0x7f0f0787;
  public static final int wellebex_prescription_nullify_btn=0x7f0f0788;
  public static final int wellebex_prescription_nullify_content=0x7f0f0789;
  public static final int wellebex_prescription_opendrug_title_name=0x7f0f078a;
  public static final int wellebex_prescription_order_id_label=0x7f0f078b;
  public static final int wellebex_prescription_patient_label=0x7f0f078c;
  public static final int wellebex_prescription_patient_name_empty_hint=0x7f0f078d;
  public static final int wellebex_prescription_patient_name_input_hint=0x7f0f078e;
  public static final int wellebex_prescription_patient_phone_empty_hint=0x7f0f078f;
  public static final int wellebex_prescription_patient_phone_input_hint=0x7f0f0790;
  public static final int wellebex_prescription_pay_activity=0x7f0f0791;
  public static final int wellebex_prescription_paycode_alipay_hint=0x7f0f0792;
  public static final int wellebex_prescription_paycode_weixin_hint=0x7f0f0793;
  public static final int wellebex_prescription_pretrial_dialog_lable=0x7f0f0794;
  public static final int wellebex_prescription_pretrial_dialog_title_lable=0x7f0f0795;
  public static final int wellebex_prescription_pretrial_sucess_hint=0x7f0f0796;
  public static final int wellebex_prescription_preview_no_data=0x7f0f0797;
  public static final int wellebex_prescription_preview_title_name=0x7f0f0798;
  public static final int wellebex_prescription_recent_used_hint=0x7f0f0799;
  public static final int wellebex_prescription_record_empty_hint=0x7f0f079a;
  public static final int wellebex_prescription_record_name=0x7f0f079b;
  public static final int wellebex_prescription_request_order_name=0x7f0f079c;
  /**
   * Names are ordered byte by byte, so the uppercase "S" in this name sorts ahead of the lowercase
   * names that follow. The same rule places "detail_NO" before "detail_title" and
   * "success_and_continue" before "success_hint". The generated order tells nothing about how the
   * strings are grouped on screen.
   */
  public static final int wellebex_prescription_review_StatuHintText=0x7f0f079d;
  public static final int wellebex_prescription_review_allow=0x7f0f079e;
  public static final int wellebex_prescription_review_allow_alarm=0x7f0f079f;
  public static final int wellebex_prescription_review_allow_alarm_reason=0x7f0f07a0;
  public static final int wellebex_prescription_review_detail_title=0x7f0f07a1;
  public static final int wellebex_prescription_review_fail_hintText=0x7f0f07a2;
  public static final int wellebex_prescription_review_fail_reason_hintText=0x7f0f07a3;
  public static final int wellebex_prescription_review_fail_reason_submit_Text=0x7f0f07a4;
  public static final int wellebex_prescription_review_hintText=0x7f0f07a5;
  public static final int wellebex_prescription_review_not_allow=0x7f0f07a6;
  public static final int wellebex_prescription_review_not_allow_reason=0x7f0f07a7;
  public static final int wellebex_prescription_review_orderNoHintText=0x7f0f07a8;
  public static final int wellebex_prescription_review_patAgeHintText=0x7f0f07a9;
  public static final int wellebex_prescription_review_patSexHintText=0x7f0f07aa;
  public static final int wellebex_prescription_review_remind_text=0x7f0f07ab;
  public static final int wellebex_prescription_review_result_hintText=0x7f0f07ac;
  public static final int wellebex_prescription_review_sucess_hintText=0x7f0f07ad;
  public static final int wellebex_prescription_review_sysReviewStatuHintText=0x7f0f07ae;
  public static final int wellebex_prescription_review_timer=0x7f0f07af;
  public static final int wellebex_prescription_review_title=0x7f0f07b0;
  public static final int wellebex_prescription_save_prp_sign_tip=0x7f0f07b1;
  public static final int wellebex_prescription_search_alert_hint=0x7f0f07b2;
  public static final int wellebex_prescription_search_goods_hint=0x7f0f07b3;
  public static final int wellebex_prescription_select_age_hint=0x7f0f07b4;
  public static final int wellebex_prescription_select_age_toast=0x7f0f07b5;
  public static final int wellebex_prescription_select_sex_hint=0x7f0f07b6;
  public static final int wellebex_prescription_select_sex_toast=0x7f0f07b7;
  public static final int wellebex_prescription_send_success_name=0x7f0f07b8;
  public static final int wellebex_prescription_set_template_content_hint=0x7f0f07b9;
  public static final int wellebex_prescription_set_template_max_length_toast=0x7f0f07ba;
  public static final int wellebex_prescription_set_template_title=0x7f0f07bb;
  public static final int wellebex_prescription_sex_label=0x7f0f07bc;
  public static final int wellebex_prescription_share_send_limt=0x7f0f07bd;
  public static final int wellebex_prescription_share_send_patient_btn=0x7f0f07be;
  public static final int wellebex_prescription_share_send_patient_by_sms_btn=0x7f0f07bf;
  public static final int wellebex_prescription_share_send_patient_by_wx_btn=0x7f0f07c0;
  public static final int wellebex_prescription_share_send_title=0x7f0f07c1;
  public static final int wellebex_prescription_signature_clear_hint=0x7f0f07c2;
  public static final int wellebex_prescription_signature_empty_hint=0x7f0f07c3;
  public static final int wellebex_prescription_signature_empty_warn=0x7f0f07c4;
  public static final int wellebex_prescription_signature_name=0x7f0f07c5;
  public static final int wellebex_prescription_signature_ok_hint=0x7f0f07c6;
  public static final int wellebex_prescription_singledose_hint=0x7f0f07c7;
  public static final int wellebex_prescription_slice_hint=0x7f0f07c8;
  public static final int wellebex_prescription_spec_hint=0x7f0f07c9;
  public static final int wellebex_prescription_template_edit_title=0x7f0f07ca;
  public static final int wellebex_prescription_template_hint=0x7f0f07cb;
  public static final int wellebex_prescription_template_list_title_name=0x7f0f07cc;
  public static final int wellebex_prescription_template_name_label=0x7f0f07cd;
  public static final int wellebex_prescription_template_no_data_hint=0x7f0f07ce;
  public static final int wellebex_prescription_text_empty_hint=0x7f0f07cf;
  public static final int wellebex_prescription_totaldose_hint=0x7f0f07d0;
  public static final int wellebex_prescription_usage_administration_mode=0x7f0f07d1;
  public static final int wellebex_prescription_usage_administration_mode_hint=0x7f0f07d2;
  public static final int wellebex_prescription_usage_days=0x7f0f07d3;
  public static final int wellebex_prescription_usage_days_unit=0x7f0f07d4;
  public static final int wellebex_prescription_usage_each_dosage=0x7f0f07d5;
  public static final int wellebex_prescription_usage_each_dosage_hint=0x7f0f07d6;
  public static final int wellebex_prescription_usage_frequency=0x7f0f07d7;
  public static final int wellebex_prescription_usage_frequency_hint=0x7f0f07d8;
  public static final int wellebex_prescription_usage_hint=0x7f0f07d9;
  public static final int wellebex_prescription_usage_remarks=0x7f0f07da;
  public static final int wellebex_prescription_usage_remarks_hint=0x7f0f07db;
  public static final int wellebex_prescription_usage_sure_btn_hint=0x7f0f07dc;
  public static final int wellebex_prescription_usage_sure_notice_hint=0x7f0f07dd;
  public static final int wellebex_prescription_usage_time_hint=0x7f0f07de;
  public static final int wellebex_prescription_usage_time_remarks=0x7f0f07df;
  public static final int wellebex_prescription_usage_title_name=0x7f0f07e0;
  public static final int wellebex_prescription_usage_toast_day_beyonethirty=0x7f0f07e1;
  public static final int wellebex_prescription_usage_toast_day_content=0x7f0f07e2;
  public static final int wellebex_prescription_usage_toast_day_seven=0x7f0f07e3;
  public static final int wellebex_prescription_usage_toast_day_three=0x7f0f07e4;
  public static final int wellebex_prescription_usage_toast_day_two=0x7f0f07e5;
  public static final int wellebex_prescription_usage_toast_eachDosage=0x7f0f07e6;
  public static final int wellebex_prescription_usage_toast_eachDosage_content=0x7f0f07e7;
  public static final int wellebex_prescription_usage_toast_eachDosage_zero=0x7f0f07e8;
  public static final int wellebex_prescription_usage_toast_frequency_content=0x7f0f07e9;
  public static final int wellebex_prescription_usage_toast_sureday=0x7f0f07ea;
  public static final int wellebex_prescription_usage_toast_total=0x7f0f07eb;
  public static final int wellebex_prescription_usage_toast_total_content=0x7f0f07ec;
  public static final int wellebex_prescription_usage_toast_total_zero=0x7f0f07ed;
  public static final int wellebex_prescription_usage_toast_usage_administration=0x7f0f07ee;
  public static final int wellebex_prescription_usage_toast_usage_content=0x7f0f07ef;
  public static final int wellebex_prescription_usage_toast_usage_frequency=0x7f0f07f0;
  public static final int wellebex_prescription_usage_toast_usage_time=0x7f0f07f1;
  public static final int wellebex_prescription_usage_total=0x7f0f07f2;
  public static final int wellebex_prescription_usage_total_hint=0x7f0f07f3;
  public static final int wellebex_prescription_usagedefval_hint=0x7f0f07f4;
  public static final int wellebex_prescription_use_old_prp_sign_tip=0x7f0f07f5;
  public static final int wellebex_prescription_used_disease_hint=0x7f0f07f6;
  public static final int wellebex_prescription_webview_ssl_dialog_negative_text=0x7f0f07f7;
  public static final int wellebex_prescription_webview_ssl_dialog_positive_text=0x7f0f07f8;
  public static final int wellebex_progress_loading_hint=0x7f0f07f9;
  public static final int wellebex_proview_loading_hint=0x7f0f07fa;
  public static final int wellebex_prp_template_hint=0x7f0f07fb;
  /**
   * These fields, like the rest, hold only resource IDs. The configured values are stored in the
   * packaged string resources and must be read at run time through Resources.getString with a live
   * Context. Changing a value means editing the resource file, not this constant.
   */
  public static final int wellebex_push_huawei_appid=0x7f0f07fc;
  public static final int wellebex_push_huawei_certificate=0x7f0f07fd;
  public static final int wellebex_push_meizu_appid=0x7f0f07fe;
  public static final int wellebex_push_meizu_appkey=0x7f0f07ff;
  public static final int wellebex_push_meizu_certificate=0x7f0f0800;
  public static final int wellebex_push_oppo_appSecret=0x7f0f0801;
  public static final int wellebex_push_oppo_appid=0x7f0f0802;
  public static final int wellebex_push_oppo_appkey=0x7f0f0803;
  public static final int wellebex_push_oppo_certificate=0x7f0f0804;
  public static final int wellebex_push_vivo_appid=0x7f0f0805;
  public static final int wellebex_push_vivo_appkey=0x7f0f0806;
  public static final int wellebex_push_vivo_certificate=0x7f0f0807;
  public static final int wellebex_push_xiaomi_appid=0x7f0f0808;
  public static final int wellebex_push_xiaomi_appkey=0x7f0f0809;
  public static final int wellebex_push_xiaomi_certificate=0x7f0f080a;
  public static final int wellebex_qrcode_url_tablecard=0x7f0f080b;
  public static final int wellebex_real_name_deal_detail_label=0x7f0f080c;
  public static final int wellebex_real_name_deal_notice_label=0x7f0f080d;
  public static final int wellebex_real_name_idcard_hint=0x7f0f080e;
  public static final int wellebex_real_name_idcard_toast=0x7f0f080f;
  public static final int wellebex_real_name_input_idcard_label=0x7f0f0810;
  public static final int wellebex_real_name_input_name_hint=0x7f0f0811;
  public static final int wellebex_real_name_input_name_label=0x7f0f0812;
  public static final int wellebex_real_name_name_toast=0x7f0f0813;
  public static final int wellebex_real_name_next_step_label=0x7f0f0814;
  public static final int wellebex_real_name_notice_label=0x7f0f0815;
  public static final int wellebex_real_name_verify_label=0x7f0f0816;
  public static final int wellebex_referral_accept_address=0x7f0f0817;
  public static final int wellebex_referral_accept_address_hint=0x7f0f0818;
  public static final int wellebex_referral_accept_contact=0x7f0f0819;
  public static final int wellebex_referral_accept_contact_hint=0x7f0f081a;
  public static final int wellebex_referral_accept_contact_phone=0x7f0f081b;
  public static final int wellebex_referral_accept_contact_phone_hint=0x7f0f081c;
  public static final int wellebex_referral_accept_date=0x7f0f081d;
  public static final int wellebex_referral_accept_date_hint=0x7f0f081e;
  public static final int wellebex_referral_accept_doctor=0x7f0f081f;
  public static final int wellebex_referral_accept_doctor_hint=0x7f0f0820;
  public static final int wellebex_referral_accept_explain_hint=0x7f0f0821;
  public static final int wellebex_referral_accept_explain_input_hint=0x7f0f0822;
  public static final int wellebex_referral_accept_name=0x7f0f0823;
  public static final int wellebex_referral_accept_nodata=0x7f0f0824;
  public static final int wellebex_referral_accept_remark=0x7f0f0825;
  public static final int wellebex_referral_add_reason_input_hint=0x7f0f0826;
  public static final int wellebex_referral_address_books_doc_desc_name=0x7f0f0827;
  public static final int wellebex_referral_address_books_doc_list_fragment=0x7f0f0828;
  public static final int wellebex_referral_address_books_doc_list_name=0x7f0f0829;
  public static final int wellebex_referral_address_books_doc_main_name=0x7f0f082a;
  public static final int wellebex_referral_address_books_hos_list_fragment=0x7f0f082b;
  public static final int wellebex_referral_address_books_hos_name=0x7f0f082c;
  public static final int wellebex_referral_address_books_json=0x7f0f082d;
  public static final int wellebex_referral_address_books_sect_name=0x7f0f082e;
  public static final int wellebex_referral_age_toast=0x7f0f082f;
  public static final int wellebex_referral_age_unit=0x7f0f0830;
  public static final int wellebex_referral_agree_addr=0x7f0f0831;
  public static final int wellebex_referral_agree_date=0x7f0f0832;
  public static final int wellebex_referral_agree_doc=0x7f0f0833;
  public static final int wellebex_referral_agree_hint=0x7f0f0834;
  public static final int wellebex_referral_agree_no_check_hint=0x7f0f0835;
  public static final int wellebex_referral_agree_receive_down_patient_hint=0x7f0f0836;
  public static final int wellebex_referral_agree_receive_patient_hint=0x7f0f0837;
  /**
   * The entries here run without gaps from 0x0711 to 0x0838, a span of 0x128, or 296 IDs, one for
   * each field. Because they are numbered in name order, a new string whose name sorts among or
   * before these shifts every later value on the next build.
   */
  public static final int wellebex_referral_agreement_hint=0x7f0f0838;
}

package com.wellebex.hospitalcloud.bj.sdeys.doctor;

/**
 * Each field holds an Android resource ID for one string, in the platform's 0xPPTTEEEE layout. The
 * top byte is the package (0x7f), the next byte is the resource type (0x0f, shared by every field
 * here), and the low 16 bits are the entry index. The class is final and holds only constants, so
 * it is only read through its fields, never extended or instantiated for state.
 */
public final class R$string {
        /**
         * Every field is a static final int set from a literal, so Java inlines the value into
         * each class that reads it. If a value changes, every caller must be recompiled too, or
         * the callers keep the old ID. The ID must also match the string table packaged with the
         * app. An ID with no entry makes Resources.getString throw Resources.NotFoundException. An
         * ID that points at a different entry silently shows the wrong text. Worked example:
         * 0x7f0f05fa has entry index 0x05fa, which is 1530.
         */
        public static final int wellebex_onlinetreat_chat_past_num_positive_btn=0x7f0f05fa;
        public static final int wellebex_onlinetreat_chat_past_num_toast=0x7f0f05fb;
        public static final int wellebex_onlinetreat_chat_prescript_btn_label=0x7f0f05fc;
        public static final int wellebex_onlinetreat_chat_queue_ready_tip_label=0x7f0f05fd;
        public static final int wellebex_onlinetreat_chat_queue_wait_tip_label=0x7f0f05fe;
        public static final int wellebex_onlinetreat_chat_reuse_notice_title=0x7f0f05ff;
        public static final int wellebex_onlinetreat_chat_revisit_go_on_label=0x7f0f0600;
        public static final int wellebex_onlinetreat_chat_save_alert=0x7f0f0601;
        public static final int wellebex_onlinetreat_chat_save_failed=0x7f0f0602;
        public static final int wellebex_onlinetreat_chat_save_success=0x7f0f0603;
        public static final int wellebex_onlinetreat_chat_sch_doc_label=0x7f0f0604;
        public static final int wellebex_onlinetreat_chat_sch_sect_label=0x7f0f0605;
        public static final int wellebex_onlinetreat_chat_sch_title_label=0x7f0f0606;
        public static final int wellebex_onlinetreat_chat_sect_name_pre=0x7f0f0607;
        public static final int wellebex_onlinetreat_chat_sheet_id_pre=0x7f0f0608;
        public static final int wellebex_onlinetreat_chat_space=0x7f0f0609;
        public static final int wellebex_onlinetreat_chat_state_finished=0x7f0f060a;
        public static final int wellebex_onlinetreat_chat_state_finished_tip=0x7f0f060b;
        public static final int wellebex_onlinetreat_chat_title_hourtime=0x7f0f060c;
        public static final int wellebex_onlinetreat_chat_title_minutetime=0x7f0f060d;
        public static final int wellebex_onlinetreat_chat_title_state_close=0x7f0f060e;
        public static final int wellebex_onlinetreat_chat_title_will_close=0x7f0f060f;
        public static final int wellebex_onlinetreat_chat_top_tip_btn=0x7f0f0610;
        public static final int wellebex_onlinetreat_chat_top_tip_hint=0x7f0f0611;
        public static final int wellebex_onlinetreat_chat_top_wait_tip_hint=0x7f0f0612;
        public static final int wellebex_onlinetreat_chat_treat_finish_label=0x7f0f0613;
        /**
         * The constant name is used exactly as it stands. Renaming it changes every reference to
         * it and can move its index, as described at the top of the class.
         */
        public static final int wellebex_onlinetreat_chat_treat_zambia_label=0x7f0f0614;
        public static final int wellebex_onlinetreat_chat_upload_notice_title=0x7f0f0615;
        public static final int wellebex_onlinetreat_chat_upload_prescription_fail=0x7f0f0616;
        public static final int wellebex_onlinetreat_chat_upload_prescription_hint=0x7f0f0617;
        public static final int wellebex_onlinetreat_chat_upload_prescription_label=0x7f0f0618;
        public static final int wellebex_onlinetreat_chat_video_cancel_label=0x7f0f0619;
        public static final int wellebex_onlinetreat_chat_video_over_time_label=0x7f0f061a;
        public static final int wellebex_onlinetreat_chat_video_refuse_label=0x7f0f061b;
        public static final int wellebex_onlinetreat_chat_words_maxlengtip=0x7f0f061c;
        public static final int wellebex_onlinetreat_common_phrase_add=0x7f0f061d;
        public static final int wellebex_onlinetreat_common_phrase_add_hint=0x7f0f061e;
        public static final int wellebex_onlinetreat_common_phrase_delete=0x7f0f061f;
        public static final int wellebex_onlinetreat_common_phrase_delete_remind=0x7f0f0620;
        public static final int wellebex_onlinetreat_common_phrase_over=0x7f0f0621;
        /**
         * The digits in this name are part of the identifier only. Any length rule tied to the
         * phrase lives in the code that reads this string, not in the ID.
         */
        public static final int wellebex_onlinetreat_common_phrase_over_50size=0x7f0f0622;
        public static final int wellebex_onlinetreat_common_phrase_save_remind=0x7f0f0623;
        public static final int wellebex_onlinetreat_common_phrase_send=0x7f0f0624;
        public static final int wellebex_onlinetreat_cons_group_name=0x7f0f0625;
        public static final int wellebex_onlinetreat_coupon_dialog_label=0x7f0f0626;
        public static final int wellebex_onlinetreat_coupon_dialog_ok_label=0x7f0f0627;
        public static final int wellebex_onlinetreat_end_reason_solution=0x7f0f0628;
        /**
         * The err_ names are contiguous from 0x0629 to 0x0631, following character order. Callers
         * that pick among them need to use each field by name. Adding an offset to one ID to reach
         * another only works while the range stays exactly as it is.
         */
        public static final int wellebex_onlinetreat_err_empty_channel_name=0x7f0f0629;
        public static final int wellebex_onlinetreat_err_empty_vendor_key=0x7f0f062a;
        public static final int wellebex_onlinetreat_err_invalid_channel_name=0x7f0f062b;
        public static final int wellebex_onlinetreat_err_invalid_vendor_key=0x7f0f062c;
        public static final int wellebex_onlinetreat_err_load_media_engine=0x7f0f062d;
        public static final int wellebex_onlinetreat_err_lookup_channel_rejected=0x7f0f062e;
        public static final int wellebex_onlinetreat_err_network_lost=0x7f0f062f;
        public static final int wellebex_onlinetreat_err_open_channel_rejected=0x7f0f0630;
        public static final int wellebex_onlinetreat_err_start_camera=0x7f0f0631;
        public static final int wellebex_onlinetreat_goods_label=0x7f0f0632;
        public static final int wellebex_onlinetreat_in_hospital_doc_name=0x7f0f0633;
        public static final int wellebex_onlinetreat_in_hospital_history=0x7f0f0634;
        public static final int wellebex_onlinetreat_in_hospital_in_dept=0x7f0f0635;
        public static final int wellebex_onlinetreat_in_hospital_name=0x7f0f0636;
        public static final int wellebex_onlinetreat_in_hospital_out_conclusion=0x7f0f0637;
        public static final int wellebex_onlinetreat_in_hospital_out_date=0x7f0f0638;
        public static final int wellebex_onlinetreat_in_hospital_out_dept=0x7f0f0639;
        public static final int wellebex_onlinetreat_in_hospital_recently=0x7f0f063a;
        public static final int wellebex_onlinetreat_in_hospital_visit_date=0x7f0f063b;
        public static final int wellebex_onlinetreat_in_hospital_visit_id=0x7f0f063c;
        public static final int wellebex_onlinetreat_invite_doc_list_title=0x7f0f063d;
        public static final int wellebex_onlinetreat_location_share_hint=0x7f0f063e;
        public static final int wellebex_onlinetreat_map_name=0x7f0f063f;
        public static final int wellebex_onlinetreat_med_record_content_label=0x7f0f0640;
        public static final int wellebex_onlinetreat_med_record_title_label=0x7f0f0641;
        public static final int wellebex_onlinetreat_msg_detail_label=0x7f0f0642;
        public static final int wellebex_onlinetreat_msg_network_anomalies=0x7f0f0643;
        public static final int wellebex_onlinetreat_msg_remote_hangup=0x7f0f0644;
        public static final int wellebex_onlinetreat_msg_send_fail=0x7f0f0645;
        public static final int wellebex_onlinetreat_msg_verbosepat=0x7f0f0646;
        public static final int wellebex_onlinetreat_msg_verbosepat_send=0x7f0f0647;
        public static final int wellebex_onlinetreat_olt_finish_msg=0x7f0f0648;
        public static final int wellebex_onlinetreat_out_patient_base_info=0x7f0f0649;
        public static final int wellebex_onlinetreat_out_patient_dept_name=0x7f0f064a;
        public static final int wellebex_onlinetreat_out_patient_diagnosis=0x7f0f064b;
        public static final int wellebex_onlinetreat_out_patient_doc_name=0x7f0f064c;
        public static final int wellebex_onlinetreat_out_patient_name=0x7f0f064d;
        public static final int wellebex_onlinetreat_out_patient_order_describe=0x7f0f064e;
        public static final int wellebex_onlinetreat_out_patient_order_detail=0x7f0f064f;
        public static final int wellebex_onlinetreat_out_patient_order_execute_date=0x7f0f0650;
        public static final int wellebex_onlinetreat_out_patient_order_name=0x7f0f0651;
        public static final int wellebex_onlinetreat_out_patient_order_no=0x7f0f0652;
        public static final int wellebex_onlinetreat_out_patient_order_part=0x7f0f0653;
        public static final int wellebex_onlinetreat_out_patient_order_specimen=0x7f0f0654;
        public static final int wellebex_onlinetreat_out_patient_order_start_date=0x7f0f0655;
        public static final int wellebex_onlinetreat_out_patient_order_type=0x7f0f0656;
        public static final int wellebex_onlinetreat_out_patient_visit_date=0x7f0f0657;
        public static final int wellebex_onlinetreat_out_patient_visit_id=0x7f0f0658;
        public static final int wellebex_onlinetreat_pat_disease_desc_label=0x7f0f0659;
        public static final int wellebex_onlinetreat_pat_info_name=0x7f0f065a;
        public static final int wellebex_onlinetreat_pat_name=0x7f0f065b;
        public static final int wellebex_onlinetreat_pat_name_label=0x7f0f065c;
        public static final int wellebex_onlinetreat_prescription_date_label=0x7f0f065d;
        public static final int wellebex_onlinetreat_prescription_detail_label=0x7f0f065e;
        public static final int wellebex_onlinetreat_prescription_diag_label=0x7f0f065f;
        public static final int wellebex_onlinetreat_prescription_rp_label=0x7f0f0660;
        public static final int wellebex_onlinetreat_prescription_sheet_label=0x7f0f0661;
        public static final int wellebex_onlinetreat_quest_description_label=0x7f0f0662;
        public static final int wellebex_onlinetreat_quest_picture_label=0x7f0f0663;
        public static final int wellebex_onlinetreat_quest_purpose_label=0x7f0f0664;
        public static final int wellebex_onlinetreat_question_desc_label=0x7f0f0665;
        public static final int wellebex_onlinetreat_question_label=0x7f0f0666;
        public static final int wellebex_onlinetreat_question_purpose_label=0x7f0f0667;
        public static final int wellebex_onlinetreat_revisit_remind_date_label=0x7f0f0668;
        public static final int wellebex_onlinetreat_revisit_remind_item_label=0x7f0f0669;
        public static final int wellebex_onlinetreat_revisit_remind_label=0x7f0f066a;
        public static final int wellebex_onlinetreat_revisit_remind_remarks_label=0x7f0f066b;
        /**
         * title_add and title_edit are adjacent at 0x066c and 0x066d only because of sort order.
         * Nothing here ties the two together beyond that.
         */
        public static final int wellebex_onlinetreat_title_add=0x7f0f066c;
        public static final int wellebex_onlinetreat_title_edit=0x7f0f066d;
        public static final int wellebex_onlinetreat_toolbar_edit_hint=0x7f0f066e;
        public static final int wellebex_onlinetreat_toolbar_save_hint=0x7f0f066f;
        public static final int wellebex_onlinetreat_video_back_mytreatlist=0x7f0f0670;
        public static final int wellebex_onlinetreat_video_change_resolution_to_sd_toast=0x7f0f0671;
        public static final int wellebex_onlinetreat_video_confirm_back_toast=0x7f0f0672;
        public static final int wellebex_onlinetreat_video_end_session=0x7f0f0673;
        public static final int wellebex_onlinetreat_video_finish_msg=0x7f0f0674;
        public static final int wellebex_onlinetreat_video_packdown=0x7f0f0675;
        public static final int wellebex_onlinetreat_video_packup=0x7f0f0676;
        public static final int wellebex_onlinetreat_video_refuse_msg=0x7f0f0677;
        public static final int wellebex_onlinetreat_video_resolution_md_hint=0x7f0f0678;
        public static final int wellebex_onlinetreat_video_resolution_wifi_hint=0x7f0f0679;
        public static final int wellebex_onlinetreat_video_switchcaram=0x7f0f067a;
        public static final int wellebex_onlinetreat_video_wait=0x7f0f067b;
        public static final int wellebex_onlinetreat_voice_move_cancel_send=0x7f0f067c;
        public static final int wellebex_onlinetreat_voice_no_permission=0x7f0f067d;
        public static final int wellebex_onlinetreat_voice_press_say=0x7f0f067e;
        public static final int wellebex_onlinetreat_voice_say=0x7f0f067f;
        public static final int wellebex_onlinetreat_voice_say_end=0x7f0f0680;
        public static final int wellebex_onlinetreat_voice_saying=0x7f0f0681;
        public static final int wellebex_onlinetreat_voice_short_time=0x7f0f0682;
        public static final int wellebex_onlinetreat_voice_up_cancel_send=0x7f0f0683;
        /**
         * These three names sit between the onlinetreat and pat groups only because "oss" falls
         * between "onlinetreat" and "pat" in character order. They are read through the same
         * string lookup as every other field in this class. As with the other constants, their IDs
         * only stay valid while the packaged string table still contains these entries.
         */
        public static final int wellebex_oss_bucket_name=0x7f0f0684;
        public static final int wellebex_oss_endpoint=0x7f0f0685;
        public static final int wellebex_oss_url=0x7f0f0686;
        public static final int wellebex_pat_accept_hint=0x7f0f0687;
        public static final int wellebex_pat_accepted_hint=0x7f0f0688;
        public static final int wellebex_pat_add_empty_hint=0x7f0f0689;
        public static final int wellebex_pat_add_friend_hint=0x7f0f068a;
        public static final int wellebex_pat_adviced_hint=0x7f0f068b;
        public static final int wellebex_pat_card_transact_id_take_again_hint=0x7f0f068c;
        public static final int wellebex_pat_card_transact_id_use_pic_hint=0x7f0f068d;
        public static final int wellebex_pat_check_prescription_hint=0x7f0f068e;
        public static final int wellebex_pat_condition_desc_hint=0x7f0f068f;
        /**
         * Names are ordered by raw character code, not case-insensitively. Upper-case letters
         * (0x41 to 0x5A) sort before lower-case ones (0x61 to 0x7A). So _INTERNET_TREATMENT and
         * _PERSONAL_SERVICE take 0x0690 and 0x0691, ahead of _calling at 0x0692. A renamed
         * constant whose case changes can move to a new index even though the text it names is
         * unchanged.
         */
        public static final int wellebex_pat_consultation_type_INTERNET_TREATMENT=0x7f0f0690;
        public static final int wellebex_pat_consultation_type_PERSONAL_SERVICE=0x7f0f0691;
        public static final int wellebex_pat_consultation_type_calling=0x7f0f0692;
        public static final int wellebex_pat_consultation_type_great=0x7f0f0693;
        public static final int wellebex_pat_consultation_type_triage=0x7f0f0694;
        public static final int wellebex_pat_consultation_type_video=0x7f0f0695;
        public static final int wellebex_pat_degree_hint=0x7f0f0696;
        public static final int wellebex_pat_del_friend_comfirm_hint=0x7f0f0697;
        public static final int wellebex_pat_del_friend_hint=0x7f0f0698;
        public static final int wellebex_pat_delete_ask_hint=0x7f0f0699;
        public static final int wellebex_pat_delete_hint=0x7f0f069a;
        public static final int wellebex_pat_detail_remark_hint=0x7f0f069b;
        public static final int wellebex_pat_detail_remark_title_hint=0x7f0f069c;
        public static final int wellebex_pat_disease_empty_hint=0x7f0f069d;
        public static final int wellebex_pat_disease_name_hint=0x7f0f069e;
        public static final int wellebex_pat_do_work_hint=0x7f0f069f;
        public static final int wellebex_pat_doc_words_hint=0x7f0f06a0;
        public static final int wellebex_pat_education_article_delete=0x7f0f06a1;
        public static final int wellebex_pat_education_article_delete_hint=0x7f0f06a2;
        public static final int wellebex_pat_education_article_empty=0x7f0f06a3;
        public static final int wellebex_pat_education_article_send=0x7f0f06a4;
        public static final int wellebex_pat_education_article_send_hint=0x7f0f06a5;
        public static final int wellebex_pat_education_article_share=0x7f0f06a6;
        public static final int wellebex_pat_education_publish_article=0x7f0f06a7;
        public static final int wellebex_pat_great_empty_hint=0x7f0f06a8;
        public static final int wellebex_pat_group_empty_select_hint=0x7f0f06a9;
        public static final int wellebex_pat_group_select_hint=0x7f0f06aa;
        public static final int wellebex_pat_group_selected_hint=0x7f0f06ab;
        public static final int wellebex_pat_ignore_hint=0x7f0f06ac;
        public static final int wellebex_pat_ignored_hint=0x7f0f06ad;
        /**
         * The two values are independent IDs. The female entry sorts before the male one by name,
         * so code must not treat either ID as a flag or derive one from the other.
         */
        public static final int wellebex_pat_info_sex_female=0x7f0f06ae;
        public static final int wellebex_pat_info_sex_male=0x7f0f06af;
        public static final int wellebex_pat_label_by_group_hint=0x7f0f06b0;
        public static final int wellebex_pat_label_empty_hint=0x7f0f06b1;
        public static final int wellebex_pat_label_hint=0x7f0f06b2;
        public static final int wellebex_pat_label_title_hint=0x7f0f06b3;
        public static final int wellebex_pat_menu_msg_hint=0x7f0f06b4;
        public static final int wellebex_pat_mine_hint=0x7f0f06b5;
        public static final int wellebex_pat_msg_save_hint=0x7f0f06b6;
        public static final int wellebex_pat_my_patient_empty_hint=0x7f0f06b7;
        public static final int wellebex_pat_my_patient_from_hint=0x7f0f06b8;
        public static final int wellebex_pat_my_patient_hint=0x7f0f06b9;
        public static final int wellebex_pat_new_tag_hint=0x7f0f06ba;
        public static final int wellebex_pat_new_tag_member_hint=0x7f0f06bb;
        public static final int wellebex_pat_new_text=0x7f0f06bc;
        public static final int wellebex_pat_not_add_hint=0x7f0f06bd;
        public static final int wellebex_pat_not_open_text=0x7f0f06be;
        public static final int wellebex_pat_notice_text=0x7f0f06bf;
        public static final int wellebex_pat_readme_hint=0x7f0f06c0;
        public static final int wellebex_pat_readme_image_hint=0x7f0f06c1;
        public static final int wellebex_pat_remark_edit_hint=0x7f0f06c2;
        public static final int wellebex_pat_remark_empty_hint=0x7f0f06c3;
        public static final int wellebex_pat_remark_limit_hint=0x7f0f06c4;
        public static final int wellebex_pat_remark_no_save_hint=0x7f0f06c5;
        public static final int wellebex_pat_search_empty_hint=0x7f0f06c6;
        public static final int wellebex_pat_search_hint=0x7f0f06c7;
        public static final int wellebex_pat_sect_hint=0x7f0f06c8;
        public static final int wellebex_pat_see_hint=0x7f0f06c9;
        public static final int wellebex_pat_select_empty_hint=0x7f0f06ca;
        public static final int wellebex_pat_send_group_message_hint=0x7f0f06cb;
        public static final int wellebex_pat_send_group_msg_hint=0x7f0f06cc;
        public static final int wellebex_pat_send_group_msg_limit_hint=0x7f0f06cd;
        public static final int wellebex_pat_send_msg_empty_hint=0x7f0f06ce;
        public static final int wellebex_pat_send_msg_hint=0x7f0f06cf;
        public static final int wellebex_pat_session_switch_check_hint=0x7f0f06d0;
        public static final int wellebex_pat_session_switch_content=0x7f0f06d1;
        public static final int wellebex_pat_share_hint=0x7f0f06d2;
        public static final int wellebex_pat_stored_add_confirm_hint=0x7f0f06d3;
        public static final int wellebex_pat_stored_add_hint=0x7f0f06d4;
        public static final int wellebex_pat_stored_added_hint=0x7f0f06d5;
        public static final int wellebex_pat_tag_all_label=0x7f0f06d6;
        public static final int wellebex_pat_tag_group_empty_hint=0x7f0f06d7;
        public static final int wellebex_pat_tag_group_hint=0x7f0f06d8;
        public static final int wellebex_pat_tag_group_limit_hint=0x7f0f06d9;
        public static final int wellebex_pat_tag_input_label=0x7f0f06da;
        public static final int wellebex_pat_tag_label_remain=0x7f0f06db;
        public static final int wellebex_pat_tag_member_empty_hint=0x7f0f06dc;
        public static final int wellebex_pat_tag_member_hint=0x7f0f06dd;
        public static final int wellebex_pat_tag_name_empty_hint=0x7f0f06de;
        public static final int wellebex_pat_tag_name_hint=0x7f0f06df;
        public static final int wellebex_pat_tag_name_limit_hint=0x7f0f06e0;
        public static final int wellebex_pat_tag_save_remind_dialag_text=0x7f0f06e1;
        public static final int wellebex_pat_text_empty_hint=0x7f0f06e2;
        public static final int wellebex_pat_treatment_date_recently_hint=0x7f0f06e3;
        public static final int wellebex_pat_triage_empty_hint=0x7f0f06e4;
        public static final int wellebex_pat_triage_list_empty_hint=0x7f0f06e5;
        /**
         * wellebex_patient_ names come after all wellebex_pat_ names. After the shared "wellebex_pat"
         * prefix, '_' (0x5F) sorts before 'i' (0x69). That is why the wellebex_pat_ block ends at
         * 0x06e5 and this block starts at 0x06e6.
         */
        public static final int wellebex_patient_adviced_title_name=0x7f0f06e6;
        public static final int wellebex_patient_all_hint=0x7f0f06e7;
        public static final int wellebex_patient_consulating_list_title_name=0x7f0f06e8;
        public static final int wellebex_patient_consult_ing_name=0x7f0f06e9;
        public static final int wellebex_patient_detail_title_name=0x7f0f06ea;
        public static final int wellebex_patient_edit_input_hint=0x7f0f06eb;
        public static final int wellebex_patient_education_article_list_name=0x7f0f06ec;
        public static final int wellebex_patient_education_my_article_name=0x7f0f06ed;
        public static final int wellebex_patient_education_publish_article_name=0x7f0f06ee;
        public static final int wellebex_patient_great_title_name=0x7f0f06ef;
        public static final int wellebex_patient_info_title_name=0x7f0f06f0;
        public static final int wellebex_patient_list_title_name=0x7f0f06f1;
        public static final int wellebex_patient_make_sure_hint=0x7f0f06f2;
        public static final int wellebex_patient_new_tag_group_title_name=0x7f0f06f3;
        public static final int wellebex_patient_once_for_free_hint=0x7f0f06f4;
        public static final int wellebex_patient_pay_title_name=0x7f0f06f5;
        public static final int wellebex_patient_readme_title_name=0x7f0f06f6;
        public static final int wellebex_patient_remark_edit_name=0x7f0f06f7;
        public static final int wellebex_patient_report_code=0x7f0f06f8;
        public static final int wellebex_patient_report_name=0x7f0f06f9;
        public static final int wellebex_patient_report_title=0x7f0f06fa;
        public static final int wellebex_patient_revisit_remind_time_empty_hint=0x7f0f06fb;
        public static final int wellebex_patient_revisit_remind_time_hint=0x7f0f06fc;
        public static final int wellebex_patient_select_fragment=0x7f0f06fd;
        public static final int wellebex_patient_select_revisit_time_hint=0x7f0f06fe;
        public static final int wellebex_patient_select_title_name=0x7f0f06ff;
        public static final int wellebex_patient_send_group_message_code=0x7f0f0700;
        public static final int wellebex_patient_send_group_message_title=0x7f0f0701;
        public static final int wellebex_patient_send_msg_group_title_name=0x7f0f0702;
        public static final int wellebex_patient_tag_title_name=0x7f0f0703;
        public static final int wellebex_patient_triage_title_name=0x7f0f0704;
        public static final int wellebex_patient_visit_record_list_name=0x7f0f0705;
        /**
         * The pay_ names follow the patient_ names because 'y' (0x79) sorts after 't' (0x74).
         * Their indices continue the same run without a break, from 0x0706 to 0x0710.
         */
        public static final int wellebex_pay_code_amount_of_money_hint=0x7f0f0706;
        public static final int wellebex_pay_code_bottom_cons_tip_hint=0x7f0f0707;
        public static final int wellebex_pay_code_bottom_referral_tip_hint=0x7f0f0708;
        public static final int wellebex_pay_code_for_drug_title=0x7f0f0709;
        public static final int wellebex_pay_code_for_goods_title=0x7f0f070a;
        public static final int wellebex_pay_code_tip_hint=0x7f0f070b;
        public static final int wellebex_pay_for_drug_with_alipay_hint=0x7f0f070c;
        public static final int wellebex_pay_for_drug_with_wechat_hint=0x7f0f070d;
        public static final int wellebex_pay_for_goods_with_alipay_hint=0x7f0f070e;
        public static final int wellebex_pay_for_goods_with_wechat_hint=0x7f0f070f;
        /**
         * This is the last entry in the range, at index 0x0710, which is 1808. From 1530 to 1808
         * inclusive is 279 entries, one per field, with no gaps. Each field's index is exactly one
         * above the field before it. Adding or removing a name in the middle therefore shifts the
         * index of every later field.
         */
        public static final int wellebex_pay_status_hint=0x7f0f0710;
}

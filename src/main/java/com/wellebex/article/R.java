package com.wellebex.article;

public final class R {
    private R() {
    }

/**
 * This final class only holds int constants keyed by name. There is no lookup from a number back
 * to a name, so a value such as 2131296257 seen in a log can be matched to BOLD only by searching
 * this file. All values share the upper 16 bits 0x7F09 and differ only in the low 16 bits. They
 * run from 0x7F090001 (2131296257, BOLD) to 0x7F0909C6 (2131298758, zxingHeaderTip), so a number
 * without that upper half matches no field here. Every value is below Integer.MAX_VALUE
 * (2147483647), so none is negative, and signed and unsigned comparisons order them the same way.
 */
    public static final class id {
    /**
     * Each field is a static final int set from a literal, so Java copies the number into every
     * class that reads it when that class is compiled. If a value here changes and a reader is not
     * recompiled, the reader keeps the old number, and looking up a view by that id then finds a
     * different view or none. Because these are constant expressions, they can also serve as case
     * labels in a switch.
     */
    public static final int BOLD = 2131296257;
    public static final int BOLD_ITALIC = 2131296258;
    /**
     * The values are not contiguous. BOLD_ITALIC is 2131296258 but FILL is 2131296261, a step of
     * 3. Larger steps occur too: download_info_progress is 2131296978 and editView is 2131297044,
     * a step of 66. useLogo is 2131298558 and version_layout is 2131298688, a step of 130. Never
     * derive one id by adding an offset to another; always refer to the field by name.
     */
    public static final int FILL = 2131296261;
    /**
     * ITALIC (2131296263) and italic (2131297339) are separate fields with separate values,
     * because Java names are case-sensitive. The same holds for NORMAL and normal, and for FILL
     * and fill. Picking the wrong case still compiles and quietly gives a different id.
     */
    public static final int ITALIC = 2131296263;
    public static final int NORMAL = 2131296265;
    public static final int STROKE = 2131296267;
    public static final int abfl_detect_layout = 2131296270;
    public static final int abfl_dialog_content = 2131296271;
    public static final int abfl_dialog_content_text = 2131296272;
    public static final int abfl_dialog_negative_btn = 2131296273;
    public static final int abfl_dialog_positive_btn = 2131296274;
    public static final int abfl_widget_camera = 2131296275;
    public static final int abfl_widget_camera_surface = 2131296276;
    public static final int abfl_widget_da_actionGuidance = 2131296277;
    public static final int abfl_widget_da_actionGuidance_desc = 2131296278;
    public static final int abfl_widget_da_actionGuidance_image = 2131296279;
    public static final int abfl_widget_da_imageImmediateGuidance = 2131296280;
    public static final int abfl_widget_da_mainPrompt = 2131296281;
    public static final int abfl_widget_da_maskview = 2131296282;
    public static final int abfl_widget_da_maskview_blurview = 2131296283;
    public static final int abfl_widget_da_textImmediateGuidance = 2131296284;
    public static final int abfl_widget_da_textImmediateGuidance_text = 2131296285;
    public static final int abfl_widget_da_waiting = 2131296286;
    public static final int abfl_widget_da_waiting_image = 2131296287;
    public static final int abfl_widget_da_waiting_scan = 2131296288;
    public static final int abfl_widget_da_waiting_scan_line = 2131296289;
    public static final int abfl_widget_da_waiting_scan_mask = 2131296290;
    public static final int abfl_widget_da_waiting_text = 2131296291;
    public static final int abfl_widget_dar_back_btn = 2131296292;
    public static final int abfl_widget_dar_btn = 2131296293;
    public static final int abfl_widget_dar_content = 2131296294;
    public static final int abfl_widget_dar_icon = 2131296295;
    public static final int abfl_widget_dar_other_btn = 2131296296;
    public static final int abfl_widget_dar_title = 2131296297;
    public static final int abfl_widget_detectaction = 2131296298;
    public static final int abfl_widget_detectactionresult = 2131296299;
    public static final int abfl_widget_guide = 2131296300;
    public static final int abfl_widget_guide_back_btn = 2131296301;
    public static final int abfl_widget_guide_btn = 2131296302;
    public static final int abfl_widget_guide_copyright = 2131296303;
    public static final int abfl_widget_guide_icon = 2131296304;
    public static final int abfl_widget_guide_icon_text = 2131296305;
    public static final int abfl_widget_guide_subtext = 2131296306;
    public static final int abfl_widget_guide_text = 2131296307;
    public static final int abfl_widget_pda_bottom_image = 2131296308;
    public static final int abfl_widget_pda_image = 2131296309;
    public static final int abfl_widget_pda_top_image = 2131296310;
    public static final int abfl_widget_predetectaction = 2131296311;
    public static final int abfl_widget_tb_close = 2131296312;
    public static final int abfl_widget_tb_close_area = 2131296313;
    public static final int abfl_widget_tb_sound_switch = 2131296314;
    public static final int abfl_widget_tb_sound_switch_area = 2131296315;
    public static final int abfl_widget_titlebar = 2131296316;
    public static final int accordion = 2131296337;
    public static final int action = 2131296338;
    public static final int action_bar = 2131296339;
    public static final int action_bar_activity_content = 2131296340;
    public static final int action_bar_container = 2131296341;
    public static final int action_bar_root = 2131296342;
    public static final int action_bar_spinner = 2131296343;
    public static final int action_bar_subtitle = 2131296344;
    public static final int action_bar_title = 2131296345;
    public static final int action_container = 2131296346;
    public static final int action_context_bar = 2131296347;
    public static final int action_divider = 2131296348;
    public static final int action_image = 2131296349;
    public static final int action_menu_divider = 2131296350;
    public static final int action_menu_presenter = 2131296351;
    public static final int action_mode_bar = 2131296352;
    public static final int action_mode_bar_stub = 2131296353;
    public static final int action_mode_close_button = 2131296354;
    public static final int action_text = 2131296355;
    public static final int actions = 2131296356;
    public static final int activity_chooser_view_content = 2131296358;
    public static final int add = 2131296359;
    public static final int alertTitle = 2131296405;
    public static final int allsize_textview = 2131296423;
    public static final int always = 2131296424;
    public static final int appsize_textview = 2131296428;
    public static final int area = 2131296429;
    public static final int arrow = 2131296431;
    public static final int articleContainer = 2131296433;
    public static final int articleWebView = 2131296440;
    public static final int async = 2131296442;
    public static final int authPwdET = 2131296445;
    public static final int auto = 2131296447;
    public static final int auto_focus = 2131296448;
    public static final int backBtn = 2131296450;
    public static final int backIV = 2131296452;
    public static final int backTV = 2131296453;
    public static final int badgeContainer = 2131296455;
    public static final int badgeTV = 2131296456;
    /**
     * Field values rise strictly in the order the fields are listed. That order sorts names by
     * character code, so upper-case letters come before '_', which comes before lower-case
     * letters. This is why BOLD through STROKE sit ahead of abfl_detect_layout, and cancelBtn,
     * cancelTV, cancelTv and cancel_bg follow one another. Since each value is larger than the one
     * before it, no two fields here share a number. An added field must take a number no other
     * field uses, or two views become indistinguishable by id.
     */
    public static final int beginning = 2131296471;
    public static final int big_pic = 2131296472;
    public static final int bio_framework_container = 2131296473;
    public static final int blocking = 2131296474;
    public static final int both = 2131296476;
    public static final int bottom = 2131296477;
    public static final int bottomLL = 2131296480;
    public static final int bottomView = 2131296483;
    public static final int bottom_layout = 2131296484;
    public static final int bottom_tab_bar = 2131296485;
    public static final int brlBackground = 2131296486;
    public static final int browser_fragment_layout = 2131296487;
    public static final int btnTV = 2131296488;
    public static final int btn_back = 2131296489;
    public static final int btn_x = 2131296490;
    public static final int button = 2131296491;
    public static final int buttonDefaultNegative = 2131296492;
    public static final int buttonDefaultNeutral = 2131296493;
    public static final int buttonDefaultPositive = 2131296494;
    public static final int buttonPanel = 2131296495;
    public static final int cancelBtn = 2131296496;
    /**
     * cancelTV (2131296500) and cancelTv (2131296502) differ only in the case of the last letter.
     * They are two ids, and a view carries only the one it was given.
     */
    public static final int cancelTV = 2131296500;
    public static final int cancelTv = 2131296502;
    /**
     * cancel_bg, cancel_imageview and cancel_text (2131296503 to 2131296505) follow cancelTv with
     * no gap. The next field, cancleRescissionTV at 2131296509, starts a run that sorts after them
     * by spelling.
     */
    public static final int cancel_bg = 2131296503;
    public static final int cancel_imageview = 2131296504;
    public static final int cancel_text = 2131296505;
    public static final int cancleRescissionTV = 2131296509;
    public static final int cancleTV = 2131296510;
    public static final int cancleUpgradeTV = 2131296511;
    public static final int cancleView = 2131296512;
    public static final int card_box = 2131296518;
    public static final int card_container = 2131296519;
    public static final int center = 2131296522;
    public static final int chatAudioHintText = 2131296528;
    public static final int chatAudioImage = 2131296529;
    public static final int chatAudioLayout = 2131296530;
    public static final int chatAudioOrKeyboardBtn = 2131296531;
    public static final int chatAudioTimeText = 2131296532;
    public static final int chatDetailFL = 2131296536;
    public static final int chatFuctionViewpager = 2131296539;
    public static final int chatFunctionLayout = 2131296540;
    public static final int chatInputEdit = 2131296541;
    public static final int chatInputLayout = 2131296542;
    public static final int chatMoreBtn = 2131296544;
    public static final int chatMoreLayout = 2131296545;
    public static final int chatParentLL = 2131296547;
    public static final int chatPhraseScrollView = 2131296548;
    public static final int chatSendBtn = 2131296549;
    public static final int chatViewpagerIndicator = 2131296552;
    public static final int checkBtnView = 2131296553;
    public static final int checkView = 2131296564;
    public static final int checkbox = 2131296566;
    public static final int checkmark = 2131296567;
    public static final int choice = 2131296572;
    public static final int chronometer = 2131296573;
    public static final int city = 2131296574;
    public static final int clamp = 2131296578;
    public static final int clickRemove = 2131296580;
    public static final int closeIvBtn = 2131296584;
    public static final int collapseActionView = 2131296587;
    public static final int commit = 2131296589;
    public static final int commonEmptyView = 2131296593;
    public static final int container = 2131296631;
    public static final int content = 2131296632;
    public static final int contentFourTV = 2131296633;
    public static final int contentLL = 2131296635;
    /**
     * contentListView (2131296638) and contentListViewFrame (2131296639) are adjacent numbers, but
     * that adjacency is not a rule. Other name pairs that read as parent and child, such as
     * abfl_widget_guide (2131296300) and abfl_widget_guide_back_btn (2131296301), happen to be
     * adjacent only because of the sorted listing.
     */
    public static final int contentListView = 2131296638;
    public static final int contentListViewFrame = 2131296639;
    public static final int contentOneTV = 2131296640;
    public static final int contentPanel = 2131296641;
    public static final int contentSL = 2131296642;
    public static final int contentScrollView = 2131296643;
    public static final int contentTV = 2131296644;
    public static final int contentThreeLayout = 2131296645;
    public static final int contentThreeTV = 2131296646;
    public static final int contentTwoTV = 2131296649;
    public static final int contentWebview = 2131296651;
    public static final int content_layout = 2131296652;
    public static final int content_textview = 2131296653;
    public static final int control = 2131296655;
    public static final int coordinator = 2131296657;
    public static final int country_name = 2131296659;
    public static final int couponTipsContainer = 2131296660;
    public static final int couponTipsTxt = 2131296661;
    public static final int cube_views_load_more_default_footer_progress_bar = 2131296665;
    public static final int cube_views_load_more_default_footer_text_view = 2131296666;
    public static final int cubein = 2131296667;
    public static final int cubeout = 2131296668;
    public static final int custom = 2131296677;
    public static final int customInfoViewTitle = 2131296678;
    public static final int customPanel = 2131296679;
    public static final int customViewFrame = 2131296684;
    public static final int dataMouthTV = 2131296685;
    public static final int dataYearTV = 2131296686;
    public static final int dateTV = 2131296687;
    public static final int debugConfigET = 2131296691;
    public static final int debugConfigTV = 2131296692;
    public static final int debugConfigsLV = 2131296693;
    public static final int debugEnvLayout = 2131296694;
    public static final int debugEtHosId = 2131296695;
    public static final int debugEtUdbAuthClientId = 2131296712;
    public static final int debugEtUdbAuthClientSecret = 2131296713;
    /**
     * debugEtUdbAuthRsaPrivate (2131296718) and debugUdbAuthRsaPrivateTV (2131296736) are two ids
     * for two views; holding one does not reach the other.
     */
    public static final int debugEtUdbAuthRsaPrivate = 2131296718;
    public static final int debugEtUdbAuthRsaPublic = 2131296719;
    public static final int debugHosContainer = 2131296724;
    public static final int debugPreEnvLayout = 2131296725;
    public static final int debugTbSwitch = 2131296727;
    public static final int debugTestEnvLayout = 2131296728;
    public static final int debugTvHosId = 2131296729;
    public static final int debugTvHosName = 2131296730;
    public static final int debugTvPreEnv = 2131296731;
    public static final int debugTvTestEnv = 2131296732;
    public static final int debugTvproCode = 2131296733;
    public static final int debugUdbAuthClientIdTV = 2131296734;
    public static final int debugUdbAuthClientSecretTV = 2131296735;
    public static final int debugUdbAuthRsaPrivateTV = 2131296736;
    public static final int debugUdbAuthRsaPublicTV = 2131296737;
    public static final int decode = 2131296738;
    public static final int decode_failed = 2131296739;
    public static final int decode_succeeded = 2131296740;
    public static final int decor_content_parent = 2131296741;
    public static final int default_activity_button = 2131296743;
    public static final int deptNameTV = 2131296752;
    public static final int design_bottom_sheet = 2131296757;
    public static final int design_menu_item_action_area = 2131296758;
    public static final int design_menu_item_action_area_stub = 2131296759;
    public static final int design_menu_item_text = 2131296760;
    public static final int design_navigation_view = 2131296761;
    public static final int detailLL = 2131296762;
    public static final int detailTV = 2131296764;
    public static final int detile_parent = 2131296765;
    public static final int dialogBottomLine = 2131296786;
    /**
     * dialogCancel (2131296787) and dialog_cancel (2131296832) are distinct ids even though the
     * names read alike. The same split holds for dialogTitle (2131296815) and dialog_title
     * (2131296840), and for dialogOK (2131296805) and dialog_ok (2131296837).
     */
    public static final int dialogCancel = 2131296787;
    public static final int dialogCancelText = 2131296790;
    public static final int dialogCloseBtn = 2131296792;
    public static final int dialogCommonWheel = 2131296793;
    public static final int dialogContent = 2131296794;
    public static final int dialogContentTV = 2131296796;
    public static final int dialogDayWheel = 2131296797;
    public static final int dialogEnterBtn = 2131296799;
    public static final int dialogImage = 2131296801;
    public static final int dialogLlContent = 2131296802;
    public static final int dialogMonthWheel = 2131296804;
    public static final int dialogOK = 2131296805;
    public static final int dialogScrollView = 2131296810;
    public static final int dialogSexWheel = 2131296812;
    public static final int dialogSure = 2131296813;
    public static final int dialogText = 2131296814;
    public static final int dialogTitle = 2131296815;
    public static final int dialogTitleTV = 2131296816;
    public static final int dialogYearWheel = 2131296829;
    public static final int dialog_button_container = 2131296831;
    public static final int dialog_cancel = 2131296832;
    public static final int dialog_cancel_text = 2131296833;
    public static final int dialog_msg = 2131296834;
    public static final int dialog_msg_2 = 2131296835;
    public static final int dialog_msg_icons = 2131296836;
    public static final int dialog_ok = 2131296837;
    public static final int dialog_ok_text = 2131296838;
    public static final int dialog_split = 2131296839;
    public static final int dialog_title = 2131296840;
    public static final int dialog_view = 2131296841;
    public static final int dim_layout = 2131296842;
    public static final int disableHome = 2131296845;
    public static final int dismiss = 2131296856;
    public static final int divideV = 2131296857;
    public static final int divider = 2131296859;
    public static final int docGooaAtTv = 2131296871;
    public static final int docHosTv = 2131296877;
    public static final int docLicenseAgreementCATV = 2131296885;
    public static final int docListLv = 2131296889;
    public static final int docNameTv = 2131296905;
    public static final int docPicLl = 2131296910;
    public static final int docTitleTv = 2131296931;
    public static final int download_info_progress = 2131296978;
    public static final int editView = 2131297044;
    public static final int edit_query = 2131297045;
    public static final int encode_failed = 2131297051;
    public static final int encode_succeeded = 2131297052;
    public static final int end = 2131297053;
    public static final int endMsgTV = 2131297054;
    public static final int endMsgV = 2131297055;
    public static final int expand_activities_button = 2131297062;
    public static final int expand_collapse = 2131297063;
    public static final int expandable_text = 2131297064;
    public static final int expanded_menu = 2131297065;
    public static final int face_circle_algothm_info = 2131297075;
    public static final int face_circle_face_distance = 2131297076;
    public static final int face_circle_face_gaussian = 2131297077;
    public static final int face_circle_face_integrity = 2131297078;
    public static final int face_circle_face_left_eye_occlusion = 2131297079;
    public static final int face_circle_face_light = 2131297080;
    public static final int face_circle_face_live_score = 2131297081;
    public static final int face_circle_face_motion = 2131297082;
    public static final int face_circle_face_pitch = 2131297083;
    public static final int face_circle_face_quality = 2131297084;
    public static final int face_circle_face_rectWidth = 2131297085;
    public static final int face_circle_face_right_eye_occlusion = 2131297086;
    public static final int face_circle_face_size = 2131297087;
    public static final int face_circle_face_yaw = 2131297088;
    public static final int face_circle_has_face = 2131297089;
    public static final int face_circle_nav_webView = 2131297090;
    public static final int face_circle_reset = 2131297091;
    public static final int face_eye_circle_bottom_container = 2131297092;
    public static final int face_eye_circle_bottom_image = 2131297093;
    public static final int face_eye_circle_bottom_left = 2131297094;
    public static final int face_eye_circle_bottom_left_protocol = 2131297095;
    public static final int face_eye_circle_bottom_right = 2131297096;
    public static final int face_eye_circle_bottom_tip = 2131297097;
    public static final int face_eye_circle_framelayout = 2131297098;
    public static final int face_eye_circle_guassian_background = 2131297099;
    public static final int face_eye_circle_titlebar = 2131297100;
    public static final int face_eye_circle_top_tip = 2131297101;
    public static final int face_eye_circle_wave = 2131297102;
    public static final int face_eye_loading_page = 2131297103;
    public static final int face_eye_top_tip = 2131297104;
    public static final int face_eye_upload_info_stub = 2131297105;
    public static final int failTxt = 2131297106;
    /**
     * fill (2131297116) and FILL (2131296261) are distinct ids. Code that compares against one
     * will not match a view tagged with the other.
     */
    public static final int fill = 2131297116;
    public static final int filled = 2131297119;
    public static final int fixed = 2131297131;
    public static final int flingRemove = 2131297132;
    public static final int fliphorizontal = 2131297133;
    public static final int flipvertical = 2131297134;
    public static final int floder_name = 2131297135;
    public static final int floder_stub = 2131297136;
    public static final int forever = 2131297145;
    public static final int frontTv = 2131297167;
    public static final int functionIcon = 2131297169;
    public static final int functionName = 2131297170;
    public static final int generalDocTV = 2131297172;
    public static final int ghost_view = 2131297176;
    public static final int gone = 2131297179;
    public static final int group_divider = 2131297196;
    public static final int header = 2131297206;
    public static final int headerRIV = 2131297207;
    public static final int highlight = 2131297208;
    public static final int hms_message_text = 2131297219;
    public static final int hms_progress_bar = 2131297220;
    public static final int hms_progress_text = 2131297221;
    public static final int home = 2131297222;
    public static final int homeAsUp = 2131297223;
    public static final int hosNameTV = 2131297236;
    public static final int wellebexAnimProBar = 2131297244;
    public static final int wellebexEmptyLayout = 2131297246;
    public static final int wellebexFooterIv = 2131297249;
    public static final int wellebexFooterPBar = 2131297250;
    public static final int wellebexFooterTv = 2131297251;
    public static final int wellebexIvEmpty = 2131297252;
    public static final int wellebexIvHint = 2131297253;
    public static final int wellebexLlContainer = 2131297254;
    public static final int wellebexProBar = 2131297255;
    public static final int wellebexToolBar = 2131297256;
    public static final int wellebexTvEmpty = 2131297257;
    public static final int wellebexTvHint = 2131297258;
    public static final int wellebexWholeView = 2131297259;
    public static final int wellebex_socialize_qq = 2131297260;
    public static final int wellebex_socialize_qqzone = 2131297261;
    public static final int wellebex_socialize_shareboard_cancel_btn = 2131297262;
    public static final int wellebex_socialize_shareboard_cancel_container = 2131297263;
    public static final int wellebex_socialize_shareboard_image = 2131297264;
    public static final int wellebex_socialize_shareboard_pltform_name = 2131297265;
    public static final int wellebex_socialize_shareboard_wholeview = 2131297266;
    public static final int wellebex_socialize_sina = 2131297267;
    public static final int wellebex_socialize_sms = 2131297268;
    public static final int wellebex_socialize_tx = 2131297269;
    public static final int wellebex_socialize_wx = 2131297270;
    public static final int wellebex_socialize_wxcircle = 2131297271;
    public static final int icon = 2131297272;
    public static final int icon_group = 2131297273;
    public static final int idCardET = 2131297275;
    public static final int ifRoom = 2131297278;
    public static final int image = 2131297281;
    public static final int imageCountTV = 2131297283;
    public static final int imageLayout = 2131297288;
    public static final int imageVS = 2131297296;
    public static final int imageView = 2131297297;
    public static final int imageview_folder_img = 2131297300;
    public static final int imageview_folder_select = 2131297301;
    public static final int imageview_photo = 2131297302;
    public static final int info = 2131297316;
    public static final int interceptEtImage = 2131297330;
    public static final int interceptIvImage = 2131297331;
    public static final int invisible = 2131297333;
    /**
     * italic (2131297339) and ITALIC (2131296263) differ only in case, yet they are unrelated
     * numbers.
     */
    public static final int italic = 2131297339;
    public static final int itemLabelTV = 2131297368;
    public static final int itemName = 2131297375;
    public static final int itemSelIV = 2131297378;
    public static final int itemSelLL = 2131297380;
    public static final int item_touch_helper_previous_elevation = 2131297403;
    public static final int iv_image_item = 2131297404;
    public static final int iv_left = 2131297405;
    public static final int iv_left_parent = 2131297406;
    public static final int iv_right_parent = 2131297407;
    public static final int iv_right_rss = 2131297408;
    public static final int iv_right_rss_parent = 2131297409;
    public static final int iv_switch_camera = 2131297410;
    public static final int label = 2131297411;
    public static final int labelOneTV = 2131297413;
    public static final int labelThreeTV = 2131297415;
    public static final int labelTwoTV = 2131297416;
    public static final int labeled = 2131297417;
    public static final int lampToggleBtn = 2131297419;
    public static final int largeLabel = 2131297420;
    public static final int launch_product_query = 2131297423;
    public static final int layout_framelayout = 2131297424;
    public static final int left = 2131297425;
    public static final int leftLineView = 2131297428;
    public static final int line1 = 2131297431;
    public static final int line3 = 2131297432;
    public static final int lineIconIM = 2131297433;
    public static final int linear_buttons = 2131297440;
    public static final int linear_icons = 2131297441;
    public static final int listMode = 2131297447;
    public static final int listView = 2131297449;
    public static final int list_item = 2131297450;
    public static final int listview_floder = 2131297451;
    public static final int logoRTIV = 2131297458;
    public static final int mask = 2131297473;
    public static final int masked = 2131297474;
    public static final int menuContent = 2131297500;
    public static final int menuIcon = 2131297503;
    public static final int menuLlSharePanel = 2131297508;
    public static final int menuRightArrow = 2131297513;
    public static final int menuTitle = 2131297517;
    public static final int message = 2131297530;
    /**
     * message (2131297530) and message_textview (2131297542) are 12 apart. A shared name prefix
     * gives no fixed distance between values.
     */
    public static final int message_textview = 2131297542;
    public static final int middle = 2131297544;
    public static final int minMax = 2131297545;
    public static final int mini = 2131297546;
    public static final int mirror = 2131297548;
    public static final int msgTV = 2131297567;
    public static final int mtrl_child_content_container = 2131297568;
    public static final int mtrl_internal_children_alpha_tag = 2131297569;
    public static final int multiply = 2131297586;
    public static final int my_surfaceView = 2131297590;
    public static final int nameET = 2131297591;
    public static final int nameRTIV = 2131297592;
    public static final int nameTV = 2131297593;
    public static final int name_layout = 2131297595;
    public static final int name_textview = 2131297596;
    public static final int navigation_header_container = 2131297605;
    public static final int never = 2131297610;
    public static final int nextTV = 2131297615;
    public static final int next_button = 2131297616;
    public static final int none = 2131297622;
    /**
     * normal (2131297623) is a different value from NORMAL (2131296265) near the top of the class.
     * The two are not interchangeable.
     */
    public static final int normal = 2131297623;
    public static final int noticeContainer = 2131297626;
    public static final int noticeTvContent = 2131297633;
    public static final int noticeTvTitle = 2131297635;
    public static final int notification_background = 2131297636;
    public static final int notification_main_column = 2131297637;
    public static final int notification_main_column_container = 2131297638;
    public static final int onDown = 2131297646;
    public static final int onLongPress = 2131297647;
    public static final int onMove = 2131297648;
    public static final int outline = 2131297695;
    public static final int packed = 2131297697;
    public static final int parallax = 2131297698;
    public static final int parent = 2131297699;
    public static final int parentPanel = 2131297701;
    public static final int parent_matrix = 2131297702;
    public static final int patNameTV = 2131297765;
    public static final int percent = 2131297829;
    public static final int photoPager = 2131297834;
    public static final int photo_gridview = 2131297836;
    public static final int photo_num = 2131297837;
    public static final int picFL = 2131297839;
    public static final int picFrontLL = 2131297840;
    public static final int picIv = 2131297844;
    public static final int picTvDesc = 2131297848;
    public static final int picView = 2131297850;
    public static final int picture = 2131297853;
    public static final int pin = 2131297855;
    public static final int preIvPic = 2131297857;
    /**
     * previewSurfaceView (2131297888), surfaceView (2131298296) and my_surfaceView (2131297590)
     * are distinct. A camera or preview lookup must use the id that the view actually carries.
     */
    public static final int previewSurfaceView = 2131297888;
    public static final int previewWebview = 2131297889;
    public static final int priceTv = 2131297894;
    public static final int progressBar = 2131297897;
    public static final int progressLL = 2131297898;
    public static final int progressPB = 2131297899;
    public static final int progress_bar = 2131297900;
    public static final int progress_bar_parent = 2131297901;
    public static final int progress_circular = 2131297902;
    public static final int progress_horizontal = 2131297903;
    public static final int protocol = 2131297904;
    public static final int provice = 2131297905;
    public static final int push_big_bigtext_defaultView = 2131297931;
    public static final int push_big_bigview_defaultView = 2131297932;
    public static final int push_big_defaultView = 2131297933;
    public static final int push_big_notification = 2131297934;
    public static final int push_big_notification_content = 2131297935;
    public static final int push_big_notification_date = 2131297936;
    public static final int push_big_notification_icon = 2131297937;
    public static final int push_big_notification_icon2 = 2131297938;
    public static final int push_big_notification_title = 2131297939;
    public static final int push_big_pic_default_Content = 2131297940;
    public static final int push_big_text_notification_area = 2131297941;
    public static final int push_pure_bigview_banner = 2131297942;
    public static final int push_pure_bigview_expanded = 2131297943;
    public static final int pwdErroTV = 2131297944;
    public static final int qrCodeLayout = 2131297945;
    public static final int qrCodeLogo = 2131297946;
    public static final int qrCodeName = 2131297947;
    public static final int quit = 2131297950;
    public static final int radio = 2131297951;
    public static final int readImageBtn = 2131297952;
    public static final int recyclerView = 2131297974;
    public static final int redPointFL = 2131297975;
    public static final int refreshLoadViewItemTag = 2131298026;
    public static final int reg_req_code_gif_view = 2131298039;
    public static final int reget_button = 2131298040;
    public static final int repeat = 2131298047;
    public static final int restart_preview = 2131298056;
    public static final int resultDiangoseTV = 2131298057;
    public static final int return_scan_result = 2131298064;
    public static final int reveal = 2131298065;
    public static final int right = 2131298088;
    public static final int right_btn = 2131298090;
    public static final int right_icon = 2131298091;
    public static final int right_side = 2131298092;
    public static final int rl_dialog_content = 2131298093;
    public static final int rl_switch_camera_layout = 2131298094;
    public static final int root = 2131298095;
    public static final int root_layout = 2131298097;
    public static final int rotatedown = 2131298098;
    public static final int rotateup = 2131298099;
    public static final int rp_preview_layout = 2131298100;
    public static final int rp_take_photo_layout = 2131298101;
    public static final int save_image_matrix = 2131298107;
    public static final int save_non_transition_alpha = 2131298108;
    public static final int save_scale_type = 2131298109;
    public static final int screen = 2131298110;
    public static final int scrollIndicatorDown = 2131298112;
    public static final int scrollIndicatorUp = 2131298113;
    public static final int scrollView = 2131298114;
    public static final int scroll_layout = 2131298115;
    public static final int scrollable = 2131298116;
    public static final int searchEmptyLL = 2131298122;
    public static final int search_badge = 2131298128;
    public static final int search_bar = 2131298129;
    public static final int search_book_contents_failed = 2131298130;
    public static final int search_book_contents_succeeded = 2131298131;
    public static final int search_button = 2131298132;
    public static final int search_close_btn = 2131298133;
    public static final int search_edit_frame = 2131298134;
    public static final int search_go_btn = 2131298135;
    public static final int search_mag_icon = 2131298136;
    public static final int search_plate = 2131298137;
    public static final int search_src_text = 2131298138;
    public static final int search_text = 2131298139;
    public static final int search_voice_btn = 2131298140;
    public static final int section = 2131298155;
    public static final int selNumTV = 2131298161;
    public static final int select_dialog_listview = 2131298168;
    public static final int selected = 2131298169;
    public static final int sendPb = 2131298175;
    public static final int shortcut = 2131298204;
    public static final int showCustom = 2131298205;
    public static final int showHome = 2131298206;
    public static final int showTitle = 2131298208;
    public static final int simple_action_nav_title = 2131298215;
    public static final int simple_action_nav_webView = 2131298216;
    public static final int simple_face_preview = 2131298217;
    public static final int simple_process_text = 2131298218;
    public static final int size_layout = 2131298219;
    public static final int slideBar = 2131298220;
    public static final int sliderWV = 2131298221;
    public static final int smallLabel = 2131298222;
    public static final int small_btn = 2131298227;
    public static final int smallicon = 2131298228;
    public static final int smile_machine_code = 2131298229;
    public static final int smile_version_name = 2131298230;
    public static final int snackbar_action = 2131298231;
    public static final int snackbar_text = 2131298232;
    public static final int spacer = 2131298236;
    public static final int split_action_bar = 2131298243;
    public static final int spread = 2131298245;
    public static final int spread_inside = 2131298246;
    public static final int src_atop = 2131298247;
    public static final int src_in = 2131298248;
    public static final int src_over = 2131298249;
    public static final int stack = 2131298250;
    public static final int standard = 2131298251;
    public static final int start = 2131298252;
    public static final int statusTV = 2131298258;
    public static final int status_bar = 2131298261;
    public static final int status_bar_latest_event_content = 2131298262;
    public static final int stretch = 2131298263;
    public static final int subjectTV = 2131298269;
    public static final int submenuarrow = 2131298270;
    public static final int submitSettingTV = 2131298275;
    public static final int submitTV = 2131298277;
    public static final int submit_area = 2131298279;
    public static final int summaryTV = 2131298289;
    public static final int sureOneBtn = 2131298290;
    public static final int sureTV = 2131298291;
    /**
     * sureTV (2131298291) and sureTv (2131298293) are a case-only pair like cancelTV and cancelTv.
     * Choosing either by mistake compiles without complaint.
     */
    public static final int sureTv = 2131298293;
    public static final int sureTwoBtn = 2131298294;
    public static final int sureUpGradeTV = 2131298295;
    public static final int surfaceView = 2131298296;
    public static final int switchButton = 2131298297;
    public static final int switchCameraIvBtn = 2131298299;
    public static final int switchToggle = 2131298301;
    public static final int tabMode = 2131298308;
    public static final int tableTvCopy = 2131298314;
    public static final int tableTvQQ = 2131298315;
    public static final int tableTvSms = 2131298316;
    public static final int tableTvWxCircle = 2131298317;
    public static final int tableTvWxFriend = 2131298318;
    public static final int tablet = 2131298319;
    public static final int tag_transition_group = 2131298323;
    public static final int tag_unhandled_key_event_manager = 2131298324;
    public static final int tag_unhandled_key_listeners = 2131298325;
    public static final int takePicAgainTvBtn = 2131298326;
    public static final int takePicIvBg = 2131298327;
    public static final int takePicIvBtn = 2131298328;
    public static final int take_modle_parent = 2131298329;
    public static final int take_photo = 2131298330;
    public static final int take_photo_background_img = 2131298331;
    public static final int text = 2131298336;
    public static final int text2 = 2131298337;
    public static final int textSpacerNoButtons = 2131298338;
    public static final int textSpacerNoTitle = 2131298339;
    public static final int text_input_password_toggle = 2131298341;
    public static final int textinput_counter = 2131298342;
    public static final int textinput_error = 2131298343;
    public static final int textinput_helper_text = 2131298344;
    public static final int textview_folder_name = 2131298345;
    public static final int textview_photo_num = 2131298346;
    public static final int third_app_dl_progress_text = 2131298347;
    public static final int third_app_dl_progressbar = 2131298348;
    public static final int third_app_warn_text = 2131298349;
    public static final int time = 2131298350;
    public static final int timesTV = 2131298353;
    public static final int title = 2131298357;
    public static final int titleDividerNoCustom = 2131298358;
    public static final int titleFrame = 2131298359;
    public static final int titleLL = 2131298360;
    public static final int titleRL = 2131298361;
    /**
     * titleTV (2131298365), titleTxt (2131298366), tv_title (2131298470) and title (2131298357)
     * are all separate ids, so code that reads a title view has to name exactly one of them.
     */
    public static final int titleTV = 2131298365;
    public static final int titleTxt = 2131298366;
    public static final int titleView = 2131298367;
    public static final int title_bar_back_button = 2131298368;
    public static final int title_bar_sound_button = 2131298369;
    public static final int title_bar_title = 2131298370;
    public static final int title_bar_title_second = 2131298371;
    public static final int title_bar_top_ll = 2131298372;
    public static final int title_template = 2131298373;
    public static final int toolBarMRIgnore = 2131298380;
    public static final int toolBarSetTemplateBtn = 2131298381;
    public static final int toolbarAddBtn = 2131298383;
    /**
     * toolbarCancelBtn (2131298385) sits apart from cancelBtn (2131296496). A handler that
     * switches on the view id must list each one it is meant to handle.
     */
    public static final int toolbarCancelBtn = 2131298385;
    public static final int toolbarCompleteBtn = 2131298386;
    public static final int toolbarContactBtn = 2131298389;
    public static final int toolbarDeleteBtn = 2131298390;
    public static final int toolbarExtraBtn = 2131298393;
    public static final int toolbarHistoryBtn = 2131298396;
    public static final int toolbarHomeBtn = 2131298397;
    public static final int toolbarMREditBtn = 2131298399;
    public static final int toolbarModifyMenu = 2131298402;
    public static final int toolbarMoreBtn = 2131298403;
    public static final int toolbarNextBtn = 2131298404;
    public static final int toolbarPreviewBtn = 2131298406;
    public static final int toolbarPrpTemplateBtn = 2131298407;
    public static final int toolbarRecordBtn = 2131298408;
    public static final int toolbarRegisterDrug = 2131298410;
    public static final int toolbarSaveBtn = 2131298413;
    public static final int toolbarSearchBtn = 2131298414;
    public static final int toolbarSendBtn = 2131298415;
    public static final int toolbarSettingBtn = 2131298416;
    public static final int toolbarShareBtn = 2131298417;
    public static final int toolbarSubmitBtn = 2131298418;
    public static final int toolbarSureBtn = 2131298419;
    public static final int toolbarTV = 2131298420;
    public static final int top = 2131298421;
    public static final int topBar = 2131298422;
    public static final int topPanel = 2131298425;
    public static final int topbar_line = 2131298429;
    public static final int touch_auto_view = 2131298432;
    public static final int touch_outside = 2131298433;
    public static final int toyger_circle_detecting_page = 2131298434;
    public static final int toyger_circle_pattern_component = 2131298435;
    public static final int toyger_circle_pattern_upload_info = 2131298436;
    public static final int toyger_circle_round_inner = 2131298437;
    public static final int toyger_circle_round_outer_bak = 2131298438;
    public static final int toyger_circle_round_processbar = 2131298439;
    public static final int toyger_circle_surfaceview = 2131298440;
    public static final int toyger_general_dialog_btn_cancel = 2131298441;
    public static final int toyger_general_dialog_btn_cancel_center = 2131298442;
    public static final int toyger_general_dialog_btn_confirm = 2131298443;
    public static final int toyger_general_dialog_buttons = 2131298444;
    public static final int toyger_general_dialog_content = 2131298445;
    public static final int toyger_general_dialog_content_sub_title = 2131298446;
    public static final int toyger_general_dialog_content_title = 2131298447;
    public static final int toyger_general_dialog_protocol = 2131298448;
    public static final int transition_current_scene = 2131298452;
    public static final int transition_layout_save = 2131298453;
    public static final int transition_position = 2131298454;
    public static final int transition_scene_layoutid_cache = 2131298455;
    public static final int transition_transform = 2131298456;
    public static final int tv_brand = 2131298461;
    public static final int tv_card_tips = 2131298462;
    public static final int tv_close_examples = 2131298463;
    public static final int tv_left_back = 2131298464;
    public static final int tv_right = 2131298465;
    public static final int tv_right_parent = 2131298466;
    public static final int tv_right_search_parent = 2131298467;
    public static final int tv_switch_gesture = 2131298468;
    public static final int tv_take_photo_hint = 2131298469;
    public static final int tv_title = 2131298470;
    public static final int umeng_socialize_alert_body = 2131298475;
    public static final int umeng_socialize_alert_button = 2131298476;
    public static final int umeng_socialize_alert_footer = 2131298477;
    public static final int umeng_socialize_avatar_imv = 2131298478;
    public static final int umeng_socialize_bind_cancel = 2131298479;
    public static final int umeng_socialize_bind_douban = 2131298480;
    public static final int umeng_socialize_bind_no_tip = 2131298481;
    public static final int umeng_socialize_bind_qzone = 2131298482;
    public static final int umeng_socialize_bind_renren = 2131298483;
    public static final int umeng_socialize_bind_sina = 2131298484;
    public static final int umeng_socialize_bind_tel = 2131298485;
    public static final int umeng_socialize_first_area = 2131298486;
    public static final int umeng_socialize_first_area_title = 2131298487;
    public static final int umeng_socialize_follow = 2131298488;
    public static final int umeng_socialize_follow_check = 2131298489;
    public static final int umeng_socialize_follow_layout = 2131298490;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131298491;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131298492;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131298493;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131298494;
    public static final int umeng_socialize_line_serach = 2131298495;
    public static final int umeng_socialize_list_fds = 2131298496;
    public static final int umeng_socialize_list_fds_root = 2131298497;
    public static final int umeng_socialize_list_progress = 2131298498;
    public static final int umeng_socialize_list_recently_fds_root = 2131298499;
    public static final int umeng_socialize_location_ic = 2131298500;
    public static final int umeng_socialize_location_progressbar = 2131298501;
    public static final int umeng_socialize_platforms_lv = 2131298502;
    public static final int umeng_socialize_platforms_lv_second = 2131298503;
    public static final int umeng_socialize_post_fetch_image = 2131298504;
    public static final int umeng_socialize_progress = 2131298505;
    public static final int umeng_socialize_second_area = 2131298506;
    public static final int umeng_socialize_second_area_title = 2131298507;
    public static final int umeng_socialize_share_at = 2131298508;
    public static final int umeng_socialize_share_bottom_area = 2131298509;
    public static final int umeng_socialize_share_edittext = 2131298510;
    public static final int umeng_socialize_share_info = 2131298511;
    public static final int umeng_socialize_share_location = 2131298512;
    public static final int umeng_socialize_share_previewImg = 2131298513;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131298514;
    public static final int umeng_socialize_share_previewImg_remove = 2131298515;
    public static final int umeng_socialize_share_root = 2131298516;
    public static final int umeng_socialize_share_titlebar = 2131298517;
    public static final int umeng_socialize_share_word_num = 2131298518;
    public static final int umeng_socialize_shareboard_image = 2131298519;
    public static final int umeng_socialize_shareboard_pltform_name = 2131298520;
    public static final int umeng_socialize_spinner_img = 2131298521;
    public static final int umeng_socialize_spinner_txt = 2131298522;
    public static final int umeng_socialize_switcher = 2131298523;
    public static final int umeng_socialize_text_view = 2131298524;
    public static final int umeng_socialize_tipinfo = 2131298525;
    public static final int umeng_socialize_title = 2131298526;
    public static final int umeng_socialize_title_bar_leftBt = 2131298527;
    public static final int umeng_socialize_title_bar_middleTv = 2131298528;
    public static final int umeng_socialize_title_bar_middle_tab = 2131298529;
    public static final int umeng_socialize_title_bar_rightBt = 2131298530;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131298531;
    public static final int umeng_socialize_title_middle_left = 2131298532;
    public static final int umeng_socialize_title_middle_right = 2131298533;
    public static final int umeng_socialize_titlebar = 2131298534;
    public static final int umeng_xp_ScrollView = 2131298535;
    public static final int uniform = 2131298539;
    public static final int unlabeled = 2131298540;
    public static final int up = 2131298541;
    public static final int uploadPb = 2131298543;
    public static final int useLogo = 2131298558;
    public static final int usePicTvBtn = 2131298559;
    public static final int version_layout = 2131298688;
    public static final int version_textview = 2131298689;
    public static final int viewContainner = 2131298694;
    public static final int view_offset_helper = 2131298696;
    public static final int viewfinderView = 2131298697;
    public static final int visible = 2131298698;
    /**
     * webView (2131298713), articleWebView (2131296440), contentWebview (2131296651) and
     * previewWebview (2131297889) are four separate ids. A lookup matches only the view that was
     * given that exact number.
     */
    public static final int webView = 2131298713;
    /**
     * widget_abfl_detectaction (2131298731) is not the same id as abfl_widget_detectaction
     * (2131296298). The words are reordered and the numbers are far apart. The same goes for
     * widget_abfl_guide and abfl_widget_guide, and for widget_abfl_detectactionresult and
     * abfl_widget_detectactionresult.
     */
    public static final int widget_abfl_detectaction = 2131298731;
    public static final int widget_abfl_detectactionresult = 2131298732;
    public static final int widget_abfl_guide = 2131298733;
    public static final int widget_pre_detect_action = 2131298734;
    public static final int widget_title_bar = 2131298735;
    public static final int withText = 2131298736;
    public static final int wrap = 2131298744;
    public static final int wrap_content = 2131298745;
    public static final int wrap_layout = 2131298746;
    public static final int zoloz_back_progress = 2131298751;
    public static final int zoloz_container = 2131298752;
    public static final int zoomin = 2131298753;
    public static final int zoomout = 2131298754;
    public static final int zxingFooterTip = 2131298755;
    public static final int zxingHeaderBtnLayout = 2131298756;
    public static final int zxingHeaderLayout = 2131298757;
    public static final int zxingHeaderTip = 2131298758;

    /**
     * The private constructor, together with the final class, means the class is never
     * instantiated or subclassed. It is used only through its static fields.
     */
    private id() {
    }
    }

    public static final class color {
        public static final int wellebex_app_color_54_black = 0x7f0601f2;
        public static final int wellebex_app_color_87_black = 0x7f0601f3;
        public static final int wellebex_app_color_dialog_negative = 0x7f0601f4;
        public static final int wellebex_app_color_dialog_positive = 0x7f0601f5;
    }

    public static final class layout {
        public static final int wellebex_activity_article_detail_a1 = 0x7f0c0445;
        public static final int wellebex_dialog_share_a1 = 0x7f0c0446;
        public static final int wellebex_fragment_article_detail_v1 = 0x7f0c0447;
        public static final int wellebex_view_no_data_a1 = 0x7f0c0448;
    }

    public static final class menu {
        public static final int wellebex_menu_record = 0x7f03000e;
        public static final int wellebex_menu_share = 0x7f030007;
    }

    public static final class raw {
        public static final int hsinject = 0x7f0e000d;
    }

    public static final class string {
        public static final int hs_user_privacy_policy_cancle_dialog_cancle_lable = 0x7f0f027a;
        public static final int hs_user_privacy_policy_cancle_dialog_cancle_prision_lable = 0x7f0f027b;
        public static final int hs_user_privacy_policy_cancle_dialog_content_lable = 0x7f0f027c;
        public static final int hs_user_privacy_policy_cancle_dialog_title_lable = 0x7f0f027e;
        public static final int wellebex_article_detail_fragment = 0x7f0f02c7;
        public static final int wellebex_article_module_advert_javascriptinterface = 0x7f0f02c8;
        public static final int wellebex_article_module_advert_webchromeclient = 0x7f0f02c9;
        public static final int wellebex_article_module_advert_webviewclient = 0x7f0f02ca;
        public static final int wellebex_article_share_content_fail_toast = 0x7f0f02cb;
        public static final int wellebex_common_cancel_hint = 0x7f0f02f9;
        public static final int wellebex_common_dialog_logined_hint = 0x7f0f02fc;
        public static final int wellebex_common_sure_hint = 0x7f0f0325;
    }
}

package com.wellebex.user;

/**
 * Holds the view id constants for this package. Every field is a static int whose top 16 bits are
 * 0x7f09. In the Android package/type/entry id layout (0xPPTTEEEE), that means the same package
 * byte and the same type byte, so only the low 16 bits differ. The class is final and its only
 * constructor is private, so it can be neither subclassed nor instantiated, and callers use the
 * fields only statically.
 */
public final class R$id {

    /**
     * A static final int with a constant initializer is a compile-time constant. The Java compiler
     * copies its value into every class that reads it, so a class compiled against an old value
     * keeps that value until it is recompiled too. Such a field can also be used as a switch case
     * label. The low 16 bits are the entry index: 0x7f090001 is entry 1.
     */
    public static final int BOLD = 0x7f090001;

    public static final int BOLD_ITALIC = 0x7f090002;

    /**
     * Values are not contiguous. FILL jumps from entry 0x0002 to 0x0005, so an id must never be
     * computed from a neighbouring field's id.
     */
    public static final int FILL = 0x7f090005;

    /**
     * Java names are case-sensitive. ITALIC (0x7f090007) and italic (0x7f09043b) are separate
     * fields with different ids, and code that reads one will not find a view tagged with the
     * other.
     */
    public static final int ITALIC = 0x7f090007;

    /**
     * NORMAL (0x7f090009) and normal (0x7f090557) are distinct ids despite differing only in case.
     */
    public static final int NORMAL = 0x7f090009;

    /**
     * Unlike FILL and BOLD_ITALIC, STROKE has no lower-case counterpart in this class.
     */
    public static final int STROKE = 0x7f09000b;

    public static final int abfl_detect_layout = 0x7f09000e;

    public static final int abfl_dialog_content = 0x7f09000f;

    public static final int abfl_dialog_content_text = 0x7f090010;

    public static final int abfl_dialog_negative_btn = 0x7f090011;

    public static final int abfl_dialog_positive_btn = 0x7f090012;

    public static final int abfl_widget_camera = 0x7f090013;

    public static final int abfl_widget_camera_surface = 0x7f090014;

    public static final int abfl_widget_da_actionGuidance = 0x7f090015;

    public static final int abfl_widget_da_actionGuidance_desc = 0x7f090016;

    public static final int abfl_widget_da_actionGuidance_image = 0x7f090017;

    public static final int abfl_widget_da_imageImmediateGuidance = 0x7f090018;

    public static final int abfl_widget_da_mainPrompt = 0x7f090019;

    public static final int abfl_widget_da_maskview = 0x7f09001a;

    public static final int abfl_widget_da_maskview_blurview = 0x7f09001b;

    public static final int abfl_widget_da_textImmediateGuidance = 0x7f09001c;

    public static final int abfl_widget_da_textImmediateGuidance_text = 0x7f09001d;

    public static final int abfl_widget_da_waiting = 0x7f09001e;

    public static final int abfl_widget_da_waiting_image = 0x7f09001f;

    public static final int abfl_widget_da_waiting_scan = 0x7f090020;

    public static final int abfl_widget_da_waiting_scan_line = 0x7f090021;

    public static final int abfl_widget_da_waiting_scan_mask = 0x7f090022;

    public static final int abfl_widget_da_waiting_text = 0x7f090023;

    public static final int abfl_widget_dar_back_btn = 0x7f090024;

    public static final int abfl_widget_dar_btn = 0x7f090025;

    public static final int abfl_widget_dar_content = 0x7f090026;

    public static final int abfl_widget_dar_icon = 0x7f090027;

    public static final int abfl_widget_dar_other_btn = 0x7f090028;

    public static final int abfl_widget_dar_title = 0x7f090029;

    public static final int abfl_widget_detectaction = 0x7f09002a;

    public static final int abfl_widget_detectactionresult = 0x7f09002b;

    public static final int abfl_widget_guide = 0x7f09002c;

    public static final int abfl_widget_guide_back_btn = 0x7f09002d;

    public static final int abfl_widget_guide_btn = 0x7f09002e;

    public static final int abfl_widget_guide_copyright = 0x7f09002f;

    public static final int abfl_widget_guide_icon = 0x7f090030;

    public static final int abfl_widget_guide_icon_text = 0x7f090031;

    public static final int abfl_widget_guide_subtext = 0x7f090032;

    public static final int abfl_widget_guide_text = 0x7f090033;

    public static final int abfl_widget_pda_bottom_image = 0x7f090034;

    public static final int abfl_widget_pda_image = 0x7f090035;

    public static final int abfl_widget_pda_top_image = 0x7f090036;

    public static final int abfl_widget_predetectaction = 0x7f090037;

    public static final int abfl_widget_tb_close = 0x7f090038;

    public static final int abfl_widget_tb_close_area = 0x7f090039;

    public static final int abfl_widget_tb_sound_switch = 0x7f09003a;

    public static final int abfl_widget_tb_sound_switch_area = 0x7f09003b;

    public static final int abfl_widget_titlebar = 0x7f09003c;

    public static final int accordion = 0x7f090051;

    public static final int action = 0x7f090052;

    public static final int action_bar = 0x7f090053;

    public static final int action_bar_activity_content = 0x7f090054;

    public static final int action_bar_container = 0x7f090055;

    public static final int action_bar_root = 0x7f090056;

    public static final int action_bar_spinner = 0x7f090057;

    public static final int action_bar_subtitle = 0x7f090058;

    public static final int action_bar_title = 0x7f090059;

    public static final int action_container = 0x7f09005a;

    public static final int action_context_bar = 0x7f09005b;

    public static final int action_divider = 0x7f09005c;

    public static final int action_image = 0x7f09005d;

    public static final int action_menu_divider = 0x7f09005e;

    public static final int action_menu_presenter = 0x7f09005f;

    public static final int action_mode_bar = 0x7f090060;

    public static final int action_mode_bar_stub = 0x7f090061;

    public static final int action_mode_close_button = 0x7f090062;

    public static final int action_text = 0x7f090063;

    public static final int actions = 0x7f090064;

    public static final int activity_chooser_view_content = 0x7f090066;

    public static final int add = 0x7f090067;

    public static final int addBankTitleTV = 0x7f090068;

    public static final int addServiceLL = 0x7f090075;

    public static final int addServiceTV = 0x7f090076;

    public static final int adviceIntroGroupView = 0x7f09007a;

    public static final int adviceNameTV = 0x7f09007b;

    public static final int adviceNameText = 0x7f09007c;

    public static final int adviceNetTreatmentSelectPriceLayout = 0x7f09007d;

    public static final int adviceOpenLL = 0x7f09007e;

    public static final int adviceOpenText = 0x7f09007f;

    public static final int adviceOrderListView = 0x7f090080;

    public static final int adviceOrderNumMonthText = 0x7f090081;

    public static final int adviceOrderNumTotalText = 0x7f090082;

    public static final int adviceOrderTabIndicator = 0x7f090083;

    public static final int adviceOrderViewPager = 0x7f090084;

    public static final int advicePriceHintTextTV = 0x7f090085;

    public static final int advicePriceNetTreatmentSpinner = 0x7f090086;

    public static final int advicePriceTV = 0x7f090087;

    public static final int adviceSaveLL = 0x7f090088;

    public static final int adviceSaveText = 0x7f090089;

    public static final int adviceSelPriceRL = 0x7f09008a;

    public static final int adviceTB = 0x7f09008b;

    public static final int adviceToggleButton = 0x7f09008c;

    public static final int adviceWebView = 0x7f09008d;

    public static final int alertTitle = 0x7f090095;

    public static final int alipayPayLayout = 0x7f090098;

    public static final int alipayPayTv = 0x7f090099;

    /**
     * Declared without an initializer, this is a blank final and not a compile-time constant. Its
     * value, 0x7f09009d, is set in the static block below and falls between alipayPayTv
     * (0x7f090099) and allsize_textview (0x7f0900a7). Because it is not a constant, it cannot
     * appear as a switch case label. Each read goes through this class at run time instead of
     * being copied into the caller.
     */
    public static final int allLabelTcv;

    public static final int allsize_textview = 0x7f0900a7;

    public static final int always = 0x7f0900a8;

    public static final int appsize_textview = 0x7f0900ac;

    public static final int area = 0x7f0900ad;

    public static final int areaSpinner = 0x7f0900ae;

    public static final int arrow = 0x7f0900af;

    public static final int async = 0x7f0900ba;

    /**
     * Blank final: assigned once in the static block, so every read goes through this class at run
     * time.
     */
    public static final int authPwdET;

    public static final int authSessionCheckBox;

    public static final int auto = 0x7f0900bf;

    public static final int auto_focus = 0x7f0900c0;

    public static final int backBtn = 0x7f0900c2;

    public static final int backIV = 0x7f0900c4;

    public static final int backTV = 0x7f0900c5;

    public static final int badgeContainer = 0x7f0900c7;

    /**
     * Blank final set in the static block to 0x7f0900c8, which sits between badgeContainer
     * (0x7f0900c7) and balanceLL (0x7f0900c9).
     */
    public static final int badgeTV;

    public static final int balanceLL = 0x7f0900c9;

    public static final int balanceTV = 0x7f0900ca;

    public static final int bankCardNoTV = 0x7f0900cb;

    public static final int bankCardTitleTV = 0x7f0900cc;

    public static final int bankCheckBox = 0x7f0900cd;

    public static final int bankLayout = 0x7f0900ce;

    public static final int bankLogo = 0x7f0900cf;

    public static final int bankRightArrow = 0x7f0900d0;

    public static final int beginUseBtn = 0x7f0900d6;

    public static final int beginning = 0x7f0900d7;

    public static final int big_pic = 0x7f0900d8;

    public static final int bio_framework_container = 0x7f0900d9;

    public static final int blocking = 0x7f0900da;

    public static final int both = 0x7f0900dc;

    public static final int bottom = 0x7f0900dd;

    public static final int bottomLL = 0x7f0900e0;

    public static final int bottomLayout = 0x7f0900e1;

    public static final int bottomView = 0x7f0900e3;

    public static final int bottom_layout = 0x7f0900e4;

    public static final int bottom_tab_bar = 0x7f0900e5;

    public static final int brlBackground = 0x7f0900e6;

    public static final int browser_fragment_layout = 0x7f0900e7;

    public static final int btnTV = 0x7f0900e8;

    public static final int btn_back = 0x7f0900e9;

    public static final int btn_x = 0x7f0900ea;

    public static final int button = 0x7f0900eb;

    public static final int buttonDefaultNegative = 0x7f0900ec;

    public static final int buttonDefaultNeutral = 0x7f0900ed;

    public static final int buttonDefaultPositive = 0x7f0900ee;

    public static final int buttonPanel = 0x7f0900ef;

    public static final int cancelBtn = 0x7f0900f0;

    /**
     * cancelTV (0x7f0900f4) and cancelTv (0x7f0900f6) differ only in the case of the last letter
     * but are separate ids. Mixing them up looks for a different view, and findViewById returns
     * null when no view carries the id.
     */
    public static final int cancelTV = 0x7f0900f4;

    /**
     * Distinct from cancelTV above; see the note there.
     */
    public static final int cancelTv = 0x7f0900f6;

    public static final int cancel_bg = 0x7f0900f7;

    public static final int cancel_imageview = 0x7f0900f8;

    public static final int cancel_text = 0x7f0900f9;

    /**
     * cancleTV (0x7f0900fe) is a separate id from both cancelTV and cancelTv. The spelling is part
     * of the name and must be used exactly as written.
     */
    public static final int cancleTV = 0x7f0900fe;

    public static final int cancleUpgradeTV = 0x7f0900ff;

    /**
     * Blank final set in the static block to 0x7f090100, directly after cancleUpgradeTV
     * (0x7f0900ff).
     */
    public static final int cancleView;

    public static final int cardCodeCET = 0x7f090101;

    public static final int cardOwnerTV = 0x7f090102;

    public static final int cardTypeLL = 0x7f090103;

    public static final int cardTypeLayout = 0x7f090104;

    public static final int cardTypeTV = 0x7f090105;

    public static final int card_box = 0x7f090106;

    public static final int card_container = 0x7f090107;

    public static final int cashOutRecordLL = 0x7f090108;

    public static final int cashOutRecordTV = 0x7f090109;

    public static final int center = 0x7f09010a;

    public static final int chatAudioHintText = 0x7f090110;

    public static final int chatAudioImage = 0x7f090111;

    public static final int chatAudioLayout = 0x7f090112;

    public static final int chatAudioOrKeyboardBtn = 0x7f090113;

    public static final int chatAudioTimeText = 0x7f090114;

    public static final int chatDetailFL = 0x7f090118;

    public static final int chatFuctionViewpager = 0x7f09011b;

    public static final int chatFunctionLayout = 0x7f09011c;

    public static final int chatInputEdit = 0x7f09011d;

    public static final int chatInputLayout = 0x7f09011e;

    public static final int chatMoreBtn = 0x7f090120;

    public static final int chatMoreLayout = 0x7f090121;

    public static final int chatParentLL = 0x7f090123;

    public static final int chatPhraseScrollView = 0x7f090124;

    public static final int chatSendBtn = 0x7f090125;

    public static final int chatViewpagerIndicator = 0x7f090128;

    public static final int checkBtnView = 0x7f090129;

    /**
     * Blank final set in the static block to 0x7f09012c, between checkBtnView (0x7f090129) and
     * checkView (0x7f090134).
     */
    public static final int checkImage;

    public static final int checkView = 0x7f090134;

    public static final int checkbox = 0x7f090136;

    public static final int checkmark = 0x7f090137;

    public static final int choice = 0x7f09013c;

    public static final int chronometer = 0x7f09013d;

    public static final int city = 0x7f09013e;

    public static final int cityListItem;

    public static final int cityListItemLeft;

    public static final int citySpinner = 0x7f090141;

    public static final int clamp = 0x7f090142;

    public static final int clickRemove = 0x7f090144;

    public static final int closeIvBtn = 0x7f090148;

    public static final int codeLayout = 0x7f09014a;

    public static final int collapseActionView = 0x7f09014b;

    public static final int commit = 0x7f09014d;

    public static final int commonEmptyView = 0x7f090151;

    public static final int confirmBtn = 0x7f090158;

    public static final int container = 0x7f090177;

    public static final int content = 0x7f090178;

    public static final int contentFourTV = 0x7f090179;

    public static final int contentLL = 0x7f09017b;

    public static final int contentListView = 0x7f09017e;

    public static final int contentListViewFrame = 0x7f09017f;

    public static final int contentOneTV = 0x7f090180;

    public static final int contentPanel = 0x7f090181;

    public static final int contentSL = 0x7f090182;

    public static final int contentScrollView = 0x7f090183;

    public static final int contentTV = 0x7f090184;

    public static final int contentThreeLayout = 0x7f090185;

    public static final int contentThreeTV = 0x7f090186;

    public static final int contentTwoTV = 0x7f090189;

    public static final int contentWebview = 0x7f09018b;

    public static final int content_layout = 0x7f09018c;

    public static final int content_textview = 0x7f09018d;

    public static final int control = 0x7f09018f;

    public static final int coordinator = 0x7f090191;

    public static final int costNumEt;

    public static final int country_name = 0x7f090193;

    public static final int couponTipsContainer = 0x7f090194;

    public static final int couponTipsTxt = 0x7f090195;

    public static final int cube_views_load_more_default_footer_progress_bar = 0x7f090199;

    public static final int cube_views_load_more_default_footer_text_view = 0x7f09019a;

    public static final int cubein = 0x7f09019b;

    public static final int cubeout = 0x7f09019c;

    public static final int custom = 0x7f0901a5;

    public static final int customInfoViewTitle = 0x7f0901a6;

    public static final int customPanel = 0x7f0901a7;

    public static final int customRevisitCheckBox = 0x7f0901a8;

    public static final int customRevisitEtCount = 0x7f0901a9;

    public static final int customRevisitEtPrice = 0x7f0901aa;

    public static final int customRevisitLayout = 0x7f0901ab;

    public static final int customViewFrame = 0x7f0901ac;

    public static final int dataMouthTV = 0x7f0901ad;

    public static final int dataYearTV = 0x7f0901ae;

    public static final int dateTV = 0x7f0901af;

    public static final int dayNumEt;

    public static final int debugConfigET = 0x7f0901b3;

    public static final int debugConfigTV = 0x7f0901b4;

    public static final int debugConfigsLV = 0x7f0901b5;

    public static final int debugEnvLayout = 0x7f0901b6;

    public static final int debugEtHosId = 0x7f0901b7;

    public static final int debugEtUdbAuthClientId = 0x7f0901c8;

    public static final int debugEtUdbAuthClientSecret = 0x7f0901c9;

    public static final int debugEtUdbAuthRsaPrivate = 0x7f0901ce;

    public static final int debugEtUdbAuthRsaPublic = 0x7f0901cf;

    public static final int debugHosContainer = 0x7f0901d4;

    public static final int debugPreEnvLayout = 0x7f0901d5;

    public static final int debugSpace = 0x7f0901d6;

    public static final int debugTbSwitch = 0x7f0901d7;

    public static final int debugTestEnvLayout = 0x7f0901d8;

    public static final int debugTvHosId = 0x7f0901d9;

    public static final int debugTvHosName = 0x7f0901da;

    public static final int debugTvPreEnv = 0x7f0901db;

    public static final int debugTvTestEnv = 0x7f0901dc;

    public static final int debugTvproCode = 0x7f0901dd;

    public static final int debugUdbAuthClientIdTV = 0x7f0901de;

    public static final int debugUdbAuthClientSecretTV = 0x7f0901df;

    public static final int debugUdbAuthRsaPrivateTV = 0x7f0901e0;

    public static final int debugUdbAuthRsaPublicTV = 0x7f0901e1;

    public static final int decode = 0x7f0901e2;

    public static final int decode_failed = 0x7f0901e3;

    public static final int decode_succeeded = 0x7f0901e4;

    public static final int decor_content_parent = 0x7f0901e5;

    public static final int defaultPassOvertimeTB = 0x7f0901e6;

    public static final int default_activity_button = 0x7f0901e7;

    public static final int demoContanner = 0x7f0901ee;

    public static final int deptNameTV = 0x7f0901f0;

    public static final int describeTxt = 0x7f0901f3;

    public static final int design_bottom_sheet = 0x7f0901f5;

    public static final int design_menu_item_action_area = 0x7f0901f6;

    public static final int design_menu_item_action_area_stub = 0x7f0901f7;

    public static final int design_menu_item_text = 0x7f0901f8;

    public static final int design_navigation_view = 0x7f0901f9;

    public static final int detailLL = 0x7f0901fa;

    public static final int detailTV = 0x7f0901fc;

    public static final int detile_parent = 0x7f0901fd;

    public static final int dialogBarCode;

    public static final int dialogBottomLine = 0x7f090212;

    public static final int dialogCancel = 0x7f090213;

    /**
     * Blank final set in the static block to 0x7f090214, between dialogCancel (0x7f090213) and
     * dialogCancelText (0x7f090216).
     */
    public static final int dialogCancelBtn;

    public static final int dialogCancelText = 0x7f090216;

    public static final int dialogCloseBtn = 0x7f090218;

    public static final int dialogCommonWheel = 0x7f090219;

    public static final int dialogContent = 0x7f09021a;

    public static final int dialogContentTV = 0x7f09021c;

    public static final int dialogDayWheel = 0x7f09021d;

    public static final int dialogEnterBtn = 0x7f09021f;

    public static final int dialogHosName;

    public static final int dialogImage = 0x7f090221;

    public static final int dialogLlContent;

    public static final int dialogMonthWheel = 0x7f090224;

    public static final int dialogOK = 0x7f090225;

    public static final int dialogRoundImageHead;

    public static final int dialogScrollView = 0x7f09022a;

    public static final int dialogSectName;

    public static final int dialogSexWheel = 0x7f09022c;

    public static final int dialogSure = 0x7f09022d;

    public static final int dialogText = 0x7f09022e;

    public static final int dialogTitle = 0x7f09022f;

    public static final int dialogTitleTV = 0x7f090230;

    public static final int dialogUserMedlevel;

    public static final int dialogUserName;

    public static final int dialogYearWheel = 0x7f09023d;

    public static final int dialog_button_container = 0x7f09023f;

    public static final int dialog_cancel = 0x7f090240;

    public static final int dialog_cancel_text = 0x7f090241;

    public static final int dialog_msg = 0x7f090242;

    public static final int dialog_msg_2 = 0x7f090243;

    public static final int dialog_msg_icons = 0x7f090244;

    public static final int dialog_ok = 0x7f090245;

    public static final int dialog_ok_text = 0x7f090246;

    public static final int dialog_split = 0x7f090247;

    public static final int dialog_title = 0x7f090248;

    public static final int dialog_view = 0x7f090249;

    public static final int dim_layout = 0x7f09024a;

    public static final int disableHome = 0x7f09024d;

    public static final int dismiss = 0x7f090258;

    public static final int divideV = 0x7f090259;

    public static final int divideView;

    public static final int divider = 0x7f09025b;

    public static final int docGooaAtTv = 0x7f090267;

    public static final int docHosTv = 0x7f09026d;

    public static final int docIdCardHintTV = 0x7f09026e;

    public static final int docIdCardNoRL = 0x7f09026f;

    public static final int docIdCardNoTV = 0x7f090270;

    public static final int docKeepRecordRL = 0x7f090274;

    public static final int docLicenseAgreementCATV;

    public static final int docListLv = 0x7f090279;

    public static final int docNameRL = 0x7f090285;

    /**
     * docNameTV (0x7f090287) and docNameTv (0x7f090289) are separate ids that differ only in case.
     */
    public static final int docNameTV = 0x7f090287;

    /**
     * Distinct from docNameTV above; see the note there.
     */
    public static final int docNameTv = 0x7f090289;

    public static final int docPicLl = 0x7f09028e;

    public static final int docTitleTv = 0x7f0902a3;

    public static final int download_info_progress = 0x7f0902d2;

    public static final int editView = 0x7f090314;

    public static final int edit_query = 0x7f090315;

    public static final int encode_failed = 0x7f09031b;

    public static final int encode_succeeded = 0x7f09031c;

    public static final int end = 0x7f09031d;

    public static final int endMsgTV = 0x7f09031e;

    public static final int endMsgV = 0x7f09031f;

    public static final int expand_activities_button = 0x7f090326;

    public static final int expand_collapse = 0x7f090327;

    public static final int expandable_text = 0x7f090328;

    public static final int expanded_menu = 0x7f090329;

    public static final int face_circle_algothm_info = 0x7f090333;

    public static final int face_circle_face_distance = 0x7f090334;

    public static final int face_circle_face_gaussian = 0x7f090335;

    public static final int face_circle_face_integrity = 0x7f090336;

    public static final int face_circle_face_left_eye_occlusion = 0x7f090337;

    public static final int face_circle_face_light = 0x7f090338;

    public static final int face_circle_face_live_score = 0x7f090339;

    public static final int face_circle_face_motion = 0x7f09033a;

    public static final int face_circle_face_pitch = 0x7f09033b;

    public static final int face_circle_face_quality = 0x7f09033c;

    public static final int face_circle_face_rectWidth = 0x7f09033d;

    public static final int face_circle_face_right_eye_occlusion = 0x7f09033e;

    public static final int face_circle_face_size = 0x7f09033f;

    public static final int face_circle_face_yaw = 0x7f090340;

    public static final int face_circle_has_face = 0x7f090341;

    public static final int face_circle_nav_webView = 0x7f090342;

    public static final int face_circle_reset = 0x7f090343;

    public static final int face_eye_circle_bottom_container = 0x7f090344;

    public static final int face_eye_circle_bottom_image = 0x7f090345;

    public static final int face_eye_circle_bottom_left = 0x7f090346;

    public static final int face_eye_circle_bottom_left_protocol = 0x7f090347;

    public static final int face_eye_circle_bottom_right = 0x7f090348;

    public static final int face_eye_circle_bottom_tip = 0x7f090349;

    public static final int face_eye_circle_framelayout = 0x7f09034a;

    public static final int face_eye_circle_guassian_background = 0x7f09034b;

    public static final int face_eye_circle_titlebar = 0x7f09034c;

    public static final int face_eye_circle_top_tip = 0x7f09034d;

    public static final int face_eye_circle_wave = 0x7f09034e;

    public static final int face_eye_loading_page = 0x7f09034f;

    public static final int face_eye_top_tip = 0x7f090350;

    public static final int face_eye_upload_info_stub = 0x7f090351;

    public static final int failTxt = 0x7f090352;

    public static final int fastPrePriceRL = 0x7f090353;

    public static final int fastPrescriptionNameText = 0x7f090354;

    public static final int fastPrescriptionOnOffRL = 0x7f090355;

    public static final int fastPrescriptionPriceSetTV = 0x7f090357;

    public static final int fastPrescriptionToggleButton = 0x7f090358;

    /**
     * fill (0x7f09035c) and FILL (0x7f090005) are separate fields; the case of the name picks the
     * id.
     */
    public static final int fill = 0x7f09035c;

    public static final int filled = 0x7f09035f;

    public static final int firstAttentionRL = 0x7f090361;

    public static final int firstAttentionTB = 0x7f090362;

    public static final int firstAttentionTV = 0x7f090363;

    public static final int firstSetPwdET = 0x7f090368;

    public static final int fixed = 0x7f09036b;

    public static final int flingRemove = 0x7f09036c;

    public static final int fliphorizontal = 0x7f09036d;

    public static final int flipvertical = 0x7f09036e;

    public static final int floder_name = 0x7f09036f;

    public static final int floder_stub = 0x7f090370;

    public static final int forFreeRL = 0x7f090377;

    public static final int forFreeTB = 0x7f090378;

    public static final int forever = 0x7f090379;

    public static final int forgetSignPwdTV = 0x7f09037a;

    public static final int freqPriceCheck;

    public static final int freqPriceContainerOne = 0x7f090387;

    public static final int freqPriceContainerThree = 0x7f090388;

    public static final int freqPriceContainerTwo = 0x7f090389;

    public static final int frequencyTxt = 0x7f09038c;

    public static final int frontTv = 0x7f09038f;

    public static final int functionIcon = 0x7f090391;

    public static final int functionName = 0x7f090392;

    public static final int generalDocTV = 0x7f090394;

    public static final int ghost_view = 0x7f090398;

    public static final int gone = 0x7f09039b;

    public static final int group_divider = 0x7f0903ac;

    public static final int header = 0x7f0903b6;

    public static final int headerRIV;

    public static final int highlight = 0x7f0903b8;

    public static final int hms_message_text = 0x7f0903c3;

    public static final int hms_progress_bar = 0x7f0903c4;

    public static final int hms_progress_text = 0x7f0903c5;

    public static final int home = 0x7f0903c6;

    public static final int homeAsUp = 0x7f0903c7;

    public static final int hosListLv = 0x7f0903ce;

    public static final int hosName = 0x7f0903d2;

    public static final int hosNameLL = 0x7f0903d3;

    public static final int hosNameTV = 0x7f0903d4;

    public static final int hotlineTV = 0x7f0903d8;

    public static final int howMuchCashOutET = 0x7f0903da;

    public static final int wellebexAnimProBar = 0x7f0903dc;

    public static final int wellebexEmptyImage = 0x7f0903dd;

    public static final int wellebexEmptyLayout = 0x7f0903de;

    public static final int wellebexEmptyText;

    public static final int wellebexEmptyView = 0x7f0903e0;

    public static final int wellebexFooterIv = 0x7f0903e1;

    public static final int wellebexFooterPBar = 0x7f0903e2;

    public static final int wellebexFooterTv = 0x7f0903e3;

    public static final int wellebexIvEmpty = 0x7f0903e4;

    public static final int wellebexIvHint = 0x7f0903e5;

    public static final int wellebexLlContainer = 0x7f0903e6;

    public static final int wellebexProBar = 0x7f0903e7;

    public static final int wellebexToolBar = 0x7f0903e8;

    public static final int wellebexTvEmpty = 0x7f0903e9;

    public static final int wellebexTvHint = 0x7f0903ea;

    public static final int wellebexWholeView = 0x7f0903eb;

    public static final int wellebex_socialize_qq = 0x7f0903ec;

    public static final int wellebex_socialize_qqzone = 0x7f0903ed;

    public static final int wellebex_socialize_shareboard_cancel_btn = 0x7f0903ee;

    public static final int wellebex_socialize_shareboard_cancel_container = 0x7f0903ef;

    public static final int wellebex_socialize_shareboard_image = 0x7f0903f0;

    public static final int wellebex_socialize_shareboard_pltform_name = 0x7f0903f1;

    public static final int wellebex_socialize_shareboard_wholeview = 0x7f0903f2;

    public static final int wellebex_socialize_sina = 0x7f0903f3;

    public static final int wellebex_socialize_sms = 0x7f0903f4;

    public static final int wellebex_socialize_tx = 0x7f0903f5;

    public static final int wellebex_socialize_wx = 0x7f0903f6;

    public static final int wellebex_socialize_wxcircle = 0x7f0903f7;

    public static final int icon = 0x7f0903f8;

    public static final int icon_group = 0x7f0903f9;

    public static final int idCardCET = 0x7f0903fa;

    public static final int idCardET = 0x7f0903fb;

    public static final int ifRoom = 0x7f0903fe;

    public static final int image = 0x7f090401;

    public static final int imageCountTV = 0x7f090403;

    public static final int imageDemoLeft = 0x7f090404;

    public static final int imageDemoRight = 0x7f090405;

    public static final int imageLayout = 0x7f090408;

    public static final int imageLoading = 0x7f09040a;

    /**
     * In this listing imageView comes before imageVS, but its value is one higher: 0x7f090411
     * against 0x7f090410. Source order therefore does not always follow numeric order.
     */
    public static final int imageView = 0x7f090411;

    /**
     * One below imageView even though it is listed after it; see the note on imageView.
     */
    public static final int imageVS = 0x7f090410;

    public static final int imageview_folder_img = 0x7f090414;

    public static final int imageview_folder_select = 0x7f090415;

    public static final int imageview_photo = 0x7f090416;

    public static final int incomeDateText;

    public static final int incomeMoneyText;

    public static final int incomeNameText;

    public static final int incomeRecordLL = 0x7f090421;

    public static final int incomeRecordListView = 0x7f090422;

    public static final int incomeRecordTV = 0x7f090423;

    public static final int info = 0x7f090424;

    public static final int interceptEtImage = 0x7f090432;

    public static final int interceptIvImage = 0x7f090433;

    public static final int invisible = 0x7f090435;

    /**
     * Lower-case counterpart of ITALIC, with a different id; see the note on ITALIC.
     */
    public static final int italic = 0x7f09043b;

    public static final int itemDivider;

    public static final int itemHosTv;

    public static final int itemLabelTV = 0x7f090458;

    public static final int itemLayout;

    public static final int itemName = 0x7f09045f;

    public static final int itemSelIV = 0x7f090462;

    public static final int itemSelLL = 0x7f090464;

    public static final int itemTypeColorVew = 0x7f090477;

    public static final int itemTypeDesTV;

    public static final int itemTypeLL;

    public static final int itemTypeTV;

    public static final int item_touch_helper_previous_elevation = 0x7f09047b;

    public static final int iv_image_item = 0x7f09047c;

    public static final int iv_left = 0x7f09047d;

    public static final int iv_left_parent = 0x7f09047e;

    public static final int iv_right_parent = 0x7f09047f;

    public static final int iv_right_rss = 0x7f090480;

    public static final int iv_right_rss_parent = 0x7f090481;

    public static final int iv_switch_camera = 0x7f090482;

    public static final int label = 0x7f090483;

    public static final int labelOneTV = 0x7f090485;

    public static final int labelThreeTV = 0x7f090487;

    public static final int labelTwoTV = 0x7f090488;

    public static final int labeled = 0x7f090489;

    public static final int lampToggleBtn = 0x7f09048b;

    public static final int largeLabel = 0x7f09048c;

    public static final int launch_product_query = 0x7f09048f;

    public static final int layout_framelayout;

    public static final int left = 0x7f090491;

    public static final int leftLineView = 0x7f090494;

    public static final int likeLL = 0x7f090495;

    public static final int line1 = 0x7f090497;

    public static final int line3 = 0x7f090498;

    public static final int lineIconIM = 0x7f090499;

    public static final int linearLayout = 0x7f09049f;

    public static final int linear_buttons = 0x7f0904a0;

    public static final int linear_icons = 0x7f0904a1;

    public static final int listMode = 0x7f0904a7;

    public static final int listRV = 0x7f0904a8;

    public static final int listView = 0x7f0904a9;

    public static final int list_item = 0x7f0904aa;

    public static final int listview_floder = 0x7f0904ab;

    public static final int logTypeTabView = 0x7f0904ae;

    public static final int loginTypeViewPager = 0x7f0904af;

    public static final int logoRTIV = 0x7f0904b2;

    public static final int mask = 0x7f0904c1;

    public static final int masked = 0x7f0904c2;

    public static final int menuContent = 0x7f0904dc;

    public static final int menuHeadLine;

    public static final int menuIcon = 0x7f0904df;

    public static final int menuLlSharePanel = 0x7f0904e4;

    public static final int menuRightArrow = 0x7f0904e9;

    public static final int menuStatusText;

    public static final int menuTitle = 0x7f0904ed;

    public static final int menuTitleText;

    public static final int message = 0x7f0904fa;

    public static final int message_textview = 0x7f090506;

    public static final int middle = 0x7f090508;

    public static final int minMax = 0x7f090509;

    public static final int mini = 0x7f09050a;

    public static final int mirror = 0x7f09050c;

    public static final int msgTV = 0x7f09051f;

    public static final int mtrl_child_content_container = 0x7f090520;

    public static final int mtrl_internal_children_alpha_tag = 0x7f090521;

    public static final int multiply = 0x7f090532;

    public static final int myLabelEt = 0x7f090534;

    public static final int myServiceListView = 0x7f090535;

    public static final int my_surfaceView = 0x7f090536;

    public static final int nameET = 0x7f090537;

    public static final int nameRTIV = 0x7f090538;

    public static final int nameTV = 0x7f090539;

    public static final int nameTxt = 0x7f09053a;

    public static final int name_layout = 0x7f09053b;

    public static final int name_textview = 0x7f09053c;

    public static final int naviIndicator = 0x7f09053e;

    public static final int naviLogo;

    public static final int naviName;

    public static final int naviSet;

    public static final int naviViewPager = 0x7f090544;

    public static final int navigation_header_container = 0x7f090545;

    public static final int netTreatmentNameText = 0x7f090546;

    public static final int netTreatmentPriceHintTextTV = 0x7f090547;

    public static final int netTreatmentToggleButton = 0x7f090548;

    public static final int never = 0x7f09054a;

    public static final int newPasswordCET = 0x7f09054b;

    public static final int nextTV = 0x7f09054f;

    public static final int next_button = 0x7f090550;

    public static final int noProblemPreTB = 0x7f090554;

    public static final int noPwdAuthLL = 0x7f090555;

    public static final int none = 0x7f090556;

    /**
     * Lower-case counterpart of NORMAL, with a different id; see the note on NORMAL.
     */
    public static final int normal = 0x7f090557;

    public static final int noticeContainer = 0x7f09055a;

    public static final int noticeTvContent = 0x7f090561;

    public static final int noticeTvTitle = 0x7f090563;

    public static final int notification_background = 0x7f090564;

    public static final int notification_main_column = 0x7f090565;

    public static final int notification_main_column_container = 0x7f090566;

    public static final int oldPasswordCET = 0x7f09056c;

    public static final int oldSignIV = 0x7f09056d;

    public static final int onDown = 0x7f09056e;

    public static final int onLongPress = 0x7f09056f;

    public static final int onMove = 0x7f090570;

    public static final int onceCardNameTV = 0x7f090571;

    public static final int openServiceName = 0x7f090580;

    public static final int outline = 0x7f09059f;

    public static final int packed = 0x7f0905a1;

    public static final int parallax = 0x7f0905a2;

    public static final int parent = 0x7f0905a3;

    public static final int parentPanel = 0x7f0905a5;

    public static final int parent_matrix = 0x7f0905a6;

    public static final int patDateTimeText;

    public static final int patDesText;

    public static final int patInfoTV;

    public static final int patNameTV = 0x7f0905e5;

    public static final int percent = 0x7f090625;

    public static final int phoneCET = 0x7f090628;

    public static final int photoPager = 0x7f09062a;

    public static final int photoTextSetLL = 0x7f09062b;

    public static final int photo_gridview = 0x7f09062c;

    public static final int photo_num = 0x7f09062d;

    public static final int picChooseBtn;

    public static final int picFL = 0x7f09062f;

    public static final int picFrontLL = 0x7f090630;

    public static final int picIv = 0x7f090634;

    public static final int picTakeBtn;

    public static final int picTvDesc = 0x7f090638;

    public static final int picView = 0x7f09063a;

    public static final int picture = 0x7f09063d;

    public static final int pin = 0x7f09063f;

    public static final int preIvPic = 0x7f090641;

    public static final int previewSurfaceView = 0x7f090660;

    public static final int previewWebview = 0x7f090661;

    public static final int priceListView;

    public static final int priceSelImage = 0x7f090663;

    public static final int priceText;

    public static final int priceTv = 0x7f090666;

    public static final int priceTxt = 0x7f090667;

    public static final int privacyPolicyTV = 0x7f090668;

    public static final int progressBar = 0x7f090669;

    public static final int progressLL = 0x7f09066a;

    public static final int progressPB = 0x7f09066b;

    public static final int progress_bar = 0x7f09066c;

    public static final int progress_bar_parent = 0x7f09066d;

    public static final int progress_circular = 0x7f09066e;

    public static final int progress_horizontal = 0x7f09066f;

    public static final int protocol = 0x7f090670;

    public static final int provice = 0x7f090671;

    public static final int push_big_bigtext_defaultView = 0x7f09068b;

    public static final int push_big_bigview_defaultView = 0x7f09068c;

    public static final int push_big_defaultView = 0x7f09068d;

    public static final int push_big_notification = 0x7f09068e;

    public static final int push_big_notification_content = 0x7f09068f;

    public static final int push_big_notification_date = 0x7f090690;

    public static final int push_big_notification_icon = 0x7f090691;

    public static final int push_big_notification_icon2 = 0x7f090692;

    public static final int push_big_notification_title = 0x7f090693;

    public static final int push_big_pic_default_Content = 0x7f090694;

    public static final int push_big_text_notification_area = 0x7f090695;

    public static final int push_pure_bigview_banner = 0x7f090696;

    public static final int push_pure_bigview_expanded = 0x7f090697;

    public static final int pwdErroTV;

    public static final int qrCodeLayout = 0x7f090699;

    public static final int qrCodeLogo = 0x7f09069a;

    public static final int qrCodeName = 0x7f09069b;

    public static final int qrIndicator = 0x7f09069c;

    public static final int qrViewPager = 0x7f09069d;

    public static final int quit = 0x7f09069e;

    public static final int radio = 0x7f09069f;

    public static final int readImageBtn = 0x7f0906a0;

    public static final int recyclerView = 0x7f0906b6;

    public static final int redPointFL = 0x7f0906b7;

    public static final int refreshLoadViewItemTag = 0x7f0906ea;

    public static final int refreshSRL = 0x7f0906eb;

    public static final int reg_req_code_gif_view = 0x7f0906f7;

    public static final int reget_button = 0x7f0906f8;

    public static final int remindTV = 0x7f0906fe;

    public static final int repeat = 0x7f0906ff;

    public static final int restart_preview = 0x7f090708;

    public static final int resultDiangoseTV = 0x7f090709;

    public static final int return_scan_result = 0x7f090710;

    public static final int reveal = 0x7f090711;

    public static final int revisitCheckBox;

    public static final int revisitDynamicLayout = 0x7f090722;

    public static final int revisitEtPrice;

    public static final int revisitOnceCardText;

    public static final int revisitSetLayout = 0x7f090725;

    public static final int right = 0x7f090728;

    public static final int right_btn = 0x7f09072a;

    public static final int right_icon = 0x7f09072b;

    public static final int right_side = 0x7f09072c;

    public static final int rl_dialog_content = 0x7f09072d;

    public static final int rl_switch_camera_layout = 0x7f09072e;

    public static final int root = 0x7f09072f;

    public static final int root_layout = 0x7f090731;

    public static final int rotatedown = 0x7f090732;

    public static final int rotateup = 0x7f090733;

    public static final int rp_preview_layout = 0x7f090734;

    public static final int rp_take_photo_layout = 0x7f090735;

    public static final int saveBtn;

    public static final int save_image_matrix = 0x7f09073b;

    public static final int save_non_transition_alpha = 0x7f09073c;

    public static final int save_scale_type = 0x7f09073d;

    public static final int screen = 0x7f09073e;

    public static final int scrollIndicatorDown = 0x7f090740;

    public static final int scrollIndicatorUp = 0x7f090741;

    public static final int scrollView = 0x7f090742;

    public static final int scroll_layout = 0x7f090743;

    public static final int scrollable = 0x7f090744;

    public static final int searchEmptyLL = 0x7f09074a;

    public static final int search_badge = 0x7f090750;

    public static final int search_bar = 0x7f090751;

    public static final int search_book_contents_failed = 0x7f090752;

    public static final int search_book_contents_succeeded = 0x7f090753;

    public static final int search_button = 0x7f090754;

    public static final int search_close_btn = 0x7f090755;

    public static final int search_edit_frame = 0x7f090756;

    public static final int search_go_btn = 0x7f090757;

    public static final int search_mag_icon = 0x7f090758;

    public static final int search_plate = 0x7f090759;

    public static final int search_src_text = 0x7f09075a;

    public static final int search_text = 0x7f09075b;

    public static final int search_voice_btn = 0x7f09075c;

    public static final int secAreaCodeEditText = 0x7f09075d;

    public static final int secAreaPhoneEditText = 0x7f09075e;

    public static final int secondSetPwdET = 0x7f090762;

    public static final int sectName = 0x7f090769;

    public static final int section = 0x7f09076b;

    public static final int selNumTV = 0x7f090771;

    public static final int selectDrawable;

    public static final int selectInfo;

    public static final int select_dialog_listview = 0x7f090778;

    public static final int selected = 0x7f090779;

    public static final int sendPb = 0x7f09077f;

    public static final int serviceIntroEt = 0x7f090784;

    public static final int serviceNameEt = 0x7f090785;

    public static final int serviceNameTV;

    public static final int serviceNameText;

    public static final int servicePriceDayTV;

    public static final int servicePriceTV;

    public static final int servicePriceUnitTV = 0x7f09078a;

    public static final int serviceSetLL;

    public static final int serviceSetTV;

    public static final int serviceStatusTV;

    public static final int serviceSummaryTV;

    public static final int serviceTB = 0x7f09078f;

    public static final int serviceTitleTV;

    public static final int shortcut = 0x7f09079c;

    public static final int showCustom = 0x7f09079d;

    public static final int showHome = 0x7f09079e;

    public static final int showTitle = 0x7f0907a0;

    public static final int signPassWordTV = 0x7f0907a1;

    public static final int signStyleTV = 0x7f0907a2;

    public static final int signatureBottomLayout = 0x7f0907a3;

    public static final int signatureClearButton = 0x7f0907a4;

    public static final int signatureOKButton = 0x7f0907a5;

    public static final int signatureView = 0x7f0907a6;

    public static final int simple_action_nav_title = 0x7f0907a7;

    public static final int simple_action_nav_webView = 0x7f0907a8;

    public static final int simple_face_preview = 0x7f0907a9;

    public static final int simple_process_text = 0x7f0907aa;

    public static final int size_layout = 0x7f0907ab;

    public static final int slideBar = 0x7f0907ac;

    public static final int sliderWV = 0x7f0907ad;

    public static final int smallLabel = 0x7f0907ae;

    public static final int smallProceduresLayout = 0x7f0907af;

    public static final int smallProceduresTv = 0x7f0907b0;

    public static final int small_btn = 0x7f0907b3;

    public static final int smallicon = 0x7f0907b4;

    public static final int smile_machine_code = 0x7f0907b5;

    public static final int smile_version_name = 0x7f0907b6;

    public static final int snackbar_action = 0x7f0907b7;

    public static final int snackbar_text = 0x7f0907b8;

    public static final int spacer = 0x7f0907bc;

    public static final int split_action_bar = 0x7f0907c3;

    public static final int spread = 0x7f0907c5;

    public static final int spread_inside = 0x7f0907c6;

    public static final int src_atop = 0x7f0907c7;

    public static final int src_in = 0x7f0907c8;

    public static final int src_over = 0x7f0907c9;

    public static final int stack = 0x7f0907ca;

    public static final int standard = 0x7f0907cb;

    public static final int start = 0x7f0907cc;

    public static final int statusTV = 0x7f0907d2;

    public static final int status_bar = 0x7f0907d5;

    public static final int status_bar_latest_event_content = 0x7f0907d6;

    public static final int stretch = 0x7f0907d7;

    public static final int stripNumEt;

    public static final int subjectTV = 0x7f0907dd;

    public static final int submenuarrow = 0x7f0907de;

    public static final int submitSettingTV;

    public static final int submitSignInfoTV = 0x7f0907e4;

    public static final int submitTV = 0x7f0907e5;

    public static final int submit_area = 0x7f0907e7;

    public static final int successHintTV = 0x7f0907e8;

    public static final int summaryTV = 0x7f0907f1;

    public static final int sureOneBtn = 0x7f0907f2;

    /**
     * sureTV (0x7f0907f3) and sureTv (0x7f0907f5) are separate ids that differ only in case.
     */
    public static final int sureTV = 0x7f0907f3;

    /**
     * Distinct from sureTV above; see the note there.
     */
    public static final int sureTv = 0x7f0907f5;

    public static final int sureTwoBtn = 0x7f0907f6;

    public static final int sureUpGradeTV = 0x7f0907f7;

    public static final int surfaceView = 0x7f0907f8;

    public static final int switchButton = 0x7f0907f9;

    public static final int switchCameraIvBtn = 0x7f0907fb;

    public static final int switchToggle = 0x7f0907fd;

    public static final int tabMode = 0x7f090804;

    public static final int tabOneBadgeTV = 0x7f090805;

    public static final int tabThreeBadgeTV = 0x7f090806;

    public static final int tabTwoBadgeTV = 0x7f090807;

    public static final int tableCardLL = 0x7f090808;

    public static final int tableCardTV = 0x7f090809;

    public static final int tableTvQQ;

    public static final int tableTvWxCircle;

    public static final int tableTvWxFriend;

    public static final int tablet = 0x7f09080f;

    public static final int tag_transition_group = 0x7f090813;

    public static final int tag_unhandled_key_event_manager = 0x7f090814;

    public static final int tag_unhandled_key_listeners = 0x7f090815;

    public static final int takePicAgainTvBtn = 0x7f090816;

    public static final int takePicIvBg = 0x7f090817;

    public static final int takePicIvBtn = 0x7f090818;

    public static final int take_modle_parent = 0x7f090819;

    public static final int take_photo = 0x7f09081a;

    public static final int take_photo_background_img = 0x7f09081b;

    public static final int text = 0x7f090820;

    public static final int text2 = 0x7f090821;

    public static final int textSpacerNoButtons = 0x7f090822;

    public static final int textSpacerNoTitle = 0x7f090823;

    public static final int text_input_password_toggle = 0x7f090825;

    public static final int textinput_counter = 0x7f090826;

    public static final int textinput_error = 0x7f090827;

    public static final int textinput_helper_text = 0x7f090828;

    public static final int textview_folder_name = 0x7f090829;

    public static final int textview_photo_num = 0x7f09082a;

    public static final int third_app_dl_progress_text = 0x7f09082b;

    public static final int third_app_dl_progressbar = 0x7f09082c;

    public static final int third_app_warn_text = 0x7f09082d;

    public static final int time = 0x7f09082e;

    public static final int timesTV = 0x7f090831;

    public static final int tipLL = 0x7f090833;

    public static final int title = 0x7f090835;

    public static final int titleDividerNoCustom = 0x7f090836;

    public static final int titleFrame = 0x7f090837;

    public static final int titleLL = 0x7f090838;

    public static final int titleRL = 0x7f090839;

    public static final int titleShownListView = 0x7f09083a;

    public static final int titleShownTxt;

    public static final int titleTV = 0x7f09083d;

    public static final int titleTxt = 0x7f09083e;

    public static final int titleView = 0x7f09083f;

    public static final int title_bar_back_button = 0x7f090840;

    public static final int title_bar_sound_button = 0x7f090841;

    public static final int title_bar_title = 0x7f090842;

    public static final int title_bar_title_second = 0x7f090843;

    public static final int title_bar_top_ll = 0x7f090844;

    public static final int title_template = 0x7f090845;

    public static final int tooBarRL = 0x7f09084a;

    public static final int toolBarMRIgnore = 0x7f09084c;

    public static final int toolBarSetTemplateBtn = 0x7f09084d;

    public static final int toolbarAddBtn = 0x7f09084f;

    public static final int toolbarCancelBtn = 0x7f090851;

    public static final int toolbarCompleteBtn = 0x7f090852;

    public static final int toolbarContactBtn = 0x7f090855;

    /**
     * Blank final set in the static block to 0x7f090856. As a non-constant, it cannot serve as a
     * switch case label, unlike toolbarAddBtn or toolbarSendBtn.
     */
    public static final int toolbarDeleteBtn;

    public static final int toolbarExtraBtn = 0x7f090859;

    public static final int toolbarHistoryBtn = 0x7f09085c;

    public static final int toolbarHomeBtn = 0x7f09085d;

    public static final int toolbarMREditBtn = 0x7f09085f;

    public static final int toolbarModifyMenu = 0x7f090862;

    public static final int toolbarMoreBtn = 0x7f090863;

    public static final int toolbarNextBtn = 0x7f090864;

    public static final int toolbarPreviewBtn = 0x7f090866;

    public static final int toolbarPrpTemplateBtn = 0x7f090867;

    public static final int toolbarRecordBtn = 0x7f090868;

    public static final int toolbarRegisterDrug = 0x7f09086a;

    /**
     * Blank final set in the static block to 0x7f09086d, between toolbarRegisterDrug (0x7f09086a)
     * and toolbarSearchBtn (0x7f09086e).
     */
    public static final int toolbarSaveBtn;

    public static final int toolbarSearchBtn = 0x7f09086e;

    public static final int toolbarSendBtn = 0x7f09086f;

    public static final int toolbarSettingBtn;

    public static final int toolbarShareBtn;

    public static final int toolbarSubmitBtn = 0x7f090872;

    public static final int toolbarSureBtn = 0x7f090873;

    public static final int toolbarTV = 0x7f090874;

    public static final int top = 0x7f090875;

    public static final int topBar = 0x7f090876;

    public static final int topPanel = 0x7f090879;

    public static final int topView = 0x7f09087c;

    public static final int topbar_line = 0x7f09087d;

    public static final int touch_auto_view = 0x7f090880;

    public static final int touch_outside = 0x7f090881;

    public static final int toyger_circle_detecting_page = 0x7f090882;

    public static final int toyger_circle_pattern_component = 0x7f090883;

    public static final int toyger_circle_pattern_upload_info = 0x7f090884;

    public static final int toyger_circle_round_inner = 0x7f090885;

    public static final int toyger_circle_round_outer_bak = 0x7f090886;

    public static final int toyger_circle_round_processbar = 0x7f090887;

    public static final int toyger_circle_surfaceview = 0x7f090888;

    public static final int toyger_general_dialog_btn_cancel = 0x7f090889;

    public static final int toyger_general_dialog_btn_cancel_center = 0x7f09088a;

    public static final int toyger_general_dialog_btn_confirm = 0x7f09088b;

    public static final int toyger_general_dialog_buttons = 0x7f09088c;

    public static final int toyger_general_dialog_content = 0x7f09088d;

    public static final int toyger_general_dialog_content_sub_title = 0x7f09088e;

    public static final int toyger_general_dialog_content_title = 0x7f09088f;

    public static final int toyger_general_dialog_protocol = 0x7f090890;

    public static final int transition_current_scene = 0x7f090894;

    public static final int transition_layout_save = 0x7f090895;

    public static final int transition_position = 0x7f090896;

    public static final int transition_scene_layoutid_cache = 0x7f090897;

    public static final int transition_transform = 0x7f090898;

    public static final int tv_brand = 0x7f09089d;

    public static final int tv_card_tips = 0x7f09089e;

    public static final int tv_close_examples = 0x7f09089f;

    public static final int tv_left_back = 0x7f0908a0;

    public static final int tv_right = 0x7f0908a1;

    public static final int tv_right_parent = 0x7f0908a2;

    public static final int tv_right_search_parent = 0x7f0908a3;

    public static final int tv_switch_gesture = 0x7f0908a4;

    public static final int tv_take_photo_hint = 0x7f0908a5;

    public static final int tv_title = 0x7f0908a6;

    public static final int umeng_socialize_alert_body = 0x7f0908ab;

    public static final int umeng_socialize_alert_button = 0x7f0908ac;

    public static final int umeng_socialize_alert_footer = 0x7f0908ad;

    public static final int umeng_socialize_avatar_imv = 0x7f0908ae;

    public static final int umeng_socialize_bind_cancel = 0x7f0908af;

    public static final int umeng_socialize_bind_douban = 0x7f0908b0;

    public static final int umeng_socialize_bind_no_tip = 0x7f0908b1;

    public static final int umeng_socialize_bind_qzone = 0x7f0908b2;

    public static final int umeng_socialize_bind_renren = 0x7f0908b3;

    public static final int umeng_socialize_bind_sina = 0x7f0908b4;

    public static final int umeng_socialize_bind_tel = 0x7f0908b5;

    public static final int umeng_socialize_first_area = 0x7f0908b6;

    public static final int umeng_socialize_first_area_title = 0x7f0908b7;

    public static final int umeng_socialize_follow = 0x7f0908b8;

    public static final int umeng_socialize_follow_check = 0x7f0908b9;

    public static final int umeng_socialize_follow_layout = 0x7f0908ba;

    public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0908bb;

    public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0908bc;

    public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0908bd;

    public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0908be;

    public static final int umeng_socialize_line_serach = 0x7f0908bf;

    public static final int umeng_socialize_list_fds = 0x7f0908c0;

    public static final int umeng_socialize_list_fds_root = 0x7f0908c1;

    public static final int umeng_socialize_list_progress = 0x7f0908c2;

    public static final int umeng_socialize_list_recently_fds_root = 0x7f0908c3;

    public static final int umeng_socialize_location_ic = 0x7f0908c4;

    public static final int umeng_socialize_location_progressbar = 0x7f0908c5;

    public static final int umeng_socialize_platforms_lv = 0x7f0908c6;

    public static final int umeng_socialize_platforms_lv_second = 0x7f0908c7;

    public static final int umeng_socialize_post_fetch_image = 0x7f0908c8;

    public static final int umeng_socialize_progress = 0x7f0908c9;

    public static final int umeng_socialize_second_area = 0x7f0908ca;

    public static final int umeng_socialize_second_area_title = 0x7f0908cb;

    public static final int umeng_socialize_share_at = 0x7f0908cc;

    public static final int umeng_socialize_share_bottom_area = 0x7f0908cd;

    public static final int umeng_socialize_share_edittext = 0x7f0908ce;

    public static final int umeng_socialize_share_info = 0x7f0908cf;

    public static final int umeng_socialize_share_location = 0x7f0908d0;

    public static final int umeng_socialize_share_previewImg = 0x7f0908d1;

    public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0908d2;

    public static final int umeng_socialize_share_previewImg_remove = 0x7f0908d3;

    public static final int umeng_socialize_share_root = 0x7f0908d4;

    public static final int umeng_socialize_share_titlebar = 0x7f0908d5;

    public static final int umeng_socialize_share_word_num = 0x7f0908d6;

    public static final int umeng_socialize_shareboard_image = 0x7f0908d7;

    public static final int umeng_socialize_shareboard_pltform_name = 0x7f0908d8;

    public static final int umeng_socialize_spinner_img = 0x7f0908d9;

    public static final int umeng_socialize_spinner_txt = 0x7f0908da;

    public static final int umeng_socialize_switcher = 0x7f0908db;

    public static final int umeng_socialize_text_view = 0x7f0908dc;

    public static final int umeng_socialize_tipinfo = 0x7f0908dd;

    public static final int umeng_socialize_title = 0x7f0908de;

    public static final int umeng_socialize_title_bar_leftBt = 0x7f0908df;

    public static final int umeng_socialize_title_bar_middleTv = 0x7f0908e0;

    public static final int umeng_socialize_title_bar_middle_tab = 0x7f0908e1;

    public static final int umeng_socialize_title_bar_rightBt = 0x7f0908e2;

    public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0908e3;

    public static final int umeng_socialize_title_middle_left = 0x7f0908e4;

    public static final int umeng_socialize_title_middle_right = 0x7f0908e5;

    public static final int umeng_socialize_titlebar = 0x7f0908e6;

    public static final int umeng_xp_ScrollView = 0x7f0908e7;

    public static final int unbindBankTV = 0x7f0908e9;

    public static final int unbindWeixinTV = 0x7f0908ea;

    public static final int uniform = 0x7f0908eb;

    public static final int unlabeled = 0x7f0908ec;

    public static final int up = 0x7f0908ed;

    public static final int updataSignPwdTV = 0x7f0908ee;

    public static final int uploadPb = 0x7f0908ef;

    public static final int useLogo = 0x7f0908fe;

    public static final int usePicTvBtn = 0x7f0908ff;

    public static final int userAddCardLayout = 0x7f090902;

    public static final int userAgreementTV = 0x7f090906;

    public static final int userAgreementText = 0x7f090907;

    public static final int userAreaLv;

    public static final int userAttentionText = 0x7f090909;

    public static final int userAuditFailText = 0x7f09090a;

    public static final int userAuditText = 0x7f09090b;

    public static final int userAuthIconText = 0x7f09090c;

    public static final int userAuthStatusView = 0x7f09090d;

    public static final int userBankInfoLayout = 0x7f09090e;

    public static final int userBtnConfirmWithdraw = 0x7f09090f;

    public static final int userBtnFinish = 0x7f090910;

    public static final int userBtnNext;

    public static final int userCeAccount = 0x7f090912;

    public static final int userCePassword = 0x7f090913;

    public static final int userCePasswordConfirm = 0x7f090914;

    public static final int userCeSmsCode = 0x7f090915;

    public static final int userCeSummary = 0x7f090916;

    public static final int userCenterGroupView = 0x7f090917;

    public static final int userCityLv;

    public static final int userCustomTextView = 0x7f090919;

    public static final int userDivideSpace = 0x7f09091a;

    public static final int userEtCardCode = 0x7f09091b;

    public static final int userEtIDCard = 0x7f09091c;

    public static final int userEtPhone = 0x7f09091d;

    public static final int userEvaluateText = 0x7f09091e;

    public static final int userExplainText = 0x7f09091f;

    public static final int userForgetPasswordText = 0x7f090920;

    public static final int userGoodAtView = 0x7f090921;

    public static final int userHeadArrow = 0x7f090922;

    public static final int userHeadHint = 0x7f090923;

    public static final int userHeadLayout = 0x7f090924;

    public static final int userHosName = 0x7f090927;

    public static final int userIdentityAuditText = 0x7f09092e;

    public static final int userImageShower = 0x7f09092f;

    public static final int userInvitationCodeCET = 0x7f090930;

    public static final int userIvHeadPhoto = 0x7f090931;

    public static final int userLicenceChangeText = 0x7f090932;

    public static final int userLicenceFirstImage = 0x7f090933;

    public static final int userLicenceFirstRL = 0x7f090934;

    public static final int userLicenceImage = 0x7f090935;

    public static final int userLicenceSecondImage = 0x7f090936;

    public static final int userLicenceSecondRL = 0x7f090937;

    public static final int userLoginLogo = 0x7f090938;

    public static final int userLogoutText = 0x7f090939;

    public static final int userLogoutView = 0x7f09093a;

    public static final int userMedLevelView = 0x7f09093e;

    public static final int userMedlevel = 0x7f09093f;

    public static final int userMedlevelText = 0x7f090940;

    public static final int userMenuListView = 0x7f090941;

    public static final int userName = 0x7f090942;

    public static final int userNameEditText = 0x7f090944;

    public static final int userNameLL = 0x7f090945;

    public static final int userNameText = 0x7f090946;

    public static final int userNameView = 0x7f090947;

    public static final int userNaviFrame;

    public static final int userNextStepText = 0x7f090949;

    public static final int userOffChildLv = 0x7f09094a;

    public static final int userOffParentLv = 0x7f09094b;

    public static final int userPasswordEditText = 0x7f09094e;

    public static final int userPasswordLayout = 0x7f09094f;

    public static final int userPasswordLoginText = 0x7f090950;

    public static final int userPasswordLoginTitleBar = 0x7f090951;

    public static final int userPhoneLayout = 0x7f090955;

    public static final int userPraiseText = 0x7f090957;

    public static final int userQRCode = 0x7f090958;

    public static final int userQRCodeDesc = 0x7f090959;

    public static final int userQRCodeText = 0x7f09095a;

    public static final int userQRView = 0x7f09095b;

    public static final int userReauditText = 0x7f09095c;

    public static final int userRlHeadView = 0x7f09095d;

    public static final int userRoundImageHead = 0x7f09095e;

    public static final int userSectName = 0x7f090961;

    public static final int userSectionDivider = 0x7f090963;

    public static final int userSectionView = 0x7f090964;

    public static final int userSmsCodeLayout = 0x7f090967;

    public static final int userSmsCodeText = 0x7f090968;

    public static final int userSubmitText = 0x7f090969;

    public static final int userSummaryEditText = 0x7f09096a;

    public static final int userSummaryView = 0x7f09096b;

    /**
     * userTVSendSms (0x7f09096c) and userTvAddCard (0x7f09096d) share the prefix only up to a case
     * difference. They are unrelated fields.
     */
    public static final int userTVSendSms;

    public static final int userTvAddCard = 0x7f09096d;

    public static final int userTvAgreement = 0x7f09096e;

    public static final int userTvBottomHotline = 0x7f09096f;

    public static final int userTvCardDetail = 0x7f090970;

    public static final int userTvCardOwner = 0x7f090971;

    public static final int userTvCardType = 0x7f090972;

    public static final int userTvHandleSuc = 0x7f090973;

    public static final int userTvHotLineTip = 0x7f090974;

    public static final int userTvReUpload = 0x7f090975;

    public static final int userTvRegVoiceCode;

    public static final int userTvTip = 0x7f090977;

    public static final int userTvVoiceCode = 0x7f090978;

    public static final int userTvWithdrawReminder = 0x7f090979;

    public static final int userUploadLicenceText = 0x7f09097a;

    public static final int userWorkPointView = 0x7f09097b;

    public static final int version_layout = 0x7f090980;

    public static final int version_textview = 0x7f090981;

    public static final int viewContainner = 0x7f090986;

    public static final int view_offset_helper = 0x7f090988;

    public static final int viewfinderView = 0x7f090989;

    public static final int visible = 0x7f09098a;

    public static final int voiceCodeLayout = 0x7f090992;

    public static final int webView = 0x7f090999;

    public static final int weinxinPayLayout = 0x7f09099e;

    public static final int weinxinPayTv = 0x7f09099f;

    public static final int weixinCheckBox = 0x7f0909a0;

    public static final int weixinLayout = 0x7f0909a1;

    public static final int weixinLogo = 0x7f0909a2;

    public static final int weixinRightArrow = 0x7f0909a3;

    public static final int weixinTitleTV = 0x7f0909a4;

    public static final int widget_abfl_detectaction = 0x7f0909ab;

    public static final int widget_abfl_detectactionresult = 0x7f0909ac;

    public static final int widget_abfl_guide = 0x7f0909ad;

    public static final int widget_pre_detect_action = 0x7f0909ae;

    public static final int widget_title_bar = 0x7f0909af;

    public static final int withText = 0x7f0909b0;

    public static final int withdrawDateText;

    public static final int withdrawMoneyText;

    public static final int withdrawNameText;

    public static final int withdrawRecordListView = 0x7f0909b4;

    public static final int withdrawTV = 0x7f0909b5;

    public static final int withdrawTipTV = 0x7f0909b6;

    public static final int wrap = 0x7f0909b8;

    public static final int wrap_content = 0x7f0909b9;

    public static final int wrap_layout = 0x7f0909ba;

    public static final int zoloz_back_progress = 0x7f0909bf;

    public static final int zoloz_container = 0x7f0909c0;

    public static final int zoomin = 0x7f0909c1;

    public static final int zoomout = 0x7f0909c2;

    public static final int zxingFooterTip = 0x7f0909c3;

    public static final int zxingHeaderBtnLayout = 0x7f0909c4;

    public static final int zxingHeaderLayout = 0x7f0909c5;

    /**
     * Highest value in this class. Its entry index is 0x09c6 = 9*256 + 12*16 + 6 = 2502.
     */
    public static final int zxingHeaderTip = 0x7f0909c6;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // Each blank final declared above must be assigned exactly once here. A declaration
        // without an initializer and without a matching assignment fails to compile, and a second
        // assignment fails as well. The first read of any of these fields triggers initialization
        // of this class, which runs this block. Reading one of the constant fields does not,
        // because its value was already copied into the caller.
        allLabelTcv = 0x7f09009d;
        authPwdET = 0x7f0900bd;
        authSessionCheckBox = 0x7f0900be;
        badgeTV = 0x7f0900c8;
        cancleView = 0x7f090100;
        checkImage = 0x7f09012c;
        cityListItem = 0x7f09013f;
        cityListItemLeft = 0x7f090140;
        costNumEt = 0x7f090192;
        dayNumEt = 0x7f0901b2;
        dialogBarCode = 0x7f090211;
        dialogCancelBtn = 0x7f090214;
        dialogHosName = 0x7f090220;
        dialogLlContent = 0x7f090222;
        dialogRoundImageHead = 0x7f090229;
        dialogSectName = 0x7f09022b;
        dialogUserMedlevel = 0x7f090237;
        dialogUserName = 0x7f090238;
        divideView = 0x7f09025a;
        docLicenseAgreementCATV = 0x7f090275;
        freqPriceCheck = 0x7f090386;
        headerRIV = 0x7f0903b7;
        wellebexEmptyText = 0x7f0903df;
        incomeDateText = 0x7f09041e;
        incomeMoneyText = 0x7f09041f;
        incomeNameText = 0x7f090420;
        itemDivider = 0x7f090444;
        itemHosTv = 0x7f090454;
        itemLayout = 0x7f090459;
        itemTypeDesTV = 0x7f090478;
        itemTypeLL = 0x7f090479;
        itemTypeTV = 0x7f09047a;
        layout_framelayout = 0x7f090490;
        menuHeadLine = 0x7f0904dd;
        menuStatusText = 0x7f0904ea;
        menuTitleText = 0x7f0904ee;
        naviLogo = 0x7f090540;
        naviName = 0x7f090542;
        naviSet = 0x7f090543;
        patDateTimeText = 0x7f0905c3;
        patDesText = 0x7f0905c5;
        patInfoTV = 0x7f0905d5;
        picChooseBtn = 0x7f09062e;
        picTakeBtn = 0x7f090637;
        priceListView = 0x7f090662;
        priceText = 0x7f090665;
        pwdErroTV = 0x7f090698;
        revisitCheckBox = 0x7f090721;
        revisitEtPrice = 0x7f090723;
        revisitOnceCardText = 0x7f090724;
        saveBtn = 0x7f09073a;
        selectDrawable = 0x7f090773;
        selectInfo = 0x7f090775;
        serviceNameTV = 0x7f090786;
        serviceNameText = 0x7f090787;
        servicePriceDayTV = 0x7f090788;
        servicePriceTV = 0x7f090789;
        serviceSetLL = 0x7f09078b;
        serviceSetTV = 0x7f09078c;
        serviceStatusTV = 0x7f09078d;
        serviceSummaryTV = 0x7f09078e;
        serviceTitleTV = 0x7f090790;
        stripNumEt = 0x7f0907d8;
        submitSettingTV = 0x7f0907e3;
        tableTvQQ = 0x7f09080b;
        tableTvWxCircle = 0x7f09080d;
        tableTvWxFriend = 0x7f09080e;
        titleShownTxt = 0x7f09083b;
        toolbarDeleteBtn = 0x7f090856;
        toolbarSaveBtn = 0x7f09086d;
        toolbarSettingBtn = 0x7f090870;
        toolbarShareBtn = 0x7f090871;
        userAreaLv = 0x7f090908;
        userBtnNext = 0x7f090911;
        userCityLv = 0x7f090918;
        userNaviFrame = 0x7f090948;
        userTVSendSms = 0x7f09096c;
        userTvRegVoiceCode = 0x7f090976;
        withdrawDateText = 0x7f0909b1;
        withdrawMoneyText = 0x7f0909b2;
        withdrawNameText = 0x7f0909b3;
    }

    /**
     * Private so the class cannot be instantiated; it holds only static ids.
     */
    private R$id() {}
}

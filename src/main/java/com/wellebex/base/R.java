package com.wellebex.base;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] RefreshAndLoadMoreView = { 0x7f04014b, 0x7f04014c, 0x7f04017c, 0x7f04017d, 0x7f04017e, 0x7f04017f, 0x7f040180, 0x7f040181, 0x7f040182, 0x7f040183 };
        public static final int RefreshAndLoadMoreView_emptyViewResId = 0;
        public static final int RefreshAndLoadMoreView_loadingColor = 1;
        public static final int RefreshAndLoadMoreView_emptyFooterDrawablePadding = 2;
        public static final int RefreshAndLoadMoreView_emptyFooterImage = 3;
        public static final int RefreshAndLoadMoreView_emptyFooterLeftPadding = 4;
        public static final int RefreshAndLoadMoreView_emptyFooterRightPadding = 5;
        public static final int RefreshAndLoadMoreView_emptyFooterText = 6;
        public static final int RefreshAndLoadMoreView_loadCompleteHint = 7;
        public static final int RefreshAndLoadMoreView_loadMoreHint = 8;
        public static final int RefreshAndLoadMoreView_showEmptyFooter = 9;
        public static final int[] RoundCornerButton = { 0x7f040184, 0x7f040185, 0x7f040186, 0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018a, 0x7f04018b, 0x7f04018c, 0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f040190, 0x7f040191, 0x7f040192, 0x7f040193 };
        public static final int RoundCornerButton_btnCornerRadius = 0;
        public static final int RoundCornerButton_btnDisEnableColor = 1;
        public static final int RoundCornerButton_btnElevation = 2;
        public static final int RoundCornerButton_btnNormalColor = 3;
        public static final int RoundCornerButton_btnPressedColor = 4;
        public static final int RoundCornerButton_titleColor = 5;
        public static final int RoundCornerButton_titleDrawable = 6;
        public static final int RoundCornerButton_titleDrawableBottom = 7;
        public static final int RoundCornerButton_titleDrawableLeft = 8;
        public static final int RoundCornerButton_titleDrawablePadding = 9;
        public static final int RoundCornerButton_titleDrawableRight = 10;
        public static final int RoundCornerButton_titleDrawableTop = 11;
        public static final int RoundCornerButton_titlePaddingBottom = 12;
        public static final int RoundCornerButton_titlePaddingTop = 13;
        public static final int RoundCornerButton_titleSize = 14;
        public static final int RoundCornerButton_titleText = 15;
    }

    public static final class attr {
        public static final int emptyViewResId = 0x7f04014b;
        public static final int loadingColor = 0x7f04014c;
        public static final int emptyFooterDrawablePadding = 0x7f04017c;
        public static final int emptyFooterImage = 0x7f04017d;
        public static final int emptyFooterLeftPadding = 0x7f04017e;
        public static final int emptyFooterRightPadding = 0x7f04017f;
        public static final int emptyFooterText = 0x7f040180;
        public static final int loadCompleteHint = 0x7f040181;
        public static final int loadMoreHint = 0x7f040182;
        public static final int showEmptyFooter = 0x7f040183;
        public static final int btnCornerRadius = 0x7f040184;
        public static final int btnDisEnableColor = 0x7f040185;
        public static final int btnElevation = 0x7f040186;
        public static final int btnNormalColor = 0x7f040187;
        public static final int btnPressedColor = 0x7f040188;
        public static final int titleColor = 0x7f040189;
        public static final int titleDrawable = 0x7f04018a;
        public static final int titleDrawableBottom = 0x7f04018b;
        public static final int titleDrawableLeft = 0x7f04018c;
        public static final int titleDrawablePadding = 0x7f04018d;
        public static final int titleDrawableRight = 0x7f04018e;
        public static final int titleDrawableTop = 0x7f04018f;
        public static final int titlePaddingBottom = 0x7f040190;
        public static final int titlePaddingTop = 0x7f040191;
        public static final int titleSize = 0x7f040192;
        public static final int titleText = 0x7f040193;
    }

    public static final class bool {
        public static final int wellebex_app_animation_progress_switch = 0x7f05002b;
        public static final int wellebex_app_background_notify_switch = 0x7f05002c;
        public static final int wellebex_app_foreground_switch = 0x7f05002d;
        public static final int wellebex_app_status_darkmode = 0x7f05002e;
    }

    public static final class color {
        public static final int wellebex_app_color_54_black = 0x7f0601f2;
        public static final int wellebex_statusbar_color_bg = 0x7f06020a;
    }

    public static final class dimen {
        public static final int wellebex_dimen_huge_divide = 0x7f070343;
        public static final int wellebex_dimen_large_corners = 0x7f070344;
        public static final int wellebex_dimen_middle_spacing = 0x7f07033a;
        public static final int wellebex_dimen_small_text = 0x7f070345;
    }

    public static final class drawable {
        public static final int wellebex_app_logo = 0x7f0801aa;
        public static final int wellebex_app_small_image_loading = 0x7f0801ad;
        public static final int wellebex_app_small_image_null = 0x7f0801ae;
        public static final int wellebex_app_toolbar_back = 0x7f0801af;
        public static final int wellebex_selector_common = 0x7f0802db;
        public static final int wellebex_spinner_arrow = 0x7f08039f;
        public static final int wellebex_spinner_uparrow = 0x7f0803a0;
    }

    public static final class id {
        public static final int wellebexAnimProBar = 0x7f0903dc;
        public static final int wellebexFooterIv = 0x7f0903e1;
        public static final int wellebexFooterPBar = 0x7f0903e2;
        public static final int wellebexFooterTv = 0x7f0903e3;
        public static final int wellebexIvEmpty = 0x7f0903e4;
        public static final int wellebexIvHint = 0x7f0903e5;
        public static final int wellebexLlContainer = 0x7f0903e6;
        public static final int wellebexTvEmpty = 0x7f0903e9;
        public static final int wellebexTvHint = 0x7f0903ea;
        public static final int wellebexWholeView = 0x7f0903eb;
    }

    public static final class integer {
        public static final int wellebex_app_db_version = 0x7f0a0033;
        public static final int wellebex_app_list_page_size = 0x7f0a002a;
    }

    public static final class layout {
        public static final int wellebex_dialog_animation_probarinfo = 0x7f0c0425;
        public static final int wellebex_dialog_probarinfo = 0x7f0c0426;
        public static final int wellebex_fragment_animation_proview = 0x7f0c0427;
        public static final int wellebex_fragment_developing = 0x7f0c0428;
        public static final int wellebex_fragment_emptyview = 0x7f0c040c;
        public static final int wellebex_fragment_failview = 0x7f0c0429;
        public static final int wellebex_fragment_proview = 0x7f0c042a;
        public static final int wellebex_include_custom_footer = 0x7f0c042b;
        public static final int wellebex_include_toolbar_title = 0x7f0c042c;
    }

    public static final class string {
        public static final int cube_views_load_more_click_to_load_more = 0x7f0f0061;
        public static final int cube_views_load_more_error = 0x7f0f0062;
        public static final int wellebex_app_bringtofront_receiver_action = 0x7f0f0295;
        public static final int wellebex_app_db_name = 0x7f0f0298;
        public static final int wellebex_app_debug_package_name = 0x7f0f0299;
        public static final int wellebex_app_extra_application = 0x7f0f029e;
        public static final int wellebex_app_fingerprint = 0x7f0f02a0;
        public static final int wellebex_app_fingerprint_check_fail_toast = 0x7f0f02a1;
        public static final int wellebex_app_home_activity_action = 0x7f0f02a2;
        public static final int wellebex_app_http_manager = 0x7f0f02a5;
        public static final int wellebex_app_integrity_check_fail_toast = 0x7f0f02a8;
        public static final int wellebex_app_login_activity_action = 0x7f0f02ac;
        public static final int wellebex_app_name = 0x7f0f02ad;
        public static final int wellebex_app_run_background_hint = 0x7f0f02ba;
        public static final int wellebex_app_server_manager = 0x7f0f02bc;
        public static final int wellebex_emptyview_empty_hint = 0x7f0f03e1;
        public static final int wellebex_list_loadComplete_hint = 0x7f0f046f;
        public static final int wellebex_list_loadmore_hint = 0x7f0f0470;
        public static final int wellebex_progress_loading_hint = 0x7f0f07f9;
    }

    public static final class style {
        public static final int WellebexProgressDialog = 0x7f100248;
    }
}

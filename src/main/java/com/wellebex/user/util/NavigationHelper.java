/*
 * Stateless static helpers for consultation screens. The hint, title and setting lookups map a
 * consultation type to localized strings through if-else chains checked in order. The type comes
 * either as an int code or as a string code name from UserEnums.ConsType. The other helpers check
 * for a camera with a given facing, read the menu list from a JSON asset with fastjson, and fill a
 * pager with a single grid page bound to an indicator. No method depends on another or on shared
 * fields, so they can be called in any order.
 */
package com.wellebex.user.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.db.sqlite.IOUtils;
import com.wellebex.app.AppManager;
import com.wellebex.bridge.entity.UserMenuEntity;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.ui.indicator.PageIndicator;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.user.R;
import com.wellebex.user.adapter.NaviAdapter;
import com.wellebex.user.adapter.UserNaviPagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationHelper {

    /**
     * 获取空占位文本【服务中】
     * @param type 会话类型
     */
    public static String getDoingEmptyHint(Context context, int type) {
        // Yields an empty string when context is null or type is zero or negative, and also for
        // the Tel and Vedio codes; any other unlisted positive code falls to the generic empty
        // hint.
        String doingEmptyHint = "";
        if (context != null && type > 0) {
            if (type == UserEnums.ConsType.Text.getCode()) {
                doingEmptyHint = context.getString(R.string.wellebex_user_advice_text_doing_empty_hint);
            } else if (type == UserEnums.ConsType.Tel.getCode()) {
                doingEmptyHint = "";
            } else if (type == UserEnums.ConsType.Vedio.getCode()) {
                doingEmptyHint = "";
            }else if(type== UserEnums.ConsType.TRIAGE_CONSULT.getCode()){
                doingEmptyHint = context.getString(R.string.wellebex_user_triage_doing_empty_hint);
            }else if(type== UserEnums.ConsType.GREAT_PAT.getCode()){
                doingEmptyHint = context.getString(R.string.wellebex_user_great_pat_doing_empty_hint);
            } else {
                doingEmptyHint = context.getString(R.string.wellebex_emptyview_empty_hint);
            }
        }
        return doingEmptyHint ;
    }


    /**
     * 获取空占位文文本【服务结束】
     * @param type  会话类型
     */
    public static String getEmptyHint(Context context, int type) {
        // Uses the same branches as getDoingEmptyHint but with the ended-service strings; for
        // example the Text code gives the text end hint, and an unlisted positive code gives the
        // generic empty hint.
        String historyEmptyHint = "";
        if (context != null && type > 0) {
            if (type == UserEnums.ConsType.Text.getCode()) {
                historyEmptyHint = context.getString(R.string.wellebex_user_advice_text_end_empty_hint);
            } else if (type == UserEnums.ConsType.Tel.getCode()) {
                historyEmptyHint = "";
            } else if (type == UserEnums.ConsType.Vedio.getCode()) {
                historyEmptyHint = "";
            } else if(type== UserEnums.ConsType.TRIAGE_CONSULT.getCode()){
                historyEmptyHint = context.getString(R.string.wellebex_user_triage_end_empty_hint);
            }else if(type== UserEnums.ConsType.GREAT_PAT.getCode()){
                historyEmptyHint = context.getString(R.string.wellebex_user_great_pat_empty_hint);
            }else {
                historyEmptyHint = context.getString(R.string.wellebex_emptyview_empty_hint);
            }
        }
        return historyEmptyHint;
    }

    /**
     * facing is compared with CameraInfo.facing, for example
     * Camera.CameraInfo.CAMERA_FACING_FRONT; the multi-camera API exists only on Gingerbread and
     * later, so older systems report no camera.
     */
    public static boolean hasCamera(int facing) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return false;
        }
        int numberOfCameras = Camera.getNumberOfCameras();
        // One CameraInfo is reused and refilled for each index; with zero cameras the loop never
        // runs and the result is false.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (facing == cameraInfo.facing) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns null for a null context or an empty code; otherwise the map is always built, and an
     * unmatched code yields empty strings for both keys.
     */
    public static Map<String, String> getConsTypeTitles(Context context, String cateCode) {
        String titleName = "";//标题
        String titleHint1 = "";
        if (context == null  || TextUtils.isEmpty(cateCode))
            return null;
        // Matching uses equals on the code name, so case and spelling must agree exactly.
        if (UserEnums.ConsType.Text.getCodeName().equals(cateCode) ) {
            titleName = context.getString(R.string.wellebex_user_text_advice_title_name);
            titleHint1 = context.getString(R.string.wellebex_user_service_open_hint);
        } else if ( UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equals(cateCode)) {
            titleName = context.getString(R.string.wellebex_user_pha_phone_text_title_name);
            titleHint1 = context.getString(R.string.wellebex_user_service_set_hint);
        } else if (UserEnums.ConsType.Tel.getCodeName().equals(cateCode)) {
            titleName = context.getString(R.string.wellebex_user_tel_advice_title_name);
            titleHint1 = context.getString(R.string.wellebex_user_service_open_hint);
        } else if (UserEnums.ConsType.Vedio.getCodeName().equals(cateCode)) {
            titleName = context.getString(R.string.wellebex_user_video_advice_title_name);
            titleHint1 = context.getString(R.string.wellebex_user_service_open_hint);
        } else if(UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(cateCode)){
            titleName = context.getString(R.string.wellebex_user_triage_title_name);
            titleHint1 = context.getString(R.string.wellebex_user_service_open_hint);
        } else if(UserEnums.ConsType.GREAT_PAT.getCodeName().equals(cateCode)){
            titleName = context.getString(R.string.wellebex_patient_great_title_name);
            titleHint1 = context.getString(R.string.wellebex_user_open_message_hint);
        } else if(UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(cateCode)){
            titleName = context.getString(R.string.wellebex_user_invi_title_name);
            titleHint1 = context.getString(R.string.wellebex_user_service_set_hint);
        } else if(UserEnums.ConsType.REVISIT.getCodeName().equals(cateCode)){
            titleName = context.getString(R.string.wellebex_user_revisit_title_name);
            titleHint1 = context.getString(R.string.wellebex_user_service_open_hint);
        } else if(UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(cateCode)){
            titleName = context.getString(R.string.wellebex_user_internet_treatment_title_name);
            titleHint1 = context.getString(R.string.wellebex_user_service_open_hint);
        } else if(UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equals(cateCode)){
            titleName = context.getString(R.string.wellebex_user_pha_phone_text_title_name);
            titleHint1 = context.getString(R.string.wellebex_user_service_set_hint);
        }
        // Callers read the page title from the key title and the bottom hint from the key bottom.
        Map<String, String> map = new HashMap<>();
        map.put("title", titleName);
        map.put("bottom", titleHint1);

        return map;
    }

    /**
     * Returns null for a null context, an empty code, PERSONALIZED_SERVICE or any unmatched code;
     * Text, Tel, Vedio, PHA_PHOTO_TEXT and INTERNET_TREATMENT share the photo-text setting label.
     */
    public static String getConsTypeSetting(Context context, String cateCode) {
        String setting = null;//服务设置
        if (context == null ||TextUtils.isEmpty(cateCode))
            return null;

        if (UserEnums.ConsType.Text.getCodeName().equals(cateCode)) {
            setting = context.getString(R.string.wellebex_fragment_photo_text_setting);
        } else if (UserEnums.ConsType.Tel.getCodeName().equals(cateCode)) {
            setting = context.getString(R.string.wellebex_fragment_photo_text_setting);
        } else if (UserEnums.ConsType.Vedio.getCodeName().equals(cateCode)) {
            setting = context.getString(R.string.wellebex_fragment_photo_text_setting);
        } else if(UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equals(cateCode)){
            setting = context.getString(R.string.wellebex_fragment_photo_text_setting);
        } else if(UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(cateCode)){
            setting = context.getString(R.string.wellebex_fragment_triage_setting);
        } else if(UserEnums.ConsType.GREAT_PAT.getCodeName().equals(cateCode)){
            setting = context.getString(R.string.wellebex_fragment_great_pat_setting);
        } else if(UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(cateCode)){
            setting = null;
        } else if(UserEnums.ConsType.REVISIT.getCodeName().equals(cateCode)){
            setting = context.getString(R.string.wellebex_fragment_revisit_setting);
        } else if(UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(cateCode)){
            setting = context.getString(R.string.wellebex_fragment_photo_text_setting);
        }
        return setting;
    }

    /**
     * Reads wellebex_user_menu.json from the application's assets. Returns null only when the read
     * throws IOException. Parse errors from fastjson are not caught.
     */
    public static List<UserMenuEntity> loadMenuList() {
        // Declared outside the try so the finally block can close it; it stays null if opening the
        // asset throws.
        BufferedReader bf = null;
        try {
            // The AppManager singleton must already hold the application, because the assets are
            // read through it.
            AssetManager assetsManager = AppManager.getInstance().getApplication().getAssets();
            bf = new BufferedReader(new InputStreamReader(assetsManager.open("wellebex_user_menu.json")));
            StringBuffer all = new StringBuffer();
            String line = "";
            // Lines are joined without their breaks; JSON ignores whitespace between tokens, so
            // breaks that fall between tokens do not change the parsed array.
            while ((line = bf.readLine()) != null) {
                all.append(line);
            }
            return JSON.parseArray(all.toString().trim(), UserMenuEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after the return value is computed, so the reader is closed on success and on
            // IOException.
            IOUtils.closeQuietly(bf);
        }
        return null;
    }

    public static void setupNaviPager(Context context, int mNumcolumns, DisplayImageOptions mDisplayOptions, JazzyViewPager mNavPager, PageIndicator mPagerIndicator) {
        // One grid forms the only page; its adapter is created with a null second argument and is
        // given the display options for images.
        GridView gridview = new GridView(context);
        NaviAdapter adapter = new NaviAdapter(context, null);
        adapter.setDisplayOptions(mDisplayOptions);
        gridview.setAdapter(adapter);
        // mNumcolumns sets the column count, and the stretch mode widens columns to fill the
        // grid's width.
        gridview.setNumColumns(mNumcolumns);
        gridview.setBackgroundColor(Color.TRANSPARENT);
        gridview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // A zero cache color hint and a transparent selector keep the background transparent while
        // scrolling and show no highlight on touch.
        gridview.setCacheColorHint(0);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridview.setGravity(Gravity.CENTER);

        List<View> views = new ArrayList<View>();
        views.add(gridview);

        // Clears pages left by an earlier setup before the new adapter is attached.
        mNavPager.removeAllViews();
        mNavPager.setFadeEnabled(true);
        mNavPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        // Pages are separated by 30 pixels, and one page on each side of the current one is kept
        // alive.
        mNavPager.setPageMargin(30);
        UserNaviPagerAdapter provider = new UserNaviPagerAdapter(views);
        mNavPager.setAdapter(provider);
        mNavPager.setOffscreenPageLimit(1);
        // The indicator is bound only after the pager has its adapter, then set to the first and
        // only page.
        mPagerIndicator.setViewPager(mNavPager);
        mPagerIndicator.setCurrentItem(0);
    }

}

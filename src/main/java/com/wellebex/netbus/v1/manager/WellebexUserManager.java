/*
 * Keeps the signed-in user's session as one process-wide object: tokens, profile fields, push
 * preference and location are held in memory, and the account fields are mirrored to the
 * "wellebexUser" SharedPreferences so restoreSavedUser can rebuild the session when the class is
 * first loaded. setUserInfo and clearUserInfo move between logged-in and logged-out states and
 * notify registered IUserStatusListeners. Device registration and token refresh gate outgoing
 * requests: sendAfterEquipmentUpload and sendAfterTokenRefresh queue callers until one shared
 * upload or refresh call finishes, then replay or fail them together. The device code and time lag
 * from the upload are saved to app preferences and property files on external storage, and
 * readConfigValue searches these in that order.
 */
package com.wellebex.netbus.v1.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.wellebex.core.base.BaseContextManager;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.entity.RequestParam;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.net.util.ContextUtil;
import com.wellebex.net.util.RequestParamUtil;
import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.entity.UserInfoEntity;
import com.wellebex.netbus.v1.listener.IUserPushSettingListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.request.UserSettingRequestManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.netbus.v1.response.user.UserEquipmentRes;
import com.wellebex.netbus.v1.response.user.UserPushSetRes;
import com.wellebex.volley.UrlParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton whose static methods all read and write the fields of the shared instance, so static
 * and instance accessors see the same session state.
 */
public class WellebexUserManager extends BaseContextManager {

    /**
     * Calling getInstance from the static initializer creates the object and restores the saved
     * user as soon as the class is initialized, using the static context at that moment; the later
     * null checks in getInstance then normally find it already set.
     */
    private static WellebexUserManager instance = getInstance();

    private String accessToken;

    private String refreshToken;

    private String headPhoto;

    private String nickName;

    private String phoneNo;

    private String usId;

    /**
     * Holds the class name of the Context whose request started the current device upload,
     * recorded as a string rather than a reference to the Context.
     */
    private String unicodeReqContext;

    /**
     * Holds the class name of the Context whose request started the current token refresh.
     */
    private String refreshTokenContext;

    /**
     * Once true, sendAfterEquipmentUpload sends requests at once instead of queueing them; it is
     * set by a successful upload or by setEquipmentUploaded.
     */
    private boolean equipmentUploaded = false;

    private boolean accessTokenRefreshed = false;

    /**
     * True while one device upload call is in flight; later callers only join the queue so a
     * single upload serves them all.
     */
    private boolean equipmentUploading = false;

    private boolean refreshTokening = false;

    /**
     * Created lazily as a synchronized list; requests wait here until the device upload finishes
     * and are removed in bulk after replay or failure.
     */
    private List<RequestParam> pendingEquipmentRequests;

    /**
     * Requests waiting for the token refresh, handled the same way as pendingEquipmentRequests.
     */
    private List<RequestParam> pendingTokenRequests;

    private Double latitude;

    private Double longitude;

    /**
     * Created on first register call; notifications return early while it is still null.
     */
    private List<IUserStatusListener> userStatusListeners;

    private String verifySliderUrl;

    // 用户状态
    private int userStatus;

    /**
     * isUserRealLogined needs both this flag and userStatus equal to 1; setUserInfo sets both and
     * clearSessionFields resets both.
     */
    private boolean loggedIn;

    /**
     * Stays true unless a push-setting reply carries pushSet equal to 1, in which case
     * requestPushSettingByType sets it to false.
     */
    private boolean usePush = true;

    @Override
    public String getToken() {
        return accessToken;
    }

    @Override
    public String getUsId() {
        return usId;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public String getHeadPhoto() {
        return headPhoto;
    }

    /**
     * Double-checked locking on the class object; the instance is assigned before restoreSavedUser
     * runs, because restoring goes through setUserInfo, which writes to the static instance field.
     */
    public static WellebexUserManager getInstance(){
        if(instance == null ){
            synchronized (WellebexUserManager.class) {
                if(instance == null ){
                    instance = new WellebexUserManager();
                    instance.restoreSavedUser();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces both tokens only in memory; unlike the refresh path, nothing is written to
     * SharedPreferences, so a restart restores the previously saved tokens.
     */
    public static void setUserToken(String accessToken, String refreshToken) {
        instance.accessToken = accessToken;
        instance.refreshToken = refreshToken;
    }

    public static void clearUserInfo(){
        // Same as clearUserInfo(true): the session is wiped and listeners get a logout event.
        clearUserInfo(true);
    }

    public String getUnicodeReqContext() {
        return unicodeReqContext;
    }

    public void setUnicodeReqContext(String unicodeReqContext) {
        this.unicodeReqContext = unicodeReqContext;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * A CopyOnWriteArrayList lets notifyUserStatusListeners iterate while listeners are added or
     * removed. Registering the same listener twice stores it twice, so it is then notified twice.
     */
    public void register(IUserStatusListener listener) {
        if (this.userStatusListeners == null) {
            userStatusListeners = new CopyOnWriteArrayList<IUserStatusListener>();
        }
        if(listener != null) {
            userStatusListeners.add(listener);
        }
    }

    /**
     * List.remove drops only the first matching entry, so a listener registered twice needs two
     * calls to be fully removed.
     */
    public void unRegister(IUserStatusListener listener) {
        if(listener == null) {
            return;
        }
        if (userStatusListeners != null && userStatusListeners.contains(listener)) {
            userStatusListeners.remove(listener);
        }
    }

    public String getRefreshTokenContext() {
        return refreshTokenContext;
    }

    public void setRefreshTokenContext(String refreshTokenContext) {
        this.refreshTokenContext = refreshTokenContext;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets both coordinates at once; getUserGeo returns a value only when neither is null.
     */
    public void setUserGeo(Double longitude, Double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Order matters: clearing memory and stored fields first means no value from a previous user
     * survives when the new entity has nulls, and the stored keys are then rewritten from the
     * entity. The login state and event come last, after the optional push-setting work has been
     * started.
     */
    public static void setUserInfo(UserInfoEntity userInfo) {
        if(userInfo == null) {
            return;
        }
        clearSessionFields();
        clearStoredUserInfo();
        applyUserInfo(userInfo);
        saveUserInfoToPrefs(userInfo);
        // If either resource lookup throws, the switch stays false and caller stays 0, so no
        // push-setting request or reflective hook runs.
        boolean update_switch = false;
        int caller = 0;
        try {
            update_switch = context.getResources().getBoolean(R.bool.wellebex_app_user_push_update_switch);
            caller = context.getResources().getInteger(R.integer.wellebex_app_user_push_caller);
        } catch (Exception e) {
        }

        // Caller 1 goes to requestUserPushSetting and caller 3 to requestYunUserPushSetting; any
        // other value starts no request, but the reflective hook below still runs while the switch
        // is on.
        if(update_switch) {
            if(caller == 1) {
                // isGet is true here; the success body is empty because the wrapper in
                // requestPushSettingByType has already updated usePush from the reply.
                requestUserPushSetting(context,true,true,new IHttpRequestListener<UserPushSetRes>() {
                    @Override
                    public void onSuccess(UserPushSetRes t, List<UserPushSetRes> list, String message) {

                    }

                    @Override
                    public void onFail(String errorNo, String errorInfo) {
                        // The wrapper does not change usePush on failure, so this listener resets
                        // it to true.
                        instance.usePush = true;
                    }
                });
            }else if(caller == 3) {
                requestYunUserPushSetting(context,true,true,new IHttpRequestListener<UserPushSetRes>() {
                    @Override
                    public void onSuccess(UserPushSetRes t, List<UserPushSetRes> list, String message) {

                    }

                    @Override
                    public void onFail(String errorNo, String errorInfo) {
                        instance.usePush = true;
                    }
                });
            }

            // Loads a class named by a string resource, builds it with its no-argument constructor
            // and calls it only if it implements IUserPushSettingListener; any Throwable,
            // including a missing class, is ignored.
            try {
                Class<?> exUserPushSetCls = Class.forName(context.getResources().getString(R.string.wellebex_app_extra_user_push_setting));
                Object exUserPushSet = exUserPushSetCls.newInstance();
                if(exUserPushSet instanceof IUserPushSettingListener) {
                    ((IUserPushSettingListener)exUserPushSet).updateUserPushSetting(context);;
                }
            }catch (Throwable tr){

            }

        }
        // Sets the flags last, so isUserRealLogined stays false while the fields above are being
        // applied. During the first restore no listeners exist yet, so the login event goes to
        // nobody.
        instance.loggedIn = true;
        instance.userStatus = 1;
        instance.notifyUserStatusListeners(UserStatusEvent.USER_LOGIN);
    }

    /**
     * 只针对医院的推送配置
     */
    public static void updateHosUserPushSetting(Context context,boolean update,IHttpRequestListener<UserPushSetRes> listener){
        // Passes isGet as false, unlike the call made during setUserInfo.
        requestUserPushSetting(context,update,false,listener);
    }

    /**
     * 只针对健康云的推送配置
     */
    public static void updateYunUserPushSetting(Context context,boolean update,IHttpRequestListener<UserPushSetRes> listener){
        requestYunUserPushSetting(context,update,false,listener);
    }

    /**
     * Changes only nickname and photo, in memory and in the stored user; commit writes
     * synchronously and any exception is ignored.
     */
    public static void updateUserInfo(String headPhoto, String nickName) {
        instance.headPhoto = headPhoto;
        instance.nickName = nickName;
        try {
            SharedPreferences sp = context.getSharedPreferences("wellebexUser", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("wellebexUserNickName", nickName);
            edit.putString("wellebexUserPhoto", headPhoto);
            edit.commit();
        } catch(Exception e) {

        }
    }

    /**
     * Longitude comes first, joined by a bar: longitude 120.5 and latitude 30.25 give
     * "120.5|30.25"; null if either is missing.
     */
    public String getUserGeo(){
        if(getLongitude()!=null && getLatitude() !=null){
            StringBuffer sb = new StringBuffer();
            sb.append(getLongitude().toString());
            sb.append("|");
            sb.append(getLatitude().toString());
            return sb.toString();
        }
        return null;
    }

    /**
     * Needs both the flag and status 1; clearSessionFields sets status 0, so this is false after
     * any clear.
     */
    public static boolean isUserRealLogined(){
        return instance.loggedIn && instance.userStatus == 1;
    }

    public String getVerifySliderUrl() {
        return verifySliderUrl;
    }

    public void setVerifySliderUrl(String verifySliderUrl) {
        this.verifySliderUrl = verifySliderUrl;
    }

    public boolean isUploadEquipmenting() {
        return equipmentUploading;
    }

    public void setUploadEquipmenting(boolean value) {
        equipmentUploading = value;
    }

    public boolean isRefreshTokening() {
        return refreshTokening;
    }

    public void setRefreshTokening(boolean value) {
        refreshTokening = value;
    }

    public boolean isUsePush() {
        return usePush;
    }

    public void setUsePush(boolean usePush) {
        this.usePush = usePush;
    }

    /**
     * Separate preferences file for the device code and time lag, which live apart from the
     * per-user "wellebexUser" file.
     */
    private static SharedPreferences getAppPreferences() {
        return context.getSharedPreferences("wellebexApp", Context.MODE_PRIVATE);
    }

    /**
     * A saved user counts only if the token and id keys exist and, once read back, token, id and
     * refresh token are all non-null. Otherwise the stored user keys are wiped so a partial record
     * cannot be restored later.
     */
    private void restoreSavedUser() {
        UserInfoEntity userInfo = null;
        try {
            SharedPreferences sp = context.getSharedPreferences("wellebexUser", Context.MODE_PRIVATE);
            if (sp.contains("wellebexUserToken") && sp.contains("wellebexUserId")) {
                userInfo = new UserInfoEntity();
                try {
                    userInfo.setUsId(sp.getString("wellebexUserId", null));
                    userInfo.setToken(sp.getString("wellebexUserToken", null));
                    userInfo.setRefreshToken(sp.getString("wellebexUserRefreshToken", null));
                    userInfo.setPhoneNo(sp.getString("wellebexUserPhone", null));
                    userInfo.setNickName(sp.getString("wellebexUserNickName", null));
                    userInfo.setHeadPhoto(sp.getString("wellebexUserPhoto", null));
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
        // Restoring goes through setUserInfo, so it repeats the full login path, including the
        // optional push-setting request.
        if (userInfo != null && userInfo.getToken() != null && userInfo.getUsId() != null && userInfo.getRefreshToken() != null) {
            setUserInfo(userInfo);
        } else {
            clearStoredUserInfo();
        }
    }

    /**
     * notify false wipes the session without a logout event.
     */
    public static void clearUserInfo(boolean notify) {
        clearSessionFields();
        clearStoredUserInfo();
        if (notify) {
            instance.notifyUserStatusListeners(UserStatusEvent.USER_LOGOUT);
        }
    }

    /**
     * Leaves the location, the upload and refresh flags and both pending queues unchanged; only
     * account fields and login state are reset.
     */
    private static void clearSessionFields() {
        instance.headPhoto = null;
        instance.nickName = null;
        instance.phoneNo = null;
        instance.refreshToken = null;
        instance.accessToken = null;
        instance.usId = null;
        instance.usePush = true;
        instance.userStatus = 0;
        instance.loggedIn = false;
    }

    private static void requestUserPushSetting(Context context,boolean update,boolean isGet,IHttpRequestListener<UserPushSetRes> listener){
        requestPushSettingByType(context,1,update,isGet,listener);
    }

    private static void requestYunUserPushSetting(Context context,boolean update,boolean isGet,IHttpRequestListener<UserPushSetRes> listener){
        requestPushSettingByType(context,3,update,isGet,listener);
    }

    /**
     * Wraps the caller's listener: on success usePush is false only when pushSet is exactly 1, and
     * is true for a null reply, a null pushSet or any other value. Callers other than 1 or 3 send
     * nothing, and the listener is never called.
     */
    private static void requestPushSettingByType(Context context,int caller,boolean update,boolean isGet,IHttpRequestListener<UserPushSetRes> listener){
        IHttpRequestListener callback = new IHttpRequestListener<UserPushSetRes>(){

            @Override
            public void onSuccess(UserPushSetRes t, List<UserPushSetRes> list, String message) {
                if(t!=null && t.getPushSet()!=null && t.getPushSet()==1){
                    instance.usePush = false;
                }else{
                    instance.usePush = true;
                }
                if(listener!=null) {
                    listener.onSuccess(t, list, message);
                }
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                if(listener!=null) {
                    listener.onFail(errorNo, errorInfo);
                }
            }
        };
        switch(caller){
            case 1:
                UserSettingRequestManager.getUserSettingRes(context,update,isGet,callback);
                break;
            case 3:
                UserSettingRequestManager.getYunUserSettingRes(context,update,isGet,callback);
                break;
        }

    }

    /**
     * Copies the six account fields; it does not touch the login flags, which setUserInfo sets
     * separately.
     */
    private static void applyUserInfo(UserInfoEntity userInfo) {
        instance.accessToken = userInfo.getToken();
        instance.refreshToken = userInfo.getRefreshToken();
        instance.headPhoto = userInfo.getHeadPhoto();
        instance.nickName = userInfo.getNickName();
        instance.phoneNo = userInfo.getPhoneNo();
        instance.usId = userInfo.getUsId();
    }

    /**
     * Removes the user keys in one editor and writes them synchronously with commit; any exception
     * is ignored.
     */
    private static void clearStoredUserInfo() {
        try {
            SharedPreferences sp = context.getSharedPreferences("wellebexUser", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.remove("wellebexUserToken");
            edit.remove("wellebexUserId");
            edit.remove("wellebexUserRefreshToken");
            edit.remove("wellebexUserNickName");
            edit.remove("wellebexUserPhoto");
            edit.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Writes all six account fields, including the phone number that restoreSavedUser reads back.
     */
    private static void saveUserInfoToPrefs(UserInfoEntity userInfo) {
        try {
            SharedPreferences sp = context.getSharedPreferences("wellebexUser", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("wellebexUserToken", userInfo.getToken());
            edit.putString("wellebexUserId", userInfo.getUsId());
            edit.putString("wellebexUserRefreshToken", userInfo.getRefreshToken());
            edit.putString("wellebexUserNickName", userInfo.getNickName());
            edit.putString("wellebexUserPhoto", userInfo.getHeadPhoto());
            edit.putString("wellebexUserPhone", userInfo.getPhoneNo());
            edit.commit();

        } catch (Exception e) {
        }
    }

    /**
     * The stored key is prefixed with the package name: package "a.b" and key "timelag" give
     * "a.b_timelag".
     */
    private static String readConfigValue(String key) {

        String confKey = context.getPackageName() + "_" + key;
        String res = null;
        try {
            res = getAppPreferences().getString(confKey, null);
        } catch (Exception e) {
        }

        // External storage is searched only when the preference is missing and the storage state
        // is MEDIA_MOUNTED; if it is not mounted, null is returned.
        if(res == null) {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                FileInputStream fin = null;
                try {
                    // First fallback: the "wellebexApp" properties file in the external storage
                    // root; a missing file throws and is ignored, leaving res null.
                    fin = new FileInputStream(new File(Environment
                            .getExternalStorageDirectory(), "wellebexApp"));
                    Properties properties = new Properties();
                    properties.load(fin);
                    res = properties.getProperty(confKey, null);
                } catch (Exception e) {
                } finally {
                    if (fin != null) {
                        try {
                            fin.close();
                        } catch (Exception e) {
                        }
                    }
                }

                if(res == null) {
                    FileInputStream fin2 = null;
                    try {
                        File dir = new File(Environment.getExternalStorageDirectory(), "com.wellebex");
                        // If the "com.wellebex" directory is missing, the method returns the
                        // result of the "com.yun.config" lookup at once; the finally block still
                        // runs, though no stream was opened.
                        if(dir.exists()) {
                            fin2 = new FileInputStream(new File(dir, "wellebexApp"));
                            Properties properties = new Properties();
                            properties.load(fin2);
                            res = properties.getProperty(confKey, null);
                        } else {
                            return readYunConfigValue(confKey);
                        }
                    } catch (Exception e) {
                    } finally {
                        if (fin2 != null) {
                            try {
                                fin2.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                if(res == null) {
                    // Last fallback, reached when the "com.wellebex" file exists but lacks the key
                    // or could not be read.
                    res = readYunConfigValue(confKey);
                }
            }
        }
        return res;
    }

    /**
     * Receives an already prefixed key from readConfigValue; returns null if the directory is
     * missing or the file cannot be read.
     */
    private static String readYunConfigValue(String key){
        FileInputStream fin = null;
        String res = null;
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "com.yun.config");
            if(dir.exists()) {
                fin = new FileInputStream(new File(dir, "ucdata"));
                Properties properties = new Properties();
                properties.load(fin);
                res = properties.getProperty(key,null);
            } else {
                return res;
            }
        } catch (Exception e) {
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (Exception e) {
                }
            }
        }
        return res;
    }

    /**
     * Creates the directory if needed and overwrites "ucdata" with the given properties; failures
     * are ignored.
     */
    private static void writeYunConfig(Properties pro){
        FileOutputStream fout = null;
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "com.yun.config");
            if(!dir.exists()) {
                dir.mkdirs();
            }
            fout = new FileOutputStream(new File(dir, "ucdata"), false);
            pro.store(fout, "");

        } catch (Exception e) {
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Writes both values to app preferences in two separate commits, then to three external
     * property files that each hold both keys. If opening or writing one stream throws, the method
     * returns early and the later files are not written.
     */
    private static void saveAppConfig(String usignCode,String timeLag) {
        try {
            String usKey = context.getPackageName() + "_wellebexUniCode";
            String timeKey = context.getPackageName() + "_timelag";

            SharedPreferences pre = getAppPreferences();
            SharedPreferences.Editor ed = pre.edit();
            ed.putString(usKey, usignCode);
            ed.commit();

            ed = pre.edit();
            ed.putString(timeKey, timeLag);
            ed.commit();

            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                FileOutputStream fout = null;
                FileOutputStream fout2 = null;
                try {
                    Properties properties = new Properties();
                    properties.put(usKey, usignCode);
                    properties.put(timeKey, timeLag);
                    // append false truncates each file, so each file ends up holding only these
                    // two keys.
                    fout = new FileOutputStream(new File(
                            Environment.getExternalStorageDirectory(),
                            "wellebexApp"), false);
                    File dir = new File(Environment.getExternalStorageDirectory(), "com.wellebex");
                    if(!dir.exists()) {
                        dir.mkdirs();
                    }
                    fout2 = new FileOutputStream(new File(dir, "wellebexApp"), false);
                    properties.store(fout, "");
                    properties.store(fout2, "");
                    writeYunConfig(properties);
                } catch (Exception e) {
                    return;
                } finally {
                    if (fout != null) {
                        try {
                            fout.close();
                        } catch (Exception e) {
                        }
                    }
                    if (fout2 != null) {
                        try {
                            fout2.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Can return null when no source has the key, for example before the first successful device
     * upload.
     */
    public static String getAppUniCode() {
        String unicode = readConfigValue("wellebexUniCode");
        return unicode;
    }

    /**
     * Falls back to 0 when no time lag is stored: parsing a null string throws
     * NumberFormatException, which is caught.
     */
    public static long getTiemlag() {
        long res = 0;
        try {
            String timegla = readConfigValue("timelag");
            res = Long.parseLong(timegla);
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Lets subclasses force the next token-gated request through a fresh refresh by setting this
     * back to false.
     */
    protected static void setAccessTokenRefreshed(boolean value) {
        instance.accessTokenRefreshed = value;
    }

    /**
     * Setting this to false makes the next gated request start a new device upload.
     */
    protected static void setEquipmentUploaded(boolean value) {
        instance.equipmentUploaded = value;
    }

    /**
     * Static synchronized, so the check of equipmentUploaded, the queueing and the start of an
     * upload happen as one step for callers of this method. After a successful upload, requests go
     * straight out with the device code and signature headers.
     */
    protected static synchronized void sendAfterEquipmentUpload(final RequestEntity req, final ResponseEntity res, final IHttpResponseListener callBack, final DataSecurityFactory factory) {
        if (instance.pendingEquipmentRequests == null) {
            instance.pendingEquipmentRequests = Collections.synchronizedList(new ArrayList<RequestParam>());
        }

        if(instance.equipmentUploaded) {
            req.addHeadInfo("unicode", getAppUniCode());
            req.addHeadInfo("signature", BaseRequestManager.getSignature());

            // The device code goes into the JSON body only when the body is a RequestParams2 that
            // already has a "unicode" entry or the URL contains "/oauth/".
            if(res.getJsonData() != null && res.getJsonData() instanceof RequestParams2 && (res.getJsonData().has("unicode") || res.getUrl().contains("/oauth/"))){

                ((RequestParams2)res.getJsonData()).put("unicode",getAppUniCode());
            }
            CloudUtil.ajax(res.getUrl(), res.getJsonData(), req, res.getContext(), callBack,factory);
            return;
        }

        // The request is queued before the in-flight check, so callers that arrive during an
        // upload are replayed or failed together with the first one.
        instance.pendingEquipmentRequests.add(new RequestParam(req, res, callBack,factory));
        if (instance.equipmentUploading) {
            return;
        }
        instance.equipmentUploading = true;

        // Device details are collected best effort; a failure partway leaves the remaining values
        // null, and they are still sent.
        instance.unicodeReqContext = res.getContext().getClass().toString();
        String modelName = null;
        String phoneIMEI = null;
        String mac = null;
        String ip = null;
        try {

            modelName = android.os.Build.MODEL;

            TelephonyManager tm = (TelephonyManager) res.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                phoneIMEI = tm.getDeviceId();
            }

            WifiManager wifi = (WifiManager) res.getContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifi != null && wifi.getConnectionInfo() != null) {
                mac = wifi.getConnectionInfo().getMacAddress();
                int ipAddr = wifi.getConnectionInfo().getIpAddress();
                // The int from WifiManager holds the lowest octet in its lowest byte: 0x0100A8C0
                // becomes 192.168.0.1. Masking with 0xff after each shift removes sign bits from
                // the top byte.
                ip = (ipAddr & 0xff) + "." + (ipAddr >> 8 & 0xff) + "."
                        + (ipAddr >> 16 & 0xff) + "." + (ipAddr >> 24 & 0xff);
            }

        } catch (Exception e) {
        }

        UserRequestManager.getEquipmentInfoRes(res.getContext(), modelName, phoneIMEI, mac, ip, new IHttpRequestListener<UserEquipmentRes>() {

            @Override
            public void onSuccess(UserEquipmentRes t, List<UserEquipmentRes> list, String message) {
                // A null reply is treated as a failure, so the queued requests are failed instead
                // of waiting forever.
                if (t == null) {
                    onFail(null, null);
                    return;
                }
                // The config is saved before the replay because getAppUniCode in the loop reads
                // the device code back from that storage.
                saveAppConfig(t.getUnicode(), t.getTimelag());
                instance.equipmentUploaded = true;
                instance.equipmentUploading = false;
                if (instance.pendingEquipmentRequests != null && instance.pendingEquipmentRequests.size() != 0) {
                    // Iterating a Collections.synchronizedList requires holding its lock, which
                    // stops another thread from adding while the loop runs.
                    synchronized (instance.pendingEquipmentRequests) {

                        for (RequestParam pRes : instance.pendingEquipmentRequests) {
                            if (pRes == null) {
                                continue;
                            }
                            RequestEntity mReq = pRes.getRequestEntity();
                            ResponseEntity mRes = pRes.getResponseEntity();
                            IHttpResponseListener callBack = pRes.getCallBack();
                            DataSecurityFactory factory = pRes.getSecurityFactory();

                            mReq.addHeadInfo("signature", BaseRequestManager.getSignature());
                            mReq.addHeadInfo("unicode", getAppUniCode());
                            String url = mRes.getUrl();
                            if(mRes.getJsonData() != null && mRes.getJsonData() instanceof RequestParams2 && (mRes.getJsonData().has("unicode") || url.contains("/oauth/"))){

                                ((RequestParams2)mRes.getJsonData()).put("unicode",getAppUniCode());
                                // rebuild the query string from the updated json data
                                if(url.contains("&")) {
                                    UrlParams param = RequestParamUtil.jsonToParams(mRes.getJsonData());
                                    if( param != null ) {
                                        try {
                                            URL urlObj = new URL(url);
                                            StringBuffer finalUrl = new StringBuffer(urlObj.getProtocol());
                                            finalUrl.append("://").append(urlObj.getAuthority())
                                                    .append(urlObj.getPath()).append("?").append(param.toString());
                                            url = finalUrl.toString();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            CloudUtil.ajax(url, mRes.getJsonData(),
                                    mReq, mRes.getContext(), callBack,factory);
                        }

                        instance.pendingEquipmentRequests.clear();
                    }
                }
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                // Only the in-flight flag is reset; equipmentUploaded stays false, so the next
                // gated request starts a new upload.
                instance.equipmentUploading = false;
                if (instance.pendingEquipmentRequests != null && instance.pendingEquipmentRequests.size() != 0) {
                    synchronized (instance.pendingEquipmentRequests) {
                        for (RequestParam pRes : instance.pendingEquipmentRequests) {
                            if (pRes == null) {
                                continue;
                            }
                            RequestEntity mReq = pRes.getRequestEntity();
                            ResponseEntity mRes = pRes.getResponseEntity();
                            IHttpResponseListener callBack = pRes.getCallBack();
                            DataSecurityFactory factory = pRes.getSecurityFactory();
                            // Each queued response is handed to ContextUtil.httpInject with its
                            // callback instead of being sent; the request entity and security
                            // factory are fetched but not used here.
                            ContextUtil.httpInject(mRes, callBack);

                        }
                        instance.pendingEquipmentRequests.clear();
                    }
                }
            }
        });

    }

    /**
     * Same gate pattern as sendAfterEquipmentUpload, keyed on accessTokenRefreshed. Once a refresh
     * has succeeded, requests are sent at once with the current access token header.
     */
    protected static synchronized void sendAfterTokenRefresh(final RequestEntity req, final ResponseEntity res, final IHttpResponseListener callBack, final DataSecurityFactory factory) {
        if (instance.pendingTokenRequests == null) {
            instance.pendingTokenRequests = Collections.synchronizedList(new ArrayList<RequestParam>());
        }

        if(instance.accessTokenRefreshed) {
            req.addHeadInfo("access_token", instance.accessToken);
            CloudUtil.ajax(res.getUrl(), res.getJsonData(), req, res.getContext(), callBack,factory);
            return;
        }

        instance.pendingTokenRequests.add(new RequestParam(req, res, callBack,factory));
        if (instance.refreshTokening) {
            return;
        }
        instance.refreshTokening = true;

        instance.refreshTokenContext = res.getContext().getClass().toString();

        // Uses the static context and the stored refresh token, not the caller's context; a null
        // refresh token is passed through as is.
        UserRequestManager.getRefreshAccessTokenRes(context, instance.refreshToken, new IHttpRequestListener<UserAccessTokenRes>() {

            @Override
            public void onSuccess(UserAccessTokenRes t, List<UserAccessTokenRes> list, String message) {
                if (t == null) {
                    onFail(null, null);
                    return;
                }
                // Both tokens are replaced in memory and then in the stored user, so a restart
                // restores the refreshed pair.
                instance.accessToken = t.getAccess_token();
                instance.refreshToken = t.getRefresh_token();
                try {
                    SharedPreferences sp = context.getSharedPreferences("wellebexUser", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("wellebexUserToken", t.getAccess_token());
                    edit.putString("wellebexUserRefreshToken", t.getRefresh_token());
                    edit.commit();
                } catch (Exception e) {
                }
                instance.accessTokenRefreshed = true;
                instance.refreshTokening = false;

                if (instance.pendingTokenRequests != null && instance.pendingTokenRequests.size() != 0) {
                    synchronized (instance.pendingTokenRequests) {
                        for (RequestParam pRes : instance.pendingTokenRequests) {
                            if (pRes == null) {
                                continue;
                            }
                            RequestEntity mReq = pRes.getRequestEntity();
                            ResponseEntity mRes = pRes.getResponseEntity();
                            IHttpResponseListener callBack = pRes.getCallBack();
                            DataSecurityFactory factory = pRes.getSecurityFactory();
                            // Each queued request gets the new access token header before it is
                            // sent again.
                            mReq.addHeadInfo("access_token", instance.accessToken);
                            CloudUtil.ajax(mRes.getUrl(), mRes.getJsonData(),
                                    mReq, mRes.getContext(), callBack,factory);
                        }
                        instance.pendingTokenRequests.clear();
                    }
                }

            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                // The refresh flag is cleared and accessTokenRefreshed stays unchanged, so a later
                // gated request may try another refresh.
                instance.refreshTokening = false;
                if (instance.pendingTokenRequests != null && instance.pendingTokenRequests.size() != 0) {
                    synchronized (instance.pendingTokenRequests) {
                        for (RequestParam pRes : instance.pendingTokenRequests) {
                            if (pRes == null) {
                                continue;
                            }
                            RequestEntity mReq = pRes.getRequestEntity();
                            ResponseEntity mRes = pRes.getResponseEntity();
                            IHttpResponseListener callBack = pRes.getCallBack();
                            DataSecurityFactory factory = pRes.getSecurityFactory();
                            ContextUtil.httpInject(mRes, callBack);
                        }
                        instance.pendingTokenRequests.clear();
                    }
                }
            }
        });
    }

    /**
     * Runs on the caller's thread. An exception from one listener is swallowed so the rest are
     * still notified.
     */
    private void notifyUserStatusListeners(UserStatusEvent event) {
        if(userStatusListeners == null || userStatusListeners.size() == 0) {
            return;
        }
        for(IUserStatusListener listener : userStatusListeners) {
            if(listener == null) {
                continue;
            }
            try {
                switch(event) {
                case USER_LOGIN:
                    listener.onUserLogin();
                    break;
                case USER_LOGOUT:
                    listener.onUserLogout();
                    break;
                }
            }catch(Exception tr){
            }
        }
    }

    /**
     * Private events used only by notifyUserStatusListeners; login comes from setUserInfo and
     * logout from clearUserInfo when notify is true.
     */
    private static enum UserStatusEvent {
        USER_LOGIN,
        USER_LOGOUT;
    }
}

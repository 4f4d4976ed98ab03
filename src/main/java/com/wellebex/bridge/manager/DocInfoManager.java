/*
 * Keeps the signed-in doctor's profile in one shared instance and persists it to preferences. The
 * first getInstance call creates the instance, reads stored values back through loadDocFromPrefs
 * and passes them to saveDocInfo, which clears fields and keys before writing both again.
 * loadDocAndUser fetches fresh profile data, saves it, updates the user's usId and then calls
 * loadImAccount, which posts the IM credentials on EventBus. When the profile request fails,
 * routeByStatus opens an identity or audit screen chosen by the error code.
 */
package com.wellebex.bridge.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellebex.app.AppManager;
import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.event.ImLoginEvent;
import com.wellebex.bridge.event.StringPair;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.request.UserIMAccountRequest;
import com.wellebex.bridge.response.doctor.DocBaseInfoRes;
import com.wellebex.bridge.response.doctor.DocConsBizRes;
import com.wellebex.bridge.response.doctor.DocDefaultParamRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.entity.UserInfoEntity;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Process-wide cache of the signed-in doctor's profile. Values are held in one instance's fields
 * and mirrored in the "wellebexDoc" preferences file so they survive a restart. saveDocInfo,
 * clearDocInfo and the single-field setters keep fields and keys in step.
 */
public class DocInfoManager {

    /**
     * These fields mirror the keys written by writeDocPrefs; refUserPrdCode is the only one kept
     * under its own key outside that set.
     */
    private String docName;
    private String phoneNo;
    private Integer hasSignature;
    private String headPhoto;
    private Long hosId;
    private String hosName;
    private String medLevelName;
    private Long pId;
    private Integer putOnRecord;
    private String qrCodeContent;
    private String refUserPrdCode;
    private String resume;
    private Long sectId;
    private String sectName;
    /**
     * Primitive int, so clearing resets it to 0 rather than null, and a missing preference also
     * reads back as 0.
     */
    private int docType;
    private String titleShown;
    private Double balance;
    private Long docId;
    private String ddaId;
    private String dcbStatus;
    private String licenseStatus;
    /**
     * consBizList and defaultParamList live only in memory: assignFields sets them, but they are
     * never written to or read from preferences, so a restart does not restore them.
     */
    private List<DocConsBizRes> consBizList;
    private List<DocDefaultParamRes> defaultParamList;//问诊配置

    private Integer recordAudit;

    private static DocInfoManager instance;
    /**
     * Server error codes that routeByStatus compares with errorNo from a failed profile request;
     * equals is called on these constants, so a null errorNo simply matches none.
     */
    private static String identityAuditCode = "600390030001001";
    private static String identityGetCode = "610390030001002";
    private static String auditingCode = "600390030001003";
    private static String auditFailCode = "600390030001004";
    private static String noAccountCode = "600390050110001";

    /**
     * Writes all profile values in one editor and commits once. Nullable numbers become -1 and a
     * null balance 0.0f, since a preference cannot hold null; balance is narrowed to float, so 0.1
     * reads back as 0.10000000149011612. refUserPrdCode is not written here, and any exception is
     * swallowed.
     */
    private static synchronized void writeDocPrefs(DocBaseInfoRes res) {
        try {
            Context context = AppManager.getInstance().getApplication();
            SharedPreferences pref = context.getSharedPreferences("wellebexDoc",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor e = pref.edit();
            e.putString("wellebexDocName", res.getDocName());
            e.putString("wellebexDocPhoneNo", res.getPhoneNo());
            e.putString("wellebexDocMedlevel", res.getMediLevelName());
            e.putString("wellebexDocTitleShown", res.getTitleShown());
            e.putString("wellebexDocLicenseStatus", res.getLicenseStatus());
            e.putString("wellebexDocHeadPhoto", res.getHeadPhoto());
            e.putLong("wellebexDocId", res.getDocId() != null ? res.getDocId() : -1);
            e.putString("wellebexDocSectName", res.getSectName());
            e.putString("wellebexDocHosName", res.getHosName());
            e.putFloat("wellebexDocBalance",
                    res.getBalance() != null ? res.getBalance().floatValue() : 0.0f);
            e.putString("wellebexDocResume", res.getResume());
            e.putString("wellebexDocDdaId", res.getDdaId());
            e.putString("wellebexDocQrcode", res.getQrCodeContent());
            e.putString("wellebexDcbStatus", res.getDcbStatus());
            e.putInt("wellebexDcType", res.getDocType());
            e.putLong("wellebexDocHosId", res.getHosId() != null ? res.getHosId() : -1);
            e.putLong("hundsnunPId", res.getPId() != null ? res.getPId() : -1);
            e.putLong("wellebexSectId", res.getSectId() != null ? res.getSectId() : -1);
            e.putInt("wellebexHasSignature",
                    res.getHasSignature() != null ? res.getHasSignature() : -1);
            e.putInt("putOnRecord", res.getPutOnRecord() != null ? res.getPutOnRecord() : -1);
            e.putInt("recordAudit", res.getRecordAudit() != null ? res.getRecordAudit() : -1);
            e.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Null input is ignored and leaves the old data in place. assignFields dereferences instance,
     * so getInstance must have run before; if writeDocPrefs fails after clearDocPrefs has
     * committed, the fields hold the new values while the keys stay removed.
     */
    public static void saveDocInfo(DocBaseInfoRes res) {
        if (res == null) {
            return;
        }
        clearDocInfo();
        assignFields(res);
        writeDocPrefs(res);
    }

    /**
     * Empties both the in-memory fields and the stored keys; refUserPrdCode is left in both places
     * because neither helper touches it.
     */
    public static void clearDocInfo() {
        clearCachedFields();
        clearDocPrefs();
    }

    /**
     * 清空字段数据
     */
    private static void clearCachedFields() {
        // Returns early before the first getInstance call, when there is no instance to clear.
        if (instance == null) {
            return;
        }
        instance.docName = null;
        instance.phoneNo = null;

        instance.medLevelName = null;
        instance.titleShown = null;
        instance.licenseStatus = null;
        instance.docId = null;
        instance.headPhoto = null;
        instance.sectName = null;
        instance.hosName = null;
        instance.balance = null;
        instance.resume = null;
        instance.ddaId = null;
        instance.qrCodeContent = null;
        instance.dcbStatus = null;
        instance.consBizList = null;
        instance.defaultParamList = null;
        instance.docType = 0;
        instance.hosId = null;
        instance.pId = null;
        instance.sectId = null;
        instance.hasSignature = null;
        instance.putOnRecord = null;
        instance.recordAudit = null;
    }

    /**
     * Removes each of the 21 keys that writeDocPrefs writes and commits them in one step; failures
     * are swallowed.
     */
    private static void clearDocPrefs() {
        try {
            Context context = AppManager.getInstance().getApplication();
            SharedPreferences pref = context.getSharedPreferences("wellebexDoc",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor e = pref.edit();
            e.remove("wellebexDocName");
            e.remove("wellebexDocPhoneNo");
            e.remove("wellebexDocMedlevel");
            e.remove("wellebexDocTitleShown");
            e.remove("wellebexDocLicenseStatus");
            e.remove("wellebexDocId");
            e.remove("wellebexDocHeadPhoto");
            e.remove("wellebexDocSectName");
            e.remove("wellebexDocHosName");
            e.remove("wellebexDocBalance");
            e.remove("wellebexDocResume");
            e.remove("wellebexDocDdaId");
            e.remove("wellebexDocQrcode");
            e.remove("wellebexDcbStatus");
            e.remove("wellebexDcType");
            e.remove("wellebexDocHosId");
            e.remove("hundsnunPId");
            e.remove("wellebexSectId");
            e.remove("wellebexHasSignature");
            e.remove("putOnRecord");
            e.remove("recordAudit");
            e.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Double-checked creation; the instance is assigned before loadDocFromPrefs runs, because that
     * load ends in saveDocInfo, whose static helpers write through the instance field.
     */
    public static synchronized DocInfoManager getInstance() {
        if (instance == null) {
            synchronized (DocInfoManager.class) {
                if (instance == null) {
                    instance = new DocInfoManager();
                    instance.loadDocFromPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds a DocBaseInfoRes from stored values and feeds it to saveDocInfo, which rewrites the
     * same keys. Missing keys come back as sentinels, so on a fresh install docId, hosId, pId and
     * sectId read as -1 rather than null, hasSignature, putOnRecord and recordAudit as -1, docType
     * as 0 and balance as 0.0.
     */
    private void loadDocFromPrefs() {
        // res stays null only if the exception came before it was created; a later exception still
        // saves the partly filled object.
        DocBaseInfoRes res = null;
        try {
            Context context = AppManager.getInstance().getApplication();
            SharedPreferences pref = context.getSharedPreferences("wellebexDoc",
                    Context.MODE_PRIVATE);
            res = new DocBaseInfoRes();
            res.setDocName(pref.getString("wellebexDocName",
                    null));
            res.setPhoneNo(pref.getString("wellebexDocPhoneNo",
                    null));
            res.setMediLevelName(pref.getString("wellebexDocMedlevel",
                    null));
            res.setTitleShown(pref.getString("wellebexDocTitleShown",
                    null));
            res.setLicenseStatus(pref.getString("wellebexDocLicenseStatus",
                    null));
            res.setDocId(pref.getLong("wellebexDocId", -1));
            res.setHeadPhoto(pref.getString("wellebexDocHeadPhoto",
                    null));
            res.setSectName(pref.getString("wellebexDocSectName",
                    null));
            res.setHosName(pref.getString("wellebexDocHosName",
                    null));
            res.setResume(pref.getString("wellebexDocResume", null));
            res.setDdaId(pref.getString("wellebexDocDdaId", null));
            res.setQrCodeContent(pref.getString("wellebexDocQrcode",
                    null));
            res.setBalance((double) pref.getFloat("wellebexDocBalance", 0));
            res.setDcbStatus(pref.getString("wellebexDcbStatus", null));
            res.setDocType(pref.getInt("wellebexDcType", 0));
            res.setHosId(pref.getLong("wellebexDocHosId", -1));
            res.setPId(pref.getLong("hundsnunPId", -1));
            res.setSectId(pref.getLong("wellebexSectId", -1));
            res.setHasSignature(pref.getInt("wellebexHasSignature", -1));

            // Read straight into the field, not into res, so the saveDocInfo call below neither
            // overwrites nor clears it.
            refUserPrdCode = pref.getString("refUserPrdCode", null);

            res.setPutOnRecord(pref.getInt("putOnRecord", -1));
            res.setRecordAudit(pref.getInt("recordAudit", -1));
        } catch (Exception e) {
        }
        if (res != null) {
            saveDocInfo(res);
        }
    }

    public Long getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public Integer getHasSignature() {
        return hasSignature;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getMedLevelName() {
        return medLevelName;
    }

    public Long getPId() {
        return pId;
    }

    public Integer getPutOnRecord() {
        return putOnRecord;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public String getRefUserPrdCode() {
        return refUserPrdCode;
    }

    public String getResume() {
        return resume;
    }

    public Long getSectId() {
        return sectId;
    }

    public String getSectName() {
        return sectName;
    }

    private static void assignFields(DocBaseInfoRes res) {
        instance.docName = res.getDocName();
        instance.phoneNo = res.getPhoneNo();
        instance.medLevelName = res.getMediLevelName();
        instance.titleShown = res.getTitleShown();
        instance.licenseStatus = res.getLicenseStatus();
        instance.docId = res.getDocId();
        instance.headPhoto = res.getHeadPhoto();
        instance.sectName = res.getSectName();
        instance.hosName = res.getHosName();
        instance.balance = res.getBalance();
        instance.resume = res.getResume();
        instance.ddaId = res.getDdaId();
        instance.qrCodeContent = res.getQrCodeContent();
        instance.dcbStatus = res.getDcbStatus();
        instance.consBizList = res.getConsBizList();
        instance.defaultParamList = res.getDefaultParamList();
        instance.docType = res.getDocType();
        instance.hosId = res.getHosId();
        instance.pId = res.getPId();
        instance.sectId = res.getSectId();
        instance.hasSignature = res.getHasSignature();
        instance.putOnRecord = res.getPutOnRecord();
        instance.recordAudit = res.getRecordAudit();
    }

    /**
     * Each single-field setter updates the field and then its key, keeping cache and file in step
     * without rewriting the rest.
     */
    public void setResume(String resume) {
        this.resume = resume;
        putPref("wellebexDocResume", resume);
    }

    public void setRefUserPrdCode(String refUserPrdCode) {
        this.refUserPrdCode = refUserPrdCode;
        putPref("refUserPrdCode", refUserPrdCode);
    }

    public List<DocDefaultParamRes> getDefaultParamList() {
        return defaultParamList;
    }

    /**
     * Picks the editor method from the value's runtime type, storing Double as float. A null value
     * or any other type matches no branch, so commit writes nothing and the previous stored value
     * remains even though the caller's field changed.
     */
    private static synchronized void putPref(String key, Object value) {
        try {
            Context context = AppManager.getInstance().getApplication();
            SharedPreferences pref = context.getSharedPreferences("wellebexDoc",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor e = pref.edit();
            if (value instanceof String) {
                e.putString(key, (String) value);
            } else if (value instanceof Long) {
                e.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                e.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                e.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                e.putInt(key, (Integer) value);
            } else if (value instanceof Double) {
                e.putFloat(key, ((Double) value).floatValue());
            }
            e.commit();
        } catch (Exception e) {
        }
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
        putPref("wellebexDocHeadPhoto", headPhoto);
    }

    public String getDcbStatus() {
        return dcbStatus;
    }

    public Double getBalance() {
        return balance;
    }

    public void setDcbStatus(String dcbStatus) {
        this.dcbStatus = dcbStatus;
        putPref("wellebexDcbStatus", dcbStatus);
    }

    /**
     * A null hasSignature stores nothing through putPref, so a later reload returns the old stored
     * value or -1.
     */
    public void setHasSignature(Integer hasSignature) {
        this.hasSignature = hasSignature;
        putPref("wellebexHasSignature", hasSignature);
    }

    //获取IM账号
    public void loadImAccount(final boolean noDialog, final WellebexBaseActivity activity, Long docId) {
        // Shows a dialog unless noDialog is set, then requests credentials for the current usId,
        // or for 0 when usId is null; a non-numeric usId makes Long.parseLong throw before any
        // request is sent.
        if (!noDialog) {
            activity.showProgressDialog(activity);
        }
        UserIMAccountRequest.getUserIMAccountRes(activity, Long.parseLong(WellebexUserManager.getInstance().getUsId() == null ? "0"
                        : WellebexUserManager.getInstance().getUsId()), docId, "D",
                new IHttpRequestListener<UserIMAccountRes>() {
                    @Override
                    public void onSuccess(UserIMAccountRes result, List<UserIMAccountRes> entityList, String rootJson) {
                        // Credentials count only when both accid and token are non-empty. The
                        // identity audit screen is told apart by its class name and gets a
                        // StringPair; any other caller gets an ImLoginEvent.
                        if (result != null && !TextUtils.isEmpty(result.getAccid()) && !TextUtils.isEmpty(result.getToken())) {
                            if (activity.getClass().getName().equals("com.wellebex.user.activity.UserIdentityAuditActivity")) {
                                EventBus.getDefault().post(new StringPair(result.getAccid(), result.getToken()));
                            } else {
                                EventBus.getDefault().post(new ImLoginEvent(result.getAccid(), result.getToken()));
                            }
                        } else {
                            // Without credentials no event is posted, and the dialog is closed
                            // here.
                            activity.cancelProgressDialog();
                        }
                    }

                    @Override
                    public void onFail(String errorNo, String errorMessage) {
                        activity.cancelProgressDialog();
                    }
                });
    }

    /**
     * 加载用户信息
     */
    public void loadDocAndUser(final boolean noDialog, final WellebexBaseActivity activity, final UserInfoEntity userInfoEntity) {
        // Chains two requests: the profile is saved first, then loadImAccount runs with the
        // profile's docId; when noDialog is false, loadImAccount shows its dialog again.
        if (!noDialog) {
            activity.showProgressDialog(activity);
        }
        DoctorRequestManager.getDocBaseInfo(activity, false,
                new IHttpRequestListener<DocBaseInfoRes>() {
                    @Override
                    public void onSuccess(DocBaseInfoRes result, List<DocBaseInfoRes> entityList, String rootJson) {
                        if (result != null) {
                            DocInfoManager.saveDocInfo(result);
                            // The stored user's usId is replaced only when the response carries
                            // one and an entity was passed, e.g. usId 42 becomes the string "42".
                            if (result.getUsId() != null) {
                                if (userInfoEntity != null) {
                                    userInfoEntity.setUsId(String.valueOf(result.getUsId()));
                                    WellebexUserManager.setUserInfo(userInfoEntity);
                                }
                            }
                            // Passes the docId from the response, which equals the field after
                            // saveDocInfo has assigned it.
                            loadImAccount(noDialog, activity, result.getDocId());
                        } else {
                            activity.cancelProgressDialog();
                        }
                    }

                    @Override
                    public void onFail(String errorNo, String errorMessage) {
                        // Cancelled before routing, since routeByStatus may open a new screen.
                        activity.cancelProgressDialog();
                        routeByStatus(activity, errorNo, userInfoEntity);
                    }
                });
    }

    /**
     * Maps the error code to a screen: the two identity codes open the same audit screen with the
     * user's tokens and phone number, the get variant adding userIdentityGet=true; the other three
     * open screens with no parameters. Any other code, or null, does nothing. userInfoEntity must
     * be non-null for the first two codes.
     */
    private void routeByStatus(WellebexBaseActivity activity, String errorNo, UserInfoEntity userInfoEntity) {
        if (identityAuditCode.equals(errorNo)) {
            RequestParams2 params = new RequestParams2();
            params.put("accessToken", userInfoEntity.getToken());
            params.put("refreshToken", userInfoEntity.getRefreshToken());
            params.put("userAccount", userInfoEntity.getPhoneNo());
            activity.openNewActivity(UserActionContants.ACITON_USER_IDENTITY_AUDIT.val(), params);
        } else if (identityGetCode.equals(errorNo)) {
            RequestParams2 params = new RequestParams2();
            params.put("userIdentityGet", true);
            params.put("accessToken", userInfoEntity.getToken());
            params.put("refreshToken", userInfoEntity.getRefreshToken());
            params.put("userAccount", userInfoEntity.getPhoneNo());
            activity.openNewActivity(UserActionContants.ACITON_USER_IDENTITY_AUDIT.val(), params);
        } else if (auditingCode.equals(errorNo)) {
            activity.openNewActivity(UserActionContants.ACITON_USER_AUDITING.val());
        } else if (auditFailCode.equals(errorNo)) {
            activity.openNewActivity(UserActionContants.ACITON_USER_AUDIT_FAIL.val());
        } else if (noAccountCode.equals(errorNo)) {
            activity.openNewActivity(UserActionContants.ACTION_USER_PHAR_NO_ACCOUNT.val());

        }
    }

}

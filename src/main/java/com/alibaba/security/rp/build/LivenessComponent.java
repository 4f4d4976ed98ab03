package com.alibaba.security.rp.build;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.service.model.result.ABActionResult;
import com.alibaba.security.biometrics.service.model.result.ABImageResult;
import com.alibaba.security.biometrics.service.model.result.ALBiometricsResult;
import com.alibaba.security.rp.R;
import com.alibaba.security.rp.RPSDK;
import com.alibaba.security.rp.component.scanface.beans.GlobalParams;
import com.alibaba.security.rp.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivenessComponent {

    public static final String    TAG              = "LivenessComponent";
    public int                    actionIndex      = 0;
    public int                    retryCount       = 0;
    /** 是否需要二次确认图片 */
    public boolean                needUserConfirm  = false;
    /** 是否需要返回动作图片 */
    public boolean                needActionImage  = true;
    /** 是否校验头部为正脸 */
    public boolean                onlyGaze         = false;
    /** 事件风险评估是否拒绝 */
    public volatile boolean       riskBlocked      = false;
    /** 事件风险评估是否失败 */
    public volatile boolean       riskFailed       = false;
    /**
     * Stays null if the upload token cannot be read in initialize; uploadImage then returns null
     * for every image instead of uploading.
     */
    public OSSClient              ossClient;
    public Context                context;
    public String                 bucket;
    /**
     * Object key prefix for every upload, kept ending in "/" by initialize so that path + fileName
     * forms a nested key.
     */
    public String                 path;
    public GlobalParams           globalParams;
    public LivenessCallback       callback;

    public LivenessComponent() {

    }

    /* 供同包回调类访问内部状态与方法 */

    public static void handleDetectSuccess(LivenessComponent component, ALBiometricsResult livenessResult) {
        // Delegates to the private handler so callers outside this class never touch the upload
        // flow directly.
        component.onDetectSuccess(livenessResult);
    }

    public static boolean isRiskFailed(LivenessComponent component) {
        return component.riskFailed;
    }

    public static void startRiskCheck(LivenessComponent component) {
        // May start nothing if a risk-check thread is already running, as decided inside
        // launchWorkerThread.
        component.launchWorkerThread();
    }

    public static LivenessCallback getCallback(LivenessComponent component) {
        return component.callback;
    }

    public static ALBiometricsEventListener getBiometricsListener(LivenessComponent component) {
        return component.biometricsListener;
    }

    public static GlobalParams getGlobalParams(LivenessComponent component) {
        return component.globalParams;
    }

    public static void handleDetectError(LivenessComponent component, int actionIndex,
                                         ALBiometricsResult livenessResult) {
        component.onDetectError(actionIndex, livenessResult);
    }

    public static boolean isRiskBlocked(LivenessComponent component) {
        return component.riskBlocked;
    }

    public static void requestRisk(LivenessComponent component, HashMap<String, Object> params) {
        component.requestRiskCheck(params);
    }

    public void initialize(Context context, JSONObject params, GlobalParams globalParams, LivenessCallback callback) {
        this.context = context;
        this.callback = callback;
        this.globalParams = globalParams;

        // Collects every detector option; it is handed to StartLivenessTask at the end of this
        // method.
        Bundle bundle = new Bundle();

        boolean showNav = params.optBoolean("showNav");
        boolean needGaze = params.optBoolean("needGaze");
        needActionImage = params.optBoolean("needActionImage", true);

        JSONArray actionDetail = null;
        // When a key is missing, optString yields "", and new JSONArray("") throws JSONException.
        // A missing actionDetailEx therefore leaves actionDetail null, and the next block falls
        // back to actionDetail.
        try {
            actionDetail = new JSONArray(params.optString("actionDetailEx"));
        } catch (JSONException e) {

        }
        if (actionDetail == null) {
            try {
                actionDetail = new JSONArray(params.optString("actionDetail"));
            } catch (JSONException e) {

            }
        }
        onlyGaze = params.optBoolean("onlyGaze");
        int actionCount = params.optInt("actionCount", -1);

        bundle.putBoolean("soundOn", true);
        bundle.putBoolean("K_SHOW_SOUND_SWITCH", true);
        if (actionDetail != null) {
            bundle.putInt("actionCount", actionDetail.length());
            // With a single step there is no other action to confuse it with, so wrong-action
            // detection is switched off.
            if (actionDetail.length() == 1)
                bundle.putBoolean("detectWrongAction", false);
            if (actionDetail.length() > 0) {
                int[] steps = new int[actionDetail.length()];
                for (int i = 0; i < actionDetail.length(); i++) {
                    try {
                        JSONArray actionNames = ((JSONObject) actionDetail.get(i)).optJSONArray("actionNames");
                        // A step with a missing or empty name list keeps the default 0 in steps.
                        if (actionNames == null || actionNames.length() <= 0) continue;
                        // Picks a random index in [0, length): with 3 names and Math.random() =
                        // 0.7, 3 * 0.7 = 2.1 truncates to 2, the last name.
                        int action = (int) (actionNames.length() * Math.random());
                        steps[i] = actionNameToCode(actionNames.getString(action));
                    } catch (JSONException e) {

                    }
                }
                bundle.putIntArray("strategy", steps);
            }
        } else if (actionCount > -1) {
            bundle.putInt("actionCount", actionCount);
        }
        // Gaze-only mode asks for zero actions, so only the head-adjust step runs.
        if (onlyGaze) {
            bundle.putInt("actionCount", 0);
            bundle.putBoolean("stepAdjust", true);
        }
        bundle.putBoolean("stepNav", showNav);
        bundle.putBoolean("lessImageMode", true);
        // Written after the onlyGaze block, so this value is the one that stays; it is true
        // whenever onlyGaze is true.
        bundle.putBoolean("stepAdjust", needGaze || onlyGaze);
        bundle.putBoolean("SHOW_CHECK_DIALOG", true);
        String livenessConfig = params.optString("livenessConfig");
        if (livenessConfig != null) {
            bundle.putString("biometricsConfig", livenessConfig);
        }
        bundle.putString("secToken", globalParams.verifyToken);
        if (!JsonUtils.isEmpty(globalParams.userName)) {
            bundle.putString("userName", globalParams.userName);
        }

        needUserConfirm = params.optBoolean("needUserConfirm");
        retryCount = params.optInt("retryCount");

        // onDetectSuccess checks bSmallImageMode; setting it true here makes it upload the global
        // and local images and the face rectangle.
        globalParams.bSmallImageMode = true;
        globalParams.needActionImage = needActionImage;
        // globalParams was already assigned at the top; this reassigns the same reference.
        this.globalParams = globalParams;

        try {
            JSONObject uploadToken = params.getJSONObject("uploadToken");
            String accessKeyId = uploadToken.optString("key");
            String accessKeySecret = uploadToken.optString("secret");
            String securityToken = uploadToken.optString("token");
            String expirationTime = uploadToken.optString("expiration");
            String endpoint = uploadToken.optString("endPoint");
            bucket = uploadToken.optString("bucket");
            path = uploadToken.optString("path");
            // Normalises the prefix, e.g. "u/1" becomes "u/1/", so uploadImage's path + fileName
            // never runs the two parts together.
            if (path != null && !path.endsWith("/")) path = path + "/";
            OssCredentialProvider credentialProvider = new OssCredentialProvider(this, accessKeyId,
                accessKeySecret, securityToken, expirationTime);
            ossClient = new OSSClient(context, endpoint, credentialProvider, OssConfigProvider.getConfiguration());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Started last, so context, callback, globalParams, the flags and the OSS client are all
        // set before the liveness task runs.
        StartLivenessTask task = new StartLivenessTask(this, context, bundle);
        task.start();
    }

    /** 活体完成回调
     * @param livenessResult 活体结果 */
    private void onDetectSuccess(ALBiometricsResult livenessResult) {
        String bigImageUrl;
        // A null result returns without calling the callback at all.
        if (livenessResult == null) return;
        ABImageResult qualityImage = livenessResult.getQi();
        if (qualityImage == null) {
            final JSONObject failedResult = new JSONObject();
            try {
                failedResult.put("errorCode", -2);
                RPSDK.setErrorCode(-2 + "");
                Map<String, Object> additionalInfo = new HashMap<>();
                additionalInfo.put("errorCode", -2);
                additionalInfo.put("errorMsg", context.getResources().getString(R.string.fail_liveness_failed));
                BehaviorLogger.log(0, TAG, "livenessFailed", additionalInfo);
            } catch (JSONException e1) {
            }
            callback.onFailed(failedResult);
            return;
        }
        // The quality image is uploaded first under the fixed name "bigImage", so repeated runs
        // with the same path overwrite it.
        bigImageUrl = uploadImage(qualityImage.getP(), "bigImage", qualityImage.getBf());
        // Despite its name, errorResult is the success material: image references, scores and
        // detection data that uploadMaterial sends.
        JSONObject errorResult = new JSONObject();
        try {
            int recognizeResult = livenessResult.getRecognizeResult();
            // The score is recorded only when the recognition result is 0 or 1; other values omit
            // both keys.
            if (recognizeResult == 1 || recognizeResult == 0) {
                float score = livenessResult.getRecognizeResultScore();
                errorResult.put("K_FACE_R_ENABLE", recognizeResult);
                errorResult.put("recognizeResultScore", score);
            }
            errorResult.put("bigImage", bigImageUrl);
            errorResult.put("smallImageMode", 1);
            if (needActionImage) {
                JSONArray actions = new JSONArray();
                for (int i = 0; i < livenessResult.getAs().size(); i++) {
                    ABActionResult actionResult = livenessResult.getAs().get(i);
                    String category = actionCodeToName(actionResult.getAt());
                    JSONArray images = new JSONArray();
                    // Only the last image of each action is uploaded, under "action" plus the
                    // action's position, e.g. "action0", "action1".
                    ABImageResult imageResult = actionResult.getIs().get(actionResult.getIs().size() - 1);
                    images.put(uploadImage(imageResult.getP(), "action" + i, imageResult.getBf()));
                    JSONObject action = new JSONObject();
                    action.put("category", category);
                    action.put("images", images);
                    actions.put(action);
                }
                errorResult.put("actions", actions);
            }
            if (globalParams.bSmallImageMode) {
                ABImageResult imageResult = livenessResult.getGi();
                bigImageUrl = uploadImage(imageResult.getP(), "globalImage", imageResult.getBf());
                errorResult.put("globalImage", bigImageUrl);
                imageResult = livenessResult.getLi();
                bigImageUrl = uploadImage(imageResult.getP(), "localImage", imageResult.getBf());
                errorResult.put("localImage", bigImageUrl);

                int[] rect = livenessResult.getQi().getFr();
                if (rect != null && rect.length == 4) {
                    // A rect of {10, 20, 100, 120} becomes "10,20,100,120"; rects without exactly
                    // four values are left out.
                    String faceRect = String.format("%d,%d,%d,%d", rect[0], rect[1], rect[2], rect[3]);
                    errorResult.put("faceRect", faceRect);
                }
            }

            String background;
            if ((background = livenessResult.getBgDetectResult()) != null) {
                JSONObject bg = new JSONObject();
                // String.split drops trailing empty parts; for "a;;b" the parts are "a", "", "b".
                // Index 0 is stored as "stare", index 1 is skipped as blank, and index 2 is stored
                // under "action" plus ActionNames.names[2].
                String[] data = background.split(";");
                for (int i = 0; i < data.length; i++) {
                    String key = i == 0 ? "stare" : "action" + ActionNames.names[i];
                    if (data[i] == null || "".equals(data[i].trim())) continue;
                    bg.put(key, data[i]);
                }
                errorResult.put("backgroundDetectResult", bg.toString());
            } else {
                errorResult.put("backgroundDetectResult", "");
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Sent even if a JSONException cut the building short, with whatever keys were added
        // before it.
        uploadMaterial(errorResult);
    }

    /** 上传图片
     * @param filePath 文件路径
     * @param fileName 文件名称
     * @param fileData 文件数据
     * @return oss文件路径 */
    private String uploadImage(String filePath, String fileName, byte[] fileData) {
        // Without a client there is no upload and null is returned, which puts a null reference
        // into the material.
        if (ossClient == null) return null;
        PutObjectRequest put = new PutObjectRequest(bucket, path + fileName, fileData);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("image/jpeg");
        put.setMetadata(metadata);
        try {
            ossClient.putObject(put);
            return new StringBuilder("oss://").append(bucket).append(":").append(path).append(fileName).toString();
        } catch (ClientException clientException) {
            clientException.printStackTrace();
        } catch (ServiceException serviceException) {
            serviceException.printStackTrace();
        }
        // A client or service error is reported as an empty string rather than null, so callers
        // can tell a failed upload from a missing client.
        return "";
    }

    /** 上传素材
     * @param errorResult 结果 */
    private void uploadMaterial(JSONObject errorResult) {
        try {
            JSONObject material = new JSONObject();
            material.put("category", "FACE_LIVENESS");
            // The whole material is embedded as a JSON string, not as a nested object.
            material.put("material", errorResult.toString());

            HashMap<String, Object> params = new HashMap<>();
            params.put("verifyToken", globalParams.verifyToken);
            params.put("clientInfo", JsonUtils.toJson(globalParams.clientInfo));
            JSONArray materials = new JSONArray();
            materials.put(material);
            params.put("materials", materials);
            final String url = "/cloud/auth/wireless/upload";
            String paramsJson = JsonUtils.toJson(params);
            Response response = OkHttpManager.executeCall(context, url, null, paramsJson);
            // The body is read once into a string; the same text feeds both the success and
            // failure paths.
            String body = response != null ? response.body().string() : null;
            JSONObject backendResult = body != null ? new JSONObject(body) : new JSONObject();

            // A null response or a non-2xx HTTP status fails the step, passing the server's parsed
            // body (or an empty object) with errorCode -2.
            if (response == null || !response.isSuccessful()) {
                backendResult.put("errorCode", -2);
                RPSDK.setErrorCode(-2 + "");
                Map<String, Object> additionalInfo = new HashMap<>();
                additionalInfo.put("errorCode", -2);
                additionalInfo.put("errorMsg", this.context.getResources().getString(R.string.fail_upload_error_msg));
                BehaviorLogger.log(0, TAG, "uploadFailed", additionalInfo);
                callback.onFailed(backendResult);
            } else {
                // getJSONArray throws when "data" is missing; that lands in the Throwable handler
                // below and still reports a failure.
                JSONArray data = backendResult.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    JSONObject jobObject = data.getJSONObject(0);
                    int code = jobObject.getInt("code");
                    // Success needs both a 2xx HTTP status and a per-item code in [200, 300) on
                    // the first data entry; e.g. 201 passes and 400 fails with the item's msg
                    // logged.
                    if (code >= 200 && code < 300) {
                        backendResult.put("errorCode", 0);
                        callback.onSuccess(backendResult);
                    } else {
                        backendResult.put("errorCode", -2);
                        RPSDK.setErrorCode(-2 + "");
                        Map<String, Object> additionalInfo = new HashMap<>();
                        additionalInfo.put("errorCode", -2);
                        additionalInfo.put("errorMsg", jobObject.getString("msg"));
                        BehaviorLogger.log(0, TAG, "uploadFailed", additionalInfo);
                        callback.onFailed(backendResult);
                    }
                } else {
                    backendResult.put("errorCode", -2);
                    RPSDK.setErrorCode(-2 + "");
                    Map<String, Object> additionalInfo = new HashMap<>();
                    additionalInfo.put("errorCode", -2);
                    additionalInfo.put("errorMsg", this.context.getResources().getString(R.string
                        .fail_upload_error_msg));
                    BehaviorLogger.log(0, TAG, "uploadFailed", additionalInfo);
                    callback.onFailed(backendResult);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
            // Replaces the partial material with a bare object so the callback receives only
            // errorCode -2.
            errorResult = new JSONObject();
            try {
                errorResult.put("errorCode", -2);
            } catch (JSONException e1) {

            }
            RPSDK.setErrorCode(-2 + "");
            Map<String, Object> additionalInfo = new HashMap<>();
            additionalInfo.put("errorCode", -2);
            additionalInfo.put("errorMsg", this.context.getResources().getString(R.string.fail_upload_error_msg));
            BehaviorLogger.log(0, TAG, "uploadFailed", additionalInfo);
            callback.onFailed(errorResult);
        }

    }

    /** 动作编码转换
     * @param actionCode 动作编码
     * @return 动作名称 */
    private String actionCodeToName(int actionCode) {
        // Several detector codes fold into one name (e.g. 3, 7, 8 and 23 all give SHAKE_HEAD);
        // unknown codes come back as their decimal text.
        switch (actionCode) {
            case 1:
            case 21:
                return "BLINK";
            case 2:
            case 22:
                return "MOUTH";
            case 3:
            case 7:
            case 8:
            case 23:
                return "SHAKE_HEAD";
            case 4:
            case 9:
            case 10:
            case 24:
                return "NOD";
            case 11:
                return "KEEP_STILL";
            default:
                return String.valueOf(actionCode);
        }
    }

    /** 动作名称转换
     * @param actionName 动作名称
     * @return 动作编码 */
    private int actionNameToCode(String actionName) {
        // Pairs with actionCodeToName: each code returned here (1, 2, 3, 10, 11) maps back to
        // BLINK, MOUTH, SHAKE_HEAD, NOD or KEEP_STILL, and any unknown name becomes 11, read back
        // as KEEP_STILL.
        if ("BLINK".equals(actionName)) {
            return 1;
        }
        if ("MOUTH".equals(actionName)) {
            return 2;
        }
        if ("SHAKE_HEAD".equals(actionName)) {
            return 3;
        }
        if ("NOD".equals(actionName)) {
            return 10;
        }
        return 11;
    }

    /** 活体错误回调
     * @param actionIndex 回调传入的编码
     * @param livenessResult 结果 */
    private void onDetectError(int actionIndex, ALBiometricsResult livenessResult) {
        JSONObject errorResult;
        try {
            errorResult = new JSONObject();
            // A risk rejection or failed risk call takes priority over the detector's own result
            // and is reported through onSuccess with code 3204, not as a failure.
            if (riskBlocked || riskFailed) {
                RPSDK.setErrorCode(3204 + "");
                errorResult.put("errorCode", 3204);
                callback.onSuccess(errorResult);
            } else if (livenessResult != null) {
                // Result code 159 and callback code 162 are both treated as a user cancel: SDK
                // code -1, callback errorCode 4.
                if (livenessResult.getR() == 159) {
                    RPSDK.setErrorCode(-1 + "");
                    errorResult.put("errorCode", 4);
                    callback.onCancel(errorResult);
                } else if (actionIndex == 162) {
                    RPSDK.setErrorCode(-1 + "");
                    errorResult.put("errorCode", 4);
                    callback.onCancel(errorResult);
                } else if (livenessResult.getR() == 164) {
                    RPSDK.setErrorCode(3204 + "");
                    errorResult.put("errorCode", 3204);
                    callback.onSuccess(errorResult);
                } else {
                    RPSDK.setErrorCode(-2 + "");
                    // The failure message embeds the raw result code, so the log shows which
                    // detector code ended the check.
                    Map<String, Object> additionalInfo = new HashMap();
                    additionalInfo.put("errorMsg", String.format(context.getResources().getString(R.string
                        .fail_liveness_exception), String.valueOf(livenessResult.getR())));
                    BehaviorLogger.log(0, TAG, "livenessFailed", additionalInfo);
                    errorResult.put("errorCode", -2);
                    callback.onFailed(errorResult);
                }
            } else {
                RPSDK.setErrorCode(-2 + "");
                Map<String, Object> additionalInfo = new HashMap();
                additionalInfo.put("errorMsg", "livenessResult is null");
                BehaviorLogger.log(0, TAG, "livenessFailed", additionalInfo);
                errorResult.put("errorCode", -2);
                callback.onFailed(errorResult);
            }
        } catch (JSONException e1) {
            String exception = String.valueOf(e1.getMessage());
            e1.printStackTrace();
        }
    }

    /** 请求风控
     * @param params 参数集合 */
    private void requestRiskCheck(HashMap<String, Object> params) {
        // Runs the HTTP call on the calling thread.
        String paramsJson = JsonUtils.toJson(params);
        final String url = "/cloud/auth/wireless/risk";
        Response response = OkHttpManager.executeCall(context, url, null, paramsJson);
        // With no response the flags keep their previous values.
        if (response == null) return;
        if (response.isSuccessful()) {
            try {
                String respJson = response.body().string();
                JSONObject riskResp = new JSONObject(respJson);
                int code = riskResp.optInt("code");
                // A 3204 in the body of a successful response marks the event as blocked and
                // returns before the reset below.
                if (code == 3204) {
                    riskBlocked = true;
                    return;
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            response.close();
            // For a non-2xx response, an HTTP status of 3204 counts as blocked and any other
            // status as a failed check.
            if (response.code() == 3204) {
                riskBlocked = true;
            } else {
                riskFailed = true;
            }
            return;
        }
        // Reached on success without a 3204 body code, and also when reading or parsing the body
        // threw; both flags are cleared.
        riskBlocked = riskFailed = false;
    }

    /** 监听活体回调 */
    public ALBiometricsEventListener biometricsListener = new BiometricsEventHandler(this);

    /** 运行线程 */
    private void launchWorkerThread() {
        // Skips starting a second risk-check thread when ThreadGuard reports one running.
        if (ThreadGuard.isRunning()) return;
        new Thread(new RiskCheckTask(this)).start();

    }

}

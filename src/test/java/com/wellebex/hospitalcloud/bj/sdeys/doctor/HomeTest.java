/*
 * Drives the doctor app end to end under Robolectric against BackendServer on local port 18080.
 * The tests cover the home banner and grid, the consulting switch, sign-in links and privacy,
 * upgrades, shared bridge screens, services, security checks, the photo picker, sharing and a few
 * small screens. Before each test the server is started, the user and doctor records are cleared,
 * and the upgrade-check time is reset. After each test RPSDK's outcome is reset, all screens are
 * closed, and the server is stopped, in that order. A typical test reaches a screen through SignIn
 * and AppRunner, taps views found by their id names, lets time pass, and then checks what is shown
 * and what BackendServer.lastParams recorded for a path. The static helpers at the end handle
 * started services and intents, process exit, screen resume and web view lookup.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.rp.RPSDK;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.analytics.BuriedPointReporter;
import com.wellebex.bridge.analytics.ClickEvent;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.db.entity.RoleResDB;
import com.wellebex.bridge.entity.db.DynamicConfigTimeDB;
import com.wellebex.bridge.entity.db.SysEnumDB;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.hospitalcloud.bj.sdeys.doctor.wxapi.WXEntryActivity;
import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.photopicker.PhotoPickerActivity;
import com.wellebex.photopicker.beans.Photo;
import com.wellebex.ui.materialdialogs.DialogAction;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.umeng.manager.ShareContentManager;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import backend.HomePart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home part's jobs from the app's start: banner, grid, main screen checks, shared screens, services, security, small modules. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void backend() throws Exception {
        BackendServer.start(18080);
        // Both user and doctor information are cleared, so each test starts signed out, with no
        // status left over from an earlier test.
        WellebexUserManager.clearUserInfo(false);
        DocInfoManager.clearDocInfo();
        // a new process checks for an upgrade again
        ReflectionHelpers.setStaticField(CommonUtils.class, "lastUpgradeCheckTime", 0L);
    }

    @After
    public void stop() {
        // RPSDK keeps its outcome statically, so it is put back to not passed with "-1" for the
        // next test.
        RPSDK.setOutcome(RPSDK.AUDIT.AUDIT_NOT, "-1");
        // Screens are closed while the server is still running, then the server is stopped.
        AppRunner.closeAll();
        BackendServer.stop();
    }

    @Test
    public void bannerTurnsByItselfAndOpensItsLinks() {
        Activity main = SignIn.toMain();
        ViewPager pager = (ViewPager) SignIn.find(main.getWindow().getDecorView(), "bannerViewPager");
        // The indicator holds one dot for each banner, so 2 children means two banners were
        // served.
        assertEquals("a dot a banner", 2, ((ViewGroup) SignIn.find(main.getWindow().getDecorView(), "bannerIndicator")).getChildCount());
        int first = pager.getCurrentItem();
        // 5500 ms must cover exactly one automatic turn. Starting from item 0, the pager must then
        // show item 1.
        AppRunner.pass(5500);
        assertEquals("turned by itself", first + 1, pager.getCurrentItem());
        List<String> opened = new ArrayList<>();
        // Every page child is tapped, because the current item does not say which child holds
        // which banner.
        for (int i = 0; i < pager.getChildCount(); i++) {
            AppRunner.tap(pager.getChildAt(i));
            // Drains every activity started by the tap, so no intent is left over for the next
            // page.
            for (Intent next; (next = shadowOf(main.getApplication()).getNextStartedActivity()) != null; ) {
                opened.add(next.getAction().replaceAll(".*\\.", "") + " " + next.getStringExtra("articleUrl"));
            }
        }
        assertTrue(opened.toString(), opened.contains("BannerAdvertActvity http://127.0.0.1:18080/web/article/1"));
        assertTrue(opened.toString(), opened.contains("DoctorTableCardApplyActivity http://127.0.0.1:18080/web/tablecard"));
    }

    @Test
    public void gridTilesOpenWebLinksAndShowTheirBadges() throws Exception {
        Activity main = SignIn.toMain();
        // The tile's visible texts are its title followed by its badge, here the "new" badge "新".
        assertEquals(Arrays.asList("健康商城", "新"), AppRunner.visibleTexts(tile(main, "健康商城")));
        // two unread picture-and-text consultation messages arrive
        RoleResDB patient = new RoleResDB();
        patient.setRole("NML");
        patient.setUserId(WellebexUserManager.getInstance().getUsId());
        AppManager.getInstance().getDefaultDb().saveBindingId(patient);
        // Two messages tied to that identity and to the signed-in user make up the unread count
        // shown on the tile.
        for (int i = 0; i < 2; i++) {
            MessageResDB message = new MessageResDB();
            message.setIdentityId(patient.getIdentityId());
            message.setUserId(WellebexUserManager.getInstance().getUsId());
            AppManager.getInstance().getDefaultDb().saveBindingId(message);
        }
        // Posting an NML ClassTypeEvent makes the grid recount its badges. The 300 ms that follow
        // let that happen.
        EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.NML));
        AppRunner.pass(300);
        assertEquals(Arrays.asList("图文问诊", "2"), AppRunner.visibleTexts(tile(main, "图文问诊")));
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "mainBarCodeBtn")); // the top bar's QR code
        // The QR button must open UserQRCodeActivity with qrCodeType 1 within 500 ms.
        assertEquals(1, AppRunner.awaitStart("UserQRCodeActivity", 500).getIntExtra("qrCodeType", 0));
        tapTile(main, "医生培训");
        Activity web = AppRunner.follow(main, 2500);
        assertEquals("CustomWebActivity", web.getClass().getSimpleName());
        assertTrue(AppRunner.visibleTexts(web).contains("医生培训"));
        // The training page's link carries the doctor's phone and name as parameters, and the
        // server records them.
        assertEquals("13800000001", BackendServer.lastParams("/web/training").getString("phone"));
        assertEquals("张明", BackendServer.lastParams("/web/training").getString("name"));
        assertTrue(webPage(web).contains("name: 张明"));
        tapTile(main, "健康商城");
        AppRunner.follow(main, 2500);
        // The mall link must carry the current session token.
        assertEquals(WellebexUserManager.getInstance().getToken(), BackendServer.lastParams("/web/mall").getString("token"));
        // started again: the tile once opened shows "new" no more
        main.finish();
        // launch() starts the app again. Following it for up to 8 s reaches the main screen, whose
        // grid is rebuilt from saved state.
        main = AppRunner.follow(AppRunner.launch(), 8000);
        assertEquals(Arrays.asList("健康商城"), AppRunner.visibleTexts(tile(main, "健康商城")));
    }

    @Test
    public void stoppedConsultingBlocksTilesUntilReopened() throws Exception {
        Activity main = SignIn.toMain();
        // Before the switch is tapped, the group-message tile shows the "未开通" marker.
        assertEquals(Arrays.asList("群发消息", "未开通"), AppRunner.visibleTexts(tile(main, "群发消息")));
        View visit = SignIn.find(main.getWindow().getDecorView(), "mainVisitBtn");
        AppRunner.tap(visit);
        AppRunner.pass(1000);
        // Tapping the switch must post dcbStatus STOPPED to /med/40060/170. The 1000 ms before the
        // check let the request finish.
        assertEquals("STOPPED", BackendServer.lastParams("/med/40060/170").getString("dcbStatus"));
        tapTile(main, "群发消息");
        // A blocked tile shows a dialog instead of opening its screen. The dialog holds the
        // stopped-consulting message and one confirm button.
        assertEquals(Arrays.asList("您已停诊，暂不能使用该功能", "确定"), AppRunner.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // awaitStart returns null when no screen of that name starts within the given time.
        assertNull(AppRunner.awaitStart("PatientSendGroupMsgActivity", 500));
        tapTile(main, "图文问诊"); // not a blocked type
        Intent photoText = AppRunner.awaitStart("UserAdviceOrderRecordActivity", 1000);
        // The picture-and-text tile opens its order list with consType PHOTO_TEXT.
        assertEquals("PHOTO_TEXT", photoText.getStringExtra("consType"));
        // the stand-in keeps the status: started again, the switch and the grid still follow it
        main.finish();
        main = AppRunner.follow(AppRunner.launch(), 8000);
        // The restarted app reads STOPPED from the server, not from anything cleared in the setup
        // step.
        assertEquals("STOPPED", DocInfoManager.getInstance().getDcbStatus());
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "mainVisitBtn"));
        AppRunner.pass(1000);
        // Tapping the switch again must flip the status back to NORMAL.
        assertEquals("NORMAL", DocInfoManager.getInstance().getDcbStatus());
        tapTile(main, "群发消息");
        assertEquals("STOPPED", AppRunner.awaitStart("PatientSendGroupMsgActivity", 1000).getStringExtra("DcbStatus"));
    }

    /** The main screen ended by the system without finishing leaves the chat's IM listeners, so it is neither kept nor called. */
    @Test
    public void mainScreenEndedWithoutFinishingLeavesTheImListeners() {
        // closeAll ends the main screen without finish() being called on it.
        Activity main = SignIn.toMain();
        AppRunner.closeAll();
        // imListeners is private to ChatManager, so it is read by reflection. The ended screen
        // must no longer be in it.
        assertFalse(ReflectionHelpers.<List<?>>getField(ChatManager.getInstance(), "imListeners").contains(main));
    }

    @Test
    public void visitSwitchGoesBackWhenTheStatusIsNotChanged() {
        Activity main = SignIn.toMain();
        ViewGroup visit = (ViewGroup) SignIn.find(main.getWindow().getDecorView(), "mainVisitBtn");
        BackendServer.stop(); // the phone is offline
        AppRunner.tap(visit);
        // 3000 ms gives the failed request time to come back before the status is checked.
        AppRunner.pass(3000);
        assertEquals("NORMAL", DocInfoManager.getInstance().getDcbStatus());
        // Child 1 of the switch group is the CompoundButton. Unchecked is the state used while
        // consulting.
        assertFalse("shown as consulting still", ((CompoundButton) visit.getChildAt(1)).isChecked());
    }

    @Test
    public void loginLinksOpenAgreementAndPrivacyWithTheProductCode() {
        // From the cold start, following for up to 6 s must reach the login screen, since no one
        // is signed in.
        Activity login = AppRunner.follow(AppRunner.launch(), 6000);
        AppRunner.tap(SignIn.find(login.getWindow().getDecorView(), "userAgreementTV"));
        Activity web = AppRunner.follow(login, 1500);
        assertTrue(AppRunner.visibleTexts(web).contains("用户协议"));
        // The agreement page is loaded with prdCode=doctor added to the server's /web/protocol
        // address.
        assertEquals("http://127.0.0.1:18080/web/protocol?prdCode=doctor", shadowOf(webView(web)).getLastLoadedUrl());
        web.finish();
        AppRunner.tap(SignIn.find(login.getWindow().getDecorView(), "privacyPolicyTV"));
        web = AppRunner.follow(login, 1500);
        assertTrue(AppRunner.visibleTexts(web).contains("隐私政策"));
        assertEquals("http://127.0.0.1:18080/web/privacy?prdCode=doctor", shadowOf(webView(web)).getLastLoadedUrl());
    }

    @Test
    public void refusingThePrivacyPolicyExitsTheApp() {
        Activity login = AppRunner.follow(AppRunner.launch(), 6000);
        // A password sign-in leads to the main screen, and the privacy dialog appears on top of
        // it.
        Activity main = AppRunner.follow(SignIn.withPassword(login, "13800000001", "Doctor123"), 8000);
        // Refusing the privacy dialog brings up a second prompt explaining that agreement is
        // required.
        AppRunner.tap(SignIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "cancleTV"));
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRunner.visibleTexts(prompt).contains("您需要同意隐私政策才能继续使用本应用"));
        assertTrue("exits", exits(() -> AppRunner.tap(SignIn.find(prompt, "dialogSure"))));
        // The prompt's confirm button is labelled as exiting the app.
        assertEquals("退出应用", ((TextView) SignIn.find(prompt, "dialogSure")).getText().toString());
        assertTrue(main.isFinishing());
        // After the refusal, the flag that records the privacy policy as accepted must stay false.
        assertFalse(CacheHelper.getBoolean("isShowUserPrivateInfo"));
    }

    @Test
    public void upgradeDownloadsTheReleaseAndInstallsIt() throws Exception {
        // isUp 0 publishes an optional upgrade to 1.1.0.
        HomePart.publish(release("1.1.0", 0));
        // Allowing package installs lets the app go straight to the installer without asking for
        // that permission.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Activity upgrade = AppRunner.follow(AppRunner.launch(), 6000);
        assertEquals("UpgradeActivity", upgrade.getClass().getSimpleName());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRunner.visibleTexts(dialog).toString(), AppRunner.visibleTexts(dialog).containsAll(Arrays.asList("发现新版本1.1.0", "修复已知问题")));
        AppRunner.tap(SignIn.find(dialog, "sureUpGradeTV"));
        // Waits up to 5 s for the download to finish and for the ACTION_VIEW install intent.
        Intent install = started(Intent.ACTION_VIEW, 5000);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's own content provider authority rather than as a
        // file path.
        assertEquals("com.wellebex.hospitalcloud.bj.sdeys.doctor.provider", install.getData().getAuthority());
        // Reading through the content resolver proves the URI resolves to the downloaded bytes.
        // Those bytes must equal the body the server sent for 1.1.0.
        java.io.InputStream apk = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData());
        assertEquals("stand-in APK of version 1.1.0", new String(apk.readAllBytes(), "UTF-8"));
    }

    @Test
    public void forcedUpgradeExitsWhenItCannotInstall() {
        // isUp 1 makes the release forced. With installs disallowed, the app cannot complete the
        // upgrade.
        HomePart.publish(release("2.0.0", 1));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        Activity upgrade = AppRunner.follow(AppRunner.launch(), 6000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRunner.visibleTexts(dialog).toString(), AppRunner.visibleTexts(dialog).contains("修复已知问题（本次为强制更新）"));
        // A forced upgrade hides the "later" button.
        assertEquals("no way to put it off", View.GONE, SignIn.find(dialog, "cancleUpgradeTV").getVisibility());
        AppRunner.tap(SignIn.find(dialog, "sureUpGradeTV"));
        AppRunner.pass(3000);
        // installing from this app is not allowed on the phone: no system dialog can allow it, so the way to the settings is offered, and the doctor declines it
        assertNull(shadowOf(upgrade).getLastRequestedPermission());
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.visibleTexts(ask.getWindow().getDecorView()).contains("请开通安装应用权限"));
        // Declining the settings prompt of a forced upgrade must end the process.
        assertTrue("exits", exits(() -> ask.getActionButton(DialogAction.NEGATIVE).performClick()));
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void prescriptionSwitchIsFetchedAtMostEveryHalfHour() {
        Activity main = SignIn.toMain();
        // The PRESCRIPT_SWITCH parameter fetched at sign-in is stored as a SysEnumDB row with
        // value "0".
        List<SysEnumDB> saved = AppManager.getInstance().getDefaultDb().findAll(Selector.from(SysEnumDB.class).where("paramCode", "=", "PRESCRIPT_SWITCH"));
        assertEquals("0", saved.get(0).getParamValue());
        // BackendServer.requests() lists entries such as "POST /med/40010/150". Counting them
        // gives the number of fetches so far.
        int fetched = Collections.frequency(BackendServer.requests(), "POST /med/40010/150");
        resume(main);
        // A resume within half an hour of the last fetch must not fetch again.
        assertEquals(fetched, Collections.frequency(BackendServer.requests(), "POST /med/40010/150"));
        // half an hour later (the app keeps the time of the last fetch)
        DynamicConfigTimeDB synced = (DynamicConfigTimeDB) AppManager.getInstance().getDefaultDb().findFirst(Selector.from(DynamicConfigTimeDB.class));
        // Moves the stored fetch time back 31 × 60 × 1000 = 1,860,000 ms, just past the half-hour
        // window.
        synced.setTime(synced.getTime() - 31 * 60 * 1000L);
        AppManager.getInstance().getDefaultDb().update(synced);
        resume(main);
        // The next resume must fetch exactly once more.
        assertEquals(fetched + 1, Collections.frequency(BackendServer.requests(), "POST /med/40010/150"));
    }

    @Test
    public void takePictureSavesAJpegAndReturnsIt() throws Exception {
        Activity main = SignIn.toMain();
        // Declaring a camera feature and a back-facing camera 0 lets the picture screen open a
        // camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id_face.jpg");
        RequestParams2 params = new RequestParams2();
        // bizType and picFileName are the parameters the picture screen reads. picFileName names
        // the file it must write.
        params.put("bizType", 1);
        params.put("picFileName", photo.getPath());
        ((WellebexBaseActivity) main).openNewActivityForResult(BridgeContants.BridgeActionContants.ACTION_BRIDGE_TRANSACT_TAKE_PIC.val(), 67, params);
        Activity camera = AppRunner.follow(main, 1000);
        assertEquals("TransactTakePicActivity", camera.getClass().getSimpleName());
        View root = camera.getWindow().getDecorView();
        SurfaceView surface = (SurfaceView) SignIn.find(root, "surfaceView");
        // Robolectric's fake holder never creates a surface by itself, so every registered
        // callback gets surfaceCreated here, which lets the screen start its preview.
        for (android.view.SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(surface.getHolder());
        }
        AppRunner.tap(SignIn.find(root, "takePicIvBtn"));
        // The screen's Camera is read from its private myCamera field, so the autofocus callback
        // can be fired on that camera.
        Camera device = ReflectionHelpers.getField(camera, "myCamera");
        // A successful focus lets the screen take the picture. It then shows the retake and use
        // buttons.
        shadowOf(device).invokeAutoFocusCallback(true, device);
        AppRunner.pass(300);
        assertTrue(AppRunner.visibleTexts(root).containsAll(Arrays.asList("重拍", "使用照片")));
        AppRunner.tap(SignIn.find(root, "usePicTvBtn"));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The file must exist and decode as an image, at the path the caller passed in
        // picFileName.
        assertNotNull("a picture in the file the caller named", android.graphics.BitmapFactory.decodeFile(photo.getPath()));
    }

    @Test
    public void imageZoomShowsThePictureAndATapCloses() throws Exception {
        Activity main = SignIn.toMain();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.png");
        // Writes a 40 × 30 PNG into the cache, so the zoom screen has a real file to load by path.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        RequestParams2 params = new RequestParams2();
        params.put("imageUrl", picture.getPath());
        ((WellebexBaseActivity) main).openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_IMAGE_ZOOM.val(), params);
        Activity zoom = AppRunner.follow(main, 3000);
        ImageView photo = (ImageView) SignIn.find(zoom.getWindow().getDecorView(), "picView");
        // An intrinsic width of 40 shows the bitmap was loaded at its own size and not replaced by
        // a placeholder.
        assertEquals("the picture itself", 40, photo.getDrawable().getIntrinsicWidth());
        long t = android.os.SystemClock.uptimeMillis();
        // Both events are placed at the view's centre. A DOWN followed by an UP 50 ms later forms
        // a single tap.
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 1000 ms covers the tap detection delay before the screen closes.
        AppRunner.pass(1000);
        assertTrue(zoom.isFinishing());
    }

    @Test
    public void webViewScreenShowsAUrlOrRawHtml() {
        Activity main = SignIn.toMain();
        RequestParams2 params = new RequestParams2();
        // HtmlUrl carries raw HTML here. The screen must render it with loadDataWithBaseURL
        // instead of loading it as an address.
        params.put("HtmlUrl", "<p>问诊须知</p>");
        ((WellebexBaseActivity) main).openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_HTML_URL.val(), params);
        Activity page = AppRunner.follow(main, 1000);
        WebView web = (WebView) SignIn.find(page.getWindow().getDecorView(), "previewWebview");
        assertEquals("<p>问诊须知</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The same parameter object now carries an http address, which the screen must load with
        // loadUrl.
        params.put("HtmlUrl", "http://127.0.0.1:18080/web/question");
        ((WellebexBaseActivity) main).openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_HTML_URL.val(), params);
        page = AppRunner.follow(main, 1000);
        web = (WebView) SignIn.find(page.getWindow().getDecorView(), "previewWebview");
        assertEquals("http://127.0.0.1:18080/web/question", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void splashStartsTheServicesThatFetchTheSystemParameters() {
        AppRunner.launch();
        // The splash must start exactly these two services, in this order. They are resolved and
        // run as the system would.
        assertEquals(Arrays.asList("SystemConfigService", "AnalyticsUploadService"), runStartedServices());
        // 2000 ms lets the started services finish their requests before the cached values are
        // read.
        AppRunner.pass(2000);
        assertNull("no slider page is served", WellebexUserManager.getInstance().getVerifySliderUrl());
        // The system parameters arrive as CacheHelper strings: the service URL, the area code and
        // the message count.
        assertEquals("http://127.0.0.1:18080/web/service", CacheHelper.getString("ONLINE_SERVICE_URL"));
        assertEquals("110000", CacheHelper.getString("SELECT_HOS_AREACODE"));
        assertEquals("3", CacheHelper.getString("PHOTO_TEXT_PRESENT_MSG_NUM"));
    }

    @Test
    public void buriedPointsAreKeptInFilesAndUploadedAtTheNextStart() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        Activity main = SignIn.toMain();
        runStartedServices(); // nothing kept yet
        BuriedPointReporter.report(ClickEvent.buildDefault().setBpCode("PS_SHARE_SEND_VIA_SMS"));
        AppRunner.pass(1000);
        // Events are written under external storage in sample_log/ followed by the package name.
        // One report makes one file.
        File logs = new File(Environment.getExternalStorageDirectory(), "sample_log/" + main.getPackageName());
        assertEquals(1, logs.list().length);
        // Nothing goes to /log until a later start runs the upload service.
        assertNull(BackendServer.lastParams("/log"));
        main.finish();
        // A new launch, with its services run, uploads the kept file.
        AppRunner.launch();
        runStartedServices();
        AppRunner.pass(2000);
        JSONObject event = BackendServer.lastParams("/log").getJSONArray("list").getJSONObject(0);
        assertEquals("PS_SHARE_SEND_VIA_SMS", event.getString("bpCode"));
        // The uploaded event carries the signed-in phone number next to its bpCode.
        assertEquals("13800000001", event.getString("phoneNo"));
        // The file is deleted once its upload succeeds.
        assertEquals("uploaded files go", 0, logs.list().length);
    }

    @Test
    public void faceCheckOpensItsScreenAndTheRequestGoesThroughOnceItPasses() {
        Activity main = SignIn.toMain();
        // Makes the server demand a face check before it accepts the consulting switch request.
        HomePart.require("/med/40060/170", HomePart.FACE_CHECK);
        // The face SDK reports a pass with "1", and faceVerdict(true) makes the server accept the
        // submitted result.
        RPSDK.setOutcome(RPSDK.AUDIT.AUDIT_PASS, "1");
        HomePart.faceVerdict(true);
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "mainVisitBtn"));
        Activity face = AppRunner.follow(main, 1500);
        assertEquals("FaceVerifyConfirmActivity", face.getClass().getSimpleName());
        // The confirm screen shows the remaining number of attempts as 3.
        assertTrue(AppRunner.visibleTexts(face).containsAll(Arrays.asList("人脸识别认证", "剩余认证次数：3次")));
        AppRunner.tap(SignIn.find(face.getWindow().getDecorView(), "submitTV"));
        AppRunner.pass(3000);
        assertTrue(face.isFinishing());
        // The face result is submitted to /security/19500/001 with type ALI_YUN_FACE.
        assertEquals("ALI_YUN_FACE", BackendServer.lastParams("/security/19500/001").getString("type"));
        // After the check passes, the original switch request is sent again, so the status becomes
        // STOPPED without a second tap.
        assertEquals("the switch's request went through after the check", "STOPPED", DocInfoManager.getInstance().getDcbStatus());
    }

    @Test
    public void realNameCheckTakesNameAndIdCardThenTheFace() {
        Activity main = SignIn.toMain();
        // REAL_NAME_CHECK makes the switch first show a dialog that asks for real-name
        // verification.
        HomePart.require("/med/40060/170", HomePart.REAL_NAME_CHECK);
        RPSDK.setOutcome(RPSDK.AUDIT.AUDIT_PASS, "1");
        HomePart.faceVerdict(true);
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "mainVisitBtn"));
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.visibleTexts(ask.getWindow().getDecorView()).contains("根据医院规定，需要账号完成实名认证后才能进行该操作，请进行实名认证。"));
        // Confirming the dialog opens the real-name form.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        Activity realName = AppRunner.follow(main, 1500);
        assertEquals("UpdateUserInfoActivity", realName.getClass().getSimpleName());
        View form = realName.getWindow().getDecorView();
        SignIn.type(form, "nameET", "张明");
        SignIn.type(form, "idCardET", "11010519800101123X");
        AppRunner.tap(SignIn.find(form, "nextTV"));
        Activity face = AppRunner.follow(realName, 1500);
        // The form posts realName and idCardNo to /udb/10007/101 before the face screen opens.
        assertEquals("张明", BackendServer.lastParams("/udb/10007/101").getString("realName"));
        assertEquals("11010519800101123X", BackendServer.lastParams("/udb/10007/101").getString("idCardNo"));
        // The face screen names the person just entered.
        assertTrue(AppRunner.visibleTexts(face).toString(), AppRunner.visibleTexts(face).contains("请张明本人进行人脸识别，完成实名认证"));
        AppRunner.tap(SignIn.find(face.getWindow().getDecorView(), "submitTV"));
        AppRunner.pass(3000);
        assertEquals("STOPPED", DocInfoManager.getInstance().getDcbStatus());
    }

    @Test
    public void deviceCheckSendsTheDeviceTokenAndGoesOn() {
        Activity main = SignIn.toMain();
        // A device check needs no screen. The app submits a YD_DEVICE verification by itself.
        HomePart.require("/med/40060/170", HomePart.DEVICE_CHECK);
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "mainVisitBtn"));
        AppRunner.pass(2000);
        JSONObject submitted = BackendServer.lastParams("/security/19500/001");
        assertEquals("YD_DEVICE", submitted.getString("type"));
        // verifyContent is itself a JSON string, and its apdidToken must be present.
        assertNotNull(JSON.parseObject(submitted.getString("verifyContent")).getString("apdidToken"));
        assertEquals("STOPPED", DocInfoManager.getInstance().getDcbStatus());
    }

    @Test
    public void securityChecksNotPassedLeaveTheRequestUndone() {
        Activity main = SignIn.toMain();
        View visit = SignIn.find(main.getWindow().getDecorView(), "mainVisitBtn");
        HomePart.require("/med/40060/170", HomePart.FACE_CHECK); // the face is not passed: nothing set
        AppRunner.tap(visit);
        // The face screen still opens, and its submit goes to the server.
        Activity face = AppRunner.follow(main, 1500);
        AppRunner.tap(SignIn.find(face.getWindow().getDecorView(), "submitTV"));
        AppRunner.pass(3000);
        assertTrue(face.isFinishing());
        assertEquals("submitted, refused", "ALI_YUN_FACE", BackendServer.lastParams("/security/19500/001").getString("type"));
        // The server refuses the result, so the switch request is never sent again and the status
        // stays NORMAL.
        assertEquals("NORMAL", DocInfoManager.getInstance().getDcbStatus());
        // SECURITY_NOTICE makes the server answer with a risk notice instead of a check.
        HomePart.require("/med/40060/170", HomePart.SECURITY_NOTICE);
        AppRunner.tap(visit);
        Activity notice = AppRunner.follow(main, 1500);
        assertEquals("SecurityVerifyActivity", notice.getClass().getSimpleName());
        assertTrue(AppRunner.visibleTexts(notice).contains("当前操作存在风险，请联系客服处理"));
        // Leaving the notice with its back button must not send the request either.
        SignIn.press(notice.getWindow().getDecorView(), "backTV");
        assertTrue(notice.isFinishing());
        assertEquals("NORMAL", DocInfoManager.getInstance().getDcbStatus());
    }

    @Test
    public void realNameFormChecksTheNameThenTheIdCard() {
        Activity main = SignIn.toMain();
        HomePart.require("/med/40060/170", HomePart.REAL_NAME_CHECK);
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "mainVisitBtn"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity realName = AppRunner.follow(main, 1500);
        View form = realName.getWindow().getDecorView();
        SignIn.type(form, "nameET", "张明");
        // With only the name filled in, the next button stays disabled.
        assertFalse("both fields needed", SignIn.find(form, "nextTV").isEnabled());
        SignIn.type(form, "idCardET", "1101051980010112");
        // Each row is a name, an id card number and the message expected. The cases are a
        // one-character name, a name with a digit, and a 16-digit id card number.
        for (String[] wrong : new String[][]{{"张", "11010519800101123X", "请输入2至7位中文或英文姓名"},
                {"张明1", "11010519800101123X", "请输入2至7位中文或英文姓名"},
                {"张明", "1101051980010112", "请输入15位或18位身份证号"}}) {
            SignIn.type(form, "nameET", wrong[0]);
            SignIn.type(form, "idCardET", wrong[1]);
            SignIn.press(form, "nextTV");
            AppRunner.pass(500);
            // The newest message shown must match the row's expected message.
            List<String> shown = AppRunner.messages();
            assertEquals(wrong[2], shown.get(shown.size() - 1));
        }
        // No invalid row may reach the server.
        assertNull("nothing sent", BackendServer.lastParams("/udb/10007/101"));
        // A 15-digit number is accepted along with 18-digit ones, so this time the form is sent.
        SignIn.type(form, "idCardET", "110105198001011");
        SignIn.press(form, "nextTV");
        AppRunner.pass(1000);
        assertEquals("15 digits pass", "110105198001011", BackendServer.lastParams("/udb/10007/101").getString("idCardNo"));
    }

    @Test
    public void photoPickerListsTheDevicesImagesAndReturnsTheChosenOnes() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = SignIn.toMain();
        // Three images are registered in the media store, each with a real file behind it.
        List<String> images = deviceImages("DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg", "Pictures/Screenshots/c.png");
        Intent pick = new Intent(main, PhotoPickerActivity.class);
        // is_show_camera adds a camera cell in front. select_mode 1 with max_num 2 allows picking
        // two images.
        pick.putExtra("is_show_camera", true);
        pick.putExtra("select_mode", 1);
        pick.putExtra("max_num", 2);
        main.startActivityForResult(pick, 5);
        Activity picker = AppRunner.follow(main, 2000);
        View root = picker.getWindow().getDecorView();
        GridView grid = (GridView) SignIn.find(root, "photo_gridview");
        // 4 = 1 camera cell + 3 images. That is why the image children start at index 1.
        assertEquals("the camera cell, then the images", 4, grid.getAdapter().getCount());
        assertTrue(AppRunner.visibleTexts(picker).containsAll(Arrays.asList("所有图片", "3张", "拍照")));
        // Checking images 1, 2 and 3 in turn must refuse the third, which brings up the limit
        // toast.
        for (int i = 1; i <= 3; i++) {
            SignIn.find(grid.getChildAt(i), "checkmark").performClick();
            AppRunner.pass(300);
        }
        assertEquals("最多只能选择2张图片", AppRunner.lastToast());
        assertEquals("完成(2/2)", ((TextView) SignIn.find(root, "commit")).getText().toString());
        AppRunner.tap(SignIn.find(root, "commit"));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<String> chosen = shadowOf(picker).getResultIntent().getStringArrayListExtra("picker_result");
        // The result holds items 1 and 2 in the order they were checked.
        assertEquals(Arrays.asList(((Photo) grid.getAdapter().getItem(1)).getPath(),
                ((Photo) grid.getAdapter().getItem(2)).getPath()), chosen);
        assertTrue(images.containsAll(chosen));
    }

    /** Images saved on the phone as a camera or screenshot app saves them, through its media store; their paths. */
    static List<String> deviceImages(String... names) throws java.io.IOException {
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            ContentValues image = new ContentValues();
            // Splits each name at its last slash. "DCIM/Camera/a.jpg" gives display name "a.jpg"
            // and relative path "DCIM/Camera/".
            image.put(MediaStore.Images.Media.DISPLAY_NAME, name.substring(name.lastIndexOf('/') + 1));
            image.put(MediaStore.Images.Media.RELATIVE_PATH, name.substring(0, name.lastIndexOf('/') + 1));
            // Names ending in .png get image/png. Every other name gets image/jpeg.
            image.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
            Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
            // The media store chooses the file path. Reading the DATA column of the new row gives
            // the path the picker will list.
            try (Cursor row = media.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                paths.add(row.getString(0));
            }
            // A real 8 × 8 bitmap is written at that path, creating its folders first, so the
            // entry points to a file that can be decoded.
            File file = new File(paths.get(paths.size() - 1));
            file.getParentFile().mkdirs();
            try (java.io.OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return paths;
    }

    @Test
    public void shareBoardSendsBySmsAndWeChatAnswersThroughItsCallbackScreen() {
        Activity main = SignIn.toMain();
        // as the QR code, article and pay-code screens share
        ShareContentManager share = new ShareContentManager(main);
        // Ver is the layout the sharing screens use. The visible texts below list the board's
        // title and then its targets in order.
        share.setContentViewType(ShareContentManager.ContentViewType.Ver);
        share.shareWithImageUrl("张明医生", "扫码向张明医生问诊 127.0.0.1:18080/qr/doc/200001", "127.0.0.1:18080/qr/doc/200001", null);
        share.showShareBoard();
        View board = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("分享到", "微信", "朋友圈", "QQ空间", "新浪微博", "短信", "QQ"), AppRunner.visibleTexts(board));
        AppRunner.tap(board.findViewById(com.wellebex.umeng.R.id.wellebex_socialize_sms));
        Intent sms = started(Intent.ACTION_SENDTO, 500);
        assertEquals("扫码向张明医生问诊 http://127.0.0.1:18080/qr/doc/200001?shareFrom=1&shareTo=5", sms.getStringExtra("sms_body"));
        share.showShareBoard();
        AppRunner.tap(board.findViewById(com.wellebex.umeng.R.id.wellebex_socialize_wx));
        // Without WeChat installed, the WeChat target only shows a message asking to install it.
        assertEquals("请先安装微信客户端", last(AppRunner.messages()));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(weChat);
        share.showShareBoard();
        AppRunner.tap(board.findViewById(com.wellebex.umeng.R.id.wellebex_socialize_wxcircle));
        Intent toWeChat = started(Intent.ACTION_SEND, 500);
        assertEquals("com.tencent.mm", toWeChat.getPackage());
        // The moments target sends the link with shareTo=2 to WeChat's package.
        assertEquals("http://127.0.0.1:18080/qr/doc/200001?shareFrom=1&shareTo=2", toWeChat.getStringExtra(Intent.EXTRA_TEXT));
        // WeChat answers through the app's callback screen
        Intent answer = new Intent().setClassName(main, "WXEntryActivity").putExtra("errCode", 0);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).create().get().isFinishing());
        AppRunner.pass(500);
        assertEquals("分享成功", last(AppRunner.messages()));
    }

    static String last(List<String> list) {
        // Returns null for an empty list, so assertEquals fails with a message instead of an index
        // error.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Test
    public void welcomePagesLeadToSignIn() {
        // The welcome screen is started through its action, which is the package name followed by
        // ".main.WelcomeActivity".
        Activity welcome = AppRunner.start(new Intent(pkg() + ".main.WelcomeActivity").setPackage(pkg()));
        // A single welcome page is served.
        assertEquals(1, ((ViewPager) SignIn.find(welcome.getWindow().getDecorView(), "welcomeViewPager")).getAdapter().getCount());
        AppRunner.tap(SignIn.find(welcome.getWindow().getDecorView(), "welcomeBtnEntry"));
        assertEquals("UserLoginNewActivity", AppRunner.follow(welcome, 1500).getClass().getSimpleName());
        assertTrue(welcome.isFinishing());
        // Entering sets the flag that marks the welcome pages as seen.
        assertTrue(CacheHelper.getBoolean("wellebexDocSplashRunned"));
    }

    @Test
    public void alertScreenShowsItsMessageUntilConfirmed() {
        Activity alert = AppRunner.start(new Intent(pkg() + ".main.AlertDialogActivity").setPackage(pkg()).putExtra("msg", "您的账号已在其他设备登录"));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.visibleTexts(dialog.getWindow().getDecorView()).contains("您的账号已在其他设备登录"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(alert.isFinishing());
        // Without a msg extra, the alert screen finishes as soon as it starts.
        assertTrue("no message, no screen", AppRunner.start(new Intent(pkg() + ".main.AlertDialogActivity").setPackage(pkg())).isFinishing());
    }

    @Test
    public void debugScreenSwitchesToAServerPresetAndSavesIt() {
        Activity debug = AppRunner.start(new Intent().setClassName(pkg(), "com.wellebex.netbus.v1.activity.DebugActivity"));
        View root = debug.getWindow().getDecorView();
        // The debug screen first shows the current REST address.
        assertTrue(AppRunner.visibleTexts(debug).toString(), AppRunner.visibleTexts(debug).contains("http://127.0.0.1:18080/rest"));
        AppRunner.tap(SignIn.find(root, "debugTbSwitch"));
        // With the switch on, choosing the preset moves the REST address to localhost.
        AppRunner.tap(SignIn.find(root, "debugPreEnvLayout"));
        assertTrue(AppRunner.visibleTexts(debug).contains("http://localhost:18080/rest"));
        AppRunner.tap(SignIn.find(root, "debugTvHosId"));
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        // Changing the hospital id through its edit dialog shows "2" on the screen once confirmed.
        SignIn.type(edit.getWindow().getDecorView(), "debugEtHosId", "2");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.pass(300);
        assertEquals("2", ((TextView) SignIn.find(root, "debugTvHosId")).getText().toString());
        // Leaving the debug screen saves the settings and then ends the process, so the app
        // restarts with them.
        assertTrue("saved, the app ends to start with them", exits(() -> {
            AppRunner.tap(SignIn.find(root, "backBtn"));
            AppRunner.pass(1500);
        }));
        // The values are kept in the "wellebexServer" preferences, under the rest and hosId keys.
        android.content.SharedPreferences saved = debug.getSharedPreferences("wellebexServer", 0);
        assertEquals("http://localhost:18080/rest", saved.getString("wellebexServerRest", null));
        assertEquals("2", saved.getString("wellebexServerHosId", null));
    }

    static String pkg() {
        return RuntimeEnvironment.getApplication().getPackageName();
    }

    /** Runs the services the app started, as the system would (resolved from the manifest); their names. */
    static List<String> runStartedServices() {
        List<String> ran = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        // Drains every service start the app has recorded, in the order they were recorded.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                // Resolves each intent through the package manager, as the manifest declares it,
                // to get the service class to build.
                Class<? extends Service> service = Class.forName(app.getPackageManager().resolveService(next, 0)
                        .serviceInfo.name).asSubclass(Service.class);
                // Creates the service and delivers one start command with flags 0 and start id 1.
                Robolectric.buildService(service, next).create().startCommand(0, 1);
                ran.add(service.getSimpleName());
            } catch (ClassNotFoundException e) {
                // A manifest entry with no matching class is an error in the test setup, so it is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        return ran;
    }

    /** The screen goes to the background and comes back. */
    static void resume(Activity screen) {
        // The activity controller is private to the shadow and is read by reflection. pause()
        // followed by resume() replays leaving and coming back, and 1500 ms lets the resume work
        // finish.
        ReflectionHelpers.<ActivityController<?>>getField(shadowOf(screen), "controller").pause().resume();
        AppRunner.pass(1500);
    }

    /** Thrown instead of ending the test's process when the app ends its own. */
    static final class ExitTrap extends SecurityException {
    }

    /** Runs the action; true when the app ended its process (System.exit) meanwhile, even where it catches the trap. */
    static boolean exits(Runnable action) {
        // The previous manager is kept so it can be put back after the action, whatever happens
        // during it.
        SecurityManager before = System.getSecurityManager();
        final boolean[] exited = {false};
        // This manager permits everything except exit. Only System.exit is stopped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The flag is set before the throw, so the result is true even when the app
                // catches the trap itself.
                exited[0] = true;
                throw new ExitTrap();
            }
        });
        try {
            action.run();
        } catch (ExitTrap e) {
            // the process would end here
        } finally {
            // Restores the previous manager even if the action throws something other than the
            // trap.
            System.setSecurityManager(before);
        }
        return exited[0];
    }

    /** A release the stand-in publishes: version, forced (1) or not. */
    static JSONObject release(String version, int forced) {
        JSONObject r = new JSONObject();
        r.put("curUpVersion", version);
        r.put("isUp", forced);
        // type "native" marks an app-package release. remark is the text the upgrade dialog shows.
        r.put("type", "native");
        r.put("remark", "修复已知问题");
        return r;
    }

    /** Lets the app run until it starts an intent with that action (any app's); returns it or fails. */
    static Intent started(String action, long millis) {
        // Checks in 250 ms steps. With millis = 500 there are two rounds, and the app runs 250 ms
        // before each check.
        for (long t = 0; t < millis; t += 250) {
            AppRunner.pass(250);
            // Intents with other actions are consumed and dropped while searching, so they are no
            // longer available to later checks.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) {
                    return next;
                }
            }
        }
        // Gives up after the last round with an error that names the missing action.
        throw new AssertionError("no " + action + " started");
    }

    /** The texts of the visible text views under the view, in layout order. */
    /** The web view of the shared web screen. */
    static WebView webView(Activity web) {
        // The screen's contentWebview is a CustomWebView. The real WebView sits inside it.
        return ((com.wellebex.bridge.view.CustomWebView) SignIn.find(web.getWindow().getDecorView(), "contentWebview")).getWebView();
    }

    /** The HTML the shared web screen shows. */
    static String webPage(Activity web) {
        // Reads the data of the last loadDataWithBaseURL call, so this only works for pages shown
        // as HTML and not for pages loaded from a URL.
        return shadowOf(webView(web)).getLastLoadDataWithBaseURL().data;
    }

    static View tile(Activity main, String title) {
        return SignIn.tileView(main, title);
    }

    static GridView grid(Activity main) {
        // The grid is the first child of naviViewPager, meaning the page that is built first.
        return (GridView) ((ViewPager) SignIn.find(main.getWindow().getDecorView(), "naviViewPager")).getChildAt(0);
    }

    static void tapTile(Activity main, String title) {
        SignIn.tapTile(main, title);
    }
}

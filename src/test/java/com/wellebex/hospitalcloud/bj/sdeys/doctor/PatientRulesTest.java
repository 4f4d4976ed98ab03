/*
 * Robolectric tests that run patient screens and requests against a local backend on port 18080,
 * then check both the parameters the backend recorded and what the screen shows. Before each test
 * the backend starts and the stored user is cleared. After each test every screen is closed and
 * the backend stops, so no state carries from one test to the next. Most tests first reach the
 * main screen through SignIn.toMain. profileRequest fires the profile request directly and reads
 * back the params of the last request to its path, so each check sees only the request just made.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules and error paths the patient jobs rest on: the profile's business type, failures the screens meet, the tag editor's net changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PatientRulesTest {
    /**
     * Runs before every test, so each test gets its own backend and no user left over from an
     * earlier test.
     */
    @Before
    public void backend() throws Exception {
        BackendServer.start(18080);
        WellebexUserManager.clearUserInfo(false);
    }

    /**
     * Undoes the setup in reverse order: screens are closed first, then the backend they talk to
     * is stopped.
     */
    @After
    public void stop() {
        AppRunner.closeAll();
        BackendServer.stop();
    }

    /** The business type the profile request sends for a consultation type, with an order id; none without one. */
    private static JSONObject profileRequest(String consType, Long bizId) {
        // The listener ignores the answer, because only the outgoing params are checked; the
        // patient id 300001 is the same for every call.
        PatientRequest.getPatDetail(RuntimeEnvironment.getApplication(), 300001L, consType, bizId, new IHttpRequestListener<com.wellebex.bridge.response.patient.PatDetailRes>() {
            @Override
            public void onSuccess(com.wellebex.bridge.response.patient.PatDetailRes res, List<com.wellebex.bridge.response.patient.PatDetailRes> list, String msg) {
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
        // The lastParams read below relies on the request having reached the backend within this
        // pass.
        AppRunner.pass(1000);
        // lastParams keeps only the newest request to a path, so consecutive calls in one test
        // each read their own request, provided it arrived in the pass.
        return BackendServer.lastParams("/med/40130/220");
    }

    @Test
    public void profileBusinessTypeFollowsTheConsultationType() {
        SignIn.toMain();
        // Mapping checked here: OLT stays OLT, PAT_MANAGEMENT becomes MYP, PRP_REFERRAL stays
        // PRP_REFERRAL, and INTERNET_TREATMENT or a null type falls to CONS.
        assertEquals("OLT", profileRequest("OLT", 1L).getString("bizType"));
        assertEquals("MYP", profileRequest("PAT_MANAGEMENT", 1L).getString("bizType"));
        assertEquals("PRP_REFERRAL", profileRequest("PRP_REFERRAL", 1L).getString("bizType"));
        assertEquals("CONS", profileRequest("INTERNET_TREATMENT", 1L).getString("bizType"));
        assertEquals("CONS", profileRequest(null, 1L).getString("bizType"));
        // With a null order id, neither bizType nor bizId is sent, even for OLT, which maps to
        // itself when an id is given.
        JSONObject noOrder = profileRequest("OLT", null);
        assertNull(noOrder.get("bizType"));
        assertNull(noOrder.get("bizId"));
    }

    @Test
    public void profileOfAnUnknownPatientOffersNoAction() {
        SignIn.toMain();
        // Patient 999 is one the backend does not know: the screen must stay open and hide its
        // action button instead of closing.
        Activity detail = AppRunner.start(PatientTest.patientScreen("PatientDetailActivity").putExtra("patId", 999L));
        AppRunner.pass(1500);
        assertEquals(View.GONE, SignIn.find(detail.getWindow().getDecorView(), "patBtnTV").getVisibility());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void profileOfAPatientNotYetTheDoctorsOffersToAddAndAddingBindsThem() {
        SignIn.toMain();
        // Patient 304 has an order 9101 but is not yet bound to the doctor, so the screen offers
        // the add button rather than the chat.
        Activity detail = AppRunner.start(PatientTest.patientScreen("PatientDetailActivity").putExtra("patId", 304L).putExtra("orderId", 9101L)
                .putExtra("consType", "INTERNET_TREATMENT"));
        AppRunner.pass(1500);
        assertEquals(View.GONE, SignIn.find(detail.getWindow().getDecorView(), "patFriendLL").getVisibility());
        android.widget.TextView button = (android.widget.TextView) SignIn.find(detail.getWindow().getDecorView(), "patBtnTV");
        assertEquals("添加为我的患者", button.getText().toString());
        // Tapping the add button asks for confirmation; the bind request goes out only after
        // confirmDialog taps the positive button.
        AppRunner.tap(button);
        PatientTest.confirmDialog();
        assertEquals(Long.valueOf(304), BackendServer.lastParams("/rest/90130/110").getLong("patId"));
        assertEquals("bound: the reloaded profile offers the chat", "发消息", button.getText().toString());
    }

    @Test
    public void remarkTheServerRefusesKeepsTheEditorOpen() {
        SignIn.toMain();
        // The consId extra is sent to the server as relationId, as the check below shows with 999.
        Activity remark = AppRunner.start(PatientTest.patientScreen("PatientRemarkEditActivity").putExtra("consId", 999L));
        SignIn.type(remark.getWindow().getDecorView(), "patCommonEdit", "无此患者");
        PatientTest.tapMenu(remark, "toolbarSaveBtn");
        AppRunner.pass(1500);
        assertEquals(Long.valueOf(999), BackendServer.lastParams("/rest/90130/150").getLong("relationId"));
        // A refused save must neither close the editor nor lose the typed text.
        assertFalse(remark.isFinishing());
        assertEquals("无此患者", ((android.widget.TextView) SignIn.find(remark.getWindow().getDecorView(), "patCommonEdit")).getText().toString());
    }

    @Test
    public void tagToggledBackLeavesNothingToSave() {
        SignIn.toMain();
        Activity tags = AppRunner.start(PatientTest.patientScreen("PatientTagDetailActivity").putExtra("patId", 300001L));
        AppRunner.pass(1500);
        View save = SignIn.find(tags.getWindow().getDecorView(), "toolbarSaveBtn");
        // Save starts disabled because nothing differs from the patient's current tags.
        assertFalse(save.isEnabled());
        PatientTest.tapTag(tags, "allLabelTcv", "高血压");
        assertTrue("removing a tag the patient has is a change", save.isEnabled());
        PatientTest.tapTag(tags, "allLabelTcv", "高血压");
        assertFalse("adding it back cancels the removal", save.isEnabled());
        // The same toggle-twice rule holds for a tag the patient lacks: add, then remove, leaves
        // no change.
        PatientTest.tapTag(tags, "allLabelTcv", "糖尿病");
        PatientTest.tapTag(tags, "allLabelTcv", "糖尿病");
        assertFalse("an addition taken back cancels too", save.isEnabled());
        // The back key is sent straight to onKeyDown, which is where the screen decides whether
        // anything is pending.
        tags.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue("nothing queued: back leaves at once", tags.isFinishing());
        // The default passed here is true, so the check also fails if the result intent carries no
        // tagModify extra at all.
        assertFalse(org.robolectric.Shadows.shadowOf(tags).getResultIntent().getBooleanExtra("tagModify", true));
        // A null here means no save request reached the tag path during the whole test.
        assertNull(BackendServer.lastParams("/med/40140/170"));
    }
}

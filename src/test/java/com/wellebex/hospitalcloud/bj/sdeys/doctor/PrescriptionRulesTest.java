/*
 * Robolectric tests of the rules that the prescription screens enforce, each run against a local
 * BackendServer on port 18080. Before each test the server is started and the stored user is
 * cleared, so every test signs in again through SignIn.toMain. After each test the opened screens
 * are closed and the server is stopped. The tests open screens and act on them through the static
 * helpers in PrescriptionTest (fromChat, tapTag, textView, tile, row). They check results through
 * the toasts that AppRunner.messages() collected, the visibility of views, and whether a screen is
 * finishing.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.bridge.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the prescription screens rest on: diagnosis limit, the usage screen's day rules, what a paid prescription still allows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PrescriptionRulesTest {
    @Before
    public void backend() throws Exception {
        // The backend is started fresh for every test and the cached user is wiped, so no test
        // inherits a signed-in state or server data from another.
        BackendServer.start(18080);
        WellebexUserManager.clearUserInfo(false);
    }

    @After
    public void stop() {
        // Screens that AppRunner opened are closed first, then the server that backend() started
        // is stopped.
        AppRunner.closeAll();
        BackendServer.stop();
    }

    @Test
    public void aSixthDiagnosisIsRefused() {
        SignIn.toMain();
        Activity diagnose = AppRunner.start(PrescriptionTest.fromChat());
        // The names are tapped in order, so five diagnoses are chosen before the sixth, 2型糖尿病, is
        // tried. The fifth (高血压) must therefore be in the selected cloud and the sixth must not.
        for (String name : new String[] {"感冒", "上呼吸道感染", "急性胃炎", "慢性胃炎", "高血压", "2型糖尿病"}) {
            PrescriptionTest.tapTag(diagnose, "allDiseaseTcv", name);
        }
        assertTrue(AppRunner.messages().contains("最多选择5个诊断"));
        View selected = SignIn.find(diagnose.getWindow().getDecorView(), "diseaseSelTcv");
        assertTrue(PrescriptionTest.textView(selected, "高血压") != null);
        assertEquals(null, PrescriptionTest.textView(selected, "2型糖尿病"));
    }

    @Test
    public void usageDaysMustFitTheFrequencyAndStayWithinNinetyDays() {
        SignIn.toMain();
        PrescriptionDrugsListRes omeprazole = new PrescriptionDrugsListRes();
        omeprazole.setDrugCode("D0002");
        omeprazole.setDrugChemName("奥美拉唑");
        omeprazole.setDrugDosageNum(20.0);
        omeprazole.setDrugDosageUnit("mg");
        omeprazole.setDrugApperanceNum(14.0);
        omeprazole.setDrugPackingUnit("盒");
        omeprazole.setType(0);
        omeprazole.setDismounting(0);
        // QOD is the default frequency that the usage screen shows as 隔日一次. The day rules checked
        // below depend on it: the days must be a multiple of its 2-day period.
        omeprazole.setDefaultFrequencyCode("QOD");
        omeprazole.setDefaultUsageCode("PO");
        // as the drug search opens the usage of a picked drug
        Intent open = new Intent("com.wellebex.hospitalcloud.bj.sdeys.doctor.prescription.PrescriptionUsageActivity");
        open.putExtra("drugData", omeprazole);
        Activity usage = AppRunner.start(open);
        // Lets the screen finish loading before the form is read.
        AppRunner.pass(1500);
        View form = usage.getWindow().getDecorView();
        assertTrue(AppRunner.visibleTexts(usage).contains("隔日一次"));
        // Each pair is a typed day count and the toast expected for it. 3 is not a multiple of 2,
        // 0 is refused outright, and 92 is more than 90.
        String[][] refused = {{"3", "该频次的用药天数须为2的倍数"}, {"0", "请确认用药天数"}, {"92", "用药天数不能超过90天"}};
        for (String[] days : refused) {
            SignIn.type(form, "usageDayAddEt", days[0]);
            AppRunner.tap(SignIn.find(form, "usageBtnSure"));
            // Only the most recent toast is compared, so a message left over from an earlier round
            // cannot make a later round pass.
            assertEquals(days[1], AppRunner.messages().get(AppRunner.messages().size() - 1));
        }
        assertFalse(usage.isFinishing());
        // 14 is even and not more than 90, so the form is accepted and the usage screen finishes.
        SignIn.type(form, "usageDayAddEt", "14");
        AppRunner.tap(SignIn.find(form, "usageBtnSure"));
        assertTrue(usage.isFinishing());
    }

    @Test
    public void aPaidPrescriptionCanOnlyBeContinued() {
        // Opens the records list from the home tile, then 王丽's row in it, which lands on that
        // prescription's detail screen.
        Activity detail = PrescriptionTest.row(PrescriptionTest.tile(SignIn.toMain(), "处方管理"), "王丽");
        View screen = detail.getWindow().getDecorView();
        // Only the continue action stays visible on this prescription; modify and nullify are
        // hidden.
        assertEquals(View.VISIBLE, SignIn.find(screen, "prpContinueTV").getVisibility());
        assertEquals(View.GONE, SignIn.find(screen, "prpModifyTV").getVisibility());
        assertEquals(View.GONE, SignIn.find(screen, "prpNullifyTV").getVisibility());
    }
}

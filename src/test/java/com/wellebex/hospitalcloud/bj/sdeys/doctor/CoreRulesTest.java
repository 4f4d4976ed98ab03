/*
 * Checks shared helpers under Robolectric: banner rows saved through the database layer, how a
 * where clause compares quoted text, the click log and its uploads, and the input validators and
 * formatters. Each test calls static helpers or singletons directly and asserts on what they
 * return, so the tests depend on no screen.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.os.Environment;

import com.wellebex.app.AppManager;
import com.wellebex.bridge.analytics.BuriedPointReporter;
import com.wellebex.bridge.analytics.ClickEvent;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.core.util.InputValidator;
import com.wellebex.log.AnalyticsManager;
import com.wellebex.main.config.BannerConfigStore;
import com.wellebex.main.entity.db.BannerItemDB;
import com.wellebex.ui.textview.IdCardFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the shared helpers carry: the database layer, the log files, the validators and the formatters. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Builds a banner row with only its title set, because the tests tell rows apart by title
     * alone.
     */
    private static BannerItemDB banner(String title) {
        BannerItemDB banner = new BannerItemDB();
        banner.setTitle(title);
        return banner;
    }

    @Test
    public void savedBannersReplaceTheStoredOnesAndLoadBack() {
        // Two saves in a row. The test expects the second to replace the first, so one row
        // remains, "c", rather than three.
        BannerConfigStore.saveBanners(Arrays.asList(banner("a"), banner("b")));
        BannerConfigStore.saveBanners(Arrays.asList(banner("c")));
        List<BannerItemDB> stored = BannerConfigStore.loadBanners();
        assertEquals(1, stored.size());
        assertEquals("c", stored.get(0).getTitle());
    }

    @Test
    public void whereValuesAreBoundSoQuotesMatchLiterally() {
        // Both titles hold single quotes, and the second adds an OR clause. Exactly one match for
        // "it's" shows that the value is compared as one whole string rather than read as part of
        // the query.
        BannerConfigStore.saveBanners(Arrays.asList(banner("it's"), banner("x' OR '1'='1")));
        List<BannerItemDB> found = AppManager.getInstance().getDefaultDb()
                .findAll(Selector.from(BannerItemDB.class).where("title", "=", "it's"));
        assertEquals(1, found.size());
        assertEquals("it's", found.get(0).getTitle());
    }

    @Test
    public void aRecordKeptWhileItsFileGoesUpIsUploadedNextTime() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        BuriedPointReporter.report(ClickEvent.buildDefault().setBpCode("PS_SHARE_SEND_TO_PAT"));
        Thread.sleep(500); // the log thread writes it
        List<String> uploaded = new ArrayList<>();
        // On its first call the uploader reports a second tap and waits for it to be written, so a
        // record lands while the first file is going up. The test expects that record to survive
        // the first upload and to be the only line of the second, which makes two lines in all
        // with the SMS event second.
        AnalyticsManager.getInstance().setUploader((appName, lines) -> {
            if (uploaded.isEmpty()) { // another tap is reported while the file goes up
                BuriedPointReporter.report(ClickEvent.buildDefault().setBpCode("PS_SHARE_SEND_VIA_SMS"));
                try { Thread.sleep(500); } catch (InterruptedException e) { }
            }
            uploaded.addAll(lines);
            return true;
        });
        AnalyticsManager.getInstance().upload();
        Thread.sleep(500);
        AnalyticsManager.getInstance().upload();
        assertEquals(2, uploaded.size());
        assertTrue(uploaded.get(1).contains("PS_SHARE_SEND_VIA_SMS"));
    }

    @Test
    public void validatorsAcceptOnlyWellFormedInput() {
        // Phone numbers: eleven digits pass, while ten digits or a letter fail. ID cards: eighteen
        // characters ending in X pass, sixteen fail. Amounts with a limit of 5: five integer
        // digits with two decimals pass, six integer digits or three decimals fail.
        assertTrue(InputValidator.isPhoneNumber("13800000001"));
        assertFalse(InputValidator.isPhoneNumber("1380000000"));
        assertFalse(InputValidator.isPhoneNumber("1380000000a"));
        assertTrue(InputValidator.isIdCard("11010519491231002X"));
        assertFalse(InputValidator.isIdCard("1101051949123100"));
        assertTrue(InputValidator.isDecimalAmount("12345.67", 5));
        assertFalse(InputValidator.isDecimalAmount("123456", 5));
        assertFalse(InputValidator.isDecimalAmount("1.234", 5));
    }

    @Test
    public void ageFromAFifteenDigitIdCardCountsFromItsBirthYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The fifteen-digit ID holds a two-digit year, which the test expects read as 1949. The
        // expected age is the current year minus 1949, with no allowance for whether the birthday
        // has passed this year.
        assertEquals(year - 1949, CommonUtils.getAgeFromIdCard("110105491231002"));
    }

    @Test
    public void formattersShowDurationsAndMaskIdCards() {
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, so it shows an hours field. 125 seconds
        // is 2 minutes and 5 seconds and has none. The ID card keeps its first six and last four
        // characters and shows the eight between as stars.
        assertEquals("01:02:05", CommonUtils.formatDuration(3725));
        assertEquals("02:05", CommonUtils.formatDuration(125));
        assertEquals("110105 ******** 002X", IdCardFormatter.format("11010519491231002X", true, true, true).toString());
    }
}

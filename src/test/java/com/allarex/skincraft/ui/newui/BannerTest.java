/*
 * Checks, on both list screens offline, which banner the ad slot gets from AdsConfig. With
 * ADS_NETWORK "ADMOB", isMaintain "1" gives one banner naming ADS_BANNER_ID and "0" one naming
 * ADS_BACKUP_BANNER_ID. The lowercase "admob" leaves the slot empty, so the network name is
 * matched case-sensitively. Each setting gets a freshly started screen, since the slot is already
 * filled once setup returns.
 */
package com.allarex.skincraft.ui.newui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.modmcpe.skinmodminecraft.R;

import config.AdsConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * AdsConfig fields are static and shared by the tests in the JVM, so the values seen when the
     * test instance is built are put back after each test.
     */
    private final String savedNetwork = AdsConfig.ADS_NETWORK;
    private final String savedMaintain = AdsConfig.isMaintain;

    @After
    public void restoreConfig() {
        AdsConfig.ADS_NETWORK = savedNetwork;
        AdsConfig.isMaintain = savedMaintain;
    }

    @Test
    public void admobShowsThePrimaryOrTheBackupBannerAndAnUnknownNetworkNone() throws Exception {
        Screens.offline();
        for (Class<? extends Activity> screen : asList(
                ListMapActivityNew.class, ListSkinsctivityNew.class)) {
            AdsConfig.ADS_NETWORK = "ADMOB";
            AdsConfig.isMaintain = "1";
            assertEquals("AdMob banner " + AdsConfig.ADS_BANNER_ID, bannerText(screen));
            AdsConfig.isMaintain = "0";
            assertEquals("AdMob banner " + AdsConfig.ADS_BACKUP_BANNER_ID, bannerText(screen));
            // Same network in lowercase: expected to show no banner at all.
            AdsConfig.ADS_NETWORK = "admob";
            assertEquals(0, banners(screen).getChildCount());
        }
    }

    private static RelativeLayout banners(Class<? extends Activity> screen) throws Exception {
        return Screens.start(screen).findViewById(R.id.layAds);
    }

    private static String bannerText(Class<? extends Activity> screen) throws Exception {
        RelativeLayout layAds = banners(screen);
        // Exactly one child is required, so a screen that added two banners fails here rather than
        // matching on the first.
        assertEquals(1, layAds.getChildCount());
        return ((TextView) layAds.getChildAt(0)).getText().toString();
    }
}

/*
 * Robolectric tests of two ad paths, both hosted on ActivityHelp. The first binds a native ad into
 * the passive AdMob view; the second counts "AppOpenAd" log entries as the app is stopped and
 * brought back.
 */
package com.calrovan.project;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrovan.project.activity.ActivityHelp;
import com.calrovan.project.ads.admob.AdMobNativePassive;
import com.calrovan.serversforminecraftpe.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void passiveAdBindsAGivenAdAndHidesWhatItLacks() {
        FrameLayout container = new FrameLayout(Robolectric.buildActivity(ActivityHelp.class).setup().get());
        AdMobNativePassive passive = new AdMobNativePassive(AdMobNativePassive.TEST_NATIVE_ADVANCE_ID);
        passive.addNativeAdvanceView(container);
        UnifiedNativeAd ad = new UnifiedNativeAd();
        // Only the body is cleared, so the headline keeps whatever the new ad object carries.
        ad.body = null;
        passive.setBanner(ad);
        assertEquals("Test ad", ((TextView) container.findViewById(R.id.appinstall_headline)).getText().toString());
        // A missing body leaves its view INVISIBLE, so it keeps its layout space, while the stars
        // view is GONE.
        assertEquals(View.INVISIBLE, container.findViewById(R.id.appinstall_body).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.appinstall_stars).getVisibility());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackUnlessAdsAreRemoved() throws Exception {
        // Providers are created first, as the host would do at start, so their setup is in place
        // before the activity runs.
        Launch.startProviders(RuntimeEnvironment.getApplication());
        ActivityController<ActivityHelp> screen = Robolectric.buildActivity(ActivityHelp.class).setup();
        Launch.settle();
        assertEquals(0, ShadowLog.getLogsForTag("AppOpenAd").size());
        screen.pause().stop();
        Launch.settle();
        screen.start().resume();
        Launch.settle();
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenAd").size());
        // This static flag stays set for the rest of the test, so the next return must add no
        // entry and the count stays at one.
        AppState.adsRemoved = true;
        screen.pause().stop();
        Launch.settle();
        screen.start().resume();
        Launch.settle();
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenAd").size());
    }
}

/*
 * Robolectric tests of ActivityCategory: which rows each category shows, how its ad row and banner
 * behave, and how purchases change them. Several static fields persist across tests: the shared
 * last-ad time, the set of bought products, the no-fill switch and AppState.adsRemoved. The before
 * and after hooks reset the first three so one test cannot shape the next. The rows helper turns
 * the list into plain strings so each assertion compares the whole screen at once.
 */
package com.calrovan.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.calrovan.project.activity.ActivityCategory;
import com.calrovan.project.holder.ItemAdViewHolder;
import com.calrovan.serversforminecraftpe.R;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.SubscriptionUtils;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    @Before
    public void noAdShownYet() {
        // The last-ad time is shared by all ad rows. Clearing it lets the first ad row of each
        // test show at once instead of waiting on the previous test's ad.
        ItemAdViewHolder.lastAdShownTime = 0;
    }

    @After
    public void resetStandIns() {
        // These are static switches that tests flip, so they are reset after every test.
        BillingClient.bought.clear();
        AdRequest.noFill = false;
    }

    static ActivityCategory start(String category) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCategory.class);
        // With a null category, no extra is added, which exercises the activity's default list.
        if (category != null) intent.putExtra("FRAGMENT_NAME", category);
        ActivityCategory activity = Robolectric.buildActivity(ActivityCategory.class, intent).setup().get();
        Launch.settle();
        return activity;
    }

    /** Each row's title; the ad row as "ad", or "hidden ad" while it waits for an ad. */
    static List<String> rows(ActivityCategory activity) {
        ViewGroup list = activity.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.itemTitle);
            // A row without itemTitle is the ad row; it counts as shown only while rootBanner is
            // VISIBLE.
            boolean adShown = title == null && row.findViewById(R.id.rootBanner).getVisibility() == View.VISIBLE;
            rows.add(title != null ? title.getText().toString() : adShown ? "ad" : "hidden ad");
        }
        return rows;
    }

    static View banner(ActivityCategory activity) {
        // Returns null when nothing was placed in the banner container, as after ads are removed.
        return ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildAt(0);
    }

    @Test
    public void showsTheNamedCategoryWithOneAdRowAndTheBanner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCategory.class);
        ActivityController<ActivityCategory> screen = Robolectric.buildActivity(ActivityCategory.class,
                intent.putExtra("FRAGMENT_NAME", "Maps")).setup();
        Launch.settle();
        ActivityCategory activity = screen.get();
        // Two items and then the ad row, with the ad row placed third.
        assertEquals(Arrays.asList("Castle", "Parkour Tower", "ad"), rows(activity));
        assertEquals("Test banner ad", ((TextView) banner(activity)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.equals("activity_category_view: category=Maps")));
        ViewGroup nativeAd = activity.findViewById(R.id.rootNative);
        screen.destroy();
        // Destroying the screen must leave the native ad container with no children.
        assertEquals(0, nativeAd.getChildCount());
    }

    @Test
    public void showsServersWithoutExtraAndAnEmptyListForAnUnknownName() throws Exception {
        assertEquals(Arrays.asList("Survival Island", "Sky Blocks", "ad"), rows(start(null)));
        ActivityCategory unknown = start("Nothing");
        // An unknown name yields no rows at all, and the empty text is shown instead.
        assertEquals(Collections.emptyList(), rows(unknown));
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void adRowsWaitOutTheSharedReloadInterval() throws Exception {
        // The ad shown on the Maps screen sets the shared time, so the Mods screen opened right
        // after keeps its ad row hidden.
        start("Maps");
        assertEquals(Arrays.asList("More Tools", "Farm Animals", "hidden ad"), rows(start("Mods")));
    }

    @Test
    public void failedAdLoadsLeaveTheAdRowAndBannerHidden() throws Exception {
        // No ad loads in this test, so the ad row stays hidden and the banner's view is GONE
        // rather than absent.
        AdRequest.noFill = true;
        ActivityCategory activity = start(null);
        assertEquals("hidden ad", rows(activity).get(2));
        assertEquals(View.GONE, banner(activity).getVisibility());
    }

    @Test
    public void backLeavesToTheHomeScreenAndTheScreenStays() throws Exception {
        ActivityCategory activity = start(null);
        activity.onBackPressed();
        // Back starts the home screen and must not finish this activity.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unpaidPurchasesChangeNothing() throws Exception {
        ActivityCategory activity = start(null);
        // Nothing is in the bought set, so neither button may change the flag, the button or the
        // ad row.
        activity.findViewById(R.id.removeAds).performClick();
        activity.findViewById(R.id.btnBg).performClick();
        Launch.settle();
        assertFalse(AppState.adsRemoved);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.removeAds).getVisibility());
        assertEquals("ad", rows(activity).get(2));
    }

    @Test
    public void boughtRemoveAdsTakesTheAdsAwayAlsoAfterARestart() throws Exception {
        BillingClient.bought.add("removeads");
        ActivityController<ActivityCategory> screen = Robolectric.buildActivity(ActivityCategory.class).setup();
        Launch.settle();
        screen.get().findViewById(R.id.btnBg).performClick();
        Launch.settle();
        // The flag is cleared and the application restarted, so the removal must be restored from
        // the purchase itself. The loop then checks both the open screen and a new one.
        AppState.adsRemoved = false;
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        for (ActivityCategory activity : Arrays.asList(screen.get(), start(null))) {
            assertEquals(View.GONE, activity.findViewById(R.id.removeAds).getVisibility());
            assertNull(banner(activity));
            // With ads removed, the list has only its two items and no ad row.
            assertEquals(Arrays.asList("Survival Island", "Sky Blocks"), rows(activity));
        }
    }

    @Test
    public void adRowBuysTheSubscriptionDuringASpecialOffer() throws Exception {
        // During the special offer, the same button buys the subscription instead.
        AppPreferences.getInstance().putBoolean("special_offer", true);
        BillingClient.bought.add("subscription_special");
        ActivityCategory activity = start(null);
        assertFalse(SubscriptionUtils.isPremium());
        activity.findViewById(R.id.btnBg).performClick();
        Launch.settle();
        assertTrue(SubscriptionUtils.isPremium());
        // Premium is granted, but the remove-ads flag stays false, so the two are kept apart.
        assertFalse(AppState.adsRemoved);
    }
}

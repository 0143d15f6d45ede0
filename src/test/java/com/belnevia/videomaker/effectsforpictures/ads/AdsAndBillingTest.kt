/*
 * Robolectric tests that open the home, saved, drafts, player and export screens under a chosen
 * set of reported purchases, then check each banner's visibility, the static
 * FilterPictureApplication.adsDisabled flag and the IS_PAID_UNLOCK preference. The purchases that
 * BillingClientImpl reports and adsDisabled are both process-wide, so unpaid() resets them after
 * every test. In bannersOfEveryScreen, home must open before the other screens, because its
 * billing answer sets the ads state they read. Other tests check that the editor still starts an
 * export when no interstitial loads. They also check that the private loadingAd flag of the
 * app-open manager follows start and stop cycles.
 */
package com.belnevia.videomaker.effectsforpictures.ads

import android.content.Intent
import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.export.ExportActivity
import com.belnevia.videomaker.effectsforpictures.screens.home.HomeActivity
import com.belnevia.videomaker.effectsforpictures.screens.my_draft.MyDraftActivity
import com.belnevia.videomaker.effectsforpictures.screens.my_saved.MySavedActivity
import com.belnevia.videomaker.effectsforpictures.screens.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BillingFlowListener
import unnamed.MediaUtils
import java.io.File
import java.time.Duration

/** Banners, the billing stand-in's answers, the interstitial and app-open ad flows. */
@RunWith(RobolectricTestRunner::class)
class AdsAndBillingTest {
    /**
     * The Robolectric application gives the cache directory for test media and the context for
     * preference reads.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs main-looper tasks that fall due within ms of simulated time; the default of 0 runs only
     * what is already due. Screens post billing answers and failed ad loads to the main looper, so
     * tests call this before asserting.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Without this reset, a PURCHASED remove-ads list or adsDisabled = true from one test would
     * hide the banners in the next test.
     */
    @After
    fun unpaid() {
        BillingClientImpl.setPurchasesForTesting(emptyList())
        FilterPictureApplication.adsDisabled = false
    }

    /**
     * Reads the preference through MediaUtils; it is false when nothing has written it yet.
     */
    private fun paidUnlock() = MediaUtils.getBoolean(app, "IS_PAID_UNLOCK", false)

    /**
     * setup() runs create, start and resume; the idle afterwards lets home handle the billing
     * answer it queued.
     */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /** Opens every screen that shows a banner (home first: its billing answer sets the ads state) and returns the banners. */
    private fun bannersOfEveryScreen(): List<View> {
        val home = home()
        val saved = Robolectric.buildActivity(MySavedActivity::class.java).setup().get()
        val drafts = Robolectric.buildActivity(MyDraftActivity::class.java).setup().get()
        // A one-second video gives the player screen a real path to open.
        val video = TestMedia.video(File(app.cacheDir, "saved.mp4"), 1)
        val player = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(app, PlayerActivity::class.java).putExtra(PlayerActivity.EXTRA_PATH, video.path)).setup().get()
        // The export screen gets a session with an empty media list; waiting for completed means
        // its banner has reached its final state before it is read.
        val export = Robolectric.buildActivity(ExportActivity::class.java, Intent(app, ExportActivity::class.java)
            .putExtra("EXTRA_SESSION", SessionEntity(System.currentTimeMillis(), mutableListOf()))).setup().get()
        TestMedia.waitFor("the export") { export.completed.get() == true }
        // Each screen names its banner binding differently, so the list gathers them by hand in
        // the same order the screens were opened.
        return listOf(home.binding.adView, saved.binding.bannerView1, drafts.binding.bannerView1,
            player.binding.adView, export.binding.adView)
    }

    @Test
    fun unpaidEveryScreenShowsItsBanner() {
        // The banner's class name is the assertion message, so a failure shows which kind of view
        // was still hidden.
        bannersOfEveryScreen().forEach { assertEquals(it.javaClass.simpleName, View.VISIBLE, it.visibility) }
        assertFalse(FilterPictureApplication.adsDisabled)
        assertFalse(paidUnlock())
    }

    @Test
    fun removeAdsPurchaseHidesEveryBannerUntilTheStoreNoLongerHoldsIt() {
        // A single PURCHASED purchase of removeAdsKey must hide all five banners and set both the
        // flag and the preference.
        BillingClientImpl.setPurchasesForTesting(listOf(Purchase(FilterPictureApplication.removeAdsKey, Purchase.PurchaseState.PURCHASED)))
        bannersOfEveryScreen().forEach { assertEquals(it.javaClass.simpleName, View.GONE, it.visibility) }
        assertTrue(FilterPictureApplication.adsDisabled)
        assertTrue(paidUnlock())

        // No answer (a failed flow) changes nothing; a pending remove-ads purchase or another product does not unlock.
        val home = home()
        // A null list leaves the current state unchanged, so adsDisabled stays true.
        home.onPurchasesUpdated(null)
        assertTrue(FilterPictureApplication.adsDisabled)
        // The list is judged as a whole: with remove-ads only PENDING and another product
        // PURCHASED, the unlock is cleared and home's banner shows again.
        home.onPurchasesUpdated(listOf(Purchase(FilterPictureApplication.removeAdsKey, Purchase.PurchaseState.PENDING),
            Purchase("another_product", Purchase.PurchaseState.PURCHASED)))
        assertFalse(FilterPictureApplication.adsDisabled)
        assertFalse(paidUnlock())
        assertEquals(View.VISIBLE, home.binding.adView.visibility)
    }

    @Test
    fun removeAdsPurchaseFlowEndsWithoutAPurchase() {
        val home = home()
        // purchases is keyed by product id; getValue throws if home has no entry for removeAdsKey.
        val removeAds = home.purchases.getValue(FilterPictureApplication.removeAdsKey)
        BillingFlowListener(home).onSkuSelected(removeAds)
        idle()
        // Drains every activity home started, as class names; generateSequence stops at the first
        // null.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        // The billing proxy activity never starts, so the flow ends without a purchase and the ads
        // stay on.
        assertFalse(started.toString(), ProxyBillingActivity::class.java.name in started)
        assertFalse(FilterPictureApplication.adsDisabled)
        assertFalse(paidUnlock())
        assertEquals(View.VISIBLE, home.binding.adView.visibility)
    }

    @Test
    fun interstitialWithNoAdCarriesTheExportOn() {
        // An editor opened on a one-photo session.
        val editor = TestMedia.openEditor(TestMedia.session(1)).get()
        // The other ad flows (the choose-images interstitial, the rewarded ad) load nothing and hold nothing up.
        editor.prepareChooseImagesAd()
        editor.loadRewardedAd()
        idle()
        // true asks for an HD export: the ad is missing, and the export intent starts at once with
        // EXTRA_IS_HD true.
        editor.showInterstitialFor(true)
        val export = shadowOf(editor).nextStartedActivity
        assertEquals(ExportActivity::class.java.name, export.component!!.className)
        assertTrue(export.getBooleanExtra("EXTRA_IS_HD", false))
        // The ad that was asked for never comes; the next export does not wait for it either.
        idle()
        editor.showInterstitialFor(false)
        assertFalse(shadowOf(editor).nextStartedActivity.getBooleanExtra("EXTRA_IS_HD", true))
    }

    /** The app-open ad manager's private flag: a load is under way. */
    private fun appOpenAdLoading(): Boolean {
        // Reflection on private fields: a rename of appOpenAdManager or loadingAd makes this throw
        // NoSuchFieldException.
        val manager = FilterPictureApplication::class.java.getDeclaredField("appOpenAdManager")
            .apply { isAccessible = true }.get(app)
        return manager.javaClass.getDeclaredField("loadingAd").apply { isAccessible = true }.getBoolean(manager)
    }

    @Test
    fun appComingToTheForegroundAsksForAnAppOpenAdUnlessPaid() {
        TestMedia.startProviders()
        // setup() would run the main looper, where the failed load is answered: start only.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create().start()
        assertTrue(appOpenAdLoading())
        idle()
        // Once the looper runs, the failed load resets the flag, so a later start can ask again.
        assertFalse("no ad came: the next start may ask again", appOpenAdLoading())
        controller.resume()

        // Sends the app to the background for one simulated second, sets the paid preference, then
        // restarts. It returns whether a load began, then resumes and idles so the failed load
        // clears before the next call.
        fun backToForeground(paid: Boolean): Boolean {
            controller.pause().stop()
            idle(1000)
            MediaUtils.putBoolean(app, "IS_PAID_UNLOCK", paid)
            controller.restart()
            return appOpenAdLoading().also { controller.resume(); idle() }
        }
        // Paid blocks the app-open request; unpaid makes the same restart ask for one.
        assertFalse(backToForeground(paid = true))
        assertTrue(backToForeground(paid = false))
    }
}

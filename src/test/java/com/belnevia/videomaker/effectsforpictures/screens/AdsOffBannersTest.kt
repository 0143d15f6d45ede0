/*
 * Checks that the remove-ads purchase hides the banners on My saved, My drafts and the player.
 * Home is built first because its start-up reads the billing purchases and sets
 * FilterPictureApplication.adsDisabled, and the other screens, built afterwards, read that flag.
 * unpaid restores the purchase list and the flag, which outlive a single test.
 */
package com.belnevia.videomaker.effectsforpictures.screens

import android.content.Intent
import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.screens.home.HomeActivity
import com.belnevia.videomaker.effectsforpictures.screens.my_draft.MyDraftActivity
import com.belnevia.videomaker.effectsforpictures.screens.my_saved.MySavedActivity
import com.belnevia.videomaker.effectsforpictures.screens.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Once billing reports remove-ads bought, My saved, My drafts and the player show no banner. */
@RunWith(RobolectricTestRunner::class)
class AdsOffBannersTest {

    @After
    fun unpaid() {
        BillingClientImpl.setPurchasesForTesting(emptyList())
        FilterPictureApplication.adsDisabled = false
    }

    @Test
    fun bannersStayHiddenWithAdsOff() {
        BillingClientImpl.setPurchasesForTesting(listOf(Purchase(FilterPictureApplication.removeAdsKey, Purchase.PurchaseState.PURCHASED)))
        // Home is built only to run its billing check; draining the looper next lets that result
        // set the ads-off flag before the other screens start.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        // The player is given a real video file through EXTRA_PATH.
        val video = TestMedia.video(File(app.cacheDir, "1.mp4"))
        val banners = listOf(
            Robolectric.buildActivity(MySavedActivity::class.java).setup().get().binding.bannerView1,
            Robolectric.buildActivity(MyDraftActivity::class.java).setup().get().binding.bannerView1,
            Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)
                .putExtra(PlayerActivity.EXTRA_PATH, video.path)).setup().get().binding.adView)
        // All three banners must be GONE, not merely INVISIBLE.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), banners.map { it.visibility })
    }
}

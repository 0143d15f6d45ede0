/*
 * Starts HomeActivity from the app's launch intent and checks what its buttons, lists and dialogs
 * open. Billing purchases and FilterPictureApplication.adsDisabled are process-wide, so
 * resetBilling restores the unpaid state after every test. startHome starts the content providers
 * before the activity and drains the main looper so the lists are filled before any test reads
 * them. Launched activities are read from Robolectric's shadow queue, which hands out each started
 * intent only once.
 */
package com.belnevia.videomaker.effectsforpictures.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.base.BaseActivity
import com.belnevia.videomaker.effectsforpictures.screens.drag_drop.DragDropActivity
import com.belnevia.videomaker.effectsforpictures.screens.editor.EditorActivity
import com.belnevia.videomaker.effectsforpictures.screens.home.HomeActivity
import com.belnevia.videomaker.effectsforpictures.screens.my_draft.MyDraftActivity
import com.belnevia.videomaker.effectsforpictures.screens.my_saved.MySavedActivity
import com.belnevia.videomaker.effectsforpictures.screens.player.PlayerActivity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.LocaleHelper
import unnamed.MediaUtils
import unnamed.PrefsHelper
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Runs after each test so that a remove-ads purchase or the ads-off flag set by one test does
     * not hide banners in the next.
     */
    @After
    fun resetBilling() {
        BillingClientImpl.setPurchasesForTesting(emptyList())
        FilterPictureApplication.adsDisabled = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startHome(): ActivityController<HomeActivity> {
        TestMedia.startProviders()
        val controller = Robolectric.buildActivity(HomeActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        return controller
    }

    private fun RecyclerView.clickRow(position: Int, id: Int = View.NO_ID) {
        // The call throws when the row has no view holder, so the list must already be laid out.
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById<View>(id)!!).performClick()
        // Draining the main looper lets the handlers posted by the click run before the caller
        // checks the result.
        idle()
    }

    @Test
    fun savedVideosAndDraftsAreListedAndOpen() {
        shadowOf(app).grantPermissions(*storage)
        val video = TestMedia.video(File(MediaUtils.getVideosDirectory(app), "saved.mp4"))
        // The folder is named by the draft's creation time, and the same value prefixes the
        // cropped photo's file name.
        val draftFolder = File(app.filesDir, "draft/1700000000000")
        val photo = TestMedia.photo(File(draftFolder, "1700000000000_pic_cropped.png"))
        val home = startHome().get()

        assertEquals(1, home.binding.rclSaved.adapter!!.itemCount)
        assertEquals(1, home.binding.rclDraft.adapter!!.itemCount)

        home.binding.rclSaved.clickRow(0, R.id.click_area)
        val play = shadowOf(home).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals(video.absolutePath, play.getStringExtra("EXTRA_PATH"))

        val draft = SessionEntity(createdTime = 1700000000000, mediaList = mutableListOf(
            MediaEntity(imageRealPath = photo.path, imageCroppedPath = photo.path, createdTime = 1700000000000)))
        // The draft row opens the editor with the session stored in PrefsHelper under the folder
        // name, so the JSON must be saved before the click.
        PrefsHelper.saveString(draftFolder.name, home.sessionAdapter.toJson(draft))
        home.binding.rclDraft.clickRow(0, R.id.click_area)
        val edit = shadowOf(home).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, edit.component!!.className)
        val session = edit.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!
        // The session read back keeps the creation time and the photo path written above.
        assertEquals(1700000000000, session.createdTime)
        assertEquals(photo.path, session.mediaList.single().imageRealPath)
    }

    @Test
    fun languageDialogFiltersCancelKeepsAndOkChangesLabelAndLocale() {
        val controller = startHome()
        val home = controller.get()
        // The label and locale are saved here so the test can show that Cancel leaves both
        // unchanged.
        val label = home.binding.txtSelectedLanguage.text.toString()
        val localeBefore = LocaleHelper.getAppLatestLocale(app)

        // Opens the language dialog, types the query, expects exactly one matching row and taps
        // it; the dialog stays open until Cancel or OK is pressed.
        fun openAndPick(query: String): android.app.Dialog {
            home.binding.llLanguage.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<EditText>(R.id.edt_search)!!.setText(query)
            idle()
            val list = dialog.findViewById<RecyclerView>(R.id.rv_language)!!
            assertEquals(1, list.adapter!!.itemCount)
            list.clickRow(0)
            return dialog
        }

        // The upper-case query still finds one row, so the search ignores case.
        val cancelled = openAndPick("FRAN")
        cancelled.findViewById<View>(R.id.btn_cancel)!!.performClick()
        idle()
        assertFalse(cancelled.isShowing)
        assertEquals(label, home.binding.txtSelectedLanguage.text.toString())
        assertEquals(localeBefore, LocaleHelper.getAppLatestLocale(app))

        // The choice stays with its language when the search changes the rows.
        val picked = openAndPick("fran")
        // Clearing the search rebuilds the list, so French is no longer row 0 of a one-row list,
        // yet OK must still apply French.
        picked.findViewById<EditText>(R.id.edt_search)!!.setText("")
        idle()
        picked.findViewById<View>(R.id.btn_ok)!!.performClick()
        idle()
        assertEquals("fr", LocaleHelper.getAppLatestLocale(app)!!.language)
        // The locale change recreates the activity, and the controller now returns the new
        // instance.
        val recreated = controller.get()
        assertTrue(recreated !== home)
        assertEquals("fr", recreated.resources.configuration.locales[0].language)
        assertEquals(recreated.getString(R.string.language_selected, "Français"),
            recreated.binding.txtSelectedLanguage.text.toString())
    }

    @Test
    fun eachRatioButtonOpensThePickerAndPickedPhotosReachDragDrop() {
        val home = startHome().get()
        // Storage refused: the rationale is shown and the picker does not open.
        home.binding.btnPortrait.performClick()
        idle()
        // This pops any launch already recorded, so the assertNull below only sees what happens
        // after the refusal.
        shadowOf(home).nextStartedActivityForResult
        val asked = shadowOf(home).lastRequestedPermission
        // Every requested permission is answered with a denial, as if the user refused them all.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals(home.getString(R.string.reject_permission), ShadowToast.getTextOfLatestToast())
        assertTrue(home.binding.btnPortrait.isClickable)
        assertNull(shadowOf(home).nextStartedActivityForResult)
        shadowOf(app).grantPermissions(*storage)

        val photos = listOf("red", "green").map { TestMedia.photo(File(app.cacheDir, "$it.jpg"), it) }
        val picked = Intent().putParcelableArrayListExtra("extra_result_selection", ArrayList(photos.map { Uri.fromFile(it) }))
        // Each button sets the global ratio mode, and the session stores its own integer for it:
        // -1 for portrait, 0 for landscape and 1 for square.
        for ((button, mode, stored) in listOf(
            Triple(home.binding.btnPortrait, RatioEditorMode.PORTRAIT, -1),
            Triple(home.binding.btnLandscape, RatioEditorMode.LANDSCAPE, 0),
            Triple(home.binding.btnSquare, RatioEditorMode.SQUARE, 1))) {
            button.performClick()
            idle()
            val pick = shadowOf(home).nextStartedActivityForResult
            assertEquals(MatisseActivity::class.java.name, pick.intent.component!!.className)
            // Home must start the picker with request code 2393, and receiveResult below returns
            // the result for that same intent.
            assertEquals(2393, pick.requestCode)
            assertEquals(mode, FFmpegCommandGenerator.ratioMode)

            // The two photo URIs come back as the picker's result under extra_result_selection.
            shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, picked)
            val next = shadowOf(home).nextStartedActivity
            assertEquals(DragDropActivity::class.java.name, next.component!!.className)
            val session = next.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!
            assertEquals(stored, session.ratioEditorMode)
            // The session keeps the picked order, red then green.
            assertEquals(photos.map { it.path }, session.mediaList.map { it.imageRealPath })
        }

        // A picker result with no photos, or none at all, leaves home as it is.
        home.binding.btnSquare.performClick()
        idle()
        val pick = shadowOf(home).nextStartedActivityForResult
        // This clears the recorded launches so the assertNull below sees only what the two results
        // start.
        shadowOf(home).clearNextStartedActivities()
        // Neither an OK result with an empty list nor a cancel with no data starts anything or
        // finishes home.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_selection", ArrayList<Uri>()))
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(home).nextStartedActivity)
        assertFalse(home.isFinishing)
    }

    @Test
    fun mySavedAndMyDraftsOpenAndBannerShowsUnpaid() {
        shadowOf(app).grantPermissions(*storage)
        val home = startHome().get()
        // With no purchase set, the banner is visible.
        assertEquals(View.VISIBLE, home.binding.adView.visibility)
        home.binding.llMySave.performClick()
        idle()
        assertEquals(MySavedActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.binding.btnLinkDraft.performClick()
        idle()
        assertEquals(MyDraftActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun removeAdsPurchaseHidesTheBanner() {
        // A purchase of removeAdsKey in the PURCHASED state must set adsDisabled while home
        // starts.
        BillingClientImpl.setPurchasesForTesting(listOf(Purchase(FilterPictureApplication.removeAdsKey, Purchase.PurchaseState.PURCHASED)))
        val home = startHome().get()
        assertTrue(FilterPictureApplication.adsDisabled)
        assertEquals(View.GONE, home.binding.adView.visibility)
    }

    @Test
    fun backAsksForAReviewOnlyAfterAMinuteAndTenDays() {
        // One day in milliseconds is 86,400,000.
        val day = 24 * 3600 * 1000L
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // startTime is read by reflection so the test can back-date it and fake the time spent on
        // screen.
        val startTime = BaseActivity::class.java.getDeclaredField("startTime").apply { isAccessible = true }
        // Back after the given time on screen and since the last ask; true when it asked for a review.
        fun backAsks(secondsOnScreen: Int, daysSinceAsk: Int): Boolean {
            // The last-ask time is stored daysSinceAsk days in the past.
            val asked = Date().time - daysSinceAsk * day
            prefs.edit().putLong("ASK_RATE_TIME", asked).commit()
            val home = startHome().get()
            // Setting startTime secondsOnScreen seconds back makes the screen seem to have been
            // open that long.
            startTime.setLong(home, Date().time - secondsOnScreen * 1000L)
            home.onBackPressed()
            val deadline = System.currentTimeMillis() + 10_000
            // The loop idles the main looper every 20 ms, for up to 10 s, until back finishes the
            // activity.
            while (!home.isFinishing && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
            assertTrue(home.isFinishing)
            // Asking for a review rewrites ASK_RATE_TIME, so any change from the stored value
            // means home asked.
            return prefs.getLong("ASK_RATE_TIME", 0) != asked
        }

        // 30 s on screen is under a minute, so there is no ask even after 365 days; 61 s with 9
        // days is too soon; 61 s with 11 days asks.
        assertFalse(backAsks(30, 365))
        assertFalse(backAsks(61, 9))
        assertTrue(backAsks(61, 11))
    }
}

/*
 * Robolectric tests with native graphics. They make real images and clips with an external ffmpeg
 * process, so pixels of the editor's clips can be read. openWithBands builds a three-band photo
 * and opens the editor on it. channel reduces a clip pixel to its strongest colour.
 * runStartedScreen drives whatever screen the editor started by tapping buttons by their text,
 * then returns the result. Crop and edit are confirmed by waiting until the clip pixel changes
 * colour. The export test covers the export-type dialog: its single instance, the enabled state of
 * the button, the network check for HD and the HD extra.
 */
package com.belnevia.videomaker.effectsforpictures.editor

import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.entities.TransitionEntity
import com.belnevia.videomaker.effectsforpictures.screens.editor.EditorActivity
import com.belnevia.videomaker.effectsforpictures.screens.export.ExportActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Crop and image edit remake a photo's clip; the export-type dialog leads to the export screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorCropExportTest {
    /**
     * A fresh folder per test, removed afterwards, holds the generated photos.
     */
    @get:Rule val tmp = TemporaryFolder()

    /** A 600x200 photo in three bands, red | green | blue; in the square movie it spans the middle rows. */
    private fun openWithBands(): EditorActivity {
        val photo = File(tmp.root, "bands.png")
        // Three 200x200 lavfi colour sources are joined side by side by hstack into one 600x200
        // frame; -frames:v 1 writes a single image. inheritIO sends ffmpeg's errors to the test
        // output.
        val bands = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:s=200x200", "-f", "lavfi",
            "-i", "color=green:s=200x200", "-f", "lavfi", "-i", "color=blue:s=200x200", "-filter_complex", "hstack=3",
            "-frames:v", "1", photo.path).inheritIO().start()
        // A nonzero exit, or a missing ffmpeg, fails the test here rather than in a later pixel
        // check.
        assertEquals(0, bands.waitFor())
        return TestMedia.openEditor(TestMedia.session(photo)).get()
    }

    /** 0 red, 1 green, 2 blue: the strongest channel of the clip's pixel at x, y. */
    private fun channel(clip: File, x: Int, y: Int): Int {
        // The pixel is a packed RGB int; the shifts pull out the channels. For example, 0x10F020
        // gives [16, 240, 32], and the result is 1.
        val rgb = TestMedia.rgb(clip, x, y)
        // On a tie, indexOf returns the first, lower index.
        return listOf(rgb shr 16 and 255, rgb shr 8 and 255, rgb and 255).let { it.indexOf(it.max()) }
    }

    private fun selectFirstPhoto(editor: EditorActivity) {
        // Opening the edit panel shows selected_recycler; the idle lets it bind before holder 0 is
        // looked up.
        editor.requireViewById<View>(R.id.layout_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        editor.requireViewById<RecyclerView>(R.id.selected_recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** Runs the screen the editor started, taps the buttons, and hands its result back to the editor. */
    private fun runStartedScreen(editor: EditorActivity, vararg buttons: String) {
        // Consumes the editor's pending request; the class is loaded by name, so any started
        // screen can be built.
        val request = shadowOf(editor).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(request.intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(type, request.intent).setup().get()
        for (text in buttons) {
            val found = ArrayList<View>()
            // findViewsWithText matches visible text or content descriptions; single() fails on no
            // match or several matches.
            screen.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            found.single().performClick()
        }
        // The screen must have finished after the taps, or its result code and intent are not
        // final.
        assertTrue(screen.isFinishing)
        // Feeding the screen's result back starts the editor's clip remake.
        shadowOf(editor).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun croppingTheSelectedPhotoRemakesItsClipFromTheCroppedImage() {
        val editor = openWithBands()
        val clip = File(editor.getSession().mediaList[0].rawVideoPath)
        // Before the crop, point (60, 360) of the clip reads red: the left band, in the movie's
        // middle rows.
        assertEquals(0, channel(clip, 60, 360))

        // With no photo selected, crop only shows a toast and starts nothing.
        editor.requireViewById<View>(R.id.crop_button).performClick()
        assertEquals(editor.getString(R.string.please_select_one_image_to_use_crop_function), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(editor).nextStartedActivityForResult)

        selectFirstPhoto(editor)
        editor.requireViewById<View>(R.id.crop_button).performClick()
        // The crop keeps the movie's square ratio: the middle 200x200 of the photo, all green.
        runStartedScreen(editor, "Crop")
        // Polls until the editor's busy flag is off and the pixel reads green. runCatching turns a
        // failed read of the clip mid-rewrite into false.
        TestMedia.waitUntil { !editor.showAdsFlag && runCatching { channel(clip, 60, 360) == 1 }.getOrDefault(false) }
        // The remade clip is still 720 wide.
        assertEquals(720, TestMedia.probe(clip).width)
    }

    @Test
    fun editingTheSelectedPhotoRemakesItsClipAndCropThenAsksFirst() {
        val editor = openWithBands()
        val clip = File(editor.getSession().mediaList[0].rawVideoPath)
        // Before the edit, point (360, 60) of the clip reads green.
        assertEquals(1, channel(clip, 360, 60))

        selectFirstPhoto(editor)
        editor.requireViewById<View>(R.id.edit_image_button).performClick()
        // A quarter turn brings the red band to the top.
        runStartedScreen(editor, "Rotate", "Save")
        // After the rotate and save, the same point reads red once the clip has been remade.
        TestMedia.waitUntil { !editor.showAdsFlag && runCatching { channel(clip, 360, 60) == 0 }.getOrDefault(false) }

        // Cropping an edited photo asks first; OK opens the crop screen.
        editor.requireViewById<View>(R.id.crop_button).performClick()
        // For an edited photo, crop first shows a dialog and starts nothing; its positive button
        // then opens UCropActivity.
        assertNull(shadowOf(editor).nextStartedActivityForResult)
        ShadowDialog.getLatestDialog().requireViewById<View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
        assertEquals(UCropActivity::class.java.name, shadowOf(editor).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun editingAPhotoWithATransitionRemakesItsClipFromTheEditedImage() {
        val editor = openWithBands()
        val media = editor.getSession().mediaList[0]
        // With a transition set on the media, the edit must still remake the same clip file from
        // the edited image.
        media.transition = TransitionEntity(21, "Transition", "", "")
        val clip = File(media.rawVideoPath)
        selectFirstPhoto(editor)
        editor.requireViewById<View>(R.id.edit_image_button).performClick()
        runStartedScreen(editor, "Rotate", "Save")
        TestMedia.waitUntil { !editor.showAdsFlag && runCatching { channel(clip, 360, 60) == 0 }.getOrDefault(false) }
    }

    @Test
    fun exportButtonOpensOneDialogCancelReenablesItAndCreateStartsTheExportWithHd() {
        // The network-state permission lets the editor check connectivity before an HD export.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val editor = TestMedia.openEditor(TestMedia.session(TestMedia.photo(File(tmp.root, "a.png")))).get()
        val export = editor.requireViewById<View>(R.id.export_button)
        // Two quick taps still show only one dialog, and the button stays disabled while it is
        // open.
        export.performClick()
        export.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val dialog = ShadowDialog.getLatestDialog()
        assertFalse(export.isEnabled)
        // Cancel closes the dialog and re-enables the button.
        dialog.requireViewById<View>(R.id.button_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(export.isEnabled)

        // HD (with an ad, as the app is unpaid) needs a connection: without one nothing is exported.
        val manager = editor.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        // The current network is kept so it can be restored after the offline part.
        @Suppress("DEPRECATION") val network = manager.activeNetworkInfo
        // A null active network makes the device offline.
        connectivity.setActiveNetworkInfo(null)
        export.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The HD-with-ads option is visible for an unpaid app.
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.radio_hd_has_ads).visibility)
        dialog.requireViewById<View>(R.id.radio_hd_has_ads).performClick()
        dialog.requireViewById<View>(R.id.button_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Offline, Create shows a different dialog and starts no export.
        assertNotSame(dialog, ShadowDialog.getLatestDialog())
        assertNull(shadowOf(editor).nextStartedActivityForResult)

        // Later taps reopen the same dialog object, so the test keeps using the dialog reference
        // from the first tap.
        connectivity.setActiveNetworkInfo(network)
        export.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Online, Create starts ExportActivity with the HD option still chosen.
        dialog.requireViewById<View>(R.id.button_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(ExportActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("EXTRA_IS_HD", false))
        // The export gets the editor's own session, matched by createdTime.
        assertEquals(editor.getSession().createdTime, started.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!.createdTime)
        assertFalse(dialog.isShowing)
        assertTrue(export.isEnabled)

        // Normal quality closes the dialog as well.
        export.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Normal quality sets EXTRA_IS_HD to false; the dialog closes and the button is re-enabled
        // as before.
        dialog.requireViewById<View>(R.id.radio_normal).performClick()
        dialog.requireViewById<View>(R.id.button_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(editor).nextStartedActivityForResult.intent.getBooleanExtra("EXTRA_IS_HD", true))
        assertFalse(dialog.isShowing)
        assertTrue(export.isEnabled)
    }
}

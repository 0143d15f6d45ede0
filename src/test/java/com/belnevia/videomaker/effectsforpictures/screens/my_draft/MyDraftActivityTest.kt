/*
 * Covers a draft's round trip. A one-photo session is stored in preferences under its id as the
 * adapter's JSON, and the drafts screen lists it. A row click opens the editor with the session
 * and its ratio mode. Delete plus confirm removes the session folder and the row.
 */
package com.belnevia.videomaker.effectsforpictures.screens.my_draft

import android.view.View
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.editor.EditorActivity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.MediaUtils
import unnamed.PrefsHelper
import java.io.File

/** My drafts lists the drafts, reopens one in the editor with its ratio, deletes its folder. */
@RunWith(RobolectricTestRunner::class)
class MyDraftActivityTest {

    @Test
    fun reopensADraftInItsRatioAndDeletesIt() {
        val app = RuntimeEnvironment.getApplication()
        val session = TestMedia.session(TestMedia.photo(File(app.cacheDir, "photo.png")), ratio = 0)
        val folder = File(MediaUtils.getSessionFolder(app, session.id))
        // A file in the session folder makes the folder exist, so its removal can be checked.
        TestMedia.photo(File(folder, "${session.id}_pic.png"))
        val activity = Robolectric.buildActivity(MyDraftActivity::class.java).setup().get()
        // What the editor's saveSession writes.
        PrefsHelper.saveString(session.id, activity.sessionAdapter.toJson(session))
        val list = activity.binding.rvDraftList
        // The test waits for exactly one row before clicking it.
        TestMedia.waitFor("row") { list.childCount == 1 }

        // Setting PORTRAIT first means the LANDSCAPE asserted below can only come from clicking
        // this ratio 0 draft.
        FFmpegCommandGenerator.setRatioMode(RatioEditorMode.PORTRAIT)
        list.getChildAt(0).performClick()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        // Only createdTime is compared, which is enough to tell that the passed session is this
        // draft.
        assertEquals(session.createdTime, editor.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!.createdTime)
        assertEquals(RatioEditorMode.LANDSCAPE, FFmpegCommandGenerator.ratioMode)

        list.getChildAt(0).findViewById<View>(R.id.button_delete)!!.performClick()
        // Delete asks first, and the dialog's confirm button carries out the removal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_delete)!!.performClick()
        assertFalse(folder.exists())
        assertEquals(0, list.adapter!!.itemCount)
    }
}

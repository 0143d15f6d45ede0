/*
 * Robolectric test of the editor's music features. A content provider registered under the media
 * authority answers audio queries with one device track, which joins the bundled
 * MusicEntity.samples. One test walks the steps in order. Choosing no track gives prompts. Search
 * filters the list case-insensitively. Selecting sets the session's music. The cutter loops the
 * player over a chosen span. Apply frees the player and stores the span, and export passes the
 * span on.
 */
package com.belnevia.videomaker.effectsforpictures.editor

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.belnevia.videomaker.effectsforpictures.entities.MusicEntity
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.export.ExportActivity
import com.jaygoo.widget.RangeSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The editor's music sheet (bundled and device tracks, search, select) and the music cutter. */
@RunWith(RobolectricTestRunner::class)
class EditorMusicTest {
    /**
     * A fresh folder per test holds the generated tone file.
     */
    @get:Rule val tmp = TemporaryFolder()

    /** MediaStore's audio table on a device with one track. */
    class DeviceTracks : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf("Device Song", path, "Me", 4000L, "song.mp3")) }
        // Lookups of the type and writes are not supported: they return null or 0.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        // The provider is built by Robolectric with no arguments, so the path is a static field
        // set before create().
        companion object { var path = "" }
    }

    @Test
    fun sheetListsSearchesAndSelectsThenTheCutterLoopsAndStoresTheSpanThatExportGets() {
        // A four-second tone, registered so playback reports a 4000 ms duration.
        val song = TestMedia.tone(File(tmp.root, "song.mp3"), 4)
        TestMedia.registerForPlayback(song, 4000)
        DeviceTracks.path = song.path
        // The authority "media" catches MediaStore content URIs, so the editor's device-audio
        // query reaches DeviceTracks.
        Robolectric.buildContentProvider(DeviceTracks::class.java).create(ProviderInfo().apply { authority = "media" })
        val editor = TestMedia.openEditor(TestMedia.session(TestMedia.photo(File(tmp.root, "a.png")))).get()
        // Tracks load asynchronously; the sheet's counts below need them loaded first.
        TestMedia.waitUntil { editor.getMusicsAdapter().allItems.isNotEmpty() }
        val prompt = editor.getString(R.string.please_select_one_song)
        // Opens the music panel that holds the cutter, music and title views.
        editor.requireViewById<View>(R.id.layout_music).performClick()

        // No track chosen: the cutter only prompts, and Select prompts and keeps the sheet open.
        editor.requireViewById<View>(R.id.cutter_button).performClick()
        assertEquals(prompt, ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        editor.requireViewById<View>(R.id.music_button).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.requireViewById<RecyclerView>(R.id.musics_recycler)
        // The list shows every bundled sample plus the one device track.
        assertEquals(MusicEntity.samples.size + 1, list.adapter!!.itemCount)
        sheet.requireViewById<View>(R.id.select_button).performClick()
        assertEquals(prompt, ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)

        val search = sheet.requireViewById<EditText>(R.id.search_input)
        // Upper-case input still matches names starting with "Melody", so the search is
        // case-insensitive.
        search.setText("MELODY")
        assertTrue(editor.getMusicsAdapter().items.all { it.name!!.startsWith("Melody") })
        // Clearing the text restores the full list; "device" leaves only the device track.
        search.setText("")
        assertEquals(MusicEntity.samples.size + 1, list.adapter!!.itemCount)
        search.setText("device")
        assertEquals(1, list.adapter!!.itemCount)
        // The filtered list is bound before its first item is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.requireViewById<View>(R.id.select_button).performClick()
        // One simulated second lets the sheet's dismissal finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(sheet.isShowing)
        assertEquals("Device Song", editor.requireViewById<TextView>(R.id.music_title).text)
        assertEquals(song.path, editor.getSession().music!!.path)
        // After Select, the list is back to its full size.
        assertEquals(MusicEntity.samples.size + 1, list.adapter!!.itemCount)

        // The cutter plays the chosen span over and over; Apply keeps it on the session.
        editor.requireViewById<View>(R.id.cutter_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cutter = ShadowDialog.getLatestDialog()
        assertTrue(cutter !== sheet && cutter.isShowing)
        // Sets the span to 1000 to 3000 ms.
        cutter.requireViewById<RangeSeekBar>(R.id.range_seek_bar).setProgress(1000f, 3000f)
        val player = editor.backgroundPlayer!!
        shadowOf(Looper.getMainLooper()).idle()
        // The player seeks to the start of the span.
        assertEquals(1000, player.currentPosition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        // 1900 ms later it is at 2900; 200 ms more passes 3000, and it wraps to the start keeping
        // the 100 ms overrun: 3100 - 3000 + 1000 = 1100.
        assertEquals(2900, player.currentPosition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1100, player.currentPosition)
        cutter.requireViewById<View>(R.id.apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cutter.isShowing)
        // Apply closes the cutter and releases backgroundPlayer to null.
        assertNull(editor.backgroundPlayer)

        // Export gets the session with that span.
        editor.requireViewById<View>(R.id.export_button).performClick()
        // Create with the default selection starts the export for a result.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.button_create).performClick()
        val started = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(ExportActivity::class.java.name, started.component!!.className)
        val exported = started.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!
        assertEquals(song.path, exported.music!!.path)
        // The session's startTime and endTime carry the span set in the cutter.
        assertEquals(1000f, exported.startTime)
        assertEquals(3000f, exported.endTime)
    }
}

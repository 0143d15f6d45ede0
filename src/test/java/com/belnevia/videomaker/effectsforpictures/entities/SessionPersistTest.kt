/*
 * Robolectric tests of session persistence. A fully filled SessionEntity must survive a Parcel
 * round trip and a JSON draft through sessionAdapter and PrefsHelper. Reopening the draft from My
 * drafts must restore it and set the static FFmpegCommandGenerator.ratioMode from its ratio code.
 * A draft whose JSON lacks a required field must fail to parse, and neither My drafts nor home may
 * start anything from it. A last test drives AppLifecycleStateLiveData's listener through a
 * lifecycle built by hand.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import android.Manifest
import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.belnevia.videomaker.effectsforpictures.screens.home.HomeActivity
import com.belnevia.videomaker.effectsforpictures.screens.my_draft.MyDraftActivity
import com.belnevia.videomaker.effectsforpictures.utils.AppLifecycleStateLiveData
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MediaUtils
import unnamed.PrefsHelper
import java.io.File

/** Sessions between screens (Parcel) and as drafts (JSON through BaseActivity.sessionAdapter). */
@RunWith(RobolectricTestRunner::class)
class SessionPersistTest {

    /**
     * The Robolectric application gives the cache directory and session folders.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every session field is set. The first photo's clip is a real file in the cache directory, so
     * its existence can be checked later. The second photo has an edited image and an effect.
     */
    private fun fullSession() = SessionEntity(1_700_000_000_000L, mutableListOf(
        MediaEntity("/photos/a.png", "/draft/a_pic.png", createdTime = 1L).apply {
            setVideo(File(app.cacheDir, "a.mp4").apply { writeText("clip") }.path)
            // A transition may have no name: the draft keeps it as null.
            transition = TransitionEntity(5, null, "file:///android_asset/transitions/t5.png", "transitions/t5.png", true, 0, 4)
        },
        MediaEntity("/photos/b.png", "/draft/b_pic.png", "/draft/b_edited.png", 2L).apply {
            setVideo("/draft/b.mp4")
            effect = EffectEntity(2, "Effect 2", "effects/basic-14.gif", "file:///android_asset/effects/thumb/basic-14.gif", true, 1, 1)
        }), ratioEditorMode = 1,
        frame = FrameEntity(1, "frames/square/frame_4.png", "file:///android_asset/frames/square/frame_4.png", "file:///android_asset/frames/square/frame_4.png"),
        filter = FilterEntity(0, "filters/new_filter_9.png", "file:///android_asset/filters/new_filter_9.png", "file:///android_asset/filters/new_filter_9.png"),
        music = MusicEntity(3, "Beat", "/music/beat.mp3", "file:///android_asset/sound/run.png", "Someone", 40_000L, "sound/beat.mp3"),
        musicStartTime = 1_500f, musicEndTime = 9_000f, musicDuration = 40_000f,
        transitionSelectedPosition = 4, effectSelectedPosition = 1, frameSelectedPosition = 2, filterSelectedPosition = 3,
        opacityForframeSelectedPosition = 0.6f, opacityForfilterSelectedPosition = 0.4f)

    /** MediaEntity.equals leaves out the clip, transition and effect: compare them too. */
    private fun assertSameSession(expected: SessionEntity, actual: SessionEntity) {
        // Session equality comes first; the triples then cover the clip, transition and effect of
        // each media, which equals leaves out.
        assertEquals(expected, actual)
        assertEquals(expected.mediaList.map { Triple(it.rawVideoPath, it.transition, it.effect) },
            actual.mediaList.map { Triple(it.rawVideoPath, it.transition, it.effect) })
    }

    @Test
    fun sessionSurvivesParcelAndDraftJsonAndReopensInItsMode() {
        val session = fullSession()
        val parcel = Parcel.obtain()
        // The data position is rewound to 0 before reading back, and the parcel is recycled after.
        parcel.writeParcelable(session, 0)
        parcel.setDataPosition(0)
        assertSameSession(session, parcel.readParcelable(SessionEntity::class.java.classLoader)!!)
        parcel.recycle()

        // Saved as the editor's saveSession saves it (ratio code as HomeActivity stores it), reopened from My drafts.
        val myDrafts = Robolectric.buildActivity(MyDraftActivity::class.java).setup().get()
        // The session folder comes from the session id; openSavedSession reads the draft back
        // through this folder.
        val folder = File(MediaUtils.getSessionFolder(app, session.id))
        // Each ratio code from HomeActivity is paired with the mode it must restore.
        for ((code, mode) in listOf(-1 to RatioEditorMode.PORTRAIT, 0 to RatioEditorMode.LANDSCAPE, 1 to RatioEditorMode.SQUARE)) {
            session.ratioEditorMode = code
            // The draft JSON is stored under the session id, as saveSession stores it.
            PrefsHelper.saveString(session.id, myDrafts.sessionAdapter.toJson(session))
            // Resetting to NONE makes each check show the mode set by this reopen, not one left
            // from the previous pass.
            FFmpegCommandGenerator.setRatioMode(RatioEditorMode.NONE)
            myDrafts.openSavedSession(folder, 0)
            // Consumes the editor intent that reopening started; its parcelable session must equal
            // the saved one.
            val reopened = shadowOf(myDrafts).nextStartedActivity.getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!
            assertSameSession(session, reopened)
            assertEquals(mode, FFmpegCommandGenerator.ratioMode)
            // The editor clears a photo's edited clip before it applies an effect: the photo's own clip stays.
            reopened.mediaList[0].clearEditedVideoPath()
            assertTrue(File(session.mediaList[0].rawVideoPath).exists())
        }
    }

    @Test
    fun draftMissingARequiredFieldFailsAndOpensNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE)
        val myDrafts = Robolectric.buildActivity(MyDraftActivity::class.java).setup().get()
        val session = fullSession()
        // Dropping createdTime together with its trailing comma keeps the JSON valid, as long as
        // the key is not the last field.
        val broken = myDrafts.sessionAdapter.toJson(session).replace("\"createdTime\":${session.createdTime},", "")
        val error = assertThrows(JsonDataException::class.java) { myDrafts.sessionAdapter.fromJson(broken) }
        // The message is Moshi's for a required property missing at the root.
        assertEquals("Required value 'createdTime' missing at $", error.message)

        PrefsHelper.saveString(session.id, broken)
        val folder = File(MediaUtils.getSessionFolder(app, session.id))
        // A draft that fails to parse starts no activity from My drafts, nor from home's draft
        // click.
        myDrafts.openSavedSession(folder, 0)
        assertNull(shadowOf(myDrafts).nextStartedActivity)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.onClickDraftItem(folder, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun appLifecycleStatePostsForegroundAndBackground() {
        // The listener is an inner class of the live data. Here it watches a registry built by
        // hand instead of the process lifecycle.
        val state = AppLifecycleStateLiveData()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.addObserver(state.AppLifecycleListener())
        // ON_START maps to FOREGROUND and ON_STOP to BACKGROUND; each value is read after the main
        // looper runs.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppLifecycleStateLiveData.State.FOREGROUND, state.value)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppLifecycleStateLiveData.State.BACKGROUND, state.value)
    }
}

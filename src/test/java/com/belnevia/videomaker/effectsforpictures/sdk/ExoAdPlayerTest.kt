/*
 * Runs the Brightcove ExoPlayer ad plug-in inside a Robolectric activity and moves time by idling
 * the main looper. loadAd sets up the player view, records ad, will and PLAY events plus each
 * AD_PROGRESS playhead, and attaches a listener whose callbacks go into calls. The tests compare
 * those three lists after playing, pausing, resuming, skipping and releasing. Every test calls
 * loadAd first, since the lateinit view and player are set there.
 */
package com.belnevia.videomaker.effectsforpictures.sdk

import android.app.Activity
import android.os.Looper
import android.view.View
import com.belnevia.videomaker.effectsforpictures.TestMedia
import com.brightcove.player.ads.AdAsset
import com.brightcove.player.ads.AdPlayer
import com.brightcove.player.ads.ExoAdPlayer
import com.brightcove.player.event.EventType
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The ExoPlayer ad plug-in plays a local MP4 ad over the Brightcove player view and reports it. */
@RunWith(RobolectricTestRunner::class)
class ExoAdPlayerTest {
    /**
     * Event types in the order the view's emitter sent them, limited to ad*, will* and PLAY.
     */
    private val events = mutableListOf<String>()
    /**
     * Playhead positions from each AD_PROGRESS event, in arrival order.
     */
    private val progress = mutableListOf<Long>()
    /**
     * Listener callbacks as short strings, such as "started ad-1" or "duration 2000".
     */
    private val calls = mutableListOf<String>()
    private lateinit var view: BrightcoveExoPlayerTextureVideoView
    private lateinit var player: ExoAdPlayer

    /**
     * Advances the main looper's clock by ms and runs what falls due. With 0 it runs only what is
     * already queued.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A player view on screen with a 2 s MP4 file as its one-ad pre-roll break, loaded into a new ad player. */
    private fun loadAd(): AdAsset {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        view = BrightcoveExoPlayerTextureVideoView(activity)
        activity.setContentView(view)
        // Subscribes to ALL so nothing is missed; the filter keeps just the events the tests
        // compare.
        view.eventEmitter.on(EventType.ALL) {
            if (it.type == EventType.AD_PROGRESS) progress += it.properties["playheadPosition"] as Long
            else if (it.type.startsWith("ad") || it.type.startsWith("will") || it.type == EventType.PLAY) events += it.type
        }
        // The ad player is created and listened to before loadAd, so the load's own events and
        // callbacks are recorded.
        player = ExoAdPlayer.create(view)
        player.addListener(object : AdPlayer.Listener<AdAsset> {
            override fun onAdStarted(ad: AdAsset) { calls += "started ${ad.adId}" }
            override fun onAdPaused(ad: AdAsset) { calls += "paused" }
            override fun onAdResumed(ad: AdAsset) { calls += "resumed" }
            override fun onAdSkipped(ad: AdAsset) { calls += "skipped" }
            override fun onAdCompleted(ad: AdAsset) { calls += "completed" }
            override fun onDurationChanged(duration: Long) { calls += "duration $duration" }
        })
        // A 2 s clip registered with a 2000 ms duration, so playback can report that length and
        // reach its end.
        val file = TestMedia.video(File(activity.cacheDir, "ad.mp4"), 2)
        TestMedia.registerForPlayback(file, 2000)
        return AdAsset("ad-1", "An ad", file.path, DeliveryType.MP4, AdAsset.AdType.PREROLL, true, true)
            .also { player.loadAd(it) }
    }

    @Test
    fun playsTheAdToItsEndAndResumesTheContent() {
        loadAd()
        // Loading alone emits only WILL_INTERRUPT_CONTENT, and nothing starts before playAd.
        assertEquals(listOf(EventType.WILL_INTERRUPT_CONTENT), events)
        player.playAd()
        // Idling without time runs the queued work, which starts the break and then the ad.
        idle()
        assertEquals(listOf(EventType.WILL_INTERRUPT_CONTENT, EventType.AD_BREAK_STARTED, EventType.AD_STARTED), events)
        // The duration callback arrives before onAdStarted.
        assertEquals(listOf("duration 2000", "started ad-1"), calls)
        assertEquals(View.VISIBLE, player.mAdPlayerView.visibility)

        // 2500 ms is past the 2000 ms ad, so it plays to its end.
        idle(2500)
        assertEquals(listOf(EventType.WILL_INTERRUPT_CONTENT, EventType.AD_BREAK_STARTED, EventType.AD_STARTED,
            EventType.AD_COMPLETED, EventType.AD_BREAK_COMPLETED, EventType.WILL_RESUME_CONTENT, EventType.PLAY), events)
        assertEquals("completed", calls.last())
        // There are at least six progress reports over 2500 ms of looper time, and the playhead
        // never moves back.
        assertTrue(progress.toString(), progress.size >= 6 && progress.zipWithNext().all { (a, b) -> a <= b })
        assertEquals(View.INVISIBLE, player.mAdPlayerView.visibility)
        // When the break completes, the ad view is hidden and the content view plays again.
        assertTrue("the content plays again", view.isPlaying)
    }

    @Test
    fun aResumeBeforeTheAdMovesReportsItOnce() {
        loadAd()
        player.playAd()
        // A resume is sent before any looper time passes. The checks below expect one completion
        // and no repeated playhead value.
        view.eventEmitter.emit(EventType.ACTIVITY_RESUMED)
        idle(2500)
        assertEquals(1, events.count { it == EventType.AD_COMPLETED })
        assertEquals(progress.distinct(), progress)
    }

    @Test
    fun pausesResumesSkipsAndReleases() {
        loadAd()
        player.playAd()
        idle(500)
        player.pauseAd()
        assertEquals(EventType.AD_PAUSED, events.last())
        // The position after 500 ms of play, kept to show that the pause holds.
        val pausedAt = player.mExoplayer.currentPosition
        idle(500)
        assertEquals(pausedAt, player.mExoplayer.currentPosition)

        // The host activity's resume goes through the emitter to the ad player.
        view.eventEmitter.emit(EventType.ACTIVITY_RESUMED)
        assertEquals(EventType.AD_RESUMED, events.last())
        // playWhenReady being true shows ExoPlayer was told to play again.
        assertTrue(player.mExoplayer.playWhenReady)

        events.clear()
        player.skipAd()
        // skipAd ends the break at once, in the same event order as a natural end.
        assertEquals(listOf(EventType.AD_COMPLETED, EventType.AD_BREAK_COMPLETED, EventType.WILL_RESUME_CONTENT, EventType.PLAY), events)
        idle()
        // After the skip, the playhead sits at the end of the media.
        assertEquals(player.mExoplayer.duration, player.mExoplayer.currentPosition)
        assertEquals(listOf("paused", "resumed", "skipped"), calls.filter { it in setOf("paused", "resumed", "skipped") })
        // The skipped ad is not reported complete again when the host resumes.
        view.eventEmitter.emit(EventType.ACTIVITY_RESUMED)
        idle(1000)
        assertEquals(1, events.count { it == EventType.AD_COMPLETED })

        val adView = player.mAdPlayerView
        player.release()
        // Release detaches the ad view from the player view and drops the ExoPlayer.
        assertEquals(-1, view.indexOfChild(adView))
        assertNull(player.mExoplayer)
        events.clear()
        // Pause and resume after release produce no ad event, so the plug-in no longer reacts to
        // the host's lifecycle.
        view.eventEmitter.emit(EventType.ACTIVITY_PAUSED)
        view.eventEmitter.emit(EventType.ACTIVITY_RESUMED)
        idle(1000)
        assertFalse(events.any { it.startsWith("ad") })
    }
}

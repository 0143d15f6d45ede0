/*
 * Turns an editing session into an mp4 with FFmpeg on a background dispatcher, shows simulated
 * progress meanwhile, and then previews the result and lets the user save or share it. processData
 * picks one of two pipelines depending on whether the session has a theme, and each pipeline
 * leaves its final file path in outputPath. loadVideo, the share button and saveVideo all read
 * outputPath afterwards. Every FFmpeg run toggles the exporting flag through its start and end
 * callbacks, and isEncoding reports that flag. The statusText, progress and completed observables
 * are bound into the layout in onCreate and are driven to the finished state by processData.
 */
package com.belnevia.videomaker.effectsforpictures.screens.export

import android.app.Activity
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.MediaController
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.base.BaseActivity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandC
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import androidx.databinding.ObservableField
import unnamed.ExportBinding
import unnamed.MediaInfo
import unnamed.MediaUtils
import unnamed.ToastUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class ExportActivity : BaseActivity<ExportBinding>() {
    /**
     * Set from the intent in onCreate; the lazy folder path below reads it, so nothing may touch
     * that path before onCreate has run.
     */
    private lateinit var session: SessionEntity
    /**
     * Bound to the layout via setExportStatus; changes from "exporting" to "success" when
     * processData finishes.
     */
    val statusText = ObservableField<String>()
    /**
     * Percent from 0 to 100; the simulation job moves it up to 99 and the finally block of
     * processData sets 99 and then 100.
     */
    val progress = ObservableField(0)
    val completed = ObservableField(false)
    /**
     * Picks the HD scale in the non-theme pipeline and slows the simulated progress; defaults to
     * false when the extra is absent.
     */
    private val isHD by lazy { intent.getBooleanExtra("EXTRA_IS_HD", false) }
    /**
     * Opacity values handed to the overlay commands; a missing extra gives 0F.
     */
    private val opacityFilter by lazy { intent.getFloatExtra("EXTRA_OPACITY_FILTER", 0F) }
    private val opacityFrame by lazy { intent.getFloatExtra("EXTRA_OPACITY_FRAME", 0F) }
    /**
     * Evaluated on the first getParentFolderPath call, which happens inside the pipelines after
     * session is set.
     */
    private val myParentFolderPath by lazy { MediaUtils.getSessionFolder(this@ExportActivity, session.id) }
    /**
     * Input video of the theme pipeline; createInfoFile can also write it as a single concat
     * entry.
     */
    private val videoFromThemePath by lazy { getParentFolderPath() + "/video_from_theme.mp4" }
    /**
     * Empty until a pipeline assigns it; reassigned at each stage, so only its last value names
     * the finished video.
     */
    private var outputPath = ""
    private var savedPath = ""

    /**
     * Back is ignored until the preview is shown, which happens only after an export pipeline
     * returns.
     */
    override fun onBackPressed() {
        if (binding.videoView?.visibility == View.VISIBLE) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session extra is a Parcelable from the app, so the extras need the app's class
        // loader to unmarshal it.
        intent.setExtrasClassLoader(SessionEntity::class.java.classLoader)
        // A missing session aborts the activity here, before any view or export work starts.
        session = intent.getParcelableExtra("EXTRA_SESSION")
            ?: throw UninitializedPropertyAccessException("session")

        statusText.set(getString(R.string.exporting))
        // Registers a fixed list of test device IDs before any ad below is requested.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder()
            .setTestDeviceIds(listOf(
                "447AB6F76E5B2EF7E739E81093025342", "9F44793FA9A5EF42A7866FE4D0416020",
                "717DE3147809040C89842507217284C9", "C6171D5EB8E51C2BEA4B3C0987666D20",
                "60257A9A03EEF641A2AA7A170B5C3EB2", "10D671394573B97CFBC66C62E23750B3",
                "1A9D0D4F76166C07498665D619F2D409", "67E957155B227FEF2BA9872005E44F4C"))
            .build())

        binding.apply {
            interstitialUnitId = getString(R.string.ads_full)
            loadInterstitial(getString(R.string.ads_full))
            videoView.visibility = View.GONE
            // When ads are disabled the banner stays GONE; onPause, onResume and onDestroy check
            // that visibility, so they only act on a banner that was loaded.
            if (FilterPictureApplication.adsDisabled) {
                adView.visibility = View.GONE
            } else {
                adView.visibility = View.VISIBLE
                adView.loadAd(AdRequest.Builder().build())
            }
            playButton.visibility = View.GONE
            // Binds the three observables so progress and status updates reach the layout without
            // direct view calls.
            setExportStatus(statusText)
            setExportProgress(progress)
            setExportCompleted(completed)
            previewButton.isSelected = true

            videoView.apply {
                setKeepScreenOn(true)
                setMediaController(null as MediaController?)
                // Listens to every player event: restarting on "completed" loops the preview, and
                // "setVideoStill" is consumed so no still image is set.
                eventEmitter.on("*", object : EventListener {
                    override fun processEvent(event: Event) {
                        when (event.type) {
                            "completed" -> videoView.start()
                            "setVideoStill" -> {
                                event.preventDefault()
                                event.stopPropagation()
                            }
                        }
                    }
                })
            }

            playButton.setOnClickListener {
                playButton.visibility = View.GONE
                videoView?.start()
            }
            backButton.setOnClickListener {
                if (videoView.visibility == View.VISIBLE) {
                    onBackPressed()
                }
            }
            // Saving is allowed only once the preview is visible; the interstitial is shown first
            // unless ads are disabled.
            saveButton.setOnClickListener {
                if (videoView?.visibility == View.VISIBLE) {
                    if (!FilterPictureApplication.adsDisabled) showInterstitial()
                    saveVideo()
                }
            }
            shareButton.setOnClickListener {
                if (videoView.visibility == View.VISIBLE) {
                    // Disabling the button for 200 ms absorbs repeated taps that would open
                    // several share sheets.
                    shareButton.isEnabled = false
                    MediaUtils.shareVideo(this@ExportActivity, outputPath)
                    Handler().postDelayed({ shareButton.isEnabled = true }, 200)
                }
            }
        }
        // Starts the export only after every listener and binding above is in place.
        processData()
    }

    /**
     * Simulated progress coroutine; processData's finally block cancels it when the real work
     * ends.
     */
    private var job: Job? = null

    override fun onDestroy() {
        if (binding.adView.visibility == View.VISIBLE) {
            binding.adView.destroy()
        }
        val videoView: BaseVideoView? = binding.videoView
        if (videoView != null && videoView.isPlaying) {
            videoView.stopPlayback()
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (binding.adView.visibility == View.VISIBLE) {
            binding.adView.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            if (adView.visibility == View.VISIBLE) {
                adView.resume()
            }
            // Reloads the preview only after export has completed; it autoplays when the play
            // button is hidden, meaning the user had already started playback.
            if (videoView != null && videoView.visibility == View.VISIBLE && completed.get() == true) {
                videoView.visibility = View.VISIBLE
                loadVideo(videoView, playButton.visibility != View.VISIBLE)
            }
        }
    }

    public override fun onStop() {
        super.onStop()
        val videoView: BaseVideoView? = binding.videoView
        // Pausing on stop keeps the player from running in the background; onResume reloads it.
        if (videoView != null && videoView.canPause() && videoView.isPlaying) {
            videoView.pause()
        }
    }

    /**
     * Reports true while an FFmpeg command is running, per the callbacks passed to executeFFmpeg.
     */
    override fun isEncoding(): Boolean = exporting

    private var exporting = false

    override fun getLayoutId(): Int = R.layout.export_activity

    fun getParentFolderPath(): String = myParentFolderPath

    /**
     * Named by the current millisecond, for example <session folder>/1234567890123.mp4; saveVideo
     * later parses this number back out of the name.
     */
    fun newVideoPath(): String =
        getParentFolderPath() + "/" + System.currentTimeMillis() + ".mp4"

    /**
     * Returns (outputPath, extension, command)
     */
    fun buildAudioTrim(): Triple<String, String, String>? {
        // Without a music path there is nothing to trim, and callers skip the audio stage.
        if (session.music?.path.isNullOrEmpty()) return null
        val out = getParentFolderPath() + "/" + System.currentTimeMillis() + ".mp3"
        // Fractional milliseconds are truncated by toLong; a null start means the track begins at
        // 0.
        val startMs = session.startTime?.toLong() ?: 0L
        // A null or zero end time means "until the end", so the music's full duration is used.
        val endMs = session.endTime?.takeIf { it != 0F }?.toLong() ?: session.music!!.duration
        // The extension is always "mp3", so callers that check for "wav" or for re-encoding see
        // only mp3 from this builder.
        val cmd = "-i \"${session.music!!.path}\" -ss ${formatTime(startMs)} -to ${formatTime(endMs)} -c:a libmp3lame $out"
        return Triple(out, "mp3", cmd)
    }

    /**
     * Splits milliseconds into h:m:s.ms; for example 3723456 gives hours 1, minutes 62-60=2,
     * seconds 3723-3720=3, ms 456, printed as 01:02:03.456.
     */
    fun formatTime(millis: Long): String = String.format(Locale.US,
        "%02d:%02d:%02d.%03d",
        TimeUnit.MILLISECONDS.toHours(millis),
        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(millis)),
        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(millis)),
        millis % 1000)

    /**
     * Starts two coroutines on lifecycleScope: the real export and a progress simulation that runs
     * alongside it.
     */
    fun processData() {
        lifecycleScope.launch {
            try {
                if (session.theme == null) {
                    generateVideoFromOtherMagic()
                } else {
                    generateVideoFromTheme()
                }
                // Runs only if the pipeline returned normally, and shows the preview without
                // autoplay so the user taps play.
                binding.apply {
                    playButton.visibility = View.VISIBLE
                    processing.visibility = View.GONE
                    val view = videoView
                    if (view != null) {
                        view.visibility = View.VISIBLE
                        loadVideo(view, false)
                    }
                }
            } finally {
                // Runs even when a pipeline throws; it stops the simulation, waits a random 0 to
                // 499 ms at 99, then marks the export complete.
                job?.cancel()
                progress.set(99)
                delay(Random.nextLong(500L))
                statusText.set(getString(R.string.success))
                progress.set(100)
                completed.set(true)
            }
        }
        // Body starts once the lifecycle is at least CREATED, which onCreate already satisfies.
        lifecycleScope.launchWhenCreated {
            job?.cancel()
            // Simulated progress while the export runs; stops at 99
            job = launch {
                // Each step waits a uniform random delay below 500 ms (1000 ms in HD) and adds
                // one, so 0 to 99 takes about 99×250 ms ≈ 25 s on average, or about 50 s in HD.
                while (job?.isActive == true) {
                    val current = progress.get()!!
                    if (current < 99) {
                        var interval = 500L
                        if (isHD) interval = 1000L
                        delay(Random.nextLong(interval))
                        progress.set(current + 1)
                    } else {
                        cancel()
                        break
                    }
                }
            }
        }
    }

    /**
     * Writes the concat list: the session's own info text, or a single line naming the theme
     * video. Returns the absolute path, or an empty string on IOException.
     */
    private fun createInfoFile(): String {
        var path = ""
        try {
            val file = File(getParentFolderPath(), "info.text")
            val writer = FileWriter(file)
            writer.append(if (session.theme == null) session.getInfoText() else "file '$videoFromThemePath'")
            writer.flush()
            writer.close()
            path = file.absolutePath
        } catch (e: IOException) {
            // an empty path is passed on to the concat command
        }
        return path
    }

    /**
     * Three stages, each writing a fresh timestamped file and deleting its input: concatenation,
     * an optional overlay or rescale, and optional audio muxing.
     */
    private suspend fun generateVideoFromOtherMagic() {
        withContext(Dispatchers.IO) {
            outputPath = newVideoPath()
            val infoPath = createInfoFile()
            MediaUtils.executeFFmpeg(FFmpegCommandGenerator.createConcatCommand(infoPath, outputPath),
                { exporting = true }, { exporting = false })
            // The list file is needed only by the concat command.
            MediaUtils.deleteFile(infoPath)

            var donePathTemp = newVideoPath()
            val input = outputPath
            val output = donePathTemp
            // Items reporting isNone are treated as absent, just like null.
            val filter = session.filter?.takeIf { !it.isNone() }
            val frame = session.frame?.takeIf { !it.isNone() }
            // Frame only or filter only gives one overlay, both gives the combined template, HD
            // with neither only rescales, and otherwise the concat output is kept as it is.
            val command = if (filter == null && frame != null) {
                val framePath = MediaUtils.getResourceFile(this@ExportActivity, frame.path)?.absolutePath ?: ""
                FFmpegCommandGenerator.createOverlayCommand(input, framePath, output, isHD, opacityFrame)
            } else if (filter != null && frame == null) {
                val filterPath = MediaUtils.getResourceFile(this@ExportActivity, filter.path)?.absolutePath ?: ""
                FFmpegCommandGenerator.createOverlayCommand(input, filterPath, output, isHD, opacityFilter)
            } else if (filter != null && frame != null) {
                val filterPath = MediaUtils.getResourceFile(this@ExportActivity, filter.path)?.absolutePath ?: ""
                val framePath = MediaUtils.getResourceFile(this@ExportActivity, frame.path)?.absolutePath ?: ""
                var scale = FFmpegCommandGenerator.getDefaultScale()
                if (isHD) scale = FFmpegCommandGenerator.getHdScale()
                // Template arguments in order: input, filter image, frame image, scale twice,
                // output, then filter and frame opacity.
                String.format(Locale.US, FFmpegCommandC.getCmdAddFrameAndFilter(),
                    input, filterPath, framePath, scale, scale, output, opacityFilter, opacityFrame)
            } else if (isHD) {
                val defaultScale = FFmpegCommandGenerator.getDefaultScale()
                "-i $input -vf scale=${if (isHD) FFmpegCommandGenerator.getHdScale() else defaultScale}" +
                    " -r 30 -pix_fmt yuv420p -preset ultrafast $output"
            } else {
                ""
            }
            // The new file replaces the concat output only when a command was built; otherwise
            // outputPath still names the concat result.
            if (command.isNotEmpty()) {
                MediaUtils.executeFFmpeg(command, { exporting = true }, { exporting = false })
                MediaUtils.deleteFile(outputPath)
                outputPath = donePathTemp
            }

            // Without music the pipeline ends here, and outputPath is the final silent video.
            val (audioPath, audioExtension, trimCommand) = buildAudioTrim() ?: return@withContext
            MediaUtils.executeFFmpeg(trimCommand, { exporting = true }, { exporting = false })
            // donePathTemp now holds the video so far, and outputPath gets a fresh name for the
            // muxed result.
            donePathTemp = outputPath
            outputPath = newVideoPath()
            // buildAudioTrim always reports mp3, so this is false and the audio stream is copied.
            val reEncodeAudio = !audioExtension.equals("mp3", ignoreCase = true)
            // A failed probe counts as duration 0, which pushes the choice below toward the else
            // branch.
            val audioDuration = try {
                MediaInfo.read(audioPath).duration ?: 0L
            } catch (e: Exception) {
                0L
            }
            val videoDuration = try {
                MediaInfo.read(donePathTemp).duration ?: 0L
            } catch (e: Exception) {
                0L
            }
            val audioCodec = if (reEncodeAudio) "aac" else "copy"
            // The shorter stream decides the length; the other one is looped
            if (audioDuration > videoDuration) {
                MediaUtils.executeFFmpeg("-stream_loop -1 -i $donePathTemp -i $audioPath" +
                    " -shortest -map 0:v -map 1:a -c:v copy -c:a $audioCodec $outputPath",
                    { exporting = true }, { exporting = false })
            } else {
                MediaUtils.executeFFmpeg("-i $donePathTemp -stream_loop -1 -i $audioPath" +
                    " -shortest -map 0:v -map 1:a -c:v copy -c:a $audioCodec $outputPath",
                    { exporting = true }, { exporting = false })
            }
            MediaUtils.deleteFile(audioPath)
            MediaUtils.deleteFile(donePathTemp)
        }
    }

    /**
     * Builds a single command that overlays filter and frame images onto the theme video and muxes
     * the trimmed music into it.
     */
    private suspend fun generateVideoFromTheme() {
        withContext(Dispatchers.IO) {
            outputPath = newVideoPath()
            // A lookup that returns null yields an empty path, and that overlay layer is left out
            // of the command.
            val framePath = MediaUtils.getResourceFile(this@ExportActivity, session.frame?.path ?: "")
                ?.absolutePath ?: ""
            val filterPath = MediaUtils.getResourceFile(this@ExportActivity, session.filter?.path ?: "")
                ?.absolutePath ?: ""
            val musicPath = session.music?.path ?: ""
            var audioPath = musicPath
            val trim = buildAudioTrim()
            if (trim != null) {
                val (trimmedPath, audioExtension, trimCommand) = trim
                MediaUtils.executeFFmpeg(trimCommand, { exporting = true }, { exporting = false })
                if (audioExtension.equals("wav", ignoreCase = true)) {
                    outputPath = outputPath.replace("mp4", "mov")
                }
                audioPath = trimmedPath
            }

            val output = outputPath
            val scale = FFmpegCommandGenerator.getThemeScale()
            var inputs = "-i $videoFromThemePath"
            var filters = ""
            // lastOutput labels the latest composited stream; index counts inputs, so after the
            // overlays it is the input number of the audio.
            var lastOutput = "[0:v]"
            var index: Int
            // With both images: inputs 0 theme, 1 filter, 2 frame; filters become
            // "[1:v]scale=S[v1],[0:v][v1]overlay[rs1],[2:v]scale=S[v2],[rs1][v2]overlay[rs2],";
            // lastOutput is [rs2] and the audio is input 3.
            if (filterPath.isNotEmpty()) {
                inputs = "$inputs -i $filterPath"
                filters = "[1:v]scale=$scale[v1],[0:v][v1]overlay[rs1],"
                lastOutput = "[rs1]"
                index = 2
            } else {
                index = 1
            }
            if (framePath.isNotEmpty()) {
                inputs = "$inputs -i $framePath"
                filters = filters + "[" + index + ":v]scale=" + scale + "[v" + index + "]," +
                    lastOutput + "[v" + index + "]overlay[rs" + index + "],"
                lastOutput = "[rs$index]"
                index++
            }
            // Music is looped without end and delayed 250 ms; -shortest below cuts the result at
            // the video's length.
            val withAudio = if (audioPath.isNotEmpty()) {
                "$inputs -stream_loop -1 -itsoffset 00:00:00.250 -i $audioPath"
            } else {
                inputs
            }
            val command = withAudio + if (filters.isEmpty()) {
                if (audioPath.isNotEmpty()) {
                    " -map 0:v -map $index:a -c:a copy -shortest -pix_fmt yuv420p -preset ultrafast -y $output"
                } else {
                    " -map 0:v -pix_fmt yuv420p -preset ultrafast -y $output"
                }
            } else {
                // Drops the trailing comma left by the last appended filter chain.
                val filterComplex = filters.substring(0, filters.length - 1)
                if (audioPath.isNotEmpty()) {
                    " -filter_complex $filterComplex -map $lastOutput -map $index:a" +
                        " -c:a copy -shortest -pix_fmt yuv420p -preset ultrafast -y $output"
                } else {
                    " -filter_complex $filterComplex -map $lastOutput -pix_fmt yuv420p -preset ultrafast -y $output"
                }
            }
            MediaUtils.executeFFmpeg(command, { exporting = true }, { exporting = false })
            // Deletes only the trimmed copy and keeps the session's original music file.
            if (audioPath != musicPath) {
                MediaUtils.deleteFile(audioPath)
            }
        }
    }

    fun saveVideo() {
        lifecycleScope.launch {
            // Does nothing until a pipeline has produced a file that still exists.
            if (outputPath.isNullOrEmpty()) return@launch
            val file = File(outputPath)
            if (!file.exists()) return@launch
            // Reuses the timestamp from newVideoPath; a non-numeric name falls back to the current
            // time.
            val time = file.nameWithoutExtension.toLongOrNull() ?: System.currentTimeMillis()
            binding.statusBar.show()
            val filepath = MediaUtils.getSaveFolder(this@ExportActivity) + "/" + time + ".mp4"
            val to = File(filepath)
            // An existing file of the same name is replaced.
            if (to.exists()) to.delete()
            withContext(Dispatchers.IO) {
                // Copies in 1 KB chunks on the IO dispatcher; use closes both streams even if a
                // read or write fails.
                FileInputStream(file).use { input ->
                    FileOutputStream(to).use { output ->
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = input.read(buffer)
                            // read returns -1 at end of stream; 0 also ends the loop.
                            if (read <= 0) break
                            output.write(buffer, 0, read)
                        }
                    }
                }
            }
            // Gives cancellation a chance to apply before the UI is touched again after the IO
            // work.
            yield()
            if (!to.exists()) {
                ToastUtils.success(this@ExportActivity, getString(R.string.successfully_saved),
                    Toast.LENGTH_SHORT, true).show()
                MediaUtils.clearSessionFolder(this@ExportActivity, session.id)
                return@launch
            }
            savedPath = to.absolutePath
            ToastUtils.success(this@ExportActivity, getString(R.string.successfully_saved),
                Toast.LENGTH_SHORT, true).show()
            MediaUtils.clearSessionFolder(this@ExportActivity, session.id)
            // The media scan makes the file visible to gallery apps; the activity finishes with
            // RESULT_OK only in the scan callback.
            MediaScannerConnection.scanFile(this@ExportActivity, arrayOf(
                savedPath
            ), null) { _, _ ->
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Replaces the player's content with one local mp4 built from the current outputPath, starting
     * playback only when autoPlay is true.
     */
    fun loadVideo(videoView: BrightcoveExoPlayerTextureVideoView, autoPlay: Boolean): Video {
        val video = Video.createVideo(Uri.fromFile(File(outputPath)).toString(), DeliveryType.MP4)
        videoView.clear()
        videoView.add(video)
        if (autoPlay) videoView.start()
        return video
    }

    companion object
}

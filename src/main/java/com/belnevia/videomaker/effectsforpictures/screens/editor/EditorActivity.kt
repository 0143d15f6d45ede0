/*
 * Lets the user edit one saved slideshow session and export it. onCreate takes the session from
 * the intent and wires the lists and buttons. A coroutine then rebuilds any missing working photos
 * and clips, starts the unselected slideshow, saves the draft and loads the music lists. Taps in
 * the item list either change the session's frame, filter or music at once, or run an ffmpeg
 * command that rebuilds the selected photo's clip with a transition or effect. A Timer task steps
 * the preview through the photos while a separate MediaPlayer plays the music, and most edits end
 * in saveSession so the stored JSON follows the live session.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.entities.EffectEntity
import com.belnevia.videomaker.effectsforpictures.entities.FilterEntity
import com.belnevia.videomaker.effectsforpictures.entities.FrameEntity
import com.belnevia.videomaker.effectsforpictures.entities.MagicEntity
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity
import com.belnevia.videomaker.effectsforpictures.entities.MusicEntity
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.entities.TransitionEntity
import com.belnevia.videomaker.effectsforpictures.screens.base.BaseActivity
import com.belnevia.videomaker.effectsforpictures.screens.editor.adapter.MagicAdapter
import com.belnevia.videomaker.effectsforpictures.screens.editor.adapter.SelectedImageAdapter
import com.belnevia.videomaker.effectsforpictures.screens.editor.adapter.effects
import com.belnevia.videomaker.effectsforpictures.screens.editor.adapter.transitions
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EditorBinding
import unnamed.EditorMusicCutterDialogBinding
import unnamed.ExportTypeDialogBinding
import unnamed.MediaPlayerUtils
import unnamed.MediaUtils
import unnamed.MusicsAdapter
import unnamed.PrefsHelper
import unnamed.loadImage
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.round

/**
 * The editor of a session (intent extra EXTRA_SESSION): a preview of the slideshow, the menu modes
 * Edit (per-photo transition, effect, crop, image edit), Frame, Filter and Music, and the export.
 * Every change is kept as a draft: the session's JSON under its id in PrefsHelper, its working
 * files in its folder (MediaUtils.getSessionFolder).
 */
class EditorActivity : BaseActivity<EditorBinding>() {

    /**
     * Set from the intent in onCreate. When the extra is missing the activity finishes without
     * setting it, which is why onBackPressed and onPause check isInitialized. The request 2393
     * result branch can replace it with a new object.
     */
    private lateinit var editorSession: SessionEntity
    /**
     * Folder for this session's working files; the _pic_cropped.png and _vid.mp4 names built below
     * all live in it.
     */
    private lateinit var sessionFolder: String

    /** True while a loading overlay is shown over the editor. */
    val loadingState = MutableLiveData(false)

    /** True while an ffmpeg command of the editor runs (see isEncoding). */
    var showAdsFlag = false

    /** True from a tap on the export button until the export-type dialog closes. */
    var isExporting = false

    /** The music cutter's preview player. */
    var backgroundPlayer: MediaPlayer? = null

    /** Plays the session's music with the slideshow preview. */
    private var musicPlayer: MediaPlayer? = null

    /**
     * Main-looper handler for playbackCallback; onDestroy removes every callback still pending on
     * it. The callback itself is created lazily, on first use.
     */
    val playbackHandler = Handler(Looper.getMainLooper())
    val playbackCallback: Runnable by lazy { PlaybackSeekRunnable(this) }

    /** The title shown in the music panel. */
    val musicTitle = ObservableField<String>()

    /** The chosen track; a new one also becomes the session's music, played whole. */
    var selectedMusic: MusicEntity? = null
        set(value) {
            // A different track drops the old player, so the next playMusic opens the new file.
            // Assigning the session's own music, as onCreate does, keeps the saved span because
            // editorSession.music already equals it. Any other track resets the span to the whole
            // track: a 180000 ms track gives start 0 and end 180000. The setter reads
            // editorSession, so it must not run before that is set.
            if (value != field) releaseMusicPlayer()
            field = value
            if (editorSession.music != value) {
                editorSession.music = value
                editorSession.musicStartTime = 0f
                editorSession.musicEndTime = value?.duration?.toFloat()
                editorSession.musicDuration = value?.duration?.toFloat()
            }
        }

    /** Length of the chosen track in milliseconds, as the cutter's range bar spans it. */
    var musicDuration: Float
        get() = editorSession.musicDuration ?: 0f
        set(value) {
            // Unlike start and end, this setter does not save; the next saveSession writes it.
            editorSession.musicDuration = value
        }

    /** Start of the music span in milliseconds (the cutter's left thumb). */
    var musicStartTime: Float
        get() = editorSession.musicStartTime ?: 0f
        set(value) {
            editorSession.musicStartTime = value
            // Each move of the left thumb is written to the draft at once.
            saveSession()
        }

    /** End of the music span in milliseconds (the cutter's right thumb). */
    var musicEndTime: Float
        get() = editorSession.musicEndTime ?: musicDuration
        set(value) {
            // When no end was stored, the getter falls back to the duration, and to 0 when that is
            // unset too.
            editorSession.musicEndTime = value
            saveSession()
        }

    /**
     * One adapter serves frames, filters, music, transitions and effects; its taps go to
     * onMagicItemClick.
     */
    private val itemsAdapter by lazy { MagicAdapter(::onMagicItemClick) }
    private val photoStripAdapter by lazy {
        // The strip reads mediaList through a lambda on every call, so it sees the current list
        // even after onActivityResult swaps in a new session object.
        SelectedImageAdapter({ editorSession.mediaList }, ::getFolderPath, ::selectMediaAt)
    }
    private val musicsAdapter = MusicsAdapter()

    /**
     * Built the first time .value is read; onDialogDismissed reads it, which creates the dialog
     * even if it was never shown.
     */
    val musicsDialog: Lazy<MaterialDialog> = lazy(MusicsDialogCreator(this))
    private val cutterDialog by lazy { MusicCutterDialogFactory(this)() }
    val musicCutterBinding: EditorMusicCutterDialogBinding by lazy {
        EditorMusicCutterDialogBinding.inflate(layoutInflater)
    }

    val selectTypeExportDialog: Lazy<MaterialDialog> = lazy {
        // Closing the export-type dialog by any route clears isExporting.
        SelectTypeExportDialogProvider(this)().onDismiss { isExporting = false }
    }
    private val exportTypeBinding by lazy { ExportTypeDialogBinding.inflate(layoutInflater) }

    /** Paces the slideshow preview: its task shows the next photo every clip length. */
    private val asyncTimer = Timer(true)
    /**
     * The one task whose ticks may update the preview; startPlaybackFor replaces it and pauseVideo
     * nulls it.
     */
    private var timerTask: TimerTask? = null

    /**
     * Index of the photo sent to the crop screen, read when the crop result arrives.
     */
    private var cropIndex = -1
    /**
     * Set only by showInterstitialFor, so only an ad shown for export makes onAdFlowFinished
     * export; exportHd carries the chosen quality across the ad.
     */
    private var exportAfterAd = false
    private var exportHd = false
    /**
     * The last toast is kept so the next one can cancel it, and messages replace each other
     * instead of queuing.
     */
    private var toast: Toast? = null

    override fun getLayoutId(): Int = R.layout.editor_activity

    override fun isEncoding(): Boolean = showAdsFlag

    /**
     * getSession returns the live object, not a copy, so changes made through it are exactly what
     * saveSession writes.
     */
    fun getSession(): SessionEntity = editorSession

    fun getFolderPath(): String = sessionFolder

    fun getMagicAdapter(): MagicAdapter = itemsAdapter

    fun getSelectedImageAdapter(): SelectedImageAdapter = photoStripAdapter

    fun getMusicsAdapter(): MusicsAdapter = musicsAdapter

    fun getMusicCutterDialog(): MaterialDialog = cutterDialog

    fun getSelectTypeExportBinding(): ExportTypeDialogBinding = exportTypeBinding

    fun getAsyncTimer(): Timer = asyncTimer

    fun getTimerTask(): TimerTask? = timerTask

    fun getPleaseSelectOneSong(): String = getString(R.string.please_select_one_song)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a session the editor cannot run; finishing here leaves editorSession unset.
        val session = intent.getParcelableExtra<SessionEntity>("EXTRA_SESSION")
        if (session == null) {
            finish()
            return
        }
        editorSession = session
        session.applyRatioEditorMode()
        sessionFolder = MediaUtils.getSessionFolder(this, session.id)
        // Runs through the setter now that editorSession exists; the stored span stays as it was
        // saved.
        selectedMusic = session.music
        // The callback is registered before the first set, so the initial title also reaches the
        // view.
        musicTitle.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                binding.musicTitle.text = musicTitle.get()
            }
        })
        musicTitle.set(selectedMusic?.name ?: getPleaseSelectOneSong())
        // Restores the frame and filter highlight from the draft. updateMusic is called again once
        // loadMusics has filled the music items.
        itemsAdapter.frameIndex = session.frameSelectedPosition
        itemsAdapter.filterIndex = session.filterSelectedPosition
        itemsAdapter.updateMusic(selectedMusic, false)

        binding.apply {
            // The same item adapter is attached to both mediaRecycler and itemsRecyclerView.
            selectedRecycler.layoutManager = horizontalLayoutManager()
            selectedRecycler.adapter = photoStripAdapter
            mediaRecycler.layoutManager = horizontalLayoutManager()
            mediaRecycler.adapter = itemsAdapter
            itemsRecyclerView.layoutManager = horizontalLayoutManager()
            itemsRecyclerView.adapter = itemsAdapter
            menuLayout.onClickMenuItemListener = EditorMenuListener(this, this@EditorActivity)
            musicButton.setOnClickListener(EditorMenuClickListener(0, this@EditorActivity))
            editImageButton.setOnClickListener(EditorMenuClickListener(1, this@EditorActivity))
            cutterButton.setOnClickListener(EditorMenuClickListener(2, this@EditorActivity))
            previewLayout.setOnClickListener(EditorMenuClickListener(3, this@EditorActivity))
            menuButton.setOnClickListener(EditorMenuClickListener(4, this@EditorActivity))
            reorderButton.setOnClickListener(EditorMenuClickListener(5, this@EditorActivity))
            exportButton.setOnClickListener(EditorClickHandler(0, this, this@EditorActivity))
            transitionButton.setOnClickListener(EditorClickHandler(1, this, this@EditorActivity))
            effectButton.setOnClickListener(EditorClickHandler(2, this, this@EditorActivity))
            itemsCloseButton.setOnClickListener(EditorRefreshClickListener(this, this@EditorActivity))
            cropButton.setOnClickListener(ChangeNoteClickListener(this@EditorActivity))
            // Stored opacity 0..1 maps to progress 0..100, so 0.4 gives 40; an unset opacity means
            // fully opaque, 100.
            frameOpacityBar.progress = ((session.opacityForframeSelectedPosition ?: 1f) * 100).toInt()
            frameOpacityBar.setOnSeekBarChangeListener(OpacityChangeListener(true))
            filterOpacityBar.progress = ((session.opacityForfilterSelectedPosition ?: 1f) * 100).toInt()
            filterOpacityBar.setOnSeekBarChangeListener(OpacityChangeListener(false))
        }
        // The frame and filter from the draft are shown before the clips are prepared.
        showOverlays()

        // The order matters. Clips must exist before selectMediaDefault plays them, and
        // saveSession runs after prepareClips so the new working paths are stored. Music loads
        // last, so the preview does not wait for it.
        lifecycleScope.launch {
            showLoading()
            prepareClips()
            hideLoading()
            selectMediaDefault()
            saveSession()
            loadMusics()
        }
    }

    private fun horizontalLayoutManager() =
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Makes each photo's working copy (the photo fitted into the movie frame on its blurred copy)
     * and its clip when they are missing, as after a draft's files were deleted, and then its
     * transition or effect again.
     */
    private suspend fun prepareClips() {
        // Works through the photos one by one, checking each clip command's result before moving
        // on. A photo whose original file is gone gets no new working copy.
        editorSession.mediaList.forEachIndexed { index, media ->
            if ((media.imageCroppedPath.isEmpty() || !File(media.imageCroppedPath).exists())
                && File(media.imageRealPath).exists()) {
                // The copy starts as the original file and is then rewritten in place by
                // getNewPathAfterEdit.
                val copy = "${getFolderPath()}/${media.createdTime}_pic_cropped.png"
                withContext(Dispatchers.IO) { File(media.imageRealPath).copyTo(File(copy), true) }
                // inJustDecodeBounds reads only the size, for example 4000×3000, without loading
                // any pixels.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(copy, bounds)
                // A file that cannot be decoded reports zero sizes. It is then kept as a plain
                // copy, which also keeps the fit from dividing by zero.
                if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                    getNewPathAfterEdit(bounds.outHeight, bounds.outWidth, copy)
                }
                // Stored even when the fit was skipped, so later runs do not copy again while the
                // file exists.
                media.imageCroppedPath = copy
            }
            // A clip is also rebuilt when its stored path points to a deleted file.
            if (media.rawVideoPath.isEmpty() || !File(media.rawVideoPath).exists()) {
                val clip = "${getFolderPath()}/${media.createdTime}_vid.mp4"
                val cmd = FFmpegCommandGenerator.imageToVideo(media.getEditedPicturePath(getFolderPath()),
                    clip, FFmpegCommandGenerator.defaultOptions(), 0)
                // showAdsFlag is true only while this command runs, and isEncoding reports it. A
                // nonzero exit skips setVideo and the re-application below.
                if (MediaUtils.execute(cmd, { showAdsFlag = true }, { showAdsFlag = false }) == 0) {
                    media.setVideo(clip)
                    // A stored transition wins over a stored effect; each apply method clears the
                    // other anyway.
                    val transition = media.transition
                    val effect = media.effect
                    if (transition != null) applyTransition(transition, media, index)
                    else if (effect != null) applyEffect(effect, media, index)
                }
            }
        }
    }

    /** Bundled tracks (their asset files ready) go to the music list and sheet, device tracks to the sheet. */
    private suspend fun loadMusics() {
        val bundled = withContext(Dispatchers.IO) { getAssetsMusics() }
        val device = try {
            // If reading device tracks throws SecurityException, the sheet lists only the bundled
            // tracks.
            withContext(Dispatchers.IO) { getAllMusic() }
        } catch (e: SecurityException) {
            emptyList()
        }
        // Only bundled tracks become entries in the item list.
        itemsAdapter.musicItems.addAll(bundled.map { MagicEntity(it, MagicEntity.MagicType.MUSIC) })
        // Called again now that the list holds the tracks, so the chosen music is matched against
        // the filled list.
        itemsAdapter.updateMusic(selectedMusic, false)
        musicsAdapter.setMusics(bundled + device)
    }

    /** Writes the session's JSON under its id, where home and My drafts read drafts. */
    fun saveSession() {
        PrefsHelper.saveString(editorSession.id, sessionAdapter.toJson(editorSession))
    }

    /**
     * Returns to the default selection. With replace, a photo is selected for the per-photo tools:
     * the selected one, else the one at index. Without it no photo is selected and the whole
     * slideshow plays from index.
     */
    fun selectMediaDefault(index: Int = 0, replace: Boolean = false) {
        // With photo 2 selected, selectMediaDefault(0, true) reselects 2; with nothing selected
        // (-1) it selects photo 0.
        if (replace) {
            val selected = photoStripAdapter.selectedPosition
            selectMediaAt(if (selected != -1) selected else index)
            return
        }
        // No photo is selected in the session, and the strip shows its placeholder.
        editorSession.selectedItem = null
        photoStripAdapter.clear()
        photoStripAdapter.setUsePlaceholder(true)
        startPlaybackFor(index)
    }

    /** Selects the photo at index: the strip marks it and the preview loops its clip. */
    fun selectMediaAt(index: Int) {
        // An index outside the list falls back to the unselected slideshow from photo 0.
        // selectMediaDefault without replace never calls back here, so this cannot loop.
        val media = editorSession.mediaList.getOrNull(index) ?: return selectMediaDefault()
        editorSession.selectedItem = media
        photoStripAdapter.selectedPosition = index
        photoStripAdapter.setUsePlaceholder(false)
        // A missing or negative position highlights item 0.
        itemsAdapter.transitionIndex = media.transition?.positionMagic?.takeIf { it >= 0 } ?: 0
        itemsAdapter.effectIndex = media.effect?.positionMagic?.takeIf { it >= 0 } ?: 0
        itemsAdapter.notifyDataSetChanged()
        // The slideshow timer stops first, so its ticks cannot replace the looping clip.
        pauseVideo()
        showPreview(index, true)
    }

    /**
     * Sets the photo's transition (the placeholder removes it) and makes its clip with it from the
     * photo and the next one, through FFmpegCommandC's template.
     */
    suspend fun applyTransition(transition: TransitionEntity, media: MediaEntity, index: Int) {
        // The entity passed in is written to. Taps pass a copy, so the list's shared items keep
        // their own values.
        transition.indexMedia = index
        if (transition.positionMagic == -1) {
            // An entity without a position is found by id in the transitions list. No match leaves
            // -1, which selectMediaAt shows as item 0.
            transition.positionMagic = transitions.indexOfFirst { it.magic?.id == transition.id }
        }
        media.clearEditedVideoPath()
        if (transition.isPlaceholder) {
            media.transition = null
        } else {
            // A transition and an effect exclude each other: setting one clears the other.
            media.transition = transition
            media.effect = null
            val folder = getFolderPath()
            // The last photo has no next picture, so null is passed.
            val next = editorSession.mediaList.getOrNull(index + 1)?.getEditedPicturePath(folder)
            val output = media.buildEditedVideoPath(folder)
            runMagicCommand(media, output, TransitionShowAdsOn(this), TransitionShowAdsOff(this)) {
                FFmpegCommandGenerator.createTransitionCommand(transition, media.getEditedPicturePath(folder), next, output)
            }
        }
        // Reselecting reloads the preview with the new clip and updates the highlights.
        selectMediaAt(index)
    }

    /**
     * Sets the photo's effect (the placeholder removes it) and makes its clip with the effect's
     * animation laid over it, through FFmpegCommandC's template.
     */
    suspend fun applyEffect(effect: EffectEntity, media: MediaEntity, index: Int) {
        effect.indexMedia = index
        // Same lookup by id as for transitions, here in the effects list.
        if (effect.positionMagic == -1) {
            effect.positionMagic = effects.indexOfFirst { it.magic?.id == effect.id }
        }
        media.clearEditedVideoPath()
        if (effect.isPlaceholder) {
            media.effect = null
        } else {
            media.effect = effect
            media.transition = null
            // Effects ship as asset files; an asset that cannot be resolved gives an empty path.
            val effectFile = MediaUtils.getAssetFile(this, effect.path)?.absolutePath ?: ""
            val output = media.buildEditedVideoPath(getFolderPath())
            runMagicCommand(media, output, EffectShowAdsOn(this), EffectShowAdsOff(this)) {
                // The effect is laid over rawVideoPath, the plain clip, so a second effect does
                // not stack on an earlier one.
                FFmpegCommandGenerator.createEffectCommand(media.rawVideoPath, effectFile, output)
            }
        }
        selectMediaAt(index)
    }

    /**
     * Builds and runs a transition or effect command; its clip becomes the photo's edited video.
     * FFmpegCommandC's templates live in its native library: where that is missing, building the
     * command throws a LinkageError, which is logged and shown to the user.
     */
    private suspend fun runMagicCommand(media: MediaEntity, output: String, onStart: () -> Unit,
                                        onEnd: () -> Unit, command: () -> String) {
        // command() is evaluated inside the try, so a LinkageError from building the command is
        // caught along with one from running it.
        val exitCode = try {
            MediaUtils.execute(command(), onStart, onEnd)
        } catch (e: LinkageError) {
            Log.e(TAG, "FFmpegCommandC template unavailable", e)
            MediaUtils.showMessage(this, getString(R.string.apply_failed, e.toString()))
            // Returns without recording an edited clip for the photo.
            return
        }
        // Only exit code 0 records the output. Exit 1, for example, shows "ffmpeg exit code 1" in
        // the message.
        if (exitCode == 0) media.setEditedVideoPath(output)
        else MediaUtils.showMessage(this, getString(R.string.apply_failed, "ffmpeg exit code $exitCode"))
    }

    /** A tap in the item list: the frame, filter or music of the video, or the selected photo's transition or effect. */
    private fun onMagicItemClick(entity: MagicEntity, position: Int) {
        // The entity's kind picks the branch. Frame, filter and music change the whole video and
        // save at once; transition and effect need a selected photo.
        when (val magic = entity.magic) {
            is FrameEntity -> {
                // The placeholder stores null, but its position is still kept so the list marks it
                // as chosen.
                editorSession.frame = magic.takeUnless { it.isPlaceholder }
                editorSession.frameSelectedPosition = position
                itemsAdapter.frameIndex = position
                itemsAdapter.notifyDataSetChanged()
                showOverlays()
                saveSession()
            }
            is FilterEntity -> {
                editorSession.filter = magic.takeUnless { it.isPlaceholder }
                editorSession.filterSelectedPosition = position
                itemsAdapter.filterIndex = position
                itemsAdapter.notifyDataSetChanged()
                showOverlays()
                saveSession()
            }
            is MusicEntity -> {
                // Goes through the setter: a different track releases the player and resets the
                // span.
                selectedMusic = magic.takeUnless { it.isPlaceholder }
                musicTitle.set(selectedMusic?.name ?: getPleaseSelectOneSong())
                itemsAdapter.musicIndex = position
                itemsAdapter.notifyDataSetChanged()
                saveSession()
                // Restarts the preview so that playMusic opens the new track at its start time.
                resumePlayback()
            }
            is TransitionEntity -> {
                itemsAdapter.transitionIndex = position
                // The copy carries this photo's index and the tapped position. When
                // applyTransition writes to it, the list's own entity stays unchanged.
                applyToSelectedMedia { media, index ->
                    applyTransition(magic.copy(indexMedia = index, positionMagic = position), media, index)
                }
            }
            is EffectEntity -> {
                itemsAdapter.effectIndex = position
                applyToSelectedMedia { media, index ->
                    applyEffect(magic.copy(indexMedia = index, positionMagic = position), media, index)
                }
            }
        }
    }

    private fun applyToSelectedMedia(apply: suspend (MediaEntity, Int) -> Unit) {
        // The strip's selection decides the photo, not session.selectedItem; -1 finds no media.
        val index = photoStripAdapter.selectedPosition
        val media = editorSession.mediaList.getOrNull(index)
        if (media == null) {
            MediaUtils.showMessage(this, getString(R.string.please_select_one_image))
            return
        }
        itemsAdapter.notifyDataSetChanged()
        // The loading overlay covers the ffmpeg run, and the draft is saved afterwards with the
        // new clip path.
        lifecycleScope.launch {
            showLoading()
            apply(media, index)
            hideLoading()
            saveSession()
        }
    }

    /**
     * frame picks which opacity the bar edits: true for the frame, false for the filter.
     */
    private inner class OpacityChangeListener(private val frame: Boolean) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Ignores progress set from code, as in onCreate, so restoring the bar does not write
            // back.
            if (!fromUser) return
            // Progress 0..100 becomes 0..1, so 75 gives 0.75; the overlay updates while dragging.
            if (frame) editorSession.opacityForframeSelectedPosition = progress / 100f
            else editorSession.opacityForfilterSelectedPosition = progress / 100f
            showOverlays()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        /**
         * The draft is saved once per drag, not on every step.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            saveSession()
        }
    }

    /** Shows the session's frame and filter over the preview at their opacity. */
    private fun showOverlays() {
        // A placeholder frame or filter counts as none and hides its view.
        showOverlay(binding.frameImage, editorSession.frame?.takeUnless { it.isPlaceholder }?.thumb,
            editorSession.opacityForframeSelectedPosition)
        showOverlay(binding.filterImage, editorSession.filter?.takeUnless { it.isPlaceholder }?.thumb,
            editorSession.opacityForfilterSelectedPosition)
    }

    private fun showOverlay(view: ImageView, uri: String?, opacity: Float?) {
        // With no image the view is cleared and taken out of the layout, so the previous overlay
        // does not linger.
        if (uri.isNullOrEmpty()) {
            view.setImageDrawable(null)
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // An unset opacity shows the overlay fully opaque.
        view.alpha = opacity ?: 1f
        Glide.with(view).load(Uri.parse(uri)).into(view)
    }

    /** Shows the photo at index in the preview and plays its clip, looping it if asked. */
    private fun showPreview(index: Int, loop: Boolean) {
        // An index outside the list does nothing.
        val media = editorSession.mediaList.getOrNull(index) ?: return
        // The still picture shows at once, while the clip below loads.
        binding.previewImage.loadImage(media.getEditedPicturePath(getFolderPath()), ImageView.ScaleType.FIT_CENTER)
        val video = media.videoPath
        if (video.isNotEmpty() && File(video).exists()) {
            // Looping is set at each preparation. It is true for a selected photo and false for
            // slideshow ticks, where the next tick moves on.
            binding.videoView.setOnPreparedListener { player ->
                player.isLooping = loop
                player.start()
            }
            binding.videoView.setVideoPath(video)
        }
    }

    /** Plays the whole slideshow from startIndex, one photo per clip length, with the music. */
    fun startPlaybackFor(startIndex: Int = 0) {
        // Any earlier task is cancelled first, so only one task drives the preview.
        pauseVideo()
        val medias = editorSession.mediaList
        // With no photos nothing is scheduled and the music does not start.
        if (medias.isEmpty()) return
        val task = object : TimerTask() {
            private var next = startIndex

            override fun run() {
                // Wraps around: from startIndex 2 with three photos, the ticks show 2, 0, 1, 2 and
                // so on.
                val index = next++ % medias.size
                // run is called on the timer's thread, so the view work is posted to the UI
                // thread. The identity check drops a tick queued before this task was cancelled or
                // replaced.
                runOnUiThread { if (timerTask === this) showPreview(index, false) }
            }
        }
        timerTask = task
        // The first tick comes at once, then one per clip length; a durationSeconds of 3 gives a
        // 3000 ms period.
        asyncTimer.schedule(task, 0L, FFmpegCommandGenerator.defaultOptions().durationSeconds * 1000L)
        playMusic()
    }

    /** Stops the slideshow and the clip playing in the preview. */
    fun pauseVideo() {
        // A cancelled task stays in the Timer's queue until purge removes it.
        timerTask?.cancel()
        timerTask = null
        asyncTimer.purge()
        if (binding.videoView.isPlaying) binding.videoView.pause()
    }

    private fun resumePlayback() {
        val selected = photoStripAdapter.selectedPosition
        if (selected != -1) selectMediaAt(selected) else startPlaybackFor()
    }

    private fun playMusic() {
        val path = selectedMusic?.path
        if (path.isNullOrEmpty() || !File(path).exists()) return
        // One player is kept and reused across pauses. When MediaPlayer.create returns null for
        // the file, nothing plays.
        val player = musicPlayer ?: MediaPlayer.create(this, Uri.fromFile(File(path)))?.also {
            it.isLooping = true
            musicPlayer = it
        } ?: return
        // Every start seeks to musicStartTime in ms, so resuming restarts at the start of the
        // span, not where playback paused.
        player.seekTo(musicStartTime.toInt())
        player.start()
    }

    fun stopMusicPlayback() {
        // Only pauses; the player is kept until releaseMusicPlayer.
        musicPlayer?.let { if (it.isPlaying) it.pause() }
    }

    fun releaseMusicPlayer() {
        musicPlayer?.let { MediaPlayerUtils.releasePlayer(it) }
        musicPlayer = null
    }

    fun onMusicsDialogShown() {
        pauseVideo()
        stopMusicPlayback()
    }

    /** After a music dialog closes, the preview plays again unless another music dialog is open. */
    fun onDialogDismissed() {
        lifecycleScope.launch {
            // The wait lets a dialog opened as another one closes be showing by the time it is
            // checked.
            delay(300)
            if (!cutterDialog.isShowing && !musicsDialog.value.isShowing) resumePlayback()
        }
    }

    fun showLoading() {
        binding.loadingView.show()
        loadingState.value = true
    }

    fun hideLoading() {
        binding.loadingView.hide()
        loadingState.value = false
    }

    fun postToastMessage(message: Int) {
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    /** Fades a view in that is not visible. */
    fun showHidden(view: View) {
        if (view.visibility == View.VISIBLE) return
        // Alpha is set to 0 before the view becomes visible, so it does not flash at full opacity.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(200L).start()
    }

    /** Takes a visible view out of the layout. */
    fun hideVisible(view: View) {
        if (view.visibility != View.VISIBLE) return
        // Ends a running fade-in before the view is removed.
        view.animate().cancel()
        view.visibility = View.GONE
    }

    /** Opens the crop screen for the photo: its edited copy if one exists, else the original photo. */
    fun startCrop(media: MediaEntity) {
        pauseVideo()
        // indexOf gives -1 when the media is not in the list, and the crop result is then dropped.
        cropIndex = editorSession.mediaList.indexOf(media)
        val edited = File(media.buildEditedPicturePath(getFolderPath()))
        val source = if (edited.exists()) edited.absolutePath else media.imageRealPath
        // The crop writes into imageCroppedPath; an empty one gets the same file name that
        // prepareClips uses.
        if (media.imageCroppedPath.isEmpty()) {
            media.imageCroppedPath = "${getFolderPath()}/${media.createdTime}_pic_cropped.png"
        }
        // The crop box keeps the movie frame's aspect ratio. The result comes back in
        // onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(Uri.fromFile(File(source)), Uri.fromFile(File(media.imageCroppedPath)))
            .withAspectRatio(FFmpegCommandGenerator.width.toFloat(), FFmpegCommandGenerator.height.toFloat())
            .start(this)
    }

    /** Asks to crop the selected photo; OK opens the crop screen. */
    fun showCropDialog() {
        val media = editorSession.mediaList.getOrNull(photoStripAdapter.selectedPosition)
        if (media == null) {
            MediaUtils.showMessage(this, getString(R.string.please_select_one_image_to_use_crop_function))
            return
        }
        val dialog = MaterialDialog(this)
        dialog.title(R.string.crop)
            .message(R.string.crop_this_photo_message)
            .positiveButton(R.string.OK, click = CreateDialogConfirmAction(dialog, this, media))
            .negativeButton(R.string.cancel, click = CreateDialogDismissAction(dialog))
            .show()
    }

    /** Shows the interstitial ad before an export; the export starts when the ad flow ends. */
    fun showInterstitialFor(isHd: Boolean) {
        exportHd = isHd
        exportAfterAd = true
        showInterstitial()
    }

    override fun onAdFlowFinished() {
        // An ad flow not started for export ends here without exporting. The flag is cleared
        // first, so each request exports once.
        if (!exportAfterAd) return
        exportAfterAd = false
        hideLoading()
        // The export receives the preview's timer and current task.
        MediaUtils.exportSession(this, editorSession, exportHd, asyncTimer, timerTask)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Export results are handled whatever the result code: isExporting is cleared and the
        // preview resumes.
        if (requestCode == MediaUtils.REQUEST_EXPORT) {
            isExporting = false
            resumePlayback()
            return
        }
        // A cancelled or failed result for any other request restarts the preview and changes
        // nothing.
        if (resultCode != RESULT_OK) {
            resumePlayback()
            return
        }
        when (requestCode) {
            2393 -> {
                // The returned session replaces the current one but keeps its selected photo;
                // without the extra the current session stays.
                data?.getParcelableExtra<SessionEntity>("EXTRA_SESSION")?.let {
                    it.selectedItem = editorSession.selectedItem
                    editorSession = it
                }
                lifecycleScope.launch { ActivityResultSessionCoroutine(this@EditorActivity).run(this) }
            }
            9324 -> {
                val index = photoStripAdapter.selectedPosition
                // The photo selected in the strip is the one edited; with none selected the result
                // is dropped.
                val media = editorSession.mediaList.getOrNull(index) ?: return
                lifecycleScope.launch { ActivityResultEditCoroutine(this@EditorActivity, media, data, index).run() }
            }
            UCrop.REQUEST_CROP -> {
                // startCrop's cropIndex picks the photo; an index outside the list drops the
                // result.
                val media = editorSession.mediaList.getOrNull(cropIndex) ?: return
                // The crop was made from the edited copy, which it now replaces.
                File(media.buildEditedPicturePath(getFolderPath())).delete()
                lifecycleScope.launch { ActivityResultCropCoroutine(this@EditorActivity, data, media, cropIndex).run() }
            }
        }
    }

    override fun onBackPressed() {
        // Saves only when onCreate did not finish early without a session.
        if (::editorSession.isInitialized) saveSession()
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // pauseVideo runs only when a session was set, but the music is paused in every case.
        if (::editorSession.isInitialized) pauseVideo()
        stopMusicPlayback()
    }

    override fun onDestroy() {
        // Cancelling the Timer discards every scheduled tick and ends its thread.
        asyncTimer.cancel()
        playbackHandler.removeCallbacksAndMessages(null)
        releaseMusicPlayer()
        // The cutter's preview player is freed here as well as the music player.
        backgroundPlayer?.let { MediaPlayerUtils.releasePlayer(it) }
        backgroundPlayer = null
        super.onDestroy()
    }

    /**
     * Rewrites the picture at pathEdit as a frame-sized image: the photo scaled to fit and
     * centered on a blurred copy of itself. For a landscape frame of, say, 1280×720 and a
     * 1000×2000 photo, the height 1280*2000/1000 = 2560 exceeds 720. The height becomes 720 and
     * the width 1000*720/2000 = 360, giving offsets left (1280-360)/2 = 460 and top 0. In portrait
     * mode the width is the frame width, and the height follows the aspect ratio without a limit.
     */
    suspend fun getNewPathAfterEdit(heightBitmap: Int, widthBitmap: Int, pathEdit: String): String?
            = coroutineScope {
        val ffmpeg = FFmpegCommandGenerator
        var widthMovie: Int
        var heightMovie: Int
        // Fit the image into the movie frame
        if (ffmpeg.ratioMode == FFmpegCommandGenerator.RatioEditorMode.PORTRAIT) {
            widthMovie = ffmpeg.width
            heightMovie = heightBitmap * widthMovie / widthBitmap
        } else {
            heightMovie = round((ffmpeg.width * heightBitmap / widthBitmap).toFloat()).toInt()
            if (heightMovie > ffmpeg.height) {
                heightMovie = ffmpeg.height
                widthMovie = round((widthBitmap * heightMovie / heightBitmap).toFloat()).toInt()
            } else {
                widthMovie = ffmpeg.width
            }
        }

        // Offsets that center the image on the blurred background
        val leftDelta = (ffmpeg.width - widthMovie) / 2
        val topDelta = (ffmpeg.height - heightMovie) / 2

        // The blur source is loaded without a target size, and runs in parallel with the scaled
        // load on Dispatchers.Default.
        val bitmapToBlurDef = async(Dispatchers.Default) {
            MediaUtils.loadBitmap(pathEdit, this@EditorActivity)?.let {
                MediaUtils.blurBitmap(it, this@EditorActivity)
            }
        }
        val originalBitmapDef = async(Dispatchers.Default) {
            MediaUtils.loadBitmap(pathEdit, this@EditorActivity, widthMovie, heightMovie)
        }

        // Both loads are awaited before compositing; a failed load yields null instead of a
        // bitmap.
        val bitmapToBlur = bitmapToBlurDef.await()
        val originalBitmap = originalBitmapDef.await()

        // The composite overwrites the file it was read from. When overlayBitmap returns null,
        // nothing is saved and the file stays as it was.
        withContext(Dispatchers.Default) {
            MediaUtils.overlayBitmap(originalBitmap, bitmapToBlur, leftDelta, topDelta)?.let {
                MediaUtils.saveBitmap(it, pathEdit)
            }
        }
    }

    /**
     * Does the same fit and blur as getNewPathAfterEdit, but the sizes come from UCrop's result
     * intent and the file is media.imageCroppedPath, the crop output.
     */
    suspend fun getNewPathAfterUseUCrop(intent: Intent?, media: MediaEntity): String?
            = coroutineScope {
        val croppedWidth = UCrop.getOutputImageWidth(intent)
        val croppedHeight = UCrop.getOutputImageHeight(intent)
        val ffmpeg = FFmpegCommandGenerator
        var widthMovie: Int
        var heightMovie: Int
        // Fit the cropped image into the movie frame
        if (ffmpeg.ratioMode == FFmpegCommandGenerator.RatioEditorMode.PORTRAIT) {
            widthMovie = ffmpeg.width
            heightMovie = croppedHeight * widthMovie / croppedWidth
        } else {
            heightMovie = round((ffmpeg.width * croppedHeight / croppedWidth).toFloat()).toInt()
            if (heightMovie > ffmpeg.height) {
                heightMovie = ffmpeg.height
                widthMovie = round((croppedWidth * heightMovie / croppedHeight).toFloat()).toInt()
            } else {
                widthMovie = ffmpeg.width
            }
        }

        // Offsets that center the image on the blurred background
        val leftDelta = (ffmpeg.width - widthMovie) / 2
        val topDelta = (ffmpeg.height - heightMovie) / 2

        val bitmapToBlurDef = async(Dispatchers.Default) {
            MediaUtils.loadBitmap(media.imageCroppedPath, this@EditorActivity)?.let {
                MediaUtils.blurBitmap(it, this@EditorActivity)
            }
        }
        val originalBitmapDef = async(Dispatchers.Default) {
            MediaUtils.loadBitmap(media.imageCroppedPath, this@EditorActivity, widthMovie, heightMovie)
        }
        val bitmapToBlur = bitmapToBlurDef.await()
        val originalBitmap = originalBitmapDef.await()
        // The sharp layer is marked opaque before it is composited.
        originalBitmap?.setHasAlpha(false)

        // The composite overwrites the crop output in place.
        withContext(Dispatchers.Default) {
            MediaUtils.overlayBitmap(originalBitmap, bitmapToBlur, leftDelta, topDelta)?.let {
                MediaUtils.saveBitmap(it, media.imageCroppedPath)
            }
        }
    }

    /**
     * TAG labels the log line written in runMagicCommand.
     */
    private companion object {
        const val TAG = "EditorActivity"
    }
}

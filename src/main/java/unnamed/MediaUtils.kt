/*
 * Gathers stateless helpers that the screens call directly. An ffmpeg run is wrapped so that the
 * caller's callbacks bracket work done on the IO dispatcher. Assets and picked uris are turned
 * into real files under cacheDir, because ffmpeg is given paths. A session's working files live in
 * filesDir/draft/<id> and exports go to the movies folder. Bitmaps are decoded, scaled, blurred
 * and composited to the output frame size, and screens are started with the extras each one
 * expects. Nothing is kept between calls except files on disk and the preferences file.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import androidx.core.os.ConfigurationCompat
import com.belnevia.videomaker.effectsforpictures.entities.SessionEntity
import com.belnevia.videomaker.effectsforpictures.screens.editor.EditorActivity
import com.belnevia.videomaker.effectsforpictures.screens.export.ExportActivity
import com.belnevia.videomaker.effectsforpictures.screens.player.PlayerActivity
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.CommandRunner
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * The app's helpers for ffmpeg runs, files, bitmaps, preferences and starting its screens.
 */
object MediaUtils {

    /** Request code of the photo picker; HomeActivity.onActivityResult reads its result. */
    const val REQUEST_PICK_PHOTOS = 2393

    /** Request code of the export screen started from the editor. */
    const val REQUEST_EXPORT = 2394

    /**
     * Runs one ffmpeg command line through CommandRunner on the IO dispatcher. onStart runs before
     * and onEnd after the run, also when it throws. Returns ffmpeg's exit code (0 is success).
     */
    suspend fun execute(command: String, onStart: () -> Unit, onEnd: () -> Unit): Int {
        // onStart and onEnd run in the caller's coroutine context and only the command moves to
        // Dispatchers.IO, so callbacks called from a main-thread coroutine can touch views.
        onStart()
        try {
            // The return inside try still runs finally, so onEnd fires after the exit code is
            // known, and also when run throws or the coroutine is cancelled.
            return withContext(Dispatchers.IO) { CommandRunner(command).run() }
        } finally {
            onEnd()
        }
    }

    /**
     * Same path as execute, so a change to execute changes both names.
     */
    suspend fun executeFFmpeg(command: String, onStart: () -> Unit, onEnd: () -> Unit): Int =
        execute(command, onStart, onEnd)

    // ---- files ----

    /**
     * Copies the asset at path (an asset path, or its "file:///android_asset/" uri as the frame and
     * filter catalogs hold) into the cache (once) and returns that file; null for an empty path or
     * a missing asset.
     */
    fun getAssetFile(context: Context, path: String?): File? {
        val assetsPath = path?.removePrefix("file:///android_asset/")
        // A null path, or a bare prefix with nothing after it, leaves nothing to open, so null is
        // returned.
        if (assetsPath.isNullOrEmpty()) return null
        val file = File(context.cacheDir, "assets/$assetsPath")
        // A cached copy is reused only when it is non-empty, so a zero-length file is copied
        // again.
        if (file.exists() && file.length() > 0) return file
        return try {
            // The asset path may contain folders, and these must exist under cache/assets before
            // the copy is written.
            file.parentFile?.mkdirs()
            context.assets.open(assetsPath).use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            file
        } catch (e: Exception) {
            // Removes a partial copy so the next call copies again instead of reusing a cut-off
            // file.
            file.delete()
            null
        }
    }

    /**
     * A frame or filter overlay named by its asset uri or path, as a file ffmpeg can read; null when
     * the path is empty or names no asset.
     */
    fun getResourceFile(context: Context, path: String): File? = getAssetFile(context, path)

    /**
     * Returns false for a null, empty or missing path and when the delete itself fails. It returns
     * true only when an existing file was removed. File.delete does not recurse, so a non-empty
     * folder stays.
     */
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.delete()
    }

    /** The folder that holds a session's working files: the draft folder named by its id. */
    fun getSessionFolder(context: Context, id: String): String {
        val folder = File(context.filesDir, "draft/$id")
        // The folder is created on demand so callers can write into the returned path at once;
        // mkdirs also creates the draft parent.
        if (!folder.exists()) folder.mkdirs()
        return folder.absolutePath
    }

    fun clearSessionFolder(context: Context, id: String) {
        // Removes the folder with everything in it and does nothing when it is absent; the next
        // getSessionFolder call creates it again.
        File(context.filesDir, "draft/$id").deleteRecursively()
    }

    /** The folder exported videos are saved to; home and My saved list it. */
    fun getVideosDirectory(context: Context): File {
        // getExternalFilesDir returns null when shared storage is unavailable, and the private
        // filesDir/saved folder is used then, so exports can land in either place depending on
        // storage state.
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            ?: File(context.filesDir, "saved")
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    /**
     * Same folder as a path string, created if needed.
     */
    fun getSaveFolder(context: Context): String = getVideosDirectory(context).absolutePath

    /**
     * The file path behind a picked uri: the path of a file uri, the DATA column of a media-store
     * uri, or else a copy of the stream in the cache.
     */
    fun getRealPath(context: Context, uri: Uri): String {
        // A uri without a scheme is taken as a plain path. Nothing resolvable gives an empty
        // string rather than null, so callers must test for empty.
        if (uri.scheme == null || uri.scheme == "file") return uri.path ?: ""
        // The DATA column is used only when it names a file that exists; it can be null or point
        // to a missing file.
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val path = cursor.getString(0)
                        if (!path.isNullOrEmpty() && File(path).exists()) return path
                    }
                }
        } catch (e: Exception) {
            // falls back to a copy of the stream
        }
        return try {
            // The millisecond prefix keeps picks made at different moments with the same last
            // segment from overwriting each other.
            val file = File(context.cacheDir, "picked/${System.currentTimeMillis()}_${uri.lastPathSegment}")
            file.parentFile?.mkdirs()
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            // openInputStream can return null, which leaves no file, and a failed copy throws;
            // both cases end in an empty string.
            if (file.exists()) file.absolutePath else ""
        } catch (e: Exception) {
            ""
        }
    }

    // ---- bitmaps ----

    fun loadBitmap(path: String, context: Context): Bitmap? =
        try {
            // decodeFile reports an unreadable file by returning null, and the catch turns any
            // thrown exception into null as well.
            BitmapFactory.decodeFile(path)
        } catch (e: Exception) {
            null
        }

    /** The image at path scaled to exactly width x height. */
    fun loadBitmap(path: String, context: Context, width: Int, height: Int): Bitmap? {
        val bitmap = loadBitmap(path, context) ?: return null
        // A zero or negative size means no scaling, and the decoded bitmap comes back at its own
        // size.
        if (width <= 0 || height <= 0) return bitmap
        // Aspect ratio is not kept: a 400x300 image asked for 100x100 is squeezed to a square.
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /** A blurred copy: the image shrunk to a sixteenth and drawn back to its size with filtering. */
    fun blurBitmap(bitmap: Bitmap, context: Context): Bitmap? {
        // maxOf(1, ...) keeps tiny images valid, because createScaledBitmap rejects a zero size: a
        // 10x40 image shrinks to 1x2 instead of 0x2.
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / 16),
            maxOf(1, bitmap.height / 16), true)
        // Filtering while the small copy is enlarged spreads each pixel over its neighbours, which
        // makes the blur, and the result matches the input size.
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }

    /**
     * A movie-frame-sized bitmap: the background scaled to cover the frame, then original drawn at
     * (left, top). Null when either bitmap is missing.
     */
    fun overlayBitmap(original: Bitmap?, background: Bitmap?, left: Int, top: Int): Bitmap? {
        if (original == null || background == null) return null
        // The result always has the size FFmpegCommandGenerator.width x height, whatever the sizes
        // of the two inputs.
        val width = FFmpegCommandGenerator.width
        val height = FFmpegCommandGenerator.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // Cover: the background keeps its ratio and is cropped around its centre.
        val scale = maxOf(width.toFloat() / background.width, height.toFloat() / background.height)
        // Example: a 1080x1920 frame over a 1000x1000 background gives scale max(1.08, 1.92) =
        // 1.92, so the source rect is 562x1000 (1080 / 1.92 = 562.5, truncated) at left 219, top
        // 0. coerceIn keeps the rect inside the background and at least 1 pixel wide.
        val sourceWidth = (width / scale).toInt().coerceIn(1, background.width)
        val sourceHeight = (height / scale).toInt().coerceIn(1, background.height)
        val sourceLeft = (background.width - sourceWidth) / 2
        val sourceTop = (background.height - sourceHeight) / 2
        canvas.drawBitmap(background,
            Rect(sourceLeft, sourceTop, sourceLeft + sourceWidth, sourceTop + sourceHeight),
            Rect(0, 0, width, height), paint)
        // original is drawn unscaled on top of the background, and anything past the frame edge is
        // clipped, so the caller must size and place it.
        canvas.drawBitmap(original, left.toFloat(), top.toFloat(), paint)
        return result
    }

    /** Writes the bitmap to path (PNG, or JPEG for .jpg/.jpeg) and returns path; null on failure. */
    fun saveBitmap(bitmap: Bitmap, path: String): String? =
        try {
            File(path).parentFile?.mkdirs()
            // The extension is matched ignoring case, so ".JPG" also gives JPEG; every other name
            // is written as PNG.
            val format = if (path.endsWith(".jpg", true) || path.endsWith(".jpeg", true))
                Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
            // Quality 100 matters only for JPEG, since PNG is lossless and ignores it. path is
            // returned whenever writing throws nothing.
            FileOutputStream(path).use { bitmap.compress(format, 100, it) }
            path
        } catch (e: Exception) {
            null
        }

    // ---- preferences and locale ----

    private fun preferences(context: Context) =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Values live in the file named <packageName>_preferences, the same name the default shared
     * preferences use, so both see the same values. A null context yields defaultValue.
     */
    fun getBoolean(context: Context?, key: String, defaultValue: Boolean): Boolean =
        context?.let { preferences(it).getBoolean(key, defaultValue) } ?: defaultValue

    fun putBoolean(context: Context, key: String, value: Boolean) {
        // apply writes to disk in the background, but a read made right afterwards already sees
        // the new value.
        preferences(context).edit().putBoolean(key, value).apply()
    }

    /** The device's system locale. */
    fun getLocale(context: Context): Locale =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()

    // ---- messages ----

    fun showToast(context: Context, message: String) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same short toast as showToast.
     */
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // ---- videos ----

    /** Opens the share sheet for the video file at path, handing it on as a content uri. */
    fun shareVideo(context: Context, path: String) {
        val file = File(path)
        // A missing file opens nothing and gives no message.
        if (!file.exists()) return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "video/mp4"
            putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
            // Lets the receiving app read the content uri without any storage permission of its
            // own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(send, file.name).apply {
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity can throw.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Same rules as deleteFile: true only when an existing file was removed.
     */
    fun deleteVideo(path: String): Boolean = deleteFile(path)

    // ---- screens ----

    /** Plays the saved video at path in the player screen. */
    fun openFile(activity: Activity, path: String) {
        // PlayerActivity receives the path under the key "EXTRA_PATH".
        activity.startActivity(Intent(activity, PlayerActivity::class.java).putExtra("EXTRA_PATH", path))
    }

    /**
     * Opens the editor with the session. With needCheckState the screen is not started from an
     * activity that is finishing.
     */
    fun openSession(activity: Activity, session: SessionEntity, needCheckState: Boolean) {
        // With needCheckState, a finishing or destroyed activity starts nothing and the call
        // returns without notice; without it the editor starts regardless.
        if (needCheckState && (activity.isFinishing || activity.isDestroyed)) return
        // putExtra needs SessionEntity to be Serializable or Parcelable.
        activity.startActivity(Intent(activity, EditorActivity::class.java).putExtra("EXTRA_SESSION", session))
    }

    /**
     * Starts the export screen for the session. The editor's preview timer is stopped first.
     */
    fun exportSession(activity: Activity, session: SessionEntity, isHd: Boolean, timer: Timer?, timerTask: TimerTask?) {
        // Cancelling the task stops further preview ticks, and purge then drops cancelled tasks
        // from the timer's queue. The timer itself is not cancelled and can still take new tasks.
        timerTask?.cancel()
        timer?.purge()
        // The export screen gets the session, the HD choice and both opacities as extras, with a
        // null opacity sent as 1f. Its result returns to this activity's onActivityResult under
        // REQUEST_EXPORT.
        val intent = Intent(activity, ExportActivity::class.java)
            .putExtra("EXTRA_SESSION", session)
            .putExtra("EXTRA_IS_HD", isHd)
            .putExtra("EXTRA_OPACITY_FILTER", session.opacityForfilterSelectedPosition ?: 1f)
            .putExtra("EXTRA_OPACITY_FRAME", session.opacityForframeSelectedPosition ?: 1f)
        activity.startActivityForResult(intent, REQUEST_EXPORT)
    }

    /** Opens the photo picker; HomeActivity turns its result into a new session. */
    fun startDragDrop(activity: Activity) {
        // Up to 30 images are picked, with numbered selection. The result arrives in the
        // activity's onActivityResult under REQUEST_PICK_PHOTOS.
        Matisse.from(activity)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(30)
            .forResult(REQUEST_PICK_PHOTOS)
    }

    /**
     * Each call builds a new DefaultPermissionRequestBuilder bound to the activity.
     */
    fun permissionBuilder(activity: ComponentActivity): DefaultPermissionRequestBuilder =
        DefaultPermissionRequestBuilder(activity)
}

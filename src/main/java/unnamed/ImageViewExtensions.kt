/*
 * Loads pictures into image views through Glide, either from a file path or from the
 * earliest-named picture in a draft folder.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/**
 * Shows the image (or a video's frame) at path through Glide, fitted by scaleType.
 */
fun ImageView.loadImage(path: String, scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) {
    this.scaleType = scaleType
    Glide.with(this).load(File(path)).into(this)
}

private val PICTURE_EXTENSIONS = setOf("png", "jpg", "jpeg", "webp")

/**
 * Shows a draft folder's first photo: file names start with the photo's createdTime, so the first
 * name is the first photo. Shows nothing when the folder holds no photo.
 */
fun ImageView.loadDraftCover(folder: File) {
    // listFiles returns null for a missing folder, which gives no cover. The extension is
    // lowercased so that JPG matches. For example, 0001.jpg and 0002.png give 0001.jpg.
    val cover = folder.listFiles()
        ?.filter { it.extension.lowercase() in PICTURE_EXTENSIONS }
        ?.minByOrNull { it.name }
    if (cover != null) {
        loadImage(cover.absolutePath)
    } else {
        setImageDrawable(null)
    }
}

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

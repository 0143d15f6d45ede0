/*
 * Binds saved video files to rows with a thumbnail and the file name, and passes taps to the
 * owner's listeners with the file and its current position. The owner fills data, notifies the
 * adapter, and does the opening and deleting.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/**
 * Lists the saved videos on the My saved screen: a tap on a row opens the video, its delete button
 * asks to delete it.
 */
class MySavedAdapter(
    private val openVideo: OpenVideoListener,
    private val deleteVideo: DeleteVideoListener
) : RecyclerView.Adapter<MySavedAdapter.SavedViewHolder>() {

    /**
     * The adapter must be notified after this list changes.
     */
    val data: MutableList<File> = mutableListOf()

    inner class SavedViewHolder(val binding: MySavedItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    interface OpenVideoListener {
        fun openVideo(video: File, position: Int)
    }

    interface DeleteVideoListener {
        fun showDeleteDialog(video: File, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedViewHolder {
        val binding = MySavedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SavedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SavedViewHolder, position: Int) {
        val video = data[position]
        holder.binding.apply {
            imageThumb.loadImage(video.absolutePath)
            // The full file name is shown, extension included.
            textName.text = video.name
            // adapterPosition is read at click time, so it follows rows removed above this one.
            rootLayout.setOnClickListener {
                openVideo.openVideo(video, holder.adapterPosition)
            }
            buttonDelete.setOnClickListener {
                // The delete button follows the same position rule: -1 during a removal reaches
                // the listener unchanged.
                deleteVideo.showDeleteDialog(video, holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = data.size
}

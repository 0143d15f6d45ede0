/*
 * Binds a list of draft folders to rows whose thumbnails come from loadDraftCover. A tap on a row
 * is reported to the OnDraftItemClickListener with the folder and the row's current position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/**
 * Lists draft folders (filesDir/draft/<createdTime>) on the home screen, each shown by the first
 * picture kept in it.
 */
class DraftAdapter(val listener: OnDraftItemClickListener) : RecyclerView.Adapter<DraftAdapter.DraftViewHolder>() {

    /**
     * The adapter must be notified after this list changes.
     */
    val files: MutableList<File> = mutableListOf()

    inner class DraftViewHolder(val binding: HomeDraftItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    interface OnDraftItemClickListener {
        fun onClickDraftItem(folder: File, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        // The parent is passed only so the row's layout params resolve; RecyclerView attaches the
        // row itself, hence false.
        val binding = HomeDraftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DraftViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        val folder = files[position]
        holder.binding.apply {
            imageThumb.loadDraftCover(folder)
            clickArea.setOnClickListener {
                // folder is fixed at bind time, but the position is read when the row is tapped,
                // so it follows later moves and is NO_POSITION (-1) while the row is being
                // removed.
                listener.onClickDraftItem(folder, holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = files.size
}

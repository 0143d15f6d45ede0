/*
 * Binds draft folders to rows and forwards taps to the two listeners with the folder and its
 * current position. The owner fills data, notifies the adapter, and does the opening and deleting.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * Lists the draft folders (filesDir/draft/<createdTime>) on the My drafts screen, each shown by
 * its first picture and its creation time: a tap reopens the draft, the delete button asks to
 * delete it.
 */
class MyDraftAdapter(
    private val openSession: OpenSessionListener,
    private val deleteItem: DeleteItemListener
) : RecyclerView.Adapter<MyDraftAdapter.DraftViewHolder>() {

    /**
     * The adapter must be notified after this list changes.
     */
    val data: MutableList<File> = mutableListOf()

    inner class DraftViewHolder(val binding: MyDraftItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    interface OpenSessionListener {
        fun openSavedSession(draftFolder: File, position: Int)
    }

    interface DeleteItemListener {
        fun showDeleteDialog(draftFolder: File, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        val binding = MyDraftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DraftViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        val folder = data[position]
        // A numeric folder name is read as epoch milliseconds and shown in the device's date and
        // time style; any other name is shown unchanged.
        holder.binding.apply {
            imageThumb.loadDraftCover(folder)
            // Draft folders are named by the session's createdTime (getMyDraftFiles keeps only
            // numeric names).
            textName.text = folder.name.toLongOrNull()
                ?.let { DateFormat.getDateTimeInstance().format(Date(it)) } ?: folder.name
            // adapterPosition is read at tap time and is -1 (NO_POSITION) while the row is being
            // removed; the listeners receive it as it is.
            rootLayout.setOnClickListener {
                openSession.openSavedSession(folder, holder.adapterPosition)
            }
            buttonDelete.setOnClickListener {
                deleteItem.showDeleteDialog(folder, holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = data.size
}

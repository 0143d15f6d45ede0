/*
 * Shows languages as rows with a name and a radio button, and tracks which one is picked. Tapping
 * a row moves the selection and redraws only the old and new rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the language dialog. filtered is what is shown (all narrowed by the search box) and
 * selectedPosition indexes filtered; the caller notifies the adapter after changing the lists.
 */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    val all: MutableList<Language> = mutableListOf()
    val filtered: MutableList<Language> = mutableListOf()
    var selectedPosition: Int = RecyclerView.NO_POSITION

    inner class LanguageViewHolder(val binding: ChangeLanguageItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ChangeLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.apply {
            txtName.text = filtered[position].name
            rbSelected.isChecked = position == selectedPosition
            rootLayout.setOnClickListener {
                // Uses the holder's current position rather than the bound one, since rows may
                // have moved since binding. For example, with row 2 selected, tapping row 5
                // redraws row 2 unchecked and row 5 checked.
                val previous = selectedPosition
                selectedPosition = holder.adapterPosition
                // Skipped on the first pick, when nothing was selected yet.
                if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun getItemCount(): Int = filtered.size
}

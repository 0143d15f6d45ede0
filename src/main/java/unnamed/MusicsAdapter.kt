/*
 * Shows music tracks as rows with title, m:ss duration, file size and cover, and keeps one
 * highlighted row. setMusics loads a new list and resets the highlight. A row tap goes through
 * selectPosition, which redraws only the old and new rows. selectedIndex points into items, so
 * whoever refills items from allItems for a search must notify the adapter and reset or remap the
 * highlight.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnevia.videomaker.effectsforpictures.entities.MusicEntity
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

/**
 * The tracks of the editor's music sheet. allItems holds every track (bundled and device ones),
 * items the ones the search shows, and selectedIndex the highlighted row of items
 * (RecyclerView.NO_POSITION for none).
 */
class MusicsAdapter : RecyclerView.Adapter<MusicsAdapter.ViewHolder>() {

    val allItems = mutableListOf<MusicEntity>()
    val items = mutableListOf<MusicEntity>()

    var selectedIndex = RecyclerView.NO_POSITION
        private set

    /** Highlights the row at position of items; RecyclerView.NO_POSITION clears the highlight. */
    fun selectPosition(position: Int) {
        val previous = selectedIndex
        selectedIndex = position
        // The bounds checks skip NO_POSITION and indexes left over from a longer list. Selecting
        // the highlighted row again just redraws it.
        if (previous in items.indices) notifyItemChanged(previous)
        if (position in items.indices) notifyItemChanged(position)
    }

    /** Replaces every track and shows them all, with no row highlighted. */
    @SuppressLint("NotifyDataSetChanged")
    fun setMusics(musics: List<MusicEntity>) {
        // The highlight is cleared before the lists change, so it cannot point past the new list.
        selectedIndex = RecyclerView.NO_POSITION
        allItems.clear()
        allItems.addAll(musics)
        items.clear()
        items.addAll(musics)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(EditorMusicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val music = items[position]
        holder.binding.titleText.text = music.name
        // duration is in milliseconds: 125000 gives 125 s, shown as "2:05".
        val seconds = music.duration / 1000
        holder.binding.durationText.text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
        // The size is read from disk on every bind, and a null path or a missing file gives 0,
        // shown as "0.0 MB".
        val size = music.path?.let { File(it).length() } ?: 0L
        // Example: 3670016 bytes / 1048576 = 3.5, shown as "3.5 MB".
        holder.binding.sizeText.text = String.format(Locale.US, "%.1f MB", size / (1024f * 1024f))
        // Clearing the image keeps a recycled row from showing another track's cover.
        if (music.thumb.isNullOrEmpty()) holder.binding.image.setImageDrawable(null)
        else Glide.with(holder.binding.image).load(Uri.parse(music.thumb)).into(holder.binding.image)
        // Every bind sets one of the two states, because a recycled holder keeps the background of
        // its previous row.
        if (position == selectedIndex) holder.select() else holder.deselect()
        holder.binding.root.setOnClickListener {
            // The position is read at tap time, so it stays right after rows move; NO_POSITION
            // means the row is being removed and the tap is ignored.
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) selectPosition(clicked)
        }
    }

    class ViewHolder(val binding: EditorMusicItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun select() {
            binding.layout.setBackgroundColor(SELECTED_COLOR)
        }

        fun deselect() {
            binding.layout.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private companion object {
        val SELECTED_COLOR = Color.rgb(255, 204, 188)
    }
}

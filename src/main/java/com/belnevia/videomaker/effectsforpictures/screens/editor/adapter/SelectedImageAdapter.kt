/*
 * Shows the session's photos as a numbered strip. It reads the list and the folder through lambdas
 * on every count and bind, so it holds no copy of its own, and the owner must call a notify method
 * after changing the list. selectedPosition and isEditing are plain fields the owner sets, while
 * clear and setUsePlaceholder also redraw every row.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity
import unnamed.EditorImageSelectedItemBinding
import unnamed.loadImage

/**
 * The editor's photo strip over the session's photos. selectedPosition is the selected photo (-1
 * for none). While isEditing, a tap hands the photo's position to onSelect. With the placeholder
 * on, no photo stands out; without it the photos other than the selected one are dimmed.
 */
class SelectedImageAdapter(
    private val medias: () -> List<MediaEntity>,
    private val folderPath: () -> String,
    private val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<SelectedImageAdapter.ViewHolder>() {

    /**
     * Setting this directly draws nothing until the owner calls a notify method.
     */
    var selectedPosition = -1
    var isEditing = false
    private var usePlaceholder = true

    /** Drops the selection. */
    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUsePlaceholder(use: Boolean) {
        usePlaceholder = use
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = medias().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(EditorImageSelectedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val media = medias()[position]
        val binding = holder.binding
        // The picture comes from the media and the folder as they are at bind time.
        binding.imagePhoto.loadImage(media.getEditedPicturePath(folderPath()))
        binding.textIndex.text = (position + 1).toString()
        binding.selectedIndicator.visibility =
            if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        // Example: with usePlaceholder false and selectedPosition 2, row 2 is drawn at full
        // opacity and the rest at half.
        binding.root.alpha = if (usePlaceholder || position == selectedPosition) 1f else 0.5f
        binding.root.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            // Taps are ignored outside editing. The position is read at tap time, so a row that
            // has moved reports where it is now.
            if (isEditing && clicked != RecyclerView.NO_POSITION) onSelect(clicked)
        }
    }

    class ViewHolder(val binding: EditorImageSelectedItemBinding) : RecyclerView.ViewHolder(binding.root)
}

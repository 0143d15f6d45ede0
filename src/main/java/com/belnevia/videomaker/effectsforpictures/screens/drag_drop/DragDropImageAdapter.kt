/*
 * Backs the reorder grid. The activity fills items, and ReorderCallback turns each drag step into
 * a moveItem call that reorders items and animates the move. After the drop every row is rebound,
 * so the numbers match the new order. The activity reads items back when the user continues.
 */
package com.belnevia.videomaker.effectsforpictures.screens.drag_drop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belnevia.videomaker.effectsforpictures.entities.MediaEntity
import unnamed.DragDropImageItemBinding
import unnamed.loadImage

/**
 * The photos of the drag-and-drop screen, numbered in their current order.
 */
class DragDropImageAdapter : RecyclerView.Adapter<DragDropImageAdapter.ImageViewHolder>() {

    /**
     * Filled once by the activity before the adapter is attached; the order of this list is the
     * order shown.
     */
    val items: MutableList<MediaEntity> = mutableListOf()

    inner class ImageViewHolder(val binding: DragDropImageItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = DragDropImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val media = items[position]
        holder.binding.apply {
            // Shows the first non-empty path among edited, cropped and original.
            imageThumb.loadImage(media.imageEditedPath.ifEmpty { media.imageCroppedPath }.ifEmpty { media.imageRealPath })
            // Positions start at 0 and labels at 1. After a move these labels are stale until
            // clearView rebinds the rows.
            txtIndex.text = (position + 1).toString()
        }
    }

    override fun getItemCount(): Int = items.size

    /** Moves the photo at from to to, shifting the ones between. */
    fun moveItem(from: Int, to: Int) {
        // Example: with [A, B, C, D], moveItem(0, 2) removes A to give [B, C, D], then inserts it
        // at 2 to give [B, C, A, D].
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
    }

    /**
     * Long-press and drag moves a photo; the numbers are redrawn when it is dropped.
     */
    class ReorderCallback(private val adapter: DragDropImageAdapter) : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
    ) {
        /**
         * Drag flags allow all four directions because the list is a grid. This runs for each slot
         * the dragged photo passes over, so one drag can move it several times; returning true
         * lets the drag go on.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            adapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        /**
         * Swipe flags are 0, so this is never reached.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Rebinds every row once the drag ends.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }
}

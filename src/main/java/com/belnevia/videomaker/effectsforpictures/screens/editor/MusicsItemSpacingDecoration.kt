/*
 * Adds a bottom gap under each row of the music list recycler except the last.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.R
import unnamed.MusicsDialogBinding

internal class MusicsItemSpacingDecoration(
    dialog: MaterialDialog,
    factory: MusicsDialogCreator,
    binding: MusicsDialogBinding
) : RecyclerView.ItemDecoration() {

    private val dialog: MaterialDialog = dialog
    private val factory: MusicsDialogCreator = factory

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val index = parent.getChildAdapterPosition(view)
        // NO_POSITION occurs for a view being removed or not yet bound, and such a view gets no
        // offset.
        if (index == RecyclerView.NO_POSITION) return
        factory.activity.getDimensionSize(R.dimen._5dp).let { bottom ->
            if (index < state.itemCount - 1)
                outRect.bottom = bottom
        }
    }
}

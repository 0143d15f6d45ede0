/*
 * Filters the music list as the search text changes, matching the query as a case-insensitive
 * substring of each song's name. Only afterTextChanged does work: it clears the selection,
 * rebuilds the adapter's visible items from its full allItems list and refreshes the adapter.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor

import android.text.Editable
import android.text.TextWatcher
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevia.videomaker.effectsforpictures.entities.MusicEntity
import java.util.Locale
import unnamed.MusicsDialogBinding

internal class MusicsSearchWatcher(
    dialog: MaterialDialog,
    factory: MusicsDialogCreator,
    binding: MusicsDialogBinding
) : TextWatcher {

    private val dialog: MaterialDialog = dialog
    private val factory: MusicsDialogCreator = factory

    override fun beforeTextChanged(
        charSequence: CharSequence?, start: Int, count: Int, after: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable?) {
        factory.activity.getMusicsAdapter().let { musicsAdapter ->

            val query = editable.toString()
            // Filtering moves rows, so a kept index could point at a different song.
            musicsAdapter.selectPosition(-1)
            musicsAdapter.items.clear()

            // An empty query restores every song from allItems.
            if (query.isEmpty()) musicsAdapter.items.addAll(musicsAdapter.allItems)
            else {
                val filteredList = ArrayList<MusicEntity>()
                // Both sides are lowercased with the default locale; for example, the query "Rock"
                // matches a song named "Classic ROCK Hits".
                for (music in musicsAdapter.allItems)
                    // A null name throws NullPointerException, so every entry in allItems needs a
                    // name.
                    if ((music.name ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String"))
                            .lowercase(Locale.getDefault()).contains(
                                    query.lowercase(Locale.getDefault()), false
                                )
                    ) filteredList.add(music)

                musicsAdapter.items.addAll(filteredList)
            }

            musicsAdapter.notifyDataSetChanged()
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }
}

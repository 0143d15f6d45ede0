/*
 * Drives the editor's bottom list from one adapter by swapping the contents of items for each
 * mode. The type of the first entry in items tells selectedPosition which of the five remembered
 * indices to highlight, so each mode keeps its own selection across switches. A tap only passes
 * the entry up; the adapter changes no index on a tap. updateMusic is the one method that changes
 * both a list and a selection.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnevia.videomaker.effectsforpictures.FilterPictureApplication
import com.belnevia.videomaker.effectsforpictures.R
import com.belnevia.videomaker.effectsforpictures.entities.EffectEntity
import com.belnevia.videomaker.effectsforpictures.entities.MagicEntity
import com.belnevia.videomaker.effectsforpictures.entities.MusicEntity
import com.belnevia.videomaker.effectsforpictures.entities.TransitionEntity
import com.bumptech.glide.Glide
import unnamed.EditorMagicItemBinding

/**
 * The editor's item list. items holds the entries shown now: the frames, filters or music tracks
 * of the menu mode, or the transitions (transitionItems) or effects (effectItems) of the selected
 * photo. A tap hands the entry and its position to onItemClick.
 */
class MagicAdapter(private val onItemClick: (MagicEntity, Int) -> Unit) :
    RecyclerView.Adapter<MagicAdapter.ViewHolder>() {

    /**
     * The type of its entries decides the mode; when it is empty, no row is marked.
     */
    val items = mutableListOf<MagicEntity>()

    val frameItems: List<MagicEntity>
        get() = frames

    val filterItems: List<MagicEntity>
        get() = filters

    /**
     * "No music" first, then the bundled tracks (the editor adds them once their files are ready);
     * a chosen device track is put after "no music".
     */
    val musicItems: MutableList<MagicEntity> =
        mutableListOf(MagicEntity(MusicEntity(-1, ""), MagicEntity.MagicType.MUSIC))

    /**
     * Each list is built on first access and then kept.
     */
    val transitionItems: Lazy<List<MagicEntity>> = lazy { transitions }
    val effectItems: Lazy<List<MagicEntity>> = lazy { effects }

    /**
     * One remembered selection per mode, each an index into that mode's list.
     */
    var frameIndex = 0
    var filterIndex = 0
    var musicIndex = 0
    var transitionIndex = 0
    var effectIndex = 0

    /**
     * Marks music as the chosen track of the music list (null or the placeholder: "no music"). A
     * track that the list lacks (a device track) is put after "no music". With fromList the tap
     * came from this list, and onItemClick is told so that the editor uses the track.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateMusic(music: MusicEntity?, fromList: Boolean) {
        // A listed track must match on both id and path.
        var index = if (music == null || music.isPlaceholder) 0
        else musicItems.indexOfFirst { (it.magic as? MusicEntity)?.let { m -> m.id == music.id && m.path == music.path } == true }
        if (index == -1) {
            // Drops any earlier device track (no assets path, not the placeholder), so the list
            // holds at most one. Example: [none, t1, t2] with device track d becomes [none, d, t1,
            // t2] at index 1; a later device track d2 then replaces d.
            musicItems.removeAll { (it.magic as? MusicEntity)?.assetsPath.isNullOrEmpty() && it.magic?.isPlaceholder == false }
            musicItems.add(1, MagicEntity(music, MagicEntity.MagicType.MUSIC))
            index = 1
        }
        musicIndex = index
        // Refreshes items only if the music list is the one showing; otherwise the change waits in
        // musicItems.
        if (items.firstOrNull()?.type == MagicEntity.MagicType.MUSIC) {
            items.clear()
            items.addAll(musicItems)
        }
        notifyDataSetChanged()
        // Reports the entry at its final index, after any insert.
        if (fromList) onItemClick(musicItems[index], index)
    }

    /**
     * -1 matches no position, so nothing is marked for an empty or unknown list.
     */
    private fun selectedPosition(): Int = when (items.firstOrNull()?.type) {
        MagicEntity.MagicType.FRAME -> frameIndex
        MagicEntity.MagicType.FILTER -> filterIndex
        MagicEntity.MagicType.MUSIC -> musicIndex
        MagicEntity.MagicType.TRANSITION -> transitionIndex
        MagicEntity.MagicType.EFFECT -> effectIndex
        else -> -1
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(EditorMagicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val magic = items[position].magic
        val binding = holder.binding
        binding.textName.text = when {
            magic == null || magic.isPlaceholder -> binding.root.context.getString(R.string.none)
            magic is TransitionEntity -> magic.name
            magic is EffectEntity -> magic.name
            magic is MusicEntity -> magic.name
            else -> ""
        }
        val thumb = magic?.thumb
        // Clearing the image when there is no thumb keeps a recycled row from showing the previous
        // entry's picture.
        if (thumb.isNullOrEmpty()) binding.imageThumb.setImageDrawable(null)
        else Glide.with(binding.imageThumb).load(Uri.parse(thumb)).into(binding.imageThumb)
        // The pro badge appears only on transitions and effects, and only while ads are on.
        val pro = (magic as? TransitionEntity)?.pro == true || (magic as? EffectEntity)?.pro == true
        binding.textPro.visibility =
            if (pro && !FilterPictureApplication.adsDisabled) View.VISIBLE else View.GONE
        binding.selectedIndicator.visibility =
            if (position == selectedPosition()) View.VISIBLE else View.INVISIBLE
        binding.root.setOnClickListener {
            // The position is read at tap time rather than bind time, since rows may have moved
            // since binding; NO_POSITION means the row is being removed.
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) onItemClick(items[clicked], clicked)
        }
    }

    class ViewHolder(val binding: EditorMagicItemBinding) : RecyclerView.ViewHolder(binding.root)
}

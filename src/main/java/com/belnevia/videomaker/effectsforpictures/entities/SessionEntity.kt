/*
 * Holds the editable state of one video session: its media list, aspect-ratio code, chosen theme,
 * frame, filter and music with its time span, five selected-position ints and two opacities. The
 * same fields travel two ways: as JSON through a Moshi-generated adapter, and as a Parcel through
 * writeToParcel and SessionEntityCreator, which must read them back in exactly the order they are
 * written. equals, hashCode and toString cover the seventeen constructor properties and leave out
 * selectedItem. applyRatioEditorMode and deleteFiles reach out to FFmpegCommandGenerator and to
 * the media's own files.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import android.os.Parcel
import android.os.Parcelable
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator
import com.belnevia.videomaker.effectsforpictures.utils.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import com.squareup.moshi.JsonClass

/**
 * Missing JSON keys fall back to the defaults below through the same
 * mask-and-synthetic-constructor scheme seen in MusicEntityJsonAdapter; createdTime and mediaList
 * have no defaults and are required.
 */
@JsonClass(generateAdapter = true)
class SessionEntity(
        @JvmField
        val createdTime: Long,
        @JvmField
        var mediaList: MutableList<MediaEntity>,
        @JvmField
        var ratioEditorMode: Int = -1,
        @JvmField
        var theme: ThemeEntity? = null,
        @JvmField
        var frame: FrameEntity? = null,
        @JvmField
        var filter: FilterEntity? = null,
        @JvmField
        var music: MusicEntity? = null,
        @JvmField
        var musicStartTime: Float? = null,
        @JvmField
        var musicEndTime: Float? = null,
        @JvmField
        var musicDuration: Float? = null,
        @JvmField
        var themeSelectedPosition: Int = 0,
        @JvmField
        var transitionSelectedPosition: Int = 0,
        @JvmField
        var effectSelectedPosition: Int = 0,
        @JvmField
        var frameSelectedPosition: Int = 0,
        @JvmField
        var filterSelectedPosition: Int = 0,
        @JvmField
        var opacityForframeSelectedPosition: Float? = 1f,
        @JvmField
        var opacityForfilterSelectedPosition: Float? = 1f
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order; each nullable one is preceded by an int flag, where
     * non-zero means a value follows.
     */
    class SessionEntityCreator : Parcelable.Creator<SessionEntity> {
        override fun createFromParcel(parcel: Parcel): SessionEntity {
            val createdTime = parcel.readLong()
            val mediaSize = parcel.readInt()
            // The count written first sizes the list; with 0 the loop doesn't run and an empty
            // list results.
            val mediaList = ArrayList<MediaEntity>(mediaSize)
            for (index in 0 until mediaSize) {
                mediaList.add(MediaEntity.CREATOR.createFromParcel(parcel))
            }
            val ratioEditorMode = parcel.readInt()
            // Example: for theme null and frame set, the parcel holds 0 then 1 followed by the
            // frame's own data, so theme reads as null and the FrameEntity creator reads next.
            val theme = if (parcel.readInt() != 0) ThemeEntity.CREATOR.createFromParcel(parcel) else null
            val frame = if (parcel.readInt() != 0) FrameEntity.CREATOR.createFromParcel(parcel) else null
            val filter = if (parcel.readInt() != 0) FilterEntity.CREATOR.createFromParcel(parcel) else null
            val music = if (parcel.readInt() != 0) MusicEntity.CREATOR.createFromParcel(parcel) else null
            val musicStartTime = if (parcel.readInt() != 0) parcel.readFloat() else null
            val musicEndTime = if (parcel.readInt() != 0) parcel.readFloat() else null
            val musicDuration = if (parcel.readInt() != 0) parcel.readFloat() else null
            val themeSelectedPosition = parcel.readInt()
            val transitionSelectedPosition = parcel.readInt()
            val effectSelectedPosition = parcel.readInt()
            val frameSelectedPosition = parcel.readInt()
            val filterSelectedPosition = parcel.readInt()
            // Opacities use the same flag form, so a null opacity stays null here rather than
            // returning to the 1f constructor default.
            val opacityForframeSelectedPosition = if (parcel.readInt() != 0) parcel.readFloat() else null
            val opacityForfilterSelectedPosition = if (parcel.readInt() != 0) parcel.readFloat() else null
            return SessionEntity(
                    createdTime, mediaList, ratioEditorMode, theme, frame, filter,
                    music, musicStartTime, musicEndTime, musicDuration,
                    themeSelectedPosition, transitionSelectedPosition, effectSelectedPosition,
                    frameSelectedPosition, filterSelectedPosition,
                    opacityForframeSelectedPosition, opacityForfilterSelectedPosition
            )
        }

        /**
         * Returns an array of nulls of the given size for Parcel's array reading.
         */
        override fun newArray(size: Int): Array<SessionEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionEntity> = SessionEntityCreator()
    }

    /**
     * Maps the stored int to a mode with the table HomeActivity writes: -1 (the default) is
     * portrait, 0 landscape, 1 square and 2 NONE. Anything else also gives NONE.
     */
    fun applyRatioEditorMode() {
        val mode = when (ratioEditorMode) {
            -1 -> RatioEditorMode.PORTRAIT
            0 -> RatioEditorMode.LANDSCAPE
            1 -> RatioEditorMode.SQUARE
            else -> RatioEditorMode.NONE
        }
        // Nothing is returned and ratioEditorMode is left unchanged; the mode reaches
        // FFmpegCommandGenerator only through this static call, so it must run again after the
        // field changes.
        FFmpegCommandGenerator.setRatioMode(mode)
    }

    /** The media selected in the editor; not part of the Parcel or the JSON. */
    @Transient
    var selectedItem: MediaEntity? = null

    /** The name of the session's folder (a draft folder), from its creation time. */
    val id: String
        get() = createdTime.toString()

    /** Start and end of the music span, in milliseconds. */
    val startTime: Float?
        get() = musicStartTime

    /**
     * Reads musicEndTime each time, so a later change to the field shows here.
     */
    val endTime: Float?
        get() = musicEndTime

    /** The concat list of the session's clips, one "file '<path>'" line each. */
    fun getInfoText(): String = mediaList.joinToString("", transform = SessionEntityInfoTextLambda)

    /** Removes every media's working files (see MediaEntity.deleteFiles). */
    fun deleteFiles() {
        // The list itself is not cleared here.
        mediaList.forEach { it.deleteFiles() }
    }

    /**
     * 0 tells Parcel that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int = 0

    /**
     * selectedItem is not compared, so two sessions differing only in the selected media are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEntity) return false
        if (createdTime != other.createdTime) return false
        if (mediaList != other.mediaList) return false
        if (ratioEditorMode != other.ratioEditorMode) return false
        if (theme != other.theme) return false
        if (frame != other.frame) return false
        if (filter != other.filter) return false
        if (music != other.music) return false
        if (musicStartTime != other.musicStartTime) return false
        if (musicEndTime != other.musicEndTime) return false
        if (musicDuration != other.musicDuration) return false
        if (themeSelectedPosition != other.themeSelectedPosition) return false
        if (transitionSelectedPosition != other.transitionSelectedPosition) return false
        if (effectSelectedPosition != other.effectSelectedPosition) return false
        if (frameSelectedPosition != other.frameSelectedPosition) return false
        if (filterSelectedPosition != other.filterSelectedPosition) return false
        if (opacityForframeSelectedPosition != other.opacityForframeSelectedPosition) return false
        if (opacityForfilterSelectedPosition != other.opacityForfilterSelectedPosition) return false

        return true
    }

    /**
     * Built from the same fields as equals, using the usual 31 multiplier; since most fields are
     * var, changing one after the session is put in a hash-based set or map changes its hash and
     * hides it from lookup.
     */
    override fun hashCode(): Int {
        var result = createdTime.hashCode()
        result = 31 * result + mediaList.hashCode()
        result = 31 * result + ratioEditorMode
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + (frame?.hashCode() ?: 0)
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + (music?.hashCode() ?: 0)
        result = 31 * result + (musicStartTime?.hashCode() ?: 0)
        result = 31 * result + (musicEndTime?.hashCode() ?: 0)
        result = 31 * result + (musicDuration?.hashCode() ?: 0)
        result = 31 * result + themeSelectedPosition
        result = 31 * result + transitionSelectedPosition
        result = 31 * result + effectSelectedPosition
        result = 31 * result + frameSelectedPosition
        result = 31 * result + filterSelectedPosition
        result = 31 * result + (opacityForframeSelectedPosition?.hashCode() ?: 0)
        result = 31 * result + (opacityForfilterSelectedPosition?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every constructor property; mediaList and the nested entities print through their own
     * toString.
     */
    override fun toString(): String {
        return "SessionEntity(createdTime=$createdTime, mediaList=$mediaList, ratioEditorMode=$ratioEditorMode, theme=$theme, frame=$frame, filter=$filter, music=$music, musicStartTime=$musicStartTime, musicEndTime=$musicEndTime, musicDuration=$musicDuration, themeSelectedPosition=$themeSelectedPosition, transitionSelectedPosition=$transitionSelectedPosition, effectSelectedPosition=$effectSelectedPosition, frameSelectedPosition=$frameSelectedPosition, filterSelectedPosition=$filterSelectedPosition, opacityForframeSelectedPosition=$opacityForframeSelectedPosition, opacityForfilterSelectedPosition=$opacityForfilterSelectedPosition)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Order here is the wire format createFromParcel reads; adding, removing or moving a
            // write without doing the same there misreads every field after it.
            writeLong(createdTime)
            writeInt(mediaList.size)
            mediaList.forEach {
                // Inside parcel.run, this is the Parcel, not the session, so each media writes
                // into the same parcel.
                it.writeToParcel(this, 0)
            }
            // ratioEditorMode and the five positions are non-null ints and are written without a
            // flag.
            writeInt(ratioEditorMode)
            if (theme != null) {
                writeInt(1)
                // theme is a mutable property, so the compiler can't smart-cast it after the
                // check; ?. covers that.
                theme?.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (frame != null) {
                writeInt(1)
                frame?.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (filter != null) {
                writeInt(1)
                filter?.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (music != null) {
                writeInt(1)
                music?.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (musicStartTime != null) {
                writeInt(1)
                musicStartTime?.let { this.writeFloat(it) }
            } else {
                writeInt(0)
            }
            if (musicEndTime != null) {
                writeInt(1)
                musicEndTime?.let { this.writeFloat(it) }
            } else {
                writeInt(0)
            }
            if (musicDuration != null) {
                writeInt(1)
                musicDuration?.let { this.writeFloat(it) }
            } else {
                writeInt(0)
            }
            writeInt(themeSelectedPosition)
            writeInt(transitionSelectedPosition)
            writeInt(effectSelectedPosition)
            writeInt(frameSelectedPosition)
            writeInt(filterSelectedPosition)
            // writeFloat returns Unit, which is non-null, so the elvis branch runs only when the
            // opacity is null.
            opacityForframeSelectedPosition?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            opacityForfilterSelectedPosition?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
        }
    }
}

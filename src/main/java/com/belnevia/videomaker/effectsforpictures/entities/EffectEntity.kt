/*
 * Describes one effect entry that is passed between screens as a Parcelable and read or written as
 * JSON through its generated Moshi adapter; an id of -1 marks a placeholder.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import android.os.Parcel
import android.os.Parcelable
import unnamed.MagicSource
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EffectEntity(
    override val id: Int,
    val name: String,
    val path: String,
    override val thumb: String,
    val keepRatio: Boolean = false,
    var indexMedia: Int = -1,
    var positionMagic: Int = -1
) : MagicSource, Parcelable {

    override val isPlaceholder: Boolean
        get() = id == -1

    /**
     * Catalog entries offered to paying users pass pro = true. The flag is not part of a saved
     * session.
     */
    var pro: Boolean = false
        private set

    /**
     * pro sits outside the primary constructor, so it is ignored by equals, hashCode and copy. An
     * entity rebuilt from a parcel or from JSON always comes back with pro false.
     */
    constructor(id: Int, name: String, path: String, thumb: String, pro: Boolean) : this(id, name, path, thumb) {
        this.pro = pro
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them, and keepRatio travels as 1
     * or 0. Adding a field means changing both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(thumb)
        parcel.writeInt(if (keepRatio) 1 else 0)
        parcel.writeInt(indexMedia)
        parcel.writeInt(positionMagic)
    }


    companion object CREATOR : Parcelable.Creator<EffectEntity> {

        override fun createFromParcel(parcel: Parcel): EffectEntity {
            return EffectEntity(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                path = parcel.readString()!!,
                thumb = parcel.readString()!!,
                keepRatio = parcel.readInt() != 0,
                indexMedia = parcel.readInt(),
                positionMagic = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EffectEntity?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one filter entry that travels between components as a Parcelable and as JSON through its
 * generated adapter; an id of -1 marks the placeholder entry.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import android.os.Parcel
import android.os.Parcelable
import unnamed.MagicSource
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterEntity(
    override val id: Int,
    val name: String,
    val path: String,
    override val thumb: String
) : Parcelable, MagicSource {


    override val isPlaceholder: Boolean
        get() = id == -1

    /** The catalog's first entry, id -1, stands for "no filter". */
    fun isNone(): Boolean = isPlaceholder

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, name, path and thumb in the order createFromParcel reads them, so the two must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(thumb)
    }


    companion object CREATOR : Parcelable.Creator<FilterEntity> {

        /**
         * readString()!! throws if a null string was written, although writeToParcel only writes
         * non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): FilterEntity {
            return FilterEntity(
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    path = parcel.readString()!!,
                    thumb = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FilterEntity?> {
            return arrayOfNulls(size)
        }
    }
}

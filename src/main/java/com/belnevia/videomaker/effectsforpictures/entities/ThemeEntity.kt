/*
 * Holds one theme's id, thumbnail, linked filter, frame and music ids, and image count. It copies
 * itself through an Android Parcel by writing and reading the six fields in one fixed order.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.MagicSource

@JsonClass(generateAdapter = true)
data class ThemeEntity(
    override val id: Int,
    override val thumb: String,
    val filterId: Int,
    val frameId: Int,
    val musicId: Int,
    val totalImage: Int
) : MagicSource, Parcelable {

  override val isPlaceholder get() = id == -1

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(thumb)
    parcel.writeInt(filterId)
    parcel.writeInt(frameId)
    parcel.writeInt(musicId)
    parcel.writeInt(totalImage)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ThemeEntity> {

    /**
     * Reads fields in the order writeToParcel wrote them, so a change to one order must be made in
     * the other; a null thumb string throws at the !!.
     */
    override fun createFromParcel(parcel: Parcel): ThemeEntity {
      return ThemeEntity(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt())
    }

    override fun newArray(size: Int): Array<ThemeEntity?> {
      return arrayOfNulls(size)
    }
  }
}

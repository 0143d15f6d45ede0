/*
 * Describes one transition with its id, optional name, thumbnail, effect string and placement
 * indexes, and copies itself through an Android Parcel. The pro flag sits outside the primary
 * constructor, so equals, hashCode, toString and copy leave it out, and copy() starts with pro
 * false.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.MagicSource

@JsonClass(generateAdapter = true)
data class TransitionEntity(
    override val id: Int,
    val name: String?,
    override val thumb: String,
    val effect: String = "",
    val needTwoImage: Boolean = false,
    var indexMedia: Int = -1,
    var positionMagic: Int = -1
) : MagicSource, Parcelable {

  override val isPlaceholder get() = id == -1

  /**
   * Catalog entries offered to paying users pass pro = true. The flag is not part of a saved
   * session.
   */
  var pro: Boolean = false
    private set

  /**
   * Keeps the defaults for needTwoImage, indexMedia and positionMagic, and sets pro after the
   * primary constructor runs.
   */
  constructor(id: Int, name: String?, thumb: String, effect: String, pro: Boolean) : this(id, name, thumb, effect) {
    this.pro = pro
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(name)
    parcel.writeString(thumb)
    parcel.writeString(effect)
    // needTwoImage goes out as 1 or 0 and is read back with any nonzero value meaning true.
    parcel.writeInt(if (needTwoImage) 1 else 0)
    parcel.writeInt(indexMedia)
    parcel.writeInt(positionMagic)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TransitionEntity> {
    override fun createFromParcel(parcel: Parcel): TransitionEntity {
      // Rebuilds through the primary constructor in write order, so pro always comes back false;
      // name may be null, but a null thumb or effect throws at the !!.
      return TransitionEntity(
          parcel.readInt(),
          parcel.readString(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readInt(),
          parcel.readInt())
    }

    override fun newArray(size: Int): Array<TransitionEntity?> {
      return arrayOfNulls(size)
    }
  }
}

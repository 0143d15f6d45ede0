/*
 * Converts ThemeEntity to and from a JSON object through Moshi, using one shared Int adapter for
 * the five numeric fields and a String adapter for thumb. fromJson collects values by option index
 * into nullable locals, then calls the constructor directly, since every property is required and
 * none has a default. toJson writes the six names in the same order as the options table.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThemeEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThemeEntity>() {
  /**
   * Indexes returned by selectName follow this order, so branches 0 to 5 in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "thumb", "filterId",
      "frameId", "musicId", "totalImage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "thumb")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ThemeEntity").append(')') }

  /**
   * A repeated name keeps its last value and an unknown name is skipped. A null value throws
   * unexpectedNull straight away, while an absent name throws missingProperty only after
   * endObject, naming the first missing property in constructor order.
   */
  override fun fromJson(reader: JsonReader): ThemeEntity {
    var id: Int? = null
    var thumb: String? = null
    var filterId: Int? = null
    var frameId: Int? = null
    var musicId: Int? = null
    var totalImage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> thumb = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb",
            "thumb", reader)
        2 -> filterId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterId",
            "filterId", reader)
        3 -> frameId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frameId",
            "frameId", reader)
        4 -> musicId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("musicId",
            "musicId", reader)
        5 -> totalImage = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalImage",
            "totalImage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name was left unconsumed when selectName returned -1, so name and value are both
          // skipped to reach the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThemeEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
        filterId = filterId ?: throw Util.missingProperty("filterId", "filterId", reader),
        frameId = frameId ?: throw Util.missingProperty("frameId", "frameId", reader),
        musicId = musicId ?: throw Util.missingProperty("musicId", "musicId", reader),
        totalImage = totalImage ?: throw Util.missingProperty("totalImage", "totalImage", reader)
    )
  }

  /**
   * A null value is refused here; callers that need null must wrap the adapter with nullSafe,
   * which handles null before this method runs.
   */
  override fun toJson(writer: JsonWriter, value: ThemeEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value.id)
    writer.name("thumb")
    this.stringAdapter.toJson(writer, value.thumb)
    writer.name("filterId")
    this.intAdapter.toJson(writer, value.filterId)
    writer.name("frameId")
    this.intAdapter.toJson(writer, value.frameId)
    writer.name("musicId")
    this.intAdapter.toJson(writer, value.musicId)
    writer.name("totalImage")
    this.intAdapter.toJson(writer, value.totalImage)
    writer.endObject()
  }
}

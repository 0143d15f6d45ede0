/*
 * Converts FrameEntity to and from a JSON object with four required keys: id, name, path and
 * thumb. fromJson walks the object, matching each key against options and storing the value in a
 * local, and builds the entity only after the object closes. toJson writes the same four keys in a
 * fixed order. One int adapter and one string adapter, both fetched from the Moshi instance at
 * construction, serve all the fields.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FrameEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FrameEntity>() {
  /**
   * selectName returns a key's position in this list, so the numbered branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "path", "thumb")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): FrameEntity {
    var id: Int? = null
    var name: String? = null
    var path: String? = null
    var thumb: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key throws at once and names that field; a key that appears twice
        // keeps its later value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        3 -> thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb", "thumb",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is caught only here, after endObject, so it is reported as a
    // missing property rather than as an unexpected null.
    return FrameEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FrameEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.name("thumb")
    stringAdapter.toJson(writer, value.thumb)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FrameEntity)"
}

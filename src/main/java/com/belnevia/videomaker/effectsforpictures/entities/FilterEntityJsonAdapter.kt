/*
 * Reads and writes FilterEntity as a JSON object of four fields, all of them required. The int and
 * String sub-adapters are fetched from Moshi once. fromJson fills locals by option index and
 * builds the entity after endObject, and toJson writes the fields in a fixed order.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

class FilterEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterEntity>() {
    /**
     * The index of each name here is the branch number selectName returns below, with -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "path", "thumb")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = "GeneratedJsonAdapter(FilterEntity)"

    override fun fromJson(reader: JsonReader): FilterEntity {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var path: String? = null
        var thumb: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value fails with unexpectedNull, while a missing key is only caught
                // after the loop.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)
                3 -> thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb",
                        "thumb", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra fields in the input are
                    // tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the four keys is absent, the first absent one checked throws missingProperty.
        // For example, an object with only id and name fails on path.
        return FilterEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                path = path ?: throw Util.missingProperty("path", "path", reader),
                thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterEntity?) {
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
}

/*
 * Turns a JSON object into a TransitionEntity by reading the known keys in any order and skipping
 * unknown ones, then calling the entity's Kotlin defaults constructor through reflection; writing
 * goes the other way and emits all seven keys in a fixed order. Reading and writing share the
 * three nested adapters, and the reflected constructor is looked up on the first read and then
 * cached. A bit mask built while reading tells that constructor which of the last four parameters
 * were absent and must fall back to their Kotlin defaults.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads a TransitionEntity from a JSON object and writes one back; the JSON key "effect" maps to
 * the constructor parameter effect.
 */
class TransitionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TransitionEntity>() {
    /**
     * selectName returns the index of the matched key in this list, so this order fixes the branch
     * numbers in fromJson; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "thumb", "effect", "needTwoImage", "indexMedia", "positionMagic")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),"needTwoImage")
    /**
     * Filled on the first fromJson call; concurrent first reads may each do the lookup, which only
     * repeats the same lookup.
     */
    @Volatile private var constructorRef: Constructor<TransitionEntity>? = null

    override fun fromJson(reader: JsonReader): TransitionEntity? {
        var id: Int? = null
        var name: String? = null
        var thumb: String? = null
        var effect: String? = null
        // These starting values are placeholders: while the matching mask bit stays set, the
        // constructor ignores them and uses the property's default instead.
        var needTwoImage: Boolean? = false
        var indexMedia: Int? = 0
        var positionMagic: Int? = 0
        // Bits stay set for constructor parameters that must take their default value
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
                // Unknown keys and their values are dropped; a key seen twice keeps its last
                // value.
                reader.skipName()
                reader.skipValue()
            }
            // An explicit JSON null throws here, except for the nullable name.
            0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            1 -> name = stringAdapter.fromJson(reader)
            2 -> thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb", "thumb", reader)
            3 -> {
                effect = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("effect", "effect", reader)
                // Bit n stands for constructor parameter n counting from zero, so effect at
                // position 3 clears 0x8; if only effect and indexMedia are present, the mask ends
                // as 0xffffffd7.
                mask = mask and 0xfffffff7.toInt()
            }
            4 -> {
                needTwoImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needTwoImage", "needTwoImage", reader)
                mask = mask and 0xffffffef.toInt()
            }
            5 -> {
                indexMedia = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indexMedia", "indexMedia", reader)
                mask = mask and 0xffffffdf.toInt()
            }
            6 -> {
                positionMagic = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positionMagic", "positionMagic", reader)
                mask = mask and 0xffffffbf.toInt()
            }
          }
        }
        reader.endObject()
        // The parameter list is the seven properties, then the mask int and the marker type that
        // pick out Kotlin's generated defaults constructor; the final null argument fills the
        // marker slot.
        val localConstructor = constructorRef ?: TransitionEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The required fields are checked only after the whole object is read, so the first
        // missing one among id and thumb is reported; an absent name is null.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
                effect, needTwoImage, indexMedia, positionMagic, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TransitionEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, defaults included, so reading this output back clears all
        // four mask bits instead of relying on defaults.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("thumb")
        stringAdapter.toJson(writer, value.thumb)
        writer.name("effect")
        stringAdapter.toJson(writer, value.effect)
        writer.name("needTwoImage")
        booleanAdapter.toJson(writer, value.needTwoImage)
        writer.name("indexMedia")
        intAdapter.toJson(writer, value.indexMedia)
        writer.name("positionMagic")
        intAdapter.toJson(writer, value.positionMagic)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransitionEntity)"
}

/*
 * Converts MediaEntity to and from JSON. fromJson passes the four public constructor fields to the
 * Kotlin defaults constructor, using a bitmask to mark which of them were absent so their defaults
 * apply. It then sets the effect, the transition and the two video paths through the entity's
 * accessors, since those fields are private. toJson writes every field, both video paths included,
 * and fromJson turns an edited path equal to the raw path back into no edited video.
 */
package com.belnevia.videomaker.effectsforpictures.entities

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaEntity>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("imageRealPath", "imageCroppedPath", "imageEditedPath", "createdTime",
      "effect", "transition", "videoEditedPath", "videoRealPath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageRealPath")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "createdTime")

  private val nullableEffectEntityAdapter: JsonAdapter<EffectEntity?> =
      moshi.adapter(EffectEntity::class.java, emptySet(), "effect")

  private val nullableTransitionEntityAdapter: JsonAdapter<TransitionEntity?> =
      moshi.adapter(TransitionEntity::class.java, emptySet(), "transition")

  /**
   * Holds the constructor once it has been looked up. Volatile lets other threads see the cached
   * value; two threads racing here just repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MediaEntity>? = null

  override fun fromJson(reader: JsonReader): MediaEntity {
    var imageRealPath: String? = null
    var imageCroppedPath: String? = null
    var imageEditedPath: String? = null
    var createdTime: Long = 0L
    var effect: EffectEntity? = null
    var isEffectSet = false
    var transition: TransitionEntity? = null
    var isTransitionSet = false
    // Each set bit marks a constructor parameter that keeps its default value.
    var mask = -1
    reader.beginObject()
    var videoEditedPath: String? = null
    var videoRealPath: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imageRealPath = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("imageRealPath", "imageRealPath", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          imageCroppedPath = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("imageCroppedPath", "imageCroppedPath", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          imageEditedPath = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("imageEditedPath", "imageEditedPath", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          createdTime = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("createdTime", "createdTime", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          effect = nullableEffectEntityAdapter.fromJson(reader)
          // The flag lets an explicit JSON null clear the effect, while an absent key leaves the
          // default.
          isEffectSet = true
        }
        5 -> {
          transition = nullableTransitionEntityAdapter.fromJson(reader)
          isTransitionSet = true
        }
        6 -> videoEditedPath = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("videoEditedPath", "videoEditedPath", reader)
        7 -> videoRealPath = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("videoRealPath", "videoRealPath", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is the synthetic constructor Kotlin makes for default arguments: the eight parameters,
    // then the mask int and a marker. Its types must follow MediaEntity's parameter order,
    // transition before effect.
    val localConstructor = constructorRef ?:
    MediaEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Long::class.javaPrimitiveType, String::class.java,
        TransitionEntity::class.java, EffectEntity::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    // Nulls and 0L passed for absent fields are ignored because their mask bits stay set; the four
    // private fields always take their defaults.
    val result = localConstructor.newInstance(
        imageRealPath,
        imageCroppedPath,
        imageEditedPath,
        createdTime,
        null,
        null,
        null,
        null,
        mask,
        null
    )
    result.effect = if (isEffectSet) effect else result.effect
    result.transition = if (isTransitionSet) transition else result.transition
    // This has to run before rawVideoPath is set. The fresh entity has no video, so its
    // editedVideoPath is empty: an edited path equal to the raw one, or an absent one, becomes no
    // edited video. For example, both "/v.mp4" gives an empty edited path and a raw path of
    // "/v.mp4".
    result.setEditedVideoPath(videoEditedPath?.takeUnless { it == videoRealPath } ?: result.editedVideoPath)
    result.rawVideoPath = videoRealPath ?: result.rawVideoPath
    return result
  }

  override fun toJson(writer: JsonWriter, value: MediaEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageRealPath")
    stringAdapter.toJson(writer, value.imageRealPath)
    writer.name("imageCroppedPath")
    stringAdapter.toJson(writer, value.imageCroppedPath)
    writer.name("imageEditedPath")
    stringAdapter.toJson(writer, value.imageEditedPath)
    writer.name("createdTime")
    longAdapter.toJson(writer, value.createdTime)
    writer.name("effect")
    // The nullable adapters write JSON null when there is no effect or transition.
    nullableEffectEntityAdapter.toJson(writer, value.effect)
    writer.name("transition")
    nullableTransitionEntityAdapter.toJson(writer, value.transition)
    writer.name("videoEditedPath")
    // With no edited video this writes the raw path, which fromJson reads back as no edited video
    // (so clearing the edited video never deletes the raw one).
    stringAdapter.toJson(writer, value.editedVideoPath)
    writer.name("videoRealPath")
    stringAdapter.toJson(writer, value.rawVideoPath)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MediaEntity)"
}

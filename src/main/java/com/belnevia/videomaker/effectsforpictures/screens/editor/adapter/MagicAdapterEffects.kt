/*
 * Builds the editor's catalogue of effects as one read-only list of MagicEntity values, created
 * lazily on the first read of `effects` and then reused. Each raw EffectEntity row is written
 * inline, and the trailing map wraps it into a MagicEntity tagged EFFECT. That gives effects the
 * same wrapper type as the `transitions` list in this package. The list has no lookup helpers, so
 * callers find an entry by position or by scanning for its id. Index 0 holds the placeholder row,
 * and the other rows keep the order written here rather than id order.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor.adapter

import com.belnevia.videomaker.effectsforpictures.entities.EffectEntity
import com.belnevia.videomaker.effectsforpictures.entities.MagicEntity

// The first entry (id -1, empty paths) stands for "no effect".
internal val effects: List<MagicEntity> by lazy {
    listOf(
        EffectEntity(-1, "", "", ""),
        EffectEntity(
            2,
            "Effect 2",
            "effects/basic-14.gif",
            "file:///android_asset/effects/thumb/basic-14.gif"
        ),
        EffectEntity(
            3,
            "Effect 3",
            "effects/basic-17.gif",
            "file:///android_asset/effects/thumb/basic-17.gif",
            pro = true
        ),
        EffectEntity(
            4,
            "Effect 4",
            "effects/default-2.gif",
            "file:///android_asset/effects/thumb/default-2.gif"
        ),
        EffectEntity(
            5,
            "Effect 5",
            "effects/default-5.gif",
            "file:///android_asset/effects/thumb/default-5.gif"
        ),
        EffectEntity(
            6,
            "Effect 6",
            "effects/default-7.gif",
            "file:///android_asset/effects/thumb/default-7.gif"
        ),
        EffectEntity(
            7,
            "Effect 7",
            "effects/default-11.gif",
            "file:///android_asset/effects/thumb/default-11.gif"
        ),
        EffectEntity(
            8,
            "Effect 8",
            "effects/default-12.gif",
            "file:///android_asset/effects/thumb/default-12.gif",
            pro = false
        ),
        EffectEntity(
            9,
            "Effect 9",
            "effects/default-13.gif",
            "file:///android_asset/effects/thumb/default-13.gif"
        ),
        EffectEntity(
            10,
            "Effect 10",
            "effects/default-14.gif",
            "file:///android_asset/effects/thumb/default-14.gif"
        ),
        EffectEntity(
            11,
            "Effect 11",
            "effects/default-16.gif",
            "file:///android_asset/effects/thumb/default-16.gif",
            pro = true
        ),
        EffectEntity(
            12,
            "Effect 12",
            "effects/default-18.gif",
            "file:///android_asset/effects/thumb/default-18.gif"
        ),
        EffectEntity(
            13,
            "Effect 13",
            "effects/default-19.gif",
            "file:///android_asset/effects/thumb/default-19.gif"
        ),
        EffectEntity(
            14,
            "Effect 14",
            "effects/defaultfire-13.gif",
            "file:///android_asset/effects/thumb/defaultfire-13.gif"
        ),
        EffectEntity(
            15,
            "Effect 15",
            "effects/default-prank-19.gif",
            "file:///android_asset/effects/thumb/default-prank-19.gif"
        ),
        EffectEntity(
            16,
            "Effect 16",
            "effects/happy-2.gif",
            "file:///android_asset/effects/thumb/happy-2.gif",
            pro = true
        ),
        EffectEntity(
            17,
            "Effect 17",
            "effects/happy-4.gif",
            "file:///android_asset/effects/thumb/happy-4.gif",
            pro = true
        ),
        EffectEntity(
            18,
            "Effect 18",
            "effects/happy-5.gif",
            "file:///android_asset/effects/thumb/happy-5.gif"
        ),
        EffectEntity(
            19,
            "Effect 19",
            "effects/happy-6.gif",
            "file:///android_asset/effects/thumb/happy-6.gif",
            pro = true
        ),
        EffectEntity(
            20,
            "Effect 20",
            "effects/happy-9.gif",
            "file:///android_asset/effects/thumb/happy-9.gif",
            pro = true
        ),
        EffectEntity(
            1,
            "Effect 1",
            "effects/basic-6.gif",
            "file:///android_asset/effects/thumb/basic-6.gif",
            pro = true
        ),
        EffectEntity(
            21,
            "Effect 21",
            "effects/happy-11.gif",
            "file:///android_asset/effects/thumb/happy-11.gif"
        ),
        EffectEntity(
            22,
            "Effect 22",
            "effects/light-1.gif",
            "file:///android_asset/effects/thumb/light-1.gif",
            pro = true
        ),
        EffectEntity(
            23,
            "Effect 23",
            "effects/nature-17.gif",
            "file:///android_asset/effects/thumb/nature-17.gif"
        ),
        EffectEntity(
            24,
            "Effect 24",
            "effects/nature-21.gif",
            "file:///android_asset/effects/thumb/nature-21.gif"
        ),
        EffectEntity(
            25,
            "Effect 25",
            "effects/other-1.gif",
            "file:///android_asset/effects/thumb/other-1.gif"
        ),
        EffectEntity(
            26,
            "Effect 26",
            "effects/other-17.gif",
            "file:///android_asset/effects/thumb/other-17.gif"
        ),
        EffectEntity(
            27,
            "Effect 27",
            "effects/other-18.gif",
            "file:///android_asset/effects/thumb/other-18.gif"
        ),
        EffectEntity(
            28,
            "Effect 28",
            "effects/other-23.gif",
            "file:///android_asset/effects/thumb/other-23.gif"
        ),
        EffectEntity(
            29,
            "Effect 29",
            "effects/other-24.gif",
            "file:///android_asset/effects/thumb/other-24.gif"
        ),
        EffectEntity(
            30,
            "Effect 30",
            "effects/other-26.gif",
            "file:///android_asset/effects/thumb/other-26.gif"
        ),
        EffectEntity(
            32,
            "Effect 32",
            "effects/rainandsnow-3.gif",
            "file:///android_asset/effects/thumb/rainandsnow-3.gif"
        ),
        EffectEntity(
            33,
            "Effect 33",
            "effects/rainandsnow-5.gif",
            "file:///android_asset/effects/thumb/rainandsnow-5.gif"
        ),
        EffectEntity(
            34,
            "Effect 34",
            "effects/rainandsnow-6.gif",
            "file:///android_asset/effects/thumb/rainandsnow-6.gif"
        ),
        EffectEntity(
            35,
            "Effect 35",
            "effects/rainandsnow-22.gif",
            "file:///android_asset/effects/thumb/effect_18_thumb.gif"
        ),
        EffectEntity(
            36,
            "Effect 36",
            "effects/rainandsnow-24.gif",
            "file:///android_asset/effects/thumb/rainandsnow-24.gif"
        ),
        EffectEntity(
            38,
            "Effect 38",
            "effects/sweet-4.gif",
            "file:///android_asset/effects/thumb/sweet-4.gif"
        ),
        EffectEntity(
            39,
            "Effect 39",
            "effects/sweet-7.gif",
            "file:///android_asset/effects/thumb/sweet-7.gif"
        ),
        EffectEntity(
            40,
            "Effect 40",
            "effects/sweet-8.gif",
            "file:///android_asset/effects/thumb/sweet-8.gif"
        ),
        EffectEntity(
            41,
            "Effect 41",
            "effects/sweet-9.gif",
            "file:///android_asset/effects/thumb/sweet-9.gif"
        )
    ).map {
        // The map runs once, inside the lazy initializer, and returns a new list of the same
        // length and order. Every source row, including the id -1 placeholder, becomes exactly one
        // MagicEntity with MagicType.EFFECT. Because `by lazy` with no mode argument uses Kotlin's
        // synchronized mode, concurrent first reads still build the list only once. Every later
        // read of `effects` returns that same List instance, so all callers share the same wrapped
        // entities.
        MagicEntity(it, MagicEntity.MagicType.EFFECT)
    }
}

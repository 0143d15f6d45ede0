/*
 * Builds the editor's catalogue of transitions in the same way as the effects list: a lazily
 * created, read-only list of MagicEntity values, each wrapping a TransitionEntity row. The rows
 * are written inline in the order the list keeps, and the closing map tags each one TRANSITION so
 * both catalogues share one wrapper type. Index 0 holds the placeholder row. The other rows are
 * neither sorted by id nor uniquely named, so the id is the only reliable key.
 */
package com.belnevia.videomaker.effectsforpictures.screens.editor.adapter

import com.belnevia.videomaker.effectsforpictures.entities.MagicEntity
import com.belnevia.videomaker.effectsforpictures.entities.TransitionEntity

// The first entry (id -1, empty paths) stands for "no transition".
internal val transitions: List<MagicEntity> by lazy {
    listOf(
        TransitionEntity(-1, "", ""),
        TransitionEntity(
            21,
            "Transition 21",
            "file:///android_asset/transitions/transition20.png",
            "transitions/effects/transition_black_effect.jpg"
        ),
        TransitionEntity(
            28,
            "Transition 26",
            "file:///android_asset/transitions/transition26.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            1,
            "Transition 1",
            "file:///android_asset/transitions/transition1.png"
        ),
        TransitionEntity(
            3,
            "Transition 3",
            "file:///android_asset/transitions/transition2.png"
        ),
        TransitionEntity(
            4,
            "Transition 4",
            "file:///android_asset/transitions/transition3.png"
        ),
        TransitionEntity(
            5,
            "Transition 5",
            "file:///android_asset/transitions/transition4.png"
        ),
        TransitionEntity(
            6,
            "Transition 6",
            "file:///android_asset/transitions/transition5.png"
        ),
        TransitionEntity(
            7,
            "Transition 7",
            "file:///android_asset/transitions/transition6.png"
        ),
        TransitionEntity(
            8,
            "Transition 8",
            "file:///android_asset/transitions/transition7.png"
        ),
        TransitionEntity(
            9,
            "Transition 9",
            "file:///android_asset/transitions/transition8.png"
        ),
        TransitionEntity(
            11,
            "Transition 11",
            "file:///android_asset/transitions/transition9.png"
        ),
        TransitionEntity(
            12,
            "Transition 12",
            "file:///android_asset/transitions/transition10.png"
        ),
        TransitionEntity(
            13,
            "Transition 13",
            "file:///android_asset/transitions/transition11.png"
        ),
        TransitionEntity(
            14,
            "Transition 14",
            "file:///android_asset/transitions/transition12.png"
        ),
        TransitionEntity(
            15,
            "Transition 15",
            "file:///android_asset/transitions/transition13.png"
        ),
        TransitionEntity(
            17,
            "Transition 17",
            "file:///android_asset/transitions/transition15.png",
            "transitions/effects/transition_rainbow_left_to_right_effect.png"
        ),
        TransitionEntity(
            29,
            "Transition 29",
            "file:///android_asset/transitions/rotatefromleft.png",
            "transitions/effects/transition_the_end_effect.jpg"
        ),
        TransitionEntity(
            30,
            "Transition 30",
            "file:///android_asset/transitions/rotatefromright.png",
            "transitions/effects/transition_the_end_effect.jpg"
        ),
        TransitionEntity(
            31,
            "Transition 31",
            "file:///android_asset/transitions/fastZoomOutFromRight.png",
            "transitions/effects/transition_the_end_effect.jpg"
        ),
        TransitionEntity(
            32,
            "Transition 32",
            "file:///android_asset/transitions/slideHorizontalFromRight.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            33,
            "Transition 33",
            "file:///android_asset/transitions/slideHorizontalFromLeft.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            34,
            "Transition 34",
            "file:///android_asset/transitions/slideFromTopAndRoomOut.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            37,
            "Transition 37",
            "file:///android_asset/transitions/slidingBars.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            23,
            "Transition 23",
            "file:///android_asset/transitions/transition21.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            35,
            "Transition 35",
            "file:///android_asset/transitions/expandScript.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            24,
            "Transition 22",
            "file:///android_asset/transitions/transition22.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            25,
            "Transition 23",
            "file:///android_asset/transitions/transition23.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            36,
            "Transition 36",
            "file:///android_asset/transitions/collapseCircular.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            26,
            "Transition 24",
            "file:///android_asset/transitions/transition24.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            27,
            "Transition 25",
            "file:///android_asset/transitions/transition25.png",
            "transitions/effects/transition_the_end_effect.jpg",
            pro = true
        ),
        TransitionEntity(
            22,
            "Transition 22",
            "file:///android_asset/transitions/transition19.png",
            "transitions/effects/transition_the_end_effect.jpg"
        )
    ).map {
        // Runs once, inside the lazy initializer, and turns each of the 32 rows, the placeholder
        // included, into one MagicEntity of type TRANSITION, keeping the list's length and order.
        // The default synchronized `lazy` builds the list a single time even when first read from
        // several threads. Every later read of `transitions` returns that same instance, so the
        // wrapped entities are shared among all callers.
        MagicEntity(
            it,
            MagicEntity.MagicType.TRANSITION
        )
    }
}

/*
 * Translates a CharSource value into the matching EventListener.Batch feedback state, one state
 * for each listed value.
 */
package com.jallelor.sdk.config2

import com.jallelor.sdk.chars.CharSource

/**
 * Any CharSource value not matched below gives null instead of a feedback state.
 */
internal fun feedbackStateOf(charSource: CharSource): EventListener.Batch? =
    when (charSource) {
        CharSource.NO_FACE -> EventListener.Batch.NoFaceFound
        CharSource.TOO_FAR -> EventListener.Batch.MoveCloser
        CharSource.TOO_CLOSE -> EventListener.Batch.MoveFurther
        CharSource.TOO_BRIGHT -> EventListener.Batch.TooBright
        CharSource.READY -> EventListener.Batch.Ready
        else -> null
    }

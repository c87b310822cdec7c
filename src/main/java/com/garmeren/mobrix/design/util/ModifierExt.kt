/*
 * Conditional modifier helpers and press-driven effects for Compose. The `then…If` helpers append
 * either the given modifier or the empty `Modifier`, so the chain is left unchanged when the
 * condition fails. `pressable` runs a pointer loop that reports press (true) and release (false)
 * through a callback. `scaleOnPress` keeps a pressed flag fed by `pressable` and animates the
 * scale between 1 and 0.95 over 150 ms.
 */
package com.garmeren.mobrix.design.util

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.garmeren.mobrix.design.animation.EaseOutUDS

/**
 * The lambda runs only when `value` is non-null. A null value yields `Modifier`, which makes
 * `then` a no-op.
 */
public fun <T : Any> Modifier.thenIfNotNull(value: T?, padding: T.() -> Modifier): Modifier = then(
    value?.padding()
        ?: Modifier,
)

/**
 * While [condition] holds the element keeps its place in the layout but is not drawn, and
 * accessibility services skip it.
 */
public fun Modifier.invisibleIf(condition: Boolean): Modifier = then(
    if (condition) Modifier.alpha(0f).clearAndSetSemantics {} else Modifier,
)

/**
 * The lambda is invoked only while `condition` is true, so any composables it calls enter or leave
 * composition as `condition` flips.
 */
@Composable
@SuppressLint("ComposableModifierFactory")
public fun Modifier.thenComposableIf(condition: Boolean, modifier: @Composable () -> Modifier): Modifier = then(
    if (condition) modifier() else Modifier,
)

@Composable
@SuppressLint("ComposableModifierFactory")
public fun Modifier.thenComposableIfElse(condition: Boolean, modifierIf: @Composable () -> Modifier, modifierElse: @Composable () -> Modifier): Modifier = then(
    if (condition) modifierIf() else modifierElse(),
)

@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
public fun Modifier.pressable(enabled: Boolean = true, onPress: (Boolean) -> Unit): Modifier = thenComposableIf(enabled) {
    // Keyed on `Unit`, so the pointer loop starts once and survives recompositions.
    Modifier.pointerInput(Unit) {
        awaitPointerEventScope {
            // Report a press on the first pressed pointer, then wait for a pointer to be released
            while(true) {
                val event = awaitPointerEvent()
                // With several pointers down, only the first pressed change is reported and
                // consumed.
                val pressedPointer = event.changes.firstOrNull { it.pressed }
                if(pressedPointer != null) {
                    onPress(true)
                    // Consuming marks the change as handled for other pointer handlers on this
                    // event.
                    pressedPointer.consume()
                    while(true) {
                        // Ends at the first unpressed change, so lifting one of two fingers
                        // already reports false while the other stays down.
                        val releasedPointer = awaitPointerEvent().changes.firstOrNull { !it.pressed }
                        if(releasedPointer != null) {
                            onPress(false)
                            releasedPointer.consume()
                            break
                        }
                    }
                }
            }
        }
    }
}

public fun Modifier.imeAndNavigationBarsPadding(): Modifier {
    // Navigation bar insets are applied first, so the following `imePadding` adds only the
    // keyboard height beyond them.
    return this
        .navigationBarsPadding()
        .imePadding()
}

@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
public fun Modifier.scaleOnPress(enabled: Boolean = true): Modifier {
    var pressed by remember { mutableStateOf(false) }
    // When disabled, the target is forced to 1f, so an element pressed at that moment animates
    // back.
    val scale = if (enabled && pressed) 0.95f else 1f

    val animatedScale by animateFloatAsState(
        targetValue = scale,
        animationSpec = tween(durationMillis = 150, easing = EaseOutUDS.easeOut),
        label = String(scaleOnPressLabel(57304142 - -684341377 + 87)).intern(),
    )

    // `pressable` writes `pressed`, which changes the target and restarts the animation.
    return this
        .scale(animatedScale)
        .pressable(enabled) { pressed = it }
}

// Builds the characters of the scale animation's label from the given seed
private fun scaleOnPressLabel(seed: Int): CharArray {
    // Each entry is derived from the seed or from an earlier entry, so `chars[10]` must be set
    // first and the assignment order matters.
    val chars = CharArray(14)
    // This is the only entry read from the seed, and every other character chains from it.
    chars[10] = (0xffff9d47.toInt() xor seed).toChar()
    chars[5] = (chars[10].code xor 0x41).toChar()
    chars[9] = (chars[10].code xor 0xc).toChar()
    chars[4] = (chars[9].code xor 8).toChar()
    chars[0] = (chars[9].code xor 0x1e).toChar()
    chars[11] = (chars[0].code xor 7).toChar()
    chars[2] = (chars[4].code xor 4).toChar()
    chars[7] = (chars[10].code xor 0xf).toChar()
    chars[8] = (chars[0].code xor 0x1a).toChar()
    chars[3] = (chars[4].code xor 9).toChar()
    chars[6] = (chars[4].code xor 4).toChar()
    chars[1] = (chars[5].code xor 0x43).toChar()
    chars[13] = (chars[11].code xor 0x10).toChar()
    chars[12] = (chars[6].code xor 4).toChar()
    return chars
}

/*
 * Holds eight composable lambdas that are each built once and then shared: every property wraps
 * one stateless block object in composableLambdaInstance under its own fixed integer key and casts
 * the result to Function2<Composer, Int, Unit>, so callers can pass it anywhere a composable
 * content lambda is expected. All eight are created together the first time the object is touched,
 * because Kotlin initializes object properties when the object itself is first used.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsChatBubbleUDSKt {
    /**
     * tracked is false because the block is an object with no captured values, so nothing inside
     * it can change between compositions; the cast only narrows the returned lambda to its
     * two-argument function type.
     */
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -2128012331,
        tracked = false,
        block = ComposableSingletonsChatBubbleUDSKt1,
    ) as Function2<Composer, Int, Unit>
    val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1521389830,
        tracked = false,
        block = ComposableSingletonsChatBubbleUDSKt2,
    ) as Function2<Composer, Int, Unit>
    val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -687907195,
        tracked = false,
        block = ComposableSingletonsChatBubbleUDSKt3,
    ) as Function2<Composer, Int, Unit>
    val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -42846777,
        tracked = false,
        block = ComposableSingletonsChatBubbleUDSKt4,
    ) as Function2<Composer, Int, Unit>
    val lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 513106121,
        tracked = false,
        block = ComposableSingletonsChatBubbleUDSKt5,
    ) as Function2<Composer, Int, Unit>
    val lambda6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 317457315,
        tracked = false,
        block = ComposableSingletonsChatBubbleUDSKt6,
    ) as Function2<Composer, Int, Unit>
    val lambda7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 86247958,
        tracked = false,
        block = ComposableSingletonsChatBubbleUDSKt7,
    ) as Function2<Composer, Int, Unit>
    /**
     * Key -2060448263 is the same number ComposableSingletonsChatBubbleUDSKt8 passes to
     * traceEventStart, so the trace events it opens carry this lambda's key.
     */
    val lambda8: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -2060448263,
        tracked = false,
        block = ComposableSingletonsChatBubbleUDSKt8,
    ) as Function2<Composer, Int, Unit>
}

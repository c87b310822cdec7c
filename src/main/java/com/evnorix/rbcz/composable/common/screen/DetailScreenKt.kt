/*
 * Holds eight composable lambdas as shared fields and hands them out through matching getters.
 * Each field is wrapped once by composableLambdaInstance when the object is first loaded. Every
 * wrapper pairs a fixed integer key with a body object's INSTANCE and passes false as its tracking
 * flag. The getters return the field itself, so callers share one wrapper per slot.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Needed because each composableLambdaInstance result is cast to Function2<Composer, Int, Unit>,
 * and the generic arguments of that cast cannot be checked at run time.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$DetailScreenKt` {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1309928244, false, `ComposableSingletons$DetailScreenKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1988897922, false, `ComposableSingletons$DetailScreenKt$2`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -380368735, false, `ComposableSingletons$DetailScreenKt$3`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1643130816, false, `ComposableSingletons$DetailScreenKt$4`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1765327717, false, `ComposableSingletons$DetailScreenKt$5`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var `lambda-6`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1559596831, false, `ComposableSingletons$DetailScreenKt$6`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1078364224, false, `ComposableSingletons$DetailScreenKt$7`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var `lambda-8`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        975126633, false, `ComposableSingletons$DetailScreenKt$8`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * Returns the current field value, not a copy, so repeated calls yield the same wrapper until
     * the field is reassigned; the other seven getters work the same way.
     */
    fun `getLambda-1`(): Function2<Composer, Int, Unit> {
        return `lambda-1`
    }

    fun `getLambda-2`(): Function2<Composer, Int, Unit> {
        return `lambda-2`
    }

    fun `getLambda-3`(): Function2<Composer, Int, Unit> {
        return `lambda-3`
    }

    fun `getLambda-4`(): Function2<Composer, Int, Unit> {
        return `lambda-4`
    }

    fun `getLambda-5`(): Function2<Composer, Int, Unit> {
        return `lambda-5`
    }

    fun `getLambda-6`(): Function2<Composer, Int, Unit> {
        return `lambda-6`
    }

    fun `getLambda-7`(): Function2<Composer, Int, Unit> {
        return `lambda-7`
    }

    fun `getLambda-8`(): Function2<Composer, Int, Unit> {
        return `lambda-8`
    }
}

/*
 * Holds three composable lambda instances that are created once, when the object is first loaded,
 * and are then exposed through plain getters, so callers reuse the same function values instead of
 * building new ones. Each instance wraps a stateless lambda object under a fixed key with tracking
 * disabled. The first instance takes a LazyItemScope, and the other two take only the Composer and
 * the changed flags.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * composableLambdaInstance returns a ComposableLambda, which is treated here as a Function3 or
 * Function2 according to its arity. This annotation silences the unchecked warnings for those
 * casts.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsRbClubMainPageScreen {
    @JvmField
    var lambda: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        518762775,
        false,
        RbClubMainPageLazyItemLambda
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    @JvmField
    var rbClubMainPageSubHeaderLambdaTransform: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1150298183,
        false,
        RbClubMainPageContentLambda
    ) as Function2<Composer, Int, Unit>

    /**
     * Its key, 590395983, is the same key that RbClubMainPagePreviewLambda passes to
     * traceEventStart, and RbClubMainPagePreviewLambda is the object it wraps.
     */
    @JvmField
    var rbClubMainPageLambdaInstance: Function2<Composer, Int, Unit> = composableLambdaInstance(
        590395983,
        false,
        RbClubMainPagePreviewLambda
    ) as Function2<Composer, Int, Unit>

    fun getLambda(): Function3<LazyItemScope, Composer, Int, Unit> = lambda

    fun getRbClubMainPageSubHeaderLambdaTransform(): Function2<Composer, Int, Unit> =
        rbClubMainPageSubHeaderLambdaTransform

    fun getRbClubMainPageLambdaInstance(): Function2<Composer, Int, Unit> = rbClubMainPageLambdaInstance
}

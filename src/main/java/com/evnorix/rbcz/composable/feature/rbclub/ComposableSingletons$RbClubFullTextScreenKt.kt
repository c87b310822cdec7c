/*
 * Holds seven composable lambdas as singletons so callers reuse the same instances. Each field is
 * set once, on first access to the object, by wrapping a separate INSTANCE with
 * composableLambdaInstance and casting the result to the function type callers invoke. The private
 * setters keep the fields read-only outside the object.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The casts below are unchecked because the generic Function types cannot be verified at run time.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$RbClubFullTextScreenKt` {

    /**
     * These two take a LazyItemScope receiver before the Composer and Int, so they fit as item
     * content of a lazy list.
     */
    var lazyItemContentA: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1834203109, false, `ComposableSingletons$RbClubFullTextScreenKt$1`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>
        private set

    var lazyItemContentB: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1636422084, false, `ComposableSingletons$RbClubFullTextScreenKt$2`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>
        private set

    /**
     * These five take no receiver, only the Composer and Int, like plain composable content slots.
     */
    var composableLambdaC: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1080259351, false, `ComposableSingletons$RbClubFullTextScreenKt$3`.INSTANCE) as Function2<Composer, Int, Unit>
        private set

    var composableLambdaD: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1287278553, false, `ComposableSingletons$RbClubFullTextScreenKt$4`.INSTANCE) as Function2<Composer, Int, Unit>
        private set

    var composableLambdaE: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-488040829, false, `ComposableSingletons$RbClubFullTextScreenKt$5`.INSTANCE) as Function2<Composer, Int, Unit>
        private set

    var composableLambdaF: Function2<Composer, Int, Unit> =
        composableLambdaInstance(618339195, false, `ComposableSingletons$RbClubFullTextScreenKt$6`.INSTANCE) as Function2<Composer, Int, Unit>
        private set

    var composableLambdaG: Function2<Composer, Int, Unit> =
        composableLambdaInstance(482624976, false, `ComposableSingletons$RbClubFullTextScreenKt$7`.INSTANCE) as Function2<Composer, Int, Unit>
        private set
}

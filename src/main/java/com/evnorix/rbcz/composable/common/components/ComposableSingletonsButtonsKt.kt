/*
 * Holds five composable lambdas as shared singletons, each built once when the object initializes
 * by wrapping a block object with composableLambdaInstance under a fixed integer key. Callers read
 * them through the public fields or the matching getters.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The suppression covers the unchecked casts from the composableLambdaInstance result to
 * Function2<Composer, Int, Unit> below.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsButtonsKt {

    /**
     * Each field is a public mutable var, so assigning one changes what its getter returns; false
     * creates the lambda untracked.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1461173956, false, ComposableSingletonsButtons1) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1615163034, false, ComposableSingletonsButtons2) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1709281690, false, ComposableSingletonsButtons3) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1917379369, false, ComposableSingletonsButtons4) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1567445183, false, ComposableSingletonsButtons5) as Function2<Composer, Int, Unit>

    /**
     * Each getter returns the field's current value.
     */
    fun getLambda1(): Function2<Composer, Int, Unit> = lambda1

    fun getLambda2(): Function2<Composer, Int, Unit> = lambda2

    fun getLambda3(): Function2<Composer, Int, Unit> = lambda3

    fun getLambda4(): Function2<Composer, Int, Unit> = lambda4

    fun getLambda5(): Function2<Composer, Int, Unit> = lambda5

}

/*
 * Creates thirteen composable lambda instances once, the first time this object is used, and
 * exposes them as properties that callers can read but not reassign. Each instance pairs a fixed
 * integer key with one WidgetUDSLambda object whose invoke holds the composable body. Because
 * every value is built a single time, compositions that pass these lambdas get the same object on
 * every call instead of a new one. The init block is the only writer, and it assigns every
 * lateinit property before any outside code can read it.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances, each created once under a fixed group key.
internal object ComposableSingletonsWidgetUDS {
    /**
     * Two-parameter shapes (Composer, Int) are plain composable content slots that take no
     * receiver or item data.
     */
    lateinit var `lambda-1`: Function2<Composer, Int, Unit>
        private set
    /**
     * Shapes with a LazyItemScope receiver are item content for lazy lists, so they may only be
     * invoked from inside a lazy list's item builder.
     */
    lateinit var `lambda-2`: Function3<LazyItemScope, Composer, Int, Unit>
        private set
    lateinit var `lambda-3`: Function3<LazyItemScope, Composer, Int, Unit>
        private set
    lateinit var `lambda-4`: Function3<LazyItemScope, Composer, Int, Unit>
        private set
    lateinit var `lambda-5`: Function2<Composer, Int, Unit>
        private set
    lateinit var `lambda-6`: Function2<Composer, Int, Unit>
        private set
    lateinit var `lambda-7`: Function2<Composer, Int, Unit>
        private set
    lateinit var `lambda-8`: Function2<Composer, Int, Unit>
        private set
    lateinit var `lambda-9`: Function2<Composer, Int, Unit>
        private set
    lateinit var `lambda-10`: Function3<LazyItemScope, Composer, Int, Unit>
        private set
    /**
     * Unlike the other item lambdas, this one also receives a String, so each list item is
     * rendered from one String value.
     */
    lateinit var `lambda-11`: Function4<LazyItemScope, String, Composer, Int, Unit>
        private set
    lateinit var `lambda-12`: Function3<LazyItemScope, Composer, Int, Unit>
        private set
    lateinit var `lambda-13`: Function3<LazyItemScope, Composer, Int, Unit>
        private set

    /**
     * Each key is paired with exactly one body object, so two instances whose bodies match still
     * get distinct keys, as lambda-8 and lambda-9 do.
     */
    init {
        val `lambda-1` = composableLambdaInstance(582744411, false, WidgetUDSLambda1)
        // The created instance implements several function arities, and this cast picks the one
        // that matches the property's declared shape.
        this.`lambda-1` = `lambda-1` as Function2<Composer, Int, Unit>
        val `lambda-2` = composableLambdaInstance(1286884405, false, WidgetUDSLambda2)
        this.`lambda-2` = `lambda-2` as Function3<LazyItemScope, Composer, Int, Unit>
        val `lambda-3` = composableLambdaInstance(-472475466, false, WidgetUDSLambda3)
        this.`lambda-3` = `lambda-3` as Function3<LazyItemScope, Composer, Int, Unit>
        val `lambda-4` = composableLambdaInstance(2063131959, false, WidgetUDSLambda4)
        this.`lambda-4` = `lambda-4` as Function3<LazyItemScope, Composer, Int, Unit>
        val `lambda-5` = composableLambdaInstance(1386484712, false, WidgetUDSLambda5)
        this.`lambda-5` = `lambda-5` as Function2<Composer, Int, Unit>
        val `lambda-6` = composableLambdaInstance(1472642600, false, WidgetUDSLambda6)
        this.`lambda-6` = `lambda-6` as Function2<Composer, Int, Unit>
        val `lambda-7` = composableLambdaInstance(1171584965, false, WidgetUDSLambda7)
        this.`lambda-7` = `lambda-7` as Function2<Composer, Int, Unit>
        val `lambda-8` = composableLambdaInstance(1832651149, false, WidgetUDSLambda8)
        this.`lambda-8` = `lambda-8` as Function2<Composer, Int, Unit>
        val `lambda-9` = composableLambdaInstance(-185957723, false, WidgetUDSLambda9)
        this.`lambda-9` = `lambda-9` as Function2<Composer, Int, Unit>
        val `lambda-10` = composableLambdaInstance(-719378308, false, WidgetUDSLambda10)
        this.`lambda-10` = `lambda-10` as Function3<LazyItemScope, Composer, Int, Unit>
        val `lambda-11` = composableLambdaInstance(-1096186151, false, WidgetUDSLambda11)
        this.`lambda-11` = `lambda-11` as Function4<LazyItemScope, String, Composer, Int, Unit>
        val `lambda-12` = composableLambdaInstance(510636851, false, WidgetUDSLambda12)
        this.`lambda-12` = `lambda-12` as Function3<LazyItemScope, Composer, Int, Unit>
        val `lambda-13` = composableLambdaInstance(-1248723020, false, WidgetUDSLambda13)
        this.`lambda-13` = `lambda-13` as Function3<LazyItemScope, Composer, Int, Unit>
    }
}

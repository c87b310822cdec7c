/*
 * Exposes three composable lambdas as named fields, each taken from another object's instance; the
 * third lambda reads the first two fields when invoked.
 */
package com.garmeren.mobrix.design.tables.widget.tile

import androidx.compose.runtime.Composable

/**
 * Holds the composable lambdas used for the widget tiles.
 */
object ComposableSingletonsWidgetTileUDSKt {
    val firstTileLambda: @Composable () -> Unit = ComposableSingletonsWidgetTileUDSKt1.instance

    val secondTileLambda: @Composable () -> Unit = ComposableSingletonsWidgetTileUDSKt2.instance

    val thirdTileLambda: @Composable () -> Unit = ComposableSingletonsWidgetTileUDSKt3.instance
}

package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable

// Composable content lambdas that emit nothing.
val contentLambda1: @Composable () -> Unit = {}
/**
 * Top-level vals, so each lambda is one instance shared by every caller.
 */
val contentLambda2: @Composable () -> Unit = {}
val contentLambda3: @Composable () -> Unit = {}
val contentLambda4: @Composable () -> Unit = {}

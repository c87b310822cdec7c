package com.garmeren.mobrix.design.informational.alert.style

import androidx.compose.runtime.Composable

// Empty composable content, emits nothing
val alertStyleLambda: @Composable () -> Unit = {}

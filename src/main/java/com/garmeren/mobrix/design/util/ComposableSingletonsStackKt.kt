/*
 * Holds nine composable lambdas as fields, and each one only renders StackContentPreview. Because
 * they are @JvmField vars on an object, they are exposed as mutable static fields that callers can
 * read or replace directly.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable

object ComposableSingletonsStackKt {
    /**
     * As with every field below, assigning a new lambda here changes what later readers of this
     * field render.
     */
    @JvmField
    var `lambda-1`: @Composable () -> Unit = {
        StackContentPreview()
    }

    @JvmField
    var `lambda-2`: @Composable () -> Unit = {
        StackContentPreview()
    }

    @JvmField
    var `lambda-3`: @Composable () -> Unit = {
        StackContentPreview()
    }

    @JvmField
    var `lambda-4`: @Composable () -> Unit = {
        StackContentPreview()
    }

    @JvmField
    var `lambda-5`: @Composable () -> Unit = {
        StackContentPreview()
    }

    @JvmField
    var `lambda-6`: @Composable () -> Unit = {
        StackContentPreview()
    }

    @JvmField
    var `lambda-7`: @Composable () -> Unit = {
        StackContentPreview()
    }

    @JvmField
    var `lambda-8`: @Composable () -> Unit = {
        StackContentPreview()
    }

    @JvmField
    var `lambda-9`: @Composable () -> Unit = {
        StackContentPreview()
    }
}

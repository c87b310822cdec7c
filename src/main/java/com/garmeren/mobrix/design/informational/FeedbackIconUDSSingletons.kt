/*
 * Keeps one composable lambda that calls FeedbackIconPreview2, created once when the object is
 * first accessed.
 */
package com.garmeren.mobrix.design.informational

import androidx.compose.runtime.Composable

object FeedbackIconUDSSingletons {
    val feedbackIconLambda: @Composable () -> Unit = { FeedbackIconPreview2() }
}

/*
 * Provides one shared callback that accepts an Int and ignores it.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

internal object FeedbackDialogIntLambda {
    val instance: Function1<Int, Unit> = {};
}

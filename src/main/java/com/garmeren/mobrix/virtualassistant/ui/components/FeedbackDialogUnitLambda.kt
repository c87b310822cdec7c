/*
 * Provides one shared callback that takes no arguments and does nothing.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

internal object FeedbackDialogUnitLambda {
    val instance: Function0<Unit> = {};
}

/*
 * True only for a non-null label with non-blank text.
 */
package com.garmeren.mobrix.design.progress

internal fun ProgressBarLabel?.hasVisibleText() = this?.text?.isNotBlank() ?: false

/*
 * Holds a private semantics-receiver lambda that sets no semantics properties.
 */
package com.garmeren.mobrix.design.chat.toolbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private val ChatToolBarUdsSemanticsLambda: SemanticsPropertyReceiver.() -> Unit = { }

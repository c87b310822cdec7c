/*
 * Defines an empty semantics lambda, so applying it sets no properties.
 */
package com.garmeren.mobrix.design.sheets

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal val SheetSemanticsLambda: SemanticsPropertyReceiver.() -> Unit = {}

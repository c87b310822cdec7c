/*
 * Sealed root type with no members, and its subclasses must share this package.
 */
package com.evnorix.rbcz.data.mch.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class NewWizardDetailData

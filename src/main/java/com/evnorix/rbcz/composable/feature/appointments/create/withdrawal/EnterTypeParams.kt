/*
 * Pairs the currently selected entry mode with a callback that receives the newly chosen mode.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

internal data class EnterTypeParams(val amountType: EnterAmountType, val onTypeSelected: (EnterAmountType) -> Unit)

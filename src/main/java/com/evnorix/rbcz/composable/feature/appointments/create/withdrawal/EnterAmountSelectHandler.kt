/*
 * No-argument callback that reports EnterAmountType.AMOUNT as the chosen entry type.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

private class EnterAmountSelectHandler(
    private val enterTypeParams: EnterTypeParams
) : () -> Unit {
    override fun invoke() = enterTypeParams.onTypeSelected(EnterAmountType.AMOUNT)
}

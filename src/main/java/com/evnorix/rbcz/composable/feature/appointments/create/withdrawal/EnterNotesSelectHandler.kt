/*
 * No-argument callback that reports EnterAmountType.NOTES as the chosen entry type, without
 * dismissing any sheet.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

private class EnterNotesSelectHandler(
    private val enterTypeParams: EnterTypeParams
) : () -> Unit {
    override fun invoke() = enterTypeParams.onTypeSelected(EnterAmountType.NOTES)
}

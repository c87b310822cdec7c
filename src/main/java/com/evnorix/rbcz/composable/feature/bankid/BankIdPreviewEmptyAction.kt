/*
 * A singleton no-op () -> Unit for callbacks that must do nothing.
 */
package com.evnorix.rbcz.composable.feature.bankid

private object BankIdPreviewEmptyAction : () -> Unit {
    override fun invoke() = Unit
}

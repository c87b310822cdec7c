/*
 * Shared no-op callback usable wherever a `() -> Unit` is needed.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

internal object SavingAccountStep1EmptyAction : () -> Unit {
    override fun invoke() {}
}

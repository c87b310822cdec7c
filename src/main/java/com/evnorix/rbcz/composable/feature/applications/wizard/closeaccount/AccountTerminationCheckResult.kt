package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

/**
 * The outcome of checking whether an account can be closed: allowed or not, and when not, the
 * reasons (texts from the catalogue) and whether a saving account number must be asked for.
 */
data class AccountTerminationCheckResult(
    val accountTerminated: Boolean,
    val needsSavingAccountNumber: Boolean = false,
    val reasons: List<String> = emptyList(),
)

/*
 * Supplies a new Compose state for a nullable query string, starting as null, on each invocation.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object RecipientsListScreenContentQueryState : () -> MutableState<String?> {

    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}

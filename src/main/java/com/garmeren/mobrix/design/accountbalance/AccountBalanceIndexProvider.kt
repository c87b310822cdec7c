/*
 * Reads the index from the current AccountBalanceState each time it is invoked.
 */
package com.garmeren.mobrix.design.accountbalance

import androidx.compose.runtime.State

class AccountBalanceIndexProvider(private val currentStateDelegate: State<AccountBalanceState>): () -> Int {
    override fun invoke(): Int {
        return currentStateDelegate.value.index
    }
}

/*
 * A private object that can be called with a string through invoke; each call does nothing.
 */
package com.evnorix.rbcz.composable.feature.esg

private object TransactionListTextAction {
    operator fun invoke(value: String) {}
}

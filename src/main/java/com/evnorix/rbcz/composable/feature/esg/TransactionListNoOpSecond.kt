/*
 * A private object that can be called like a function through invoke; each call does nothing.
 */
package com.evnorix.rbcz.composable.feature.esg

private object TransactionListNoOpSecond {
    operator fun invoke() {}
}

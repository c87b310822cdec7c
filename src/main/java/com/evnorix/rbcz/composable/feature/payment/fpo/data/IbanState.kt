/*
 * Lists three IBAN check outcomes: still incomplete, invalid, or valid.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo.data

enum class IbanState {
    Incomplete, Invalid, Valid
}

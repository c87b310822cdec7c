/*
 * A two-valued enum whose entries, Payment and Mobility, tell picker flows apart.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

enum class BankCodePickerFlow {
    Payment,
    Mobility
}

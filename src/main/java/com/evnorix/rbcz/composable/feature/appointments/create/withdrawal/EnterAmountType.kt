/*
 * Two entry modes; the preview content in this package renders NOTES.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

enum class EnterAmountType {
    AMOUNT,
    NOTES
}

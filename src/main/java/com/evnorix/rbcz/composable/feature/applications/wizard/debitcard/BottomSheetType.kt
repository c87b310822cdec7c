/*
 * Names two bottom sheets: one for delivery type, one for delivery period.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

enum class BottomSheetType {
    DeliveryType,
    DeliveryPeriod
}

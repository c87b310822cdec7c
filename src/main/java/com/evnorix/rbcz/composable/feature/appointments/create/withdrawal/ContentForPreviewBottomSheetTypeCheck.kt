/*
 * Takes a BottomSheetType and returns Unit without doing anything.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

private fun checkBottomSheetType(it: BottomSheetType) {
}

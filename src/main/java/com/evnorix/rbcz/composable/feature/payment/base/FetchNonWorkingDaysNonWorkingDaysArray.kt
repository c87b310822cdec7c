/*
 * Suspending PaymentViewModel extension that requests a code list from calendarRepository for the
 * current page id.
 */
package com.evnorix.rbcz.composable.feature.payment.base

suspend fun PaymentViewModel.fetchNonWorkingDaysNonWorkingDaysArray() = calendarRepository.getCodeList(getPageId())

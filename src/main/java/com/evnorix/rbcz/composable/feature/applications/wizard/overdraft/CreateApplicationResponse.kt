/*
 * Submits applicationBody as a loan application, tagged with the current page id.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

private suspend fun MicroStepSummaryViewModel.createApplicationResponse() = loansRepository
.createLoanApplication(applicationBody, getPageId())

/*
 * Turns numeric application type codes and step numbers into PageId values. resolvePage sends a
 * type code to that type's step table. certificationPage, okPage and nokPage each map a type code
 * straight to a single page. Codes 10 through 13 share one set of pages throughout. Unknown input
 * gives PageId.EMPTY, except in certificationPage, which falls back to a generic certification
 * page.
 */
package com.evnorix.rbcz.applications.utils

import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Holds the steps for code 47 and is reached through resolvePage. Any page outside 1 to 3,
 * including 0 or a negative number, gives EMPTY.
 */
fun accountCancellationPage(page: Int): PageId = when (page) {
    1 -> PageId.APP_APPLICATIONS_ACCOUNT_CANCELLATION_1
    2 -> PageId.APP_APPLICATIONS_ACCOUNT_CANCELLATION_2
    3 -> PageId.APP_APPLICATIONS_ACCOUNT_CANCELLATION_3
    else -> PageId.EMPTY
}

// Failure result page for an application type code.
fun nokPage(integer: Int?): PageId = when (integer) {
    // A null or unlisted code falls to else and returns EMPTY. Codes 5 and 15 have no entry here,
    // so callers must handle EMPTY.
    4 -> PageId.APP_APPLICATIONS_SAVING_ACCOUNT_3_NOK
    9 -> PageId.APP_APPLICATIONS_DEBIT_CARD_8_NOK
    47 -> PageId.APP_APPLICATIONS_ACCOUNT_CANCELLATION_4_NOK
    14 -> PageId.APP_APPLICATIONS_TERM_DEPOSIT_3_NOK
    // Codes 10 to 13 share one result page, matching their shared microPage table in resolvePage.
    10,
    11,
    12,
    13 -> PageId.APP_APPLICATIONS_MICRO_5_NOK
    49 -> PageId.APP_APPLICATIONS_RSTS_MINORS_7_NOK
    40 -> PageId.APP_APPLICATIONS_RSTS_7_NOK
    else -> PageId.EMPTY
}

// Certification page for an application type code.
fun certificationPage(integer: Int?): PageId = when (integer) {
    // Unlike okPage and nokPage, a null or unknown code here returns the generic
    // APP_APPLICATIONS_CERTIFICATION rather than EMPTY. Codes 5 and 15 have entries here but not
    // in those two functions.
    4 -> PageId.APP_APPLICATIONS_SAVING_ACCOUNT_3
    47 -> PageId.APP_APPLICATIONS_ACCOUNT_CANCELLATION_4
    14 -> PageId.APP_APPLICATIONS_TERM_DEPOSIT_3
    10,
    11,
    12,
    13 -> PageId.APP_APPLICATIONS_MICRO_5
    5 -> PageId.APP_APPLICATIONS_INTEREST_FREE_RESERVE_5
    49 -> PageId.APP_APPLICATIONS_RSTS_MINORS_7
    40 -> PageId.APP_APPLICATIONS_RSTS_7
    15 -> PageId.APP_APPLICATIONS_CURRENT_ACCOUNT_5
    9 -> PageId.APP_APPLICATIONS_DEBIT_CARD_8
    else -> PageId.APP_APPLICATIONS_CERTIFICATION
}

// Success result page for an application type code.
fun okPage(integer: Int?): PageId = when (integer) {
    // Covers the same codes as nokPage, so a code added to one should also be added to the other.
    4 -> PageId.APP_APPLICATIONS_SAVING_ACCOUNT_3_OK
    9 -> PageId.APP_APPLICATIONS_DEBIT_CARD_8_OK
    47 -> PageId.APP_APPLICATIONS_ACCOUNT_CANCELLATION_4_OK
    14 -> PageId.APP_APPLICATIONS_TERM_DEPOSIT_3_OK
    10,
    11,
    12,
    13 -> PageId.APP_APPLICATIONS_MICRO_5_OK
    49 -> PageId.APP_APPLICATIONS_RSTS_MINORS_7_OK
    40 -> PageId.APP_APPLICATIONS_RSTS_7_OK
    else -> PageId.EMPTY
}

// Page of the given step for an application type code.
fun resolvePage(appType: Int, page: Int): PageId = when (appType) {
    // For example, resolvePage(4, 2) calls savingAccountPage(2) and gets SAVING_ACCOUNT_2.
    // resolvePage(4, 3) gets EMPTY, because that table ends before the page certificationPage(4)
    // returns.
    4 -> savingAccountPage(page)
    5 -> interestFreeReservePage(page)
    // All four codes use microPage, so the returned page does not depend on which of them is
    // passed.
    10,
    11,
    12,
    13 -> microPage(page)
    14 -> termDepositPage(page)
    15 -> currentAccountPage(page)
    47 -> accountCancellationPage(page)
    9 -> debitCardPage(page)
    49 -> rstsMinorsPage(page)
    40 -> rstsPage(page)
    else -> PageId.EMPTY
}

/**
 * The private tables below can only be reached through resolvePage. Each maps steps counted from 1
 * and returns EMPTY for any other number.
 */
private fun currentAccountPage(page: Int): PageId = when (page) {
    1 -> PageId.APP_APPLICATIONS_CURRENT_ACCOUNT_1
    2 -> PageId.APP_APPLICATIONS_CURRENT_ACCOUNT_2
    3 -> PageId.APP_APPLICATIONS_CURRENT_ACCOUNT_3
    4 -> PageId.APP_APPLICATIONS_CURRENT_ACCOUNT_4
    else -> PageId.EMPTY
}

private fun debitCardPage(page: Int): PageId = when (page) {
    1 -> PageId.APP_APPLICATIONS_DEBIT_CARD_1
    2 -> PageId.APP_APPLICATIONS_DEBIT_CARD_2
    3 -> PageId.APP_APPLICATIONS_DEBIT_CARD_3
    4 -> PageId.APP_APPLICATIONS_DEBIT_CARD_4
    5 -> PageId.APP_APPLICATIONS_DEBIT_CARD_5
    6 -> PageId.APP_APPLICATIONS_DEBIT_CARD_6
    7 -> PageId.APP_APPLICATIONS_DEBIT_CARD_7
    else -> PageId.EMPTY
}

private fun interestFreeReservePage(page: Int): PageId = when (page) {
    1 -> PageId.APP_APPLICATIONS_INTEREST_FREE_RESERVE_1
    2 -> PageId.APP_APPLICATIONS_INTEREST_FREE_RESERVE_2
    3 -> PageId.APP_APPLICATIONS_INTEREST_FREE_RESERVE_3
    4 -> PageId.APP_APPLICATIONS_INTEREST_FREE_RESERVE_4
    else -> PageId.EMPTY
}

private fun microPage(page: Int): PageId = when (page) {
    1 -> PageId.APP_APPLICATIONS_MICRO_1
    2 -> PageId.APP_APPLICATIONS_MICRO_2
    3 -> PageId.APP_APPLICATIONS_MICRO_3
    4 -> PageId.APP_APPLICATIONS_MICRO_4
    else -> PageId.EMPTY
}

private fun rstsMinorsPage(page: Int): PageId = when (page) {
    1 -> PageId.APP_APPLICATIONS_RSTS_MINORS_1
    2 -> PageId.APP_APPLICATIONS_RSTS_MINORS_2
    3 -> PageId.APP_APPLICATIONS_RSTS_MINORS_3
    4 -> PageId.APP_APPLICATIONS_RSTS_MINORS_4
    5 -> PageId.APP_APPLICATIONS_RSTS_MINORS_5
    6 -> PageId.APP_APPLICATIONS_RSTS_MINORS_6
    else -> PageId.EMPTY
}

private fun rstsPage(page: Int): PageId = when (page) {
    1 -> PageId.APP_APPLICATIONS_RSTS_1
    2 -> PageId.APP_APPLICATIONS_RSTS_2
    3 -> PageId.APP_APPLICATIONS_RSTS_3
    4 -> PageId.APP_APPLICATIONS_RSTS_4
    5 -> PageId.APP_APPLICATIONS_RSTS_5
    6 -> PageId.APP_APPLICATIONS_RSTS_6
    else -> PageId.EMPTY
}

/**
 * This table and termDepositPage are public, unlike the private tables, so they can also be called
 * directly. Each has only two steps.
 */
fun savingAccountPage(page: Int): PageId = when (page) {
    1 -> PageId.APP_APPLICATIONS_SAVING_ACCOUNT_1
    2 -> PageId.APP_APPLICATIONS_SAVING_ACCOUNT_2
    else -> PageId.EMPTY
}

fun termDepositPage(page: Int): PageId = when (page) {
    1 -> PageId.APP_APPLICATIONS_TERM_DEPOSIT_1
    2 -> PageId.APP_APPLICATIONS_TERM_DEPOSIT_2
    else -> PageId.EMPTY
}

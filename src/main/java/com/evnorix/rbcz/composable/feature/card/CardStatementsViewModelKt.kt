/*
 * Holds the page identifier sent with the card statements request.
 */
@file:JvmName("CardStatementsViewModelKt")

package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.data.mch.model.PageId

val statementsPageId = PageId.APP_ACCOUNTS_STATEMENTS

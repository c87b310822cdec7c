/*
 * Holds the fixed page id shared by the view model's account and catalog requests.
 */
@file:JvmName("SetCurrencyFolderViewModelKt")

package com.evnorix.rbcz.composable.feature.account.currencyfolder

import com.evnorix.rbcz.data.mch.model.PageId

private val pageId = PageId.APP_ACCOUNTS_DETAIL

fun getPageId() = pageId

package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.util.product.AccountType

/**
 * Savings accounts get the savings header page and product type; any other account gets the
 * current-account banner.
 */
internal suspend fun AccountDetailViewModel.loadProductBanner(currency: BankAccountWithCurrency) =
    bannersRepository
        .getBanner(
            pageId = if (currency.isSavingAccount) "SAVINGS_ACCOUNT_HEADER_BANNER" else "CURRENT_ACCOUNT_DETAIL_BANNER_1",
            productType = (if (currency.isSavingAccount) AccountType.SAVINGS_ACCOUNT else AccountType.CURRENT_ACCOUNT).toString(),
            itemKey = accountId.toString(),
            bannerCode = "spbHeaderBanner2",
            token = mchClientContext.client(),
            callback = screenSource
        )

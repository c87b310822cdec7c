/*
 * Calls the banners repository's parseBannerItem for one header banner for the view model's
 * client, picking the savings banner key and product type when isSavingAccount is true and the
 * current-account ones otherwise, including when it is null.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.util.Constants

internal suspend fun AccountDetailViewModel.loadProductBanner(currency: BankAccountWithCurrency) =
    bannersRepository
        .parseBannerItem(
            if (currency.isSavingAccount == true) "SAVINGS_ACCOUNT_HEADER_BANNER" else "CURRENT_ACCOUNT_DETAIL_BANNER_1",
            (if (currency.isSavingAccount == true) Constants.ProductType.SAVINGS_ACCOUNT else Constants.ProductType.CURRENT_ACCOUNT).toString(),
            languagePreferencesProvider.locale.language,
            "spbHeaderBanner2",
            mchClientContext.client,
            screenSource
        )

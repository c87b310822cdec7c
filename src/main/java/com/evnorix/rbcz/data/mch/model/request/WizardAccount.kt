package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * The account a wizard application is tied to and the currency chosen on it.
 */
data class WizardAccount(
    val accountId: Long?,
    val currencyId: String?
) : Serializable

/*
 * A singleton function that accepts a Country and ignores it.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import com.evnorix.rbcz.data.mch.model.Country

internal object ChangeAddressFormPreviewCountryChecker : (Country) -> Unit {
    override fun invoke(p1: Country) {
    }
}

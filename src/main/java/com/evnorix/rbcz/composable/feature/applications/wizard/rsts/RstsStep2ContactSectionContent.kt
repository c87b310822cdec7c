/*
 * Bundles the selected email, phone and address with their click handlers and the
 * address-for-all-products flag with its change handler. When invoked as a composable, it passes
 * all nine values unchanged to ContactSection.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Phone

private class RstsStep2ContactSectionContent(
    private val selectedEmail: ClientDetail.Email?,
    private val onEmailClick: () -> Unit,
    private val selectedPhone: Phone?,
    private val onPhoneClick: () -> Unit,
    private val selectedAddress: ClientDetail.Address?,
    private val onAddressClick: () -> Unit,
    private val showNewAddressForAll: Boolean,
    private val contactAddressAllProducts: Boolean,
    private val onContactAddressAllProductsChange: (Boolean) -> Unit,
) {
    /**
     * Because invoke is an operator, an instance can be called like a composable function, and it
     * renders from the values fixed at construction.
     */
    @Composable
    operator fun invoke(it: Boolean) {
        ContactSection(
            email = selectedEmail,
            onEmailClick = onEmailClick,
            phone = selectedPhone,
            onPhoneClick = onPhoneClick,
            address = selectedAddress,
            onAddressClick = onAddressClick,
            showNewAddressForAll = showNewAddressForAll,
            contactAddressAllProducts = contactAddressAllProducts,
            onContactAddressAllProductsChange = onContactAddressAllProductsChange,
        )
    }
}

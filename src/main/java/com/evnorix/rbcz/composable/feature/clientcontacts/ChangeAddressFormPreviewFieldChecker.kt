/*
 * A singleton function that takes six address strings and does nothing with them.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

internal object ChangeAddressFormPreviewFieldChecker : (
    String,
    String,
    String,
    String,
    String,
    String
) -> Unit {
    /**
     * All six arguments are ignored, so calls have no effect.
     */
    override fun invoke(
        street: String,
        streetNumber: String,
        apartment: String,
        city: String,
        state: String,
        postalCode: String
    ) {
    }
}

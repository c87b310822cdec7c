/*
 * A singleton predicate over six strings that accepts every input.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

internal object ChangeAddressFormPreviewValidator :
    (String, String, String, String, String, String) -> Boolean {

    /**
     * Returns true for any arguments, including empty strings.
     */
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: String,
        p5: String,
        p6: String
    ): Boolean = true
}

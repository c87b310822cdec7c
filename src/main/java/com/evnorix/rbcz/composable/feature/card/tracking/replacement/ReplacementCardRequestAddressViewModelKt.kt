/*
 * Formats an Address in three parts for the replacement card screen: the addressee, then street
 * with number, then city with postal code.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement

import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.util.AddressSeparator
import com.evnorix.rbcz.util.buildAddress
import com.evnorix.rbcz.util.join

fun Address.replacementCardRequestFormattedAddress(): String = buildAddress {
    val format = AddressSeparator.LineBreak
    append(arrayOf(addressee).join(lastSeparator = format))
    append(arrayOf(street, number).join(lastSeparator = format))
    // City and postal code share one part, separated by a comma and a space.
    append(arrayOf(city, postalCode).join(separator = AddressSeparator.CommaWithSpace))
}

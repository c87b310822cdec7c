package com.evnorix.rbcz.composable.feature.payment.tomobile

/**
 * Data class for PNM contact information: the name in the phone book, the cleaned phone number
 * and the initials shown in the avatar.
 */
data class PnmContactItem(
    val displayName: String,
    val phone: String,
    val symbol: String
)

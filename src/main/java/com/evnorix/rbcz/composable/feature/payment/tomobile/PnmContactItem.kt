package com.evnorix.rbcz.composable.feature.payment.tomobile

/**
 * Data class for PNM contact information
 */
data class PnmContactItem(
    val name: String,
    val phoneNumber: String,
    val contactId: String
)

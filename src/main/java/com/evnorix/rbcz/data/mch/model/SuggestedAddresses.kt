package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model: the addresses the address register suggests for a searched text.
 */
data class SuggestedAddresses(
    val addresses: List<SuggestedAddress> = emptyList(),
) : Serializable

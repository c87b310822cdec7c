package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * The consent the client gave in a wizard step; stored only once agreed.
 */
data class WizardConsents(
    val product: Boolean?
) : Serializable

/*
 * Serializable record of a consent: its id, text id, type and whether it was granted.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

class RstsConsent(
    val consentId: String?,
    val consentTextId: String?,
    val type: String?,
    val granted: Boolean
) : Serializable {

    /**
     * Compile-time string constants, reachable from Java as static fields.
     */
    companion object {
        const val RSTS_LPC: String = "RSTS_LPC"
        const val TYPE_RSTS_IBSPB: String = "RSTS_IBSPB"
        const val TYPE_MKTG_GROUP_RSTS: String = "MKTG_GROUP_RSTS"
    }
}

/*
 * Carries an entry type plus an optional mandate or SIPO record.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

class MandateSipoResponse(
    val entryType: String,
    val mandate: MandateResponse? = null,
    val sipo: SipoResponse? = null
) : Serializable

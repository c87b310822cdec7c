/*
 * Carries one boolean result, true when the check found it valid.
 */
package com.evnorix.rbcz.data.mch.model.response

data class CheckEppResponse(
        val valid: Boolean
)

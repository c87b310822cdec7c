package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

/**
 * Server model passed through as a whole. An account in prefix, number and bank code form; two
 * equal parts make equal accounts, so a list of them can be searched with contains.
 */
data class Abo(
    val prefix: String? = null,
    val number: String? = null,
    val bankCode: String? = null,
) : Serializable

/*
 * Pairs a heading with a perex text; both are non-null strings.
 */
package com.evnorix.rbcz.data.mch.model.response

data class ProcessItemLoggedIn(
    val heading: String,
    val perex: String
)

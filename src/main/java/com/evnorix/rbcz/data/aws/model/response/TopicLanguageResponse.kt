/*
 * Holds one piece of text in three variants: en, cs and ua.
 */
package com.evnorix.rbcz.data.aws.model.response

data class TopicLanguageResponse(
    val en: String,
    val cs: String,
    val ua: String
)

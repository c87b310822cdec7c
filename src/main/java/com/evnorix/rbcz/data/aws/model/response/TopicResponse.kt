/*
 * Holds a topic: its id, an Int duration and a title in three languages.
 */
package com.evnorix.rbcz.data.aws.model.response

data class TopicResponse(
    val id: String,
    val duration: Int,
    val title: TopicLanguageResponse
)

package com.evnorix.rbcz.api.model.appointments

import java.io.Serializable

/**
 * A meeting topic of a branch: its id, length in minutes and title per language code.
 */
data class Topic(
    val id: String,
    val duration: Int,
    val titleLocalizationSet: Map<String, String>
) : Serializable {

    /** The title in the given language, else the first one there is. */
    fun getTitle(language: String): String? =
        titleLocalizationSet[language] ?: titleLocalizationSet.values.firstOrNull()
}

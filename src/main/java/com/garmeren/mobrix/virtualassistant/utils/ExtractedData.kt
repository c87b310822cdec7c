package com.garmeren.mobrix.virtualassistant.utils

/**
 * What [MarkdownParser.parse] finds in a message: its three kinds of marked items, in the order the parser finds
 * them, and the [label], the text without its markup.
 */
data class ExtractedData(
    val primaryItems: List<ExtractedItem>,
    val secondaryItems: List<ExtractedItem>,
    val tertiaryItems: List<ExtractedItem>,
    val label: String,
)

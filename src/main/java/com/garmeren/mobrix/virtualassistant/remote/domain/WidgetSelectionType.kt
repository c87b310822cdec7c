/*
 * Two selection kinds, account or card, which kotlinx.serialization writes as their constant
 * names.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import kotlinx.serialization.Serializable

@Serializable
enum class WidgetSelectionType {
    ACCOUNT_SELECTION, CARD_SELECTION
}

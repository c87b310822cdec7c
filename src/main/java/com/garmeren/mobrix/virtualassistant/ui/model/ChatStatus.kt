/*
 * Six fixed chat statuses, compared by identity, with no attached data or behaviour.
 */
package com.garmeren.mobrix.virtualassistant.ui.model

enum class ChatStatus {
    Active,
    Listening,
    Speaking,
    Processing,
    FetchingAudio,
    Connecting
}

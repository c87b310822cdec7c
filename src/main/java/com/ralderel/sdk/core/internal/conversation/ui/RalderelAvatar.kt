package com.ralderel.sdk.core.internal.conversation.ui

/**
 * Computed once from the class's simple name; visible only in this file.
 */
private val avatarClassName = RalderelAvatar::class.java.simpleName

/**
 * The chat avatar; the label the page sends is kept for every avatar shown.
 */
class RalderelAvatar {
    companion object {
        var avatarLabel: String? = null
    }
}

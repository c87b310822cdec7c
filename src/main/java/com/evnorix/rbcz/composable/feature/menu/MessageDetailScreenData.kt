package com.evnorix.rbcz.composable.feature.menu

import com.evnorix.rbcz.data.mch.model.Message

/**
 * Process-wide state, shared across screens and never cleared here.
 */
object MessageDetailScreenData {
    // Contains the message whose details should be shown
    var currentMessage: Message? = null

    var detailFlag: Boolean? = null
}

/*
 * Collects status messages, showing each label message's text as capture guidance.
 */
package com.jallelor.sdk.ui

internal suspend fun CaptureActivity.collectStatusMessages() {
    protectedDo.statusMessage.collect {
        // Other message types fall through unhandled.
        when (it) {
            is LabelMessages -> {
                setGuidanceLabel(it.labelText)
            }
        }
    }
}

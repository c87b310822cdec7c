package com.jallelor.sdk.ui

import android.widget.TextView

/**
 * Sets the label view's text to [text].
 */
internal class SetTextCoroutine(private val view: CaptureActivity, private val text: String) {
    suspend fun run() {
        label.text = text
    }

    /**
     * Looked up from the view on every access, never stored when constructed.
     */
    private val label: TextView
        get() = view.getLabelView()
}

/*
 * Represents a message shown with a select input as a sealed pair of error and info variants, each
 * yielding a composable lambda that takes a String. Constructors are internal, so only this module
 * can create them; each variant passes its fields to the matching InputMessageCommon type and
 * returns that type's content.
 */
package com.garmeren.mobrix.design.input.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.input.textstylecommon.InputMessageCommon

sealed interface SelectInputMessage {
    fun content(): @Composable ((String) -> Unit)

    data class ErrorMessage internal constructor(
        val text: String,
        val detail: String?,
    ) : SelectInputMessage {

        private val delegate = InputMessageCommon.ErrorMessage(text, detail)

        override fun content() = delegate.content
    }

    data class InfoMessage internal constructor(
        val text: String,
        val iconRes: Int? = null,
        val contentDescription: String? = null,
        val tint: Color? = null,
    ) : SelectInputMessage {

        private val delegate = InputMessageCommon.InfoMessage(
            text = text,
            iconRes = iconRes,
            contentDescription = contentDescription,
            tint = tint,
        )

        override fun content() = delegate.content
    }
}

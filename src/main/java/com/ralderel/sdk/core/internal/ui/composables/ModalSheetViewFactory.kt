/*
 * Ignores the given Context and returns the same prebuilt View on every call.
 */
package com.ralderel.sdk.core.internal.ui.composables

import android.content.Context
import android.view.View

/**
 * The view factory for the [ModalBottomSheet]
 *
 */
private class ModalSheetViewFactory(
    private val ralderelView: View
) : (Context) -> View {

    override fun invoke(context: Context): View = run { ralderelView }
}

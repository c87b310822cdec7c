package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable

internal class ContentScrollLayout4_1 private constructor() {
    companion object {

        /**
         * The only instance; the private constructor prevents creating others.
         */
        val INSTANCE = ContentScrollLayout4_1()
    }

    @Composable
    fun renderContent() {
    }

}

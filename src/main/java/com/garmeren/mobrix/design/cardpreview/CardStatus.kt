/*
 * Models the status shown on a card preview as a closed set: three fixed statuses, each pairing a
 * pill style, a localized label and an icon, plus Generic for caller-supplied values. Style and
 * label are read through composable getters, so they can only be read from composable code, where
 * stringResource resolves.
 */
package com.garmeren.mobrix.design.cardpreview

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults

sealed class CardStatus {

    /**
     * Callers must read this inside composition; the fixed statuses build a pill style from
     * PillUDSDefaults on each read.
     */
    abstract val pillStyle: PillStyle
        @Composable
        get
    abstract val label: String
        @Composable
        get

    /**
     * Nullable so Generic can carry no icon or subtitle; each fixed status always supplies an icon
     * and never a subtitle.
     */
    abstract val iconRes: Int?
    abstract val subtitle: String?

    data object Active : CardStatus() {
        override val pillStyle: PillStyle
            @Composable
            get() = PillUDSDefaults.warningPillStyle()
        override val label: String
            @Composable
            get() = stringResource(R.string.card_preview_active)
        override val iconRes: Int = R.drawable.ui_ic_checkmark_ring_filled
        override val subtitle: String? = null
    }

    data object InactiveLabel : CardStatus() {
        override val pillStyle: PillStyle
            @Composable
            get() = PillUDSDefaults.primaryPillStyle()
        override val label: String
            @Composable
            get() = stringResource(R.string.card_preview_inactive_label)
        override val iconRes: Int = R.drawable.ui_ic_locked
        override val subtitle: String? = null
    }

    data object Inactive : CardStatus() {
        override val pillStyle: PillStyle
            @Composable
            get() = PillUDSDefaults.secondaryPillStyle()
        override val label: String
            @Composable
            get() = stringResource(R.string.card_preview_inactive)
        override val iconRes: Int = R.drawable.ui_ic_clear_ring_filled
        override val subtitle: String? = null
    }

    /**
     * Takes already-resolved label text and style, so it can be built outside composition, and as
     * a data class two instances with equal values compare equal.
     */
    data class Generic(
        private val labelText: String,
        private val style: PillStyle,
        @DrawableRes override val iconRes: Int?,
        override val subtitle: String?,
    ) : CardStatus() {
        // Composable getters over the fixed values passed in
        override val label: String
            @Composable
            get() = labelText
        override val pillStyle: PillStyle
            @Composable
            get() = style
    }

}

package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * The leading step marker of a step list cell, drawn between the step lines of
 * [listCellLeadingStep]: no line above the [firstStep], none below the [lastStep].
 */
sealed class ListCellStepState(val firstStep: Boolean, val lastStep: Boolean) {

    @Composable
    fun content(enabled: Boolean) {
        listCellLeadingStep(firstStep = firstStep, lastStep = lastStep) { marker(it) }(enabled)
    }

    @Composable
    protected abstract fun marker(enabled: Boolean)

    /** A step not reached yet: its number in an outlined squircle. */
    class Unfilled(val step: Char, firstStep: Boolean = false, lastStep: Boolean = false) : ListCellStepState(firstStep, lastStep) {
        @Composable
        override fun marker(enabled: Boolean) = StepSquircle(
            Color.Transparent, UnifiedDesignSystemTheme.colors.border, enabled,
        ) { StepNumber(step, UnifiedDesignSystemTheme.colors.textSecondary, enabled) }
    }

    /** A step: its number in a neutral squircle. */
    class Default(val step: Char, firstStep: Boolean = false, lastStep: Boolean = false) : ListCellStepState(firstStep, lastStep) {
        @Composable
        override fun marker(enabled: Boolean) = StepSquircle(
            UnifiedDesignSystemTheme.colors.backgroundNeutral, null, enabled,
        ) { StepNumber(step, UnifiedDesignSystemTheme.colors.textPrimary, enabled) }
    }

    /** The current step: its number in an accent squircle. */
    class Current(val step: Char, firstStep: Boolean = false, lastStep: Boolean = false) : ListCellStepState(firstStep, lastStep) {
        @Composable
        override fun marker(enabled: Boolean) = StepSquircle(
            UnifiedDesignSystemTheme.colors.accent, null, enabled,
        ) { StepNumber(step, UnifiedDesignSystemTheme.colors.onAccent, enabled) }
    }

    /** A done step: a check mark in a success squircle. */
    class Success(firstStep: Boolean = false, lastStep: Boolean = false) : ListCellStepState(firstStep, lastStep) {
        @Composable
        override fun marker(enabled: Boolean) = StepSquircle(
            UnifiedDesignSystemTheme.colors.success, null, enabled,
        ) {
            Icon(
                painter = painterResource(R.drawable.ui_ic_checkmark_outlined),
                contentDescription = null,
                tint = UnifiedDesignSystemTheme.colors.onSuccess.applyDisabledColor(enabled),
            )
        }
    }

    /** A step with its own marker. */
    class Generic(
        firstStep: Boolean = false,
        lastStep: Boolean = false,
        val squircle: @Composable (enabled: Boolean) -> Unit,
    ) : ListCellStepState(firstStep, lastStep) {
        @Composable
        override fun marker(enabled: Boolean) = squircle(enabled)
    }
}

private val STEP_SIZE = 32.dp
private const val STEP_CORNER_PERCENT = 30

@Composable
private fun StepSquircle(container: Color, border: Color?, enabled: Boolean, content: @Composable () -> Unit) {
    val shape = RoundedCornerShape(STEP_CORNER_PERCENT)
    Box(
        modifier = Modifier
            .size(STEP_SIZE)
            .clip(shape)
            .background(container.applyDisabledColor(enabled))
            .then(if (border != null) Modifier.border(1.dp, border.applyDisabledColor(enabled), shape) else Modifier),
        contentAlignment = Alignment.Center,
    ) { content() }
}

@Composable
private fun StepNumber(step: Char, color: Color, enabled: Boolean) {
    Text(text = step.toString(), color = color.applyDisabledColor(enabled), style = UnifiedDesignSystemTheme.typography.bodyBold)
}

/*
 * Shows Material 3's inline DatePicker styled with UnifiedDesignSystemTheme colors and text
 * styles. UnifiedDatePicker wraps the picker in a nested MaterialTheme that keeps the enclosing
 * color scheme and shapes but replaces typography with styles built by createTypography. It also
 * passes a DatePickerColors built by createDatePickerColors. The caller owns the DatePickerState,
 * so selection and display mode live outside this code.
 */
package com.garmeren.mobrix.design.input.date

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.withDisabledAlpha
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

/**
 * Material 3 components take their text styles from MaterialTheme.typography, so this nested theme
 * is how design-system fonts reach the DatePicker while colors and shapes stay as the caller set
 * them.
 */
@Composable
private fun DatePickerMaterialTheme(
    content: @Composable () -> Unit,
) {
    // Reading MaterialTheme.colorScheme and shapes here gives the enclosing theme's values, so
    // only typography differs inside this scope.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme,
        shapes = MaterialTheme.shapes,
        typography = createTypography(),
        content = content
    )
}

/**
 * Picks date inside inline calendar
 *
 * @param state state hoisted by a call to [rememberDatePickerState] or manually crafted.
 * @param modifier The modifier to be applied to the layout.
 * @param dateFormatter data class used to provide the skeleton for pattern to convert the date data to string
 */
@Composable
fun UnifiedDatePicker(
    state: DatePickerState,
    modifier: Modifier = Modifier,
    dateFormatter: DatePickerFormatter = remember { DatePickerDefaults.dateFormatter() }
) {
    // With title and headline null and the mode toggle hidden, only the calendar is drawn, and the
    // user cannot switch to text input from this UI.
    DatePickerMaterialTheme {
        // The colors are rebuilt from UnifiedDesignSystemTheme on each composition, so they follow
        // whichever design-system theme encloses this call.
        DatePicker(
            state = state,
            modifier = modifier,
            dateFormatter = dateFormatter,
            title = null,
            headline = null,
            showModeToggle = false,
            colors = createDatePickerColors(),
        )
    }
}

/**
 * The preview's state comes from rememberDatePickerState with no initial date, so no day is
 * selected. AllThemesColumnUDS supplies the surrounding theme.
 */
@Preview
@Composable
fun DatePickerPreview() {
    AllThemesColumnUDS(content = {
        val date = rememberDatePickerState()
        UnifiedDatePicker(state = date)
    })
}

/**
 * Selected days and years use accent containers with contentOnAccent text. Every disabled variant
 * applies withDisabledAlpha to its enabled counterpart's color. The divider uses surface, the same
 * color as the container.
 */
@Composable
private fun createDatePickerColors(): DatePickerColors = DatePickerDefaults.colors(
    titleContentColor = UnifiedDesignSystemTheme.colors.contentPrimary,
    weekdayContentColor = UnifiedDesignSystemTheme.colors.contentSecondary,
    dayContentColor = UnifiedDesignSystemTheme.colors.contentPrimary,
    disabledDayContentColor = UnifiedDesignSystemTheme.colors.contentPrimary.withDisabledAlpha(),
    selectedDayContentColor = UnifiedDesignSystemTheme.colors.contentOnAccent,
    disabledSelectedDayContentColor = UnifiedDesignSystemTheme.colors.contentOnAccent.withDisabledAlpha(),
    disabledSelectedDayContainerColor = UnifiedDesignSystemTheme.colors.accent.withDisabledAlpha(),
    selectedDayContainerColor = UnifiedDesignSystemTheme.colors.accent,
    todayContentColor = UnifiedDesignSystemTheme.colors.contentPrimary,
    todayDateBorderColor = UnifiedDesignSystemTheme.colors.accent,
    navigationContentColor = UnifiedDesignSystemTheme.colors.contentPrimary,
    containerColor = UnifiedDesignSystemTheme.colors.surface,
    dividerColor = UnifiedDesignSystemTheme.colors.surface,
    currentYearContentColor = UnifiedDesignSystemTheme.colors.contentPrimary,
    yearContentColor = UnifiedDesignSystemTheme.colors.contentPrimary,
    disabledYearContentColor = UnifiedDesignSystemTheme.colors.contentPrimary.withDisabledAlpha(),
    selectedYearContentColor = UnifiedDesignSystemTheme.colors.contentOnAccent,
    disabledSelectedYearContentColor = UnifiedDesignSystemTheme.colors.contentOnAccent.withDisabledAlpha(),
    selectedYearContainerColor = UnifiedDesignSystemTheme.colors.accent,
    disabledSelectedYearContainerColor = UnifiedDesignSystemTheme.colors.accent.withDisabledAlpha(),
)

/**
 * All 15 Material slots are filled from fewer design-system styles, so several slots share one:
 * display and headline pairs use the same heading sizes. The three title slots and bodyLarge all
 * use bodyLarge, and bodySmall reuses bodyMedium. labelLarge uses labelMedium, while labelMedium
 * and labelSmall both use labelSmall.
 */
@Composable
private fun createTypography(): Typography =
    Typography(
        displayLarge = UnifiedDesignSystemTheme.typography.headingLarge,
        displayMedium = UnifiedDesignSystemTheme.typography.headingMedium,
        displaySmall = UnifiedDesignSystemTheme.typography.headingSmall,
        headlineLarge = UnifiedDesignSystemTheme.typography.headingLarge,
        headlineMedium = UnifiedDesignSystemTheme.typography.headingMedium,
        headlineSmall = UnifiedDesignSystemTheme.typography.headingSmall,
        titleLarge = UnifiedDesignSystemTheme.typography.bodyLarge,
        titleMedium = UnifiedDesignSystemTheme.typography.bodyLarge,
        titleSmall = UnifiedDesignSystemTheme.typography.bodyLarge,
        bodyLarge = UnifiedDesignSystemTheme.typography.bodyLarge,
        bodyMedium = UnifiedDesignSystemTheme.typography.bodyMedium,
        bodySmall = UnifiedDesignSystemTheme.typography.bodyMedium,
        labelLarge = UnifiedDesignSystemTheme.typography.labelMedium,
        labelMedium = UnifiedDesignSystemTheme.typography.labelSmall,
        labelSmall = UnifiedDesignSystemTheme.typography.labelSmall,
    )

/*
 * Renders the bonus-activity section as a composable lambda with an AnimatedVisibilityScope
 * receiver, so it can serve as animated-visibility content. Top to bottom, it stacks an optional
 * warning cell, a full-width illustration chosen by bonus status and theme, and the progress
 * section from showSavingsInterestProgressSection. Theme section spacing separates them. All
 * inputs are fixed at construction, and the body never reads the receiver scope.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

class BonusActivitySectionContent(
    private val showSavingAccountWarning: Boolean?,
    private val onSavingAccountWarningClick: () -> Unit,
    private val bonusComplete: Boolean,
    private val isDarkMode: Boolean,
    private val state: PersonalSavingsInterestState,
) : @Composable (AnimatedVisibilityScope.() -> Unit) {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The flag is nullable, and only an exact true shows the warning: null and false both
            // hide it.
            if (showSavingAccountWarning == true) {
                ContainedCellUDS(
                    title = stringResource(R.string.account_savings_interest_alert_conditions_card_transactions),
                    onItemClick = onSavingAccountWarningClick,
                    trailingUiStyle = ContainedCellUDSDefaults.plainStyle(
                        trailingIconRes = cz.rb.app.smartphonebanking.R.drawable.ui_ic_close,
                        trailingIconTint = UnifiedDesignSystemTheme.colors.warningIconColor(),
                        titleTextColor = UnifiedDesignSystemTheme.colors.warningTextColor(),
                    ),
                )
            }
            // This spacer is emitted even when the warning is hidden, so the illustration always
            // has the same top spacing.
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.sectionSpacing()))
            // A null contentDescription marks the image as decorative, and FillWidth scales it to
            // the column width while keeping its aspect ratio.
            Image(
                painter = painterResource(
                    id = when {
                        // Bonus status picks complete versus not complete, then isDarkMode picks
                        // dark or light, giving four drawables. For example, bonusComplete=false
                        // with isDarkMode=true yields savings_not_complete_dark.
                        bonusComplete -> if (isDarkMode)
                            R.drawable.savings_complete_dark
                        else
                            R.drawable.savings_complete_light
                        else -> if (isDarkMode)
                            R.drawable.savings_not_complete_dark
                        else
                            R.drawable.savings_not_complete_light
                    }
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.sectionSpacing()))
            // The progress content is driven by the interest state passed in at construction.
            showSavingsInterestProgressSection(state)
        }
    }
}

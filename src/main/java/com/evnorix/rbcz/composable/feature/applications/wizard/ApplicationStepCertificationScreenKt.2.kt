package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import cz.rb.app.smartphonebanking.R

internal object ApplicationStepCertificationScreenKt {
    /**
     * Emits nothing when ApplicationStepScreenData.description is null; only a non-null
     * description shows the micro text.
     */
    val certificationContent: @Composable ColumnScope.() -> Unit = {
        val isIndividualCampaign = ApplicationStepScreenData.description != null
        if (isIndividualCampaign) {
            // Padding comes after fillMaxWidth, so the text keeps the full column width and is
            // inset within it; the top spacing separates it from the content above.
            Text(
                text = stringResource(
                    id = R.string.applications_wizard_certification_micro_text_individual_campaign,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = UnifiedDesignSystemTheme.spacing.verticalSpacing)
                    .padding(horizontal = UnifiedDesignSystemTheme.spacing.horizontalPadding),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.microText,
            )
        }
    }
}

package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.controls.ChipAppearance
import com.garmeren.mobrix.design.controls.ChipUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

// Chip for a document; selected and showing a check mark once the document is scanned.

@Composable
private fun scannedChip(scanned: Boolean, label: String) {
    // Selection state and appearance both follow scanned, so the chip's highlight and its styling
    // never disagree.
    ChipUDS(
        label = label,
        isSelected = scanned,
        appearance = if (scanned) ChipAppearance.Selected else ChipAppearance.Default,
        iconLeading = { appearance, _ ->
            if (scanned) {
                // Tint comes from the chip's appearance so the check mark matches its content
                // colour; a null description leaves the icon to the label for accessibility.
                Icon(
                    painter = painterResource(R.drawable.ui_ic_checkmark_outlined),
                    contentDescription = null,
                    modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize),
                    tint = appearance.content(),
                )
            }
        },
    )
}

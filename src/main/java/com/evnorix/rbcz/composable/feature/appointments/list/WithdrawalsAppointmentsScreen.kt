package com.evnorix.rbcz.composable.feature.appointments.list

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText

// Builds a trailing caption from two optional label strings; missing values become empty text.
@Composable
private fun buildTrailingCaption(labelText: String?, valueText: String?): ListCellUDSTrailing =
    ListCellUDSTrailing.LabelCaption(RichText(labelText.orEmpty()), RichText(valueText.orEmpty()))

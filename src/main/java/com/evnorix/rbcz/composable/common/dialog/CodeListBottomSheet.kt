package com.evnorix.rbcz.composable.common.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.garmeren.mobrix.design.button.ButtonUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/*
 * The bottom sheet that picks one item of a code list (a currency, a bank code, ...).
 */

/** One row per item: its code and text; the item whose code is selectedCode carries a check. */
@Composable
fun CodeListBottomSheet(
    items: List<CodeListItem>?,
    selectedCode: String?,
    onItemSelected: (CodeListItem) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(items.orEmpty()) { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemSelected(item) }
                    .padding(ButtonUDSDefaults.themeSpacingMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(text = item.code.orEmpty(), style = UnifiedDesignSystemTheme.typography.body)
                    item.text?.let {
                        Text(text = it, style = UnifiedDesignSystemTheme.typography.caption, color = UnifiedDesignSystemTheme.colors.textSecondary)
                    }
                }
                if (item.code != null && item.code == selectedCode) {
                    Icon(painterResource(R.drawable.ui_ic_check), contentDescription = null, tint = UnifiedDesignSystemTheme.colors.primary)
                }
            }
        }
    }
}

/** The sheet's title, with a close button when onClose is given. */
@Composable
fun CodeListBottomSheetHeader(onClose: (() -> Unit)? = null) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = ButtonUDSDefaults.themeSpacingMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = stringResource(R.string.nav_currency_picker_title), style = UnifiedDesignSystemTheme.typography.title)
        if (onClose != null) {
            IconButton(onClick = onClose) {
                Icon(painterResource(R.drawable.ui_ic_close), contentDescription = stringResource(R.string.nav_sheet_close))
            }
        }
    }
}

/** Shown while the code list loads. */
@Composable
fun CodeListBottomSheetLoading() {
    Box(Modifier.fillMaxWidth().padding(ButtonUDSDefaults.themeSpacingMedium), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = UnifiedDesignSystemTheme.colors.primary)
    }
}

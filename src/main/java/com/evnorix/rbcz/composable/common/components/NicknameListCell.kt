package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import cz.rb.app.smartphonebanking.R

/**
 * The nickname row of a product detail: [title] above the product's nickname, or [title] alone
 * while no nickname is set. When [canEdit], an edit icon is shown and a tap on the row or the icon
 * calls [onClick].
 */
@Composable
fun NicknameListCell(
    title: String,
    value: String?,
    canEdit: Boolean = true,
    onClick: () -> Unit,
) {
    ListCellUDSLocalized(
        label = if (value.isNullOrEmpty()) ListCellUDSLabel.Label(title) else ListCellUDSLabel.CaptionLabel(title, value),
        trailing = if (canEdit) {
            ListCellUDSTrailing.IconAction(
                icon = painterResource(R.drawable.ui_ic_edit),
                contentDescription = title,
                onClick = onClick,
            )
        } else {
            null
        },
        onListCellClick = if (canEdit) onClick else null,
    )
}

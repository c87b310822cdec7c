/*
 * Adds a contact list to a lazy list: calling the object with a LazyListScope emits one clickable
 * cell per contact, in list order. Each cell shows the name and phone with an avatar from symbol,
 * and the last cell is styled differently from the rest.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadow

/**
 * Implements the function type, so an instance can be passed wherever a LazyListScope builder
 * lambda is expected; a click reports the contact's name and phone, not its symbol.
 */
internal class ContactsListContent(
    private val contacts: List<PnmContactItem>,
    private val onContactClick: (String, String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.items(contacts.size) { index ->
            val item = contacts[index]
            val name = item.displayName
            val phoneNumber = item.phone
            val id = item.symbol
            // With three contacts, lastIndex is 2, so rows 0 and 1 get topAndBottom clips and row
            // 2 gets only top; an empty list emits no rows.
            val modifier = Modifier
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.medium)
                .cardPartShadow(
                    clips = if (index == contacts.lastIndex) CardShadowClips.top
                    else CardShadowClips.topAndBottom,
                )
            // Only the last row leaves out its divider, the same row that gets the different
            // shadow clip.
            ListCellUDSLocalized(
                modifier = modifier,
                label = ListCellUDSLabel.LabelCaption(name, phoneNumber),
                leading = ListCellUDSLeading.Avatar(
                    initials = id,
                    style = AvatarStyle.InfoSurface
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = index != contacts.lastIndex,
                onListCellClick = { onContactClick(name, phoneNumber) }
            )
        }
    }
}

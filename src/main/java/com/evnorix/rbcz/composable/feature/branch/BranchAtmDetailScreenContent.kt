/*
 * Renders the detail section for an ATM or branch as a composable. It shows a map with a marker
 * coloured by whether the entry is a non-RB ATM, then an address cell whose icon and whole row
 * both trigger AddressClickAction, then an optional appointment button. The caller builds the
 * class with the ATMBranch, a Context and the flag, and then calls it as a function inside a
 * composition. Some display strings are rebuilt at runtime from integer seeds by the private char
 * helpers on each composition.
 */
package com.evnorix.rbcz.composable.feature.branch

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getBranchIconRes
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.feature.map.DetailMap
import cz.rb.app.smartphonebanking.R

// Class represents visual - Content of detail screen (atm section)
class BranchAtmDetailScreenContent(
    private val atmBranch: ATMBranch,
    private val context: Context,
    private val showOpenBranchDetailLink: Boolean,
    private val onCreateAppointment: () -> Unit
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both colours are declared without values and assigned once in exactly one branch
            // below, so they can stay val. NonRbATM gets its own palette, and every other
            // ATMBranch gets the RB one.
            val mapColor: Color
            val mapTextColor: Color
            if (atmBranch is ATMBranch.ATM.NonRbATM) {
                mapColor = UnifiedDesignSystemTheme.colors.nonRbAtmMapColor()
                mapTextColor = UnifiedDesignSystemTheme.colors.nonRbAtmMapTextColor()
            } else {
                mapColor = UnifiedDesignSystemTheme.colors.rbMapColor()
                mapTextColor = UnifiedDesignSystemTheme.colors.rbMapTextColor()
            }
            // The marker icon comes from getBranchIconRes on the same entry, so the icon and the
            // colours follow the same subtype.
            DetailMap.MapContent(
                context = context,
                latLng = atmBranch.latLngCoordinates,
                markerIcon = atmBranch.getBranchIconRes(),
                markerBgColor = mapColor,
                iconTintColor = mapTextColor
            )
            // This is rebuilt on each recomposition. It joins the name to the street and the
            // street to the city in the address text.
            val separator = String(separatorChars(1755668735 - -249016900 + 75))
            // Only ATM subtypes contribute a name here. For other entries the prefix is empty, so
            // the address starts with the street.
            val name = if (atmBranch is ATMBranch.ATM) "${atmBranch.name}${separator}" else ""
            // For example, name N, street S, city C and zipcode Z give N, separator, S, separator,
            // C, then the two-char prefix and Z.
            val streetAndZipcode = StringBuilder().apply {
                append("${name}${atmBranch.address?.streetAndNumber}${separator}${atmBranch.address?.city}")
                val zipcode = atmBranch.address?.zipcode
                // A missing zipcode adds nothing, not even its prefix, so the text ends at the
                // city.
                if (zipcode != null) {
                    append("${String(zipcodePrefixChars(1716202170 - 308275806 - 16))}${zipcode}")
                }
            }
            // One instance serves as both the trailing icon's click and the whole cell's click, so
            // both open the same action for this entry.
            val onAddressClick = AddressClickAction(context, atmBranch)
            ListCellUDSLocalized(
                label = ListCellUDSLabel.CaptionBody2Label(
                    caption = stringResource(R.string.map_detail_label_address),
                    body2 = streetAndZipcode.toString()
                ),
                trailing = ListCellUDSTrailing.IconAction(
                    icon = painterResource(id = R.drawable.ui_ic_map_search),
                    contentDescription = String(mapIconLabelChars(2036437775 - 77278014 + 68)),
                    onClick = onAddressClick
                ),
                onListCellClick = onAddressClick
            )

            // When false, the appointment button is not composed at all, and onCreateAppointment
            // is never called from this screen.
            if(showOpenBranchDetailLink) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing()
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // A click passes straight to the caller's onCreateAppointment. The leading and
                    // trailing icons are shared composable values taken from
                    // ComposableSingletonsBranchAtmDetailScreenKt.
                    ContainedCellUDS(
                        primaryText = stringResource(R.string.map_branch_button_appointment),
                        leading = ComposableSingletonsBranchAtmDetailScreenKt.calendarIcon,
                        trailing = ComposableSingletonsBranchAtmDetailScreenKt.goRightIcon,
                        style = ContainedCellUDSDefaults.infoStyle(),
                        onClick = onCreateAppointment
                    )
                }
            }
        }
    }

    // Rebuilds an encoded string from its seed.
    private fun zipcodePrefixChars(seed: Int): CharArray {
        // Slot 1 is taken from the seed first, because slot 0 is derived from it by a further XOR.
        // Swapping the two steps would read an unset char.
        val chars = CharArray(2)
        chars[1] = (0x406c xor seed).toChar()
        chars[0] = (chars[1].code xor 0xc).toChar()
        return chars
    }

    // Rebuilds an encoded string from its seed.
    private fun separatorChars(seed: Int): CharArray {
        // This yields a one-char array, and the seed only feeds the XOR, so a different seed gives
        // a different char.
        return charArrayOf((0x1384 xor seed).toChar())
    }

    // Rebuilds an encoded string from its seed.
    private fun mapIconLabelChars(seed: Int): CharArray {
        // Only slot 1 comes from the seed, and every other slot is an XOR of an already filled
        // slot. The assignment order must set each source before it is read; for example, slot 4
        // needs slot 5 and slot 0 needs slot 6. Slot 2 equals slot 1, and slots 5 and 6 are equal.
        val chars = CharArray(7)
        chars[1] = (0x6871 xor seed).toChar()
        chars[2] = (chars[1].code xor 0).toChar()
        chars[5] = (chars[2].code xor 0x17).toChar()
        chars[3] = (chars[2].code xor 0x16).toChar()
        chars[6] = (chars[2].code xor 0x17).toChar()
        chars[4] = (chars[5].code xor 0x16).toChar()
        chars[0] = (chars[6].code xor 0x12).toChar()
        return chars
    }
}

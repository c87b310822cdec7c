/*
 * Returns a composable lambda that captures the branch and context and renders only when invoked
 * during composition. It stacks an optional map above a tappable address cell, and tapping that
 * cell launches a geo view intent built from the same address text.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.feature.map.DetailMap
import cz.rb.app.smartphonebanking.R

// Summary section showing the selected branch on a map followed by its address.
internal fun summaryBranchContent(
    selectedBranch: ATMBranch?,
    context: Context,
): @Composable () -> Unit = {
    Column {
        val latLngCoordinates = selectedBranch?.latLngCoordinates
        // The map is skipped when the branch or its coordinates are null, leaving only the address
        // cell.
        if (latLngCoordinates != null) {
            DetailMap.MapContent(context, latLngCoordinates, R.drawable.ui_ic_branch)
        }
        // A missing branch or address becomes an empty label, and the tap still sends a query with
        // empty text.
        val address = selectedBranch?.address?.formattedAddress ?: ""
        // The 0,0 coordinates plus q make the maps app search by the encoded address text, with
        // spaces and commas escaped by Uri.encode.
        ListCellUDS(
            ListCellUDSLabel.Label(address),
            trailing = ListCellUDSTrailing.Picker(),
            showDivider = false,
        ) {
            // Opens the branch address in a maps application.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)))
            )
        }
    }
}

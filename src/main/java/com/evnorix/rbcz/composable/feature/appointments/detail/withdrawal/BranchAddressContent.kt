/*
 * Bundles a branch, its map location and a map-click handler into an object that is itself a
 * composable lambda, so it can be passed wherever composable content is expected and draws that
 * branch's address block.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.api.model.appointments.Branch
import com.evnorix.rbcz.composable.feature.appointments.detail.AddressContent
import com.evnorix.rbcz.map.LatLng
import cz.rb.app.smartphonebanking.R

internal class BranchAddressContent(
    private val branch: Branch,
    private val branchLocation: LatLng,
    private val onMapClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All layout is delegated to AddressContent, with the icon fixed to
        // R.drawable.ui_ic_hand_cash.
        AddressContent(
            branch = branch,
            branchLocation = branchLocation,
            icon = R.drawable.ui_ic_hand_cash,
            onMapClick = onMapClick,
        )
    }
}

/*
 * Returns copies of the ATMs and branches, each carrying its distance from the given point, sorted
 * nearest first.
 */
package com.evnorix.rbcz.composable.feature.branch.usecase

import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComputeAndSortATMsBranchesDistanceUseCase {
    /**
     * Runs on the Default dispatcher; a null list gives null and an empty list gives empty.
     */
    suspend operator fun invoke(latLng: LatLng, atmsBranches: List<ATMBranch>?) = withContext(Dispatchers.Default) {
        atmsBranches?.map {
            it.copyObject(distance = AppUtil.distanceBetween(it.latLngCoordinates, latLng))
        }?.sortedBy { it.distance }
    }
}

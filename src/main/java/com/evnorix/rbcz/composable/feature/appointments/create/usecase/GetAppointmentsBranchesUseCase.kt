/*
 * Fetches appointment branches near a location and turns each raw branch response into an
 * ATMBranch.Branch for the appointment creation flow. fetchBranches calls the repository once and
 * maps only a Success result, handing EmptySuccess and Failure back without mapping. Private
 * extension helpers convert the address and opening hours. Per-day full hours are used first, and
 * the weekday-only hours are the fallback when full hours are missing or empty.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.usecase

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.api.model.branches.ATMBranchAddress
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDay
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDays
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningTime
import com.evnorix.rbcz.api.model.branches.Day
import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository
import com.evnorix.rbcz.data.aws.model.response.BranchAddressResponse
import com.evnorix.rbcz.data.aws.model.response.FullOpeningHoursResponse
import com.evnorix.rbcz.data.aws.model.response.OpeningHoursResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.map.LatLng

class GetAppointmentsBranchesUseCase(
    private val appointmentsRepository: AppointmentsRepository
) {

    /**
     * onlyOpen and onlyAccessible default to null and are forwarded unchanged to the repository.
     */
    suspend fun fetchBranches(
        lng: LatLng,
        onlyOpen: Boolean? = null,
        onlyAccessible: Boolean? = null,
        id: PageId
    ): RepositoryResponse<List<ATMBranch>> {
        return when (
            val repositoryResponse =
                appointmentsRepository.getBranches(
                    lng,
                    onlyOpen,
                    onlyAccessible,
                    id
                )
        ) {
            is RepositoryResponse.Success -> {
                // The appointment service's branch id is both the id and the external id the
                // topic and slot requests take. The full (per-day) opening hours win over the
                // weekday ones when the service sent them.
                RepositoryResponse.Success(repositoryResponse.response.map {
                    // Cash desk hours, description and segment codes are always null here, and a
                    // missing logical name becomes an empty owner name.
                    ATMBranch.Branch(
                        id = it.id,
                        externalId = it.id,
                        branchLongitude = it.longitude,
                        branchLatitude = it.latitude,
                        ownerName = it.logicalName.orEmpty(),
                        address = it.address?.mapAddress(),
                        openingDaysBranch = it.fullOpeningHours?.mapFullOpeningHours()
                            ?: it.openingHours?.mapOpeningHours(),
                        openingDaysCashDesk = null,
                        description = null,
                        distance = it.distance,
                        segmentCodes = null,
                    )
                })
            }

            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> {
                repositoryResponse
            }
        }
    }

    /**
     * Copies street, city and zip code across; the note is always null.
     */
    private fun BranchAddressResponse.mapAddress(): ATMBranchAddress {
        return ATMBranchAddress(
            streetAndNumber = streetAndNumber,
            city = city,
            zipcode = zipCode,
            note = null
        )
    }

    // The same opening hours apply to every weekday.
    private fun List<OpeningHoursResponse>.mapOpeningHours(): ATMBranchOpeningDays? {
        if (isEmpty()) {
            return null
        }
        // Only weekdays are listed, so weekday-only hours never produce Saturday or Sunday
        // entries. For example, two intervals give five days, each holding both intervals.
        val days = listOf(Day.Monday, Day.Tuesday, Day.Wednesday, Day.Thursday, Day.Friday)
        return ATMBranchOpeningDays(
            days.map { day ->
                ATMBranchOpeningDay(
                    day,
                    map { ATMBranchOpeningTime(it.start, it.end) })
            }
        )
    }

    private fun List<FullOpeningHoursResponse>.mapFullOpeningHours(): ATMBranchOpeningDays? {
        // Returning null for an empty list lets the caller's elvis fall back to the weekday hours,
        // so an empty full-hours list is treated like a missing one.
        if (isEmpty()) {
            return null
        }
        // groupBy keeps the order in which day numbers first appear, so days are not sorted. For
        // example, entries for days 2, 1, 2 give Tuesday with two intervals, then Monday with one.
        val openingDays  = groupBy { it.day }
            .map { mapEntry ->
               ATMBranchOpeningDay(
                    when(mapEntry.key) {
                        // Day numbers 1 to 6 map to Monday through Saturday; any other value, such
                        // as 0 or 7, becomes Sunday.
                        1 -> Day.Monday
                        2 -> Day.Tuesday
                        3 -> Day.Wednesday
                        4 -> Day.Thursday
                        5 -> Day.Friday
                        6 -> Day.Saturday
                        else -> Day.Sunday
                    },
                   mapEntry.value.map {
                    ATMBranchOpeningTime(it.start, it.end)
                }
               )
            }
        return ATMBranchOpeningDays(openingDays)
    }

}

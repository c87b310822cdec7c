package com.evnorix.rbcz.api.repository.appointments

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.api.model.appointments.AppointmentDetailModel
import com.evnorix.rbcz.api.model.appointments.AppointmentsLimit
import com.evnorix.rbcz.api.model.appointments.Branch
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import com.evnorix.rbcz.api.model.appointments.Topic
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentList
import com.evnorix.rbcz.data.aws.model.response.BranchResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.map.LatLng
import java.util.Date

/**
 * Every operation suspends, takes a PageId and returns its outcome wrapped in RepositoryResponse
 * rather than a bare value.
 */
interface AppointmentsRepository {

    suspend fun getAppointmentsLimit(requestId: PageId): RepositoryResponse<AppointmentsLimit>

    /**
     * Branches near the location. The first successful list is cached per isMS (null and false
     * share one slot) and reused for any later location or filter.
     */
    suspend fun getBranches(
        location: LatLng,
        isMS: Boolean?,
        isAtmEnvelopeDrop: Boolean?,
        requestId: PageId
    ): RepositoryResponse<List<BranchResponse>>

    suspend fun getWithdrawalAppointments(pageId: PageId): RepositoryResponse<List<WithdrawalAppointmentList>>

    suspend fun getClosedWithdrawalAppointments(pageId: PageId): RepositoryResponse<List<WithdrawalAppointmentList>>

    suspend fun getAppointmentDetail(
        appointmentId: String,
        branch: Branch?,
        requestId: PageId
    ): RepositoryResponse<AppointmentDetailModel>

    suspend fun getTopics(requestId: PageId): RepositoryResponse<List<Topic>>

    /**
     * The result is nested: each day maps to its time slots, and each slot to the advisors listed
     * for it.
     */
    suspend fun getTimeSlots(
        branchId: String,
        topicId: String,
        startDate: Date,
        endDate: Date,
        requestId: PageId
    ): RepositoryResponse<Map<Date, Map<TimeSlot, List<Advisor>>>>

    suspend fun createAppointment(
        advisorId: String?,
        topicId: String?,
        branchId: String?,
        timeSlot: TimeSlot?,
        appointmentNote: String?,
        receiptNote: String?,
        requestId: PageId
    ): RepositoryResponse<Unit>

    suspend fun cancelAppointment(
        appointmentId: String,
        email: String?,
        requestId: PageId
    ): RepositoryResponse<Unit>
}

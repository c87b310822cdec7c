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

    suspend fun getAppointmentsLimit(pageId: PageId): RepositoryResponse<AppointmentsLimit>

    /**
     * Both amenity flags are nullable, so each has three states; results come back as
     * BranchResponse rather than the Branch model.
     */
    suspend fun getNearbyBranches(
        location: LatLng,
        hasWheelChair: Boolean?,
        hasKidsPlaygroung: Boolean?,
        pageId: PageId
    ): RepositoryResponse<List<BranchResponse>>

    suspend fun getWithdrawalAppointments(pageId: PageId): RepositoryResponse<List<WithdrawalAppointmentList>>

    suspend fun getAppointmentDetail(id: String, branch: Branch?, pageId: PageId): RepositoryResponse<AppointmentDetailModel>

    /**
     * The result is nested: each date maps to its time slots, and each slot to the advisors listed
     * for it.
     */
    suspend fun getAdvisorAvailability(id: String,
                                       type: String,
                                       fromDate: Date,
                                       toDate: Date,
                                       pageId: PageId): RepositoryResponse<Map<Date, Map<TimeSlot, List<Advisor>>>>

    /**
     * Every argument except pageId is nullable, so implementations must handle any of them being
     * absent.
     */
    suspend fun bookAppointment(id: String?,
                                type: String?,
                                start: String?,
                                timeSlot: TimeSlot?,
                                topic: String?,
                                channel: String?,
                                pageId: PageId): RepositoryResponse<Unit>

    suspend fun cancelAppointment(id: String, type: String?, pageId: PageId): RepositoryResponse<Unit>

    suspend fun getWithdrawalAppointmentHistory(pageId: PageId): RepositoryResponse<List<WithdrawalAppointmentList>>

    suspend fun getTopics(pageId: PageId): RepositoryResponse<List<Topic>>

}

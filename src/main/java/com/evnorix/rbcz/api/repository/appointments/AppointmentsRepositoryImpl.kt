/*
 * Loads, books and cancels branch appointments through AwsApi, passing each call's PageId along
 * and turning every ApiResponse into a RepositoryResponse with a small mapper per call. Branch
 * lists fetched by location are kept in memory in two slots chosen by the isMS flag, so only the
 * first request for each slot reaches the network. Appointment detail makes a second call for
 * topics to attach the matching one, and withdrawal lists make a second call for the branches
 * their items reference. Time slots are requested as UTC strings and come back grouped by local
 * calendar day.
 */
package com.evnorix.rbcz.api.repository.appointments

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.api.model.appointments.AppointmentDetailModel
import com.evnorix.rbcz.api.model.appointments.AppointmentsLimit
import com.evnorix.rbcz.api.model.appointments.Branch
import com.evnorix.rbcz.api.model.appointments.convertToAppointmentsLimit
import com.evnorix.rbcz.api.model.appointments.convertToBranches
import com.evnorix.rbcz.data.aws.model.response.AppointmentListItemResponse
import com.evnorix.rbcz.data.aws.model.response.AppointmentsLimitResponse
import com.evnorix.rbcz.data.aws.model.response.CancelAppointmentResponse
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import com.evnorix.rbcz.api.model.appointments.Topic
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentList
import com.evnorix.rbcz.api.model.appointments.convertToAppointmentDetail
import com.evnorix.rbcz.api.model.appointments.convertToWithdrawalAppointmentList
import com.evnorix.rbcz.data.aws.model.AppointmentStatus
import com.evnorix.rbcz.data.aws.model.request.CancelAppointmentRequest
import com.evnorix.rbcz.data.aws.model.request.CreateAppointmentRequest
import com.evnorix.rbcz.data.aws.model.response.BranchResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.network.ApiResponse
import com.evnorix.rbcz.network.AwsApi
import com.evnorix.rbcz.util.FormattingUtils
import java.util.Calendar
import java.util.Date
import com.evnorix.rbcz.api.model.appointments.convertToTopics
import com.evnorix.rbcz.api.model.appointments.convertToTimeSlotAdvisorsMap
import com.evnorix.rbcz.data.aws.model.response.TimeSlotResponse
import com.evnorix.rbcz.data.aws.model.response.TopicResponse

internal class AppointmentsRepositoryImpl(private val api: AwsApi) : AppointmentsRepository {

    /**
     * Holds the list for isMS false or null. Nothing in this class clears it once it is set.
     */
    private var branchesDefault: List<BranchResponse>? = null
    /**
     * Holds the list for isMS true, filled and read the same way as branchesDefault.
     */
    private var branchesFlagged: List<BranchResponse>? = null

    /**
     * Only true selects the flagged slot, so false and null share one cache entry.
     */
    private fun getCachedBranches(fund: Boolean?): List<BranchResponse>? =
        if (fund == true) branchesFlagged else branchesDefault

    private fun setCachedBranches(fund: Boolean?, value: List<BranchResponse>?) {
        if (fund == true) branchesFlagged = value else branchesDefault = value
    }

    override suspend fun getAppointmentsLimit(
        requestId: PageId
    ): RepositoryResponse<AppointmentsLimit> {

        val response = api.getAppointmentsLimit(requestId)

        return response.mapToRepositoryResponse(
            appointmentsLimitMapper()
        )
    }

    override suspend fun getBranches(
        location: LatLng,
        isMS: Boolean?,
        isAtmEnvelopeDrop: Boolean?,
        requestId: PageId
    ): RepositoryResponse<List<BranchResponse>> {

        // Only isMS picks the cache entry. Once a list is stored, later calls return it whatever
        // their location or isAtmEnvelopeDrop values.
        if (getCachedBranches(isMS) == null) {

            val response = api.getBranches(
                lat = location.latitude,
                lng = location.longitude,
                isMS = isMS,
                isAtmEnvelopeDrop = isAtmEnvelopeDrop,
                requestId = requestId
            )

            when (response) {

                is ApiResponse.BaseSuccess -> {
                    // If the success carries a null list, the slot stays empty. The next call then
                    // fetches again, and this call answers an empty list.
                    setCachedBranches(isMS, response.response)
                }

                is ApiResponse.Failure -> {
                    // On failure nothing is cached, so a later call retries the request.
                    return response.toRepositoryResponse()
                }
            }
        }

        // The answer is always read back from the cache, so a cached or freshly stored list takes
        // the same path.
        return RepositoryResponse.Success(getCachedBranches(isMS) ?: emptyList())
    }

    override suspend fun getWithdrawalAppointments(
        pageId: PageId
    ): RepositoryResponse<List<WithdrawalAppointmentList>> =
        loadWithdrawalAppointments(true, pageId)

    override suspend fun getClosedWithdrawalAppointments(
        pageId: PageId
    ): RepositoryResponse<List<WithdrawalAppointmentList>> =
        loadWithdrawalAppointments(false, pageId)

    override suspend fun getAppointmentDetail(
        appointmentId: String,
        branch: Branch?,
        requestId: PageId
    ): RepositoryResponse<AppointmentDetailModel> {
        // Converted right away, so the when below switches on RepositoryResponse rather than
        // ApiResponse.
        val response = api.getAppointmentDetail(
            appointmentId = appointmentId,
            requestId = requestId
        ).toRepositoryResponse()

        return when (response) {
            is RepositoryResponse.Success -> {
                // The topics request is best effort. If it fails, the detail still succeeds with a
                // null topic.
                val topics = getTopics(requestId)
                val topic = if (topics is RepositoryResponse.Success) {
                    // Picks the first topic whose id equals the appointment's topicId. For
                    // example, topicId "T2" against topics T1 and T2 picks T2, and no match gives
                    // null.
                    topics.response.firstOrNull { it.id == response.response.topicId }
                } else {
                    null
                }
                RepositoryResponse.Success(
                    convertToAppointmentDetail(
                        response = response.response,
                        branch = branch,
                        topic = topic
                    )
                )
            }

            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()

            is RepositoryResponse.Failure -> response
        }
    }

    override suspend fun getTopics(
        requestId: PageId
    ): RepositoryResponse<List<Topic>> {

        val response = api.getTopics(requestId)

        return response.mapToRepositoryResponse(topicsMapper())
    }

    override suspend fun getTimeSlots(
        branchId: String,
        topicId: String,
        startDate: Date,
        endDate: Date,
        requestId: PageId
    ): RepositoryResponse<Map<Date, Map<TimeSlot, List<Advisor>>>> {

        // Both bounds use the same UTC formatter, so the server sees the range in UTC whatever the
        // device's time zone.
        val start = FormattingUtils.getUtcFormat().format(startDate)
        val end = FormattingUtils.getUtcFormat().format(endDate)

        val response = api.getTimeSlots(
            branchId = branchId,
            topicId = topicId,
            startDate = start,
            endDate = end,
            requestId = requestId
        )

        return response.mapToRepositoryResponse(
            timeSlotsMapper()
        )
    }

    override suspend fun createAppointment(
        advisorId: String?,
        topicId: String?,
        branchId: String?,
        timeSlot: TimeSlot?,
        appointmentNote: String?,
        receiptNote: String?,
        requestId: PageId
    ): RepositoryResponse<Unit> {

        // Missing ids become empty strings, and a null time slot leaves both periods empty. The
        // two notes pass through unchanged, so they may stay null.
        val request = CreateAppointmentRequest(
            advisorId = advisorId ?: "",
            topicId = topicId ?: "",
            branchId = branchId ?: "",
            startPeriod = timeSlot?.let { FormattingUtils.getUtcFormat().format(it.start) } ?: "",
            endPeriod = timeSlot?.let { FormattingUtils.getUtcFormat().format(it.end) } ?: "",
            appointmentNote = appointmentNote,
            receiptNote = receiptNote
        )

        val raw = api.createAppointment(
            createAppointmentRequest = request,
            requestId = requestId
        )

        // Booking failures are mapped before the generic conversion runs on the result.
        return raw.mapCreateAppointmentFailure().mapToRepositoryResponse(
            createAppointmentMapper()
        )
    }

    override suspend fun cancelAppointment(
        appointmentId: String,
        email: String?,
        requestId: PageId
    ): RepositoryResponse<Unit> {
        // A null email is sent as an empty string.
        val request = CancelAppointmentRequest(email = email ?: "")
        // The appointment id travels as its own argument beside the request body, which carries
        // only the email.
        val response = api.cancelAppointment(
            cancelAppointmentRequest = request,
            appointmentId = appointmentId,
            requestId = requestId
        )
        return response.mapToRepositoryResponse(
            cancelAppointmentMapper()
        )
    }

    private suspend fun loadWithdrawalAppointments(
        isOpenAppointments: Boolean,
        requestId: PageId
    ): RepositoryResponse<List<WithdrawalAppointmentList>> {
        // getWithdrawalAppointments passes true and gets the open statuses.
        // getClosedWithdrawalAppointments passes false and gets the closed ones.
        val statuses = if (isOpenAppointments) {
            AppointmentStatus.getOpenStatuses()
        } else {
            AppointmentStatus.getClosedStatuses()
        }

        val response = api.getWithdrawalsAppointments(statuses, requestId).toRepositoryResponse()
        return when (response) {
            is RepositoryResponse.Failure -> response
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Success -> {
                val appointments = response.response
                // An empty list returns at once and skips the branch request.
                if (appointments.isEmpty()) return RepositoryResponse.Success(emptyList())

                // Gives the distinct non-blank branch ids in first-seen order. For example, ["B1",
                // "", "B2", "B1"] becomes ["B1", "B2"].
                val branchIds = appointments
                    .asSequence()
                    .map { it.branchId }
                    .filter { it.isNotBlank() }
                    .groupBy { it }
                    .keys
                    .toList()

                // If every id was blank, an empty id list is still sent.
                val branchesResponse = getBranchesByIds(
                    branchIds = branchIds,
                    requestId = requestId
                )

                // The appointments only succeed if the branch lookup does. A branch failure is
                // returned in place of the list, and an empty branch answer turns into
                // EmptySuccess.
                when (branchesResponse) {
                    is RepositoryResponse.Success -> {
                        val result = appointments.map {
                            // Each appointment gets the whole branch list, and the converter picks
                            // out its own branch.
                            convertToWithdrawalAppointmentList(it, branchesResponse.response)
                        }
                        RepositoryResponse.Success(result)
                    }
                    is RepositoryResponse.Failure -> branchesResponse
                    is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
                }
            }
        }
    }

    /**
     * This is public and not an override. It is reachable from this class's own type and used by
     * loadWithdrawalAppointments. A null id list is passed on to the API as the body unchanged.
     */
    suspend fun getBranchesByIds(
        branchIds: List<String>?,
        requestId: PageId
    ): RepositoryResponse<List<Branch>> {
        val response = api.getBranchesByIds(
            requestId = requestId,
            body = branchIds
        )
        // Each branch response becomes a Branch through convertToBranches.
        return response.mapToRepositoryResponse(branchesMapper())
    }

    // The response mappers of the calls above.

    /** The topics, converted. */
    private fun topicsMapper(): suspend (List<TopicResponse>) -> List<Topic> =
        { convertToTopics(it) }

    /**
     * The slots grouped by the day they start on (midnight, local time), each day's slots in start
     * order with the advisors listed for them; slots without an advisor leave none in the list.
     */
    private fun timeSlotsMapper(): suspend (List<TimeSlotResponse>) -> Map<Date, Map<TimeSlot, List<Advisor>>> =
        { slots ->
            convertToTimeSlotAdvisorsMap(slots).entries
                .groupBy { startOfDay(it.key.start) }
                .mapValues { day -> day.value.associate { it.key to it.value.filterNotNull() } }
        }

    /**
     * Uses the device's default time zone, unlike the UTC strings sent in getTimeSlots. For
     * example, a slot starting at 14:30 on a day maps to 00:00:00.000 of that same local day, and
     * slots near midnight can land on a different day than their UTC date.
     */
    private fun startOfDay(date: Date): Date =
        Calendar.getInstance().apply {
            // The instant has to be set before the fields are zeroed. Otherwise the fields would
            // be cleared on the current time instead.
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    /** The limits of the client's appointments, converted. */
    private fun appointmentsLimitMapper(): suspend (AppointmentsLimitResponse) -> AppointmentsLimit =
        { convertToAppointmentsLimit(it) }

    /** The branches, converted. */
    private fun branchesMapper(): suspend (List<BranchResponse>) -> List<Branch> =
        { convertToBranches(it) }

    /** A created appointment answers nothing the app reads. */
    private fun createAppointmentMapper(): suspend (AppointmentListItemResponse) -> Unit = { }

    /** A cancelled appointment answers nothing the app reads. */
    private fun cancelAppointmentMapper(): suspend (CancelAppointmentResponse) -> Unit = { }
}

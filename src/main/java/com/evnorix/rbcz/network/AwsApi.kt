/*
 * Declares the Retrofit endpoints for branches, topics, time slots, appointments and withdrawals.
 * Retrofit builds the implementation and resolves each relative path against the base URL it is
 * created with. Every method is a suspend call that returns an ApiResponse and sends a PageId in
 * the pageId header, so callers must supply one on each request. The companion's private helper
 * only supplies the default distance for getBranches.
 */
package com.evnorix.rbcz.network

import com.evnorix.rbcz.data.aws.model.request.CancelAppointmentRequest
import com.evnorix.rbcz.data.aws.model.request.CreateAppointmentRequest
import com.evnorix.rbcz.data.aws.model.request.CreateWithdrawalRequest
import com.evnorix.rbcz.data.aws.model.response.AppointmentDetailResponse
import com.evnorix.rbcz.data.aws.model.response.AppointmentListItemResponse
import com.evnorix.rbcz.data.aws.model.response.AppointmentsLimitResponse
import com.evnorix.rbcz.data.aws.model.response.BranchResponse
import com.evnorix.rbcz.data.aws.model.response.CancelAppointmentResponse
import com.evnorix.rbcz.data.aws.model.response.TimeSlotResponse
import com.evnorix.rbcz.data.aws.model.response.TopicResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalAvailableDatesResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalDetailResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalsAppointmentsResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AwsApi {
        /**
         * Retrofit leaves null latitude, longitude and flag values out of the query, so a call
         * that passes only a PageId sends just the distance. The isMS argument goes out as
         * cashDesk and isAtmEnvelopeDrop as fullOpeningHours. Kotlin computes the distance default
         * on the caller side, so Retrofit receives it like any passed string.
         */
        @GET("branches")
    suspend fun getBranches(
        @Query("latitude") lat: Double? = null,
        @Query("longitude") lng: Double? = null,
        @Query("distance") distance: String = String(mapCharsShort((0x712be905 xor 0xc005f24) + 108)).intern(),
        @Query("cashDesk") isMS: Boolean? = null,
        @Query("fullOpeningHours") isAtmEnvelopeDrop: Boolean? = null,
        @Header("pageId") requestId: PageId
    ): ApiResponse<List<BranchResponse>>

    /**
     * Each id in the list becomes its own repeated id query parameter, e.g. ["a", "b"] gives
     * id=a&id=b. A null list adds none.
     */
    @GET("branches")
    suspend fun getBranchesByIds(
        @Query("id") body: List<String>?,
        @Header("pageId") requestId: PageId
    ): ApiResponse<List<BranchResponse>>

    @GET("topics")
    suspend fun getTopics(
        @Header("pageId") pageId: PageId
    ): ApiResponse<List<TopicResponse>>

    /**
     * All four query values are required and are sent as given. The date strings are passed
     * through without any formatting here.
     */
    @GET("timeslots")
    suspend fun getTimeSlots(
        @Query("branchId") branchId: String,
        @Query("topicId") topicId: String,
        @Query("start") startDate: String,
        @Query("end") endDate: String,
        @Header("pageId") requestId: PageId
    ): ApiResponse<List<TimeSlotResponse>>

    @POST("appointments")
    suspend fun createAppointment(
        @Body createAppointmentRequest: CreateAppointmentRequest?,
        @Header("pageId") requestId: PageId
    ): ApiResponse<AppointmentListItemResponse>

    @GET("appointments/{appointmentId}")
    suspend fun getAppointmentDetail(
        @Path("appointmentId") appointmentId: String,
        @Header("pageId") requestId: PageId
    ): ApiResponse<AppointmentDetailResponse>

    /**
     * Retrofit places the appointment id in the path and URL-encodes it, while the cancel details
     * travel in the body.
     */
    @POST("appointments/{appointmentId}/cancel")
    suspend fun cancelAppointment(
        @Path("appointmentId") appointmentId: String,
        @Body cancelAppointmentRequest: CancelAppointmentRequest?,
        @Header("pageId") requestId: PageId
    ): ApiResponse<CancelAppointmentResponse>

    @GET("appointments/limit")
    suspend fun getAppointmentsLimit(
        @Header("pageId") pageId: PageId
    ): ApiResponse<AppointmentsLimitResponse>

    @GET("withdrawalAccounts")
    suspend fun getWithdrawalAccounts(
        @Header("pageId") pageId: PageId
    ): ApiResponse<Array<Account>>

    /**
     * Every status is sent as a separate status parameter, and an empty list sends none.
     */
    @GET("withdrawalsAppointments")
    suspend fun getWithdrawalsAppointments(
        @Query("status") statuses: List<String>,
        @Header("pageId") pageId: PageId
    ): ApiResponse<List<WithdrawalsAppointmentsResponse>>

    @GET("withdrawal/{withdrawalId}")
    suspend fun getWithdrawalDetail(
        @Path("withdrawalId") withdrawalId: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<WithdrawalDetailResponse>

    @POST("withdrawals/{withdrawalId}/cancel")
    suspend fun cancelWithdrawal(
        @Path("withdrawalId") withdrawalId: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @GET("withdrawals/availableDates")
    suspend fun getWithdrawalAvailableDates(
        @Query("branchId") branchId: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<WithdrawalAvailableDatesResponse>

    @POST("withdrawals")
    suspend fun createWithdrawal(
        @Body request: CreateWithdrawalRequest?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    companion object {

        // Builds the characters of the default distance value.
        private fun mapCharsShort(seed: Int): CharArray {
            // The order of assignments matters. cs[5] is set first from the seed, and every other
            // slot is derived from cs[5] or from cs[0], so cs[0] must exist before cs[2] is
            // computed.
            val cs = CharArray(7)
            cs[5] = (0xffffb6bd.toInt() xor seed).toChar()
            cs[0] = (cs[5].code xor 5).toChar()
            cs[6] = (cs[5].code xor 0).toChar()
            cs[1] = (cs[5].code xor 0).toChar()
            cs[2] = (cs[0].code xor 5).toChar()
            cs[3] = (cs[2].code xor 0).toChar()
            cs[4] = (cs[5].code xor 0).toChar()
            return cs
        }
    }
}

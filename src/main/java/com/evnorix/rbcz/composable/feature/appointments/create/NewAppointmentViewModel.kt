/*
 * Drives a form for booking a branch appointment on top of the branch map that BranchesViewModel
 * provides. The user picks a branch, then one of its topics, then a date and a time slot from
 * slots searched over successive periods, then optionally an advisor, and finally submits. Each
 * choice lives in its own MutableLiveData. The loaded slots are kept in timeSlotsByDate, a date to
 * slot to advisors map, and the date, slot and advisor lists are all read from it, so calls must
 * go selectBranch, fetchTopics and selectTopic, getTimeSlots, selectDate, selectTimeSlot,
 * selectAdvisor, then createAppointment. The outcome of a submission is reported through
 * appointmentCreated, or through showError together with errorMessage.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cache.MapCache
import client.ClientContext
import com.garmeren.mobrix.design.util.FlagUtils
import com.evnorix.rbcz.api.ApiResult
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import com.evnorix.rbcz.api.model.appointments.Topic
import com.evnorix.rbcz.api.repository.BankRepository
import com.evnorix.rbcz.api.repository.ContextRepository
import com.evnorix.rbcz.api.repository.appointments.AppointmentRepository
import com.evnorix.rbcz.composable.feature.branch.BranchesViewModel
import com.evnorix.rbcz.data.mch.model.BankObject
import com.evnorix.rbcz.data.mch.model.response.PointsOfInterestResponse
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.Logger
import com.evnorix.rbcz.utils.ApiCalls
import com.evnorix.rbcz.utils.DeviceInfo
import cz.rb.app.smartphonebanking.R
import errors.ServerException
import kotlinx.coroutines.launch
import location.LatLng
import page.ResponseCallback
import session.SessionManager
import java.util.Calendar
import java.util.Date

/**
 * Supplies BranchesViewModel with its field keys and its map loader. context and contextRepository
 * go only to the superclass. sessionManager is read only while the properties are initialized, to
 * fix the slot search parameters for the lifetime of this instance.
 */
class NewAppointmentViewModel(
    context: Context,
    contextRepository: ContextRepository,
    sessionManager: SessionManager,
    private val appointmentsRepository: AppointmentRepository,
    private val bankRepository: BankRepository,
    private val appConfig: ClientContext
) : BranchesViewModel(context, contextRepository) {

    companion object

    /*** BEGIN BranchesViewModel implementation ***/

    private val expandedSections = MutableLiveData<Set<String>>(setOf(run {
        // Assembles a six-character string at run time, each char XOR-derived from one set
        // earlier, so the assignments depend on their order. The one-element set holding it is the
        // initial value of expandedSections.
        val cs0 = CharArray(6)
        cs0[3] = (0xffff8113.toInt() xor 0xffff817d.toInt()).toChar()
        cs0[5] = (cs0[3].code xor 6).toChar()
        cs0[4] = (cs0[3].code xor 0xd).toChar()
        cs0[0] = (cs0[5].code xor 0xa).toChar()
        cs0[2] = (cs0[4].code xor 2).toChar()
        cs0[1] = (cs0[2].code xor 0x13).toChar()
        java.lang.String(cs0).intern()
    }))
    /**
     * Returns the same LiveData instance every time, so values written through it by the
     * superclass or the UI are the ones kept here.
     */
    override fun getFieldKeys(): MutableLiveData<Set<String>> = expandedSections

    /*** END BranchesViewModel implementation ***/

    val isSubmitting = MutableLiveData(false)

    /**
     * Read once at construction and sent unchanged with every createAppointment request.
     */
    val deviceId = DeviceInfo.getDeviceId(context)

    /**
     * fetchTopics, getTimeSlots and createAppointment all apply !! to this branch's externalId.
     * They must only run once a branch with a branch part is selected, otherwise they throw a
     * NullPointerException.
     */
    val selectedBranch = MutableLiveData<BankObject?>(null)

    // Opening hours info
    val openingHours = MutableLiveData<String?>(null)

    // Topics
    val topicsLoading = MutableLiveData(false)
    /**
     * null means the topics are not loaded. fetchTopics returns early while this is non-null,
     * which is why selectBranch and resetForm set it back to null to force a reload.
     */
    val topics = MutableLiveData<List<Topic>?>(null)
    val selectedTopic = MutableLiveData<Topic?>(null)

    // Time slot related members (loaded after the topic selection)
    val timeSlotsLoading = MutableLiveData(false)
    val availableDates = MutableLiveData<List<Date>?>(null)   // the dates for which the time slots are available
    val firstDate = MutableLiveData<Date?>(null)              // the first available date with time slots
    val lastDate = MutableLiveData<Date?>(null)               // the last available date with time slots
    val selectedDate = MutableLiveData<Date?>(null)           // a chosen date
    /**
     * selectTimeSlot picks by index from the same key order of timeSlotsByDate that fills this
     * list, so the index the UI passes must be a position in this list.
     */
    val timeSlots = MutableLiveData<List<TimeSlot>?>(null)       // time slots of the selected date
    val selectedTimeSlot = MutableLiveData<TimeSlot?>(null)          // a chosen timeslot

    // The available advisors of the selected time slot
    val advisors = MutableLiveData<List<Advisor>?>(null)
    /**
     * Stays null when no advisor is chosen, and createAppointment passes it on as is, so
     * submitting without an advisor is allowed.
     */
    val selectedAdvisor = MutableLiveData<Advisor?>(null)

    /**
     * Only set to true after an ApiResult.Success from createAppointment, and set back to false by
     * resetForm.
     */
    val appointmentCreated = MutableLiveData(false)
    /**
     * Set to true for every ApiResult.Error, whether or not errorMessage got a text.
     */
    val showError = MutableLiveData(false)
    /**
     * Holds a localized text only for the two server error codes recognized in createAppointment,
     * otherwise null.
     */
    val errorMessage = MutableLiveData<String?>()

    /**
     * Each search window covers this many days, with 14 as the fallback when the system params or
     * the field are missing. With the fallbacks, 14 days and 2 repeats, getTimeSlots covers at
     * most 28 days ahead.
     */
    private val searchPeriodDays = sessionManager.getSystemParams()?.searchAppointmentsInPeriods ?: 14         // how long time to search for available time slots
    private val searchMaxRepeats = sessionManager.getSystemParams()?.searchAppointmentsMaxRepeats ?: 2         // maximum count of repeats when there are no available time slots found

    /**
     * Assigned from MapCache in resetForm.
     */
    private var poiResponse: PointsOfInterestResponse? = null
    /**
     * Map from date to (time slot to advisors). It is null until internalReadTimeSlots stores a
     * non-empty response, and resetTimeSlots sets it back to null.
     */
    private var timeSlotsByDate: Map<Date, Map<TimeSlot, List<Advisor>>>? = null
    /**
     * Set once in init and consumed by onCleared, which resets it to false the first time it finds
     * it true.
     */
    private var skipNextRefresh: Boolean

    init {
        // A cached map location means that the next onCleared call is skipped
        skipNextRefresh = MapCache.getCachedLocation() != null
        // Builds a 59-character message at run time through the same XOR chain and logs it with
        // the flag's value appended.
        val cs0 = CharArray(59)
        cs0[30] = (0xffff97c7.toInt() xor 0xffff97a8.toInt()).toChar()
        cs0[8] = (cs0[30].code xor 0x3f).toChar()
        cs0[32] = (cs0[30].code xor 0xd).toChar()
        cs0[10] = (cs0[8].code xor 0x1f).toChar()
        cs0[28] = (cs0[10].code xor 0x3c).toChar()
        cs0[27] = (cs0[32].code xor 0xb).toChar()
        cs0[53] = (cs0[30].code xor 0xe).toChar()
        cs0[42] = (cs0[53].code xor 8).toChar()
        cs0[54] = (cs0[30].code xor 0x1b).toChar()
        cs0[0] = (cs0[8].code xor 0xb).toChar()
        cs0[37] = (cs0[53].code xor 0xf).toChar()
        cs0[44] = (cs0[27].code xor 0x2b).toChar()
        cs0[6] = (cs0[10].code xor 0x14).toChar()
        cs0[45] = (cs0[53].code xor 0x18).toChar()
        cs0[3] = (cs0[54].code xor 0x24).toChar()
        cs0[47] = (cs0[37].code xor 0xf).toChar()
        cs0[18] = (cs0[37].code xor 0x3d).toChar()
        cs0[20] = (cs0[47].code xor 0x41).toChar()
        cs0[11] = (cs0[0].code xor 0x12).toChar()
        cs0[43] = (cs0[0].code xor 0x2f).toChar()
        cs0[1] = (cs0[37].code xor 0x23).toChar()
        cs0[57] = (cs0[32].code xor 0xc).toChar()
        cs0[50] = (cs0[11].code xor 5).toChar()
        cs0[17] = (cs0[43].code xor 0x20).toChar()
        cs0[24] = (cs0[45].code xor 0xd).toChar()
        cs0[13] = (cs0[50].code xor 0x18).toChar()
        cs0[46] = (cs0[20].code xor 0x6c).toChar()
        cs0[4] = (cs0[44].code xor 0x1f).toChar()
        cs0[9] = (cs0[46].code xor 0x1c).toChar()
        cs0[25] = (cs0[42].code xor 0x53).toChar()
        cs0[23] = (cs0[45].code xor 0x10).toChar()
        cs0[40] = (cs0[9].code xor 0x19).toChar()
        cs0[35] = (cs0[42].code xor 0xd).toChar()
        cs0[31] = (cs0[27].code xor 0x1b).toChar()
        cs0[55] = (cs0[53].code xor 8).toChar()
        cs0[41] = (cs0[10].code xor 0x21).toChar()
        cs0[39] = (cs0[17].code xor 0x3b).toChar()
        cs0[26] = (cs0[46].code xor 0x6c).toChar()
        cs0[12] = (cs0[13].code xor 0x1a).toChar()
        cs0[19] = (cs0[18].code xor 0xe).toChar()
        cs0[58] = (cs0[20].code xor 0x1d).toChar()
        cs0[51] = (cs0[0].code xor 0x34).toChar()
        cs0[21] = (cs0[26].code xor 0x49).toChar()
        cs0[36] = (cs0[42].code xor 0xc).toChar()
        cs0[15] = (cs0[55].code xor 0x2c).toChar()
        cs0[48] = (cs0[55].code xor 0x1a).toChar()
        cs0[33] = (cs0[0].code xor 0x32).toChar()
        cs0[5] = (cs0[1].code xor 0x6d).toChar()
        cs0[38] = (cs0[25].code xor 0x6e).toChar()
        cs0[56] = (cs0[1].code xor 0x22).toChar()
        cs0[52] = (cs0[20].code xor 0x43).toChar()
        cs0[34] = (cs0[42].code xor 0xd).toChar()
        cs0[22] = (cs0[23].code xor 7).toChar()
        cs0[2] = (cs0[37].code xor 0x2f).toChar()
        cs0[14] = (cs0[42].code xor 0x24).toChar()
        cs0[7] = (cs0[53].code xor 0x20).toChar()
        cs0[29] = (cs0[45].code xor 0x3f).toChar()
        cs0[16] = (cs0[0].code xor 0x15).toChar()
        cs0[49] = (cs0[38].code xor 0x20).toChar()
        Logger.debug(java.lang.String(cs0).intern() + skipNextRefresh)
    }

    /**
     * Marks the form as submitting, then in one coroutine loads the preferred email and sends the
     * booking. Branch, topic and time slot must already be selected. Advisor and email may be
     * null.
     */
    fun createAppointment() {
        isSubmitting.value = true

        // Both steps run in order in this coroutine, so the email load always finishes before
        // createAppointment is called with its result.
        viewModelScope.launch {

            // Get the user email
            val email = getPreferredEmail()
            // Create the appointment
            val result = ApiCalls.performCall({
                // Branch externalId, topic id and time slot are asserted non-null here, so a
                // missing selection throws inside the coroutine instead of producing an ApiResult.
                appointmentsRepository.createAppointment(
                    selectedBranch.value?.branch?.externalId!!,
                    selectedTopic.value?.id!!,
                    selectedTimeSlot.value!!,
                    selectedAdvisor.value,
                    email,
                    deviceId
                )
            })

            // A result that is neither Success nor Error changes no flag other than isSubmitting.
            if (result is ApiResult.Success) {

                appointmentCreated.value = true

            } else if (result is ApiResult.Error) {
                // The safe cast makes any exception that is not a ServerException produce a null
                // error code, which then matches neither known code and leaves errorMessage null.
                val error = result.getException() as? ServerException
                val errorCode = error?.getErrorCode()
                // Builds a 37-character error code at run time for the comparison below. A match
                // selects the "max limit exceeded" message.
                val cs0 = CharArray(37)
                cs0[14] = (0x16b5 xor 0x16fa).toChar()
                cs0[11] = (cs0[14].code xor 0xe).toChar()
                cs0[35] = (cs0[11].code xor 4).toChar()
                cs0[20] = (cs0[14].code xor 1).toChar()
                cs0[15] = (cs0[20].code xor 7).toChar()
                cs0[0] = (cs0[20].code xor 0xb).toChar()
                cs0[25] = (cs0[11].code xor 8).toChar()
                cs0[32] = (cs0[11].code xor 0).toChar()
                cs0[30] = (cs0[35].code xor 0x17).toChar()
                cs0[1] = (cs0[25].code xor 0x1b).toChar()
                cs0[12] = (cs0[20].code xor 0x1e).toChar()
                cs0[22] = (cs0[12].code xor 3).toChar()
                cs0[18] = (cs0[25].code xor 4).toChar()
                cs0[3] = (cs0[15].code xor 0x16).toChar()
                cs0[33] = (cs0[20].code xor 0xd).toChar()
                cs0[29] = (cs0[0].code xor 0x1a).toChar()
                cs0[10] = (cs0[3].code xor 0).toChar()
                cs0[31] = (cs0[33].code xor 6).toChar()
                cs0[16] = (cs0[3].code xor 0x11).toChar()
                cs0[17] = (cs0[30].code xor 6).toChar()
                cs0[5] = (cs0[25].code xor 0x16).toChar()
                cs0[21] = (cs0[32].code xor 0x15).toChar()
                cs0[23] = (cs0[31].code xor 0x1a).toChar()
                cs0[19] = (cs0[18].code xor 8).toChar()
                cs0[13] = (cs0[22].code xor 3).toChar()
                cs0[26] = (cs0[32].code xor 0xc).toChar()
                cs0[4] = (cs0[16].code xor 0x7a).toChar()
                cs0[9] = (cs0[35].code xor 0xb).toChar()
                cs0[28] = (cs0[25].code xor 0x1d).toChar()
                cs0[36] = (cs0[5].code xor 0x1b).toChar()
                cs0[8] = (cs0[22].code xor 0x16).toChar()
                cs0[34] = (cs0[33].code xor 0xb).toChar()
                cs0[6] = (cs0[32].code xor 0xe).toChar()
                cs0[27] = (cs0[12].code xor 0x19).toChar()
                cs0[2] = (cs0[21].code xor 6).toChar()
                cs0[24] = (cs0[23].code xor 0x13).toChar()
                cs0[7] = (cs0[21].code xor 4).toChar()
                // Kotlin's == on strings compares content, and a null errorCode never equals the
                // built code, so it falls through to the second check.
                errorMessage.value = if (errorCode == java.lang.String(cs0).intern()) {
                    getContext().getString(R.string.appointments_new_error_max_limit_exceeded)
                } else {
                    // Builds a second 33-character code. A match selects the "advisor not
                    // available" message. Any other code yields null, while showError still
                    // becomes true.
                    val cs1 = CharArray(33)
                    cs1[32] = (0xffff9bf5.toInt() xor 0xffff9bb0.toInt()).toChar()
                    cs1[2] = (cs1[32].code xor 0x17).toChar()
                    cs1[28] = (cs1[2].code xor 0x1e).toChar()
                    cs1[15] = (cs1[2].code xor 0x1d).toChar()
                    cs1[10] = (cs1[15].code xor 0x1c).toChar()
                    cs1[26] = (cs1[28].code xor 0xd).toChar()
                    cs1[16] = (cs1[26].code xor 0x1e).toChar()
                    cs1[25] = (cs1[28].code xor 0x1a).toChar()
                    cs1[0] = (cs1[15].code xor 0xa).toChar()
                    cs1[12] = (cs1[0].code xor 0x17).toChar()
                    cs1[14] = (cs1[26].code xor 0xf).toChar()
                    cs1[21] = (cs1[25].code xor 0x13).toChar()
                    cs1[31] = (cs1[2].code xor 0x1e).toChar()
                    cs1[3] = (cs1[25].code xor 9).toChar()
                    cs1[20] = (cs1[28].code xor 0xb).toChar()
                    cs1[4] = (cs1[28].code xor 0x79).toChar()
                    cs1[24] = (cs1[16].code xor 0x1e).toChar()
                    cs1[13] = (cs1[0].code xor 0x1a).toChar()
                    cs1[19] = (cs1[16].code xor 0x11).toChar()
                    cs1[11] = (cs1[24].code xor 0xe).toChar()
                    cs1[7] = (cs1[10].code xor 0x17).toChar()
                    cs1[30] = (cs1[26].code xor 3).toChar()
                    cs1[29] = (cs1[12].code xor 0x13).toChar()
                    cs1[17] = (cs1[32].code xor 9).toChar()
                    cs1[5] = (cs1[26].code xor 0x1e).toChar()
                    cs1[6] = (cs1[11].code xor 0xe).toChar()
                    cs1[18] = (cs1[17].code xor 3).toChar()
                    cs1[8] = (cs1[5].code xor 9).toChar()
                    cs1[9] = (cs1[10].code xor 0x1a).toChar()
                    cs1[27] = (cs1[16].code xor 0x16).toChar()
                    cs1[1] = (cs1[18].code xor 0x1d).toChar()
                    cs1[23] = (cs1[21].code xor 0x1a).toChar()
                    cs1[22] = (cs1[13].code xor 0xd).toChar()
                    if (errorCode == java.lang.String(cs1).intern()) {
                        getContext().getString(R.string.appointments_new_error_advisor_not_available)
                    } else {
                        null
                    }
                }

                // Set after errorMessage. LiveData setValue notifies observers at once, so anyone
                // reacting to showError already sees the matching message.
                showError.value = true
            }

            // Reached after success and after error alike, so the submitting state ends once the
            // result is handled.
            isSubmitting.value = false
        }
    }

    /**
     * Loads the client detail for the configured client id with fixed flags and returns the email
     * of the first entry marked preferred. The result is null when the load yields null, when
     * there are no emails, or when none is preferred.
     */
    private suspend fun getPreferredEmail(): String? {
        return ApiCalls.loadResult {
            bankRepository.loadClientDetail(
                appConfig.getClientId(),
                true,
                true,
                false,
                true,
                false,
                null,
                null,
                ResponseCallback.EMPTY
            )
        }?.emails?.find { it.isPreferred }?.email
    }

    /**
     * Clears the topics so that the next fetchTopics loads them for the new branch. Time slots and
     * advisors are left untouched here, and getTimeSlots resets them.
     */
    fun selectBranch(branch: BankObject) {
        this.selectedBranch.value = branch
        this.topics.value = null
        this.selectedTopic.value = null
    }

    // Shows the opening time of the first opening day of the branch
    fun updateOpeningHours(bankObject: BankObject) {
        // Only the first opening day is used. If the branch has no opening days, openingHours is
        // set to null.
        openingHours.value = bankObject.branch?.openingDays?.openingDaysBranch?.openingDaysList?.getOrNull(0)?.getFormattedOpeningTime()
    }

    /**
     * Loads topics only while topics is null, so repeated calls after a successful load do
     * nothing. A failed load leaves topics null, so a later call tries again.
     */
    fun fetchTopics(pageId: ResponseCallback) {
        if (topics.value != null)
            return

        viewModelScope.launch {
            // Set inside the coroutine, so an observer may briefly see the old false value right
            // after the call returns.
            topicsLoading.value = true

            val result = ApiCalls.fetchResult({
                appointmentsRepository.getTopics(selectedBranch.value?.branch?.externalId!!, pageId)
            })
            if (result != null) {
                topics.value = result
            }

            topicsLoading.value = false
        }
    }

    fun selectTopic(topic: Topic) {
        this.selectedTopic.value = topic
    }

    /**
     * Clears slots and advisors at once, before the coroutine starts, so the UI never shows stale
     * data during the search. It then asks for successive search windows until one returns data or
     * a null result.
     */
    fun getTimeSlots(pageId: ResponseCallback) {
        resetTimeSlots() // remove time slots info
        resetAdvisors() // remove advisors info

        viewModelScope.launch {
            // mark the loading flag for UI after cleaning the values
            timeSlotsLoading.value = true

            // make search for available time slots within the interval for the repeat count
            var i = 0
            // Example with searchMaxRepeats 2: an empty window 0 moves on to window 1. If that is
            // empty too, the loop ends with timeSlotsByDate still null and the date lists still
            // cleared. With 0 or less, no request is made at all.
            while (i < searchMaxRepeats) {
                val loaded = internalReadTimeSlots(i, pageId)
                if (loaded)
                    break
                ++i
            }

            timeSlotsLoading.value = false
        }
    }

    // Builds the search interval of the given repeat, each one searchPeriodDays long
    private fun buildSearchInterval(i: Int): Pair<Date, Date> {
        // Window 0 starts at the current moment, not normalized. Later windows start from the
        // normalized current date shifted by i * searchPeriodDays. The end is always start plus
        // searchPeriodDays, normalized. Example with 14 days and i = 1: the window starts 14 days
        // ahead and ends 28 days ahead. Calendar is lenient by default, so a DAY_OF_YEAR past the
        // year's end rolls into the next year.
        val calendar = Calendar.getInstance()
        if (i > 0) {
            DateUtils.normalize(calendar)
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + i * searchPeriodDays)
        }
        val from = calendar.time
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + searchPeriodDays)
        DateUtils.normalize(calendar)
        val to = calendar.time
        return Pair(from, to)
    }

    /**
     * Returns true to stop the repeat loop, either because non-empty data was stored or because
     * the call gave null. It returns false only for an empty response, which makes getTimeSlots
     * try the next window.
     */
    private suspend fun internalReadTimeSlots(i: Int, pageId: ResponseCallback): Boolean {
        // call the api
        val interval = buildSearchInterval(i)
        val result = ApiCalls.loadResult {
            appointmentsRepository.getTimeSlots(
                selectedBranch.value?.branch?.externalId!!,
                selectedTopic.value?.id!!,
                interval.first,
                interval.second,
                pageId
            )
        }

        // process data 
        if (result != null) {
            // the call returns a non-null response
            return if (!result.isEmpty()) {
                // non-empty result - store the received data, end the call
                timeSlotsByDate = result
                // Runs only after a non-empty map is stored, which guarantees that updateDates
                // finds at least one date.
                updateDates()
                true
            } else {
                // empty result - continue the call
                false
            }
        } else {
            // the call returns a null response (either an error or no data), end the call
            return true
        }
    }

    /**
     * Takes the dates in the iteration order of the map the repository returned. firstDate and
     * lastDate are the first and last entries in that order, and the first one is selected, which
     * in turn fills timeSlots. get(0) is safe only because the caller stores a non-empty map.
     */
    private fun updateDates() {
        // init and set first date
        availableDates.value = timeSlotsByDate?.keys?.toList()

        // set the first and last date fields
        firstDate.value = availableDates.value?.get(0)
        lastDate.value = availableDates.value?.last()

        // try to select the first available date
        availableDates.value?.get(0)?.let {
            selectDate(it)
        }
    }

    /**
     * Clears the chosen slot and advisor but keeps the previous advisors list. A date that is not
     * a key of the map sets timeSlots to null.
     */
    fun selectDate(date: Date) {
        selectedDate.value = date
        selectedTimeSlot.value = null
        selectedAdvisor.value = null

        timeSlots.value = timeSlotsByDate?.get(date)?.keys?.toList()
    }

    /**
     * i indexes the key order of the selected date's slot map, the same order as timeSlots. An i
     * outside that range makes elementAt throw. When no date or map is present, nothing changes.
     */
    fun selectTimeSlot(i: Int) {
        val timeSlot = timeSlotsByDate?.get(selectedDate.value)?.keys?.elementAt(i)
        if (timeSlot != null) {
            selectedTimeSlot.value = timeSlot
            selectedAdvisor.value = null

            advisors.value = timeSlotsByDate?.get(selectedDate.value)?.get(timeSlot)
            // Runs after advisors is set so that the advisor objects shown get their flags string
            // filled in the same call.
            fillLanguagesString(advisors.value)
        }
    }

    /**
     * null is accepted and clears the advisor choice.
     */
    fun selectAdvisor(advisor: Advisor?) {
        selectedAdvisor.value = advisor
    }

    /*
    Fills the languages string of the advisors without one
    with the flag characters of their languages.
     */
    private fun fillLanguagesString(advisors: List<Advisor?>?) {
        // Only advisors whose languagesString is still null are touched. The string is written
        // onto the advisor objects stored in timeSlotsByDate, so it is built once and kept when
        // the same slot is selected again. Advisors with no languages keep null and are checked
        // again on each selection.
        advisors?.filter { it != null && it.languagesString == null }?.forEach { advisor ->
            if (advisor != null && !advisor.languages.isNullOrEmpty()) {
                // Starts from an empty string so that the += below appends, for each language, its
                // flag emoji followed by one fixed separator character.
                advisor.languagesString = ""
                advisor.languages?.forEach { language ->
                    advisor.languagesString += FlagUtils.getFlagEmoji(language.flagCode) +
                        java.lang.String(charArrayOf((0x245f xor 0x247f).toChar())).intern()
                }
            }
        }
    }

    // loads the data for the map
    override suspend fun loadPoiObjectsAtLocation(latLng: LatLng): PointsOfInterestResponse {
        // Asks the repository for branches that offer appointments near latLng and wraps them in a
        // fresh PointsOfInterestResponse.
        val list = ApiCalls.fetchResult({
            appointmentsRepository.getAppointmentBranches(latLng, ResponseCallback.APPOINTMENTS_NEW_MAP)
        })

        val response = list?.let {
            val poiResponse = PointsOfInterestResponse()
            poiResponse.list = it.toTypedArray()
            poiResponse
        }

        // A null fetch result yields an empty response instead of null, so the map code always
        // gets an object.
        return response ?: PointsOfInterestResponse()
    }

    /*** BEGIN Getters ***/

    fun getLocalizedLabel(): String {
        // Builds the same fixed 20-character string on every call, without using string resources
        // or the locale.
        val cs0 = CharArray(20)
        cs0[11] = (0x584a xor 0x5803).toChar()
        cs0[17] = (cs0[11].code xor 0x1d).toChar()
        cs0[9] = (cs0[17].code xor 4).toChar()
        cs0[14] = (cs0[9].code xor 0x1d).toChar()
        cs0[15] = (cs0[9].code xor 0x15).toChar()
        cs0[3] = (cs0[15].code xor 0x15).toChar()
        cs0[18] = (cs0[11].code xor 0x1a).toChar()
        cs0[16] = (cs0[11].code xor 7).toChar()
        cs0[19] = (cs0[17].code xor 9).toChar()
        cs0[13] = (cs0[17].code xor 0).toChar()
        cs0[7] = (cs0[19].code xor 0x1c).toChar()
        cs0[2] = (cs0[14].code xor 0xc).toChar()
        cs0[6] = (cs0[11].code xor 0x12).toChar()
        cs0[0] = (cs0[16].code xor 0x15).toChar()
        cs0[5] = (cs0[7].code xor 0x61).toChar()
        cs0[8] = (cs0[3].code xor 0).toChar()
        cs0[4] = (cs0[19].code xor 0).toChar()
        cs0[1] = (cs0[3].code xor 0x1d).toChar()
        cs0[10] = (cs0[11].code xor 6).toChar()
        cs0[12] = (cs0[15].code xor 0xb).toChar()
        val label =  java.lang.String(cs0).intern()
        return label
    }

    /*** END Getters ***/

    override fun onCleared() {
        // Always logs a 49-character message first. When skipNextRefresh is false, it logs a
        // second message and runs the superclass cleanup. When it is true, it only resets the
        // flag. Example: created with a cached map location, the first onCleared consumes the flag
        // and the second reaches super.onCleared.
        val cs0 = CharArray(49)
        cs0[23] = (0xffff8655.toInt() xor 0xffff863c.toInt()).toChar()
        cs0[31] = (cs0[23].code xor 8).toChar()
        cs0[26] = (cs0[31].code xor 0x15).toChar()
        cs0[9] = (cs0[31].code xor 0x31).toChar()
        cs0[1] = (cs0[31].code xor 0x2c).toChar()
        cs0[4] = (cs0[31].code xor 0x3c).toChar()
        cs0[13] = (cs0[4].code xor 9).toChar()
        cs0[0] = (cs0[4].code xor 6).toChar()
        cs0[25] = (cs0[1].code xor 0x2c).toChar()
        cs0[5] = (cs0[23].code xor 0x49).toChar()
        cs0[39] = (cs0[5].code xor 0x45).toChar()
        cs0[16] = (cs0[9].code xor 0x1e).toChar()
        cs0[24] = (cs0[25].code xor 0xc).toChar()
        cs0[20] = (cs0[16].code xor 0x6e).toChar()
        cs0[3] = (cs0[26].code xor 0x24).toChar()
        cs0[17] = (cs0[13].code xor 0).toChar()
        cs0[37] = (cs0[3].code xor 0x33).toChar()
        cs0[32] = (cs0[0].code xor 0x28).toChar()
        cs0[38] = (cs0[17].code xor 0x3c).toChar()
        cs0[41] = (cs0[3].code xor 0x1c).toChar()
        cs0[42] = (cs0[3].code xor 0x3f).toChar()
        cs0[2] = (cs0[25].code xor 0x20).toChar()
        cs0[6] = (cs0[0].code xor 0).toChar()
        cs0[33] = (cs0[4].code xor 0x29).toChar()
        cs0[22] = (cs0[20].code xor 0x4e).toChar()
        cs0[11] = (cs0[31].code xor 0x28).toChar()
        cs0[34] = (cs0[6].code xor 0x1d).toChar()
        cs0[36] = (cs0[22].code xor 0x1a).toChar()
        cs0[27] = (cs0[6].code xor 0x3e).toChar()
        cs0[40] = (cs0[25].code xor 5).toChar()
        cs0[15] = (cs0[5].code xor 0x65).toChar()
        cs0[29] = (cs0[37].code xor 0xc).toChar()
        cs0[35] = (cs0[34].code xor 0x23).toChar()
        cs0[18] = (cs0[24].code xor 0x3e).toChar()
        cs0[45] = (cs0[11].code xor 0x3d).toChar()
        cs0[43] = (cs0[35].code xor 6).toChar()
        cs0[21] = (cs0[1].code xor 0x2c).toChar()
        cs0[7] = (cs0[36].code xor 0x35).toChar()
        cs0[46] = (cs0[38].code xor 1).toChar()
        cs0[30] = (cs0[1].code xor 1).toChar()
        cs0[48] = (cs0[40].code xor 0xa).toChar()
        cs0[19] = (cs0[32].code xor 0x2e).toChar()
        cs0[12] = (cs0[1].code xor 3).toChar()
        cs0[28] = (cs0[7].code xor 0x15).toChar()
        cs0[10] = (cs0[9].code xor 0x1f).toChar()
        cs0[47] = (cs0[46].code xor 6).toChar()
        cs0[14] = (cs0[25].code xor 0x2c).toChar()
        cs0[44] = (cs0[11].code xor 0x28).toChar()
        cs0[8] = (cs0[38].code xor 0x38).toChar()
        Logger.debug(java.lang.String(cs0).intern())
        if (!skipNextRefresh) {
            val cs1 = CharArray(57)
            cs1[39] = (0xfffff44d.toInt() xor 0xfffff428.toInt()).toChar()
            cs1[51] = (cs1[39].code xor 0xb).toChar()
            cs1[30] = (cs1[39].code xor 0x29).toChar()
            cs1[31] = (cs1[30].code xor 0x2d).toChar()
            cs1[41] = (cs1[51].code xor 0x22).toChar()
            cs1[7] = (cs1[30].code xor 0xd).toChar()
            cs1[48] = (cs1[51].code xor 0).toChar()
            cs1[46] = (cs1[7].code xor 0x28).toChar()
            cs1[52] = (cs1[48].code xor 7).toChar()
            cs1[43] = (cs1[52].code xor 0xa).toChar()
            cs1[34] = (cs1[7].code xor 7).toChar()
            cs1[18] = (cs1[7].code xor 0x12).toChar()
            cs1[56] = (cs1[39].code xor 0).toChar()
            cs1[50] = (cs1[39].code xor 4).toChar()
            cs1[25] = (cs1[34].code xor 0x27).toChar()
            cs1[37] = (cs1[48].code xor 0xd).toChar()
            cs1[5] = (cs1[51].code xor 0x4e).toChar()
            cs1[16] = (cs1[31].code xor 0x2f).toChar()
            cs1[0] = (cs1[18].code xor 8).toChar()
            cs1[4] = (cs1[52].code xor 0x34).toChar()
            cs1[6] = (cs1[41].code xor 0x17).toChar()
            cs1[38] = (cs1[5].code xor 0x48).toChar()
            cs1[55] = (cs1[30].code xor 0x38).toChar()
            cs1[49] = (cs1[7].code xor 0x61).toChar()
            cs1[45] = (cs1[41].code xor 0x38).toChar()
            cs1[36] = (cs1[52].code xor 0x1d).toChar()
            cs1[32] = (cs1[39].code xor 0x16).toChar()
            cs1[15] = (cs1[51].code xor 0x2b).toChar()
            cs1[23] = (cs1[36].code xor 0x1d).toChar()
            cs1[33] = (cs1[48].code xor 0x1a).toChar()
            cs1[3] = (cs1[56].code xor 0x35).toChar()
            cs1[17] = (cs1[49].code xor 0x74).toChar()
            cs1[54] = (cs1[32].code xor 0x12).toChar()
            cs1[29] = (cs1[15].code xor 0x2a).toChar()
            cs1[53] = (cs1[46].code xor 4).toChar()
            cs1[13] = (cs1[5].code xor 0x74).toChar()
            cs1[24] = (cs1[53].code xor 0).toChar()
            cs1[9] = (cs1[49].code xor 0x70).toChar()
            cs1[27] = (cs1[53].code xor 8).toChar()
            cs1[21] = (cs1[37].code xor 2).toChar()
            cs1[44] = (cs1[16].code xor 0x2f).toChar()
            cs1[8] = (cs1[43].code xor 0x33).toChar()
            cs1[1] = (cs1[3].code xor 0x1d).toChar()
            cs1[10] = (cs1[6].code xor 0x14).toChar()
            cs1[20] = (cs1[5].code xor 0).toChar()
            cs1[12] = (cs1[48].code xor 0x20).toChar()
            cs1[19] = (cs1[34].code xor 0x1b).toChar()
            cs1[22] = (cs1[13].code xor 0x3a).toChar()
            cs1[28] = (cs1[5].code xor 0x74).toChar()
            cs1[47] = (cs1[45].code xor 0x1b).toChar()
            cs1[40] = (cs1[29].code xor 0xb).toChar()
            cs1[26] = (cs1[38].code xor 0x1c).toChar()
            cs1[35] = (cs1[37].code xor 6).toChar()
            cs1[42] = (cs1[24].code xor 2).toChar()
            cs1[2] = (cs1[20].code xor 0x61).toChar()
            cs1[14] = (cs1[18].code xor 0x1e).toChar()
            cs1[11] = (cs1[52].code xor 0x20).toChar()
            Logger.debug(java.lang.String(cs1).intern())
            super.onCleared()
        } else {
            skipNextRefresh = false
        }
    }

    /**
     * Leaves advisors as an empty list rather than null, unlike the other lists reset in this
     * class.
     */
    fun resetAdvisors() {
        this.advisors.value = emptyList()
        this.selectedAdvisor.value = null
    }

    /**
     * Leaves selectedDate, firstDate and lastDate as they were, and getTimeSlots or updateDates
     * overwrites them when new data arrives.
     */
    fun resetTimeSlots() {
        this.availableDates.value = null
        this.timeSlotsByDate = null
        this.timeSlots.value = null
        this.selectedTimeSlot.value = null
    }

    /**
     * Returns the booking flow to its start: it takes the cached POI response from MapCache,
     * clears the outcome flags, branch, topic, slots and advisors. openingHours, selectedDate and
     * isSubmitting are not changed here.
     */
    fun resetForm() {
        poiResponse = MapCache.getCachedPoiResponse()
        this.appointmentCreated.value = false
        this.showError.value = false
        this.selectedBranch.value = null
        this.topics.value = null
        this.selectedTopic.value = null
        resetTimeSlots()
        resetAdvisors()
    }
}

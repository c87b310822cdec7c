/*
 * Drives the screen for booking a new branch appointment, where the user picks a branch, a topic,
 * a date, a time slot and optionally an advisor, then submits. The base class handles branch
 * lookup through loadPoiObjectsAtLocation and nearestBranch. fetchTimeSlots searches successive
 * date windows until one returns slots and stores them in availableSlotsByDate. setSelectedDate
 * and selectTimeSlot then read that map to fill timeSlots and advisors. createAppointment
 * force-unwraps the branch, topic and time slot, so all three must be chosen first. The clearing
 * methods reset the choices that depend on an earlier one when that earlier choice changes.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.design.util.FlagEmojiAssets
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.appointments.Advisor
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import com.evnorix.rbcz.api.model.appointments.Topic
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository
import com.evnorix.rbcz.composable.feature.appointments.AppointmentScreenData
import com.evnorix.rbcz.composable.feature.appointments.create.BaseNewWithdrawalAppointmentViewModel
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAppointmentsBranchesUseCase
import com.evnorix.rbcz.composable.feature.branch.usecase.ComputeAndSortATMsBranchesDistanceUseCase
import com.evnorix.rbcz.composable.feature.branch.usecase.GetATMsBranchesUseCase
import com.evnorix.rbcz.data.aws.exception.RequestExceptionWithCreateAppointmentResults
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Hilt injects the collaborators. Context, the use cases and the preferences go on to the base
 * class. The two repositories and the client context are kept for appointment calls and the e-mail
 * lookup. sessionManager is read only during construction, for the search parameters.
 */
@HiltViewModel
class NewAppointmentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    atmBranchesUseCase: GetATMsBranchesUseCase,
    computeAndSortATMsBranchesDistanceUseCase: ComputeAndSortATMsBranchesDistanceUseCase,
    sessionManager: ISessionManager,
    private val appointmentsRepository: AppointmentsRepository,
    private val branchesUseCase: GetAppointmentsBranchesUseCase,
    private val clientsRepository: ClientsRepository,
    private val clientContext: MchClientContext,
    preferences: PreferencesProvider,
    languagePreferences: LanguagePreferencesProvider,
) : BaseNewWithdrawalAppointmentViewModel(
    context,
    atmBranchesUseCase,
    computeAndSortATMsBranchesDistanceUseCase,
    branchesUseCase,
    preferences,
    languagePreferences,
) {

    /**
     * Starts as a one-element set whose single tag filterTagChars builds from the summed key. The
     * base class sees this same instance through serviceFiltersLiveData.
     */
    private val selectedTags =
        MutableLiveData(setOf(String(filterTagChars(32083742 + 395347215 - 44)).intern()))
    /**
     * True only while the topics request in fetchTopics runs. It is kept apart from the base-class
     * loading flag that createAppointment uses.
     */
    val loading3 = MutableLiveData(false)

    /**
     * Null means the topics have not loaded yet or the last request failed. fetchTopics returns
     * early once this is non-null, and clearSelection sets it back to null so the topics load
     * again.
     */
    val topics = MutableLiveData<List<Topic>?>(null)
    val selectedTopic = MutableLiveData<Topic?>(null)

    /**
     * Stays true across every window that the fetchTimeSlots loop tries, not just one request.
     */
    val submitting = MutableLiveData(false)

    /**
     * Keys of availableSlotsByDate in the map's iteration order. It is null after
     * clearDatesAndSlots or when no window returned slots.
     */
    val dates = MutableLiveData<List<Date>?>(null)
    /**
     * Slots for the selected date, filled by setSelectedDate. selectTimeSlot indexes the same key
     * order, so a list position maps to the same slot.
     */
    val timeSlots = MutableLiveData<List<TimeSlot>?>(null)
    val selectedTimeSlot = MutableLiveData<TimeSlot?>(null)
    /**
     * clearAdvisors sets this to an empty list rather than null, while the initial value is null.
     */
    val advisors = MutableLiveData<List<Advisor>?>(null)
    val selectedAdvisor = MutableLiveData<Advisor?>(null)

    /**
     * Written only by setSelectedBranchName and reset to null by clearSelection.
     */
    val selectedBranchName = MutableLiveData<String?>(null)

    // dates related stuff
    private var availableSlotsByDate: Map<Date, Map<TimeSlot, List<Advisor>>>? = null
    /**
     * Length of each search window in days. It falls back to 14 when the system params or their
     * field are null.
     */
    private val searchDays: Int =
        sessionManager.getSystemParams()?.searchAppointmentsInPeriods ?: 14
    /**
     * Upper bound on the windows fetchTimeSlots tries. With the defaults, 2 windows of 14 days
     * cover roughly the next 28 days.
     */
    private val maxRepeats: Int =
        sessionManager.getSystemParams()?.searchAppointmentsMaxRepeats ?: 2

    /**
     * Captured at construction, before onStart clears AppointmentScreenData.selectedBranch, so it
     * keeps whether a branch had been preset.
     */
    private var hasPresetBranch = AppointmentScreenData.selectedBranch != null

    init {
        // Logs the built message prefix followed by the preset-branch flag.
        DebugLog.debug(
            String(presetBranchLogChars((0x16cd2b76 xor 0x2878a8e4) - 114)).intern() + hasPresetBranch
        )
    }

    /**
     * Each helper builds a string one char at a time. Every slot is derived by XOR from a slot
     * assigned earlier, so the order of the assignments must be kept.
     */
    companion object {
        // Obfuscated text of the service filter tag
        private fun filterTagChars(key: Int): CharArray {
            // Six chars: slot 4 is seeded from the key and every other slot is chained from slots
            // filled above it.
            val cs = CharArray(6)
            cs[4] = (0x1462 xor key).toChar()
            cs[3] = (cs[4].code xor 0xd).toChar()
            cs[2] = (cs[4].code xor 2).toChar()
            cs[5] = (cs[2].code xor 9).toChar()
            cs[1] = (cs[5].code xor 0x1a).toChar()
            cs[0] = (cs[2].code xor 3).toChar()
            return cs
        }

        // Obfuscated prefix of the preset branch debug message
        private fun presetBranchLogChars(key: Int): CharArray {
            // 59 chars: slot 46 is seeded from the key and the rest are chained from it directly
            // or indirectly.
            val cs = CharArray(59)
            cs[46] = (0xffff836c.toInt() xor key).toChar()
            cs[56] = (cs[46].code xor 0x23).toChar()
            cs[38] = (cs[56].code xor 0x3b).toChar()
            cs[54] = (cs[38].code xor 0x20).toChar()
            cs[15] = (cs[46].code xor 9).toChar()
            cs[13] = (cs[56].code xor 0x3b).toChar()
            cs[10] = (cs[54].code xor 0x3b).toChar()
            cs[27] = (cs[54].code xor 0x1d).toChar()
            cs[6] = (cs[13].code xor 0xf).toChar()
            cs[44] = (cs[13].code xor 0x16).toChar()
            cs[28] = (cs[15].code xor 0x36).toChar()
            cs[12] = (cs[54].code xor 0x3a).toChar()
            cs[0] = (cs[38].code xor 0xf).toChar()
            cs[5] = (cs[10].code xor 0x6f).toChar()
            cs[29] = (cs[28].code xor 0x35).toChar()
            cs[30] = (cs[10].code xor 0x20).toChar()
            cs[47] = (cs[0].code xor 0x3a).toChar()
            cs[20] = (cs[38].code xor 0x74).toChar()
            cs[35] = (cs[13].code xor 0x30).toChar()
            cs[1] = (cs[20].code xor 0x6d).toChar()
            cs[37] = (cs[38].code xor 0x3a).toChar()
            cs[24] = (cs[46].code xor 0x38).toChar()
            cs[57] = (cs[5].code xor 0x4e).toChar()
            cs[3] = (cs[13].code xor 4).toChar()
            cs[33] = (cs[28].code xor 0x1a).toChar()
            cs[26] = (cs[28].code xor 0x53).toChar()
            cs[50] = (cs[46].code xor 0).toChar()
            cs[11] = (cs[3].code xor 0x19).toChar()
            cs[25] = (cs[26].code xor 0x1a).toChar()
            cs[41] = (cs[13].code xor 0x3a).toChar()
            cs[53] = (cs[54].code xor 0x15).toChar()
            cs[36] = (cs[38].code xor 0x31).toChar()
            cs[18] = (cs[24].code xor 0x27).toChar()
            cs[39] = (cs[3].code xor 0x3f).toChar()
            cs[4] = (cs[26].code xor 0x7d).toChar()
            cs[49] = (cs[11].code xor 0x3d).toChar()
            cs[2] = (cs[12].code xor 0xf).toChar()
            cs[48] = (cs[25].code xor 0x49).toChar()
            cs[17] = (cs[41].code xor 0x3a).toChar()
            cs[21] = (cs[10].code xor 0x26).toChar()
            cs[34] = (cs[54].code xor 0x10).toChar()
            cs[55] = (cs[50].code xor 0x25).toChar()
            cs[16] = (cs[41].code xor 0x20).toChar()
            cs[22] = (cs[38].code xor 0x3a).toChar()
            cs[42] = (cs[47].code xor 8).toChar()
            cs[43] = (cs[48].code xor 7).toChar()
            cs[9] = (cs[57].code xor 0x3e).toChar()
            cs[51] = (cs[36].code xor 0xa).toChar()
            cs[23] = (cs[5].code xor 0x49).toChar()
            cs[45] = (cs[46].code xor 0x35).toChar()
            cs[8] = (cs[21].code xor 0x39).toChar()
            cs[7] = (cs[23].code xor 0x28).toChar()
            cs[19] = (cs[5].code xor 0x7d).toChar()
            cs[52] = (cs[10].code xor 0x2c).toChar()
            cs[14] = (cs[1].code xor 0).toChar()
            cs[32] = (cs[39].code xor 0xd).toChar()
            cs[58] = (cs[23].code xor 0x54).toChar()
            cs[40] = (cs[28].code xor 0x3a).toChar()
            cs[31] = (cs[48].code xor 1).toChar()
            return cs
        }

        // Error code reported when the appointment limit is exceeded
        private fun maxLimitErrorCode(): String {
            // Uses constants only, so every call yields the same interned string.
            // createAppointment compares the failure's error message against it.
            val cs = CharArray(37)
            cs[34] = (0x363f xor 0x3677).toChar()
            cs[24] = (cs[34].code xor 4).toChar()
            cs[5] = (cs[24].code xor 0x13).toChar()
            cs[11] = (cs[24].code xor 0xd).toChar()
            cs[15] = (cs[24].code xor 5).toChar()
            cs[23] = (cs[5].code xor 0).toChar()
            cs[22] = (cs[24].code xor 0x1f).toChar()
            cs[17] = (cs[24].code xor 0x18).toChar()
            cs[2] = (cs[22].code xor 1).toChar()
            cs[20] = (cs[2].code xor 0x1c).toChar()
            cs[10] = (cs[24].code xor 0x13).toChar()
            cs[19] = (cs[20].code xor 0xb).toChar()
            cs[13] = (cs[23].code xor 0xf).toChar()
            cs[18] = (cs[5].code xor 0x12).toChar()
            cs[21] = (cs[10].code xor 0xb).toChar()
            cs[3] = (cs[34].code xor 0x17).toChar()
            cs[36] = (cs[34].code xor 0xc).toChar()
            cs[28] = (cs[24].code xor 0x18).toChar()
            cs[31] = (cs[34].code xor 0xd).toChar()
            cs[29] = (cs[15].code xor 0x16).toChar()
            cs[8] = (cs[10].code xor 0x1a).toChar()
            cs[9] = (cs[2].code xor 0x1c).toChar()
            cs[0] = (cs[5].code xor 0x1a).toChar()
            cs[33] = (cs[11].code xor 2).toChar()
            cs[35] = (cs[23].code xor 0x1a).toChar()
            cs[14] = (cs[11].code xor 0xe).toChar()
            cs[4] = (cs[21].code xor 0x60).toChar()
            cs[6] = (cs[20].code xor 1).toChar()
            cs[32] = (cs[14].code xor 0xe).toChar()
            cs[16] = (cs[22].code xor 0x1d).toChar()
            cs[7] = (cs[19].code xor 0x15).toChar()
            cs[27] = (cs[31].code xor 0xc).toChar()
            cs[1] = (cs[33].code xor 0x11).toChar()
            cs[30] = (cs[19].code xor 0x17).toChar()
            cs[26] = (cs[27].code xor 4).toChar()
            cs[12] = (cs[3].code xor 0xf).toChar()
            cs[25] = (cs[20].code xor 7).toChar()
            return String(cs).intern()
        }

        // Error code reported when the chosen advisor is not available
        private fun advisorUnavailableErrorCode(): String {
            // Also built from constants only. Its result is the second error code that
            // createAppointment checks for.
            val cs = CharArray(33)
            cs[11] = (0x5264 xor 0x522b).toChar()
            cs[9] = (cs[11].code xor 6).toChar()
            cs[1] = (cs[9].code xor 0x1b).toChar()
            cs[23] = (cs[1].code xor 0xd).toChar()
            cs[21] = (cs[11].code xor 0xa).toChar()
            cs[25] = (cs[1].code xor 4).toChar()
            cs[22] = (cs[21].code xor 0x17).toChar()
            cs[7] = (cs[9].code xor 0xd).toChar()
            cs[3] = (cs[25].code xor 9).toChar()
            cs[12] = (cs[1].code xor 0).toChar()
            cs[18] = (cs[9].code xor 6).toChar()
            cs[27] = (cs[7].code xor 0xd).toChar()
            cs[0] = (cs[27].code xor 0xc).toChar()
            cs[16] = (cs[7].code xor 0x1b).toChar()
            cs[10] = (cs[0].code xor 0x16).toChar()
            cs[28] = (cs[25].code xor 0x1a).toChar()
            cs[2] = (cs[21].code xor 0x17).toChar()
            cs[29] = (cs[7].code xor 5).toChar()
            cs[14] = (cs[23].code xor 0x11).toChar()
            cs[5] = (cs[29].code xor 0x1e).toChar()
            cs[32] = (cs[11].code xor 0xa).toChar()
            cs[17] = (cs[18].code xor 3).toChar()
            cs[20] = (cs[23].code xor 0x18).toChar()
            cs[8] = (cs[20].code xor 0x11).toChar()
            cs[30] = (cs[7].code xor 6).toChar()
            cs[6] = (cs[25].code xor 0x17).toChar()
            cs[4] = (cs[3].code xor 0x6a).toChar()
            cs[26] = (cs[28].code xor 0xd).toChar()
            cs[31] = (cs[32].code xor 9).toChar()
            cs[15] = (cs[20].code xor 8).toChar()
            cs[13] = (cs[21].code xor 0x1a).toChar()
            cs[19] = (cs[21].code xor 0xb).toChar()
            cs[24] = (cs[5].code xor 0x1e).toChar()
            return String(cs).intern()
        }
    }

    /**
     * Returns the same selectedTags instance on each access, so the base class observes and
     * updates this set.
     */
    override val serviceFiltersLiveData: MutableLiveData<Set<String>>
        get() = selectedTags

    /**
     * Reads the shared AppointmentScreenData value on every access. It gives null once onStart has
     * cleared it.
     */
    override val nearestBranch: ATMBranch?
        get() {
            return AppointmentScreenData.selectedBranch
        }

    /**
     * Asks the appointment branches use case for branches around the location, tagged with the
     * new-appointment map page id. It returns whatever repositoryRequestSuccessResponse yields.
     */
    override suspend fun loadPoiObjectsAtLocation(location: LatLng): List<ATMBranch>? {
        return repositoryRequestSuccessResponse {
            branchesUseCase.fetchBranches(location, id = PageId.APPOINTMENTS_NEW_MAP)
        }
    }

    /**
     * Returns the from/to dates of search window repeatNo. With searchDays 14 and repeatNo 0, it
     * runs from now to midnight 14 days ahead. With repeatNo 1, it runs from midnight 14 days
     * ahead to midnight 28 days ahead.
     */
    private fun buildDateInterval(repeatNo: Int): Pair<Date, Date> {
        val calendar = Calendar.getInstance()
        // Window 0 keeps the current time of day so it starts now. Later windows start at
        // midnight.
        if (repeatNo > 0) {
            DateUtils.clearTimeOfDay(calendar)
            val numberOfDays =
                repeatNo * searchDays // each repetition starts one search period later
            val daysOfYear = calendar[Calendar.DAY_OF_YEAR]
            // Setting a day past the end of the year relies on Calendar's default lenient mode,
            // which carries the overflow into the next year.
            calendar[Calendar.DAY_OF_YEAR] = daysOfYear + numberOfDays
        }

        // set start date
        val dateFrom = calendar.time

        // add time to set end date
        calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] + searchDays
        // Clearing after the shift puts the end at midnight for every window, including window 0.
        DateUtils.clearTimeOfDay(calendar)
        val dateTo = calendar.time

        return Pair(dateFrom, dateTo)
    }

    /**
     * Returns true when the search should stop: the request gave null, or it found slots and
     * published them. Returns false when the window is empty and the next one should be tried. It
     * needs a selected branch and topic because their ids are force-unwrapped.
     */
    private suspend fun readTimeSlots(
        repeatNo: Int,
        pageId: PageId
    ): Boolean {
        val dates = buildDateInterval(repeatNo)

        val result = repositoryRequestSuccessResponse {
            appointmentsRepository.getTimeSlots(
                selectedBranch.value?.externalId!!,
                selectedTopic.value?.id!!,
                dates.first,
                dates.second,
                pageId
            )
        }

        // A null result counts as a failed request and also ends the search. This leaves dates
        // null, just as an empty search would.
        return if (result == null) {
            // data retrieval error => exit
            true
        } else if (result.isNotEmpty()) {
            // Only a non-empty map is stored, so publishAvailableDates can rely on the first key
            // existing.
            availableSlotsByDate = result
            publishAvailableDates()
            // available slots => exit
            true
        } else {
            false
        }
    }

    /**
     * Copies the map keys into dates and sets the base-class start and end dates to the first and
     * last keys. It then selects the first date, which fills timeSlots through setSelectedDate.
     */
    private fun publishAvailableDates() {
        dates.value = availableSlotsByDate?.keys?.toList()

        // get(0) is reached only after readTimeSlots has checked that the map is non-empty.
        startDate.value = dates.value?.get(0)
        endDate.value = dates.value?.lastOrNull()

        // auto select first entry in date navigator
        dates.value?.get(0)?.let {
            setSelectedDate(it)
        }
    }

    /**
     * Clears the old dates, slots and advisors first so stale values are not shown during the
     * search. It then tries windows 0, 1, … up to maxRepeats, stopping at the first one that
     * readTimeSlots reports as done. If maxRepeats is 0 or less, no request is made and submitting
     * just toggles.
     */
    fun fetchTimeSlots(pageId: PageId) {
        clearDatesAndSlots()
        clearAdvisors()

        viewModelScope.launch {
            submitting.value = true

            for (repeatNo in 0 until maxRepeats) {
                val dataProcessed = readTimeSlots(repeatNo, pageId)
                if (dataProcessed) {
                    break // exit loop if no further data available (data available at least for one repetition) or if data retrieval error
                }
            }

            submitting.value = false
        }
    }

    /**
     * Called whenever the slot data is reset, so no advisor from an earlier slot stays selected.
     */
    fun clearAdvisors() {
        advisors.value = listOf<Advisor>()
        selectedAdvisor.value = null
    }

    /**
     * Leaves the base-class selected, start and end dates as they are. Only this class's slot
     * state is reset.
     */
    fun clearDatesAndSlots() {
        dates.value = null
        availableSlotsByDate = null
        timeSlots.value = null
        selectedTimeSlot.value = null
    }

    fun setSelectedBranchName(s: String) {
        selectedBranchName.value = s
    }

    fun setSelectedAdvisor(advisor: Advisor?) {
        selectedAdvisor.value = advisor
    }

    /**
     * selectedIndex is a position in the key order of the selected date's slot map, the same order
     * timeSlots was built from. An index out of range, or a date missing from the map, leaves
     * everything unchanged. A valid pick clears the advisor and loads the advisors for that slot.
     */
    fun selectTimeSlot(selectedIndex: Int) {
        val selectedTimeSlotsAndAdvisors = availableSlotsByDate?.get(selectedDate.value)
        if (selectedTimeSlotsAndAdvisors != null) {
            val slot = selectedTimeSlotsAndAdvisors.keys.elementAtOrNull(selectedIndex)
            if (slot != null) {
                selectedTimeSlot.value = slot
                selectedAdvisor.value = null
                advisors.value = availableSlotsByDate?.get(selectedDate.value)?.get(slot)
                // Mutates the Advisor objects held in the map, so their added flag text persists
                // for later selections of the same slot.
                appendAdvisorLanguageFlags(advisors.value)
            }
        }
    }

    /**
     * Does not clear dates or slots. fetchTimeSlots has to run again for the new topic to take
     * effect.
     */
    fun setSelectedTopic(topic: Topic) {
        selectedTopic.value = topic
    }

    /**
     * Resets the base-class selections first, then this class's topic, branch name, slot data and
     * advisors.
     */
    override fun clearSelection() {
        super.clearSelection()

        topics.value = null
        selectedTopic.value = null
        selectedBranchName.value = null
        clearDatesAndSlots()
        clearAdvisors()
    }

    /**
     * The chosen topic is reset when the branch changes.
     */
    override fun setSelectedBranch(branch: ATMBranch.Branch) {
        // Only the topic is reset here. Dates, slots and advisors from the previous branch stay
        // until cleared or fetched again.
        super.setSelectedBranch(branch)

        selectedTopic.value = null
    }

    /**
     * A new date invalidates the chosen slot and advisor. The advisors list itself is not cleared
     * here.
     */
    override fun setSelectedDate(date: Date) {
        super.setSelectedDate(date)

        selectedTimeSlot.value = null
        selectedAdvisor.value = null

        // Null when the date is not a key of the map, for example after clearDatesAndSlots.
        timeSlots.value = availableSlotsByDate?.get(date)?.keys?.toList()
    }

    override fun onStart() {
        // Clears the shared preset branch, so nearestBranch returns null from here on.
        AppointmentScreenData.selectedBranch = null
    }

    /**
     * Keeps the base-class loading flag true across both the e-mail lookup and the booking
     * request.
     */
    fun createAppointment() {
        loading.value = true

        viewModelScope.launch {
            // Null when the client lookup fails, has no e-mails, or none is marked preferred. The
            // booking then carries a null receipt note.
            val preferredEmail = fetchPreferredEmail()

            val response = repositoryRequest {
                // The booking takes no e-mail field of its own; the preferred e-mail goes as the
                // receipt note (where the confirmation is to be sent).
                appointmentsRepository.createAppointment(
                    advisorId = selectedAdvisor.value?.id,
                    topicId = selectedTopic.value?.id!!,
                    branchId = selectedBranch.value?.externalId!!,
                    timeSlot = selectedTimeSlot.value!!,
                    appointmentNote = null,
                    receiptNote = preferredEmail,
                    requestId = PageId.APPOINTMENTS_NEW_SUMMARY,
                )
            }

            // Success opens the map view. A failure sets the error text and opens the list view.
            // Any other response type changes neither view and only ends loading.
            if (response is RepositoryResponse.BaseSuccess<*>) {
                showMap.value = true
            } else if (response is RepositoryResponse.Failure) {
                // The safe cast gives null for any other exception type, so the when below falls
                // through to clearing the message.
                val r = response.exception as? RequestExceptionWithCreateAppointmentResults

                // Matches the reported message against the two codes from the companion object.
                // Any other message leaves errorMessage null.
                when (r?.getErrorMessage()) {
                    maxLimitErrorCode() -> errorMessage.value =
                        context.getString(R.string.appointments_new_error_max_limit_exceeded)

                    advisorUnavailableErrorCode() -> errorMessage.value =
                        context.getString(R.string.appointments_new_error_advisor_not_available)

                    else -> errorMessage.value = null
                }

                showList.value = true
            }

            // Runs after every outcome, since the branches above do not return early.
            loading.value = false
        }
    }

    /**
     * Only advisors whose languagesString is still null are processed, so selecting the same slot
     * again does not append the flags twice. Each language adds its flag value followed by one
     * separator char built from a constant XOR. Advisors with no languages keep a null string and
     * are checked again next time.
     */
    private fun appendAdvisorLanguageFlags(advisors: List<Advisor>?) {
        advisors?.filter { it != null && it.languagesString == null }?.forEach { advisor ->
            if (!advisor.languages.isNullOrEmpty()) {
                advisor.languagesString = ""
                advisor.languages!!.forEach { language ->
                    advisor.languagesString += FlagEmojiAssets.getFlagValue(language.flagCode) +
                        String(charArrayOf((0x3e43 xor 0x3e63).toChar())).intern()
                }
            }
        }
    }

    /**
     * Topics are fetched only once while topics is non-null. A failed request leaves topics null,
     * so a later call retries.
     */
    fun fetchTopics(pageId: PageId) {
        // A second call made while the first request is still running also launches a request,
        // because topics stays null until a result arrives.
        if (topics.value != null)
            return

        viewModelScope.launch {
            loading3.value = true
            repositoryRequestSuccessResponse {
                appointmentsRepository.getTopics(pageId)
            }
                ?.let { topics.value = it }
            // Reset whether or not topics were received.
            loading3.value = false
        }
    }

    /**
     * Requests the client detail for clientId2 with fixed filter flags and the empty page id. It
     * returns the first e-mail marked preferred, or null.
     */
    private suspend fun fetchPreferredEmail(): String? {
        val clientDetail = repositoryRequestSuccessResponse {
            clientsRepository.getClientDetailFiltered(
                clientContext.clientId2,
                true,
                true,
                false,
                true,
                false,
                null,
                null,
                PageId.EMPTY
            )
        }

        return clientDetail?.emails?.firstOrNull { it.isPreferred }?.email
    }

    /**
     * Rebuilds a 20-char string from constants on every access, chaining each slot from one set
     * above it. Every access therefore returns the same interned string.
     */
    val labelText: String
        get() {
            val cs = CharArray(20)
            cs[13] = (0xffffd81c.toInt() xor 0xffffd848.toInt()).toChar()
            cs[1] = (cs[13].code xor 0x19).toChar()
            cs[2] = (cs[1].code xor 0xc).toChar()
            cs[15] = (cs[2].code xor 4).toChar()
            cs[5] = (cs[1].code xor 0x6d).toChar()
            cs[10] = (cs[1].code xor 2).toChar()
            cs[18] = (cs[15].code xor 0x16).toChar()
            cs[14] = (cs[18].code xor 0x1e).toChar()
            cs[11] = (cs[15].code xor 0xc).toChar()
            cs[17] = (cs[13].code xor 0).toChar()
            cs[7] = (cs[10].code xor 0xe).toChar()
            cs[12] = (cs[17].code xor 0x1a).toChar()
            cs[3] = (cs[10].code xor 0x1f).toChar()
            cs[8] = (cs[2].code xor 0x11).toChar()
            cs[0] = (cs[11].code xor 0x12).toChar()
            cs[4] = (cs[18].code xor 0xe).toChar()
            cs[6] = (cs[18].code xor 8).toChar()
            cs[19] = (cs[12].code xor 0x13).toChar()
            cs[16] = (cs[18].code xor 0x1d).toChar()
            cs[9] = (cs[13].code xor 4).toChar()
            return String(cs).intern()
        }
}

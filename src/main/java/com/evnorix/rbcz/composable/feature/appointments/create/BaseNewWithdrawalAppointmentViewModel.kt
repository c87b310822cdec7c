/*
 * Holds the screen state for booking a new withdrawal appointment on top of BranchesViewModel, and
 * feeds the parent's map with branches from the appointments use case for one page id. Branch
 * choice, opening time, date range, chosen date, map and list toggles, loading and error text all
 * live in separate LiveData fields that the screen observes. A fixed one-entry service filter set
 * is built at construction and handed to the parent through serviceFiltersLiveData. When
 * AppointmentScreenData already held a branch at construction, the first onMapInitialized call
 * skips the parent's refresh, and every later call runs it.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.feature.appointments.AppointmentScreenData
import com.evnorix.rbcz.composable.feature.appointments.create.usecase.GetAppointmentsBranchesUseCase
import com.evnorix.rbcz.composable.feature.branch.BranchesViewModel
import com.evnorix.rbcz.composable.feature.branch.usecase.ComputeAndSortATMsBranchesDistanceUseCase
import com.evnorix.rbcz.composable.feature.branch.usecase.GetATMsBranchesUseCase
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject

/**
 * Open so subclasses can replace the hooks below; the base versions only write LiveData fields or
 * do nothing.
 */
@HiltViewModel
open class BaseNewWithdrawalAppointmentViewModel @Inject constructor(
    @ApplicationContext
    context: Context,
    getATMsBranchesUseCase: GetATMsBranchesUseCase,
    computeAndSortATMsBranchesDistanceUseCase: ComputeAndSortATMsBranchesDistanceUseCase,
    private val appointmentsBranchesUseCase: GetAppointmentsBranchesUseCase,
    preferencesProvider: PreferencesProvider,
    languagePreferencesProvider: LanguagePreferencesProvider
) : BranchesViewModel(
    context,
    preferencesProvider,
    getATMsBranchesUseCase,
    computeAndSortATMsBranchesDistanceUseCase
) {

    /**
     * Starts with a one-element set and is returned by the serviceFiltersLiveData override, so
     * whatever the parent reads from that property gets this single entry.
     */
    private val filters: MutableLiveData<Set<String>> = MutableLiveData(
        setOf(
            run {
                // Each slot after cs[5] is XORed from a slot that is already filled, so the
                // assignments must stay in this order or later slots read an unset character.
                val cs = CharArray(6)
                cs[5] = (0xffff8333.toInt() xor 0xffff835b.toInt()).toChar()
                cs[3] = (cs[5].code xor 6).toChar()
                cs[0] = (cs[3].code xor 0xc).toChar()
                cs[1] = (cs[3].code xor 0x1c).toChar()
                cs[2] = (cs[1].code xor 0x13).toChar()
                cs[4] = (cs[0].code xor 1).toChar()
                String(cs).intern()
            }
        )
    )
    /**
     * The base class only creates this flag with false and never writes it.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Read once while the view model is built, so a language change made later does not show up
     * here.
     */
    val language = languagePreferencesProvider.getLanguage()
    val selectedMapBranch: MutableLiveData<ATMBranch.Branch?> = MutableLiveData(null)
    /**
     * Written by setSelectedBranch and set back to null by clearSelection.
     */
    val selectedBranch: MutableLiveData<ATMBranch.Branch?> = MutableLiveData(null)
    /**
     * Only updateOpeningTime writes this, and it never sets it back to null.
     */
    val openingTime: MutableLiveData<String?> = MutableLiveData(null)
    val startDate: MutableLiveData<Date?> = MutableLiveData(null)
    val endDate: MutableLiveData<Date?> = MutableLiveData(null)
    /**
     * Stays null until setSelectedDate is called; startDate and endDate above are only created
     * here.
     */
    val selectedDate: MutableLiveData<Date?> = MutableLiveData(null)
    /**
     * Both toggles start false and resetToggles sets both back to false together.
     */
    val showMap = MutableLiveData<Boolean>(false)
    val showList = MutableLiveData<Boolean>(false)

    /**
     * Built with no argument, so unlike the null-initialised fields it holds no value yet, and
     * observers get nothing until something is set.
     */
    val errorMessage: MutableLiveData<String?> = MutableLiveData()

    // Skips the first map refresh when a branch has already been preselected
    private var skipNextRefresh = AppointmentScreenData.selectedBranch != null

    /**
     * Runs after the property initialisers above, so skipNextRefresh is already computed when its
     * value is appended to the logged text.
     */
    init {
        val cs = CharArray(44)
        // Builds a 44-character message from one constant pair, each later slot chained from an
        // earlier one, so the order matters.
        cs[23] = (0xffff8404.toInt() xor 0xffff8450.toInt()).toChar()
        cs[22] = (cs[23].code xor 0x3a).toChar()
        cs[1] = (cs[23].code xor 0x19).toChar()
        cs[31] = (cs[23].code xor 0x18).toChar()
        cs[3] = (cs[1].code xor 0x1d).toChar()
        cs[13] = (cs[23].code xor 0x27).toChar()
        cs[10] = (cs[13].code xor 0x49).toChar()
        cs[8] = (cs[13].code xor 0x1a).toChar()
        cs[6] = (cs[3].code xor 0x39).toChar()
        cs[11] = (cs[23].code xor 0x74).toChar()
        cs[24] = (cs[10].code xor 0x55).toChar()
        cs[18] = (cs[3].code xor 0x39).toChar()
        cs[40] = (cs[23].code xor 0x3d).toChar()
        cs[14] = (cs[10].code xor 0x7c).toChar()
        cs[29] = (cs[24].code xor 0x2d).toChar()
        cs[28] = (cs[29].code xor 0x36).toChar()
        cs[32] = (cs[18].code xor 8).toChar()
        cs[37] = (cs[14].code xor 0x25).toChar()
        cs[30] = (cs[37].code xor 0x1a).toChar()
        cs[27] = (cs[11].code xor 0x49).toChar()
        cs[36] = (cs[11].code xor 0x4f).toChar()
        cs[16] = (cs[18].code xor 0x1b).toChar()
        cs[35] = (cs[32].code xor 0x2d).toChar()
        cs[9] = (cs[16].code xor 6).toChar()
        cs[41] = (cs[32].code xor 0xe).toChar()
        cs[39] = (cs[22].code xor 0x1a).toChar()
        cs[25] = (cs[39].code xor 0x3d).toChar()
        cs[21] = (cs[31].code xor 0x29).toChar()
        cs[42] = (cs[13].code xor 0x1d).toChar()
        cs[5] = (cs[10].code xor 0x1a).toChar()
        cs[38] = (cs[3].code xor 0x31).toChar()
        cs[33] = (cs[10].code xor 0x49).toChar()
        cs[4] = (cs[30].code xor 0x24).toChar()
        cs[7] = (cs[8].code xor 7).toChar()
        cs[17] = (cs[1].code xor 0x2f).toChar()
        cs[2] = (cs[14].code xor 7).toChar()
        cs[19] = (cs[5].code xor 0x44).toChar()
        cs[15] = (cs[19].code xor 0xb).toChar()
        cs[20] = (cs[24].code xor 0xb).toChar()
        cs[26] = (cs[14].code xor 0x28).toChar()
        cs[43] = (cs[37].code xor 0x5e).toChar()
        cs[34] = (cs[35].code xor 0x38).toChar()
        cs[0] = (cs[2].code xor 0x1a).toChar()
        cs[12] = (cs[9].code xor 0x1d).toChar()
        DebugLog.debug(String(cs).intern() + skipNextRefresh)
    }

    /**
     * Hands back the same filters instance on every read, so the parent always sees the one set
     * built at construction.
     */
    override val serviceFiltersLiveData: MutableLiveData<Set<String>>
        get() = filters

    /** Forgets the branch the flow was opened for; the subclasses clear their screen data. */
    open fun clearSelectedBranch() {}

    /**
     * The base version only stores the branch; it does not call updateOpeningTime, so openingTime
     * keeps its old value.
     */
    open fun setSelectedBranch(selectedBranch: ATMBranch.Branch) {
        this.selectedBranch.value = selectedBranch
    }

    /**
     * Uses the first entry of the branch's opening days; a branch with days A then B gives A's
     * formattedOpeningTime. A null branch, a null link in the chain or an empty list leaves
     * openingTime unchanged rather than cleared.
     */
    fun updateOpeningTime(branch: ATMBranch.Branch?) {
        val firstOpeningTime = branch?.openingDaysBranch?.openingDays?.firstOrNull()
        if (firstOpeningTime != null) {
            openingTime.value = firstOpeningTime.formattedOpeningTime
        }
    }

    /**
     * Turns both toggles off before dropping the chosen branch; selectedMapBranch and the date
     * fields are left as they are.
     */
    open fun clearSelection() {
        resetToggles()
        selectedBranch.value = null
    }

    /**
     * Empty in the base class; subclasses override it to act when the screen starts.
     */
    open fun onStart() {

    }

    /**
     * The base version only stores the date, with no check against startDate or endDate.
     */
    open fun setSelectedDate(date: Date) {
        selectedDate.value = date
    }

    /**
     * Hides both the map and the list in one call.
     */
    fun resetToggles() {
        showMap.value = false
        showList.value = false
    }

    /**
     * Asks the appointments use case for branches near the location, tagged with the
     * withdrawal-appointment map page id, and returns whatever repositoryRequestSuccessResponse
     * yields, which the type allows to be null.
     */
    override suspend fun loadPoiObjectsAtLocation(location: LatLng): List<ATMBranch>? =
        repositoryRequestSuccessResponse {
            appointmentsBranchesUseCase.fetchBranches(
                location,
                id = PageId.APPOINTMENTS_WITHDRAWAL_NEW_MAP
            )
        }

    /**
     * Always logs one message. If a branch was preselected at construction, the first call only
     * clears the flag and the parent's map refresh does not run. Every later call, or every call
     * when nothing was preselected, logs a second message and calls super.onMapInitialized().
     */
    override fun onMapInitialized() {
        val cs = CharArray(34)
        // Same chained building as in init: a 34-character message where every slot after cs[29]
        // depends on one already set.
        cs[29] = (0xffffad7e.toInt() xor 0xffffad1f.toInt()).toChar()
        cs[14] = (cs[29].code xor 0xe).toChar()
        cs[8] = (cs[29].code xor 8).toChar()
        cs[0] = (cs[8].code xor 0x32).toChar()
        cs[1] = (cs[8].code xor 0x24).toChar()
        cs[32] = (cs[29].code xor 0xe).toChar()
        cs[22] = (cs[29].code xor 2).toChar()
        cs[5] = (cs[32].code xor 0x4f).toChar()
        cs[21] = (cs[1].code xor 0x39).toChar()
        cs[7] = (cs[21].code xor 0x1a).toChar()
        cs[6] = (cs[22].code xor 2).toChar()
        cs[10] = (cs[14].code xor 0xe).toChar()
        cs[3] = (cs[10].code xor 0x31).toChar()
        cs[33] = (cs[1].code xor 0x23).toChar()
        cs[30] = (cs[10].code xor 0x15).toChar()
        cs[19] = (cs[22].code xor 0x25).toChar()
        cs[11] = (cs[1].code xor 0x39).toChar()
        cs[18] = (cs[0].code xor 0x2f).toChar()
        cs[20] = (cs[1].code xor 0x28).toChar()
        cs[23] = (cs[14].code xor 7).toChar()
        cs[2] = (cs[11].code xor 0x35).toChar()
        cs[17] = (cs[32].code xor 0x1c).toChar()
        cs[25] = (cs[3].code xor 0x34).toChar()
        cs[16] = (cs[11].code xor 0x15).toChar()
        cs[4] = (cs[16].code xor 0x3c).toChar()
        cs[28] = (cs[8].code xor 0xa).toChar()
        cs[31] = (cs[7].code xor 7).toChar()
        cs[13] = (cs[14].code xor 0x3b).toChar()
        cs[27] = (cs[31].code xor 6).toChar()
        cs[12] = (cs[13].code xor 0x31).toChar()
        cs[26] = (cs[14].code xor 0x23).toChar()
        cs[9] = (cs[31].code xor 4).toChar()
        cs[15] = (cs[26].code xor 0).toChar()
        cs[24] = (cs[1].code xor 0x28).toChar()
        DebugLog.debug(String(cs).intern())
        // The flag is spent on first use, so with a preselected branch call one skips the refresh
        // and call two refreshes.
        if (skipNextRefresh) {
            skipNextRefresh = false
        } else {
            // This second message is built and logged only on the refresh path, just before
            // control passes to the parent.
            val cs1 = CharArray(42)
            cs1[27] = (0xffffa9ed.toInt() xor 0xffffa982.toInt()).toChar()
            cs1[18] = (cs1[27].code xor 0x1b).toChar()
            cs1[7] = (cs1[18].code xor 0x1a).toChar()
            cs1[3] = (cs1[7].code xor 0x3e).toChar()
            cs1[2] = (cs1[27].code xor 0x2e).toChar()
            cs1[22] = (cs1[7].code xor 0xd).toChar()
            cs1[9] = (cs1[2].code xor 0x2c).toChar()
            cs1[33] = (cs1[7].code xor 0).toChar()
            cs1[24] = (cs1[7].code xor 0xb).toChar()
            cs1[14] = (cs1[24].code xor 0xa).toChar()
            cs1[34] = (cs1[22].code xor 0x43).toChar()
            cs1[35] = (cs1[9].code xor 0xc).toChar()
            cs1[20] = (cs1[3].code xor 0x35).toChar()
            cs1[11] = (cs1[27].code xor 0x1b).toChar()
            cs1[12] = (cs1[22].code xor 6).toChar()
            cs1[41] = (cs1[12].code xor 0).toChar()
            cs1[5] = (cs1[9].code xor 0x4d).toChar()
            cs1[25] = (cs1[24].code xor 1).toChar()
            cs1[26] = (cs1[22].code xor 0x2f).toChar()
            cs1[21] = (cs1[9].code xor 0x19).toChar()
            cs1[38] = (cs1[22].code xor 0xe).toChar()
            cs1[0] = (cs1[27].code xor 0x34).toChar()
            cs1[31] = (cs1[9].code xor 4).toChar()
            cs1[10] = (cs1[26].code xor 0x2d).toChar()
            cs1[16] = (cs1[7].code xor 0xf).toChar()
            cs1[6] = (cs1[7].code xor 0xf).toChar()
            cs1[13] = (cs1[35].code xor 0x35).toChar()
            cs1[1] = (cs1[13].code xor 0x19).toChar()
            cs1[23] = (cs1[20].code xor 0xd).toChar()
            cs1[36] = (cs1[5].code xor 0x4e).toChar()
            cs1[17] = (cs1[12].code xor 0x16).toChar()
            cs1[15] = (cs1[11].code xor 0x38).toChar()
            cs1[40] = (cs1[18].code xor 0).toChar()
            cs1[4] = (cs1[22].code xor 0x3e).toChar()
            cs1[39] = (cs1[31].code xor 8).toChar()
            cs1[32] = (cs1[3].code xor 0x3f).toChar()
            cs1[29] = (cs1[34].code xor 0x41).toChar()
            cs1[30] = (cs1[32].code xor 0x1b).toChar()
            cs1[37] = (cs1[3].code xor 0x39).toChar()
            cs1[8] = (cs1[9].code xor 4).toChar()
            cs1[28] = (cs1[18].code xor 0x17).toChar()
            cs1[19] = (cs1[9].code xor 0x2b).toChar()
            DebugLog.debug(String(cs1).intern())
            super.onMapInitialized()
        }
    }

    /**
     * The base class returns null on every read; subclasses can override it to expose a branch.
     */
    open val nearestBranch: ATMBranch?
        get() = null
}

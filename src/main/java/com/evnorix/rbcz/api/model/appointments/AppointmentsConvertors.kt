/*
 * Converts backend appointment responses into the app's appointment models: branches, topics,
 * appointment limits, grouped time slots with advisors, appointment details and list items. Public
 * functions handle whole responses and pass nested parts to private helpers for advisors,
 * languages, names, opening hours and addresses. Branch and topic objects are not looked up here.
 * Callers pass them in, except that the list-based withdrawal overload finds the branch by id. The
 * functions share no state, so they can be called in any order.
 */
package com.evnorix.rbcz.api.model.appointments

import com.evnorix.rbcz.data.aws.model.response.AdvisorLanguagesResponse
import com.evnorix.rbcz.data.aws.model.response.AdvisorResponse
import com.evnorix.rbcz.data.aws.model.response.AppointmentDetailResponse
import com.evnorix.rbcz.data.aws.model.response.AppointmentListItemResponse
import com.evnorix.rbcz.data.aws.model.response.AppointmentsLimitResponse
import com.evnorix.rbcz.data.aws.model.response.BranchAddressResponse
import com.evnorix.rbcz.data.aws.model.response.BranchResponse
import com.evnorix.rbcz.data.aws.model.response.OpeningHoursResponse
import com.evnorix.rbcz.data.aws.model.response.TimeSlotResponse
import com.evnorix.rbcz.data.aws.model.response.TopicResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalsAppointmentsResponse
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import java.util.Date
import java.util.SortedMap

fun convertToBranches(response: List<BranchResponse>): List<Branch> {
    return response.map { convertToBranch(it) }
}

/**
 * The branch is matched on id. A null list or no match gives a null branch, which is passed on
 * unchanged.
 */
fun convertToWithdrawalAppointmentList(response: WithdrawalsAppointmentsResponse, branches: List<Branch>?): WithdrawalAppointmentList {
    val branch = branches?.firstOrNull { it.id == response.branchId }
    return convertToWithdrawalAppointmentList(response, branch)
}

/**
 * An appointment takes precedence over a withdrawal. If both are null, the !! below throws a
 * NullPointerException instead of returning an empty list.
 */
fun convertToWithdrawalAppointmentList(response: WithdrawalsAppointmentsResponse, branch: Branch?): WithdrawalAppointmentList {
    val appointment = response.appointment
    if (appointment != null) {
        val appointmentListItem = convertToAppointmentListItem(appointment, branch)
        return WithdrawalAppointmentList(appointmentListItem)
    }
    // Without an appointment the response is expected to carry a withdrawal
    val withdrawalListItem = response.withdrawal!!.convertToWithdrawalListItem(branch)
    return WithdrawalAppointmentList(null, withdrawalListItem)
}

fun convertToTopics(response: List<TopicResponse>): List<Topic> {
    return response.map { convertToTopic(it) }
}

fun convertToAppointmentsLimit(response: AppointmentsLimitResponse): AppointmentsLimit {
    return AppointmentsLimit(response.maxOpen, response.canCreateAppointment)
}

/**
 * Responses with the same start and end become one key, and their advisors are listed in response
 * order. The result is sorted by start ascending, so the earliest slot comes first when the map is
 * iterated.
 */
fun convertToTimeSlotAdvisorsMap(response: List<TimeSlotResponse>): SortedMap<TimeSlot, List<Advisor?>> {
    return response.groupBy { TimeSlot(it.start, it.end).withGeneratedFormattedTimeRange() }
        .mapValues { entry -> convertToAdvisors(entry.value) }
        .toSortedMap(compareBy<TimeSlot> { it.start })
}

/**
 * A null advisor stays null. Both the month-year text and the date range are derived only from
 * start and end, using FormattingUtils.
 */
fun convertToAppointmentDetail(response: AppointmentDetailResponse, branch: Branch?, topic: Topic?): AppointmentDetailModel {
    return AppointmentDetailModel(
        id = response.id,
        branch = branch,
        topic = topic,
        start = response.start,
        end = response.end,
        advisor = convertToAdvisor(response.advisor),
        description = response.description,
        monthYear = FormattingUtils.getMonthYearFormat().format(response.start),
        formattedDateRange = FormattingUtils.formatDateRange(response.start, response.end)
    )
}

/**
 * advisorName is null only when the response has no advisor. formattedDate uses the same
 * month-year format as the detail model.
 */
fun convertToAppointmentListItem(response: AppointmentListItemResponse, branch: Branch?): WithdrawalAppointmentListItem.AppointmentModel {
    return WithdrawalAppointmentListItem.AppointmentModel(
        id = response.id,
        branch = branch,
        start = response.start,
        end = response.end,
        advisorName = convertToAdvisorFullName(response.advisor),
        formattedDate = FormattingUtils.getMonthYearFormat().format(response.start),
        formattedTimeRange = FormattingUtils.formatDateRange(response.start, response.end)
    )
}

private fun convertToBranch(response: BranchResponse): Branch {
    return Branch(
        id = response.id,
        logicalName = response.logicalName,
        latitude = response.latitude,
        longitude = response.longitude,
        distance = response.distance,
        openingHours = convertToBranchOpeningHours(response.openingHours),
        address = convertToBranchAddress(response.address)
    )
}

/**
 * A null response gives null, so the lists built from time slots can hold null advisors.
 */
private fun convertToAdvisor(response: AdvisorResponse?): Advisor? =
    response?.let {
        Advisor(
            id = it.id,
            name = convertToAdvisorFullName(response),
            jobTitle = it.jobTitle,
            mobilePhone = it.mobilePhone,
            languages = convertAdvisorLanguages(response.languages)
        )
    }

/**
 * Names are matched against the AdvisorLanguages entry names without regard to case. A null list
 * returns DEFAULT_ADVISOR_LANGUAGES, and so does a list with no matching names.
 */
private fun convertAdvisorLanguages(response: List<AdvisorLanguagesResponse>?): List<AdvisorLanguages> {
    if (response == null) {
        return DEFAULT_ADVISOR_LANGUAGES
    } else {
        // Unknown languages are skipped; falls back to the defaults if none is known
        val languages = response
            .mapNotNull { languageResponse ->
                AdvisorLanguages.entries.firstOrNull { it.name.lowercase() == languageResponse.name.lowercase() }
            }
        return languages.ifEmpty { DEFAULT_ADVISOR_LANGUAGES }
    }
}

/**
 * Each time slot response yields exactly one element, null included, so the result has the same
 * size as the input.
 */
private fun convertToAdvisors(response: List<TimeSlotResponse>): List<Advisor?> {
    return response.map { convertToAdvisor(it.advisor) }
}

/**
 * The first and last names are joined by a one-character separator. A missing part becomes an
 * empty string, so an advisor with neither name still yields just the separator, not null.
 */
private fun convertToAdvisorFullName(response: AdvisorResponse?): String? {
    return response?.let {
        it.firstName.orEmpty() + String(charArrayOf((0x7a40 xor 0x7a60).toChar())).intern() + it.lastName.orEmpty()
    }
}

/**
 * An exception from any single entry turns the whole result into null, not only that entry. A null
 * input also gives null.
 */
private fun convertToBranchOpeningHours(response: List<OpeningHoursResponse>?): List<BranchOpeningHours>? {
    return try {
        response?.map { convertToBranchOpeningHours(it) }
    } catch (ignored: Exception) {
        null
    }
}

/**
 * Start and end times are parsed by DateUtils into milliseconds. A parse failure propagates to the
 * list overload above, which catches it.
 */
private fun convertToBranchOpeningHours(response: OpeningHoursResponse): BranchOpeningHours {
    return BranchOpeningHours(
        open = Date(DateUtils.parseMillisWithCurrentDate(response.start)),
        close = Date(DateUtils.parseMillisWithCurrentDate(response.end))
    )
}

/**
 * Blank checks apply only to formattedCode. formattedCityStreet always includes the zip code, even
 * when it is blank, while formattedCode leaves it out. For example, a blank zip gives just the
 * city.
 */
private fun convertToBranchAddress(response: BranchAddressResponse?): BranchAddress? {
    return response?.let {
        // The second character is set first because the first is derived from it.
        val separatorChars = CharArray(2)
        separatorChars[1] = (0xffffc0a3 xor 0xffffc083).toInt().toChar()
        separatorChars[0] = (separatorChars[1].code xor 0xc).toChar()
        val separator = String(separatorChars).intern()
        BranchAddress(
            city = it.city,
            street = it.streetAndNumber,
            postalCode = it.zipCode,
            formattedCityStreet = it.streetAndNumber + separator + it.zipCode + separator + it.city,
            formattedCode = if (it.zipCode.isNotBlank()) it.zipCode + separator + it.city else it.city
        )
    }
}

/**
 * Each of the three two-character title keys is built at runtime from paired characters, with one
 * character derived from the other. Keys and titles are paired in the order cs, en, ua, matching
 * the response's title fields.
 */
private fun convertToTopic(response: TopicResponse): Topic {
    val csKeyChars = CharArray(2)
    csKeyChars[0] = (0x5745 xor 0x5726).toChar()
    csKeyChars[1] = (csKeyChars[0].code xor 0x10).toChar()
    val csKey = String(csKeyChars).intern()
    val enKeyChars = CharArray(2)
    enKeyChars[1] = (0xedf xor 0xeb1).toChar()
    enKeyChars[0] = (enKeyChars[1].code xor 0xb).toChar()
    val enKey = String(enKeyChars).intern()
    val uaKeyChars = CharArray(2)
    uaKeyChars[0] = (0xffff9cc8 xor 0xffff9cbd).toInt().toChar()
    uaKeyChars[1] = (uaKeyChars[0].code xor 0x1e).toChar()
    val uaKey = String(uaKeyChars).intern()
    return Topic(
        id = response.id,
        duration = response.duration,
        titleLocalizationSet = mapOf(
            csKey to response.title.cs,
            enKey to response.title.en,
            uaKey to response.title.ua
        )
    )
}

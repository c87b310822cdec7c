/*
 * Drives one step of an application wizard in which the user enters a minor's personal details,
 * birth number and birth certificate. Wizard data is either restored from the shared
 * ApplicationStepScreenData holder or parsed from the fetched wizard detail, and onWizardLoaded
 * then fetches countries and the client's detail to pick one address. UI setters update the
 * LiveData fields and rerun isValid, and setBirthNumber also derives the birth date and may post a
 * validation message. createStepData packs the current field values back into the wizard data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.composable.feature.documents.DocumentsScreenData
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.RstsMinorWizard
import com.evnorix.rbcz.data.mch.model.RstsWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDate

/**
 * The step payload type is RstsWizardData; data, pageId, busy, clientContext,
 * beginLoading/endLoading and dialogVisibleLive used below are not declared here and come from
 * ApplicationStepViewModel.
 */
@HiltViewModel
class RstsMinorsStepChildPersonalViewModel @Inject constructor(
    clientContext: MchClientContext,
    wizardRepository: WizardRepository,
    private val rstsRepository: RstsRepository,
    val catalogsRepository: CatalogsRepository,
    val clientsRepository: ClientsRepository
) : ApplicationStepViewModel<RstsWizardData>(clientContext, wizardRepository) {

    companion object

    /**
     * Starts as an empty map and is replaced wholesale by the fetched catalog; it is left
     * untouched when the fetch yields nothing.
     */
    val countriesByCode = MutableLiveData<Map<String, Country>>(emptyMap())

    /**
     * Set only by loadClientDetail; stays null when no client address has the wanted type, which
     * keeps isValid false.
     */
    val address = MutableLiveData<ClientDetail.Address?>(null)
    val firstName = MutableLiveData<String?>(null)
    val lastName = MutableLiveData<String?>(null)
    val birthNumber = MutableLiveData<String?>(null)
    val birthDate = MutableLiveData<LocalDate?>(null)

    /**
     * Paired with birthCertificateFilename: isValid needs both to be non-null, and loadWizard
     * fills them together.
     */
    private val birthCertificateDocumentId = MutableLiveData<String?>(null)
    val birthCertificateFilename = MutableLiveData<String?>(null)

    /**
     * Holds a string resource id for the birth number message, or null when there is nothing to
     * show.
     */
    val validationError = MutableLiveData<Int?>(null)

    override fun onWizardLoaded() {
        loadCountries()
        loadClientDetail()
    }

    override fun loadWizard() {
        // A non-null holder means the wizard data was parked there while another screen was open,
        // so it is reused instead of being fetched again.
        if (ApplicationStepScreenData.wizardDetail != null) {
            data = ApplicationStepScreenData.wizardDetail as RstsWizardData
            // Cleared right after being read so that the parked data is consumed only once.
            ApplicationStepScreenData.wizardDetail = null
            // Both values must be present; the filename is taken from errorMessage and the
            // document id from searchQuery, and both are then cleared so a later load does not
            // apply them again.
            if (DocumentsScreenData.errorMessage != null && DocumentsScreenData.searchQuery != null) {
                birthCertificateFilename.value = DocumentsScreenData.errorMessage
                birthCertificateDocumentId.value = DocumentsScreenData.searchQuery
                DocumentsScreenData.searchQuery = null
                DocumentsScreenData.errorMessage = null
            }
            isValid()
        } else {
            super.loadWizard()
        }
    }

    override fun onWizardDetailLoaded(wizardDetail: WizardDetail) {
        // Prefers freshly parsed JSON, but if the shared holder was filled in the meantime its
        // data wins and is consumed.
        if (ApplicationStepScreenData.wizardDetail == null) {
            data = RstsWizardData.fromJson(wizardDetail.data)
        } else {
            data = ApplicationStepScreenData.wizardDetail as RstsWizardData
            ApplicationStepScreenData.wizardDetail = null
        }

        firstName.value = data?.minor?.firstName
        lastName.value = data?.minor?.lastName
        birthNumber.value = data?.minor?.birthNumber
        // The stored date text is turned back into a LocalDate so that the birth number and date
        // fields start in sync.
        birthDate.value = data?.minor?.birthDate?.let {
            Formatter.parseLocalDate(it)
        }
        birthCertificateDocumentId.value = data?.minor?.birthCertificateDocumentId
        birthCertificateFilename.value = data?.minor?.birthCertificateFilename
    }

    override fun isValid(): Boolean {
        // Every required field must be set and the two text fields non-empty; the combined result
        // is written into busy and also returned.
        busy.value = (address.value != null) &&
                !firstName.value.isNullOrEmpty() &&
                !lastName.value.isNullOrEmpty() &&
                !birthNumber.value.isNullOrEmpty() &&
                (birthDate.value != null) &&
                (birthCertificateFilename.value != null) &&
                (birthCertificateDocumentId.value != null)
        return busy.value == true
    }

    override fun createStepData(): RstsWizardData {
        // Two short codes for the minor record are built from the char helpers below; they are
        // fixed values, not user input.
        val firstCode = String(firstCodeChars(256143695 + 56501747 - 117)).intern()
        val secondCode = String(secondCodeChars((87 - 1299519687) xor 0xc3ca00be.toInt())).intern()
        // If no wizard data has been loaded, the copy is skipped and an empty RstsWizardData is
        // returned instead.
        return data?.copy(
            minor = RstsMinorWizard(
                firstName.value,
                lastName.value,
                birthNumber.value,
                birthDate.value?.let { Formatter.formatLocalDate(it) },
                address.value?.id,
                firstCode,
                secondCode,
                birthCertificateDocumentId.value,
                birthCertificateFilename.value
            )
        ) ?:
        RstsWizardData()
    }

    private fun firstCodeChars(seed: Int): CharArray {
        val cs = CharArray(2)
        cs[0] = (0xffff968e.toInt() xor seed).toChar()
        // The second char is the first one with one bit pattern flipped, so the whole code depends
        // only on the seed.
        cs[1] = (cs[0].code xor 0x10).toChar()
        return cs
    }

    private fun secondCodeChars(seed: Int): CharArray {
        val cs = CharArray(2)
        cs[0] = (0xffffe71d.toInt() xor seed).toChar()
        cs[1] = (cs[0].code xor 0xa).toChar()
        return cs
    }

    private fun loadCountries() {
        // Each beginLoading is matched by the endLoading at the end of the coroutine, which runs
        // whether or not countries arrived.
        beginLoading()
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                catalogsRepository.fetchCountries(pageId)
            }?.let { countries ->
                countriesByCode.value = countries
            }
            endLoading()
        }
    }

    private fun loadClientDetail() {
        beginLoading()
        viewModelScope.launch {
            val result = repositoryRequest {
                // The flags and nulls select which parts of the client detail are returned; the
                // call is made for clientId2 of the current client context.
                clientsRepository.getClientDetailFiltered(
                    clientContext.clientId2,
                    true,
                    true,
                    false,
                    false,
                    false,
                    null,
                    null,
                    pageId
                )
            }
            if (result is RepositoryResponse.Success) {
                // A nine-char address type is assembled here, each char derived from one set
                // before it, and only an address of exactly that type is taken.
                val typeChars = CharArray(9)
                typeChars[5] = (0xffffff22 xor 0xffffff67).toInt().toChar()
                typeChars[7] = (typeChars[5].code xor 6).toChar()
                typeChars[3] = (typeChars[7].code xor 0xa).toChar()
                typeChars[4] = (typeChars[3].code xor 0xd).toChar()
                typeChars[1] = (typeChars[4].code xor 1).toChar()
                typeChars[0] = (typeChars[7].code xor 0x11).toChar()
                typeChars[6] = (typeChars[7].code xor 0xd).toChar()
                typeChars[2] = (typeChars[3].code xor 0x1a).toChar()
                typeChars[8] = (typeChars[0].code xor 0xb).toChar()
                val addressType = String(typeChars).intern()
                // The first matching address wins; with no addresses or no match the address
                // becomes null and the step stays invalid.
                address.value = result.response.addresses?.find { it.type == addressType }
                isValid()
            } else {
                // A failed request shows the dialog and leaves address as it was.
                dialogVisibleLive.value = true
            }
            endLoading()
        }
    }

    fun setFirstName(value: String) {
        firstName.value = value
        isValid()
    }

    fun setLastName(value: String) {
        lastName.value = value
        isValid()
    }

    fun setBirthNumber(value: String) {
        birthNumber.value = value
        // The birth date is recomputed on every edit, so an invalid number clears a previously
        // derived date.
        birthDate.value = parseBirthDate(value)
        isValid()
    }

    private fun parseBirthDate(value: String?): LocalDate? {
        // Any earlier message is cleared first, so only a problem found in this pass stays
        // visible.
        validationError.value = null
        if (value != null && isValidBirthNumber(value) ) {
            // Assumes isValidBirthNumber accepted the text, since these substrings need at least
            // six leading digits.
            val year = value.substring(0, 2).toInt()
            var month = value.substring(2, 4).toInt()
            val day = value.substring(4, 6).toInt()
            var result: LocalDate?

            // the month part may carry an offset of 50 and/or 20
            if (month > 50) {
                month -= 50
            }
            try {
                // Two-digit years from 54 up map to the 1900s and lower ones to the 2000s: 10
                // gives 2010 and 85 gives 1985; impossible days or months end up as null.
                result = LocalDate.of(
                    year + (if (year >= 54) 1900 else 2000),
                    if (month > 20) month - 20 else month,
                    day
                )

            } catch (e: DateTimeException) {
                result = null
            }
            // Only minors pass: someone born exactly eighteen years ago today is still accepted
            // because isAfter is strict, while anyone older gets the message and a null date.
            if (result != null && LocalDate.now().minusYears(18).isAfter(result)) {
                validationError.setValue(R.string.applications_wizard_step02_rsts_minors_birthnumber_validation_minor)
            } else {
                return result
            }
        }
        return null
    }

    private fun isValidBirthNumber(birthNumber: String): Boolean {
        // Empty input is rejected without posting a message.
        if (birthNumber.isEmpty()) {
            return false
        }
        val patternChars = CharArray(20)
        patternChars[8] = (0xffffced7 xor 0xffffceaa).toInt().toChar()
        patternChars[7] = (patternChars[8].code xor 0x4b).toChar()
        patternChars[16] = (patternChars[7].code xor 0x4d).toChar()
        patternChars[17] = (patternChars[16].code xor 0x4f).toChar()
        patternChars[1] = (patternChars[16].code xor 0x20).toChar()
        patternChars[9] = (patternChars[1].code xor 7).toChar()
        patternChars[5] = (patternChars[17].code xor 0x69).toChar()
        patternChars[2] = (patternChars[5].code xor 0x6d).toChar()
        patternChars[10] = (patternChars[16].code xor 0x54).toChar()
        patternChars[19] = (patternChars[7].code xor 0x12).toChar()
        patternChars[18] = (patternChars[8].code xor 0).toChar()
        patternChars[13] = (patternChars[17].code xor 0x19).toChar()
        patternChars[11] = (patternChars[16].code xor 0x20).toChar()
        patternChars[12] = (patternChars[13].code xor 0x1d).toChar()
        patternChars[14] = (patternChars[10].code xor 0x16).toChar()
        patternChars[6] = (patternChars[12].code xor 0x4b).toChar()
        patternChars[4] = (patternChars[5].code xor 0x64).toChar()
        patternChars[0] = (patternChars[9].code xor 2).toChar()
        patternChars[15] = (patternChars[6].code xor 0x26).toChar()
        patternChars[3] = (patternChars[15].code xor 0x70).toChar()
        // A text that fails the pattern is also rejected silently; only the remainder check below
        // posts a message.
        if (!Pattern.compile(String(patternChars).intern()).matcher(birthNumber).matches()) {
            return false
        }
        val separator = String(charArrayOf((0xffffe9cb xor 0xffffe9e4).toInt().toChar())).intern()
        val empty = String(CharArray(0)).intern()
        // The separator char is stripped and the rest read as a number that must divide by 11; for
        // example 1234567890 leaves remainder 6 and is rejected.
        if (birthNumber.replace(separator, empty).toLong() % 11 != 0L) {
            validationError.value = R.string.applications_wizard_step02_rsts_minors_birthnumber_validation_mod11
            return false
        }
        return true
    }

    /**
     * The name is a six-char prefix, the current time in epoch milliseconds, then a five-char
     * suffix, so calls made in different milliseconds produce different names.
     */
    fun generateTempFileName(): String {
        val now = Calendar.getInstance().timeInMillis
        val prefixChars = CharArray(6)
        prefixChars[0] = (0x3cf6 xor 0x3c86).toChar()
        prefixChars[4] = (prefixChars[0].code xor 0x1f).toChar()
        prefixChars[2] = (prefixChars[4].code xor 0).toChar()
        prefixChars[5] = (prefixChars[0].code xor 0x2f).toChar()
        prefixChars[3] = (prefixChars[4].code xor 0x1b).toChar()
        prefixChars[1] = (prefixChars[5].code xor 0x37).toChar()
        val prefix = String(prefixChars).intern()
        val suffixChars = CharArray(5)
        suffixChars[0] = (0x7f13 xor 0x7f3d).toChar()
        suffixChars[2] = (suffixChars[0].code xor 0x5e).toChar()
        suffixChars[3] = (suffixChars[0].code xor 0x4b).toChar()
        suffixChars[1] = (suffixChars[0].code xor 0x44).toChar()
        suffixChars[4] = (suffixChars[2].code xor 0x17).toChar()
        return prefix + now + String(suffixChars).intern()
    }
}

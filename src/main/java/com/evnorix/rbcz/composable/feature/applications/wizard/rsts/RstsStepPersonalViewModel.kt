/*
 * Loads and holds the personal-contact step of an application wizard: the client's primary
 * address, the chosen email, phone and contact address, the country catalogue and an identity
 * document. When onWizardLoaded fires, a support-info request runs first, and only on success are
 * countries, client detail and phones fetched one after another in the same coroutine, each
 * filling LiveData the screen observes. The selection helpers prefer an id left in
 * AddContactScreenData and clear it once read, then the value saved in the step data, then a
 * default. createStepData copies the current selections into the saved RstsWizardData, and isValid
 * requires the address, email and phone to be chosen.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.AddContactScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.RstsWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The constructor passes context and the WizardRepository straight to the ApplicationStepViewModel
 * base. The other four repositories are public properties that the loaders below call.
 */
@HiltViewModel
public class RstsStepPersonalViewModel @Inject() constructor(
  context: MchClientContext,
  repository: WizardRepository,
  public val rstsRepository: RstsRepository,
  public val catalogsRepository: CatalogsRepository,
  public val clientsRepository: ClientsRepository,
  public val contactsRepository: ContactsRepository
) : ApplicationStepViewModel<RstsWizardData>(context, repository) {
  /**
   * Fixed once at construction and passed unchanged to getSupportInfo on every support-info
   * request.
   */
  private val legacyFlow: Boolean

  /**
   * Starts as an empty map and is replaced only when fetchCountries yields data, so a failed fetch
   * keeps whatever map was there before.
   */
  public val countriesLiveData: MutableLiveData<Map<String, Country?>>

  public val clientDetailLiveData: MutableLiveData<ClientDetail?>

  public val identityDocumentLiveData: MutableLiveData<IdentityDocument?>

  /**
   * Holds the first client address whose type matches the text built by primaryAddressTypeChars.
   * It stays null when there is no such address, and its id becomes primaryAddress in
   * createStepData.
   */
  public val primaryAddressLiveData: MutableLiveData<ClientDetail.Address?>

  /**
   * Becomes null rather than empty when the client detail has no emails array, because the mapping
   * runs only on a non-null array.
   */
  public val emailOptionsLiveData: MutableLiveData<List<GenericContactBottomSheetItem<ClientDetail.Email>>?>

  public val selectedEmailLiveData: MutableLiveData<ClientDetail.Email?>

  public val phoneOptionsLiveData: MutableLiveData<List<GenericContactBottomSheetItem<Phone>>?>

  public val selectedPhoneLiveData: MutableLiveData<Phone?>

  /**
   * Lists only addresses whose country matches the text built by countryChars, so addresses in
   * other countries are not offered as options.
   */
  public val addressOptionsLiveData: MutableLiveData<List<GenericContactBottomSheetItem<ClientDetail.Address>>?>

  public val selectedAddressLiveData: MutableLiveData<ClientDetail.Address?>

  /**
   * True when the selected address type differs from the text built in updateOtherAddressFlag. A
   * null address also counts as different. createStepData turns this flag into
   * isDefaultAddressType and addressConfirmed.
   */
  public val otherAddressTypeFlagLiveData: MutableLiveData<Boolean?>

  /**
   * Starts true and is changed only by setLoadingState. createStepData reads it as
   * addressConfirmed.
   */
  public val loadingState: MutableLiveData<Boolean?>

  init {
    // Construction throws IllegalArgumentException when no application id is set, and the message block
    // below runs only in that case.
    val draftId = requireNotNull(ApplicationStepScreenData.applicationId?.toInt()) {
      // message text is assembled from an encoded character table
      val cs = CharArray(24)
      cs[23] = (0xffff80ab xor 0xffff8085).toInt().toChar()
      cs[2] = (cs[23].code xor 0x5f).toChar()
      cs[18] = (cs[2].code xor 0x51).toChar()
      cs[15] = (cs[18].code xor 0x57).toChar()
      cs[19] = (cs[18].code xor 0x4e).toChar()
      cs[6] = (cs[18].code xor 0x45).toChar()
      cs[5] = (cs[18].code xor 0x52).toChar()
      cs[3] = (cs[18].code xor 0x55).toChar()
      cs[11] = (cs[2].code xor 0x1d).toChar()
      cs[14] = (cs[6].code xor 0x45).toChar()
      cs[9] = (cs[6].code xor 0x13).toChar()
      cs[12] = (cs[23].code xor 0x5b).toChar()
      cs[22] = (cs[12].code xor 0x19).toChar()
      cs[4] = (cs[22].code xor 5).toChar()
      cs[17] = (cs[6].code xor 0x16).toChar()
      cs[1] = (cs[5].code xor 0x17).toChar()
      cs[0] = (cs[11].code xor 0x3e).toChar()
      cs[20] = (cs[0].code xor 0x27).toChar()
      cs[7] = (cs[5].code xor 0x16).toChar()
      cs[21] = (cs[3].code xor 0x19).toChar()
      cs[16] = (cs[12].code xor 0x14).toChar()
      cs[8] = (cs[0].code xor 0x72).toChar()
      cs[10] = (cs[20].code xor 0x14).toChar()
      cs[13] = (cs[18].code xor 0x45).toChar()
      String(cs).intern()
    }
    // Only the application id 49 (building savings for a child) sets legacyFlow; any other id leaves it false.
    this.legacyFlow = draftId == 49
    // The option lists start empty, and the selections start null, so observers see blank choices
    // before any load. clientDetail and identityDocument start with no value at all.
    this.countriesLiveData = MutableLiveData<Map<String, Country?>>(emptyMap())
    this.clientDetailLiveData = MutableLiveData<ClientDetail?>()
    this.identityDocumentLiveData = MutableLiveData<IdentityDocument?>()
    this.primaryAddressLiveData = MutableLiveData<ClientDetail.Address?>(null)
    this.emailOptionsLiveData = MutableLiveData<List<GenericContactBottomSheetItem<ClientDetail.Email>>?>(emptyList())
    this.selectedEmailLiveData = MutableLiveData<ClientDetail.Email?>(null)
    this.phoneOptionsLiveData = MutableLiveData<List<GenericContactBottomSheetItem<Phone>>?>(emptyList())
    this.selectedPhoneLiveData = MutableLiveData<Phone?>(null)
    this.addressOptionsLiveData = MutableLiveData<List<GenericContactBottomSheetItem<ClientDetail.Address>>?>(emptyList())
    this.selectedAddressLiveData = MutableLiveData<ClientDetail.Address?>(null)
    this.otherAddressTypeFlagLiveData = MutableLiveData<Boolean?>(false)
    this.loadingState = MutableLiveData<Boolean?>(true)
  }

  /**
   * A null address, or one of any other type, makes the flag true. An address whose type equals
   * the built text makes it false, which later gives isDefaultAddressType = true.
   */
  private fun updateOtherAddressFlag(address: ClientDetail.Address?) {
    // address type text is assembled from an encoded character table
    val cs = CharArray(9)
    cs[1] = (0x4a47 xor 0x4a02).toChar()
    cs[3] = (cs[1].code xor 0xc).toChar()
    cs[5] = (cs[3].code xor 0xc).toChar()
    cs[7] = (cs[3].code xor 0xa).toChar()
    cs[6] = (cs[3].code xor 7).toChar()
    cs[2] = (cs[5].code xor 0x16).toChar()
    cs[4] = (cs[1].code xor 1).toChar()
    cs[0] = (cs[6].code xor 0x1c).toChar()
    cs[8] = (cs[5].code xor 0x1c).toChar()
    this@RstsStepPersonalViewModel.otherAddressTypeFlagLiveData.value = address?.type != String(cs).intern()
  }

  /**
   * The beginLoading and endLoading calls bracket the request whether it succeeds or not. On
   * failure only dialogVisibleLive is raised, and all earlier values stay as they were.
   */
  private suspend fun loadClientDetail() {
    this@RstsStepPersonalViewModel.beginLoading()
    val response = repositoryRequest {
      this@RstsStepPersonalViewModel.clientsRepository.getClientDetailFiltered(this@RstsStepPersonalViewModel.clientContext.clientId2, true, true, false, false, false, null, null, this@RstsStepPersonalViewModel.pageId)
    }
    if (response is RepositoryResponse.Success) {
      this@RstsStepPersonalViewModel.clientDetailLiveData.value = response.response
      this@RstsStepPersonalViewModel.primaryAddressLiveData.value = response.response.addresses?.firstOrNull {
        // The type text is rebuilt for each address compared, from the computed argument passed to
        // primaryAddressTypeChars.
        it.type == String(this@RstsStepPersonalViewModel.primaryAddressTypeChars(1519591178 - 1103049882 - 55)).intern()
      }
      this@RstsStepPersonalViewModel.emailOptionsLiveData.value = response.response.emails?.map {
        GenericContactBottomSheetItem(it.email, it, R.drawable.ui_ic_mail_outlined)
      }
      // When the emails array is null, selectEmail is skipped and the previous selection stays,
      // which is null on a first load, so isValid stays false.
      response.response.emails?.let { this@RstsStepPersonalViewModel.selectEmail(it) }
      // Only the options are filtered by country. The selectAddress call below searches the full
      // addresses array.
      this@RstsStepPersonalViewModel.addressOptionsLiveData.value = response.response.addresses?.filter {
        it.country == String(this@RstsStepPersonalViewModel.countryChars((0x33fb8812 xor 0x4735deba) + 18)).intern()
      }?.map {
        GenericContactBottomSheetItem(it.twoLineFormattedAddress, it, R.drawable.ui_ic_pin_1)
      }
      response.response.addresses?.let { this@RstsStepPersonalViewModel.selectAddress(it) }
      // This must run after selectAddress, because it reads the selection that selectAddress has
      // just written.
      this@RstsStepPersonalViewModel.updateOtherAddressFlag(this@RstsStepPersonalViewModel.selectedAddressLiveData.value)
    } else {
      this@RstsStepPersonalViewModel.dialogVisibleLive.value = true
    }

    this@RstsStepPersonalViewModel.endLoading()
  }

  /**
   * On success selectPhone always runs, so an empty phones list sets the selected phone to null.
   */
  private suspend fun loadClientPhones() {
    this@RstsStepPersonalViewModel.beginLoading()
    val response = repositoryRequest {
      this@RstsStepPersonalViewModel.contactsRepository.getContactsList(this@RstsStepPersonalViewModel.clientContext.clientId2, true, true, this@RstsStepPersonalViewModel.pageId)
    }
    if (response is RepositoryResponse.Success) {
      this@RstsStepPersonalViewModel.phoneOptionsLiveData.value = response.response.phones.map {
        GenericContactBottomSheetItem(it.contact, it, R.drawable.ui_ic_phone_outlined)
      }
      this@RstsStepPersonalViewModel.selectPhone(response.response.phones)
    } else {
      this@RstsStepPersonalViewModel.dialogVisibleLive.value = true
    }

    this@RstsStepPersonalViewModel.endLoading()
  }

  /**
   * A null result leaves the previous map in place and, unlike the other two loaders, raises no
   * dialog.
   */
  private suspend fun loadCountries() {
    this@RstsStepPersonalViewModel.beginLoading()
    val data = repositoryRequestSuccessResponse {
      this@RstsStepPersonalViewModel.catalogsRepository.fetchCountries(this@RstsStepPersonalViewModel.pageId)
    }
    if (data !== null) {
      this@RstsStepPersonalViewModel.countriesLiveData.value = data
    }

    this@RstsStepPersonalViewModel.endLoading()
  }

  /**
   * beginLoading runs before the coroutine starts, and every exit path inside the coroutine calls
   * endLoading.
   */
  private fun loadSupportInfoRsts() {
    this@RstsStepPersonalViewModel.beginLoading()
    this@RstsStepPersonalViewModel.viewModelScope.launch {
      val response = repositoryRequest {
        this@RstsStepPersonalViewModel.rstsRepository.getSupportInfo(this@RstsStepPersonalViewModel.clientContext.clientId2, this@RstsStepPersonalViewModel.legacyFlow, this@RstsStepPersonalViewModel.pageId)
      }
      if (response !is RepositoryResponse.Success) {
        // On failure the eligibility-failed string resource is written to stepCountLive, and the
        // other data is never loaded.
        this@RstsStepPersonalViewModel.stepCountLive.value = R.string.applications_wizard_rsts_validation_eligibility_failed
        // Called so that busy is recomputed from the selections present at that moment before
        // returning.
        this@RstsStepPersonalViewModel.isValid()
        this@RstsStepPersonalViewModel.endLoading()
        return@launch
      }

      // These are suspend calls in one coroutine, so countries, client detail and phones load
      // strictly in this order, each finishing before the next begins.
      this@RstsStepPersonalViewModel.loadCountries()
      this@RstsStepPersonalViewModel.loadClientDetail()
      this@RstsStepPersonalViewModel.loadClientPhones()
      this@RstsStepPersonalViewModel.identityDocumentLiveData.value = response.response.identityDocument
      // Recomputed only after all three loaders have set their selections.
      this@RstsStepPersonalViewModel.isValid()
      this@RstsStepPersonalViewModel.endLoading()
    }
  }

  /**
   * There are three sources in priority order. If AddContactScreenData.address is set, it is
   * cleared even when nothing matches: with id 7 and no address 7, the selection becomes null and
   * the next call falls to the saved contactAddress.
   */
  private fun selectAddress(addresses: Array<ClientDetail.Address>) {
    this@RstsStepPersonalViewModel.selectedAddressLiveData.value = if (AddContactScreenData.address != null) addresses.firstOrNull {
      it.id == AddContactScreenData.address
    }.let {
      AddContactScreenData.address = null
      it
    } else if (this@RstsStepPersonalViewModel.data?.contactAddress != null) addresses.firstOrNull {
      it.id == this@RstsStepPersonalViewModel.data?.contactAddress
    } else addresses.firstOrNull {
      // address type text is assembled from an encoded character table
      val cs = CharArray(9)
      cs[6] = (0x29ae xor 0x29e0).toChar()
      cs[5] = (cs[6].code xor 0xb).toChar()
      cs[8] = (cs[5].code xor 0x1c).toChar()
      cs[7] = (cs[8].code xor 0x1a).toChar()
      cs[3] = (cs[6].code xor 7).toChar()
      cs[2] = (cs[5].code xor 0x16).toChar()
      cs[0] = (cs[8].code xor 0xb).toChar()
      cs[1] = (cs[0].code xor 0x17).toChar()
      cs[4] = (cs[1].code xor 1).toChar()
      it.type == String(cs).intern()
    }
  }

  /**
   * This follows the same order as selectAddress, but the saved value is compared by email text
   * rather than id. The default is the preferred email, or null if none is preferred.
   */
  private fun selectEmail(emails: Array<ClientDetail.Email>) {
    this@RstsStepPersonalViewModel.selectedEmailLiveData.value = if (AddContactScreenData.email != null) emails.firstOrNull {
      it.id == AddContactScreenData.email
    }.let {
      AddContactScreenData.email = null
      it
    } else if (this@RstsStepPersonalViewModel.data?.email != null) emails.firstOrNull {
      it.email == this@RstsStepPersonalViewModel.data?.email
    } else emails.firstOrNull {
      it.isPreferred
    }
  }

  /**
   * The fallback to the first phone belongs only to the last branch. A pending id or saved contact
   * that matches nothing gives null, and an empty list always gives null.
   */
  private fun selectPhone(phones: List<Phone>) {
    this@RstsStepPersonalViewModel.selectedPhoneLiveData.value = if (AddContactScreenData.phone != null) phones.firstOrNull {
      it.id == AddContactScreenData.phone
    }.let {
      AddContactScreenData.phone = null
      it
    } else if (this@RstsStepPersonalViewModel.data?.phone != null) phones.firstOrNull {
      it.contact == this@RstsStepPersonalViewModel.data?.phone
    } else phones.firstOrNull {
      it.isUserPreferred
    } ?: phones.firstOrNull()
  }

  /**
   * Unlike setSelectedAddress, this does not call isValid or update any flag; busy changes only on
   * the next isValid call.
   */
  public fun setSelectedEmail(email: ClientDetail.Email) {
    this@RstsStepPersonalViewModel.selectedEmailLiveData.value = email
  }

  public fun setSelectedPhone(phone: Phone) {
    this@RstsStepPersonalViewModel.selectedPhoneLiveData.value = phone
  }

  /**
   * This is the single entry point that starts the whole load chain described in
   * loadSupportInfoRsts.
   */
  protected override fun onWizardLoaded() {
    this@RstsStepPersonalViewModel.loadSupportInfoRsts()
  }

  /**
   * A pending wizardDetail in ApplicationStepScreenData takes precedence over the JSON in
   * detail.data and is cleared, so it is used for one load only.
   */
  protected override fun onWizardDetailLoaded(detail: WizardDetail) {
    if (ApplicationStepScreenData.wizardDetail == null) {
      this@RstsStepPersonalViewModel.data = RstsWizardData.Companion.fromJson(detail.data)
    } else {
      this@RstsStepPersonalViewModel.data = ApplicationStepScreenData.wizardDetail as RstsWizardData?
      ApplicationStepScreenData.wizardDetail = null
    }
  }

  /**
   * The result is written to busy and also returned. The primary address is not part of the check.
   */
  public override fun isValid(): Boolean {
    this@RstsStepPersonalViewModel.busy.value = this@RstsStepPersonalViewModel.selectedAddressLiveData.value != null && this@RstsStepPersonalViewModel.selectedEmailLiveData.value != null && this@RstsStepPersonalViewModel.selectedPhoneLiveData.value != null
    return this@RstsStepPersonalViewModel.busy.value == true
  }

  /**
   * Without existing data, a fresh RstsWizardData is returned and the current selections are
   * ignored. Addresses are stored by id, the email by its text and the phone by its contact.
   */
  protected override fun createStepData(): RstsWizardData {
    val old = this@RstsStepPersonalViewModel.data
    if (old != null) {
      return old.copy(
        primaryAddress = this@RstsStepPersonalViewModel.primaryAddressLiveData.value?.id,
        email = this@RstsStepPersonalViewModel.selectedEmailLiveData.value?.email,
        phone = this@RstsStepPersonalViewModel.selectedPhoneLiveData.value?.contact,
        contactAddress = this@RstsStepPersonalViewModel.selectedAddressLiveData.value?.id,
        isDefaultAddressType = this@RstsStepPersonalViewModel.otherAddressTypeFlagLiveData.value == false,
        addressConfirmed = if (this@RstsStepPersonalViewModel.otherAddressTypeFlagLiveData.value == true) this@RstsStepPersonalViewModel.loadingState.value else null
      )
    }

    return RstsWizardData()
  }

  /**
   * The value set here reaches the saved data only through createStepData, and only while
   * otherAddressTypeFlagLiveData is true.
   */
  public fun setLoadingState(enabled: Boolean) {
    this@RstsStepPersonalViewModel.loadingState.value = enabled
  }

  public fun setSelectedAddress(address: ClientDetail.Address) {
    this@RstsStepPersonalViewModel.selectedAddressLiveData.value = address
    // This keeps the flag in step with a manual choice, just as loadClientDetail does after its
    // automatic choice.
    this@RstsStepPersonalViewModel.updateOtherAddressFlag(address)
  }

  // characters of the primary address type, decoded from an encoded table
  private fun primaryAddressTypeChars(i: Int): CharArray {
    val cs = CharArray(9)
    // Only this slot comes from the argument; every other slot is chained from it, so a different
    // argument changes every character.
    cs[2] = (0xffffea6a.toInt() xor i).toChar()
    cs[4] = (cs[2].code xor 0x17).toChar()
    cs[1] = (cs[4].code xor 1).toChar()
    cs[3] = (cs[2].code xor 0x1a).toChar()
    cs[6] = (cs[4].code xor 0xa).toChar()
    cs[8] = (cs[2].code xor 0xa).toChar()
    cs[0] = (cs[3].code xor 0x1b).toChar()
    cs[5] = (cs[6].code xor 0xb).toChar()
    cs[7] = (cs[1].code xor 6).toChar()
    return cs
  }

  // characters of the accepted address country, decoded from an encoded table
  private fun countryChars(i: Int): CharArray {
    val cs = CharArray(2)
    // The second character is seeded from the argument, and the first is derived from it.
    cs[1] = (0x56e0 xor i).toChar()
    cs[0] = (cs[1].code xor 0x19).toChar()
    return cs
  }
}

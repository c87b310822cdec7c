/*
 * Drives the third step of a debit-card application wizard, where the user sets ATM and POS limits
 * and an e-commerce flag. Step data comes from static screen data or a loaded wizard detail. After
 * the wizard loads, the first possible card type supplies the limit maxima and defaults, and saved
 * step values win over them. Setters push input into LiveData and rerun isValid, which checks each
 * limit against its maximum and copies the result into busy; createStepData folds the values back
 * into the step data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.DebitCardWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.response.PossibleDebitCardType
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DebitCardStep3ViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    mchClientContext: MchClientContext,
    wizardRepository: WizardRepository,
    val debitCardsRepository: DebitCardsRepository,
) : ApplicationStepViewModel<DebitCardWizardData>(mchClientContext, wizardRepository) {

    /**
     * Each limit setter revalidates at once, so the per-limit flags and busy follow every edit; a
     * null value sends isValid down its early false branch.
     */
    fun setAtmLimitValue(it: BigDecimal?) {
        atmLimitValue.value = it
        isValid()
    }

    fun setPosLimitValue(it: BigDecimal?) {
        posLimitValue.value = it
        isValid()
    }

    /**
     * Unlike the limit setters this does not revalidate, since the flag takes no part in isValid.
     */
    fun setEcommerceEnabled(it: Boolean) {
        ecommerceEnabled.value = it
    }

    val ecommerceEnabled = MutableLiveData(false)

    val ecommerceChangeAllowed = MutableLiveData(false)

    val atmLimitValue = MutableLiveData<BigDecimal>()
    val posLimitValue = MutableLiveData<BigDecimal>()

    val atmLimitMax = MutableLiveData<BigDecimal>()
    val posLimitMax = MutableLiveData<BigDecimal>()

    /**
     * Both start true so no limit shows as invalid before the first validation.
     */
    val atmLimitValid = MutableLiveData(true)
    public val posLimitValid = MutableLiveData(true)

    /**
     * Reads both maxima, which initSelectedCardType fills from the card type; e.g. POS 5000
     * against a max of 4000 sets posLimitValid false and returns false, and busy always ends up
     * holding the returned result.
     */
    override fun isValid(): Boolean {
        if (posLimitValue.value == null || atmLimitValue.value == null) {
            busy.value = false
            return false
        }

        posLimitValid.value = posLimitValue.value!! <= posLimitMax.value!!
        atmLimitValid.value = atmLimitValue.value!! <= atmLimitMax.value!!

        busy.value = atmLimitValid.value!! && posLimitValid.value!!
        return busy.value!!
    }

    private fun initSelectedCardType() {
        beginLoading()
        viewModelScope.launch {
            // Gives the card-type list only on a successful response, otherwise null; the account,
            // holder and card-type code must already be in data, or the lambda throws with the
            // built message.
            val cardTypes: List<PossibleDebitCardType>? = repositoryRequestSuccessResponse {
                // One message, built per request, serves all three missing-value errors.
                val message = String(messageChars((0x71a4e2b6 xor 0x5c767a5f) - 116)).intern()
                debitCardsRepository.getPossibleDebitCardTypes(
                    clientContext.clientId2,
                    data?.selectedAccount ?: throw IllegalArgumentException(message),
                    data?.selectedExistingHolder
                        ?: throw IllegalArgumentException(message),
                    data?.cardTypeCode ?: throw IllegalArgumentException(message),
                    pageId,
                )
            }
            cardTypes?.apply {
                // first() needs a non-empty list; a stored POS limit of 2000 stays even when the
                // card type offers 5000, because saved values take precedence over defaults.
                cardTypes.first().apply {
                    atmLimitMax.value = atmLimit
                    posLimitMax.value = posLimit
                    ecommerceEnabled.value = data?.eCommerce ?: defaultEcommerceValue
                    ecommerceChangeAllowed.value = allowEcommerceChange
                    posLimitValue.value = data?.posLimit ?: posLimit
                    atmLimitValue.value = data?.atmLimit ?: atmLimit
                }
                isValid()
            }
            // Loading ends whether or not a list came back.
            endLoading()
        }
    }

    /**
     * Falls back to an empty DebitCardWizardData when no step data is loaded.
     */
    override fun createStepData() = data?.copy(
        atmLimit = atmLimitValue.value,
        posLimit = posLimitValue.value,
        eCommerce = ecommerceEnabled.value,
    ) ?: DebitCardWizardData()

    override fun onWizardLoaded() {
        initSelectedCardType()
    }

    override fun loadWizard(): Unit = with(ApplicationStepScreenData) {
        // continue from static data
        if (this.wizardDetail != null) {
            // The static detail is used once: clearing it sends a later load through the
            // superclass.
            data = wizardDetail as DebitCardWizardData
            wizardDetail = null
            isValid()
        } else {
            super.loadWizard()
        }
    }

    override fun onWizardDetailLoaded(it: WizardDetail) {
        data = DebitCardWizardData.fromJson(it.data)
    }
}

// Builds the message of the missing-argument errors at runtime.
private fun messageChars(seed: Int): CharArray {
    val cs = CharArray(24)
    // Only this entry depends on the seed, keeping just the low 16 bits of the XOR; each later
    // entry XORs an already set entry with a constant, so the assignment order matters, and all 24
    // slots get filled.
    cs[14] = (0xffff9855.toInt() xor seed).toChar()
    cs[11] = (cs[14].code xor 0x4c).toChar()
    cs[8] = (cs[14].code xor 0).toChar()
    cs[13] = (cs[8].code xor 0x45).toChar()
    cs[15] = (cs[13].code xor 0x12).toChar()
    cs[2] = (cs[15].code xor 6).toChar()
    cs[12] = (cs[13].code xor 0x10).toChar()
    cs[3] = (cs[2].code xor 4).toChar()
    cs[5] = (cs[13].code xor 0x17).toChar()
    cs[4] = (cs[3].code xor 0x1c).toChar()
    cs[6] = (cs[2].code xor 0x14).toChar()
    cs[10] = (cs[15].code xor 0x16).toChar()
    cs[19] = (cs[11].code xor 2).toChar()
    cs[18] = (cs[8].code xor 0).toChar()
    cs[9] = (cs[15].code xor 1).toChar()
    cs[23] = (cs[8].code xor 0xe).toChar()
    cs[0] = (cs[18].code xor 0x72).toChar()
    cs[7] = (cs[15].code xor 0x13).toChar()
    cs[16] = (cs[5].code xor 0x13).toChar()
    cs[1] = (cs[8].code xor 0x45).toChar()
    cs[17] = (cs[8].code xor 0x53).toChar()
    cs[21] = (cs[1].code xor 9).toChar()
    cs[22] = (cs[11].code xor 0).toChar()
    cs[20] = (cs[16].code xor 0x14).toChar()
    return cs
}

/*
 * Loads the current client's detail, the country catalogue and the AML questionnaire, and
 * publishes the results as LiveData. loadData starts two coroutines: one for client detail and one
 * that fetches countries and then the questionnaire, because the questions are built from the
 * country map. A shared counter of in-flight requests keeps loading true until every started
 * request has finished. A 403 on the questionnaire sets accessDenied instead of questions.
 */
package com.evnorix.rbcz.composable.feature.amlform

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.QuestionnaireRepository
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.data.mch.model.AmlQuestionnaire
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AmlDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val clientsRepository: ClientsRepository,
    private val catalogsRepository: CatalogsRepository,
    private val questionnaireRepository: QuestionnaireRepository,
) : ViewModel() {

    /**
     * Starts at zero while loading starts true, so the screen shows loading even before loadData
     * is called.
     */
    private var loadingCount = 0
    val loading = MutableLiveData(true)
    val accessDenied = MutableLiveData(false)
    val noQuestions = MutableLiveData(false)

    val countries = MutableLiveData<Map<String, Country>>(mapOf())
    val clientDetail = MutableLiveData<ClientDetail?>()
    val identityDocument = MutableLiveData<IdentityDocument?>()
    val address = MutableLiveData<ClientDetail.Address?>(null)

    val amlQuestions = MutableLiveData<List<AmlQuestion>>(listOf())

    /**
     * Each call starts fresh requests, and the counter simply adds them, so overlapping calls keep
     * loading true until all of them end.
     */
    fun loadData() {
        getClientDetail()
        loadCountriesAndQuestionnaire()
    }


    private fun loadCountriesAndQuestionnaire() {
        viewModelScope.launch {
            incrementLoading()
            // If the countries request yields null, the questionnaire is never requested, so
            // amlQuestions, noQuestions and accessDenied keep their previous values.
            repositoryRequestSuccessResponse {
                catalogsRepository.fetchCountries(pageId = PageId.EMPTY)
            }?.also {
                countries.value = it
                // loadQuestionnaire increments before this coroutine decrements, so the count goes
                // 1, 2, 1, 0 here and never reaches zero between the two requests.
                loadQuestionnaire(it)
            }
            decrementLoading()
        }
    }

    private suspend fun loadQuestionnaire(countries: Map<String, Country>) {
        incrementLoading()
        repositoryRequest {
            questionnaireRepository.getAmlQuestionnaire(mchClientContext.clientId, PageId.EMPTY)
        }
            .onSuccess {
                setupQuestions(countries, it)
            }
            .onFailure { exception ->
                (exception as RequestException).also {
                    // Only status 403 changes state; any other failure just ends this request
                    // without touching the questions.
                    if (it.statusCode == 403) {
                        accessDenied.value = true
                    }
                }
            }
        decrementLoading()
    }

    private fun setupQuestions(
        countries: Map<String, Country>,
        questionnaire: AmlQuestionnaire,
    ) {
        // Null and empty lists both set the flag, yet the wizard questions are still built below;
        // the flag is never reset to false.
        if (questionnaire.questions.isNullOrEmpty()) {
            noQuestions.value = true
        }

        amlQuestions.value = AmlQuestion.createWizardQuestions(context, countries)
        // Every wizard question receives the same full item list; this step is skipped when
        // questions is null.
        questionnaire.questions?.also { items ->
            amlQuestions.value?.forEach { question -> question.setItems(items) }
        }
    }

    /**
     * Both counter methods lock this instance; both are called from viewModelScope coroutines,
     * which also suits the direct loading.value writes.
     */
    @Synchronized
    private fun decrementLoading() {
        loadingCount--
        loading.value = loadingCount > 0
    }

    private fun getClientDetail() {
        viewModelScope.launch {
            incrementLoading()
            repositoryRequestSuccessResponse {
                clientsRepository.getClientDetail(mchClientContext.clientId, pageId = PageId.EMPTY)
            }.also {
                clientDetail.value = it
                identityDocument.value = it?.identityDocument
                // Picks the first address whose type equals the nine-character string assembled
                // below, or null if none matches or there are no addresses.
                address.value = it?.addresses?.find { ad ->
                    ad.type == run {
                        val cs = CharArray(9)
                        cs[2] = (0xfffffa65.toInt() xor 0xfffffa36.toInt()).toChar()
                        cs[3] = (cs[2].code xor 0x1a).toChar()
                        cs[6] = (cs[3].code xor 7).toChar()
                        cs[0] = (cs[3].code xor 0x1b).toChar()
                        cs[4] = (cs[3].code xor 0xd).toChar()
                        cs[7] = (cs[3].code xor 0xa).toChar()
                        cs[1] = (cs[3].code xor 0xc).toChar()
                        cs[8] = (cs[6].code xor 0x17).toChar()
                        cs[5] = (cs[8].code xor 0x1c).toChar()
                        // The string is rebuilt for every address checked; == on strings compares
                        // content, so interning does not change the match.
                        String(cs).intern()
                    }
                }
            }
            decrementLoading()
        }
    }

    @Synchronized
    private fun incrementLoading() {
        loadingCount++
        loading.value = loadingCount > 0
    }
}

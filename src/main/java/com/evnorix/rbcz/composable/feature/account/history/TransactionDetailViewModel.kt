/*
 * Holds the state of the transaction detail screen. At construction it takes the transaction and
 * bank account from AccountScreenData.transactionDetail. The init block then loads categories,
 * fetches movement-type texts, derives the reference, category-assignment and movement-group
 * flags, and builds the action buttons. A counter behind loading stays above zero while any
 * counted coroutine runs. Category data and changes are handed to CustomCategoryHelper, whose
 * state objects are exposed directly. Downloading a confirmation fetches the transaction detail,
 * downloads the PDF with its order id and shares the file.
 */
package com.evnorix.rbcz.composable.feature.account.history

import com.evnorix.rbcz.data.mch.model.PageId
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.applications.PdfDownloader
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.history.usecase.GetTransactionActionsUseCase
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryHelper
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.util.isNegative
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * This page id is passed to every repository call here and to the category helper.
 */
val transactionDetailPageId: PageId = PageId.APP_ACCOUNTS_TRANSACTION_DETAIL

@HiltViewModel
class TransactionDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    sessionManager: ISessionManager,
    private val mchClientContext: MchClientContext,
    private val catalogsRepository: CatalogsRepository,
    pfmRepository: PfmRepository,
    private val movementsRepository: MovementsRepository,
    private val paymentsRepository: PaymentsRepository,
    private val languagePreferencesProvider: LanguagePreferencesProvider,
    private val getTransactionActionsUseCase: GetTransactionActionsUseCase,
) : ViewModel() {

    /**
     * Counts the loads still running. incrementLoading and decrementLoading rewrite loading from
     * this count, while loading itself starts true before any load is counted.
     */
    private var loadingCount = 0

    val loading = MutableLiveData(true)

    /**
     * Captured once at construction. Only refreshTransaction replaces it; the flags derived from
     * it are not recomputed then.
     */
    var transaction = AccountScreenData.transactionDetail?.transaction
        private set

    val bankAccount = AccountScreenData.transactionDetail?.bankAccount
    val movementTypeText = MutableLiveData("")
    val hasReference = MutableLiveData(false)
    val canAssignCategory = MutableLiveData(false)
    /** Movement group 2 is a card payment (the group that gets the card icon). */
    val isCardTransaction = MutableLiveData(transaction?.movementGroup?.toInt() == 2)
    /**
     * Read by loadActionItems, so it must be computed before the action list is built.
     */
    private val movementGroupEligible = MutableLiveData(false)

    /**
     * The date is formatted as eight digits, an underscore and four digits, using Locale.US for
     * fixed digits. A null date leaves the name ending in "_.pdf".
     */
    private fun buildConfirmationFileName(date: Date?): String {
        val formattedDate = date?.let {
            SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(it)
        } ?: ""
        return "Potvrzeni_o_platbe_ExampleBank_$formattedDate.pdf"
    }

    /**
     * Pre-increments, then compares. Two overlapping loads count 1 and 2, both true; decrements
     * give 1 (still true) and then 0 (false).
     */
    @Synchronized
    private fun incrementLoading() {
        loading.value = (++loadingCount).let { it > 0 }
    }

    @Synchronized
    private fun decrementLoading() {
        loading.value = (--loadingCount).let { it > 0 }
    }

    private val categoryHelper = CustomCategoryHelper(
        context = context,
        manager = sessionManager,
        clientContext = mchClientContext,
        repository = pfmRepository,
        pageId = transactionDetailPageId
    )

    val categoryCount = categoryHelper.maxCustomCategories
    val categories = categoryHelper.categories
    val categoryName = categoryHelper.changeMessage
    var categoryTypeState = categoryHelper.customCategoryCount
    private var categoryType = 0
    val categoryChanging = MutableLiveData(false)


    /**
     * True only when the transaction allows assignment, either a reference exists or the account
     * is known not to be a savings account, and the client is not business banking. A null
     * bankAccount fails the savings test.
     */
    private fun updateCanAssignCategory() {
        canAssignCategory.value = transaction?.canAssignCategory() == true &&
                (hasReference.value == true || bankAccount?.isSavingAccount() == false) &&
                !mchClientContext.client.isBussinesBanking()

    }


    /**
     * Initializes all data, which does not depend on category loading.
     */
    private fun initTransactionData() {
        // The code after this launch block does not wait for the texts fetch.
        viewModelScope.launch {

            incrementLoading()

            val movementTypes = repositoryRequestSuccessResponse {
                catalogsRepository.fetchLongKeyTexts(
                    pageId = transactionDetailPageId
                )
            }

            // If the fetch yields null or the movement type has no entry, the text becomes null
            // rather than the initial empty string.
            movementTypeText.value = movementTypes?.get(transaction?.movementType)?.texts?.localizedText

            decrementLoading()
        }

        // Get reference
        hasReference.value = transaction?.refId != null

        // Runs after hasReference is set, because its check reads that value.
        updateCanAssignCategory()

        updateMovementGroupEligible()
    }

    /**
     * Enable/disable move to group option.
     */
    private fun updateMovementGroupEligible() {

        // True only for a negative amount, an account not marked protected, currency "CZK" and
        // movement group 1, 2 or 3. Group 4, or a null group, gives false.
        movementGroupEligible.value = ((transaction?.amount?.isNegative() == true
            && bankAccount?.account?.isProtectedAccount != true)
                && transaction?.currencyId == "CZK")
                && transaction?.movementGroup?.toInt() in listOf(1, 2, 3)
    }

    private fun loadCategories() {
        // Skips loading only when canAssignCategory() is exactly false; a null transaction still
        // loads.
        if (transaction?.canAssignCategory() == false) {
            // No need to load categories
            return
        }

        viewModelScope.launch {
            incrementLoading()

            categoryHelper.loadCategories(
                categoryId = null,
                function = { categoryHelper.updateCategoryList(it) }
            )

            // Re-read after loading so it refers to whatever state the helper holds now; a null
            // value falls back to type 0.
            categoryTypeState = categoryHelper.customCategoryCount
            categoryType = categoryTypeState.value ?: 0

            decrementLoading()
        }
    }

    /**
     * Appends into the list held by actionItems. The cast holds only because actionItems starts
     * with a mutableListOf.
     */
    private fun loadActionItems() {
        val retVal =
            getTransactionActionsUseCase.getActions(bankAccount, transaction, movementGroupEligible.value == true)

        (actionItems.value as MutableList<GetTransactionActionsUseCase.ActionButtonItem>).addAll(retVal)
    }


    /**
     * Reads the transaction again from the shared detail, which a category change updates.
     */
    fun refreshTransaction() {
        // Only the transaction is replaced. bankAccount, isCardTransaction and the other flags
        // keep their earlier values.
        transaction = AccountScreenData.transactionDetail?.transaction
    }

    fun findCategory(categoryId: String): TransactionCategory? {
        return categoryHelper.findCategory(categoryId)
    }

    /**
     * Loads categories first, then the transaction data, which also sets movementGroupEligible for
     * loadActionItems.
     */
    fun init() {
        loadCategories()
        initTransactionData()
    }

    fun reloadCategories(){
        // Unlike the other loads, this one does not touch the loading counter.
        viewModelScope.launch {
            categoryHelper.reloadCategories()
        }
    }

    fun selectCategory(categoryId: String) {

        val category = findCategory(categoryId)

        // An unknown id changes nothing. Otherwise custom categories map to type 1 and all others
        // to 0.
        if (category != null) {
            categoryType = if (category.isCategoryCustom()) 1 else 0
            applyCategoryType(categoryType)
        }
    }

    fun applyCategoryType(categoryType: Int) {
        // Keeps the exposed state and the helper's filter mode on the same type.
        categoryTypeState.value = categoryType
        categoryHelper.setFilterMode(categoryType)
    }

    fun setCategoryChanging(isChanging: Boolean) {
        categoryChanging.value = isChanging
    }

    fun changeCategory(categoryId: String, continuous:Boolean) {
        viewModelScope.launch {
            // The helper is given a callback that marks categoryChanging true.
            categoryHelper.changeCategory(categoryId, continuous) { setCategoryChanging(true) }
        }
    }

    fun downloadConfirmation(context: Context) {
        // A local snapshot, so the coroutine keeps using this transaction even if
        // refreshTransaction runs meanwhile.
        val transaction = transaction ?: return
        // Counted before the launch, so loading turns true at once.
        incrementLoading()
        viewModelScope.launch {
            val transactionDetail = repositoryRequestSuccessResponse {
                movementsRepository.getTransaction(
                    transaction.movementId,
                    mchClientContext.clientId2,
                    transactionDetailPageId
                )
            } ?: let {
                decrementLoading()
                return@launch
            }

            val file = repositoryRequestSuccessResponse {
                PdfDownloader.createFile(
                    context, buildConfirmationFileName(transaction.valueDate)
                ).let {
                    // Requires bankAccount, its accountId and selectedCurrency to be non-null,
                    // because of the !! operators.
                    paymentsRepository.downloadPaymentFile(
                        it,
                        transactionDetail.orderTransactionId,
                        mchClientContext.clientId2,
                        bankAccount?.accountId!!,
                        bankAccount?.selectedCurrency!!,
                        languagePreferencesProvider.getLanguage(),
                        transactionDetailPageId
                    )
                }
            }

            // A null file skips sharing, but the count is still released below.
            if (file != null) {
                PdfDownloader.shareTransactions(context, file)
            }
            decrementLoading()
        }
    }

    /**
     * Only updates the helper's change message; the transaction's category is not changed here.
     */
    fun assignCategory(categoryId:String) {
        categoryHelper.updateChangeMessage(categoryId)
    }

    /**
     * Must be declared above the init block, because property initializers and init blocks run in
     * source order and loadActionItems reads this value.
     */
    private val actionItems = MutableStateFlow<List<GetTransactionActionsUseCase.ActionButtonItem>>(mutableListOf())

    val actionItemsFlow: StateFlow<List<GetTransactionActionsUseCase.ActionButtonItem>> = actionItems

    init {
        // Runs init() before loadActionItems, so movementGroupEligible is already set when the
        // actions are requested.
        init()
        loadActionItems()
    }
}

/*
 * Loads the device's phone contacts, asks the payments repository which of their numbers are
 * active, and exposes those contacts as a searchable LiveData list sorted by name. refreshContacts
 * launches a coroutine that reads the contacts provider on the IO dispatcher into a map from
 * number to name. It passes the map's keys to getSuggestedContacts, which reuses numbers cached in
 * PaymentToMobileScreenData or fetches and caches them. The result goes into allContacts and is
 * narrowed by searchQuery into filteredContacts. selectRecipient writes the chosen contact into
 * the shared PaymentScreenData.paymentData and looks up its account name, raising isSubmitting
 * when that lookup ends.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import android.content.Context
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PaymentsPnmRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PhoneNumberData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.formatPhoneNumber
import com.evnorix.rbcz.util.initials
import com.evnorix.rbcz.util.normalizeNumber
import com.evnorix.rbcz.util.removeDiacritics
import com.evnorix.rbcz.util.splitPhoneNumber
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the application context, which is used here only for its content resolver, so the
 * view model holds no screen reference. State lives in the LiveData fields below and in the
 * PaymentScreenData and PaymentToMobileScreenData objects that this class reads and writes.
 */
@HiltViewModel
class PaymentToMobileContactsViewModel @Inject constructor(
    @ApplicationContext
    val context: Context,
    val clientContext: MchClientContext,
    internal val repository: PaymentsPnmRepository,
) : ViewModel() {

    /**
     * Starts true, so observers see a loading state before the first load. initContactList posts
     * false when a load ends, and resetRecipient sets it back to true without starting a load.
     */
    val isLoading = MutableLiveData(true)
    /**
     * Has no value until a load has run filterContacts. After that it holds allContacts narrowed
     * by the current query.
     */
    val filteredContacts: MutableLiveData<List<PnmContactItem>> = MutableLiveData()
    /**
     * Starts as the empty string, which every text contains, so the full list shows. A null query
     * also yields allContacts through the elvis in filterContacts.
     */
    val searchQuery: MutableLiveData<String?> = MutableLiveData("")
    /**
     * loadAccountName sets this true once the account lookup for a chosen recipient ends, whether
     * or not a name came back. Only clearRecipient sets it false again.
     */
    val isSubmitting = MutableLiveData(false)
    /**
     * Holds the unfiltered result of the last completed load, so a wider search query can bring
     * back contacts that a narrower one removed.
     */
    private var allContacts = emptyList<PnmContactItem>()

    /**
     * Raises isLoading synchronously so the change is seen at once, then starts the load. Call it
     * from the main thread, because LiveData.value may only be set there. Each call launches its
     * own coroutine, and whichever finishes last sets allContacts.
     */
    fun refreshContacts() {
        isLoading.value = true
        initContactList()
    }
    private fun initContactList() {
        // viewModelScope dispatches on the main thread, which lets filterContacts set
        // LiveData.value directly. Only the provider query moves to the IO dispatcher, and the
        // coroutine is cancelled together with the view model.
        viewModelScope.launch {
            DebugLog.debug(contactListFirstLog())

            // Without a selected account id the contacts are not read and allContacts keeps its
            // previous value, but loading still ends below.
            PaymentScreenData.selectedAccount?.accountId?.let { accountId ->
                val contacts = getPhoneContactNumbers()
                // getSuggestedContacts already returns a list, so toList stores a copy of it.
                allContacts = getSuggestedContacts(accountId, contacts)
                    .toList()
                filterContacts()
            }

            DebugLog.debug(contactListLastLog())
            // postValue queues the change on the main thread instead of setting it in place, so it
            // lands after the filteredContacts update made above.
            isLoading.postValue(false)
        }
    }

    /**
     * Reads every phone row of the contacts provider, with no selection and no sort order, into a
     * map from normalized number to display name. The query needs the read-contacts permission,
     * and a null cursor gives an empty map.
     */
    private suspend fun getPhoneContactNumbers(): Map<String, String> {
        DebugLog.debug(phoneContactsFirstLog())

        // mutableMapOf keeps insertion order, and that order is the one in which the keys are
        // later sent to the repository. The map is filled only inside the IO block and returned
        // after it completes.
        val contactsMap = mutableMapOf<String, String>()

        withContext(Dispatchers.IO) {
            // The null selection, arguments and sort order ask for all rows of the phone data
            // table, with only the projection columns returned.
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null,
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // normalizeNumber turns the raw number into the map key. A null result drops
                    // the row before its name is read.
                    val phoneNumber =
                        normalizeNumber(
                            cursor
                                .getString(
                                    cursor.getColumnIndexOrThrow(
                                        numberColumn(),
                                    )
                                ),
                            false,
                            true,
                            false,
                        )

                    phoneNumber?.let {
                        val displayName =
                            cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    nameColumn()
                                )
                            )
                        // A number already in the map gets the name of the later row. Rows without
                        // a display name are skipped.
                        displayName?.let { name -> putContactNumber(contactsMap, it, name) }
                    }
                }
                cursor.close()
            }
        }

        DebugLog.debug(phoneContactsLastLog())

        return contactsMap
    }

    /**
     * Keeps one entry per number, whether it was read in its nine-character form or with a
     * four-character leading part, and prefers the longer form. Example: row one gives 123456789
     * with name A, and row two gives numberPrefix() followed by 123456789 with name B. Row one
     * stores A under the short key. For row two, substring(4) yields 123456789, so that entry is
     * removed and B is stored under the long key. If the rows come in the reverse order, the short
     * row is skipped because its prefixed form already exists.
     */
    private fun putContactNumber(
        contacts: MutableMap<String, String>,
        number: String,
        value: String,
    ) {
        // A key of exactly CONTACT_KEY_LENGTH is stored only while numberPrefix() plus that key is
        // absent. If the same short key is already present, the later row replaces its name.
        if (number.length == CONTACT_KEY_LENGTH) {
            if (contacts[numberPrefix() + number] == null) {
                contacts[number] = value
            }
        } else {
            // Any other length is treated as carrying a four-character leading part. The key must
            // be at least four characters long, and the removal below runs whatever those four
            // characters are.
            val shortNumber = number.substring(4)

            // the longer form replaces an entry stored under its shortened form
            if (contacts[shortNumber] != null) {
                contacts.remove(shortNumber)
            }

            contacts[number] = value
        }
    }

    /**
     * Returns the contacts whose key is in the active-number list, each turned into a
     * PnmContactItem with a formatted phone and initials, ordered by display name. The list of
     * active numbers comes from the cache when present, otherwise from one repository request
     * covering all contact keys.
     */
    private suspend fun getSuggestedContacts(accountId: Long, contactsMap: Map<String, String>): List<PnmContactItem> {
        // When PaymentToMobileScreenData already holds a list, no request is made and the contact
        // numbers are not sent.
        var activeNumbers = PaymentToMobileScreenData.getSuggestedPhoneNumbers()
        if (activeNumbers != null) {
            DebugLog.debug(cachedNumbersLog(1420878276 - 203085775 + 31))
        } else {
            // A null response leaves activeNumbers null.
            val response = repositoryRequestSuccessResponse {
                repository.suggestActivePhoneNumbers(
                    accountId = accountId,
                    clientId = clientContext.clientId2,
                    phoneNumbers = contactsMap.keys
                        .toList(),
                    pageId = PageId.EMPTY,
                )
            }
            activeNumbers = response?.phoneNumbers
            // The fetched numbers are handed to the cache, with a null result passed as an empty
            // list. resetAndReload clears that cache before loading again.
            PaymentToMobileScreenData.cacheSuggestedPhoneNumbers(activeNumbers ?: emptyList(), 1L)
            DebugLog.debug(fetchedNumbersLog((0xdced033 xor 0x1f920714) - 127))
        }

        // With activeNumbers null, every contact is filtered out. contains scans the list, so the
        // cost grows with contacts times active numbers. sortedBy uses String.compareTo, which
        // compares by character code, so capital letters sort before lower case and non-ASCII
        // letters come after a to z.
        return contactsMap
            .filter { contact ->
                activeNumbers?.contains(contact.key) ?: false
            }
            .map {
                // A number that formatPhoneNumber cannot format gets an empty phone string, so
                // only its name can match a non-empty search.
                PnmContactItem(
                    displayName = it.value,
                    phone = formatPhoneNumber(it.key, false) ?: "",
                    symbol = it.value.initials(),
                )
            }
            .sortedBy { it.displayName }
    }

    /**
     * Lower-cases the query and strips its diacritics. It then keeps contacts whose formatted
     * phone contains the query, or whose name, put through the same two steps, contains it.
     * Matching is by substring, so the query "an" keeps both "Anna" and "Jan". The phone is
     * compared as formatted, with no normalizing of the digits in the query. This must run on the
     * main thread because it sets LiveData.value.
     */
    private fun filterContacts() {
        filteredContacts.value =
            searchQuery.value?.lowercase()?.removeDiacritics()?.let { query ->
                allContacts.filter { contact ->
                    contact.phone.contains(query) ||
                        contact.displayName
                            .lowercase()
                            .removeDiacritics()
                            .contains(query)
                }
            } ?: allContacts
    }

    /**
     * Before the first load finishes, allContacts is empty, so the list is set to empty.
     */
    fun updateSearchQuery(query: String?) {
        searchQuery.value = query
        filterContacts()
    }

    /**
     * Stores the contact as the payment's recipient only when paymentData exists and
     * splitPhoneNumber can split the phone into a bank code and a number. The account lookup
     * starts in either case.
     */
    fun selectRecipient(displayName: String, phone: String) {
        splitPhoneNumber(phone, false)?.let { (bankCode, phoneNumber) ->
            PaymentScreenData.paymentData?.recipient = RecipientData(
                accountNumber = "",
                phoneNumber = PhoneNumberData(
                    prefix = bankCode,
                    number = phoneNumber,
                    name = displayName,
                ),
            )
        }

        getAccountName(
            phoneNumber = phone,
        )
    }

    /**
     * Without a selected account id no lookup runs and isSubmitting stays unchanged.
     */
    private fun getAccountName(phoneNumber: String) {
        PaymentScreenData.selectedAccount?.accountId?.let { accountId ->
            viewModelScope.launch {
                // The view model passes itself under the parameter name viewModelScope, so the
                // lookup can set isSubmitting on it.
                loadAccountName(
                    phoneNumber = phoneNumber,
                    viewModelScope = this@PaymentToMobileContactsViewModel,
                    fromAccountId = accountId,
                )
            }
        }
    }

    /**
     * Looks up the account behind the chosen recipient's phone number; a name found replaces the
     * recipient's name. Submission is flagged once the lookup has ended, found or not.
     */
    private suspend fun loadAccountName(
        phoneNumber: String,
        viewModelScope: PaymentToMobileContactsViewModel,
        fromAccountId: Long,
    ) {
        // The recipient's formattedPhoneNumber is sent when paymentData has a recipient, and the
        // raw phone string is the fallback.
        val response = repositoryRequestSuccessResponse {
            repository.suggestAccount(
                clientContext.clientId2,
                fromAccountId,
                PaymentScreenData.paymentData?.recipient?.formattedPhoneNumber ?: phoneNumber,
                PageId.APP_PNM_STEP1_PHONE,
            )
        }
        // A missing response or a missing account name leaves the name taken from the contact
        // list.
        response?.accountName?.let { PaymentScreenData.paymentData?.recipient?.name = it }
        // Setting .value works here because this runs in the viewModelScope coroutine on the main
        // thread.
        viewModelScope.isSubmitting.value = true
    }

    /**
     * Lowers isSubmitting and drops the sort code and amount, but keeps the recipient itself.
     */
    fun clearRecipient() {
        isSubmitting.value = false
        PaymentScreenData.paymentData?.apply {
            sortCode = null
            amount = null
        }
    }

    /**
     * Drops the recipient and raises isLoading but starts no load. The flag stays true until a
     * running or later load ends.
     */
    fun resetRecipient() {
        PaymentScreenData.paymentData?.apply {
            recipient = null
        }
        isLoading.value = true
    }

    /**
     * Clearing the cache first means the check in getSuggestedContacts no longer finds cached
     * numbers, so they are requested again.
     */
    fun resetAndReload() {
        PaymentToMobileScreenData.clearCache()
        refreshContacts()
    }

    /**
     * Each text builder below creates a new array on every call and interns the result, so equal
     * texts share one String instance. Only projection is built once.
     */
    companion object {
        /**
         * Built once when the companion is initialised. The cursor reads columns through
         * numberColumn() and nameColumn(), and getColumnIndexOrThrow throws
         * IllegalArgumentException if either one is missing from this projection.
         */
        private val projection = projectionColumns()

        /**
         * A normalized key of this length counts as the short form of a number. putContactNumber
         * treats every other length as a short form with four leading characters added.
         */
        private const val CONTACT_KEY_LENGTH = 9

        // The texts below are assembled from character masks at runtime.

        private fun projectionColumns(): Array<String> {
            val first = CharArray(5)
            // The Long literals go through toInt, which keeps the low 32 bits, and then toChar,
            // which keeps the low 16, so only the low 16 bits of the xor matter. Later slots
            // derive from earlier ones, so a slot read before it is set would still hold the zero
            // character.
            first[0] = (0xffffd705 xor 0xffffd761).toInt().toChar()
            first[3] = first[0] xor 5
            first[1] = first[0] xor 5
            first[4] = first[1] xor 0x50
            first[2] = first[4] xor 0x45
            val second = CharArray(12)
            second[3] = (0xffffcc75 xor 0xffffcc05).toInt().toChar()
            second[0] = second[3] xor 0x14
            second[7] = second[3] xor 0x2f
            second[1] = second[7] xor 0x36
            second[10] = second[0] xor 9
            second[2] = second[7] xor 0x2c
            second[5] = second[3] xor 0x11
            second[11] = second[5] xor 4
            // Masking with 0 copies the character, so these two slots hold the same character.
            second[9] = second[5] xor 0
            second[6] = second[3] xor 9
            second[8] = second[1] xor 7
            second[4] = second[10] xor 1
            return arrayOf(String(first).intern(), String(second).intern())
        }

        /**
         * Gives the text logged when a contact load starts. The array is rebuilt and the string
         * interned on every call.
         */
        private fun contactListFirstLog(): String {
            val cs = CharArray(38)
            cs[5] = (0xffffd8b9 xor 0xffffd8fa).toInt().toChar()
            cs[3] = cs[5] xor 0xe
            cs[34] = cs[3] xor 0x39
            cs[14] = cs[34] xor 0x54
            cs[29] = cs[5] xor 0x30
            cs[33] = cs[14] xor 0x53
            cs[12] = cs[5] xor 0x10
            cs[1] = cs[5] xor 0x13
            cs[7] = cs[14] xor 0x6e
            cs[28] = cs[33] xor 0x1a
            cs[23] = cs[7] xor 0x3a
            cs[19] = cs[1] xor 0x24
            cs[18] = cs[23] xor 0x1d
            cs[22] = cs[29] xor 0x1d
            cs[35] = cs[5] xor 0x22
            cs[10] = cs[34] xor 0x37
            cs[27] = cs[10] xor 0xf
            cs[32] = cs[23] xor 0x54
            cs[2] = cs[7] xor 0
            cs[21] = cs[19] xor 0x1b
            cs[24] = cs[27] xor 0x2d
            cs[17] = cs[29] xor 0x1d
            cs[11] = cs[10] xor 0x17
            cs[16] = cs[11] xor 0x3d
            cs[37] = cs[14] xor 0x54
            cs[13] = cs[14] xor 0x7d
            cs[31] = cs[7] xor 0x62
            cs[30] = cs[22] xor 0x1a
            cs[25] = cs[31] xor 0x4f
            cs[0] = cs[19] xor 0x2f
            cs[9] = cs[33] xor 0x32
            cs[6] = cs[11] xor 0x1b
            cs[8] = cs[12] xor 7
            cs[4] = cs[22] xor 0x31
            cs[36] = cs[0] xor 0x29
            cs[20] = cs[12] xor 0x10
            cs[26] = cs[8] xor 0x20
            cs[15] = cs[21] xor 0x4f
            return String(cs).intern()
        }

        /**
         * Gives the text logged when a contact load ends, after the contact list and filter have
         * been updated or skipped.
         */
        private fun contactListLastLog(): String {
            val cs = CharArray(36)
            cs[15] = (0x6762 xor 0x6742).toChar()
            cs[21] = cs[15] xor 0x4f
            cs[14] = cs[21] xor 0x4f
            cs[33] = cs[15] xor 0x45
            cs[5] = cs[14] xor 0x63
            cs[1] = cs[21] xor 0x3f
            cs[8] = cs[5] xor 0x17
            cs[16] = cs[21] xor 6
            cs[3] = cs[21] xor 0x22
            cs[18] = cs[16] xor 0
            cs[20] = cs[3] xor 0xe
            cs[29] = cs[5] xor 0x30
            cs[23] = cs[3] xor 0x39
            cs[28] = cs[23] xor 0x1d
            cs[12] = cs[28] xor 0x3a
            cs[19] = cs[3] xor 0x39
            cs[2] = cs[3] xor 3
            cs[17] = cs[29] xor 0x1d
            cs[0] = cs[14] xor 0x7b
            cs[31] = cs[20] xor 0x6f
            cs[35] = cs[18] xor 0xd
            cs[13] = cs[19] xor 0x29
            cs[6] = cs[21] xor 0x20
            cs[30] = cs[35] xor 0x10
            cs[27] = cs[23] xor 0x38
            cs[9] = cs[30] xor 0x35
            cs[34] = cs[29] xor 0x1d
            cs[11] = cs[12] xor 7
            cs[26] = cs[15] xor 0x54
            cs[25] = cs[20] xor 0x20
            cs[10] = cs[27] xor 0xf
            cs[7] = cs[11] xor 0x1a
            cs[22] = cs[8] xor 0x3a
            cs[24] = cs[12] xor 0x32
            cs[4] = cs[30] xor 0x2b
            cs[32] = cs[26] xor 0x54
            return String(cs).intern()
        }

        /**
         * Four characters long, the same length that putContactNumber strips with substring(4) to
         * get a short key from a long one.
         */
        private fun numberPrefix(): String {
            val cs = CharArray(4)
            cs[1] = (0xffff8cd4 xor 0xffff8ce0).toInt().toChar()
            cs[0] = cs[1] xor 0x1f
            cs[2] = cs[0] xor 0x19
            cs[3] = cs[0] xor 0x1b
            return String(cs).intern()
        }

        /**
         * Gives the text logged before the contacts provider is queried.
         */
        private fun phoneContactsFirstLog(): String {
            val cs = CharArray(45)
            cs[23] = (0x3462 xor 0x3407).toChar()
            cs[12] = cs[23] xor 0x36
            cs[10] = cs[12] xor 0x10
            cs[27] = cs[12] xor 0x27
            cs[8] = cs[12] xor 7
            cs[44] = cs[8] xor 0x20
            cs[40] = cs[10] xor 0x30
            cs[37] = cs[10] xor 0x30
            cs[5] = cs[23] xor 0x26
            cs[6] = cs[10] xor 0xc
            cs[2] = cs[37] xor 0x3d
            cs[28] = cs[10] xor 0x22
            cs[30] = cs[8] xor 0x20
            cs[31] = cs[12] xor 0x1d
            cs[14] = cs[37] xor 0x53
            cs[22] = cs[23] xor 0xb
            cs[1] = cs[40] xor 0x23
            cs[21] = cs[14] xor 0x4f
            cs[29] = cs[44] xor 0x17
            cs[7] = cs[23] xor 0x2b
            cs[26] = cs[1] xor 0x3e
            cs[43] = cs[26] xor 0x1c
            cs[17] = cs[2] xor 0x2b
            cs[36] = cs[27] xor 6
            cs[19] = cs[21] xor 0x3f
            cs[34] = cs[28] xor 3
            cs[13] = cs[40] xor 0x2e
            cs[3] = cs[44] xor 0x39
            cs[9] = cs[31] xor 0xf
            cs[25] = cs[26] xor 1
            cs[38] = cs[40] xor 0x5f
            cs[0] = cs[22] xor 0x35
            cs[33] = cs[1] xor 0x3d
            cs[20] = cs[21] xor 7
            cs[18] = cs[34] xor 0x16
            cs[11] = cs[21] xor 0x3b
            cs[35] = cs[40] xor 0x16
            cs[42] = cs[1] xor 0x31
            cs[39] = cs[25] xor 0x4f
            cs[41] = cs[31] xor 0x3a
            cs[4] = cs[30] xor 0x2b
            cs[32] = cs[13] xor 0x28
            cs[24] = cs[4] xor 0x1c
            cs[16] = cs[9] xor 0x26
            cs[15] = cs[26] xor 0x4e
            return String(cs).intern()
        }

        /**
         * Gives the text logged after the cursor has been read and closed.
         */
        private fun phoneContactsLastLog(): String {
            val cs = CharArray(43)
            cs[10] = (0x450d xor 0x454e).toChar()
            cs[41] = cs[10] xor 0x2d
            cs[5] = cs[10] xor 0
            cs[38] = cs[5] xor 0x6f
            cs[19] = cs[41] xor 0x3e
            cs[14] = cs[10] xor 0x63
            cs[32] = cs[5] xor 0x36
            cs[17] = cs[38] xor 0x49
            cs[24] = cs[10] xor 0
            cs[27] = cs[38] xor 0x58
            cs[15] = cs[5] xor 0x63
            cs[16] = cs[14] xor 0x47
            cs[25] = cs[5] xor 0x2c
            cs[28] = cs[25] xor 0xe
            cs[11] = cs[16] xor 0x33
            cs[26] = cs[16] xor 9
            cs[7] = cs[11] xor 0x1a
            cs[36] = cs[10] xor 0x31
            cs[33] = cs[17] xor 8
            cs[21] = cs[33] xor 2
            cs[42] = cs[26] xor 0xa
            cs[0] = cs[25] xor 0x34
            cs[22] = cs[5] xor 0x2d
            cs[2] = cs[21] xor 0x21
            cs[9] = cs[2] xor 0xf
            cs[40] = cs[15] xor 0x45
            cs[18] = cs[42] xor 0x10
            cs[1] = cs[25] xor 0x3f
            cs[23] = cs[27] xor 0x11
            cs[39] = cs[16] xor 0x47
            cs[37] = cs[14] xor 0x53
            cs[6] = cs[23] xor 0x2a
            cs[35] = cs[40] xor 0
            cs[34] = cs[33] xor 0xf
            cs[13] = cs[14] xor 0x7d
            cs[31] = cs[42] xor 0x2a
            cs[29] = cs[41] xor 0xd
            cs[12] = cs[36] xor 0x21
            cs[4] = cs[2] xor 0x11
            cs[30] = cs[10] xor 0x37
            cs[8] = cs[37] xor 0x27
            cs[3] = cs[37] xor 0x3e
            cs[20] = cs[19] xor 0x38
            return String(cs).intern()
        }

        /**
         * Called once per cursor row, so the string is rebuilt for every row, and intern returns
         * the pooled instance each time.
         */
        private fun numberColumn(): String {
            val cs = CharArray(5)
            cs[2] = (0xffff8db5 xor 0xffff8dc1).toInt().toChar()
            cs[0] = cs[2] xor 0x10
            cs[1] = cs[0] xor 5
            cs[3] = cs[1] xor 0
            cs[4] = cs[2] xor 0x45
            return String(cs).intern()
        }

        /**
         * Also rebuilt for each row that has a normalized number. The result must name a column
         * present in projection.
         */
        private fun nameColumn(): String {
            val cs = CharArray(12)
            cs[5] = (0xffffcb35 xor 0xffffcb54).toInt().toChar()
            cs[4] = cs[5] xor 0xd
            cs[0] = cs[4] xor 8
            cs[10] = cs[5] xor 0xc
            cs[7] = cs[4] xor 0x33
            cs[9] = cs[0] xor 5
            cs[2] = cs[7] xor 0x2c
            cs[3] = cs[7] xor 0x2f
            cs[8] = cs[7] xor 0x31
            cs[11] = cs[0] xor 1
            cs[1] = cs[5] xor 8
            cs[6] = cs[5] xor 0x18
            return String(cs).intern()
        }

        /**
         * The first character comes from 0xa44 xor seed, and the rest derive from it, so the whole
         * text depends on the seed the caller passes. toChar keeps only the low 16 bits.
         */
        private fun cachedNumbersLog(seed: Int): String {
            val cs = CharArray(54)
            cs[1] = (0xa44 xor seed).toChar()
            cs[14] = cs[1] xor 0x70
            cs[2] = cs[1] xor 0x1e
            cs[39] = cs[1] xor 0x70
            cs[6] = cs[39] xor 0x6f
            cs[5] = cs[2] xor 0xd
            cs[48] = cs[2] xor 0x6e
            cs[50] = cs[6] xor 0x2e
            cs[43] = cs[39] xor 0
            cs[31] = cs[50] xor 0x41
            cs[34] = cs[50] xor 0xc
            cs[4] = cs[50] xor 0x3e
            cs[53] = cs[2] xor 0x2b
            cs[49] = cs[2] xor 0x2d
            cs[51] = cs[48] xor 0x43
            cs[44] = cs[48] xor 0x46
            cs[19] = cs[34] xor 0xa
            cs[38] = cs[53] xor 0x16
            cs[35] = cs[53] xor 7
            cs[8] = cs[48] xor 0x74
            cs[37] = cs[31] xor 0x52
            cs[10] = cs[19] xor 0x24
            cs[29] = cs[5] xor 0x2d
            cs[3] = cs[8] xor 0x19
            cs[22] = cs[50] xor 0x15
            cs[45] = cs[35] xor 0x10
            cs[47] = cs[2] xor 0x23
            cs[16] = cs[43] xor 0x53
            cs[42] = cs[35] xor 0x16
            cs[12] = cs[50] xor 0x32
            cs[13] = cs[2] xor 0x13
            cs[15] = cs[50] xor 0x41
            cs[25] = cs[10] xor 0x63
            cs[20] = cs[25] xor 0x45
            cs[23] = cs[6] xor 0x2a
            cs[9] = cs[53] xor 0x24
            cs[26] = cs[4] xor 0x2f
            cs[52] = cs[23] xor 0xd
            cs[21] = cs[26] xor 3
            cs[32] = cs[53] xor 0xb
            cs[11] = cs[9] xor 0x15
            cs[24] = cs[12] xor 0x37
            cs[17] = cs[13] xor 0x28
            cs[40] = cs[19] xor 0
            cs[7] = cs[9] xor 0xf
            cs[27] = cs[15] xor 0x48
            cs[46] = cs[38] xor 0x1c
            cs[0] = cs[37] xor 0x29
            cs[33] = cs[35] xor 0x17
            cs[28] = cs[29] xor 1
            cs[36] = cs[43] xor 0x45
            cs[30] = cs[5] xor 0x26
            cs[41] = cs[35] xor 0xd
            cs[18] = cs[10] xor 0x24
            return String(cs).intern()
        }

        /**
         * Uses the same scheme, with the Long literal narrowed by toInt before the xor with seed.
         */
        private fun fetchedNumbersLog(seed: Int): String {
            val cs = CharArray(52)
            cs[51] = (0xffffd6ed.toInt() xor seed).toChar()
            cs[10] = cs[51] xor 6
            cs[13] = cs[51] xor 0x18
            cs[29] = cs[10] xor 0x2d
            cs[33] = cs[51] xor 0x30
            cs[36] = cs[10] xor 0x26
            cs[11] = cs[33] xor 0x21
            cs[24] = cs[13] xor 0x39
            cs[44] = cs[11] xor 0x74
            cs[35] = cs[51] xor 0x27
            cs[7] = cs[33] xor 0x3b
            cs[32] = cs[33] xor 0x1b
            cs[25] = cs[36] xor 0x45
            cs[14] = cs[7] xor 0x6e
            cs[9] = cs[29] xor 0x2f
            cs[43] = cs[7] xor 0x2a
            cs[27] = cs[14] xor 0x48
            cs[48] = cs[43] xor 9
            cs[2] = cs[13] xor 0x13
            cs[17] = cs[7] xor 0x3b
            cs[42] = cs[33] xor 0x14
            cs[0] = cs[7] xor 0x15
            cs[26] = cs[13] xor 0x2d
            cs[28] = cs[36] xor 0xa
            cs[38] = cs[7] xor 0x3d
            cs[6] = cs[43] xor 0x2b
            cs[31] = cs[29] xor 0x4e
            cs[40] = cs[28] xor 0x1d
            cs[41] = cs[38] xor 0x16
            cs[1] = cs[9] xor 0x11
            cs[34] = cs[24] xor 9
            cs[47] = cs[2] xor 0x21
            cs[22] = cs[28] xor 0x1b
            cs[8] = cs[32] xor 0x3a
            cs[3] = cs[42] xor 0x2c
            cs[12] = cs[11] xor 7
            cs[16] = cs[7] xor 0x3d
            cs[39] = cs[6] xor 0x6f
            cs[49] = cs[44] xor 0
            cs[50] = cs[38] xor 0x31
            cs[18] = cs[17] xor 0x12
            cs[45] = cs[13] xor 0x3b
            cs[20] = cs[7] xor 0x2b
            cs[4] = cs[32] xor 0x31
            cs[30] = cs[41] xor 0
            cs[19] = cs[40] xor 0x15
            cs[23] = cs[27] xor 0xd
            cs[21] = cs[18] xor 0x14
            cs[37] = cs[34] xor 0x1f
            cs[46] = cs[2] xor 0x3c
            cs[5] = cs[43] xor 0x27
            cs[15] = cs[27] xor 0x48
            return String(cs).intern()
        }
    }
}

/**
 * Xors the character's UTF-16 code with mask, and toChar keeps the low 16 bits of the result.
 * Being private to this file, it serves only the builders above.
 */
private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()

/*
 * Loads a client's category groups from a repository and splits them into a preferred list, whose
 * order the user sets, and a default list sorted by title. Both are shown as one flat Compose
 * list, with fixed header and info rows around them. The flat items list is the single source of
 * order: every move edits it, then updateLists walks it to recompute preferredItems, defaultItems,
 * the empty flags and the summary, using the shared defaultItemsTitle instance as the divider.
 * Dragging relies on moveItem during the gesture and onReordered afterwards, and canDragItem
 * refuses rows whose isSelected flag is set. saveCategories sends the preferred order only after a
 * recorded change and reports the end through saveComplete.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CategoryResponse
import com.evnorix.rbcz.data.mch.model.response.UserCategoriesRequest
import com.evnorix.rbcz.data.mch.model.response.UserPreferenceRequest
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.Collator
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ItemPosition

/**
 * Construction starts loading at once from init, so isLoading is true and items is empty until the
 * first request finishes.
 */
@HiltViewModel
class RbClubSettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val premiumClubRepository: PremiumClubRepository,
    private val languagePreferencesProvider: LanguagePreferencesProvider
) : ViewModel() {

    companion object {}

    /**
     * Row model for the flat list. The mutable isSelected doubles as the drag lock read by
     * canDragItem: every header and info row passes true, default categories are set to true and
     * preferred categories to false. No subclass overrides equals, so list lookups such as indexOf
     * match rows by instance.
     */
    sealed class RbClubSettingsListItem(
        var isSelected: Boolean,
        val label: String,
    ) {

        /**
         * A category row. title is the raw category label (empty when null) and is used for
         * sorting, while label holds the text produced by formatSummary.
         */
        class Item(
            val category: CategoryResponse,
            val title: String,
            isSelected: Boolean,
            label: String,
        ) : RbClubSettingsListItem(isSelected, label)

        /**
         * Fixed first row in items. Its label is assembled when the row is built from character
         * codes: each slot is set by XOR from a literal or from a slot assigned earlier, so these
         * statements must keep their order.
         */
        class Alert : RbClubSettingsListItem(
            true,
            run {
                val cs = CharArray(5)
                cs[1] = (0xffffd917 xor 0xffffd97b).toInt().toChar()
                cs[0] = (cs[1].code xor 0xd).toChar()
                cs[3] = (cs[1].code xor 0x1e).toChar()
                cs[2] = (cs[3].code xor 0x17).toChar()
                cs[4] = (cs[2].code xor 0x11).toChar()
                String(cs).intern()
            }
        )

        /**
         * Header row placed above the preferred categories; rebuildItems creates a new instance on
         * every rebuild, and its label is assembled the same way as Alert's.
         */
        class PreferredItemsTitle : RbClubSettingsListItem(
            true,
            run {
                val cs = CharArray(19)
                cs[11] = (0xffffea86 xor 0xffffeae3).toInt().toChar()
                cs[2] = (cs[11].code xor 0).toChar()
                cs[15] = (cs[11].code xor 0xc).toChar()
                cs[12] = (cs[2].code xor 8).toChar()
                cs[7] = (cs[11].code xor 0).toChar()
                cs[8] = (cs[15].code xor 0xd).toChar()
                cs[6] = (cs[11].code xor 0x17).toChar()
                cs[3] = (cs[6].code xor 0x14).toChar()
                cs[9] = (cs[7].code xor 0x2c).toChar()
                cs[17] = (cs[2].code xor 9).toChar()
                cs[14] = (cs[7].code xor 0x31).toChar()
                cs[1] = (cs[8].code xor 0x16).toChar()
                cs[18] = (cs[11].code xor 0).toChar()
                cs[5] = (cs[8].code xor 0x16).toChar()
                cs[10] = (cs[11].code xor 0x11).toChar()
                cs[13] = (cs[5].code xor 1).toChar()
                cs[4] = (cs[12].code xor 8).toChar()
                cs[0] = (cs[6].code xor 2).toChar()
                cs[16] = (cs[9].code xor 0x3d).toChar()
                String(cs).intern()
            }
        )

        /**
         * Info row that rebuildItems always inserts in the preferred section, whether or not
         * preferred categories exist; isPreferredEmpty carries that state.
         */
        class NoPreferredItemsInfo : RbClubSettingsListItem(
            true,
            run {
                val cs = CharArray(20)
                cs[8] = (0x382c xor 0x385e).toChar()
                cs[18] = (cs[8].code xor 0x14).toChar()
                cs[9] = (cs[18].code xor 3).toChar()
                cs[3] = (cs[8].code xor 0).toChar()
                cs[6] = (cs[3].code xor 0x17).toChar()
                cs[17] = (cs[8].code xor 0x1c).toChar()
                cs[13] = (cs[8].code xor 0x17).toChar()
                cs[11] = (cs[9].code xor 0x2c).toChar()
                cs[7] = (cs[11].code xor 0x3b).toChar()
                cs[16] = (cs[13].code xor 0x2c).toChar()
                cs[10] = (cs[11].code xor 0x2d).toChar()
                cs[19] = (cs[13].code xor 0xa).toChar()
                cs[2] = (cs[19].code xor 0x3f).toChar()
                cs[0] = (cs[17].code xor 0).toChar()
                cs[15] = (cs[7].code xor 1).toChar()
                cs[1] = (cs[11].code xor 0x26).toChar()
                cs[12] = (cs[15].code xor 7).toChar()
                cs[5] = (cs[9].code xor 3).toChar()
                cs[14] = (cs[6].code xor 8).toChar()
                cs[4] = (cs[8].code xor 0x17).toChar()
                String(cs).intern()
            },
        )

        /**
         * Info row that rebuildItems always inserts right after the divider, whether or not
         * default categories exist; isDefaultEmpty carries that state.
         */
        class NoDefaultItemsInfo : RbClubSettingsListItem(
            true,
            run {
                val cs = CharArray(18)
                cs[10] = (0xffffe331 xor 0xffffe345).toInt().toChar()
                cs[9] = (cs[10].code xor 0x3d).toChar()
                cs[8] = (cs[9].code xor 0x3d).toChar()
                cs[3] = (cs[9].code xor 0x2c).toChar()
                cs[0] = (cs[9].code xor 0x27).toChar()
                cs[5] = (cs[3].code xor 4).toChar()
                cs[7] = (cs[3].code xor 9).toChar()
                cs[1] = (cs[5].code xor 0xe).toChar()
                cs[12] = (cs[0].code xor 3).toChar()
                cs[14] = (cs[5].code xor 0x28).toChar()
                cs[6] = (cs[5].code xor 0x14).toChar()
                cs[17] = (cs[6].code xor 0x1a).toChar()
                cs[2] = (cs[9].code xor 0xd).toChar()
                cs[4] = (cs[9].code xor 0x2f).toChar()
                cs[13] = (cs[5].code xor 0x12).toChar()
                cs[11] = (cs[7].code xor 9).toChar()
                cs[16] = (cs[4].code xor 0).toChar()
                cs[15] = (cs[12].code xor 3).toChar()
                String(cs).intern()
            },
        )

        /**
         * Divider between the sections. Only the one instance held in defaultItemsTitle is ever
         * placed in items, so both the type check in updateLists and the instance lookup in
         * moveToPreferred find the same row.
         */
        class DefaultItemsTitle : RbClubSettingsListItem(
            true,
            run {
                val cs = CharArray(17)
                cs[2] = (0x5cb0 xor 0x5cd6).toChar()
                cs[14] = (cs[2].code xor 0x12).toChar()
                cs[13] = (cs[14].code xor 0x1d).toChar()
                cs[3] = (cs[2].code xor 7).toChar()
                cs[0] = (cs[2].code xor 2).toChar()
                cs[10] = (cs[0].code xor 9).toChar()
                cs[12] = (cs[13].code xor 0x3d).toChar()
                cs[5] = (cs[0].code xor 8).toChar()
                cs[6] = (cs[2].code xor 0x12).toChar()
                cs[16] = (cs[13].code xor 0xc).toChar()
                cs[4] = (cs[0].code xor 0x11).toChar()
                cs[7] = (cs[3].code xor 0x28).toChar()
                cs[8] = (cs[10].code xor 0x19).toChar()
                cs[11] = (cs[14].code xor 7).toChar()
                cs[15] = (cs[8].code xor 0x18).toChar()
                cs[1] = (cs[13].code xor 0xc).toChar()
                cs[9] = (cs[3].code xor 4).toChar()
                String(cs).intern()
            },
        )
    }

    /**
     * True while a load or a save is running; it is set before each coroutine starts and cleared
     * at the end of that coroutine.
     */
    val isLoading = MutableLiveData<Boolean>(false)

    /**
     * Snapshot state list rendered by the screen, holding header, info and category rows in
     * display order; updateLists reads the sections back from this order.
     */
    val items = mutableStateListOf<RbClubSettingsListItem>()

    /**
     * Written only by updateLists; both start false, so before the first successful load neither
     * section reports itself empty.
     */
    val isPreferredEmpty = MutableLiveData(false)
    val isDefaultEmpty = MutableLiveData(false)

    /**
     * Summary of the first preferred category, or null when the preferred section has no
     * categories.
     */
    val summary = MutableLiveData<String?>(null)

    /**
     * Derived from items by updateLists and copied back into items by rebuildItems, so the two
     * must be brought back in step after every change.
     */
    private val preferredItems = mutableListOf<RbClubSettingsListItem.Item>()
    private val defaultItems = mutableListOf<RbClubSettingsListItem.Item>()
    private val defaultItemsTitle = RbClubSettingsListItem.DefaultItemsTitle()

    /**
     * Set by every move or reorder and never cleared in this class; saveCategories reads it to
     * skip the network call when nothing changed.
     */
    private val hasPendingChanges = MutableLiveData(false)

    /**
     * Becomes true when saving ends, either at once when nothing changed or after the update
     * request returns.
     */
    val saveComplete = MutableLiveData<Boolean>(false)

    init {
        saveComplete.value = false
        loadCategories()
    }

    /**
     * Recomputes the derived state from the current order of items. For example, [Alert, title,
     * info, A, B, divider, info, X] gives preferred [A, B], default [X] and a summary built from
     * A.
     */
    private fun updateLists() {
        preferredItems.clear()
        defaultItems.clear()

        summary.value = null

        // Items placed before the default items title belong to the preferred selection
        var listIsPreferred = true

        // Header and info rows are skipped by the checks below, so only Item rows go into either
        // list. Any Item before the divider counts as preferred, wherever it was dragged.
        for (item in items) {
            if (item is RbClubSettingsListItem.DefaultItemsTitle) {
                listIsPreferred = false
                continue
            }

            if (item !is RbClubSettingsListItem.Item) {
                continue
            }

            if (listIsPreferred) {
                preferredItems += item
            } else {
                defaultItems += item
            }
        }

        isPreferredEmpty.value = preferredItems.isEmpty()
        isDefaultEmpty.value = defaultItems.isEmpty()

        // With no preferred items, firstOrNull yields null and the summary stays null.
        summary.value = preferredItems.firstOrNull()?.category?.let { formatSummary(it) }
    }

    /**
     * Rebuilds items in a fixed layout: three top rows, the preferred categories in their current
     * order, the divider, the default info row, then the default categories sorted by title. The
     * final updateLists clears and refills the derived lists from items; this works because items
     * already holds each Item reference.
     */
    private fun rebuildItems() {
        items.clear()

        items += RbClubSettingsListItem.Alert()
        items += RbClubSettingsListItem.PreferredItemsTitle()
        items += RbClubSettingsListItem.NoPreferredItemsInfo()
        items += preferredItems

        items += defaultItemsTitle
        items += RbClubSettingsListItem.NoDefaultItemsInfo()
        // The collator takes the language provider's locale, so titles sort by that locale's rules
        // rather than by raw character codes.
        items += defaultItems.sortedWith { item1, item2 ->
            Collator.getInstance(languagePreferencesProvider.locale).compare(item1.title, item2.title)
        }

        updateLists()
    }

    /**
     * Wraps each category in an Item and appends it to the given list in the incoming order;
     * isSelected sets the drag lock for the whole batch.
     */
    private fun appendItems(
        list: MutableList<RbClubSettingsListItem.Item>,
        responseItems: List<CategoryResponse>,
        isSelected: Boolean
    ) {
        list += responseItems.map {
            val title = it.label ?: ""
            val summary = formatSummary(it)
            RbClubSettingsListItem.Item(
                category = it,
                title = title,
                isSelected = isSelected,
                label = summary
            )
        }
    }

    /**
     * Returns a fixed prefix followed by the category label, or only the prefix when the label is
     * null. The prefix is built from character codes the same way as the row labels.
     */
    private fun formatSummary(category: CategoryResponse): String {
        val cs = CharArray(5)
        cs[2] = (0x2fdb xor 0x2fbe).toChar()
        cs[3] = (cs[2].code xor 8).toChar()
        cs[4] = (cs[3].code xor 0x57).toChar()
        cs[0] = (cs[4].code xor 0x53).toChar()
        cs[1] = (cs[4].code xor 0x4e).toChar()
        return String(cs).intern() + (category.label ?: "")
    }

    /**
     * Runs once, from init. It marks loading, empties the derived lists, fetches the groups, fills
     * the two lists by group id and rebuilds items.
     */
    private fun loadCategories() {
        isLoading.value = true

        preferredItems.clear()
        defaultItems.clear()

        viewModelScope.launch {
            val result = repositoryRequestSuccessResponse {
                premiumClubRepository.getCategoryGroups(
                    mchClientContext.clientId2,
                    false,
                    PageId.APP_PREMIUM_RB,
                )
            }

            // A null result skips the rebuild, so items stays empty and only the loading flag is
            // cleared.
            if (result != null) {
                for (categories in result.categoryGroups) {
                    // Group ids are lowercased before they are matched against two constant ids.
                    // Groups that match neither are ignored, and if two groups share a matching
                    // id, both sets of categories are appended.
                    when (categories.id.lowercase()) {
                        run {
                            val cs = CharArray(9)
                            cs[0] = (0x669d xor 0x66ed).toChar()
                            cs[6] = (cs[0].code xor 2).toChar()
                            cs[7] = (cs[6].code xor 0x17).toChar()
                            cs[1] = (cs[0].code xor 2).toChar()
                            cs[3] = (cs[6].code xor 0x14).toChar()
                            cs[2] = (cs[0].code xor 0x15).toChar()
                            cs[8] = (cs[0].code xor 0x14).toChar()
                            cs[4] = (cs[0].code xor 0x15).toChar()
                            cs[5] = (cs[6].code xor 0).toChar()
                            String(cs).intern()
                        } -> {
                            // Preferred categories are sorted by ascending order and left
                            // draggable, with isSelected false.
                            appendItems(preferredItems, categories.categories.sortedBy { it.order }, false)
                        }

                        run {
                            val cs = CharArray(7)
                            cs[5] = (0xffffc014 xor 0xffffc078).toInt().toChar()
                            cs[6] = (cs[5].code xor 0x18).toChar()
                            cs[0] = (cs[6].code xor 0x10).toChar()
                            cs[1] = (cs[6].code xor 0x11).toChar()
                            cs[2] = (cs[6].code xor 0x12).toChar()
                            cs[3] = (cs[2].code xor 7).toChar()
                            cs[4] = (cs[2].code xor 0x13).toChar()
                            String(cs).intern()
                        } -> {
                            // Default categories keep the response order here, since rebuildItems
                            // sorts them by title; passing true locks them against dragging.
                            appendItems(defaultItems, categories.categories, true)
                        }

                    }
                }

                // The rebuild runs once, after every group has been appended.
                rebuildItems()
            }

            // Runs after both success and a null result, ending the loading state.
            isLoading.value = false
        }
    }

    /**
     * Moves a category row to the end of the preferred block, just above the divider. The item
     * must be in items, otherwise indexOf returns -1 and removeAt fails. Example: in [Alert,
     * title, info, A, divider, info, X, Y] the divider sits at 4; X is removed from 6 and inserted
     * at 4, giving [..., A, X, divider, info, Y].
     */
    fun moveToPreferred(item: RbClubSettingsListItem.Item) {
        hasPendingChanges.value = true

        // The index is read before removal. This holds because the moved row sits below the
        // divider, so removing it leaves the divider's index unchanged.
        val defaultTitleIndex = items.indexOf(defaultItemsTitle)
        val item = items.removeAt(items.indexOf(item))
        items.add(defaultTitleIndex, item)

        // Clearing the lock makes the row draggable within the preferred block.
        item.isSelected = false

        // Only updateLists is needed, because the row already sits in its final place.
        updateLists()
    }

    /**
     * Unlike moveToPreferred, this edits the derived lists and rebuilds items, so the row lands in
     * title order. Example: with default [Apple, Cherry], moving Banana gives [Apple, Banana,
     * Cherry] after the sort in rebuildItems.
     */
    fun moveToDefault(item: RbClubSettingsListItem.Item) {
        hasPendingChanges.value = true

        // Setting the lock stops the row from being dragged once it is in the default section.
        item.isSelected = true

        preferredItems.remove(item)
        defaultItems += item

        rebuildItems()
    }

    /**
     * Called when a drag ends. The new order is read from items as moveItem left it, so this only
     * records the change and recomputes the lists.
     */
    fun onReordered(start: Int, finish: Int) {
        hasPendingChanges.value = true

        updateLists()
    }

    /**
     * Applies one drag step straight to items; the derived lists and hasPendingChanges wait for
     * onReordered. Example: start 5, finish 3 removes the row at 5 and inserts it at 3, so the
     * rows that were at 3 and 4 move to 4 and 5.
     */
    fun moveItem(start: ItemPosition, finish: ItemPosition) {
        items.add(finish.index, items.removeAt(start.index))
    }

    /**
     * Logs, then either signals completion at once when no change was recorded, or sends the
     * preferred order in a coroutine and signals completion when that request returns.
     */
    fun saveCategories() {
        DebugLog.debug(run {
            val cs = CharArray(42)
            cs[20] = (0xffffd4ee xor 0xffffd48f).toInt().toChar()
            cs[0] = (cs[20].code xor 0x33).toChar()
            cs[28] = (cs[0].code xor 0x3d).toChar()
            cs[9] = (cs[20].code xor 0x24).toChar()
            cs[40] = (cs[28].code xor 0xa).toChar()
            cs[14] = (cs[40].code xor 0x22).toChar()
            cs[4] = (cs[0].code xor 0x1e).toChar()
            cs[1] = (cs[40].code xor 0x27).toChar()
            cs[15] = (cs[9].code xor 0x16).toChar()
            cs[32] = (cs[40].code xor 0x16).toChar()
            cs[30] = (cs[32].code xor 0x1a).toChar()
            cs[33] = (cs[30].code xor 0x45).toChar()
            cs[26] = (cs[0].code xor 0x37).toChar()
            cs[31] = (cs[1].code xor 0x27).toChar()
            cs[18] = (cs[31].code xor 0x45).toChar()
            cs[24] = (cs[28].code xor 0xe).toChar()
            cs[12] = (cs[24].code xor 0x28).toChar()
            cs[19] = (cs[20].code xor 0x12).toChar()
            cs[41] = (cs[12].code xor 0x2d).toChar()
            cs[22] = (cs[28].code xor 0xa).toChar()
            cs[38] = (cs[20].code xor 0x13).toChar()
            cs[35] = (cs[30].code xor 0x1a).toChar()
            cs[7] = (cs[14].code xor 0x18).toChar()
            cs[2] = (cs[24].code xor 0x3e).toChar()
            cs[23] = (cs[35].code xor 0x30).toChar()
            cs[16] = (cs[19].code xor 0x53).toChar()
            cs[3] = (cs[31].code xor 0x26).toChar()
            cs[36] = (cs[18].code xor 0x54).toChar()
            cs[13] = (cs[40].code xor 0x2b).toChar()
            cs[27] = (cs[3].code xor 0x24).toChar()
            cs[25] = (cs[2].code xor 0x2b).toChar()
            cs[21] = (cs[32].code xor 5).toChar()
            cs[37] = (cs[31].code xor 4).toChar()
            cs[6] = (cs[2].code xor 0x1d).toChar()
            cs[11] = (cs[20].code xor 0x35).toChar()
            cs[10] = (cs[4].code xor 0x18).toChar()
            cs[17] = (cs[25].code xor 0x59).toChar()
            cs[29] = (cs[23].code xor 0x31).toChar()
            cs[5] = (cs[26].code xor 0x30).toChar()
            cs[34] = (cs[26].code xor 0x45).toChar()
            cs[8] = (cs[0].code xor 1).toChar()
            cs[39] = (cs[36].code xor 0).toChar()
            String(cs).intern()
        })

        // Both false and null count as no change, so the request is skipped and the screen is told
        // that saving is done.
        if (hasPendingChanges.value != true) {
            DebugLog.debug(run {
                val cs = CharArray(53)
                cs[2] = (0x3449 xor 0x3416).toChar()
                cs[9] = (cs[2].code xor 0x1a).toChar()
                cs[44] = (cs[2].code xor 0x2c).toChar()
                cs[0] = (cs[9].code xor 0x17).toChar()
                cs[7] = (cs[44].code xor 0x2c).toChar()
                cs[48] = (cs[2].code xor 0x7f).toChar()
                cs[25] = (cs[48].code xor 0x54).toChar()
                cs[5] = (cs[25].code xor 0x21).toChar()
                cs[11] = (cs[9].code xor 0x11).toChar()
                cs[10] = (cs[44].code xor 0x27).toChar()
                cs[31] = (cs[11].code xor 0x31).toChar()
                cs[14] = (cs[7].code xor 0x18).toChar()
                cs[38] = (cs[7].code xor 0x3c).toChar()
                cs[26] = (cs[38].code xor 6).toChar()
                cs[24] = (cs[7].code xor 0x3e).toChar()
                cs[27] = (cs[48].code xor 0x47).toChar()
                cs[42] = (cs[5].code xor 0x32).toChar()
                cs[18] = (cs[7].code xor 0x7f).toChar()
                cs[46] = (cs[11].code xor 0x20).toChar()
                cs[50] = (cs[27].code xor 6).toChar()
                cs[41] = (cs[14].code xor 0x29).toChar()
                cs[34] = (cs[14].code xor 0x67).toChar()
                cs[4] = (cs[7].code xor 0x13).toChar()
                cs[8] = (cs[46].code xor 0x27).toChar()
                cs[37] = (cs[26].code xor 0x45).toChar()
                cs[49] = (cs[41].code xor 0x1d).toChar()
                cs[52] = (cs[37].code xor 0x45).toChar()
                cs[20] = (cs[11].code xor 0x35).toChar()
                cs[51] = (cs[26].code xor 0x13).toChar()
                cs[1] = (cs[4].code xor 0xe).toChar()
                cs[21] = (cs[26].code xor 0x13).toChar()
                cs[19] = (cs[24].code xor 0x12).toChar()
                cs[33] = (cs[18].code xor 0xc).toChar()
                cs[13] = (cs[5].code xor 0x1b).toChar()
                cs[12] = (cs[27].code xor 0x2e).toChar()
                cs[32] = (cs[25].code xor 7).toChar()
                cs[22] = (cs[48].code xor 0x45).toChar()
                cs[15] = (cs[20].code xor 0x32).toChar()
                cs[30] = (cs[10].code xor 0x3d).toChar()
                cs[17] = (cs[30].code xor 0x44).toChar()
                cs[35] = (cs[38].code xor 0xd).toChar()
                cs[39] = (cs[48].code xor 0x48).toChar()
                cs[47] = (cs[48].code xor 0x4f).toChar()
                cs[29] = (cs[20].code xor 0x13).toChar()
                cs[6] = (cs[4].code xor 0xe).toChar()
                cs[28] = (cs[24].code xor 0xe).toChar()
                cs[16] = (cs[42].code xor 0x47).toChar()
                cs[43] = (cs[33].code xor 0x49).toChar()
                cs[23] = (cs[10].code xor 0x17).toChar()
                cs[3] = (cs[48].code xor 0x63).toChar()
                cs[40] = (cs[17].code xor 0x4c).toChar()
                cs[36] = (cs[40].code xor 0xe).toChar()
                cs[45] = (cs[46].code xor 0x54).toChar()
                String(cs).intern()
            })
            saveComplete.value = true

            return
        }

        // Loading is set before the coroutine starts and cleared at its end, after saveComplete.
        isLoading.value = true

        viewModelScope.launch {
            DebugLog.debug(run {
                val cs = CharArray(48)
                cs[24] = (0xffffce91 xor 0xffffcef0).toInt().toChar()
                cs[1] = (cs[24].code xor 0x23).toChar()
                cs[30] = (cs[24].code xor 8).toChar()
                cs[11] = (cs[24].code xor 0x35).toChar()
                cs[43] = (cs[30].code xor 7).toChar()
                cs[29] = (cs[11].code xor 0x26).toChar()
                cs[12] = (cs[43].code xor 0x27).toChar()
                cs[26] = (cs[1].code xor 0x27).toChar()
                cs[40] = (cs[12].code xor 0x3a).toChar()
                cs[9] = (cs[26].code xor 0x20).toChar()
                cs[20] = (cs[9].code xor 0x24).toChar()
                cs[36] = (cs[40].code xor 1).toChar()
                cs[28] = (cs[40].code xor 0x1c).toChar()
                cs[47] = (cs[40].code xor 0x5d).toChar()
                cs[35] = (cs[1].code xor 0x32).toChar()
                cs[19] = (cs[1].code xor 0x31).toChar()
                cs[5] = (cs[12].code xor 0x1c).toChar()
                cs[15] = (cs[11].code xor 7).toChar()
                cs[17] = (cs[19].code xor 0x5e).toChar()
                cs[31] = (cs[36].code xor 0x17).toChar()
                cs[2] = (cs[40].code xor 0x2c).toChar()
                cs[44] = (cs[29].code xor 0x15).toChar()
                cs[38] = (cs[5].code xor 0x36).toChar()
                cs[34] = (cs[35].code xor 0x50).toChar()
                cs[42] = (cs[40].code xor 0x1a).toChar()
                cs[16] = (cs[1].code xor 0x62).toChar()
                cs[23] = (cs[11].code xor 0x17).toChar()
                cs[8] = (cs[23].code xor 0x10).toChar()
                cs[14] = (cs[29].code xor 0x35).toChar()
                cs[37] = (cs[11].code xor 0x3b).toChar()
                cs[4] = (cs[23].code xor 0xf).toChar()
                cs[39] = (cs[40].code xor 0x16).toChar()
                cs[22] = (cs[28].code xor 0xa).toChar()
                cs[21] = (cs[15].code xor 0x25).toChar()
                cs[10] = (cs[16].code xor 0x74).toChar()
                cs[7] = (cs[35].code xor 0x2f).toChar()
                cs[3] = (cs[16].code xor 0x63).toChar()
                cs[13] = (cs[28].code xor 0x21).toChar()
                cs[41] = (cs[36].code xor 1).toChar()
                cs[32] = (cs[31].code xor 0x16).toChar()
                cs[33] = (cs[4].code xor 0x60).toChar()
                cs[0] = (cs[14].code xor 0x15).toChar()
                cs[27] = (cs[41].code xor 0x14).toChar()
                cs[46] = (cs[32].code xor 0x5d).toChar()
                cs[18] = (cs[39].code xor 0x45).toChar()
                cs[6] = (cs[40].code xor 0x31).toChar()
                cs[45] = (cs[46].code xor 0).toChar()
                cs[25] = (cs[30].code xor 0x1d).toChar()
                String(cs).intern()
            })

            // The response is not read; the steps below run once this call returns.
            repositoryRequestSuccessResponse {
                premiumClubRepository.updateUserCategories(
                    UserCategoriesRequest(
                        clientId = mchClientContext.clientId2.toInt(),
                        userPreference = preferredItems.mapIndexed { index, item ->
                            UserPreferenceRequest(
                                categoryId = item.category.id,
                                order = index,
                            )
                        }
                    ),
                    PageId.APP_PREMIUM_RB,
                )
            }

            DebugLog.debug(run {
                val cs = CharArray(44)
                cs[43] = (0xffffe1a8 xor 0xffffe1cc).toInt().toChar()
                cs[34] = (cs[43].code xor 0x44).toChar()
                cs[0] = (cs[43].code xor 0x36).toChar()
                cs[8] = (cs[0].code xor 1).toChar()
                cs[35] = (cs[34].code xor 0x50).toChar()
                cs[36] = (cs[43].code xor 0x16).toChar()
                cs[6] = (cs[43].code xor 0x26).toChar()
                cs[25] = (cs[35].code xor 4).toChar()
                cs[24] = (cs[0].code xor 0x33).toChar()
                cs[39] = (cs[43].code xor 1).toChar()
                cs[9] = (cs[35].code xor 0x35).toChar()
                cs[19] = (cs[9].code xor 0x36).toChar()
                cs[31] = (cs[35].code xor 0x15).toChar()
                cs[7] = (cs[24].code xor 0x3e).toChar()
                cs[27] = (cs[35].code xor 0x17).toChar()
                cs[38] = (cs[31].code xor 6).toChar()
                cs[29] = (cs[6].code xor 0x30).toChar()
                cs[30] = (cs[38].code xor 0xa).toChar()
                cs[15] = (cs[9].code xor 0x16).toChar()
                cs[14] = (cs[34].code xor 0x67).toChar()
                cs[28] = (cs[25].code xor 0x1b).toChar()
                cs[21] = (cs[19].code xor 5).toChar()
                cs[2] = (cs[25].code xor 0x2b).toChar()
                cs[20] = (cs[7].code xor 0x3e).toChar()
                cs[12] = (cs[6].code xor 0xb).toChar()
                cs[16] = (cs[39].code xor 0x45).toChar()
                cs[4] = (cs[24].code xor 0x2d).toChar()
                cs[26] = (cs[31].code xor 0).toChar()
                cs[5] = (cs[38].code xor 0x36).toChar()
                cs[42] = (cs[20].code xor 4).toChar()
                cs[1] = (cs[26].code xor 0x27).toChar()
                cs[13] = (cs[9].code xor 0xb).toChar()
                cs[11] = (cs[14].code xor 0x13).toChar()
                cs[17] = (cs[15].code xor 0x7e).toChar()
                cs[18] = (cs[27].code xor 0x47).toChar()
                cs[33] = (cs[29].code xor 0x5e).toChar()
                cs[10] = (cs[38].code xor 0x37).toChar()
                cs[41] = (cs[31].code xor 0x16).toChar()
                cs[40] = (cs[6].code xor 0x31).toChar()
                cs[32] = (cs[11].code xor 0x27).toChar()
                cs[3] = (cs[25].code xor 0x37).toChar()
                cs[23] = (cs[6].code xor 1).toChar()
                cs[37] = (cs[4].code xor 0x23).toChar()
                cs[22] = (cs[39].code xor 0).toChar()
                String(cs).intern()
            })

            // The repository reset runs before saveComplete is set, so it has finished before the
            // screen is signalled.
            premiumClubRepository.reset()
            saveComplete.value = true

            isLoading.value = false
        }
    }

    /**
     * A row can be dragged only when its isSelected flag is false, which leaves just the preferred
     * categories. An index outside items gives null, which falls back to false, so that position
     * counts as draggable. Example: index 1 is the preferred header (locked), while an index equal
     * to items.size returns true.
     */
    fun canDragItem(position: ItemPosition): Boolean {
        return !(items.getOrNull(position.index)?.isSelected ?: false)
    }
}

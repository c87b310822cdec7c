package com.evnorix.rbcz.composable.feature.dashboard.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.InvestmentsRepository
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidgetData
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.repository.DashboardSettingsRepository
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ItemPosition

/**
 * Order and visibility of the dashboard products (DashboardSettingsScreen). The list holds the
 * shown products, a separator, then the hidden ones; dropping an item saves the new order, and an
 * item dropped below the separator is hidden.
 */
@HiltViewModel
class DashboardSettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val clientContext: MchClientContext,
    internal val investmentsRepository: InvestmentsRepository,
    private val dashboardSettingsRepository: DashboardSettingsRepository,
) : ViewModel() {

    /** The rows of the screen, in the screen's item model. */
    sealed class DashboardSettingsListItem(val key: Any) {
        class Builder(val dashboardCategory: DashboardSettings.ItemCategory) :
            DashboardSettingsListItem("builder_" + dashboardCategory.name)

        /** Stands after the item named [previousName] (null at the top of the list). */
        class Separator(val visibility: WidgetKind.visibility, val previousName: String?) :
            DashboardSettingsListItem("separator_" + visibility + "_" + previousName)

        class SettableItem(val settingsItem: DashboardSettings.SettingsItem) :
            DashboardSettingsListItem(settingsItem.id) {
            val category: DashboardSettings.ItemCategory get() = settingsItem.itemCategory
        }
    }

    private val settings: DashboardSettings = dashboardSettingsRepository.loadSettings(clientContext.client)

    private val _items = MutableLiveData<List<DashboardSettingsListItem>>(emptyList())
    val items: LiveData<List<DashboardSettingsListItem>> = _items

    val noVisibleItems = MutableLiveData<Boolean>()
    val noHiddenItems = MutableLiveData<Boolean>()
    val firstVisibleName = MutableLiveData<String?>()
    val lastVisibleName = MutableLiveData<String?>()
    val firstHiddenName = MutableLiveData<String?>()

    /** True while every product is shown in its default order. */
    val firstVisible = MutableLiveData<Boolean>()

    /** Rows can always be dragged over each other; [canDrag] with a position decides what moves. */
    val canDrag: Boolean = true

    init {
        buildItems()
        // The portfolios with their value charts, for the portfolio tile's settings to preview.
        viewModelScope.launch {
            val portfolios = repositoryRequestSuccessResponse { requestPortfolios() }?.portfolios.orEmpty()
            DashboardSettingsScreenData.widgetSettings.portfolios =
                PortfolioGraphsCollector(portfolios, this@DashboardSettingsViewModel)(this).map { PortfolioWidgetData(it) }
        }
    }

    private fun buildItems() {
        val sorted = settings.sortedItems
        val visible = sorted.filter { it.isVisible }
        val hidden = sorted.filterNot { it.isVisible }
        val list = ArrayList<DashboardSettingsListItem>()
        list.add(DashboardSettingsListItem.Separator(WidgetKind.visibility.visible, null))
        visible.forEach { list.add(DashboardSettingsListItem.SettableItem(it)) }
        list.add(DashboardSettingsListItem.Separator(WidgetKind.visibility.hidden, visible.lastOrNull()?.id))
        hidden.forEach { list.add(DashboardSettingsListItem.SettableItem(it)) }
        _items.value = list
        noVisibleItems.value = visible.isEmpty()
        noHiddenItems.value = hidden.isEmpty()
        firstVisibleName.value = visible.firstOrNull()?.id
        lastVisibleName.value = visible.lastOrNull()?.id
        firstHiddenName.value = hidden.firstOrNull()?.id
        firstVisible.value = hidden.isEmpty() && visible.all { it.order == it.itemCategory.ordinal }
    }

    fun canDrag(position: ItemPosition): Boolean =
        _items.value?.getOrNull(position.index) is DashboardSettingsListItem.SettableItem

    /** Moves the row while it is dragged; the order is saved when the drag ends. */
    fun moveItem(from: ItemPosition, to: ItemPosition) {
        val list = _items.value?.toMutableList() ?: return
        if (from.index !in list.indices || to.index !in list.indices) return
        list.add(to.index, list.removeAt(from.index))
        _items.value = list
    }

    fun moveItemByIndex(from: Int, to: Int) {
        onItemMoved(fromIndex = from, toIndex = to)
    }

    /** The drag ended: the rows' order becomes the saved order; rows below the hidden separator are hidden. */
    fun onItemMoved(fromIndex: Int, toIndex: Int) {
        if (fromIndex == toIndex) return
        var shown = true
        var order = 0
        _items.value.orEmpty().forEach { row ->
            when (row) {
                is DashboardSettingsListItem.Separator ->
                    if (row.visibility == WidgetKind.visibility.hidden) shown = false
                is DashboardSettingsListItem.SettableItem -> {
                    val item = row.settingsItem
                    if (shown && !item.isVisible) item.addFeature(DashboardSettings.WidgetFeature.VISIBILITY)
                    if (!shown && item.isVisible) item.removeFeature(DashboardSettings.WidgetFeature.VISIBILITY)
                    item.setOrder(order++)
                }
                else -> {}
            }
        }
        dashboardSettingsRepository.saveSettings(settings)
        buildItems()
    }

    /** Shows every product again in the default order. */
    fun setDefaults() {
        settings.resetOrder()
        dashboardSettingsRepository.saveSettings(settings)
        buildItems()
    }

    fun resetOrder2() {
        setDefaults()
    }
}

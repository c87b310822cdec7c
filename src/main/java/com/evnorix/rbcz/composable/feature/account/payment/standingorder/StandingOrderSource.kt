/*
 * Pages through a client's standing orders for one account and turns each order into a list row
 * with edit and delete actions. The paging library calls load with a page number. A null key means
 * page 1, and each load asks the repository for 30 orders. The result is converted with
 * toPagingLoadResult, and each order goes through buildListItem. After invalidation, getRefreshKey
 * works out which page to reload from the page nearest the anchor position.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnorix.rbcz.api.getExtendedFrequencyText
import com.evnorix.rbcz.api.getStandingOrderStatusLabel
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.PaymentListItemTextColor
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.toPagingLoadResult
import cz.rb.app.smartphonebanking.R

class StandingOrderSource(
	private val context: Context,
	private val accountId: Long,
	private val clientId: Long,
	private val accountCurrencyId: String,
	private val paymentsRepository: PaymentsRepository
) : PagingSource<Int, PaymentListItem<StandingOrder>>() {

	private fun buildListItem(order: StandingOrder): PaymentListItem<StandingOrder> {
		val paymentId = order.paymentId
		// Orders without a payer message fall back to the placeholder string, so the row title
		// always has text.
		val title = order.messageForPayer ?: context.getString(R.string.standing_orders_name_placeholder)
		val subtitle = order.formattedAccountNumber
		val bottomLeft = order.getExtendedFrequencyText(context)
		val amount = order.amount
		val currencyId = order.currencyId
		// Builds "next - end" from the two dates. A missing next payment date leaves the left side
		// empty, and a missing end date shows the unlimited-validity label instead.
		val bottomRight = String.format(
			"%s - %s",
			order.nextPaymentDate?.let { FormattingUtils.getMediumDate().format(it) }.orEmpty(),
			order.endDate?.let { FormattingUtils.getMediumDate().format(it) }
				?: context.getString(R.string.standing_orders_new_label_valid_to_unlimited)
		)
		val infoBadgeText = order.getStandingOrderStatusLabel()
		// Only the exact status string ACTIVE gets the success colour; any other status, null
		// included, uses the default.
		val infoBadgeTextColor = if (order.status == "ACTIVE") PaymentListItemTextColor.SOLID_SUCCESS else PaymentListItemTextColor.DEFAULT

		return PaymentListItem(
			rowId = paymentId,
			title = title,
			subtitle = subtitle,
			bottomLeft = bottomLeft,
			amount = amount,
			currencyId = currencyId,
			null,
			bottomRight = bottomRight,
			infoBadgeText = infoBadgeText,
			infoBadgeTextColor = infoBadgeTextColor,
			rawData = order,
			withEdit = true,
			withDelete = true,
			editRes = R.string.standing_orders_button_edit,
			deleteRes = R.string.standing_orders_button_delete,
		)
	}

	override fun getRefreshKey(state: PagingState<Int, PaymentListItem<StandingOrder>>): Int? {
		// Recovers the anchor page's own key from its neighbours. A prevKey of 2 gives 3, and with
		// no previous page a nextKey of 2 gives 1. A null anchor returns null, so loading restarts
		// at page 1.
		return state.anchorPosition?.let { anchorPosition ->
			state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
				?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
		}
	}

	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentListItem<StandingOrder>> {
		val page = params.key ?: 1
		val pageSize = 30

		// toPagingLoadResult gets the current page so it can set the adjacent keys; each returned
		// order is mapped to a row.
		return repositoryRequest {
			// Positional: client id, account id, account currency, page, page size.
			paymentsRepository.getStandingOrdersDpoList(
				clientId,
				accountId,
				accountCurrencyId,
				page.toLong(),
				pageSize.toLong(),
				sortBy = null,
				pageId = pageId
			)
		}.toPagingLoadResult(page) { orders ->
			orders.map(::buildListItem)
		}
	}
}

/*
 * Holds currency folder screen state in a process-wide singleton; accountDetail and its label can
 * only be set together, through setAccountDetail.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import com.evnorix.rbcz.data.mch.model.AccountDetail

object CurrencyFolderScreenData {
	var selectedAccountId: Long? = null
	var accountDetail: AccountDetail? = null
		private set
	var accountDetailLabel: String? = null
		private set
	var settings : CurrencyFolderSettings? = null

	fun setAccountDetail(detail: AccountDetail, label: String?) {
		accountDetail = detail
		accountDetailLabel = label
	}
}

/*
 * Loads the login page's system parameters through the session manager.
 */
package com.evnorix.rbcz.composable.feature.login

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import com.evnorix.rbcz.iface.ISessionManager

/**
 * Returns the response unchanged; it and its payload may be null.
 */
internal suspend fun loadSystemParamsResponse(sessionManager: ISessionManager): RepositoryResponse<SystemParamsResponse?>? = sessionManager.loadPageParams(PageId.APP_LOGIN)

package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

/**
 * Push status reply whose two nullable Boolean flags are turned into primitive booleans by the
 * getters.
 */
public class MchPushInfoResponse extends RestPositiveResponse {

	@Nullable
	private final Boolean pushActive = null;

	@Nullable
	private final Boolean pushAlertSubscriptionsExist = null;

	public boolean getPushActive() {
		// Null maps to false instead of throwing on unboxing; the subscriptions getter below does
		// the same.
		return pushActive == null ? false : pushActive;
	}

	public boolean getPushAlertSubscriptionsExist() {
		return pushAlertSubscriptionsExist == null ? false : pushAlertSubscriptionsExist;
	}
}

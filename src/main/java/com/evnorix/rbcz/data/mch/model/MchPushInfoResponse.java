/*
 * A push-status response whose two flags may be absent. Each getter maps null to false, so callers
 * always receive a primitive boolean.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse;

public class MchPushInfoResponse extends RestPositiveResponse {

    /**
     * Final fields initialised to null can only take other values through reflection.
     */
    @Nullable
    private final Boolean pushActive = null;
    @Nullable
    private final Boolean pushAlertSubscriptionsExist = null;

    public boolean getPushActive() {
        return pushActive == null ? false : pushActive;
    }

    public boolean getPushAlertSubscriptionsExist() {
        return pushAlertSubscriptionsExist == null ? false : pushAlertSubscriptionsExist;
    }
}

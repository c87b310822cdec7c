/*
 * Page of standing orders whose public content array is returned unchanged by getData.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.StandingOrder;

public class StandingOrdersDpoListResponse extends RestPagedResponse<StandingOrder> {
    public StandingOrder[] content;

    @Override
    public StandingOrder[] getData() {
        return content;
    }
}

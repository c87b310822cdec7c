/*
 * Holds a package-private list of partner details, which getList returns without copying.
 */
package com.evnorix.rbcz.data.mch.model.response;

import com.evnorix.rbcz.data.mch.model.PremiumClubPartnerDetail;

import java.util.List;

public class SearchPremiumClubResponse {

    List<PremiumClubPartnerDetail> list;

    public List<PremiumClubPartnerDetail> getList() {
        return list;
    }
}

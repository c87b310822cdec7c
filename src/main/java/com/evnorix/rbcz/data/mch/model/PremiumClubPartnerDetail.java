/*
 * Partner detail whose address, email and phone all come from the first entry in branches. A null
 * or empty branches array makes each of these return null.
 */
package com.evnorix.rbcz.data.mch.model;

public class PremiumClubPartnerDetail extends PremiumClubDetail {

    private String partnerId;
    private boolean eshop;
    private PartnerBranch[] branches;

    @Override
    public PremiumClubAddress getAddress() {
        if (branches == null || branches.length == 0) {
            return null;
        }
        // Only index 0 is consulted, and a null first element would throw. The other branches are
        // reachable only through getBranches.
        return branches[0].getAddress();
    }

    public PartnerBranch[] getBranches() {
        return branches;
    }

    @Override
    public String getEmail() {
        if (branches == null || branches.length == 0) {
            return null;
        }
        return branches[0].getEmail();
    }

    @Override
    public String getPhone() {
        if (branches == null || branches.length == 0) {
            return null;
        }
        return branches[0].getPhone();
    }

}

package com.garmeren.mobrix.design.accountbalance

/**
 * Enumeration of available [AccountBalanceCaption] anchors.
 */
public enum class AccountBalanceCaptionAnchor {

    /**
     * The caption is shown above the pager indicator.
     */
    Top,

    /**
     * The caption is shown below the pager indicator as the final element of its page beneath the
     * page's [AccountBalancePage.content].
     */
    Page,
}

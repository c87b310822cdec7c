package com.garmeren.mobrix.design.accountbalance

import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature

/**
 * Listener interface for get notified of user interactions with the
 * [com.garmeren.mobrix.design.accountbalance.view.AccountBalanceView].
 */
@ExperimentalUdsFeature
public interface AccountBalanceInteractionListener {

    /**
     * Called after a caption label has been clicked.
     */
    public fun onCaptionClicked()

    /**
     * Called after an account balance page has been selected.
     *
     * @param index The index of the now selected account balance page.
     */
    public fun onPageSelected(index: Int)
}

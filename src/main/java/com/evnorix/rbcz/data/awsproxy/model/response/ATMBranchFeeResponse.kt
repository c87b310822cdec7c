package com.evnorix.rbcz.data.awsproxy.model.response

/**
 * The fee block of an ATM. The app reads nothing of it, so its fields are not known; it is
 * received as an object and left unread.
 */
class ATMBranchFeeResponse

/*
 * Requests payment recipients for the current client and the view model's page id, passing a query
 * argument that is assembled at runtime from a three-character array.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

suspend fun PaymentsIntroViewModel.loadRecipientsResponse() = paymentsRepository.getPaymentRecipients(
    clientContext.clientId2,
    1,
    10,
    null,
    String(recipientsQueryChars(342031107 - -568433601 - 98)).intern(),
    null,
    PaymentsIntroViewModel.pageId,
)

// Builds the encoded query argument for the recipients request.
private fun recipientsQueryChars(i: Int): CharArray {
    val cs = CharArray(3)
    // The last character is set first because both other characters are derived from it.
    cs[2] = (0xffff962e.toInt() xor i).toChar()
    cs[1] = (cs[2].code xor 0).toChar()
    cs[0] = (cs[2].code xor 0xd).toChar()
    return cs
}

/*
 * Invoking it clears the account cache held by the given AccountsRepositoryImpl.
 */
package com.evnorix.rbcz.api.repository

internal class SetAccountNicknameAction(
    private val repository: AccountsRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.clearAccountCache()
    }
}

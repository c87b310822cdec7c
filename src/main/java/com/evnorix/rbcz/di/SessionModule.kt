/*
 * Provides the session-bound objects for one retained activity lifetime. provideMchClientContext
 * reads the ID token, session key, session token and client contexts from their holders and builds
 * MchClientContext, throwing IllegalStateException if any of them is null. BadgeIndication and
 * DeeplinkDataManager both take that context, so they can only be built once the holders are
 * filled. DashboardSettingsRepository takes only a PreferencesProvider. The four private helpers
 * build the failure messages character by character when a check fails.
 */
package com.evnorix.rbcz.di

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.BadgeIndication
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.ApplicationsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.MessagesRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.OpportunitiesRepository
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.di.holder.ClientContextsHolder
import com.evnorix.rbcz.di.holder.IdTokenHolder
import com.evnorix.rbcz.di.holder.SessionKeyHolder
import com.evnorix.rbcz.di.holder.SessionTokenHolder
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.repository.DashboardSettingsRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
object SessionModule {

    // Message thrown when no ID token is available.
    private fun missingIdTokenMessage(): String {
        // Builds the text in a 49-slot array at run time. One seed character comes from XORing two
        // constants, and each later slot is an already-filled slot XOR a small constant, so these
        // lines depend on each other and must stay in this order.
        val x = CharArray(49)
        // Both constants share the 0xffff high half, which cancels in the XOR, so the seed fits in
        // 16 bits and toChar keeps it unchanged.
        x[31] = (0xffffee84.toInt() xor 0xffffeef0.toInt()).toChar()
        x[3] = (x[31].code xor 0x1b).toChar()
        x[38] = (x[3].code xor 0x6).toChar()
        // x[20] and x[13] (next line) are both x[31] XOR 0x1a, so they hold the same character.
        x[20] = (x[31].code xor 0x1a).toChar()
        x[13] = (x[31].code xor 0x1a).toChar()
        // XOR with 0x0 copies x[38] into x[28] unchanged.
        x[28] = (x[38].code xor 0x0).toChar()
        x[8] = (x[38].code xor 0x4).toChar()
        x[46] = (x[38].code xor 0xc).toChar()
        x[26] = (x[38].code xor 0x6).toChar()
        x[19] = (x[3].code xor 0x4f).toChar()
        x[2] = (x[46].code xor 0x31).toChar()
        x[41] = (x[28].code xor 0x1d).toChar()
        x[25] = (x[46].code xor 0x11).toChar()
        x[32] = (x[26].code xor 0x4f).toChar()
        // x[13] is x[31] XOR 0x1a, so XORing with 0x1a again undoes it: x[48] equals x[31].
        x[48] = (x[13].code xor 0x1a).toChar()
        x[23] = (x[46].code xor 0x9).toChar()
        x[24] = (x[46].code xor 0x45).toChar()
        x[39] = (x[32].code xor 0x45).toChar()
        x[47] = (x[25].code xor 0xc).toChar()
        x[21] = (x[24].code xor 0x55).toChar()
        x[17] = (x[13].code xor 0xc).toChar()
        x[14] = (x[46].code xor 0xa).toChar()
        x[0] = (x[26].code xor 0x26).toChar()
        x[43] = (x[24].code xor 0x4f).toChar()
        x[44] = (x[17].code xor 0xc).toChar()
        x[34] = (x[26].code xor 0xc).toChar()
        x[37] = (x[47].code xor 0x14).toChar()
        x[10] = (x[39].code xor 0x16).toChar()
        x[42] = (x[21].code xor 0x36).toChar()
        x[6] = (x[23].code xor 0x2).toChar()
        x[1] = (x[3].code xor 0xb).toChar()
        x[22] = (x[23].code xor 0x0).toChar()
        x[7] = (x[41].code xor 0x54).toChar()
        x[15] = (x[2].code xor 0x20).toChar()
        x[11] = (x[34].code xor 0x17).toChar()
        x[12] = (x[13].code xor 0x4e).toChar()
        x[16] = (x[31].code xor 0x54).toChar()
        x[9] = (x[31].code xor 0x1).toChar()
        x[36] = (x[46].code xor 0x26).toChar()
        x[33] = (x[43].code xor 0x22).toChar()
        x[30] = (x[37].code xor 0x5).toChar()
        x[4] = (x[20].code xor 0x5).toChar()
        x[35] = (x[0].code xor 0x21).toChar()
        x[5] = (x[31].code xor 0x11).toChar()
        x[45] = (x[5].code xor 0x11).toChar()
        x[18] = (x[16].code xor 0x45).toChar()
        x[27] = (x[23].code xor 0x4c).toChar()
        x[29] = (x[24].code xor 0x4e).toChar()
        x[40] = (x[0].code xor 0x27).toChar()
        // intern returns the pooled instance, so repeated failures with this message share one
        // String object.
        return String(x).intern()
    }

    // Message thrown when no session key is available.
    private fun missingSessionKeyMessage(): String {
        // Uses the same scheme as the ID-token message, with a 52-slot array seeded at x[21]. It
        // is called only when the session key holder is empty.
        val x = CharArray(52)
        // As with the other seeds, the shared 0xffff high halves cancel, leaving a 16-bit value.
        x[21] = (0xffff945d.toInt() xor 0xffff9438.toInt()).toChar()
        x[25] = (x[21].code xor 0x9).toChar()
        x[18] = (x[21].code xor 0x11).toChar()
        // Uses the same expression as x[18] above, so x[44] and x[18] are the same character.
        x[44] = (x[21].code xor 0x11).toChar()
        x[36] = (x[18].code xor 0x39).toChar()
        // x[36] is x[18] XOR 0x39, and XORing with 0x39 again restores it, so x[51] equals x[18].
        x[51] = (x[36].code xor 0x39).toChar()
        x[2] = (x[18].code xor 0x7).toChar()
        x[45] = (x[36].code xor 0xe).toChar()
        x[12] = (x[18].code xor 0x1).toChar()
        x[50] = (x[12].code xor 0xd).toChar()
        x[33] = (x[51].code xor 0x1d).toChar()
        x[9] = (x[21].code xor 0x1c).toChar()
        x[27] = (x[18].code xor 0x54).toChar()
        x[26] = (x[33].code xor 0x5).toChar()
        x[17] = (x[2].code xor 0x1c).toChar()
        x[35] = (x[25].code xor 0x4c).toChar()
        x[13] = (x[33].code xor 0x1a).toChar()
        x[31] = (x[33].code xor 0x0).toChar()
        x[30] = (x[51].code xor 0x54).toChar()
        x[37] = (x[26].code xor 0xf).toChar()
        x[47] = (x[26].code xor 0x2).toChar()
        x[4] = (x[44].code xor 0x1d).toChar()
        x[46] = (x[44].code xor 0x1b).toChar()
        x[19] = (x[17].code xor 0x4f).toChar()
        x[24] = (x[31].code xor 0x1c).toChar()
        x[28] = (x[4].code xor 0x1d).toChar()
        x[42] = (x[35].code xor 0x45).toChar()
        x[1] = (x[30].code xor 0x45).toChar()
        x[16] = (x[30].code xor 0x4e).toChar()
        x[8] = (x[47].code xor 0xb).toChar()
        x[23] = (x[33].code xor 0x7).toChar()
        x[0] = (x[46].code xor 0x3c).toChar()
        x[15] = (x[18].code xor 0x54).toChar()
        x[38] = (x[4].code xor 0x1).toChar()
        x[34] = (x[18].code xor 0x0).toChar()
        x[5] = (x[28].code xor 0x1b).toChar()
        x[32] = (x[19].code xor 0x4e).toChar()
        x[14] = (x[27].code xor 0x54).toChar()
        x[20] = (x[44].code xor 0x16).toChar()
        x[7] = (x[15].code xor 0x6b).toChar()
        x[39] = (x[5].code xor 0x2c).toChar()
        x[3] = (x[24].code xor 0x6).toChar()
        x[29] = (x[5].code xor 0x0).toChar()
        x[49] = (x[14].code xor 0x11).toChar()
        x[48] = (x[27].code xor 0x54).toChar()
        x[41] = (x[17].code xor 0x6).toChar()
        x[11] = (x[26].code xor 0x1).toChar()
        x[6] = (x[30].code xor 0x4e).toChar()
        x[43] = (x[47].code xor 0x0).toChar()
        x[10] = (x[45].code xor 0x63).toChar()
        x[22] = (x[17].code xor 0x4f).toChar()
        x[40] = (x[42].code xor 0x9).toChar()
        // This is interned like the other messages, and it is built only on the failure path,
        // never on a successful lookup.
        return String(x).intern()
    }

    // Message thrown when no session token is available.
    private fun missingSessionTokenMessage(): String {
        // A 54-slot array seeded at x[24]. The seed constants here are plain positive Int
        // literals, so no toInt conversion is needed.
        val x = CharArray(54)
        x[24] = (0x2389 xor 0x23a9).toChar()
        // XOR with 0x0 makes x[21] a copy of the seed in x[24].
        x[21] = (x[24].code xor 0x0).toChar()
        x[28] = (x[21].code xor 0x4c).toChar()
        x[15] = (x[21].code xor 0x53).toChar()
        // x[15] is x[21] XOR 0x53, and applying 0x53 again cancels it, so x[29] equals x[21] and
        // therefore x[24].
        x[29] = (x[15].code xor 0x53).toChar()
        x[46] = (x[15].code xor 0x7).toChar()
        x[25] = (x[24].code xor 0x4e).toChar()
        x[14] = (x[46].code xor 0x1).toChar()
        x[5] = (x[24].code xor 0x4f).toChar()
        // This is the same expression as x[46], so x[53] and x[46] are identical.
        x[53] = (x[15].code xor 0x7).toChar()
        x[16] = (x[5].code xor 0x1b).toChar()
        x[3] = (x[14].code xor 0x6).toChar()
        x[41] = (x[21].code xor 0x63).toChar()
        x[19] = (x[14].code xor 0x1a).toChar()
        x[36] = (x[46].code xor 0x0).toChar()
        x[20] = (x[28].code xor 0x18).toChar()
        x[6] = (x[46].code xor 0x1a).toChar()
        x[31] = (x[5].code xor 0x0).toChar()
        x[22] = (x[15].code xor 0x11).toChar()
        x[10] = (x[36].code xor 0x11).toChar()
        x[44] = (x[6].code xor 0xb).toChar()
        x[34] = (x[14].code xor 0x1b).toChar()
        x[9] = (x[28].code xor 0x7).toChar()
        x[23] = (x[21].code xor 0x45).toChar()
        x[33] = (x[31].code xor 0x6).toChar()
        x[4] = (x[22].code xor 0xb).toChar()
        x[45] = (x[44].code xor 0xb).toChar()
        x[2] = (x[41].code xor 0x30).toChar()
        x[26] = (x[10].code xor 0x10).toChar()
        x[38] = (x[10].code xor 0x28).toChar()
        x[13] = (x[29].code xor 0x4d).toChar()
        x[52] = (x[4].code xor 0x11).toChar()
        x[47] = (x[23].code xor 0x26).toChar()
        x[37] = (x[5].code xor 0x4f).toChar()
        x[17] = (x[16].code xor 0x54).toChar()
        x[50] = (x[4].code xor 0x1d).toChar()
        x[40] = (x[41].code xor 0x2b).toChar()
        x[11] = (x[44].code xor 0xb).toChar()
        x[1] = (x[3].code xor 0x16).toChar()
        x[51] = (x[3].code xor 0x16).toChar()
        x[32] = (x[47].code xor 0x63).toChar()
        x[12] = (x[20].code xor 0x54).toChar()
        x[43] = (x[31].code xor 0x6).toChar()
        x[8] = (x[3].code xor 0x1c).toChar()
        x[27] = (x[51].code xor 0x9).toChar()
        x[48] = (x[28].code xor 0x3).toChar()
        x[49] = (x[52].code xor 0x16).toChar()
        x[42] = (x[17].code xor 0x4c).toChar()
        x[35] = (x[6].code xor 0x7).toChar()
        x[39] = (x[28].code xor 0xf).toChar()
        x[30] = (x[50].code xor 0x0).toChar()
        x[0] = (x[47].code xor 0x10).toChar()
        x[18] = (x[33].code xor 0x7).toChar()
        x[7] = (x[10].code xor 0x31).toChar()
        return String(x).intern()
    }

    // Message thrown when no client contexts are available.
    private fun missingClientContextsMessage(): String {
        // A 56-slot array seeded at x[27]. It is used when the client contexts holder returns
        // null.
        val x = CharArray(56)
        // The shared 0xffff high halves cancel, so the seed fits in a Char.
        x[27] = (0xfffff101.toInt() xor 0xfffff16f.toInt()).toChar()
        x[40] = (x[27].code xor 0x23).toChar()
        x[15] = (x[40].code xor 0x20).toChar()
        x[11] = (x[40].code xor 0x35).toChar()
        x[10] = (x[27].code xor 0xb).toChar()
        x[23] = (x[10].code xor 0x45).toChar()
        x[48] = (x[11].code xor 0xc).toChar()
        x[0] = (x[27].code xor 0x2d).toChar()
        x[47] = (x[15].code xor 0x3).toChar()
        x[5] = (x[27].code xor 0x1a).toChar()
        x[30] = (x[11].code xor 0x14).toChar()
        x[54] = (x[23].code xor 0x58).toChar()
        x[46] = (x[47].code xor 0xb).toChar()
        x[7] = (x[54].code xor 0x17).toChar()
        x[22] = (x[0].code xor 0x37).toChar()
        x[8] = (x[27].code xor 0x0).toChar()
        x[24] = (x[8].code xor 0xc).toChar()
        x[50] = (x[5].code xor 0x1b).toChar()
        x[29] = (x[54].code xor 0x14).toChar()
        x[55] = (x[24].code xor 0x16).toChar()
        // x[8] is x[27] XOR 0x0, so x[20], x[8] and x[27] all hold the seed character.
        x[20] = (x[8].code xor 0x0).toChar()
        x[19] = (x[47].code xor 0x4e).toChar()
        x[35] = (x[27].code xor 0x7).toChar()
        x[18] = (x[19].code xor 0x54).toChar()
        x[44] = (x[19].code xor 0x4c).toChar()
        x[34] = (x[50].code xor 0x4f).toChar()
        x[1] = (x[46].code xor 0x9).toChar()
        x[51] = (x[46].code xor 0xb).toChar()
        x[32] = (x[44].code xor 0x18).toChar()
        x[14] = (x[24].code xor 0x42).toChar()
        x[4] = (x[15].code xor 0x3).toChar()
        x[52] = (x[18].code xor 0x0).toChar()
        // XOR with 0x0 copies x[10] into x[3].
        x[3] = (x[10].code xor 0x0).toChar()
        x[45] = (x[44].code xor 0x5).toChar()
        x[12] = (x[4].code xor 0x1a).toChar()
        x[25] = (x[24].code xor 0x7).toChar()
        x[38] = (x[24].code xor 0x16).toChar()
        x[17] = (x[4].code xor 0x1d).toChar()
        x[33] = (x[51].code xor 0x1).toChar()
        x[16] = (x[54].code xor 0xd).toChar()
        x[39] = (x[50].code xor 0x4f).toChar()
        x[9] = (x[14].code xor 0x54).toChar()
        x[21] = (x[32].code xor 0x1b).toChar()
        x[6] = (x[3].code xor 0x26).toChar()
        x[43] = (x[46].code xor 0x26).toChar()
        x[28] = (x[16].code xor 0x0).toChar()
        x[37] = (x[44].code xor 0x5).toChar()
        x[41] = (x[47].code xor 0xd).toChar()
        x[36] = (x[35].code xor 0x7).toChar()
        x[42] = (x[0].code xor 0x2b).toChar()
        x[26] = (x[14].code xor 0x0).toChar()
        x[13] = (x[39].code xor 0x53).toChar()
        x[2] = (x[38].code xor 0x1d).toChar()
        x[31] = (x[27].code xor 0x4e).toChar()
        x[49] = (x[50].code xor 0x2c).toChar()
        x[53] = (x[52].code xor 0x11).toChar()
        return String(x).intern()
    }

    /**
     * Hilt calls this the first time anything in the component needs MchClientContext. Because the
     * result is scoped, the holders are read only once per component. The context receives the
     * values read at that moment rather than the holders themselves, so it keeps those values even
     * if the holders change later.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideMchClientContext(
        @ApplicationContext context: Context,
        idTokenHolder: IdTokenHolder,
        sessionKeyHolder: SessionKeyHolder,
        sessionTokenHolder: SessionTokenHolder,
        clientContextsHolder: ClientContextsHolder
    ): MchClientContext {
        // The safe call yields null when either the holder's idToken or that token's token field
        // is null. error then throws IllegalStateException with the built message, and nothing is
        // constructed.
        val idToken = idTokenHolder.idToken?.token ?: error(missingIdTokenMessage())
        // The checks run in a fixed order: ID token, session key, session token, then client
        // contexts. When several values are missing, only the first one's message is reported; for
        // example, with both the ID token and the session key absent, the ID-token message is
        // thrown.
        val sessionKey = sessionKeyHolder.sessionKey ?: error(missingSessionKeyMessage())
        val sessionToken = sessionTokenHolder.sessionToken ?: error(missingSessionTokenMessage())
        // Only null fails here. An empty contexts value passes the check and goes to the
        // constructor as is.
        val clientContexts = clientContextsHolder.contexts ?: error(missingClientContextsMessage())
        // The application Context is passed rather than an activity, so the retained object does
        // not keep an activity instance alive.
        return MchClientContext(context, idToken, sessionKey, sessionToken, clientContexts)
    }

    /**
     * Because it takes MchClientContext, requesting BadgeIndication triggers the holder checks
     * above and fails the same way if the session is not set up. Every injection point in the
     * component shares the one instance.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideBadgeIndication(
        context: MchClientContext,
        applicationsRepository: ApplicationsRepository,
        documentsRepository: DocumentsRepository,
        messagesRepository: MessagesRepository,
        sessionManager: ISessionManager,
        scope: BadgeIndicationCoroutineScope
    ): BadgeIndication = BadgeIndication(context, applicationsRepository, documentsRepository, messagesRepository, sessionManager, scope)

    /**
     * Also takes MchClientContext, so it fails whenever the context cannot be built. The other
     * twelve dependencies are passed straight through in parameter order, so any change to
     * DeeplinkDataManager's constructor must be mirrored here.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideDeeplinkDataManager(
        clientContext: MchClientContext,
        session: ISessionManager,
        creditCardsRepository: CreditCardsRepository,
        debitCardsRepository: DebitCardsRepository,
        opportunitiesRepository: OpportunitiesRepository,
        spbRepository: SpbRepository,
        catalogsRepository: CatalogsRepository,
        gaasRepository: GaasRepository,
        loansRepository: LoansRepository,
        accountsRepository: AccountsRepository,
        bannersRepository: BannersRepository,
        movementsRepository: MovementsRepository,
        trtManager: TrtManager,
    ): DeeplinkDataManager = DeeplinkDataManager(clientContext, session, creditCardsRepository, debitCardsRepository, opportunitiesRepository, spbRepository, catalogsRepository, gaasRepository, loansRepository, accountsRepository, bannersRepository, movementsRepository, trtManager)

    /**
     * This provider takes no session value, only a PreferencesProvider, so its creation is not
     * blocked by the holder checks in provideMchClientContext.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideDashboardSettingsRepository(
        preferencesProvider: PreferencesProvider
    ): DashboardSettingsRepository = DashboardSettingsRepository(preferencesProvider)
}

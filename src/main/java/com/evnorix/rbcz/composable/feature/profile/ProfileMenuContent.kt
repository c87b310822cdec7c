/*
 * Renders the profile menu as one Compose column: a header row with the avatar inside an edit
 * badge and the user's name, then a list of menu rows. Each row's click runs an action object
 * built around the shared NavHostController. The constructor values are read only inside invoke,
 * so the safe-mode and BankId flags decide at composition time which rows appear and where
 * dividers fall. In safe mode only the header and the client-number row are shown.
 */
package com.evnorix.rbcz.composable.feature.profile

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.badge.BadgeSize
import com.garmeren.mobrix.design.badgebox.IconBadgeBox
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.menuItem
import cz.rb.app.smartphonebanking.R

/**
 * Holds every input as an immutable constructor value, so changing a flag means building a new
 * instance.
 */
internal class ProfileMenuContent(
    private val isSafeModeActive: Boolean,
    private val showDocumentsForSignBadge: Boolean,
    private val showBankId: Boolean,
    private val onOpenProfilePicturePicker: () -> Unit,
    private val name: String,
    private val context: Context,
    private val navController: NavHostController
) {
    /**
     * Because this is the invoke operator, an instance is called like a function, as
     * ProfileMenuContent(...)(), to emit the UI.
     */
    @Composable
    operator fun invoke() {
        Column() {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = UnifiedDesignSystemTheme.spaces.contentPadding(),
                        end = UnifiedDesignSystemTheme.spaces.contentPadding()
                    )
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = UnifiedDesignSystemTheme.spaces.contentPadding()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The content description comes from decodeShortString, whose argument is
                    // worked out at runtime from two constants XORed together plus 48. The badge
                    // is always shown, and remember keeps one interaction source across
                    // recompositions for the unbounded ripple.
                    IconBadgeBox(
                        icon = R.drawable.ui_ic_edit,
                        contentDescription = decodeShortString((0x09e24637 xor 0x50cac6b6) + 48).concatToString(),
                        content = { with(ProfileAvatarContent(context)) { AvatarContent() } },
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            role = Role.Button,
                            onClick = onOpenProfilePicturePicker,
                        ),
                        badgeSize = BadgeSize.Large,
                        canvasVisible = true,
                        showBadge = true,
                    )
                    // Long names are cut at two lines with an ellipsis, so the header row keeps a
                    // bounded height.
                    Text(
                        modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
                        text = name,
                        style = UnifiedDesignSystemTheme.typography.titleStyle(),
                        textAlign = TextAlign.Left,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
            // The contacts and AML rows are left out entirely in safe mode.
            if (!isSafeModeActive) {
                menuItem(
                    label = stringResource(R.string.profile_link_my_contacts),
                    icon = R.drawable.ui_ic_man_outlined,
                    onClick = OpenClientContactsAction(navController)
                )
                menuItem(
                    label = stringResource(R.string.profile_link_aml),
                    icon = R.drawable.ui_ic_certificate,
                    onClick = OpenAmlDetailAction(navController)
                )
            }
            // This row is always shown, but it gets a divider only outside safe mode. With
            // isSafeModeActive true, every later row is skipped, so this becomes the last row and
            // showDivider is false.
            menuItem(
                label = stringResource(R.string.profile_link_client_number),
                icon = R.drawable.ui_ic_code_bar_ring,
                showDivider = !isSafeModeActive,
                onClick = OpenProfileClientNumberAction(navController)
            )
            if (!isSafeModeActive) {
                // This row's divider follows showBankId, so a line is drawn only when the BankId
                // row comes after it. The badge marks documents waiting to be signed.
                menuItem(
                    label = stringResource(R.string.profile_link_documents),
                    icon = R.drawable.ui_ic_doc_attachment,
                    showBadge = showDocumentsForSignBadge,
                    showDivider = showBankId,
                    onClick = ProfileMenuDocumentsAction(navController)
                )
                if (showBankId) {
                    // This is the last row whenever it appears, so it never draws a divider.
                    menuItem(
                        label = stringResource(R.string.profile_link_nia),
                        icon = R.drawable.ui_ic_doc_sign,
                        showDivider = false,
                        onClick = ProfileMenuSettingsBankIdAction(navController)
                    )
                }
            }
        }
    }

    // Builds the content description of the profile picture edit badge.
    private fun decodeShortString(i: Int): CharArray {
        // Fills all 20 slots exactly once. Only p[1] is taken from the argument, and every other
        // slot is the XOR of an already-filled slot with a small constant. The order of the
        // assignments is therefore required, since each line reads only slots set above it.
        var p = CharArray(20);
        // toChar keeps the low 16 bits of the XOR result, which seeds the chain that every other
        // slot derives from.
        p[1] = (i xor 0xffff80d5.toInt()).toChar();
        p[4] = (p[1].code xor 0x3b).toChar();
        p[11] = (p[4].code xor 0x3a).toChar();
        p[17] = (p[1].code xor 0x11).toChar();
        p[15] = (p[4].code xor 0x3c).toChar();
        p[16] = (p[17].code xor 0x01).toChar();
        p[3] = (p[1].code xor 0x10).toChar();
        p[5] = (p[3].code xor 0x04).toChar();
        p[13] = (p[16].code xor 0x04).toChar();
        p[2] = (p[1].code xor 0x0d).toChar();
        p[6] = (p[15].code xor 0x11).toChar();
        p[14] = (p[13].code xor 0x19).toChar();
        // XOR with zero copies p[2] unchanged into p[9].
        p[9] = (p[2].code xor 0x00).toChar();
        p[12] = (p[2].code xor 0x36).toChar();
        p[8] = (p[12].code xor 0x39).toChar();
        p[19] = (p[14].code xor 0x0c).toChar();
        p[10] = (p[16].code xor 0x18).toChar();
        // XOR with zero copies p[19] into p[0], so p[0] can only be set after p[19].
        p[0] = (p[19].code xor 0x00).toChar();
        p[7] = (p[5].code xor 0x1f).toChar();
        p[18] = (p[12].code xor 0x2d).toChar();
        return p
    }
}

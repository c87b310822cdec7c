/*
 * Keeps mutable profile menu state in one process-wide singleton, so all callers share these
 * values.
 */
package com.evnorix.rbcz.composable.common.dialog.profile

import android.net.Uri

object ProfileMenuScreenData {
    // ── transient state ───────────────────────────────────────────────────────────
    var sheetVisible: Boolean        = false
    /**
     * Reading this before its first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var photoUri: Uri
    var pendingUpload: Boolean       = false
}

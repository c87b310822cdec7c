package com.evnorix.rbcz.composable.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Picks one document the way GetContent does, but asks only for openable content, so the
 * returned Uri can always be read as a stream. The input is the MIME type filter; none means any
 * type.
 */
class DocumentsContentActivityResultContracts : ActivityResultContract<String?, Uri?>() {

    override fun createIntent(context: Context, input: String?): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input ?: "*/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}

/*
 * Builds a SPAYD payment QR bitmap for an IBAN with a logo. generateQr first draws the logo image
 * on the calling dispatcher. It then moves to the IO dispatcher, turns the IBAN into a validated
 * SPAYD string and hands both to generateBitmap. With no valid payload it returns null.
 */
package com.evnorix.rbcz.composable.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.createBitmap
import com.garmeren.mobrix.qrgenerator.LogoType
import com.garmeren.mobrix.qrgenerator.generateBitmap
import eu.inmite.lib.spayd.model.BankAccount
import eu.inmite.lib.spayd.reader.impl.CzechSpaydValidator
import eu.inmite.lib.spayd.writer.SpaydOptions
import eu.inmite.lib.spayd.writer.SpaydWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QrUtil {

    /**
     * Returns null when the IBAN is null or the writer finds the payment invalid. The text is read only after
     * that check passes.
     */
    private fun buildSpaydPayload(iban: String?): String? {
        if (iban == null) return null
        val spayd = SpaydOptions.create()
            .account(
                BankAccount(iban)
            )
        val spaydPayload = SpaydWriter.withValidator(CzechSpaydValidator()).write(spayd)

        return if (spaydPayload.isValid) spaydPayload.text else null
    }

    suspend fun generateQr(context: Context, drawableRes: Int, qrSize: Int, iban: String?): Bitmap? {
        // Logo image: white square with a black inset and the drawable on top

        val bgrDrawable = AppCompatResources.getDrawable(context, drawableRes)
        val bgrImage = createBitmap(qrSize, qrSize)

        val bgrPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        val canvas = Canvas(bgrImage)
        canvas.drawRect(0f, 0f, qrSize.toFloat(), qrSize.toFloat(), bgrPaint)
        bgrPaint.color = Color.BLACK
        // The inset is 5% of the side, truncated to whole pixels: qrSize 210 gives 10.5, which
        // becomes 10, so the black square spans 10 to 200.
        val margin = (qrSize * 0.05).toInt().toFloat()
        canvas.drawRect(margin, margin, qrSize.toFloat() - margin, qrSize.toFloat() - margin, bgrPaint)

        // The drawable is stretched to the full bitmap, over both squares; if the resource cannot
        // be loaded, only the squares remain.
        bgrDrawable?.apply {
            setBounds(0, 0, qrSize, qrSize)
            draw(canvas)
        }

        return withContext(Dispatchers.IO) {
            // A null or invalid IBAN ends the block with null, so the logo bitmap drawn above goes
            // unused.
            val data = buildSpaydPayload(iban) ?: return@withContext null
            generateBitmap(
                data = data,
                size = qrSize,
                foreground = Color.BLACK,
                background = Color.WHITE,
                logo = LogoType.ExtraLarge(bgrImage),
            )
        }
    }
}

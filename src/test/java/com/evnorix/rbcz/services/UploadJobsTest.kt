package com.evnorix.rbcz.services

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The client centre call and the document uploads, each from the dashboard after a login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadJobsTest {
    companion object {
        const val PIN = "97531"

        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server get() = TestBank.server

    /** CLL-02: profile menu → call: the client centre intro, confirmed with the PIN, tells the bank the client's phone and dials. */
    @Test
    fun cll02_callClientCentreVerified() {
        server.client.contacts("phones").add(JsonObject().apply {
            addProperty("id", "P2"); addProperty("contact", "+420603111222"); addProperty("userPreferred", true)
        })
        val ui = openProfileMenu()
        ui.clickIconButton(ui.text(R.string.profile_menu_button_call))
        assertTrue("client centre: ${ui.texts()}", ui.waitFor(ui.text(R.string.auth_call_title)))
        repeat(50) { if (ui.texts().none { it.replace(" ", "") == "+420603111222" }) ui.idle() }
        assertTrue("preferred phone: ${ui.texts()} ${server.requests("GET", "mch/").map { it.key }}", ui.texts().any { it.replace(" ", "") == "+420603111222" })
        ui.click(ui.text(R.string.auth_call_button_call))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("call screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.auth_call_alt_label)))
        ui.save("cll02")
        assertEquals("+420603111222", server.requests("POST", "mt/auth-phone-call/init").last().json().asJsonObject["sourcePhoneNumber"].asString)
        ui.click(ui.text(R.string.auth_call_button_call))
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
    }

    /**
     * DOC-03: a document the bank asked for: documents → the request → its document → files; the picked image is
     * uploaded, then the request is sent, and the bank no longer waits for it.
     */
    @Test
    fun doc03_uploadRequestedDocument() {
        server.put("mch/catalogs/DOCUMENTTYPE", JsonObject().apply {
            add("7", JsonObject().apply {
                add("texts", JsonObject().apply { addProperty("cs", "Výpis z účtu"); addProperty("en", "Výpis z účtu") })
                addProperty("code", "7"); addProperty("order", 1); addProperty("active", true)
            })
        })
        val waiting = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("documentUploadId", 901); addProperty("slaClient", "2027-06-30T00:00:00")
                add("processName", JsonObject().apply { addProperty("cs", "Doložení příjmu"); addProperty("en", "Doložení příjmu") })
                add("documents", JsonArray().apply { add(JsonObject().apply { addProperty("documentTypeId", 7) }) })
            })
        }
        server.put("mch/documents/for-upload", waiting)
        val ui = openProfileMenu()
        ui.click(ui.text(R.string.profile_link_documents))
        ui.click("Doložení příjmu")
        ui.click("Výpis z účtu")
        ui.click(ui.text(R.string.documents_upload_method_files))
        pickFile(ui)
        // Back on the request, the document shows its uploaded file count.
        val files = ui.text(R.string.documents_requested_upload_label_file)
        repeat(50) { if (ui.texts().none { it.endsWith(files) }) ui.idle() }
        assertTrue("back on the request: ${ui.texts()}", ui.texts().any { it.endsWith(files) })
        ui.idle(500)
        ui.click(ui.text(R.string.documents_upload_button_send))
        assertTrue("sent: ${ui.texts()} ${server.requests("POST", "").map { it.key }}", ui.waitFor(ui.text(R.string.documents_requested_upload_success_heading)))
        ui.save("doc03")
        assertTrue("the file reached the bank", server.requests("POST", "mch/").any { "form-data" in it.body })
        assertEquals(0, waiting.size())
    }

    /** Answers the app's file picker with a small PNG the test writes, as a content Uri of the test's own provider. */
    private fun pickFile(ui: AppUi) {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "scan.png")
        file.outputStream().use {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        Robolectric.buildContentProvider(PickedFiles::class.java).create(PickedFiles.AUTHORITY)
        val uri = Uri.parse("content://${PickedFiles.AUTHORITY}/scan.png")
        shadowOf(app.contentResolver).registerInputStream(uri, file.inputStream())
        val picker = shadowOf(ui.activity).nextStartedActivityForResult ?: throw AssertionError("no picker: ${ui.texts()}")
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(ui.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        ui.idle(500)
    }

    /** Logs in and opens the profile menu by the dashboard's avatar. */
    private fun openProfileMenu() = AppUi.dashboard(PIN).apply { waitFor(text(R.string.navbar_button_menu)) }.openProfileMenu()
}

/** The picker's side of DOC-03: a gallery/files app that shares the test's image (its stream is registered by the test). */
internal class PickedFiles : ContentProvider() {
    companion object { const val AUTHORITY = "doc21.test.picked" }
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

package com.evnorix.rbcz.services

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.feature.profile.util.ProfileAvatarUtil
import com.evnorix.rbcz.textOf
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The client's own documents sent to the bank, and the profile photo, each from the profile menu after a login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentUploadJobsTest {
    companion object {
        const val PIN = "86420"

        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server get() = TestBank.server
    private var gallery = false

    /**
     * DOC-04: documents → my documents → upload → gallery: two pages picked, put in order, then named, given a type and
     * its category and sent; the bank keeps the document among the client's own, and the uploaded tab lists it.
     */
    @Test
    fun doc04_uploadOwnDocument() {
        server.put("mch/documents/for-bank/multi/document-types", JsonObject().apply {
            add("1", category(1, "Doklady o příjmu", category(11, "Výplatní páska")))
        })
        val ui = openProfileMenu()
        ui.click(ui.text(R.string.profile_link_documents))
        ui.click(ui.text(R.string.documents_button_my_documents))
        ui.click(ui.text(R.string.documents_upload_header))
        ui.click(ui.text(R.string.documents_upload_method_gallery))
        answerPicker(ui, image("page1.png", 60, 80), image("page2.png", 80, 60))
        ui.clickIconButton(ui.text(R.string.documents_upload_button_order))
        ui.click(ui.text(R.string.confirm))
        ui.click(ui.text(R.string.documents_upload_button_next))
        assertTrue("summary: ${ui.texts()}", ui.waitFor(ui.text(R.string.documents_upload_input_category)))
        ui.type("Výplatní pásky")
        ui.click(ui.text(R.string.documents_upload_input_type))
        ui.click("Doklady o příjmu")
        ui.click(ui.text(R.string.documents_upload_input_category))
        ui.click("Výplatní páska")
        ui.click(ui.text(R.string.documents_upload_button_send))
        assertTrue("uploaded tab: ${ui.texts()} ${server.requests("POST", "mch/").map { it.key }}", ui.waitFor("Výplatní pásky"))
        ui.save("doc04")
        val kept = server.stored("mch/documents")!!.asJsonArray.map { it.asJsonObject }.single { it["title"].asString == "Výplatní pásky" }
        assertEquals(4, kept["categoryId"].asInt)
        assertEquals(2, kept["pages"].asInt)
        assertTrue("the category sent: $kept", kept["upload"].asJsonObject.entrySet().any { it.value.toString() == "11" })
    }

    /** DOC-04 on a phone with no gallery app: choosing the gallery tells the client none was found, and the app goes on. */
    @Test
    fun doc04_noGalleryApp() {
        val ui = openProfileMenu()
        ui.click(ui.text(R.string.profile_link_documents))
        ui.click(ui.text(R.string.documents_button_my_documents))
        ui.click(ui.text(R.string.documents_upload_header))
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        ui.click(ui.text(R.string.documents_upload_method_gallery))
        assertTrue("not found: ${ui.texts()}", ui.waitFor(ui.text(R.string.documents_download_warning_app_not_found)))
    }

    /**
     * PRF-01: profile menu → the avatar → gallery: the picked picture is adjusted and saved as the avatar (the menu's
     * picker then offers to delete it), then deleted.
     */
    @Test
    fun prf01_profilePhotoFromGallery() {
        val app = RuntimeEnvironment.getApplication()
        val ui = openProfileMenu()
        clickAvatar(ui)
        ui.click(ui.text(R.string.profile_avatar_bottomsheet_source_gallery))
        answerPicker(ui, image("portrait.png", 300, 400))
        assertTrue("adjust screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.profile_avatar_button_save)))
        ui.idle(500)
        ui.click(ui.text(R.string.profile_avatar_button_save))
        assertTrue("back on the menu: ${ui.texts()}", ui.waitFor(ui.text(R.string.profile_link_client_number)))
        val stored = File(ProfileAvatarUtil.getAvatarFilePath(app))
        val avatar = stored.takeIf { it.exists() }?.readBytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue("avatar kept at ${stored.path}", avatar != null && avatar.width == avatar.height && avatar.width > 0)
        clickAvatar(ui)
        ui.save("prf01")
        ui.click(ui.text(R.string.profile_avatar_button_delete))
        ui.click(ui.text(R.string.profile_avatar_delete_button_yes))
        assertFalse("avatar removed", stored.exists())
        clickAvatar(ui)
        assertFalse("nothing left to delete: ${ui.texts()}", ui.texts().contains(ui.text(R.string.profile_avatar_button_delete)))
    }

    private fun category(code: Int, name: String, vararg types: JsonObject) = JsonObject().apply {
        addProperty("code", code)
        add("texts", JsonObject().apply { addProperty("cs", name); addProperty("en", name) })
        if (types.isNotEmpty()) add("documentTypes", JsonArray().apply { types.forEach { add(it) } })
    }

    /** A picture the gallery shares: a PNG of this size in the test's provider, read anew at each open. */
    private fun image(name: String, width: Int, height: Int): Uri {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        if (!gallery) Robolectric.buildContentProvider(SharedPictures::class.java).create(SharedPictures.AUTHORITY)
        gallery = true
        val uri = Uri.parse("content://${SharedPictures.AUTHORITY}/$name")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    /** Answers the picker the app started (a content chooser) with these pictures. */
    private fun answerPicker(ui: AppUi, vararg uris: Uri) {
        val picker = shadowOf(ui.activity).nextStartedActivityForResult ?: throw AssertionError("no picker: ${ui.texts()}")
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val result = Intent().setData(uris.first())
        if (uris.size > 1) result.clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(ui.activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
        ui.idle(500)
    }

    /** Clicks the menu's avatar: the last clickable node before the first menu item that does not hold that item. */
    private fun clickAvatar(ui: AppUi) {
        val first = ui.text(R.string.profile_link_my_contacts)
        assertTrue("profile menu: ${ui.texts()}", ui.waitFor(first))
        val nodes = ui.nodes()
        val item = nodes.indexOfFirst { textOf(it) == first }
        fun holds(node: SemanticsNode, inner: SemanticsNode): Boolean = generateSequence(inner) { it.parent }.any { it.id == node.id }
        val avatar = nodes.take(item).last { SemanticsActions.OnClick in it.config && !holds(it, nodes[item]) }
        avatar.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle(1000)
    }

    /** Logs in and opens the profile menu by the dashboard's avatar. */
    private fun openProfileMenu() = AppUi.dashboard(PIN).apply { waitFor(text(R.string.navbar_button_menu)) }.openProfileMenu()
}

/** The gallery's side: an app that shares the test's pictures (their streams are registered by the test). */
internal class SharedPictures : ContentProvider() {
    companion object { const val AUTHORITY = "doc22.test.pictures" }
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

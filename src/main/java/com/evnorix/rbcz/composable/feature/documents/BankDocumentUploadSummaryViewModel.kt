/*
 * Lets the user pick a document category from a list loaded from the documents repository, then
 * uploads the chosen documents together with a small generated file that names the client and that
 * category. downloadCategories fills categories once, ordered by the numeric value of each map
 * key. changeCategory and selectCategory update the two selection fields, and both recompute
 * isDone through notifyStateChanged. uploadData writes clientId2 and the selected category's code
 * into a cache file, then sends that file with the display name and input streams. The inherited
 * isLoading flag is raised before each repository call and cleared after it inside viewModelScope.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.DocumentCategory
import com.evnorix.rbcz.util.DocumentDownloader
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Builds on DocumentUploadSummaryViewModel, whose fileName, isDone, isLoading, isUploading,
 * isCompressing, getDisplayName and getInputStreamsToUpload are used here but defined in the base
 * class.
 */
@HiltViewModel
class BankDocumentUploadSummaryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val documentsRepository: DocumentsRepository,
    private val clientContext: MchClientContext
): DocumentUploadSummaryViewModel(context) {
    /**
     * Stays null until a successful load; each item wraps one category and uses its localized
     * text, or an empty string, as the title.
     */
    val categories = MutableLiveData<List<GenericCatalogsBottomSheetItem<DocumentCategory>>?>()
    /**
     * Changed only by changeCategory, and only when the new value differs, which also clears
     * selectedCategory.
     */
    val categoryChoice = MutableLiveData<DocumentCategory>()
    /**
     * This is the category whose code goes into the upload file; isDone needs it to be non-null.
     */
    val selectedCategory = MutableLiveData<DocumentCategory>()

    companion object {
        // The same page id is sent with both the category request and the upload.
        private val documentsPage = PageId.APP_DOCUMENTS
    }

    /**
     * Returns null and leaves outFile untouched when no category is given. Otherwise it overwrites
     * the file from the start (no append mode), and use closes the stream even if writing throws.
     */
    private fun writeJsonFile(outFile: File, documentCategory: DocumentCategory?): File? {
        if (documentCategory != null) {
            FileOutputStream(outFile).use { stream ->
                // the text around the client id and category code is assembled at runtime
                val head = CharArray(12)
                // Only head[4] comes from a constant pair; each later character is XORed from an
                // index set on an earlier line, so reordering these lines would read a still-zero
                // char and change the text.
                head[4] = (0x3f6f xor 0x3f06).toChar()
                head[7] = (head[4].code xor 0x1d).toChar()
                head[10] = (head[7].code xor 0x56).toChar()
                head[6] = (head[4].code xor 7).toChar()
                head[3] = (head[6].code xor 2).toChar()
                head[8] = (head[6].code xor 0x27).toChar()
                head[2] = (head[3].code xor 0xf).toChar()
                head[11] = (head[6].code xor 0x54).toChar()
                head[9] = (head[7].code xor 0x10).toChar()
                head[5] = (head[10].code xor 0x47).toChar()
                head[1] = (head[8].code xor 0x6b).toChar()
                head[0] = (head[10].code xor 0x59).toChar()
                val middle = CharArray(18)
                // middle[17] is the only seed for this array, and the chain of dependencies runs
                // in line order, as it does for head.
                middle[17] = (0xffff828f.toInt() xor 0xffff82b5.toInt()).toChar()
                middle[7] = (middle[17].code xor 0x5f).toChar()
                middle[6] = (middle[17].code xor 0x57).toChar()
                middle[8] = (middle[17].code xor 0x54).toChar()
                middle[9] = (middle[7].code xor 0x11).toChar()
                middle[0] = (middle[17].code xor 0x16).toChar()
                middle[11] = (middle[6].code xor 0x14).toChar()
                middle[4] = (middle[6].code xor 0xe).toChar()
                middle[3] = (middle[8].code xor 1).toChar()
                middle[5] = (middle[17].code xor 0x4f).toChar()
                middle[16] = (middle[7].code xor 0x47).toChar()
                middle[12] = (middle[11].code xor 9).toChar()
                middle[1] = (middle[16].code xor 0).toChar()
                middle[15] = (middle[11].code xor 0x1d).toChar()
                middle[10] = (middle[9].code xor 0x20).toChar()
                middle[13] = (middle[10].code xor 0x31).toChar()
                middle[14] = (middle[12].code xor 0x39).toChar()
                middle[2] = (middle[16].code xor 0x46).toChar()
                val tail = charArrayOf((0xffffd843.toInt() xor 0xffffd83e.toInt()).toChar())
                // The file content is head, then clientId2, then middle, then the category code,
                // then the single tail character, with no separators added between them.
                val data = String(head).intern() + clientContext.clientId2 + String(middle).intern() +
                    documentCategory.code + String(tail).intern()
                stream.write(data.toByteArray())
                stream.flush()
            }
            return outFile
        }

        return null
    }

    override fun notifyStateChanged() {
        // Both parts are needed: a blank or null fileName, or no selected category, keeps isDone
        // false.
        isDone.value = !fileName.value.isNullOrBlank() && selectedCategory.value != null
    }

    fun downloadCategories() {
        // A null or empty list triggers a new request, so a failed or empty load is retried on the
        // next call; a non-empty list is never reloaded.
        if (!categories.value.isNullOrEmpty()) return
        isLoading.value = true
        viewModelScope.launch {
            val categoriesList = repositoryRequestSuccessResponse {
                documentsRepository.getDocumentCategories(
                    id = clientContext.clientId2,
                    pageId = documentsPage,
                )
            }

            // If the request yields null, categories becomes null. Sorting compares the keys'
            // integer values, so a key "2" comes before "10", unlike plain string order.
            categories.value = categoriesList
                ?.toSortedMap { o1, o2 -> o1.toInt() - o2.toInt() } // sort map by its numeric keys
                ?.map { it.value } // map map to list
                ?.map { category ->
                    GenericCatalogsBottomSheetItem(
                        title = category.texts.localizedText ?: "",
                        data = category
                    )
                }

            // This runs after categories is assigned, so observers see the new list before loading
            // ends.
            isLoading.value = false
        }
    }

    fun selectCategory(documentCategory: DocumentCategory) {
        // Unlike changeCategory, this sets the value without comparing it to the current one, so
        // it always recomputes isDone.
        selectedCategory.value = documentCategory
        notifyStateChanged()
    }

    fun changeCategory(documentCategory: DocumentCategory) {
        // Picking the same category again keeps the current selectedCategory. A different one
        // clears it, which turns isDone false until selectCategory is called.
        if (categoryChoice.value != documentCategory) {
            categoryChoice.value = documentCategory
            selectedCategory.value = null
            notifyStateChanged()
        }
    }

    fun uploadData() {
        isLoading.value = true
        // The cache file is resolved before the coroutine starts. Its name comes from
        // cacheFileNameChars, so changing the seed changes every character of the name.
        val jsonFile = DocumentDownloader.getCacheFile(context, String(cacheFileNameChars((-15 - 959184767) xor 0xb07128b4.toInt())).intern())
        viewModelScope.launch {
            // With no selected category nothing is written and nothing is uploaded.
            val dataFile = writeJsonFile(jsonFile, selectedCategory.value) ?: return@launch
            // The result of repositoryRequest is matched by type, and only BaseSuccess and Failure
            // set a state flag.
            when (repositoryRequest {
                // the upload type is assembled at runtime
                val uploadType = CharArray(24)
                // uploadType[15] is the only seed; every other slot is XORed from a slot filled on
                // an earlier line, so the order of these lines must be kept.
                uploadType[15] = (0xffffe321.toInt() xor 0xffffe340.toInt()).toChar()
                uploadType[0] = (uploadType[15].code xor 5).toChar()
                uploadType[9] = (uploadType[15].code xor 0x4e).toChar()
                uploadType[19] = (uploadType[15].code xor 0xc).toChar()
                uploadType[7] = (uploadType[0].code xor 0x10).toChar()
                uploadType[11] = (uploadType[0].code xor 0xb).toChar()
                uploadType[21] = (uploadType[19].code xor 1).toChar()
                uploadType[10] = (uploadType[21].code xor 0xa).toChar()
                uploadType[6] = (uploadType[7].code xor 0x1a).toChar()
                uploadType[16] = (uploadType[0].code xor 0xa).toChar()
                uploadType[20] = (uploadType[6].code xor 0x1b).toChar()
                uploadType[13] = (uploadType[20].code xor 0x58).toChar()
                uploadType[2] = (uploadType[11].code xor 0xc).toChar()
                uploadType[1] = (uploadType[15].code xor 0xe).toChar()
                uploadType[4] = (uploadType[19].code xor 0).toChar()
                uploadType[17] = (uploadType[1].code xor 4).toChar()
                uploadType[12] = (uploadType[9].code xor 0x5d).toChar()
                uploadType[5] = (uploadType[7].code xor 0x11).toChar()
                uploadType[22] = (uploadType[7].code xor 0).toChar()
                uploadType[14] = (uploadType[15].code xor 3).toChar()
                uploadType[8] = (uploadType[2].code xor 0x10).toChar()
                uploadType[18] = (uploadType[12].code xor 0x5d).toChar()
                uploadType[3] = (uploadType[0].code xor 0x11).toChar()
                uploadType[23] = (uploadType[3].code xor 0x1c).toChar()
                // upload document
                documentsRepository.uploadDocument(
                    type = String(uploadType).intern(),
                    name = getDisplayName(),
                    streams = getInputStreamsToUpload(),
                    file = dataFile, // content of cache file json
                    pageId = documentsPage,
                )
            }) {
                is RepositoryResponse.BaseSuccess<*> -> isCompressing.value = true
                is RepositoryResponse.Failure -> isUploading.value = true
            }

            // This is reached on both success and failure, because the when branches only set
            // flags and do not return.
            isLoading.value = false
        }
    }

    // characters of the cache file name, derived from the given seed
    private fun cacheFileNameChars(seed: Int): CharArray {
        // cs[9] is the only character taken straight from the seed. The other sixteen are each
        // XORed from a slot set earlier, so they all shift when the seed changes.
        val cs = CharArray(17)
        cs[9] = (0x28a9 xor seed).toChar()
        cs[4] = (cs[9].code xor 6).toChar()
        cs[10] = (cs[9].code xor 0xe).toChar()
        cs[11] = (cs[4].code xor 0xd).toChar()
        cs[15] = (cs[10].code xor 0xe).toChar()
        cs[2] = (cs[4].code xor 5).toChar()
        cs[0] = (cs[15].code xor 2).toChar()
        cs[5] = (cs[4].code xor 0x44).toChar()
        cs[6] = (cs[5].code xor 0x58).toChar()
        cs[1] = (cs[5].code xor 0x58).toChar()
        cs[12] = (cs[0].code xor 0x43).toChar()
        cs[3] = (cs[0].code xor 0x19).toChar()
        cs[7] = (cs[0].code xor 0x1d).toChar()
        cs[8] = (cs[10].code xor 0xd).toChar()
        cs[16] = (cs[11].code xor 0xa).toChar()
        cs[13] = (cs[6].code xor 0x1f).toChar()
        cs[14] = (cs[3].code xor 7).toChar()
        return cs
    }
}

/*
 * Shows a list of image URIs as thumbnails in a RecyclerView and lets the user reorder them in
 * place. Each bind launches a main-scope coroutine that loads the thumbnail and keeps its Job in
 * the item view's tag, so rebinding cancels a stale load. moveItem shifts one entry through
 * adjacent swaps, then reports the move.
 */
package com.evnorix.rbcz.adapter.multiupload

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.rbcz.util.MediaStoreUtils
import cz.rb.app.smartphonebanking.databinding.ItemGalleryImageBinding
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ImagesReorderAdapter(val imageUris: ArrayList<Uri>) :
    RecyclerView.Adapter<ImagesReorderAdapter.ViewHolder>() {

    private val scope = MainScope()

    class ViewHolder(private val binding: ItemGalleryImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        suspend fun bind(uri: Uri) {
            val bitmap = MediaStoreUtils.getImageThumbnail(itemView.context, uri)
            binding.imgThumbnail.setImageBitmap(bitmap)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemGalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item view's tag holds the running thumbnail load job, cancelled on rebind
        (holder.itemView.tag as Job?)?.cancel()
        holder.itemView.tag = scope.launch {
            with(holder) {
                bind(imageUris[position])
                // Clears the tag once the image is set, so the tag only holds a load that is still
                // running.
                itemView.tag = null
            }
        }
    }

    fun moveItem(from: Int, to: Int) {
        if (from < imageUris.size && to < imageUris.size) {
            when {
                from < to -> {
                    // Example: from 1 to 3 swaps (1,2) then (2,3), so the item lands at 3 and the
                    // items between shift left.
                    for (i in from until to) {
                        Collections.swap(imageUris, i, i + 1)
                    }
                }

                to + 1 <= from -> {
                    // Example: from 3 to 1 swaps (3,2) then (2,1), so the items between shift
                    // right.
                    for (i in from downTo to + 1) {
                        Collections.swap(imageUris, i, i - 1)
                    }
                }
            }
            notifyItemMoved(from, to)
        }
    }

    override fun getItemCount(): Int = imageUris.size
}

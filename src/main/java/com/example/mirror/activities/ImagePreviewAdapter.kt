/*
 * Feeds FileModel items into the preview pager and diffs each submitted list with
 * ImagePreviewItemCallback. Each page is inflated without being attached to the parent, because
 * the RecyclerView attaches it itself, and is bound by an ImagePreviewViewHolder that shares one
 * click callback.
 */
package com.example.mirror.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.example.mirror.databinding.ListImagePreviewBinding
import com.example.mirror.utils.FileModel

class ImagePreviewAdapter(private val clickListener: (FileModel) -> Unit) :
    ListAdapter<FileModel, ImagePreviewViewHolder>(ImagePreviewItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePreviewViewHolder {
        val binding = ListImagePreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImagePreviewViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ImagePreviewViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

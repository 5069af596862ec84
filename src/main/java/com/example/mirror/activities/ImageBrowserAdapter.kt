/*
 * Feeds FileModel items into the gallery grid and diffs each submitted list with
 * ImageItemCallback. Every cell is an ImageViewHolder given the same click callback, so tapping
 * any cell reports that cell's FileModel to the caller.
 */
package com.example.mirror.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.example.mirror.databinding.ListImageBinding
import com.example.mirror.utils.FileModel

class ImageBrowserAdapter(private val clickListener: (FileModel) -> Unit) :
    ListAdapter<FileModel, ImageViewHolder>(ImageItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ListImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

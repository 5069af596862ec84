package com.example.mirror.activities

import androidx.recyclerview.widget.DiffUtil
import com.example.mirror.utils.FileModel

/**
 * Pager twin of ImageItemCallback: a page is the same file when the path matches.
 */
class ImagePreviewItemCallback : DiffUtil.ItemCallback<FileModel>() {
    override fun areItemsTheSame(oldItem: FileModel, newItem: FileModel) = oldItem.path == newItem.path

    override fun areContentsTheSame(oldItem: FileModel, newItem: FileModel) = oldItem == newItem
}

package com.example.mirror.activities

import androidx.recyclerview.widget.DiffUtil
import com.example.mirror.utils.FileModel

/**
 * The same file is the same path; its contents are the same when name and path both match.
 */
open class ImageItemCallback : DiffUtil.ItemCallback<FileModel>() {
    override fun areItemsTheSame(oldItem: FileModel, newItem: FileModel) = oldItem.path == newItem.path

    override fun areContentsTheSame(oldItem: FileModel, newItem: FileModel) = oldItem == newItem
}

/*
 * Binds one FileModel to a preview page by setting a new view model and flushing the bindings at
 * once, so a recycled page does not keep showing its earlier item; taps go to the callback.
 */
package com.example.mirror.activities

import androidx.recyclerview.widget.RecyclerView
import com.example.mirror.databinding.ListImagePreviewBinding
import com.example.mirror.utils.FileModel

class ImagePreviewViewHolder (
    private val binding: ListImagePreviewBinding,
    private val clickListener: (FileModel) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(file: FileModel) {
        binding.viewModel = ImagePreviewContentViewModel(file)
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            clickListener.invoke(file)
        }
    }
}

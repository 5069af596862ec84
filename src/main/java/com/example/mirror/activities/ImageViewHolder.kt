/*
 * Binds one FileModel to a grid cell; the click listener is set again on each bind, so a recycled
 * cell reports the file it now shows.
 */
package com.example.mirror.activities

import androidx.recyclerview.widget.RecyclerView
import com.example.mirror.databinding.ListImageBinding
import com.example.mirror.utils.FileModel

class ImageViewHolder(
    private val binding: ListImageBinding,
    private val clickListener: (FileModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(file: FileModel) {
        binding.viewModel = ImageContentViewModel(file)
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            clickListener.invoke(file)
        }
    }
}

/*
 * Loads the image at a path into an ImageView via Glide for data-binding layouts.
 */
package com.example.mirror.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("thumbnailOf")
fun loadImage(imageView: ImageView, path: String) {
    Glide.with(imageView.context).load(path).into(imageView)
}

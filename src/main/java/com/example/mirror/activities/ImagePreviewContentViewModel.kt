/*
 * Exposes a FileModel's name and path to a preview page's data binding.
 */
package com.example.mirror.activities

import com.example.mirror.utils.FileModel

class ImagePreviewContentViewModel(fileModel: FileModel) {
    val name = fileModel.name
    val path = fileModel.path
}

/*
 * Exposes a FileModel's name and path to a grid cell's data binding.
 */
package com.example.mirror.activities

import com.example.mirror.utils.FileModel

class ImageContentViewModel(fileModel: FileModel){
    val name = fileModel.name
    val path = fileModel.path
}

package com.example.mirror.utils

import java.io.Serializable

/**
 * A saved image: its file name and absolute path. Serializable, since the list travels in an Intent extra.
 */
data class FileModel(val name: String, val path: String) : Serializable

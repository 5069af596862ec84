package com.example.mirror.activities

/**
 * Pager twin of ImageItemCallback, with the same rules.
 */
class ImagePreviewItemCallback : ImageItemCallback()

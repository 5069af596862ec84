package com.example.mirror.utils

import android.content.Context
import android.os.Environment
import com.example.mirror.R
import java.io.File

class SavedFileProvider {
    companion object {
        fun getSavedFiles(context: Context): ArrayList<FileModel> {
            val fileList: ArrayList<FileModel> = arrayListOf()
            // Files are read from an app-named subfolder of the public Downloads directory, so the
            // folder name follows the app_name string resource.
            val folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + context.getString(R.string.app_name)
            val folder = File(folderPath)
            // A missing folder yields an empty list rather than an error.
            if(folder.exists()) {
                // listFiles() returns null when the path is not a readable directory
                val listOfFiles = folder.listFiles() ?: return fileList
                // Sorted by name, which is the capture time, so the last entry is the newest.
                for(file: File in listOfFiles.sortedBy { it.name }) {
                    fileList.add(FileModel(file.name, file.absolutePath))
                }
            }
            return fileList
        }
    }
}

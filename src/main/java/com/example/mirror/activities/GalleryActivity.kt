/*
 * Shows saved files as a three-column grid and opens a paged preview when one is tapped. The list
 * is loaded in onCreate and fetched again on every resume, which also updates the empty-state
 * view, so the grid matches the list fetched each time the user returns. A tap passes the
 * adapter's current list and the tapped item's index to PreviewActivity.
 */
package com.example.mirror.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.example.mirror.databinding.ActivityGalleryBinding
import com.example.mirror.utils.FileModel
import com.example.mirror.utils.SavedFileProvider

class GalleryActivity : AppCompatActivity() {
    val binding:ActivityGalleryBinding by lazy{
        ActivityGalleryBinding.inflate(layoutInflater)
    }
    lateinit var imageAdapter: ImageBrowserAdapter

    /**
     * Loaded on first access, which happens in onCreate; onResume fetches its own list and never
     * reads this field.
     */
    private val files: ArrayList<FileModel> by lazy{
        SavedFileProvider.getSavedFiles(this)
    }

    override fun onResume() {
        super.onResume()
        // onCreate sets the adapter before the first onResume, so this block runs on every resume,
        // including the first.
        if (::imageAdapter.isInitialized){
            val files = SavedFileProvider.getSavedFiles(this)
            binding.noFiles.isVisible = files.isEmpty()
            imageAdapter.submitList(files)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.recyclerView.layoutManager = GridLayoutManager(this,3)
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        imageAdapter = ImageBrowserAdapter{
            startActivity(
                Intent(
                    this,
                    PreviewActivity::class.java
                ).apply {
                    // Sends the list the grid shows, as reloaded in onResume.
                    putExtra("key_files", ArrayList(imageAdapter.currentList))
                    putExtra("current_pos", imageAdapter.currentList.indexOf(it))
                }
            )
        }
        binding.recyclerView.adapter = imageAdapter
        imageAdapter.submitList(files.toList())
    }

}

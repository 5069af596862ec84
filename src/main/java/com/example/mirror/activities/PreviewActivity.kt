/*
 * Pages through the file list sent by GalleryActivity, starting at the tapped index, and lets the
 * user share or delete the page on screen. Both actions use the file at the pager's current item
 * in files. After a delete, files is fetched again and resubmitted, or the screen closes if the
 * new list is empty.
 */
package com.example.mirror.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.example.mirror.databinding.ActivityPreviewBinding
import com.example.mirror.utils.FileModel
import com.example.mirror.utils.SavedFileProvider
import java.io.File

class PreviewActivity:AppCompatActivity() {
    val binding:ActivityPreviewBinding by lazy {
        ActivityPreviewBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Falls back to the first page when no index was sent.
        val pos = intent.getIntExtra("current_pos",0)
        // Declared var so the delete handler can swap in the fetched list, which later share and
        // delete actions then index into.
        var files = intent.getSerializableExtra("key_files") as ArrayList<FileModel>
        val imagePreviewAdapter = ImagePreviewAdapter{
        }
        binding.viewPager2.adapter = imagePreviewAdapter
        imagePreviewAdapter.submitList(files)
        // false jumps straight to the page with no scroll animation.
        binding.viewPager2.setCurrentItem(pos,false)

        binding.layoutShare.setOnClickListener {
            // From API 24 the file is shared as a content URI from the FileProvider registered
            // under packageName + ".provider"; older releases get a plain file URI.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                FileProvider.getUriForFile(
                    this,
                    packageName + ".provider",
                    File(files[binding.viewPager2.currentItem].path)
                )
            } else {
                Uri.fromFile(File(files[binding.viewPager2.currentItem].path))
            }
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type  = "image/jpg"
            shareIntent.putExtra(Intent.EXTRA_STREAM,uri)
            startActivity(Intent.createChooser(shareIntent,"Share file"))
        }

        binding.layoutDelete.setOnClickListener {
            try {
                val file = File(files[binding.viewPager2.currentItem].path)
                // File.delete signals failure by returning false rather than throwing, so either
                // result still reaches the reload below.
                val isDeleted: Boolean = file.delete()

                if (isDeleted) {
                    Toast.makeText(
                        this@PreviewActivity, "Deleted", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this,
                        "Unable to Delete",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                files = SavedFileProvider.getSavedFiles(this@PreviewActivity)
                if (files.isEmpty()) {
                    finish()
                } else {
                    imagePreviewAdapter.submitList(files)
                    imagePreviewAdapter.notifyDataSetChanged()
                }

            } catch (e: Exception) {
                // Any exception in this handler shows this message and closes the screen.
                Toast.makeText(this, "Something went wrong Try again!", Toast.LENGTH_SHORT).show()
                finish()
            }

        }
    }
}

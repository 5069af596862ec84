/*
 * A full-screen camera mirror screen: once camera and storage permissions are granted, it binds a
 * CameraX preview into the view finder and wires sliders and buttons to zoom, exposure, torch,
 * freezing the picture and saving frames as JPEG files. The preview field is assigned only inside
 * startCamera's provider callback, so every control that reads it needs that callback to have run
 * first; reading a lateinit field before it is set throws. Saved frames go to an app-named folder
 * under the public Downloads directory, and the gallery thumbnail is then reloaded from
 * SavedFileProvider.
 */
package com.example.mirror

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.example.mirror.activities.GalleryActivity
import com.example.mirror.databinding.ActivityMainBinding
import com.example.mirror.databinding.LayoutMainBinding
import com.example.mirror.services.ToolbarService
import com.example.mirror.utils.InfoUtil
import com.example.mirror.utils.SavedFileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import kotlin.math.roundToInt

class MainActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityMainBinding
    private lateinit var binding: LayoutMainBinding
    /**
     * Frame grabbed from the view finder when the freeze button is turned off; captureImage checks
     * isInitialized before using it.
     */
    lateinit var bitmap: Bitmap
    /**
     * Linear zoom fraction from 0 to 1, shown as "x" plus zoom*10 truncated, so 0.35 displays as
     * "x3".
     */
    var zoom= 0F
    /**
     * Replaced by a new Preview each time startCamera's callback runs, so listeners always reach
     * the most recently bound camera.
     */
    private lateinit var preview: Preview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        binding = viewBinding.layoutMainIncluded



        // Request camera permissions
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            // The answer arrives in onRequestPermissionsResult, which either starts the camera or
            // closes the screen.
            ActivityCompat.requestPermissions(
                this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
            )
        }

        // Before the preview is bound, camera is null and the ?. calls skip the zoom change, but
        // the label still updates.
        binding.seekZoom.addOnChangeListener { _, value, _ ->
            val cameraControl = preview.camera?.cameraControl
            cameraControl?.setLinearZoom(value)
            zoom = value
            binding.zoomLevel.text="x"+(zoom*10).toInt()
        }

        binding.seekBrightness.addOnChangeListener { _, value, _ ->
            val cameraControl = preview.camera?.cameraControl
            // The slider's range comes from the camera's exposure compensation range in
            // startCamera, so the truncated value is a valid index.
            cameraControl?.setExposureCompensationIndex(value.toInt())
        }

        binding.toggleCamera.setOnClickListener {
            // isSelected starts false, so the first tap calls startCamera(false) for the front
            // camera and sets the flag; the next tap passes true and returns to the back camera.
            startCamera(binding.toggleCamera.isSelected)
            binding.toggleCamera.isSelected = !binding.toggleCamera.isSelected
        }

        binding.cardZoom.setOnClickListener {
            // Each tap adds 0.1, so 0, 0.1, … and once zoom reaches at least 1 it wraps back to 0.
            if(zoom>=1F){
               zoom = 0F
            } else{
                zoom = (zoom + 0.1).toFloat()
            }
            binding.zoomLevel.text="x"+(zoom*10).toInt()
            preview.camera?.cameraControl?.setLinearZoom(zoom)
            // Rounds to one decimal for the slider, e.g. 0.3000001 becomes 3.000001, rounds to 3,
            // then 0.3.
            binding.seekZoom.values = listOf(((zoom * 10.0).roundToInt() / 10.0).toFloat())
        }

        binding.toggleFlash.setOnClickListener {
            // This is null when no camera is bound; only an explicit false stops the tap, so with
            // null the button still toggles while enableTorch is skipped.
            val flashSupported = preview.camera?.cameraInfo?.hasFlashUnit()
            if (flashSupported == false) {
                return@setOnClickListener
            }
            binding.toggleFlash.isSelected = !binding.toggleFlash.isSelected
            preview.camera?.cameraControl?.enableTorch(binding.toggleFlash.isSelected)
        }

        binding.savedFiles.setOnClickListener {
            startActivity(Intent(this,GalleryActivity::class.java))
        }

        binding.stopCamera.setOnClickListener {
            // The flag is flipped first, so its new value decides: true reopens the camera, false
            // stores the current frame in bitmap and then closes the camera.
            binding.stopCamera.isSelected = !binding.stopCamera.isSelected
            if (binding.stopCamera.isSelected) {
                preview.camera?.open()
            } else {
                bitmap = binding.viewFinder.bitmap!!
                preview.camera?.close()
            }
        }

        binding.captureImage.setOnClickListener {
            // A frame stored while frozen is saved; otherwise the live view finder frame is used,
            // which must exist because !! throws on null.
            if (!binding.stopCamera.isSelected && this::bitmap.isInitialized) {
                saveImage(bitmap)
            } else{
                saveImage(binding.viewFinder.bitmap!!)
            }
        }
        updateGalleryThumb()
        // Started on every onCreate, including recreations of the activity.
        startService(Intent(this, ToolbarService::class.java))
        initDrawer()
    }

    private fun updateGalleryThumb() {
        val saveFiles = SavedFileProvider.getSavedFiles(this)
        if (saveFiles.isNotEmpty()) {
            // The last entry of the returned list becomes the thumbnail.
            Glide.with(this).load(saveFiles[saveFiles.size-1].path).into(binding.savedFiles)
        } else {
            Glide.with(this).load(R.drawable.ic_image).into(binding.savedFiles)
        }
    }

    private fun initDrawer() {
        val nav = viewBinding.navigationView
        val drawerLayout = viewBinding.layoutDrawer
        val headerView = nav.getHeaderView(0)
        val gallery = headerView.findViewById<TextView>(R.id.gallery)
        val feedback = headerView.findViewById<TextView>(R.id.feedback)
        val update = headerView.findViewById<TextView>(R.id.update)
        val share = headerView.findViewById<TextView>(R.id.share)
        val privacy = headerView.findViewById<TextView>(R.id.privacy)

        // Only used to sync the drawer's state; opening is done by imgDrawer's click handler
        // below.
        val mToggle = ActionBarDrawerToggle(this, drawerLayout, R.string.str_open, R.string.str_close)
        drawerLayout.addDrawerListener(mToggle)
        mToggle.syncState()
        binding.imgDrawer.setOnClickListener {
            drawerLayout.open()
        }

        gallery.setOnClickListener {
            startActivity(Intent(this,GalleryActivity::class.java))
        }

        feedback.setOnClickListener {
            // Feedback and update both call checkUpdate.
            InfoUtil(this).checkUpdate()
        }

        update.setOnClickListener {
            InfoUtil(this).checkUpdate()
        }


        share.setOnClickListener {
            InfoUtil(this).inviteFriends()
        }


        privacy.setOnClickListener {
            InfoUtil(this).privacy()
        }


    }

    /**
     * Returns the saved file's absolute path, or an empty string when writing fails. The whole
     * image is compressed at quality 100 into memory before any file is touched.
     */
    fun saveImage(myBitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val directory: File = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .absolutePath + File.separator + getString(R.string.app_name)
        )
        // have the object build the directory structure, if needed.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        try {
            // Named by the current time in milliseconds; two saves in the same millisecond share a
            // name, createNewFile then returns false and the stream overwrites the file.
            val f = File(directory, Calendar.getInstance().timeInMillis.toString() + ".jpg")
            f.createNewFile()
            //write the bytes in file
            FileOutputStream(f).use { it.write(bytes.toByteArray()) }

            // update the gallery
            MediaScannerConnection.scanFile(this, arrayOf(f.path), arrayOf("image/jpeg"), null)

            Toast.makeText(this,"saved",Toast.LENGTH_SHORT).show()
            // Reloads the thumbnail so the new file shows without leaving the screen.
            updateGalleryThumb()
            return f.absolutePath
        } catch (e1: IOException) {
            // On an IOException the user is told, and the thumbnail is not refreshed.
            e1.printStackTrace()
            Toast.makeText(this,"Unable to Save",Toast.LENGTH_SHORT).show()
        }
        return ""
    }

    override fun onResume() {
        super.onResume()
        // Keeps the thumbnail current after returning from GalleryActivity or other apps.
        updateGalleryThumb()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(
                    this, "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * The default picks the back camera, as used at startup and after permissions are granted.
     */
    private fun startCamera(isBackCamera: Boolean = true) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main executor, so view and slider updates below happen on the
        // UI thread.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // Preview
            preview = Preview.Builder().build()
            preview.setSurfaceProvider(
                binding.viewFinder.surfaceProvider
            )
            // Select back or front camera
            val cameraSelector =
                if (isBackCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA

            // Any failure here, including a missing exposure state, is told to the user, and the
            // brightness slider keeps its previous range.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview
                )
                // With an exposure range of -6 to 6, the slider then spans -6 to 6 and its value
                // goes straight to setExposureCompensationIndex.
                val exposureState = preview.camera?.cameraInfo?.exposureState!!
                val defaultRange = exposureState.exposureCompensationRange
                binding.seekBrightness.apply {
                    valueTo = defaultRange.upper.toFloat()
                    valueFrom = defaultRange.lower.toFloat()
                }

            } catch (exc: Exception) {
                Log.e(TAG, "Use case binding failed", exc)
                Toast.makeText(this, "Unable to start camera", Toast.LENGTH_SHORT).show()
            }

        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * True only when every listed permission, storage included, is granted; one refusal keeps the
     * camera from starting.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            baseContext, it
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val TAG = "Mirror"
        /**
         * Must match the code checked in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        private val REQUIRED_PERMISSIONS = mutableListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).toTypedArray()
    }
}

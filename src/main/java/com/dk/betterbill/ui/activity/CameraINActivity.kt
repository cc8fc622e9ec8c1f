/*
 * Shows a front-camera preview clipped to a rounded shape, saves one photo to a path taken from
 * the launching intent, then sets a result and closes. initEvents raises screen brightness, sets
 * the clip and requests the CameraX provider asynchronously. Once the provider resolves on the
 * main thread, bindUseCases builds the preview and capture use cases and binds them to this
 * activity's lifecycle. The shutter calls takePhoto, and its ImageSaveCallback finishes with
 * RESULT_OK or RESULT_CANCELED.
 */
package com.dk.betterbill.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.databinding.ActivityCameraInBinding
import com.dk.betterbill.vm.WelcomeViewModel

import com.google.common.util.concurrent.ListenableFuture

import java.io.File

class CameraINActivity : BaseVMActivity<ActivityCameraInBinding, WelcomeViewModel>() {
    /**
     * Read lazily on the first shutter tap; if the "fief" extra is absent, the !! throws at that
     * point.
     */
    private val cameraFilePath: String by lazy { intent?.getStringExtra("fief")!! }
    private var imageCapture:ImageCapture? = null
    private var cameraProvider:ProcessCameraProvider? = null


    private fun bindCamera() {
        val cameraProviderFuture =ProcessCameraProvider.getInstance(this)
        // Runs on the main executor, and any binding failure is printed rather than thrown.
        cameraProviderFuture.addListener({ runCatching { bindUseCases(cameraProviderFuture) }.onFailure { it.printStackTrace() } }, ContextCompat.getMainExecutor(this))

    }
    private fun bindUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
         cameraProvider = cameraProviderFuture.get()
         val preview = Preview.Builder().build()
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetResolution(Size(600, 600)).build()
        // Clears use cases from any earlier binding before binding the new set.
        cameraProvider!!.unbindAll()
        val imageAnalysis = ImageAnalysis.Builder().build()

         val cameraSelector =
             CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                 .build()
        preview.setSurfaceProvider(binding?.previewView?.surfaceProvider)
         // CameraX then opens and closes the camera with this activity's lifecycle; imageAnalysis
         // has no analyzer set.
         cameraProvider!!.bindToLifecycle(this, cameraSelector, imageCapture, imageAnalysis, preview)

    }
    private fun takePhoto(view: View) {
        // imageCapture stays null until binding completes, so taps before then do nothing.
        val imageCaptureLoc = imageCapture?:return
        val filePath = cameraFilePath
        // An empty path skips the capture, and the activity stays open.
        if (TextUtils.isEmpty(filePath)){
            return
        }


        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            File(filePath)
        ).build()
        imageCaptureLoc.takePicture(outputOptions, ContextCompat.getMainExecutor(this), ImageSaveCallback(this))
    }
    override fun initView() {
    }

    override fun initEvents() {
        window.attributes =   window.attributes.also {
               it.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
          }
        binding?.previewView?.outlineProvider = CircleOutlineProvider()
        binding?.previewView?.clipToOutline = true
        runCatching { bindCamera() }.onFailure { it.printStackTrace() }
        binding?.ivBack?.setOnClickListener {
            onBackClicked(it)
        }
        binding?.ivTakePhoto?.setOnClickListener {
            takePhoto(it)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // cameraProvider is null if binding never finished.
        cameraProvider?.unbindAll()
    }
    class ImageSaveCallback(val cameraActivity: CameraINActivity) : ImageCapture.OnImageSavedCallback {

        override fun onError(exception: ImageCaptureException) {
            exception.printStackTrace()
            // The caller gets the same empty cancelled result as pressing back.
            cameraActivity.setResult(Activity.RESULT_CANCELED, Intent())
            cameraActivity.finish()
        }


        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
           val intent = Intent()
            // The result intent carries no data; the photo exists only at the path from the extra.
            cameraActivity.setResult(Activity.RESULT_OK, intent)
            cameraActivity.finish()


        }

    }
    // Rounds the view's corners with a radius of half its height.
    class CircleOutlineProvider : ViewOutlineProvider() {
        /**
         * A height of 300 gives a radius of 150, so a square view becomes a circle and a wider one
         * becomes a pill.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height,
                view.height / 2f
            )
        }
    }
    private fun onBackClicked(view: View) {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

}

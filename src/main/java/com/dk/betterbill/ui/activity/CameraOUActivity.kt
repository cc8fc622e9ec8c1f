/*
 * Shows a full-screen landscape camera preview with a crop frame, takes a photo, crops it to that
 * frame, and on confirmation copies the crop to a path the caller supplied. initEvents sizes the
 * preview and frame and wires the buttons. takePicture writes the raw JPEG and the crop to cache
 * files on a worker thread, then shows the result panel. The ok button then copies the crop out
 * through returnResult, and the cancel button restarts the preview. The companion openCamera
 * starts this screen for types 1 and 2, and the system camera app for type 3.
 */
package com.dk.betterbill.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import com.dk.betterbill.R
import com.dk.betterbill.base.activity.BaseVMActivity
import com.dk.betterbill.databinding.ActivityCameraOuBinding
import com.dk.betterbill.vm.WelcomeViewModel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class CameraOUActivity : BaseVMActivity<ActivityCameraOuBinding, WelcomeViewModel>(), View.OnClickListener {
    /**
     * Read from the launching intent on first access; a missing extra gives 0, which matches
     * neither 1 nor 2 in the when blocks below.
     */
    private val cameraTypeLazy = lazy { intent?.getIntExtra("cameraType", 0)?:0 }
    private val cameraType: Int by cameraTypeLazy
    private val cameraFilePathLazy = lazy { intent?.getStringExtra("cameraTypeFile")?:"" }
    private val cameraFilePath:String by cameraFilePathLazy

    override fun initView() {

    }
    override fun initEvents() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Triggers one autofocus a second after setup; the sleep runs on its own thread so the UI
        // thread is not blocked.
        Thread {
            try {
                Thread.sleep(1000)
                binding?.cameraPreview?.autoFocus()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }.start()

        // The preview height is the shorter screen side; on a 2400x1080 display, 1080 / 1080 is 1
        // in integer division, so the preview is 2400x1080.
        val minWidth = resources.displayMetrics.widthPixels.coerceAtMost(resources.displayMetrics.heightPixels)
        val previewWidth = (minWidth / resources.displayMetrics.heightPixels).toFloat() *
                resources.displayMetrics.widthPixels
        var param = RelativeLayout.LayoutParams(previewWidth.toInt(), minWidth)
        param.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding?.cameraPreview?.layoutParams = param

        // The crop frame is 75% of the short side, with its width kept at a 75:47 ratio; for 1080
        // that gives 810 high and 1292 wide.
        val cropRectHeight = (minWidth * 0.75).toInt()
        val cropRectWidth = (cropRectHeight * 75f / 47f).toInt()
        val maskParams = LinearLayout.LayoutParams(cropRectWidth, LinearLayout.LayoutParams.MATCH_PARENT)
        val cropParams = LinearLayout.LayoutParams(cropRectWidth, cropRectHeight)
        binding?.camera?.layoutParams = maskParams
        binding?.ivCameraCrop?.layoutParams = cropParams

        // Any other type keeps the crop image set in the layout.
        when (cameraType) {
            1 -> binding?.ivCameraCrop?.setImageResource(R.raw.icon_201)
            2 -> binding?.ivCameraCrop?.setImageResource(R.raw.icon_200)
        }

        binding?.cameraPreview?.setOnClickListener(this)
        binding?.ivClose?.setOnClickListener(this)
        binding?.ivTake?.setOnClickListener(this)
        binding?.ivOk?.setOnClickListener(this)
        binding?.ivCancel?.setOnClickListener(this)
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.camera_preview -> binding?.cameraPreview?.autoFocus()
            R.id.iv_close -> finish()
            R.id.iv_take -> takePicture()
            // Undoes what takePicture did to the views, so the user can shoot again.
            R.id.iv_cancel -> {
                binding?.cameraOption?.visibility = View.VISIBLE
                binding?.cameraPreview?.isEnabled = true
                binding?.cameraResult?.visibility = View.GONE
                binding?.cameraPreview?.startPreview()
            }
            R.id.iv_ok -> returnResult()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so shake focus runs only while the activity is visible.
        binding?.cameraPreview?.startShakeFocus()
    }
    override fun onStop() {
        super.onStop()
        binding?.cameraPreview?.stopShakeDetector()
    }

    /**
     * cropped picture file path
     */
    private fun getCropFile(): File = when (cameraType) {
        // Fixed names, so each capture of a type overwrites the previous file; any type other than
        // 2 shares the type 1 names.
        1 -> File(ensureCacheDir(), "xcvsdsfdfFront.jpg")
        2 -> File(ensureCacheDir(), "sdfssdbBack.jpg")
        else -> File(ensureCacheDir(), "xcvsdsfdfFront.jpg")
    }

    /**
     * save capture picture file path
     */
    private fun getCaptureFile(): File = when (cameraType) {
        1 -> File(ensureCacheDir(), "xcvsdfFront.jpg")
        2 -> File(ensureCacheDir(), "sdfsbBack.jpg")
        else -> File(ensureCacheDir(), "xcvsdfFront.jpg")
    }

    /**
     * 保证文件夹路径
     */
    private fun ensureCacheDir(): File {
        // The result of mkdirs is not checked; if the directory still does not exist, opening a
        // file in it throws.
        val dir = getCacheDir()
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * The controls are hidden and the preview disabled first, so no second capture or tap-to-focus
     * can start while this one is processed.
     */
    private fun takePicture() {
        binding?.cameraOption?.visibility = View.GONE
        binding?.cameraPreview?.isEnabled = false

        binding?.cameraPreview?.takePicture{data, camera ->
            Thread { // 新线程中裁剪照片并保存
                try {
                    val cameraFile: File = getCaptureFile()
                    FileOutputStream(cameraFile).use { fos -> fos.write(data) }
                    val bitmap = BitmapFactory.decodeFile(cameraFile.path)
                    // Frame edges become fractions of the preview size so they scale to the photo;
                    // e.g. 554 / 2400 = 0.2308 of a 4000 px wide photo starts the crop at x 923.
                    val left = (binding?.camera!!.left - binding?.cameraPreview?.left!!).toFloat() / binding?.cameraPreview!!.width
                    val top = binding?.ivCameraCrop!!.top.toFloat() / binding?.cameraPreview!!.height
                    val right = binding?.camera!!.right.toFloat() / binding?.cameraPreview!!.width
                    val bottom = binding?.ivCameraCrop!!.bottom.toFloat() / binding?.cameraPreview!!.height
                    val croppedBitmap = Bitmap.createBitmap(bitmap, (bitmap.width * left).toInt(), (bitmap.height * top).toInt(),
                        ((right - left) * bitmap.width).toInt(), ((bottom - top) * bitmap.height).toInt())
                    BufferedOutputStream(FileOutputStream(getCropFile()
                    )).use { bos ->
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        bos.flush()
                    }
                    // Preview is stopped only after the crop is saved, so the frozen preview shows
                    // what was captured while ok and cancel are offered.
                    runOnUiThread{
                        camera.stopPreview()
                        binding?.cameraResult?.visibility = View.VISIBLE
                    }
                } catch (e: IOException) {
                    // Only IOException is caught; it brings the controls back so the user can try
                    // again.
                    e.printStackTrace()
                    runOnUiThread {
                        binding?.cameraOption?.visibility = View.VISIBLE
                        binding?.cameraPreview?.isEnabled = true
                    }
                }
            }.start()
        }
    }
    /**
     * Reached from the ok button after takePicture has written the crop file.
     */
    private fun returnResult() {
        val intent = Intent()
        try{
            // RESULT_OK comes with an empty intent, so the caller reads the file whose path it
            // passed in; a failed copy is logged and returns no result (cancelled).
            copyFile(getCropFile(), File(cameraFilePath))
            setResult(Activity.RESULT_OK, intent)
        }catch (e: IOException){
            e.printStackTrace()
        }
        finish()
    }
    /**
     * 拷贝文件
     * @param fromFile
     * @param toFile
     * @throws IOException
     */
    @Throws(IOException::class)
    fun copyFile(fromFile: File?, toFile: File) {
        // FileOutputStream would also create the file; the existing file is truncated, not
        // appended to.
        if (!toFile.exists()) {
            toFile.createNewFile()
        }
        FileInputStream(fromFile).use { `in` ->
            FileOutputStream(toFile).use { out ->
                val buffer = ByteArray(1024)
                var count = 0
                // Copies in 1 KB chunks until read returns -1 at end of stream; a 2500-byte file
                // is written as 1024, 1024 and 452 bytes.
                while ((`in` .read(buffer).also { count = it }) > 0) {
                    out.write(buffer, 0, count)
                }
            }
        }
    }
    /**
     * openCamera is an extension on Activity, so callers invoke it as a member of their own
     * activity and get the result in onActivityResult under requestCode.
     */
    companion object {
        /**
         * start self activity api
         * @param cameraFile
         * @param cameraType
         * @param requestCode
         */
        fun Activity.openCamera(cameraFile: File, cameraType: Int, requestCode: Int) {
            when (cameraType) {
                3 -> {
                    // The system camera app writes straight to cameraFile through a content URI
                    // from a fixed FileProvider authority; the grant flags let that app write to
                    // it.
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val uri = FileProvider.getUriForFile(this,
                        "com.wealth.snap.final.provider", cameraFile)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    this.startActivityForResult(intent, requestCode)
                }
                // The file is passed as an absolute path because returnResult copies the crop to a
                // File built from that string.
                1,
                2 -> {
                    val intent = Intent(this, CameraOUActivity::class.java)
                    intent.putExtra("cameraType", cameraType)
                    intent.putExtra("cameraTypeFile", cameraFile.absolutePath)
                    this.startActivityForResult(intent, requestCode)
                }
                else -> return
            }
        }
    }
}

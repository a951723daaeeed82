/*
 * Captures the current activity window as a PNG and returns a chooser intent that shares it with a
 * text. shareScreenShoot hides the two toolbar buttons and sets the share logo, draws the decor
 * view into a bitmap with getBitmapFromView, and stores it through saveImage, which hands back a
 * FileProvider content URI. It then builds the send intent, clears the logo and restores the
 * buttons. getStringToShare builds a separate text from the application name, a message and the
 * current date.
 */
package com.cyletia.appos.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.cyletia.appos.R
import com.cyletia.appos.databinding.ToolbarDefaultBinding
import com.cyletia.appos.utility.DateUtilities.Companion.toStringPattern
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The toolbar is changed before the capture and put back afterwards, all in this call, so the
 * image shows the logo but not the two buttons. Starting the returned chooser is left to the
 * caller.
 */
fun shareScreenShoot(
    view: ToolbarDefaultBinding,
    context: Context, activity: Activity,
    subject: String
): Intent {
    // Save visibility value
    val shareInVisible = view.ivToolbarMore.visibility == View.GONE
    // Only a button that was not GONE here is made visible again at the end, so a button that
    // other code had hidden stays hidden.
    val shareAlertInVisible = view.ivToolbarAddAlert.visibility == View.GONE

    // Hide toolbar buttons
    setGone(view.ivToolbarMore)
    setGone(view.ivToolbarAddAlert)

    // Set Logo Visible
    view.ivlogoShare.setImageResource(R.drawable.ic_ree_logo_share)

    // Create bitmap from view
    val bitmapScreenShot = getBitmapFromView(activity)
    // If saving fails, imageUri is null and the intent is still built, with a null EXTRA_STREAM.
    val imageUri: Uri? =
        bitmapScreenShot?.let { saveImage(context, it) }

    // Intent
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.type = "image/*"
    intent.putExtra(Intent.EXTRA_TEXT, subject + " \n" + context.getStringExtend(R.string.general_share_url_text))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TITLE, "Ejemplo Share")
    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
    // The read grant lets the app picked in the chooser open the content URI without its own
    // access to the cache.
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    val chooserIntent = Intent.createChooser(intent, null)

    // Set Logo Invisible
    view.ivlogoShare.setImageDrawable(null)

    // Restore the previous visibility of the toolbar buttons
    if(!shareInVisible) setVisible(view.ivToolbarMore)
    if(!shareAlertInVisible) setVisible(view.ivToolbarAddAlert)

    return chooserIntent
}

/**
 * This extension has the same JVM signature as the top-level function, so it needs the JvmName to
 * compile.
 */
@JvmName("shareScreenShootOf") fun ToolbarDefaultBinding.shareScreenShoot(context: Context, activity: Activity, message: String): Intent = shareScreenShoot(this, context, activity, message)

private fun getBitmapFromView(activity: Activity): Bitmap {
    val rootView: View = activity.window.decorView
    // The bitmap takes the decor view's current size, so the view must already be laid out,
    // because createBitmap throws on a zero width or height. ARGB_8888 uses 4 bytes per pixel:
    // 1080 x 2340 is about 10 MB.
    val bitmap = Bitmap.createBitmap(
        rootView.width, rootView.height,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    rootView.draw(canvas)
    return bitmap
}

private fun saveImage(context: Context, image: Bitmap): Uri? {
    var imageUri: Uri? = null
    val imagesFolder = File(context.cacheDir, "images")
    try {
        imagesFolder.mkdirs()
        // The millisecond timestamp gives each share its own file in cache/images.
        val file = File(imagesFolder, "${getApplicationName(context)}${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { stream ->
            image.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.flush()
        }
        // getUriForFile maps the file to a content URI under this authority, which must match a
        // FileProvider declared for the app that covers the images folder.
        imageUri = FileProvider.getUriForFile(
            context,
            "es.asseco.ree.fileprovider", file
        )
    } catch (e: IOException) {
        // On a write failure the error is only logged, and the null set above is returned.
        Log.d("ShareUtilities", "IOException while trying to write file for sharing: ${e.message}")
    }
    return imageUri
}

private const val TAG = "ShareUtilities"

/**
 * The text has the form "<app name>: <text>, <date>", with the current date in the
 * DAY_MONTH_YEAR_SLASH pattern.
 */
fun getStringToShare(context: Context, text: String): String {
    val date = DateUtilities.getDateTimeNow().toStringPattern(DateUtilities.Pattern.DAY_MONTH_YEAR_SLASH)
    val shareText =  "${getApplicationName(context)}: $text"
    return "$shareText, $date"
}

@JvmName("getStringToShareOf") fun Context.getStringToShare(text: String): String = getStringToShare(this, text)

/*
 * Saves the holder's snapshot as a PNG in the activity cache directory and reports a
 * CaptureSnapshotFinished event through the holder's messenger. On success the result carries code
 * 0 and the absolute path. If writing fails, it carries code -1000 and an empty path.
 */
package app.webview

import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class CacheBitmapAction(val fileName: String?) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val holder = arg as ScreenHolder
        val bmp = holder.snapshot()
        val outDir = holder.activity.cacheDir
        // A null or empty fileName falls back to a random name such as "<uuid>.png". A given name
        // is used as-is, so an existing file of that name is overwritten.
        val name =
            if (fileName != null && fileName.isNotEmpty()) fileName else UUID.randomUUID().toString() + ".png"
        var outPath: String? = null
        try {
            val outFile = File(outDir, name)
            FileOutputStream(outFile).use { fos ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
            // outPath is set only after the stream has closed, so it stays null if anything above
            // throws.
            outPath = outFile.absolutePath
        } catch (ex: Exception) {
        }

        if (outPath != null) {
            holder.messenger.send(
                holder.name,
                WebViewEvent.CaptureSnapshotFinished,
                PluginResult("", 0.toString(), outPath)
            )
        } else {
            holder.messenger.send(
                holder.name, WebViewEvent.CaptureSnapshotFinished,
                PluginResult("", (-1000).toString(), "")
            )
        }
    }
}

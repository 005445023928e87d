package app.core2

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

/** Helpers for reading asset files into strings. */
object AssetReader {

  /** Read the entire asset into a String; returns null on failure. */
  fun readAssetAsString(context: Context, assetPath: String): String? {
    var inputStream: InputStream? = null
    var baos: ByteArrayOutputStream? = null
    var output: String? = null

    try {
      inputStream = context.assets.open(assetPath)
      baos = ByteArrayOutputStream()
      val buffer = ByteArray(1024)
      var read: Int
      while (inputStream.read(buffer).also { read = it } != -1) {
        baos.write(buffer, 0, read)
      }
      output = baos.toString()
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      // Failures while closing are ignored
      try {
        baos?.close()
        inputStream?.close()
      } catch (e: Exception) {
      }
    }
    return output
  }
}

/* Stand-in for LightCompressor's config.CacheStorageConfiguration (not served by any registry
 * here): outputs go to a "compressed" folder of the app's cache directory, apart from any source
 * that lies in the cache itself. */
package com.abedelazizshe.lightcompressorlibrary.config

import android.content.Context
import java.io.File

class CacheStorageConfiguration : StorageConfiguration {
    override fun createFileToSave(context: Context, fileName: String): File =
        File(context.cacheDir, "compressed").apply { mkdirs() }.let { File(it, File(fileName).name) }
}

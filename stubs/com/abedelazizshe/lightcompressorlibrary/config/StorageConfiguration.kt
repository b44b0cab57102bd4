/* Stand-in for LightCompressor's config.StorageConfiguration (not served by any registry here):
 * where VideoCompressor writes each output file. */
package com.abedelazizshe.lightcompressorlibrary.config

import android.content.Context
import java.io.File

interface StorageConfiguration {
    fun createFileToSave(context: Context, fileName: String): File
}

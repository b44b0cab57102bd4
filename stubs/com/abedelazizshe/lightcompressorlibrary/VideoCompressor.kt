/*
 * Stand-in for LightCompressor's VideoCompressor (com.abedelazizshe.lightcompressorlibrary; not
 * served by any registry here). Without a video codec (none runs under Robolectric) it does the
 * honest minimum: each source is copied, in order, to the file the storage configuration names,
 * on a background thread, reporting onStart, onProgress (percent of bytes copied), then onSuccess
 * with the output's size and path, or onFailure with the error's message. The quality, bitrate,
 * audio and resolution settings are carried but no re-encoding happens.
 */
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration
import kotlin.concurrent.thread

object VideoCompressor {

    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean = false,
        storageConfiguration: StorageConfiguration,
        configuration: Configuration,
        listener: CompressionListener,
    ) {
        val appContext = context.applicationContext ?: context
        thread(name = "VideoCompressor") {
            uris.forEachIndexed { index, uri ->
                listener.onStart(index)
                try {
                    val name = configuration.videoNames.getOrNull(index)?.takeIf { it.isNotBlank() }
                        ?: "video_${System.currentTimeMillis()}.mp4"
                    val output = storageConfiguration.createFileToSave(appContext, name)
                    val total = runCatching {
                        appContext.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
                    }.getOrNull() ?: -1L
                    val input = appContext.contentResolver.openInputStream(uri)
                        ?: throw IllegalStateException("Cannot open $uri")
                    input.use { source ->
                        output.outputStream().use { sink ->
                            val buffer = ByteArray(64 * 1024)
                            var copied = 0L
                            while (true) {
                                val read = source.read(buffer)
                                if (read < 0) break
                                sink.write(buffer, 0, read)
                                copied += read
                                if (total > 0) listener.onProgress(index, copied * 100f / total)
                            }
                        }
                    }
                    listener.onProgress(index, 100f)
                    listener.onSuccess(index, output.length(), output.absolutePath)
                } catch (e: Exception) {
                    listener.onFailure(index, e.message ?: e.toString())
                }
            }
        }
    }
}

package com.midatix.picker.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PickerExt {
    /**
     * Copy a file into app's internal filesdir (new safe location).
     */
    fun Uri.prepareToShareWithOtherApps(context: Context): Uri {
        val (name, suffix) = this.splitName(context)
        val output = File(context.filesDir, "external_files/${name}${suffix}")
        return this.copyToOutput(context, output).let {
            FileProvider.getUriForFile(
                context,
                context.packageName + ".midatix.picker",
                it
            )
        }
    }

    /**
     * Copy a file into app's internal filesdir (new safe location).
     */
    fun File.prepareToShareWithOtherApps(context: Context): Uri {
        val uri = Uri.fromFile(this)
        return uri.prepareToShareWithOtherApps(context)
    }

    /**
     * Copy a file into app's cache dir (new safe location).
     */
    fun Uri.copyToCacheDirectory(context: Context): Uri {
        val (name, suffix) = this.splitName(context)
        val result = File.createTempFile(name.padEnd(3, '_'), suffix)
        return Uri.fromFile(this.copyToOutput(context, result))
    }

    /**
     * The file name, read once, split at its last dot: the base name, and the extension with its
     * dot, or an empty suffix when there is none.
     */
    private fun Uri.splitName(context: Context): Pair<String, String> {
        val fileName = this.getName(context)
        val extension = fileName.substringAfterLast(".", "")
        return fileName.substringBeforeLast(".") to if (extension.isEmpty()) "" else ".$extension"
    }

    @JvmName("copyUriToCacheDirectory")
    fun copyToCacheDirectory(uri: Uri, context: Context): Uri = uri.copyToCacheDirectory(context)

    /**
     * Copy a file into app's cache dir (new safe location).
     */
    fun File.copyToCacheDirectory(context: Context): Uri {
        val uri = Uri.fromFile(this)
        return uri.copyToCacheDirectory(context)
    }

    /**
     * Copy a file into app's internal dir (new safe location).
     *
     * @param environment the subdirectory of the internal files dir to store the file in
     */
    fun Uri.copyToInternalDirectory(context: Context, environment: String): Uri =
        Uri.fromFile(
            this.copyToOutput(
                context,
                File("${context.filesDir}/$environment/${this.getName(context)}")
            )
        )

    /**
     * Copy a file into app's internal dir (new safe location).
     *
     * @param environment the subdirectory of the internal files dir to store the file in
     */
    fun File.copyToInternalDirectory(context: Context, environment: String): Uri {
        val uri = Uri.fromFile(this)
        return uri.copyToInternalDirectory(context, environment)
    }

    /**
     * Copy a file into app's external dir (new safe location).
     *
     * @param environment the type of external files dir to store the file in
     */
    fun Uri.copyToExternalDirectory(context: Context, environment: String): Uri =
        Uri.fromFile(
            this.copyToOutput(
                context,
                File(context.getExternalFilesDir(environment), this.getName(context))
            )
        )

    /**
     * Copy a file into app's external dir (new safe location).
     *
     * @param environment the type of external files dir to store the file in
     */
    fun File.copyToExternalDirectory(context: Context, environment: String): Uri {
        val uri = Uri.fromFile(this)
        return uri.copyToExternalDirectory(context, environment)
    }

    fun Uri.forceFileScheme(): Uri =
        this.buildUpon().scheme("file").build()

    private fun Uri.getName(context: Context): String {
        return if (this.scheme == "content") {
            val fileDocument = DocumentFile.fromSingleUri(context, this)
            File(fileDocument?.name.toString()).name
        } else {
            this.forceFileScheme().toFile().name
        }
    }

    private fun Uri.copyToOutput(context: Context, output: File): File {
        if (scheme == "content") {
            output.parentFile?.mkdirs()
            output.outputStream().use { stream ->
                context.contentResolver.openInputStream(this)?.use { input ->
                    input.copyTo(stream)
                }
            }
        } else {
            val file = this.forceFileScheme().toFile()
            file.copyTo(output, true)
        }
        return output
    }

    /**
     * Create a file for content type
     *
     * @param mimetype of file
     */
    fun getImageFile(mimetype: MimeTypes): File? =
        try {
            File.createTempFile(
                "${mimetype.prefixFile}${getTimestamp()}",
                mimetype.extensionFile
            )
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }

    /**
     * Create a file for content type
     *
     * @param extension: ".mp4", ".gif", ".webm"
     */
    fun getVideoFile(extension: String): File? {
        val timeStamp: String = getTimestamp()
        val videoFileName = "VIDEO_$timeStamp"
        return try {
            File.createTempFile(
                videoFileName,
                extension
            )
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    private fun getTimestamp(): String {
        return SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date())
    }
}

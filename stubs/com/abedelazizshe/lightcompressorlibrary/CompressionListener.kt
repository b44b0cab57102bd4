/* Stand-in for LightCompressor's CompressionListener (not served by any registry here): the
 * callbacks VideoCompressor.start reports through, per source index. */
package com.abedelazizshe.lightcompressorlibrary

interface CompressionListener {
    fun onStart(index: Int)
    fun onSuccess(index: Int, size: Long, path: String?)
    fun onFailure(index: Int, failureMessage: String)
    fun onProgress(index: Int, percent: Float)
    fun onCancelled(index: Int)
}

/* Stand-in for EasyCompressor's strategy.compress.Compressor (the served 1.3.9 lacks the members
 * the picker calls): a compression that yields its output file. */
package me.shouheng.compress.strategy.compress

import java.io.File
import kotlin.coroutines.CoroutineContext

abstract class Compressor {
    /** Runs the compression in [context] and returns the new file. */
    abstract suspend fun get(context: CoroutineContext): File
}

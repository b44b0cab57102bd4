/* Stand-in for LightCompressor's VideoQuality (not served by any registry here): the quality
 * levels a Configuration carries; the stand-in compressor copies without re-encoding. */
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality { VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW }

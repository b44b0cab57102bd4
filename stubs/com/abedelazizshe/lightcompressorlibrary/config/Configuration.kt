/* Stand-in for LightCompressor's config.Configuration (not served by any registry here): the
 * settings of one VideoCompressor.start call; videoNames names the outputs, one per source. */
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

class Configuration(
    val quality: VideoQuality = VideoQuality.MEDIUM,
    val isMinBitrateCheckEnabled: Boolean = true,
    val disableAudio: Boolean = false,
    val keepOriginalResolution: Boolean = false,
    var videoNames: List<String>,
)

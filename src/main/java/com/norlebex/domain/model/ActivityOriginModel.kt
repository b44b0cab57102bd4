/*
 * Maps a source id string to an enum entry holding that source's drawable icon and string label,
 * so callers resolve display resources from stored ids.
 */
package com.norlebex.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norlebex.app.R

enum class ActivityOriginModel(val id: String, @DrawableRes val icon: Int?, @StringRes val label: Int) {
    DEFAULT("NORLEBEX", R.drawable.icn_default_activity, R.string.app_name),
    GOOGLE("GOOGLEFIT", R.drawable.icn_google_fit, R.string.google_fit),
    APPLE("APPLEHEALTH", R.drawable.icn_apple_health, R.string.apple_health);

    companion object {
        /**
         * Linear search over entries; any unmatched id resolves to DEFAULT instead of throwing.
         */
        fun fromId(id: String): ActivityOriginModel =
            entries.find { it.id == id } ?: DEFAULT
    }
}

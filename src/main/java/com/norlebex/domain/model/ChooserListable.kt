/*
 * Extends Listable with an optional subtitle for items shown in a chooser.
 */
package com.norlebex.domain.model

import android.content.Context
import com.midatix.zappbase.domain.model.Listable

interface ChooserListable : Listable {
    fun getSubtitle(context: Context): String?
}

/*
 * Holds a ranking entry with a title, points and an optional parent category, and can render
 * itself as styled text for a ranked list.
 */
package com.norlebex.domain.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import com.norlebex.app.R
import com.midatix.zappbase.app.ext.util.CustomTypefaceSpan
import com.midatix.zappbase.domain.model.Idable

data class RankingModel(override val id: String, val parent: CategoryModel?, val title: String,
                   val points: Int): Idable {

    fun getRankingSpanned(context: Context, position: Int): CharSequence {
        // Position is zero based: position 0, parent title "Math" and title "Algebra" give "1.
        // Math " in bold followed by "Algebra" in regular type. A null parent or parent title
        // leaves "1.  " before the title.
        val string = SpannableString((position+1).toString() + ". " + (parent?.title?:"") + " ")
        val tipoFont = ResourcesCompat.getFont(context,R.font.poppins_bold)
        string.setSpan(CustomTypefaceSpan(tipoFont!!), 0, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val string2 = SpannableString(title)
        val tipoFont2 = ResourcesCompat.getFont(context,R.font.poppins_regular)
        string2.setSpan(CustomTypefaceSpan(tipoFont2!!), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return TextUtils.concat(string, string2)
    }
}

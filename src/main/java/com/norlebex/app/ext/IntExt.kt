/*
 * Adapts an Int to a ChooserListable whose id and title are its decimal text, with no subtitle.
 */
package com.norlebex.app.ext

import android.content.Context

import com.norlebex.domain.model.ChooserListable

import java.text.DecimalFormat

fun Int.toChooserListable(): ChooserListable = object : ChooserListable {
  override val id = this@toChooserListable.toString()
  override fun getString(context: Context): String = this@toChooserListable.toString()
  override fun getSubtitle(context: Context): String? = null
}

fun Float.toStringFormat(): String {
  // The default locale's number format, so 1234.5 may read "1,234.5" or "1.234,5".
  val df = DecimalFormat.getInstance()
  return df.format(toDouble())
}

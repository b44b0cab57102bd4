/*
 * Caldroid grid adapter that gives a day cell the event background when its date's getYearMonthId
 * key maps to a non-empty list in dataMap, and forwards every cell click to callback with that
 * cell's date. The fragment supplies its shared map and itself as the callback.
 */
package com.norlebex.app.ui.profile.widgets.academiccalendar

import android.content.Context
import android.view.View
import com.roomorama.caldroid.CalendarHelper
import com.roomorama.caldroid.CaldroidGridAdapter
import com.roomorama.caldroid.CellView
import com.norlebex.app.R
import com.norlebex.app.ext.getYearMonthId
import com.midatix.zappbase.domain.model.Calendarable
import java.util.Date

class CustomCaldroidAdapter(
  context: Context,
  month: Int,
  year: Int,
  caldroidData: Map<String, Any>,
  extraData: Map<String, Any>,
  val dataMap: Map<String, List<Calendarable>>,
  val callback: CustomCaldroidAdapter.Callback
) : CaldroidGridAdapter(context, month, year, caldroidData, extraData) {

  override fun customizeTextView(position: Int, cellView: CellView) {

    // Super styles the cell first, so the event background set below overrides its default.
    super.customizeTextView(position, cellView)

    val date = CalendarHelper.convertDateTimeToDate(datetimeList[position])

    when {

      // Both checks are needed: a key whose list was emptied by removals gets no event background.
      dataMap.containsKey(date.getYearMonthId()) && dataMap[date.getYearMonthId()]!!
        .isNotEmpty() -> {
        cellView.setBackgroundResource(R.drawable.cell_bg_event)
      }
    }

    // Each click passes this cell's date.
    cellView.setOnClickListener { view ->
      callback.onItemClick(view, date)
    }
  }

  interface Callback {
    fun onItemClick(it: View, date: Date)
  }
}

/*
 * Caldroid fragment that opens on the current month with Monday first, groups Calendarable items
 * by the getYearMonthId key of their date, and shares that map with its grid adapter. Selecting a
 * day or removing an item reports the date and its group to the host that implements Callback.
 * onAttach must set listener before onCreateView, which calls setData and setSelectedDate, and
 * both use listener or adapter.
 */
package com.norlebex.app.ui.profile.widgets.academiccalendar

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.roomorama.caldroid.CaldroidFragment
import com.roomorama.caldroid.CaldroidGridAdapter
import com.norlebex.app.R
import com.norlebex.app.ext.getYearMonthId
import com.midatix.zappbase.domain.model.Calendarable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CustomCaldroidFragment : CaldroidFragment(), CustomCaldroidAdapter.Callback {

  companion object {

    val EXTRA_DATA = "extra_data"

    fun newInstance(data: List<Calendarable>) =
      CustomCaldroidFragment().apply {
        arguments = Bundle().apply {
          // Calendar.MONTH is zero-based, so March (2) is stored as 3; refreshMonthTitleTextView
          // subtracts 1 again.
          putInt("month", Calendar.getInstance().get(Calendar.MONTH) + 1)
          putInt("year", Calendar.getInstance().get(Calendar.YEAR))
          putInt("startDayOfWeek", MONDAY)
          putBoolean("sixWeeksInCalendar", false)
          putParcelableArrayList(EXTRA_DATA, ArrayList(data))
          putInt("themeResource", R.style.CustomCaldroid)
        }
      }
  }

  interface Callback {
    fun onDateSelected(calendar: Calendar, list: List<Calendarable>?)
  }

  lateinit var listener: Callback
  /**
   * Passed by reference to every adapter, so changes here show after notifyDataSetChanged.
   */
  val data = HashMap<String, List<Calendarable>>()

  lateinit var adapter: CustomCaldroidAdapter

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // The activity wins if both it and the parent fragment implement Callback; if neither does,
    // attaching throws.
    listener = when {
      activity is Callback -> activity

      parentFragment is Callback -> parentFragment as Callback

      else -> throw IllegalStateException(
        "Parent activity or fragment must be ${Callback::class.java.simpleName}"
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = super.onCreateView(inflater, container, savedInstanceState)

    // The !! throws unless arguments hold the list, so create this fragment through newInstance.
    setData(arguments?.getParcelableArrayList<Calendarable>(EXTRA_DATA)!!)
    setSelectedDate(Date())

    rightArrowButton.backgroundTintList =
        ContextCompat.getColorStateList(requireContext(), R.color.selector_color3_main)
    leftArrowButton.backgroundTintList =
        ContextCompat.getColorStateList(requireContext(), R.color.selector_color3_main)


    return view
  }

  fun setData(dataList: List<Calendarable>) {
    // Clearing first drops keys that are absent from the new list.
    this.data.clear()
    val dataGroup = dataList.groupBy {
      it.date.time.getYearMonthId()
    }
    this.data.putAll(dataGroup)
    adapter.notifyDataSetChanged()
    refreshView()
  }

  fun removeItem(calendarable: Calendarable) {
    val calendarableList = this.data[calendarable.date.time.getYearMonthId()]

    if (calendarableList != null) {
      // The cast throws ClassCastException unless the stored list is an ArrayList; remove drops
      // the first equal element in place.
      val calendarableListMutable = calendarableList as ArrayList<Calendarable>
      calendarableListMutable.remove(calendarable)
      data[calendarable.date.time.getYearMonthId()] = calendarableListMutable

      adapter.notifyDataSetChanged()
      // The listener gets the shrunken list, which may be empty.
      listener.onDateSelected(calendarable.date, data[calendarable.date.time.getYearMonthId()])
    }
  }

  override fun refreshMonthTitleTextView() {
    val cal = Calendar.getInstance()
    cal.set(Calendar.YEAR, year)
    cal.set(Calendar.MONTH, month - 1)
    // Mid-month keeps the month from rolling over: on the 31st, setting February would otherwise
    // overflow into March.
    cal.set(Calendar.DAY_OF_MONTH, 15)

    val sdf = SimpleDateFormat("MMMM yyyy")
    // Uppercases the first character, e.g. for lowercase month names.
    monthTitleTextView.text = sdf.format(cal.time).capitalize()
  }

  override fun getNewDatesGridAdapter(month: Int, year: Int): CaldroidGridAdapter {
    adapter = CustomCaldroidAdapter(requireActivity(), month, year, caldroidData, extraData, data, this )
    return adapter
  }

  override fun getDaysOfWeek(): ArrayList<String> {

    val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    val tempList = ArrayList<String>()
    // Move back to the Monday of the current week
    now.add(Calendar.DAY_OF_MONTH, -now.get(Calendar.DAY_OF_WEEK) + Calendar.MONDAY)
    val sdf = SimpleDateFormat("E", Locale.getDefault())

    for (i in 0..6) {
      // Uppercased first letter of the short weekday name, seven of them from Monday to match
      // startDayOfWeek.
      tempList.add(sdf.format(now.time).toUpperCase(Locale.getDefault()).take(1))
      now.add(Calendar.DAY_OF_MONTH, 1)
    }

    return tempList
  }

  override fun onItemClick(it: View, date: Date) {
    // Clearing first keeps a single day selected.
    clearSelectedDates()
    setSelectedDate(date)
  }

  override fun setSelectedDate(date: Date) {
    super.setSelectedDate(date)
    val cal = Calendar.getInstance()

    cal.time = date

    // The list is null when that key has no items.
    listener.onDateSelected(cal, data[date.getYearMonthId()])
    refreshView()
  }
}

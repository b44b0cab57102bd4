/*
 * Stand-in for Caldroid's CaldroidGridAdapter (the served 3.0.1 is pre-AndroidX): the days of one
 * month's grid, whole weeks from the fragment's first day of the week (six weeks when asked), each
 * shown as a CellView: the day number, grey outside the month, bold today, highlighted when
 * selected. Subclasses restyle cells in customizeTextView.
 */
package com.roomorama.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import hirondelle.date4j.DateTime;

/**
 * Builds the day list once in the constructor from the fragment's data map; getView reuses a
 * recycled CellView or makes a new one 44dp high, then restyles it through customizeTextView on
 * every bind.
 */
public class CaldroidGridAdapter extends BaseAdapter {

    protected ArrayList<DateTime> datetimeList;
    protected int month;
    protected int year;
    protected Context context;
    protected Map<String, Object> caldroidData;
    protected Map<String, Object> extraData;

    public CaldroidGridAdapter(Context context, int month, int year, Map<String, Object> caldroidData,
                               Map<String, Object> extraData) {
        this.context = context;
        this.month = month;
        this.year = year;
        this.caldroidData = caldroidData;
        this.extraData = extraData;
        this.datetimeList = monthDays();
    }

    private ArrayList<DateTime> monthDays() {
        Object start = caldroidData.get(CaldroidFragment.START_DAY_OF_WEEK);
        int startDayOfWeek = start instanceof Integer ? (Integer) start : CaldroidFragment.SUNDAY;
        boolean sixWeeks = Boolean.TRUE.equals(caldroidData.get(CaldroidFragment.SIX_WEEKS_IN_CALENDAR));
        DateTime first = DateTime.forDateOnly(year, month, 1);
        DateTime day = first.minusDays((first.getWeekDay() - startDayOfWeek + 7) % 7);
        DateTime last = DateTime.forDateOnly(year, month, first.getNumDaysInMonth());
        ArrayList<DateTime> days = new ArrayList<>();
        while (day.lteq(last) || days.size() % 7 != 0 || sixWeeks && days.size() < 42) {
            days.add(day);
            day = day.plusDays(1);
        }
        return days;
    }

    @Override
    public int getCount() {
        return datetimeList.size();
    }

    @Override
    public Object getItem(int position) {
        return datetimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellView cellView = convertView instanceof CellView ? (CellView) convertView : new CellView(context);
        if (convertView == null) {
            int height = (int) (44 * context.getResources().getDisplayMetrics().density);
            cellView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            cellView.setGravity(Gravity.CENTER);
        }
        customizeTextView(position, cellView);
        return cellView;
    }

    /** The base styling of a day's cell. */
    protected void customizeTextView(int position, CellView cellView) {
        DateTime day = datetimeList.get(position);
        cellView.setText(String.valueOf(day.getDay()));
        cellView.setOnClickListener(null);
        cellView.setClickable(false);
        cellView.setTextColor(day.getMonth() == month ? Color.rgb(0x21, 0x21, 0x21) : Color.rgb(0x9E, 0x9E, 0x9E));
        cellView.setTypeface(null, day.isSameDayAs(DateTime.today(TimeZone.getDefault())) ? Typeface.BOLD : Typeface.NORMAL);
        // Only today and the selected dates are styled in this stub; Caldroid's own adapter also
        // styles disabled dates and days outside its minimum and maximum date, which are ignored
        // here.
        Object selected = caldroidData.get(CaldroidFragment.SELECTED_DATES);
        boolean isSelected = selected instanceof List && ((List<?>) selected).contains(day);
        cellView.setBackgroundColor(isSelected ? Color.rgb(0xBB, 0xDE, 0xFB) : Color.TRANSPARENT);
    }
}

/*
 * Stand-in for Caldroid's CaldroidFragment (com.roomorama.caldroid; the served 3.0.1 is
 * pre-AndroidX): an androidx DialogFragment showing one month at a time, with previous/next arrow
 * buttons, the month title, the week-day names and a grid of days from getNewDatesGridAdapter.
 * Arguments: "month" (1-12), "year", "startDayOfWeek" (SUNDAY=1 .. SATURDAY=7),
 * "sixWeeksInCalendar", "themeResource". Views are built in code; no swiping between months.
 */
package com.roomorama.caldroid;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import hirondelle.date4j.DateTime;

public class CaldroidFragment extends DialogFragment {

    public static int SUNDAY = 1;
    public static int MONDAY = 2;

    static final String START_DAY_OF_WEEK = "startDayOfWeek";
    static final String SIX_WEEKS_IN_CALENDAR = "sixWeeksInCalendar";
    static final String SELECTED_DATES = "selectedDates";

    protected int month = -1;
    protected int year = -1;

    private final ArrayList<DateTime> selectedDates = new ArrayList<>();
    private final HashMap<String, Object> caldroidData = new HashMap<>();
    private final HashMap<String, Object> extraData = new HashMap<>();
    private Button leftArrowButton;
    private Button rightArrowButton;
    private TextView monthTitleTextView;
    private GridView dateGridView;
    private CaldroidGridAdapter datesGridAdapter;

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only month, year, startDayOfWeek, sixWeeksInCalendar and themeResource are read here;
        // Caldroid's other arguments, such as dialogTitle, minDate, maxDate, disableDates or
        // showNavigationArrows, have no effect in this stub.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Calendar now = Calendar.getInstance();
        if (month == -1) month = args.getInt("month", now.get(Calendar.MONTH) + 1);
        if (year == -1) year = args.getInt("year", now.get(Calendar.YEAR));
        caldroidData.put(START_DAY_OF_WEEK, args.getInt(START_DAY_OF_WEEK, SUNDAY));
        caldroidData.put(SIX_WEEKS_IN_CALENDAR, args.getBoolean(SIX_WEEKS_IN_CALENDAR, true));
        // Only these three keys go into caldroidData, while Caldroid also shares min and max
        // dates, disabled dates and more through it, so adapters reading those keys get null here.
        caldroidData.put(SELECTED_DATES, selectedDates);

        int theme = args.getInt("themeResource", 0);
        Context context = theme != 0 ? new ContextThemeWrapper(requireContext(), theme) : requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        leftArrowButton = new Button(context);
        leftArrowButton.setText("<");
        leftArrowButton.setOnClickListener(v -> moveMonth(-1));
        monthTitleTextView = new TextView(context);
        monthTitleTextView.setGravity(Gravity.CENTER);
        rightArrowButton = new Button(context);
        rightArrowButton.setText(">");
        rightArrowButton.setOnClickListener(v -> moveMonth(1));
        header.addView(leftArrowButton);
        header.addView(monthTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(rightArrowButton);
        root.addView(header);

        GridView weekdayGridView = new GridView(context);
        weekdayGridView.setNumColumns(7);
        weekdayGridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, getDaysOfWeek()));
        root.addView(weekdayGridView);

        dateGridView = new GridView(context);
        dateGridView.setNumColumns(7);
        root.addView(dateGridView);
        showMonth();
        return root;
    }

    /**
     * Arrows change the month without telling anyone, since this stub has no CaldroidListener and
     * so nothing like Caldroid's onChangeMonth callback runs.
     */
    private void moveMonth(int delta) {
        int index = year * 12 + month - 1 + delta;
        year = index / 12;
        month = index % 12 + 1;
        showMonth();
    }

    private void showMonth() {
        datesGridAdapter = getNewDatesGridAdapter(month, year);
        dateGridView.setAdapter(datesGridAdapter);
        refreshView();
    }

    public Button getLeftArrowButton() {
        return leftArrowButton;
    }

    public Button getRightArrowButton() {
        return rightArrowButton;
    }

    public TextView getMonthTitleTextView() {
        return monthTitleTextView;
    }

    /** The fragment's own settings, shared with the grid adapters (first day of week, selected dates...). */
    public Map<String, Object> getCaldroidData() {
        return caldroidData;
    }

    /** Free data for subclasses' adapters. */
    public Map<String, Object> getExtraData() {
        return extraData;
    }

    public void refreshView() {
        if (monthTitleTextView == null) return;
        refreshMonthTitleTextView();
        if (datesGridAdapter != null) datesGridAdapter.notifyDataSetChanged();
    }

    public void clearSelectedDates() {
        selectedDates.clear();
    }

    /** Adds {@code date}'s day to the selected days; refreshView shows it. */
    public void setSelectedDate(Date date) {
        DateTime day = CalendarHelper.convertDateToDateTime(date);
        if (!selectedDates.contains(day)) selectedDates.add(day);
    }

    protected void refreshMonthTitleTextView() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        monthTitleTextView.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));
    }

    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new CaldroidGridAdapter(requireActivity(), month, year, getCaldroidData(), extraData);
    }

    /** Short week-day names, from the first day of the week. */
    protected ArrayList<String> getDaysOfWeek() {
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        int start = (Integer) caldroidData.get(START_DAY_OF_WEEK);
        Calendar calendar = Calendar.getInstance();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_WEEK, (start - 1 + i) % 7 + 1);
            names.add(format.format(calendar.getTime()).toUpperCase(Locale.getDefault()));
        }
        return names;
    }
}

/*
 * Wraps the default SharedPreferences for app startup state: the boot-time logging flag copied
 * from a PLConfiguration, and a six-month user-settings deadline stored as a date string alongside
 * a flag marking that it was ever set. isSettingDataUser drives the deadline, creating it on first
 * use and renewing it once it has passed; isDozing separately queries the power manager.
 */
package com.norlebex.domain.location.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.norlebex.domain.location.IntentParam;
import com.norlebex.domain.location.configuration.PLConfiguration;

import java.time.LocalDate;

public class Systems {
    //region android systems features
    public static boolean isDozing(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // True only when the device is in idle mode and this app is not exempt from battery
        // optimizations.
        return powerManager.isDeviceIdleMode() && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
    //endregion

    //region  Manage app init
    public static void saveBootCompletedConfiguration(Context context, PLConfiguration configuration) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(IntentParam.BOOT_COMPLETED, configuration.shouldStartLoggingOnBootup());
        // commit writes synchronously, so the flag is stored before the call returns;
        // initInBootCompleted reads it back with false as the default.
        editor.commit();
    }

    /**
     * Init in Boot Completed
     *
     * @param context
     * @return whether logging should start on boot
     */
    public static boolean initInBootCompleted(Context context) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        return preference.getBoolean(IntentParam.BOOT_COMPLETED, false);
    }

    /**
     * Save the deadline date of the user settings data
     *
     * @param context
     */
    public static void saveDateSettingDataUser(Context context, LocalDate time) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preference.edit();
        // LocalDate.toString gives the ISO yyyy-MM-dd form that LocalDate.parse in
        // isSettingDataUser reads back.
        editor.putString(IntentParam.DEADTIME_SETTINGS_USER_DATA, time.toString());
        editor.apply();
    }

    public static String getDateSettingsDataUser(Context context) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        return preference.getString(IntentParam.DEADTIME_SETTINGS_USER_DATA, null);
    }

    public static void removeDateSettingsDataUser(Context context) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preference.edit();
        editor.remove(IntentParam.DEADTIME_SETTINGS_USER_DATA);
        editor.apply();
    }
    public static void setDateSettingsDataUserCurrentTime(Context context) {
        LocalDate localDate = LocalDate.now();
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preference.edit();
        // Stores today plus six months, not the current date; plusMonths clamps to the last valid
        // day of the target month.
        editor.putString(IntentParam.DEADTIME_SETTINGS_USER_DATA, localDate.plusMonths(6).toString());
        editor.apply();
    }

    /**
     * save check data user is saved in app init
     *
     * @param context
     */
    public static void saveCheckSettingDataUser(Context context) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(IntentParam.IS_SAVED_SETTINGS_USER, true);
        editor.apply();
    }

    public static boolean isSaveSettingsUserData(Context context) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        return preference.getBoolean(IntentParam.IS_SAVED_SETTINGS_USER, false);
    }

    public static Boolean isSettingDataUser(Context context) {
        LocalDate now = LocalDate.now();
        // A missing flag or a missing date both count as first use: the deadline is created and
        // false is returned.
        boolean isSaveSettingsUserData = Systems.isSaveSettingsUserData(context);
        // is first time that access app, or no deadline is stored
        if (!isSaveSettingsUserData || getDateSettingsDataUser(context) == null) {
            // save 6 months of data user in storage
            saveDateSettingDataUser(context, now.plusMonths(6));

            saveCheckSettingDataUser(context);
            return false;
            //user reach 6 months of data
        } else if (now.isAfter(LocalDate.parse(getDateSettingsDataUser(context)))) {

            // isAfter is strict, so renewal comes the day after the deadline, and the new deadline
            // counts six months from today, not from the old one.
            saveCheckSettingDataUser(context);
            // save date of deadline  6 months of data user in storage
            saveDateSettingDataUser(context,now.plusMonths(6));
            return true;
        }
        // Deadline stored and not yet passed.
        return false;
    }

}

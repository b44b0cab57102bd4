package com.norlebex.domain.location;

/**
 * Key and action strings shared across the app; changing a value makes data already stored under
 * the old key unreachable.
 */
public class IntentParam {

    public static final String GET_NEXT_POINT = "getnextpoint";
    //Intent's kay valke and action key
    public static final String BROADCAST_T_NEW_LOCATION_RECEIVED = "com.midatix.transmart.basemodule.T_NEW_LOCATION_RECEIVED";

    //Key value in shared preferences
    public static final String BOOT_COMPLETED = "bootcompleted";

    //kay value of check and date settings data user
    public static final String IS_SAVED_SETTINGS_USER = "issavedsettingsuser";
    public static final String DEADTIME_SETTINGS_USER_DATA = "deadtimesettingsuserdata";


}

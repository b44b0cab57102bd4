/*
 * Maps stored integer device codes to platforms: 0 is ANDROID, and every other value, including
 * unknown ones, becomes IOS.
 */
package com.midatix.zappchat.domain.model

enum class DeviceType(val child: Int){ IOS(1), ANDROID(0);
    companion object{
        fun getType(deviceType : Int) : DeviceType {
            return when(deviceType){
                0 -> ANDROID
                else -> IOS
            }
        }
    }
}

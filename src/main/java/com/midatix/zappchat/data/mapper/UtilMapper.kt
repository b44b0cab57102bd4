/*
 * Static helpers for the mappers: building a Location from coordinates, converting between id
 * lists and id-to-true maps, and generating a push key.
 */
package com.midatix.zappchat.data.mapper

import android.location.Location

import com.google.firebase.database.FirebaseDatabase

class UtilMapper {

    companion object {
        fun parseLocation(latitude: Double, longitude: Double): Location = Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
        }

        /**
         * Only the keys are kept, so entries whose value is false are still listed; a null map
         * gives an empty list.
         */
        fun parseHashMapUID(hashmap: Map<String, Boolean>?): List<String> = mutableListOf<String>().apply {
            if (hashmap != null) {
                hashmap.keys.forEach {
                    add(it)
                }
            }
        }

        fun parseListToHashMapUID(list: List<String>?): Map<String, Boolean> = hashMapOf<String, Boolean>().apply {
            if (list != null) {
                list.forEach {
                    this[it] = true
                }
            }
        }

        /**
         * push() creates a child reference with a new unique key, and nothing is written to the
         * database.
         */
        fun generateRandomKey() : String = FirebaseDatabase.getInstance()
                .reference
                .push().key!!
    }
}

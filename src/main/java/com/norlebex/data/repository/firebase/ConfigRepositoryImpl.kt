/*
 * Decides whether the installed app must be updated by reading a version record from the Firebase
 * Realtime Database under admindata and comparing its versionandroid value with the app's own
 * versionCode. getConfig builds the database reference and hands the one-time read to the injected
 * RxFirebaseRepository, turning an empty result into an error. checkVersion then swaps any error
 * for a map holding the installed version, so only a successfully read, higher published version
 * ends the Completable with MustUpdateAppException carrying the urlandroid value.
 */
package com.norlebex.data.repository.firebase

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.google.firebase.database.FirebaseDatabase
import com.norlebex.data.exceptions.MustUpdateAppException
import com.norlebex.data.repository.ConfigRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.NoSuchElementException

class ConfigRepositoryImpl(
    val rxFirebaseRepository: RxFirebaseRepository,
    private val context: Context
) : ConfigRepository {

    /** The versionCode of the installed app, from its manifest. */
    private val installedVersion: Long
        get() = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /**
     * These names are database keys, and renaming them changes which node and fields are read.
     */
    val NODE_ADMINDATA_NAME = "admindata"
    val FIELD_VERSION_UPDATE = "versionandroid"
    val FIELD_URL_UPDATE = "urlandroid"

    private fun getConfig() : Maybe<Map<String, Any>> {
        val reference = FirebaseDatabase.getInstance().reference
            .child(NODE_ADMINDATA_NAME)
            .child("labasad")

        return rxFirebaseRepository.singleValueEvent(reference)
            .switchIfEmpty(Maybe.error(IllegalStateException("Este cliente no está dado de alta en el control de versiones de Firebase")))
            .map { it.dataSnapshot.value as Map<String, Any> }
    }


    override fun checkVersion(): Completable {
        // Every lookup failure resumes with the installed version, which is not above itself, so a
        // failed lookup completes without forcing an update.
        return getConfig()
            .toSingle()
            .onErrorResumeNext {
                it.printStackTrace()
                if(it is NoSuchElementException){
                    Single.just(mapOf(FIELD_VERSION_UPDATE to installedVersion))
                } else {
                    Single.just(mapOf(FIELD_VERSION_UPDATE to installedVersion))
                }
            }
            .flatMapCompletable {
                if (it.containsKey(FIELD_VERSION_UPDATE)) {
                    // For example, a published 12 against an installed 10 fails with the update
                    // URL, while a published 10 against an installed 10 completes.
                    val newVersion = it[FIELD_VERSION_UPDATE] as Long
                    // An update is required when the published version is newer than the installed one
                    if (newVersion > installedVersion) {
                        Completable.error(MustUpdateAppException(it[FIELD_URL_UPDATE] as String))
                    } else {
                        Completable.complete()
                    }
                } else {
                    // A record without the version field never requires an update.
                    Completable.complete()
                }
            }
    }
}

/*
 * Gathers device and app details: a persistent random identifier, a readable device name, the OS
 * version, the current network kind, version data from InfoAppModel and the last accepted privacy
 * policy version. The identifier and policy version are kept in the supplied SharedPreferences,
 * while everything else is read fresh from Build, the connectivity service or the model on each
 * call.
 */
package com.midatix.zappbase.data.repository.device

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import androidx.core.content.edit
import com.midatix.zappbase.domain.model.InfoAppModel
import java.util.UUID

class DeviceInfoRepository(
	private val context: Context,
	private val encryptedPreferences: SharedPreferences,
	private val infoAppModel: InfoAppModel,
) {
	companion object {
		const val PREF_KEY_DEVICE_ID = "PREF_KEY_DEVICE_ID"

		const val PREF_KEY_LAST_VERSION_PRIVACY_POLICY_ACCEPTED = "PREF_KEY_LAST_VERSION_PRIVACY_POLICY_ACCEPTED"

		const val KEY_DATA_UNRECOGNIZED = "unrecognized"
		const val KEY_DATA_NETWORK = "data"
		const val KEY_WIFI_NETWORK = "wifi"
	}

	val connectivityManager by lazy {
		context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	}

	/**
	 * The first call stores a new random UUID, and later calls return that same value until the
	 * stored entry is removed.
	 */
	fun getDeviceId(): String {
		var result = encryptedPreferences.getString(PREF_KEY_DEVICE_ID, null)
		if (result == null) {
			result = UUID.randomUUID().toString()
			encryptedPreferences.edit {
				putString(PREF_KEY_DEVICE_ID, result)
			}
		}
		return result
	}

	fun getDeviceModel(): String {
		var manufacturer = Build.MANUFACTURER
		var model = Build.MODEL
		// Drops the brand when the model already starts with it, ignoring case: "acme" with "acme
		// X1" gives "Acme X1", and "acme" with "X1" gives "Acme X1".
		return if (model.lowercase().startsWith(manufacturer.lowercase())) {
			model.replaceFirstChar {
				it.uppercase()
			}
		} else {
			manufacturer = manufacturer.replaceFirstChar {
				it.uppercase()
			}
			"$manufacturer $model"
		}
	}

	fun getOsVersion(): String {
		val version = Build.VERSION.RELEASE
		val SDK_INT = Build.VERSION.SDK_INT
		// Example: SDK 33 with release "13" gives "33 (13)".
		return "$SDK_INT ($version)"
	}

	/**
	 * Gives wifi when the active network has Wi-Fi transport and data for any other transport; no
	 * active network, no capabilities or any throwable give unrecognized.
	 */
	fun getAvailableNetwork(): String {
		return try {
			val availableNetwork = connectivityManager.activeNetwork
				?: return KEY_DATA_UNRECOGNIZED
			val networkCapabilities = connectivityManager.getNetworkCapabilities(availableNetwork) ?: return KEY_DATA_UNRECOGNIZED
			if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
				KEY_WIFI_NETWORK
			} else {
				KEY_DATA_NETWORK
			}
		}
		catch (e: Throwable) {
			Log.e(this::class.java.simpleName, ::getAvailableNetwork.name, e)
			KEY_DATA_UNRECOGNIZED
		}
	}

	fun getDeviceType(): String {
		return "0"
	}

	fun getVersionCode(): Int {
		return infoAppModel.versionCode
	}

	fun getVersionName(): String {
		return infoAppModel.versionName
	}

	fun getPrivacyPolicyAccepted(): String? {
		return encryptedPreferences.getString(PREF_KEY_LAST_VERSION_PRIVACY_POLICY_ACCEPTED, null)
	}

	fun setPrivacyPolicyAccepted(version: String) {
		encryptedPreferences.edit {
			putString(PREF_KEY_LAST_VERSION_PRIVACY_POLICY_ACCEPTED, version)
		}
	}
}

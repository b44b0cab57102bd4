/*
 * Immutable holder for version code and name, flavor and remote config key names.
 */
package com.midatix.zappbase.domain.model

class InfoAppModel(
	val versionCode: Int,
	val versionName: String,
	val environmentFlavor: String,
	val remoteConfigKey: String,
	val remoteConfigPrivacyPolicyKey: String,
)

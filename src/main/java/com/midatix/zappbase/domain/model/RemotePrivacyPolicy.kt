/*
 * Carries a privacy policy's version string and URL between Android components as a Parcelable.
 * The version can become a Maven DefaultArtifactVersion, so versions are compared by their
 * numbered parts instead of as plain text.
 */
package com.midatix.zappbase.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.apache.maven.artifact.versioning.DefaultArtifactVersion

data class RemotePrivacyPolicy(val version: String, val url: String) : Parcelable {

    fun getArtifactVersion(): DefaultArtifactVersion {
        return DefaultArtifactVersion(this.version)
    }

    /**
     * Writes version first, then url; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemotePrivacyPolicy> {
        override fun createFromParcel(parcel: Parcel): RemotePrivacyPolicy {
            // A null string read back from the parcel throws at the !! checks.
            return RemotePrivacyPolicy(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RemotePrivacyPolicy?> {
            return arrayOfNulls(size)
        }
    }

}

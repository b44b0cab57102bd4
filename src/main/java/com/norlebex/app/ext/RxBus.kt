/*
 * Process-wide bus that relays push-notification Bundles through a PublishSubject; subscribers
 * receive only Bundles posted after they subscribe.
 */
package com.norlebex.app.ext

import android.os.Bundle

import io.reactivex.subjects.PublishSubject

class RxBus {
  private val notificationReceived: PublishSubject<Bundle> = PublishSubject.create<Bundle>()

  fun postNotificationReceived(args: Bundle) {
    notificationReceived.onNext(args)
  }

  fun notificationReceived(): PublishSubject<Bundle> = notificationReceived

  companion object {
    /**
     * Shared instance, created on first access under lazy's synchronized default.
     */
    val instance: RxBus by lazy { RxBus() }
  }
}

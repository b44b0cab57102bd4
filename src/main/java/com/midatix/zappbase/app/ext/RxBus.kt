/*
 * Holds one shared RxBus, which is created on first access to instance.
 */
package com.midatix.zappbase.app.ext

class RxBus {
    companion object {
        val instance: RxBus by lazy { RxBus() }
    }
}

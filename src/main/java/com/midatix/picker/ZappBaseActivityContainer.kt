/*
 * Shows a single fragment chosen by a subclass inside an inflated container layout, with the
 * toolbar hidden. onCreate sets the lazily inflated binding as the content view before any
 * fragment is placed in its flMain container.
 */
package com.midatix.picker

import android.os.Bundle

import com.midatix.picker.databinding.ActivityContainerBinding
import com.midatix.zappbase.app.ui.context.ZappBaseToolbarActivity
import com.midatix.zappbase.app.ui.context.ZappBaseToolbarFragment

abstract class ZappBaseActivityContainer() : ZappBaseToolbarActivity() {
    private val binding by lazy {
        ActivityContainerBinding.inflate(layoutInflater).also { binding ->
            binding.lifecycleOwner = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hideToolbar()
        // Only a fresh start adds the fragment; on recreation the fragment manager restores the
        // existing one, and replacing it here would build a duplicate.
        if (savedInstanceState == null) {
            changeFragment(getFragment())
        }
    }

    private fun changeFragment(fragment: ZappBaseToolbarFragment) {
        this.supportFragmentManager.beginTransaction()
            .replace(binding.flMain.id, fragment)
            .commit()
    }


    abstract fun getFragment(): ZappBaseToolbarFragment
}

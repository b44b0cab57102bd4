/*
 * Base activity that wraps each screen in a shared layout holding a toolbar, a toolbar progress
 * bar and a content frame. onCreate installs that layout through the parent class, and the
 * overridden setContentView methods then place each subclass's own view inside the frame under the
 * toolbar. Loading has two levels: showLoading shows only the toolbar progress bar, while
 * showLoadingBlocking falls back to the parent class's indicator. setContentViewParent skips the
 * frame and replaces the parent's content directly.
 */
package com.midatix.zappbase.app.ui.context

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.midatix.zappbase.R
import com.midatix.zappbase.app.ext.hideKeyboard

abstract class ZappBaseToolbarActivity : ZappBaseActivity(), ZappBaseToolbarListener {
    private val activityToolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    protected lateinit var flContainerBaseToolbar: FrameLayout
    protected lateinit var progressbarToolbar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.activity_base_toolbar, null, false).apply {
                lifecycleOwner = this@ZappBaseToolbarActivity
            }
        // This must go through super, because the overridden setContentView writes into
        // flContainerBaseToolbar, which is still uninitialized at this point and would throw.
        super.setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        flContainerBaseToolbar = findViewById(R.id.flContainerBaseToolbar)
        progressbarToolbar = findViewById(R.id.progressbarToolbar)

    }

    /**
     * Hides both indicators, since either showLoading or showLoadingBlocking may have been the one
     * in use.
     */
    override fun hideLoading() {
        super.hideLoading()
        progressbarToolbar.visibility = View.GONE
    }

    override fun showLoading() {
        progressbarToolbar.visibility = View.VISIBLE
    }

    override fun showLoadingBlocking() {
        super.showLoading()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            hideKeyboard()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun setContentView(view: View?) {
        flContainerBaseToolbar.addView(view)
    }

    override fun setContentView(layoutResID: Int) {
        View.inflate(this, layoutResID, flContainerBaseToolbar)
    }

    override fun setToolbarOverflow() {
        (flContainerBaseToolbar.layoutParams as (RelativeLayout.LayoutParams)).run {
            removeRule(RelativeLayout.BELOW)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            flContainerBaseToolbar.layoutParams = this
        }
    }

    override fun disableToolbarOverflow() {
        (flContainerBaseToolbar.layoutParams as (RelativeLayout.LayoutParams)).run {
            removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.BELOW, R.id.toolbar)
            flContainerBaseToolbar.layoutParams = this
        }
    }

    override fun getToolbar() = activityToolbar

    override fun showToolbar() {
        activityToolbar.visibility = View.VISIBLE
    }

    override fun hideToolbar() {
        activityToolbar.visibility = View.GONE
    }

    fun setContentViewParent(view: View) {
        // Clears the base frame before the parent installs the new content, so the toolbar layout
        // is replaced altogether.
        flContainerBase.removeAllViews()
        super.setContentView(view)
    }

    fun setContentViewParent(layoutResID: Int) {
        flContainerBase.removeAllViews()
        super.setContentView(layoutResID)
    }
}

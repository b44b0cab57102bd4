/*
 * Wraps a subclass's screen in a data-bound toolbar layout and routes its content into a frame
 * under that toolbar. onCreate inflates the toolbar layout, binds toolbarModel and a ClickHandler
 * to it, and installs it as the real content view. After that, the overridden setContentView calls
 * add the subclass's views to flContainerBaseToolbar. Toolbar methods change the single
 * ToolbarModel in place and reassign it so the bound layout redraws.
 */
package com.midatix.zappbase.app.ui.context

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.midatix.zappbase.BR
import com.midatix.zappbase.R
import com.midatix.zappbase.app.ext.hideKeyboard

/**
 * Base Activity with a custom Toolbar; content is placed into the "flContainerBaseToolbar" view.
 * "flContainerBaseToolbar" is used by [setContentView], and the toolbar progress bar by [showLoading] and [hideLoading]
 *
 * and implement [ZappBaseCustomToolbarListener]
 *
 * used in activity_base_custom_toolbar.xml
 */

abstract class ZappBaseCustomToolbarActivity : ZappBaseActivity(), ZappBaseCustomToolbarListener {
    protected lateinit var flContainerBaseToolbar: FrameLayout
    protected lateinit var progressbarToolbar: ProgressBar
    lateinit var customToolbarBinding: ViewDataBinding
    /**
     * Starts non-null and is only ever set to a ToolbarModel here, which the !! accesses below
     * rely on.
     */
    val toolbarModel = MutableLiveData(ToolbarModel())

    /**
     * The fields are var and changed in place, so every change is followed by assigning
     * toolbarModel.value to itself, because LiveData notifies observers on a set, not on a
     * mutation.
     */
    data class ToolbarModel(
        var title: String = "",
        var showBack: Boolean = true,
        var showLogo: Boolean = false,
        var customBackButtonIcon: Drawable? = null,
        var customBackButtonIconUrl: String? = null,
        var actionCustomBackButton: (() -> Unit)? = null,
        var isBackButtonSelected: Boolean = false,
        var iconButton: Int? = null,
        var showButton: Boolean = false,
        var actionButton: () -> Unit = {},
        var isButtonSelected: Boolean = false,
        var showToolbar: Boolean = true,
    )

    inner class ClickHandler {
        fun onBackClick() {
            // A custom back action fully replaces the default handling, so the keyboard is not
            // hidden in that case.
            if (toolbarModel.value!!.actionCustomBackButton != null) {
                toolbarModel.value!!.actionCustomBackButton!!.invoke()
            } else {
                onBackPressed()
                hideKeyboard()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customToolbarBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_base_custom_toolbar, null, false)
        customToolbarBinding.setVariable(BR.toolbarModel, toolbarModel)
        customToolbarBinding.setVariable(BR.clickHandler, ClickHandler())
        // The lifecycle owner lets the layout observe toolbarModel and redraw on each
        // reassignment.
        customToolbarBinding.lifecycleOwner = this@ZappBaseCustomToolbarActivity
        // Uses the parent's setContentView, because the override would touch
        // flContainerBaseToolbar before it is initialized and throw.
        super.setContentView(customToolbarBinding.root)

        // These lookups only succeed once the toolbar layout is the content view, so any
        // setContentView call made before this point throws.
        flContainerBaseToolbar = findViewById(R.id.flContainerBaseToolbar)
        progressbarToolbar = findViewById(R.id.progressbarToolbar)
    }


    // ---------- setContentView ----------
    override fun setContentView(view: View?) {
        // Appends rather than replaces, so repeated calls stack views in the container.
        flContainerBaseToolbar.addView(view)
    }

    override fun setContentView(layoutResID: Int) {
        View.inflate(this, layoutResID, flContainerBaseToolbar)
    }

    /**
     *  Sets the content view on the parent layout instead of the toolbar container
     */
    fun setContentViewParent(view: View?) {
        // Empties the base container, then hands the view to the parent's setContentView,
        // bypassing the toolbar layout.
        flContainerBase.removeAllViews()
        super.setContentView(view)
    }

    fun setContentViewParent(layoutResID: Int) {
        flContainerBase.removeAllViews()
        super.setContentView(layoutResID)
    }

    // ---------- Progress ----------
    override fun showLoading() {

        // Shows only the toolbar's progress bar; showLoadingBlocking uses the base class's loading
        // instead.
        progressbarToolbar.visibility = View.VISIBLE
    }

    override fun showLoadingBlocking() {
        super.showLoading()
    }

    override fun hideLoading() {
        // Hides both indicators, so one call ends either loading style.
        super.hideLoading()
        progressbarToolbar.visibility = View.GONE
    }

    // ---------- Customization ----------

    // Title text
    override fun setTitle(title: CharSequence) {
        toolbarModel.value!!.title = title.toString()
        // Setting a title turns the logo off.
        toolbarModel.value!!.showLogo = false
        toolbarModel.value = toolbarModel.value
    }

    override fun setTitle(titleId: Int) {
        setTitle(getString(titleId))
    }

    // Back button
    override fun hideBackToolbar() {
        toolbarModel.value!!.showBack = false
        toolbarModel.value = toolbarModel.value
    }

    // Toolbar superpuesto encima del contenido
    override fun setToolbarOverflow() {
        // The container's layout params must be RelativeLayout params, or the cast throws.
        // Dropping BELOW and pinning the container to the parent top lets content run under the
        // toolbar, and reassigning layoutParams applies the change.
        flContainerBaseToolbar.apply {
            (layoutParams as RelativeLayout.LayoutParams).apply {
                removeRule(RelativeLayout.BELOW)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                flContainerBaseToolbar.layoutParams = this
            }
        }
    }

    // Toolbar al mismo nivel que el contenido
    override fun disableToolbarOverflow() {
        flContainerBaseToolbar.apply {
            (layoutParams as RelativeLayout.LayoutParams).apply {
                removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                // Restores placement below the view with id toolbar.
                addRule(RelativeLayout.BELOW, R.id.toolbar)
                flContainerBaseToolbar.layoutParams = this
            }
        }
    }


    override fun showLogoToolbar(show: Boolean) {
        toolbarModel.value!!.showLogo = show
        toolbarModel.value = toolbarModel.value
    }

    override fun setCustomBackButtonToolbar(icon: Drawable, action: () -> Unit) {
        // Only the drawable is set, so a URL left by the other overload stays in the model.
        toolbarModel.value!!.customBackButtonIcon = icon
        toolbarModel.value!!.actionCustomBackButton = action
        toolbarModel.value!!.showBack = true
        toolbarModel.value = toolbarModel.value
    }

    override fun setCustomBackButtonToolbar(icon: String, action: () -> Unit) {
        toolbarModel.value!!.customBackButtonIconUrl = icon
        toolbarModel.value!!.actionCustomBackButton = action
        toolbarModel.value!!.showBack = true
        toolbarModel.value = toolbarModel.value
    }

    override fun setSelectedBackButtonToolbar(isSelected: Boolean) {
        toolbarModel.value!!.isBackButtonSelected = isSelected
        toolbarModel.value = toolbarModel.value
    }

    override fun setButtonToolbar(icon: Int, action: () -> Boolean) {
        toolbarModel.value!!.showButton = true
        toolbarModel.value!!.iconButton = icon
        // Wraps the action so that its Boolean result becomes the button's selected state and is
        // republished on every click.
        toolbarModel.value!!.actionButton = {
            toolbarModel.value!!.isButtonSelected = action()
            toolbarModel.value = toolbarModel.value
        }
        toolbarModel.value = toolbarModel.value
    }

    override fun setSelectedButtonToolbar(isSelected: Boolean) {
        toolbarModel.value!!.isButtonSelected = isSelected
        toolbarModel.value = toolbarModel.value
    }

    override fun clearToolbar() {
        // The fresh model resets every field to its default, including the custom back and button
        // actions.
        toolbarModel.value = ToolbarModel()
    }


    override fun showToolbar() {
        // The ?. never skips here, because value is never set to null in this class.
        toolbarModel.value?.showToolbar = true
        toolbarModel.value = toolbarModel.value
    }

    override fun hideToolbar() {
        toolbarModel.value?.showToolbar = false
        toolbarModel.value = toolbarModel.value
    }

}

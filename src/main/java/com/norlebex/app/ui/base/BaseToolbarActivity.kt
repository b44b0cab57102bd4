/*
 * Wraps a subclass's content in a toolbar layout and drives that toolbar through one LiveData of
 * ToolbarModel bound to the layout. Each setter copies the current model with only its own fields
 * changed and stores the result, so data binding redraws the toolbar. ClickHandler reads the
 * listeners from the latest model at tap time. The overridden setContentView methods put subclass
 * views inside lContainer, and they rely on binding, which is assigned in onCreate.
 */
package com.norlebex.app.ui.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityBaseToolbarBinding
import com.norlebex.domain.model.ToolbarModel

abstract class BaseToolbarActivity: BaseActivity(), BaseToolbarListener {

    private lateinit var binding: ActivityBaseToolbarBinding
    /**
     * The model starts non-null so that every value?.copy succeeds. If the value were ever null,
     * every setter would keep writing null and change nothing.
     */
    private val toolbarModel: MutableLiveData<ToolbarModel?> = MutableLiveData(ToolbarModel())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseToolbarBinding.inflate(layoutInflater)
        binding.toolbarModel = toolbarModel
        binding.handler = ClickHandler()
        // Without a lifecycle owner, the binding does not observe toolbarModel, and updates after
        // inflation would not appear.
        binding.lifecycleOwner = this
        // This calls super because this class's own setContentView would try to add the root into
        // its own lContainer.
        super.setContentView(binding.root)
        binding.lContent.setBackgroundColor(getColor(R.color.color2))
    }

    override fun setTitle(title: String) {
        toolbarModel.value = toolbarModel.value?.copy(title = title)
    }

    /**
     * `title = "…"` and setTitle(resId) also show the title on this toolbar.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // A null title is shown as an empty string.
        setTitle(title?.toString() ?: "")
    }

    override fun setLeftIcon(@DrawableRes icon: Int, @ColorRes tint: Int?, listener: (() -> Unit)?) {
        toolbarModel.value = toolbarModel.value?.copy(leftIcon = icon, leftIconTint = tint, leftIconListener = listener)
    }

    override fun setRightIcon(@DrawableRes icon: Int, @ColorRes tint: Int?, listener: (() -> Unit)?) {
        toolbarModel.value = toolbarModel.value?.copy(rightIcon = icon, rightIconTint = tint, rightIconListener = listener)
    }

    /**
     * This overload leaves rightIcon as it is. badgeIcon writes badgeRightSecondaryIcon, which
     * setSecondaryRightIcon also writes, so the last call wins.
     */
    override fun setRightIcon(icon: Drawable, tint: Int?, badgeIcon: Int?, listener: (() -> Unit)?) {
        toolbarModel.value = toolbarModel.value?.copy(
            rightIconTint = tint,
            rightIconListener = listener,
            badgeRightSecondaryIcon = badgeIcon,
            rightIconDrawable = icon
        )
    }

    override fun setSecondaryRightIcon(icon: Int, tint: Int?, badgeIcon: Int?, listener: (() -> Unit)?) {
        toolbarModel.value = toolbarModel.value?.copy(
            secondaryRightIcon = icon,
            secondaryRightIconTint = tint,
            secondaryRightIconListener = listener,
            badgeRightSecondaryIcon = badgeIcon,
        )
    }

    override fun setBackIcon(listener: (() -> Unit)?) {
        toolbarModel.value = toolbarModel.value?.copy(
            leftIcon = R.drawable.icn_back,
            leftIconTint = R.color.selector_color00_main,
            leftIconListener = { listener?.invoke(); onBackPressed() },
        )
    }

    override fun setRightSecondaryBadge(showBadge: Boolean) {
        toolbarModel.value = toolbarModel.value?.copy(showBadge = showBadge)
    }

    override fun clearLeftIcon() {
        // Only the icon is cleared here. The left tint and listener stay in the model, and a later
        // setLeftIcon replaces them.
        toolbarModel.value = toolbarModel.value?.copy(leftIcon = null)
    }

    override fun clearRightIcon() {
        // Unlike the other clear methods, this one also replaces the listener with an empty lambda
        // and removes the drawable set by the Drawable overload.
        toolbarModel.value = toolbarModel.value?.copy(rightIconListener = {}, rightIcon = null, rightIconDrawable = null)
    }

    override fun clearSecondaryRightIcon() {
        toolbarModel.value = toolbarModel.value?.copy(secondaryRightIcon = null)
    }

    override fun setContentView(view: View?) {
        // addView appends to lContainer, so a second call stacks another view rather than
        // replacing the first.
        binding.lContainer.addView(view)
    }

    override fun setContentView(layoutResID: Int) {
        // Passing lContainer as root attaches the inflated layout to it directly.
        View.inflate(this, layoutResID, binding.lContainer)
    }

    fun setBackgroundColor(@ColorRes color: Int) {
        binding.lContent.setBackgroundColor(getColor(color))
    }

    fun setBackgroundImage(@DrawableRes image: Int) {
        binding.lContent.setBackgroundResource(image)
    }

    /**
     * This is inner so it can read the activity's toolbarModel. Each method does nothing when no
     * listener is set.
     */
    inner class ClickHandler {
        fun leftIconPressed() {
            toolbarModel.value?.leftIconListener?.invoke()
        }
        fun rightIconPressed() {
            toolbarModel.value?.rightIconListener?.invoke()
        }
        fun secondaryRightIconPressed() {
            toolbarModel.value?.secondaryRightIconListener?.invoke()
        }
    }
}

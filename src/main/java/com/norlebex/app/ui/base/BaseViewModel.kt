package com.norlebex.app.ui.base

import com.midatix.picker.ui.PickerViewModel

/**
 * Base [PickerViewModel].
 */
open class BaseViewModel : PickerViewModel()

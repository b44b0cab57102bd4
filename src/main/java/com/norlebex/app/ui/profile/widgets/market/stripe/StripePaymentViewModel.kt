/*
 * Empty view model that adds no state or behavior to BaseViewModel.
 */
package com.norlebex.app.ui.profile.widgets.market.stripe

import com.norlebex.app.ui.base.BaseViewModel

class StripePaymentViewModel : BaseViewModel() {

}

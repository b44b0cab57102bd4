/*
 * Gives chat fragments a navigator whose navigateToLogin returns null instead of an Intent.
 */
package com.midatix.zappchat.app.ui.base

import android.content.Intent
import com.midatix.zappbase.app.ui.context.ZappBaseFragment
import com.midatix.zappbase.app.ui.context.ZappBaseNavigator

abstract class BaseFragment : ZappBaseFragment() {

    /**
     * Lazy creation defers requireContext until first use, which throws if the fragment is not
     * attached then.
     */
    override val navigator: ZappBaseNavigator by lazy {
        object : ZappBaseNavigator(requireContext()) {
            override fun navigateToLogin(): Intent? {
                return null
            }
        }
    }

}

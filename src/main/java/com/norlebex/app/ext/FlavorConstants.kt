/*
 * An implementation answers the flag queries below so that screens can decide what to show. For
 * e-mail and password login, a LoginUserPassStrategy constant is passed along. Calling
 * onLoginClick on it runs either login or loginLDAP on the given UserInteractor. It returns that
 * Single without subscribing, so the caller decides when the request runs.
 */
package com.norlebex.app.ext

import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.UserModel
import io.reactivex.Single

/**
 * What differs between the app's flavours: the register and filter fields shown, the design and
 * the way e-mail and password log in.
 */
interface FlavorConstants {
    fun hasSubcategory(): Boolean
    fun hasCpRegister(): Boolean
    fun hasDniRegister(): Boolean
    fun hasActualCenterRegister(): Boolean
    fun hasPhoneRegister(): Boolean
    fun hasGenderRegister(): Boolean
    fun hasSpecialtyTag(): Boolean
    fun hasAreaTag(): Boolean
    fun showEnterpriseFields(): Boolean
    fun showSocial(): Boolean
    val isEinaDesign: Boolean

    enum class LoginUserPassStrategy {
        NORMAL {
            override fun onLoginClick(userInteractor: UserInteractor, email: String, password: String) =
                userInteractor.login(email, password)
        },
        LDAP {
            override fun onLoginClick(userInteractor: UserInteractor, email: String, password: String) =
                userInteractor.loginLDAP(email, password)
        };

        abstract fun onLoginClick(userInteractor: UserInteractor, email: String, password: String): Single<UserModel>
    }
}

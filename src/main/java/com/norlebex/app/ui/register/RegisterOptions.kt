package com.norlebex.app.ui.register

import com.norlebex.app.ui.register.registerfirst.RegisterFirstFragment
import com.norlebex.app.ui.register.registersecond.RegisterSecondFragment
import com.norlebex.app.ui.register.registerthird.RegisterThirdFragment

/**
 * Description: Enumerado que define los diferentes fragments de los que se compone la activity [RegisterActivity]
 */
enum class RegisterOptions(
    /** Método lambda de obtención del fragment asociado */
    val getFragment: () -> RegisterFragment
) {

    /**
     * Each call of the lambda builds a new fragment instance, so every navigation shows a fresh
     * step.
     */
    FIRST ({ RegisterFirstFragment() }),
    SECOND ({ RegisterSecondFragment() }),
    THIRD ({ RegisterThirdFragment() });
}

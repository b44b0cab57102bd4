package com.norlebex.app.ui.register

import android.content.Context
import com.norlebex.app.ui.base.BaseFragment

/**
 * Description: Clase que actua como fragmento base principal de la clase [RegisterActivity], todos los fragments de registro heredan de esta clase.
 */
open class RegisterFragment: BaseFragment(), RegisterListener {

    /** Elemento de binding con el Listener de la activity [RegisterActivity] */
    lateinit var registerListener: RegisterListener

    override fun onAttach(context: Context) {
        super.onAttach(context)

        /** Comprobar que la activity o el fragment padre que lo contiene cumple con la interfaz */
        registerListener = when {
            activity is RegisterListener -> activity as RegisterListener
            parentFragment is RegisterListener -> parentFragment as RegisterListener
            else -> throw IllegalStateException("Parent activity or fragment must be RegisterListener")
        }
    }

    /**
     * Navigation calls are forwarded to the resolved host, which owns the fragment transactions.
     */
    override fun changeFragment(option: RegisterOptions) {
        registerListener.changeFragment(option)
    }

    override fun backFragment() {
        registerListener.backFragment()
    }
}

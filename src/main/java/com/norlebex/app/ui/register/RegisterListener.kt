package com.norlebex.app.ui.register

import com.midatix.zappbase.app.ui.context.ZappBaseListener

/**
 * Description: Interface que describe los métodos de interacción ente las pantallas que componen la activity de registro [RegisterActivity] y los Fragments que la constituyen.
 */
interface RegisterListener: ZappBaseListener {

    /**
     * Cambia el fragment que se esta mostrando por uno nuevo especificado
     *
     * @param option opción del fragment que se desea mostrar
     */
    fun changeFragment(option: RegisterOptions)

    /**
     * Sale del fragment actual mostrando el anterior
     */
    fun backFragment()

}

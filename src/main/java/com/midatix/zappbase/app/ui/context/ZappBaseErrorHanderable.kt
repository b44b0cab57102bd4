package com.midatix.zappbase.app.ui.context

/**
 * Interfaz con la función básica para manejar errores en las activities y fragments. Esta función
 * recibe el error lanzado por una operación.
 */
interface ZappBaseErrorHanderable {
    /**
     * Función para manejar el error lanzado por operaciones específicas
     *
     * @param throwable Error lanzado
     */
    fun onError(throwable: Throwable)
}

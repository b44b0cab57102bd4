package com.midatix.zappbase.app.ui.context

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import kotlin.Throws

/**
 * Interfaz con la función básica que pueden sobreescribir y utilizar los fragmentos con una toolbar
 * personalizada, lo cual representa cualquier Toolbar que no sea el modelo Toolbar de Android.
 * Implementarla puede no ser necesario si se extiende de alguna de las clases base siguientes:
 * - [ZappBaseCustomToolbarFragment]
 **/
interface ZappBaseCustomToolbarListener : ZappBaseToolbarListener {
    /*
    * Elimina el texto, el color y las acciones de la toolbar
    */
    fun clearToolbar()

    /**
     * Obtener el objeto Toolbar del diseño. Por defecto no implementa esta función, ya que solo
     * las activities que utilicen un Toolbar de Android deberían implementarla
     */
    @Throws(IllegalAccessException::class)
    override fun getToolbar(): Toolbar? {
        // Custom toolbars are not an Android Toolbar, so the default refuses instead of returning
        // null. Callers that need a Toolbar learn at once that this screen does not use one. Only
        // implementations backed by an Android Toolbar should override this.
        // ZappBaseCustomToolbarFragment deliberately keeps this default. The message uses the
        // runtime class's simple name, so the failing implementation can be identified from the
        // exception.
        throw IllegalAccessException(javaClass.simpleName + " no utiliza Toolbar. " +
                "Debes implementar una toolbar propia.")
    }

    /**
     * Ocultar el botón de retroceso en la toolbar
     */
    fun hideBackToolbar()

    /**
     * Hacer a visible o no el logotipo de la aplicación.
     *
     * @param show Valor que indica si se pide al logotipo visible o no
     */
    fun showLogoToolbar(show: Boolean = true)

    /**
     * Función para establecer un ícono personalizado en el botón de retroceso y darle una acción
     *
     * @param icon Drawable utilizado en el botón de retroceso de la toolbar
     * @param action Función a ejecutar al pulsar el botón de retroceso de la toolbar
     */
    fun setCustomBackButtonToolbar(icon: Drawable, action: () -> Unit)

    /**
     * Cargar un ícono personalizado en el botón de retroceso de la toolbar y darle
     * una acción a ejecutar al presionarlo.
     *
     * @param icon Imagen utilizada en el botón de retroceso de la toolbar
     * @param action Función a ejecutar al pulsar el botón de retroceso de la toolbar
     */
    fun setCustomBackButtonToolbar(icon: String, action: () -> Unit)

    /**
     * Establecer si el botón de retroceso de la toolbar está seleccionado o no.
     *
     * @param isSelected Valor que indica si el botón de retroceso de la toolbar esta seleccionado o no
     */
    fun setSelectedBackButtonToolbar(isSelected: Boolean)

    /**
     * Función para establecer un ícono específico a un botón en la toolbar y darle acción a
     * ejecutar cuando se pulsa el mismo.
     *
     * @param icon Recurso drawable utilizado en el botón de la toolbar
     * @param action Función a ejecutar al pulsar el botón de la toolbar
     */
    fun setButtonToolbar(@DrawableRes icon: Int, action: () -> Boolean)

    /**
     * Función para establecer si el botón de la toolbar está seleccionado o no.
     *
     * @param isSelected Valor que indica si el botón de la toolbar esta seleccionado o no
     */
    fun setSelectedButtonToolbar(isSelected: Boolean)

    /**
     * Establecer el valor del título de la Toolbar mediante el recurso de texto especificado
     *
     * @param titleId Recurso de texto con el título de la Toolbar
     */
    fun setTitle(@StringRes titleId: Int)

    /**
     * Establecer el título de la Toolbar
     *
     * @param title Título a colocar en la Toolbar
     */
    fun setTitle(title: CharSequence)
}

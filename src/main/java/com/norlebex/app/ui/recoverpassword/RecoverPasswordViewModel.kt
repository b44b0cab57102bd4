package com.norlebex.app.ui.recoverpassword

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent

/**
 * Description: Clase que actua como servicio de recuperación de contraseña
 *
 * @property userInteractor Interactor de usuario, necesario para la llamada a casos de uso situados en capa de dominio
 */
class RecoverPasswordViewModel(private val userInteractor: UserInteractor): BaseViewModel() {

    /** Propiedad que almacena el email indicado por el usuario */
    val email = MutableLiveData<String>()

    /**
     * Realiza la petición al servicio de recuperación de contraseña con los datos de la vista
     */
    fun recoverPassword(): SingleLiveEvent<ResultEvent> = userInteractor.recoverPassword(email.value.orEmpty())
        .toResult(schedulerProvider.io())
        .toLiveData()

    /**
     * Revisa que el contenido del correo electrónico del usuario no sea nulo ni vacío
     */
    fun validate() = !email.value.isNullOrEmpty()
}

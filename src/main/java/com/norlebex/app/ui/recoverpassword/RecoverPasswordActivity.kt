package com.norlebex.app.ui.recoverpassword

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityRecoverPasswordBinding
import com.norlebex.app.ext.underline
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.midatix.zappbase.app.ext.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Description: Clase que actua como pantalla de recuperar contraseña
 */
class RecoverPasswordActivity: BaseToolbarActivity() {

    /** Elemento de binding de la activity */
    private lateinit var binding: ActivityRecoverPasswordBinding
    /** Viewmodel asociado a la activity */
    private val viewModel by viewModel<RecoverPasswordViewModel>()

    companion object {
        /**
         * Obtiene el intent para llamar a la acivity de recuperar contraseña
         */
        fun getCallingIntent(context: Context) =
            Intent(context, RecoverPasswordActivity::class.java).apply {
                // The explicit component points at an activity alias named aliasRecoverPassword in
                // the app package instead of this class. That alias must be declared, or starting
                // the intent throws ActivityNotFoundException.
                component = ComponentName(context.packageName, "${context.packageName}.aliasRecoverPassword")
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /** Inflar binding */
        binding = ActivityRecoverPasswordBinding.inflate(layoutInflater)
        binding.email = viewModel.email
        binding.handler = ClickHandler()
        // The layout reads the email from LiveData. Without a lifecycle owner, the bound views
        // would not update when the value changes.
        binding.lifecycleOwner = this

        setContentView(binding.root)

        /** Establecer el título de la activity */
        title = getString(R.string.password)

        /** Mostrar botón back */
        setBackIcon()

        /** Subrayar el texto de ayuda */
        binding.tvHelp.underline()
    }

    override fun getAnalyticsEvent(): String {
        return "Recuperar contrase\u00f1a"
    }

    override fun getAnalyticsTitle(): String? {
        return null
    }



    inner class ClickHandler {

        /**
         * Realiza la petición al servicio de recuperación de contraseña con los datos de la vista
         */
        fun recoverPassword() {
            // The check only rejects a null or empty email. Its format is not checked here.
            if (viewModel.validate()) {
                this@RecoverPasswordActivity.hideKeyboard()

                showLoading()

                // The result is observed against this activity's lifecycle. The loading indicator
                // is hidden and the screen closed only when the observer's callback runs.
                viewModel.recoverPassword().observe(this@RecoverPasswordActivity, this@RecoverPasswordActivity.getResultEventObserver {
                    hideLoading()
                    finish()
                })

            } else {
                showPopup(getString(R.string.required_fields), getString(R.string.must_complete_required_fields))
            }
        }

        /**
         * Abre el correo electrónico de soporte
         */
        fun needHelp() {
            this@RecoverPasswordActivity.startActivity(navigator.navigateToSendMail(getString(R.string.email_support)))
        }
    }
}

package com.norlebex.app.ui.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityRegisterBinding
import com.norlebex.app.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Description: Clase que actua como pantalla de registro
 */
class RegisterActivity: BaseActivity(), RegisterListener {

    /** Elemento de inyección de dependencia del viewmodel */
    private val viewModel: RegisterViewModel by viewModel()
    /** Binding de la activity */
    private lateinit var binding: ActivityRegisterBinding

    companion object {
        /**
         * Obtiene el intent para llamar a la activity de registro
         */
        fun getCallingIntent(context: Context): Intent = Intent(context, RegisterActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_register, null, false)

        /** Restablecer los flags de la status bar */
        window.decorView.systemUiVisibility = 0

        /** Cambiar el color de la status bar */
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_secondary)

        setContentView(binding.root)
        binding.lifecycleOwner = this

        /** Obtener los lenguajes disponibles */
        showLoading()
        // The three requests start together. Each showLoading is paired with the hideLoading in
        // its own result callback.
        viewModel.getLanguages().observe(this, getResultObjectObserver {
            hideLoading()
        })

        /** Obtener los países disponibles */
        showLoading()
        viewModel.getCountries().observe(this, getResultObjectObserver {
            hideLoading()
        })

        /** Obtener los objetivos de entrenamiento disponibles */
        showLoading()
        viewModel.getFilters().observe(this, getResultObjectObserver {
            hideLoading()
        })

        /** Cargar el primer fragmento */
        supportFragmentManager.beginTransaction().replace(
            binding.flContainerBaseToolbar.id, RegisterOptions.FIRST.getFragment()).commit()
    }

    /**
     * Back goes through the register steps first. The activity only closes once no step is left to
     * pop.
     */
    override fun onBackPressed() {
        backFragment()
    }

    override fun changeFragment(option: RegisterOptions) {
        // The step is added to the back stack before replacing, so backFragment can pop it. The
        // first step is loaded in onCreate without a back stack entry.
        supportFragmentManager.beginTransaction().addToBackStack(null).replace(binding.flContainerBaseToolbar.id,
            option.getFragment()).commit()
    }

    override fun backFragment() {
        // Zero entries means the first step is showing, so default back handling closes the
        // activity.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun getAnalyticsEvent(): String {
        return "Registro"
    }

    override fun getAnalyticsTitle(): String? {
        return null
    }



    inner class ClickHandler {

    }
}

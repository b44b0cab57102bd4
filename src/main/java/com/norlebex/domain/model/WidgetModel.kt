package com.norlebex.domain.model

import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.norlebex.app.R
import com.norlebex.domain.interactor.UserInteractor
import com.midatix.zappbase.domain.model.Idable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A widget of the personal area as the server lists it. T is the type of the data it loads, if
 * its type loads any (see TypeStrategy.OnWidgetCreateDatable).
 */
class WidgetModel<T>(
    val name: String,
    val icon: String,
    val type: TypeStrategy,
    val isFeatured: Boolean,
    val data: JsonElement?
) : Idable {
    override val id: String
        get() = name

    /**
     * What a widget type means to the app: the permission it stands for, the layout it takes
     * among the main items, and whether the app shows it at all.
     */
    open class TypeStrategy(val typeId: String) {
        val permission: PermissionTypeModel = PermissionTypeModel.findById(typeId)
        val mustBeIgnored: Boolean get() = permission == PermissionTypeModel.NOT_RELEVANT
        @get:LayoutRes
        open val mainLayout: Int get() = R.layout.item_widget_main

        /**
         * A type whose widget loads its own data once it is shown.
         */
        interface OnWidgetCreateDatable<T> {
            fun getDataOperation(): Single<T>
            fun getDatableItem(): MutableLiveData<T>
        }

        /**
         * The surveys widget: unanswered surveys and the share answered.
         */
        class Survey(typeId: String) : TypeStrategy(typeId), OnWidgetCreateDatable<Pair<Int, Int>>, KoinComponent {
            private val userInteractor: UserInteractor by inject()
            private val item = MutableLiveData<Pair<Int, Int>>()
            override fun getDataOperation() = userInteractor.getSurveysWidget()
            override fun getDatableItem() = item
        }

        companion object {
            fun from(typeId: String): TypeStrategy = when (PermissionTypeModel.findById(typeId)) {
                PermissionTypeModel.PROFILE_WIDGET_SURVEY -> Survey(typeId)
                else -> TypeStrategy(typeId)
            }
        }
    }
}

/*
 * Maps balance, total_page and card_number unchanged between PrinterEntity and PrinterModel in
 * both directions, and exposes the reflection types for one entity and for a mutable list of them.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.PrinterEntity
import com.norlebex.domain.model.PrinterModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

/**
 * Mapper a nivel de data para convertir PrinterEntity en PrinterModel
 */
class PrinterMapper : IMapperWebService<PrinterEntity, PrinterModel> {

    override fun getClassListEntity(): Type {
        return object : TypeToken<MutableList<PrinterEntity>>() {}.type
    }

    override fun getClassEntity(): Class<PrinterEntity> {
        return PrinterEntity::class.java
    }

    override fun toModel(entity: PrinterEntity): PrinterModel {
        return PrinterModel(entity.balance,
            entity.total_page,
            entity.card_number)
    }

    override fun toEntity(model: PrinterModel): PrinterEntity {
        // Mirrors toModel, so a round trip keeps all three fields.
        return PrinterEntity(model.balance,
            model.total_page,
            model.card_number)
    }
}

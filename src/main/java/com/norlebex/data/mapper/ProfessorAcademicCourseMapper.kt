/*
 * Maps a professor's academic course data, which holds separate theory and practice lists, by
 * handing each list to the injected course mapper in both directions. This class only handles the
 * two lists as a whole, and how each single course is converted rests with professorCourseMapper.
 */
package com.norlebex.data.mapper

import com.google.gson.reflect.TypeToken
import com.norlebex.data.entity.ProfessorCourseEntity
import com.norlebex.data.entity.ProfessorsAcademicCourseEntity
import com.norlebex.domain.model.ProfessorCourseModel
import com.norlebex.domain.model.ProfessorsAcademicCourseModel
import com.midatix.zappbase.data.mapper.IMapperWebService
import java.lang.reflect.Type

class ProfessorAcademicCourseMapper(
    private val professorCourseMapper: IMapperWebService<ProfessorCourseEntity, ProfessorCourseModel>
): IMapperWebService<ProfessorsAcademicCourseEntity, ProfessorsAcademicCourseModel> {

    override fun getClassListEntity(): Type =
        object : TypeToken<List<ProfessorsAcademicCourseEntity>>() {}.type

    override fun getClassEntity(): Class<ProfessorsAcademicCourseEntity> =
        ProfessorsAcademicCourseEntity::class.java

    /**
     * Arguments are positional, theory first and practice second, so swapping them would swap the
     * lists. A null list stays null instead of becoming empty, and toMutableList hands the
     * delegate a fresh mutable copy.
     */
    override fun toModel(entity: ProfessorsAcademicCourseEntity): ProfessorsAcademicCourseModel =
        ProfessorsAcademicCourseModel(
            entity.theory?.toMutableList()?.let { list -> professorCourseMapper.toListModel(list) },
            entity.practice?.toMutableList()?.let { list -> professorCourseMapper.toListModel(list) },
        )

    /**
     * Same handling in reverse through toListEntity, keeping theory before practice and leaving
     * null lists as null.
     */
    override fun toEntity(model: ProfessorsAcademicCourseModel): ProfessorsAcademicCourseEntity =
        ProfessorsAcademicCourseEntity(
            model.theory?.toMutableList()?.let { list -> professorCourseMapper.toListEntity(list) },
            model.practice?.toMutableList()?.let { list -> professorCourseMapper.toListEntity(list) },
        )
}

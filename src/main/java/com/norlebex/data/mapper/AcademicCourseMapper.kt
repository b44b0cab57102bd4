/*
 * Converts an AcademicCourseEntity received from the service into an AcademicCourseModel, passing
 * the course, professor, professor-list and survey parts to the four injected mappers. Each survey
 * that comes back from surveyDetailMapper, including the one inside every professor entry, is then
 * changed in place so it carries the course dates and a rewritten id. Mapping runs one way only:
 * toEntity throws. The two getters expose the single entity class and the generic list type.
 */
package com.norlebex.data.mapper

import com.norlebex.data.entity.AcademicCourseEntity
import com.norlebex.data.entity.CourseEntity
import com.norlebex.data.entity.ProfessorCourseEntity
import com.norlebex.data.entity.ProfessorsSurveyEntity
import com.norlebex.data.entity.SurveyDetailEntity
import com.norlebex.domain.model.AcademicCourseModel
import com.norlebex.domain.model.CourseModel
import com.norlebex.domain.model.ProfessorCourseModel
import com.norlebex.domain.model.ProfessorsSurveyModel
import com.norlebex.domain.model.SurveyDetailModel
import com.google.gson.reflect.TypeToken
import com.midatix.zappbase.data.mapper.IMapperWebService

import java.lang.reflect.Type

/**
 * Class that handle all the data from an Academic Course.
 *
 * @param courseMapper CourseMapper object to map the course received from service.
 * @param surveyDetailMapper SurveyDetailMapper to map the course survey and professor's survey
 * received from service.
 * @param professorCourseMapper Mapper object to map the professor course received from service.
 * @param professorsMapper ProfessorsMapper object to map the professor's list received from service.
 *
 * @constructor Create an AcademicCourseMapper object with the course, survey detail, professor course
 * and professors mappers.
 */
class AcademicCourseMapper(
    private val courseMapper: IMapperWebService<CourseEntity, CourseModel>,
    private val surveyDetailMapper: IMapperWebService<SurveyDetailEntity, SurveyDetailModel>,
    private val professorCourseMapper: IMapperWebService<ProfessorCourseEntity, ProfessorCourseModel>,
    private val professorsMapper: IMapperWebService<ProfessorsSurveyEntity, ProfessorsSurveyModel>
) : IMapperWebService<AcademicCourseEntity, AcademicCourseModel> {

    /**
     * Raw class for one entity. The list form below needs a TypeToken because
     * List<AcademicCourseEntity> loses its element type at runtime.
     */
    override fun getClassEntity() = AcademicCourseEntity::class.java

    /**
     * Builds the model field by field. The course is mapped unconditionally. The nullable parts
     * (course survey, professor, professor survey, their secondary forms and both professor lists)
     * stay null when the entity lacks them, rather than becoming empty.
     */
    override fun toModel(entity: AcademicCourseEntity): AcademicCourseModel {
        val id = entity.hash
        val course = courseMapper.toModel(entity.course)
        val subject = entity.courseGroup
        val isSurveyCompleted = entity.courseSurveyAnswered

        // The survey's own id becomes the template hash; the id is replaced by the course hash
        val courseSurvey = entity.courseSurvey?.let { surveyOne ->
            surveyDetailMapper.toModel(surveyOne).apply {
                // templateHash must read this.id before the next line overwrites it; swapping the
                // two lines would store the course hash in both. For example, survey id "s1" and
                // course hash "c9" give templateHash "s1" and id "c9".
                templateHash = this.id
                this.id = entity.hash
                // The survey's dates are taken from the course entity, replacing whatever the
                // mapped survey held. The same three dates are also returned at the top level of
                // the model.
                expirationDate = entity.dateExpiration
                this.startDate = entity.dateStart
                this.finishDate = entity.dateFinish
            }
        }

        val startDate = entity.dateStart
        val finishDate = entity.dateFinish
        val deadline = entity.dateExpiration

        // A null professor gives a null professorCourse. The same professorCourseMapper also
        // serves the secondary professor.
        val professorCourse = entity.professor?.let { professorCourseMapper.toModel(it) }
        val professorSurvey = entity.professorSurvey?.let { surveyOne ->
            surveyDetailMapper.toModel(surveyOne).apply {
                // This is the same rewrite as the course survey, so the professor survey also ends
                // up with the course hash as its id. Its own id is kept only in templateHash.
                templateHash = this.id
                this.id = entity.hash
                expirationDate = entity.dateExpiration
                this.startDate = entity.dateStart
                this.finishDate = entity.dateFinish
            }
        }
        val professorSurveyStatus = entity.professorSurveyAnswered
        // Support for secondary professor
        val secondaryProfessorCourse = entity.secondaryProfessor?.let { professorCourseMapper.toModel(it) }
        // The secondary survey gets the identical rewrite. Any change to this rewrite has to be
        // repeated in all five blocks of this method.
        val secondaryProfessorSurvey = entity.secondaryProfessorSurvey?.let { surveyOne ->
            surveyDetailMapper.toModel(surveyOne).apply {
                templateHash = this.id
                this.id = entity.hash
                expirationDate = entity.dateExpiration
                this.startDate = entity.dateStart
                this.finishDate = entity.dateFinish
            }
        }
        val secondaryProfessorSurveyStatus = entity.secondaryProfessorSurveyAnswered
        // Support for professors:
        val professors = entity.professors?.let { professors ->
            professorsMapper.toListModel(professors.toMutableList()).map { surveyOne ->
                surveyOne.apply {
                    // apply returns surveyOne itself, so map yields the same model objects with
                    // their nested professorSurvey changed in place. A null professorSurvey is
                    // left null.
                    surveyOne.professorSurvey?.apply {
                        // Here the id is nullable and falls back to an empty string.
                        templateHash = this.id ?: ""
                        // Unlike the single surveys, the id becomes this professor entry's hash,
                        // not the course hash. For example, entry hash "p3" gives id "p3".
                        this.id = surveyOne.hash
                        expirationDate = entity.dateExpiration
                        this.startDate = entity.dateStart
                        this.finishDate = entity.dateFinish
                    }
                }
            }
        }
        // Secondary professors get the same per-entry rewrite. A null list stays null.
        val secondaryProfessors = entity.secondaryProfessors?.let { professors ->
            professorsMapper.toListModel(professors.toMutableList()).map { surveyOne ->
                surveyOne.apply {
                    surveyOne.professorSurvey?.apply {
                        templateHash = this.id ?: ""
                        this.id = surveyOne.hash
                        expirationDate = entity.dateExpiration
                        this.startDate = entity.dateStart
                        this.finishDate = entity.dateFinish
                    }
                }
            }
        }

        // The arguments are positional, so their order must match the AcademicCourseModel
        // constructor. The last two parameters are always passed as null.
        return AcademicCourseModel(
            id,
            course,
            subject,
            isSurveyCompleted,
            courseSurvey,
            startDate,
            finishDate,
            deadline,
            professorCourse,
            professorSurvey,
            professorSurveyStatus,
            secondaryProfessorCourse,
            secondaryProfessorSurvey,
            secondaryProfessorSurveyStatus,
            professors,
            secondaryProfessors,
            null,
            null
        )
    }

    /**
     * Only the entity-to-model direction is supported; calling this always throws.
     */
    override fun toEntity(model: AcademicCourseModel): AcademicCourseEntity {
        throw UnsupportedOperationException("Not allowed operation")
    }

    /**
     * The anonymous TypeToken subclass captures List<AcademicCourseEntity>, so the element type
     * survives erasure.
     */
    override fun getClassListEntity(): Type = object : TypeToken<List<AcademicCourseEntity>>() {}.type

}

package com.norlebex.app.ui.profile.widgets.surveys.academic

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.norlebex.app.R
import com.norlebex.app.databinding.ItemSurveyAcademicBinding
import com.norlebex.domain.model.AcademicCourseModel

import java.util.ArrayList

/**
 * courseListener receives the chosen course plus one of the tags COURSE, MAGISTRAL or SEMINARY,
 * which tells the caller which choice the row made.
 */
class AcademicSurveyAdapter(private var courseListener: ((AcademicCourseModel,String) -> Unit))
    : RecyclerView.Adapter<AcademicSurveyAdapter.ViewHolder>() {

    var haveTheory = true
    var havePractice = true
    var courses = ArrayList<AcademicCourseModel>()
    val COURSE: String = "COURSE"
    val MAGISTRAL: String = "MAGISTRAL"
    val SEMINARY: String = "SEMINARY"

    override fun onBindViewHolder(holder: AcademicSurveyAdapter.ViewHolder, position: Int) {
        holder.bind(courses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcademicSurveyAdapter.ViewHolder {
       val binding: ItemSurveyAcademicBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_survey_academic, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int { return courses.size}

    inner class ViewHolder(var binding: ItemSurveyAcademicBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(course: AcademicCourseModel) {
            binding.item = course
            // Applies the new item right away, so a recycled row never shows the previous course's
            // data for a frame.
            binding.executePendingBindings()
        }
    }

    /**
     * Handler turns each row click into a courseListener call with the matching tag.
     */
    inner class Handler{
        fun onCourseSelected(course:AcademicCourseModel){courseListener(course,COURSE)}
        fun onMagistralSelected(course:AcademicCourseModel){courseListener(course,MAGISTRAL)}
        fun onSeminarySelected(course:AcademicCourseModel){courseListener(course,SEMINARY)}
    }

    //Función para actualizar todos los datos del adaptador
    fun update(list : List<AcademicCourseModel>, theory: Boolean, practice:Boolean){
        // The list is replaced in place, so courses stays the same list instance.
        // notifyDataSetChanged then redraws every row because no per-item changes are computed.
        this.courses.clear()
        this.courses.addAll(list)
        this.haveTheory = theory
        this.havePractice = practice
        notifyDataSetChanged()
    }
}

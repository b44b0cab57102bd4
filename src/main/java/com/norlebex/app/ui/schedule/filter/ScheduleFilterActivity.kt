/*
 * Lets the user pick one article type, a set of tags and a since/until date range, then returns
 * those choices to the caller. onCreate first copies the incoming extras into typeSelected and the
 * view model's since, until and tagTagsSelected LiveData, binds them to the layout, and then fills
 * tagList once the filters load. The ClickHandler methods open dialogs that write back into that
 * same LiveData, so the bound views follow each change. search calls setResult, which packs the
 * current values into a result intent, and then finishes the activity.
 */
package com.norlebex.app.ui.schedule.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityScheduleFilterBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.base.view.ChooserListableAdapter
import com.norlebex.domain.model.ArticleTypeModel
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.TagModel
import com.midatix.zappbase.app.ext.parseUnixDate
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.recyclerview.decorator.LinearItemDecorator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleFilterActivity : BaseToolbarActivity() {

    override fun getAnalyticsEvent() = "Filtro noticias"

    override fun getAnalyticsTitle() = null

    val viewModel by viewModel<ScheduleFilterViewModel>()

    private lateinit var binding: ActivityScheduleFilterBinding

    /**
     * Filled only when the filters load, so tagClicked opens no chooser before then.
     */
    private val tagList: ArrayList<ChooserListable> = ArrayList()

    /**
     * Kept as a list so it can be handed to ChooserListableAdapter, although at most one type is
     * ever stored in it.
     */
    internal val typeSelected: MutableLiveData<List<ChooserListable>> = MutableLiveData()
    /**
     * Maps the list to its first element, or to null when the list is empty; both the binding and
     * setResult read the type from here.
     */
    val currentTypeSelected: LiveData<ChooserListable> =
        Transformations.map(typeSelected) {
            if (it.isNotEmpty()) {
                return@map it[0]
            } else {
                return@map null
            }
        }

    companion object {

        const val GROUP_TYPE_EXTRA = "GROUP_TYPE_EXTRA"
        const val GROUP_TAG_EXTRA = "GROUP_TAG_EXTRA"
        const val GROUP_SINCE_EXTRA = "GROUP_SINCE_EXTRA"
        const val GROUP_UNTIL_EXTRA = "GROUP_UNTIL_EXTRA"

        /**
         * Any argument can be null; onCreate skips null and blank values, so those fields start
         * unset.
         */
        fun getCallingIntent(
            context: Context,
            type: String?,
            tagList: ArrayList<String>?,
            since: String?,
            until: String?
        ): Intent =
            Intent(context, ScheduleFilterActivity::class.java)
                .putExtra(GROUP_TYPE_EXTRA, type)
                .putExtra(GROUP_TAG_EXTRA, tagList)
                .putExtra(GROUP_SINCE_EXTRA, since)
                .putExtra(GROUP_UNTIL_EXTRA, until)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            // Clears both dates so that only dates passed in the extras are shown.
            viewModel.since.value = null
            viewModel.until.value = null

            // The id is looked up with ArticleTypeModel.findById and wrapped in a one-element
            // list, so currentTypeSelected yields that type.
            intent.extras?.getString(GROUP_TYPE_EXTRA)?.let { typeSelectedId ->
                if (typeSelectedId.isNotBlank()) {
                    val list = arrayListOf<ChooserListable>(
                            ArticleTypeModel.findById(typeSelectedId))
                    this@ScheduleFilterActivity.typeSelected.value = list
                }
            }

            // Dates must be in year-month-day form with dashes; text that the pattern cannot parse
            // makes SimpleDateFormat.parse throw a ParseException, which is not caught here.
            intent.extras?.getString(GROUP_SINCE_EXTRA)?.let { dateString ->
                if (dateString != "") {
                    val cal = Calendar.getInstance()
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    cal.time = sdf.parse(dateString)
                    viewModel.since.value = cal
                }
            }
            intent.extras?.getString(GROUP_UNTIL_EXTRA)?.let { dateString ->
                if (dateString != "") {
                    val cal = Calendar.getInstance()
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    cal.time = sdf.parse(dateString)
                    viewModel.until.value = cal
                }
            }
        }


        // Setting lifecycleOwner lets the bound views observe the LiveData and redraw whenever a
        // value changes.
        binding = ActivityScheduleFilterBinding.inflate(layoutInflater).also {
            it.handler = ClickHandler()
            it.typeSelected = currentTypeSelected
            it.tagSelected = viewModel.tagTagsSelected
            it.since = viewModel.since
            it.until = viewModel.until
            it.lifecycleOwner = this
        }

        // The tag selection starts empty and is replaced only when the filters load and the intent
        // carries tag ids.
        viewModel.tagTagsSelected.value = ArrayList()

        title = getString(R.string.filter_news)
        setBackIcon()
        setContentView(binding.root)

        // Loads the tags of this headquarter and restores the ones passed in the intent
        viewModel.getFilters().observe(this, getResultObjectObserver({ filterList ->
            filterList.firstOrNull { it.headquarter.alias == getString(R.string.alias) }?.tagsScheduleSpecialty?.also { tags ->
                this.tagList.addAll(tags)
                // Each id from the intent is matched against the loaded tags; ids with no match
                // are dropped, and the order of the intent list is kept. For example, ids [a, x]
                // with loaded tags [a, b] give [a].
                intent.extras?.getStringArrayList(GROUP_TAG_EXTRA)?.also { tagStringList ->
                    val tagsToShow = arrayListOf<TagModel>()
                    tagStringList.map { tagID -> Pair(tagID, tags.filter { it.id == tagID }) }.map { it.second }.map { if (it.isNotEmpty()) tagsToShow.add(it[0]) }
                    viewModel.tagTagsSelected.value = tagsToShow
                }
            }
        }))
    }

    inner class ClickHandler {

        fun typeClicked() {
            // Declared first as null so the button lambdas can refer to the dialog before build
            // returns it.
            var dialog: DialogFragment? = null
            dialog = CustomBottomSheetDialog.Builder(this@ScheduleFilterActivity).setTitle(getString(R.string.type)).setItems(
                    ChooserListableAdapter(
                            typeSelected,
                            false,
                            ArticleTypeModel.values().toList()
                    ) {
                        // Picking a type replaces the whole list, so only one type is ever
                        // selected.
                        typeSelected.value = arrayListOf(it)
                    },
                    LinearItemDecorator(this@ScheduleFilterActivity, color = R.color.transparent),
                    false
            ).setPositiveButton(getString(R.string.search)) {
                dialog?.dismiss()
            }.setNegativeButton(getString(R.string.clean)) {
                // Clean empties the list, which makes currentTypeSelected null and sends no type
                // in the result.
                typeSelected.value = arrayListOf()
                dialog?.dismiss()
            }.isCancelable(true).build()
            dialog.show(supportFragmentManager, null)
        }

        fun tagClicked() {
            if (tagList.isNotEmpty()) {
                val fieldLabel = getString(R.string.tag_area_field)
                showChooserPopup(
                        fieldLabel,
                        viewModel.tagTagsSelected,
                        tagList,
                        { tag ->
                            val mutableList = viewModel.tagTagsSelected.value.orEmpty().toMutableList()
                            // Tags are matched by id, so the same tag toggles: if it is already
                            // selected it is removed, otherwise it is added at the end. A new list
                            // is then assigned so that observers are notified.
                            val position = mutableList.indexOfFirst { it.id == tag.id }
                            if (position >= 0) {
                                mutableList.removeAt(position)
                            } else {
                                mutableList.add(tag)
                            }
                            viewModel.tagTagsSelected.value = mutableList
                        },
                        { viewModel.tagTagsSelected.value = arrayListOf() }
                )
            }
        }

        fun sinceClicked() {
            // The picker opens at the stored date, or at the current time when no date is set.
            val calendar = viewModel.since.value ?: Calendar.getInstance()
            showDatePickerDialog(calendar, callback = {
                viewModel.since.value = it
            })
        }

        fun untilClicked() {
            val calendar = viewModel.until.value ?: Calendar.getInstance()
            showDatePickerDialog(calendar, callback = {
                viewModel.until.value = it
            })
        }

        /**
         * The result must be set before finish so that the caller receives it.
         */
        fun search() {
            setResult()
            finish()
        }

        /**
         * Joins the labels with ", " and then drops the trailing separator; for example, A and B
         * give "A, B, " and then "A, B". An empty list gives an empty string.
         */
        fun getChooserListableStringList(list: List<ChooserListable>): String {
            return if (list.isNotEmpty()) {
                var label = ""
                list.forEach {
                    label += it.getString(this@ScheduleFilterActivity) + ", "
                }
                label.dropLast(2)
            } else ""
        }
    }

    /**
     * Dates that are unset stay null in the extras, and tag ids keep their selection order. The
     * type extra is null when no type is chosen. The keys are the same ones getCallingIntent uses.
     */
    private fun setResult() {
        val intent = Intent()
        val since = viewModel.since.value?.let {
            parseUnixDate(it)
        }
        val until = viewModel.until.value?.let {
            parseUnixDate(it)
        }
        val tags = ArrayList<String>()
        viewModel.tagTagsSelected.value?.forEach {
            tags.add(it.id)
        }
        val typeSelected = currentTypeSelected.value
        intent.putExtra(GROUP_TYPE_EXTRA, typeSelected?.id)
        intent.putExtra(GROUP_TAG_EXTRA, tags)
        intent.putExtra(GROUP_SINCE_EXTRA, since)
        intent.putExtra(GROUP_UNTIL_EXTRA, until)
        setResult(RESULT_OK, intent)
    }
}

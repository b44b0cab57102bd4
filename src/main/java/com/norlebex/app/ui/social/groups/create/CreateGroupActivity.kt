/*
 * Creates a new work group or edits an existing one, depending on whether the launching intent
 * carries a WorkgroupModel under GROUP_EXTRA. onCreate binds the view model's observable fields
 * into the layout, then sets the edit flag on both the binding and the view model before the
 * content view is set. The inner ClickHandler is passed to the binding and handles the privacy
 * chooser, photo picker, save and delete actions. Save and delete observe results from the view
 * model and finish the activity when they succeed.
 */
package com.norlebex.app.ui.social.groups.create

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityCreateGroupBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.base.view.ChooserListableAdapter
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.WorkgroupModel
import com.norlebex.domain.model.WorkgroupTypeModel
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.recyclerview.decorator.LinearItemDecorator
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateGroupActivity : BaseToolbarActivity() {

    companion object {
        const val GROUP_EXTRA = "GROUP_EXTRA"

        /**
         * Passing a null group leaves no parcelable to read, so onCreate opens the screen in
         * create mode.
         */
        fun getCallingIntent(context: Context, group: WorkgroupModel?) : Intent {
            return Intent(context, CreateGroupActivity::class.java).putExtra(GROUP_EXTRA, group)
        }
    }

    private lateinit var binding: ActivityCreateGroupBinding
    internal val viewModel: CreateGroupViewModel by viewModel()

    override fun getAnalyticsTitle(): String? {
        return null
    }

    override fun getAnalyticsEvent(): String {
        // Reads isEditMode, so the event name matches the screen's mode only after onCreate has
        // set the flag.
        return if (viewModel.isEditMode) "Grupos editar" else "Grupos crear"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGroupBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.privacySelected = viewModel.currentPrivacySelected
        binding.groupName = viewModel.groupName
        binding.shortDescription = viewModel.shortDescription
        binding.longDescription = viewModel.longDescription
        binding.image = viewModel.image
        binding.handler = ClickHandler()
        // Edit mode applies only when the extra holds a group: the group's values are copied into
        // the view model's fields, which the layout already observes.
        intent.extras?.getParcelable<WorkgroupModel>(GROUP_EXTRA)?.let { group ->
            this.title = getString(R.string.edit_group)
            viewModel.group = group
            viewModel.addGroupFields(group)
            binding.isEditMode = true
            viewModel.isEditMode = true
        } ?: run {
            this.title = getString(R.string.create_group)
            binding.isEditMode = false
            viewModel.isEditMode = false
        }
        setBackIcon()
        // The content view is set only after every binding variable is assigned.
        setContentView(binding.root)
    }


    inner class ClickHandler {


        fun privacityClicked() {
            // The dialog is declared first, as a nullable variable, so the positive-button lambda
            // can refer to it and dismiss the dialog that build() returns.
            var dialog: DialogFragment? = null
            dialog = CustomBottomSheetDialog.Builder(this@CreateGroupActivity).setTitle(this@CreateGroupActivity.getString(R.string.select_privacy))
                .setItems(ChooserListableAdapter<ChooserListable>(
                    viewModel.privacitySelected,
                    true,
                    WorkgroupTypeModel.values().toList(),
                    {chooserListable ->
                        ArrayList<ChooserListable>().apply {
                            // Each pick replaces the whole selection with a one-element list, so
                            // only one privacy type is kept at a time.
                            this.add(chooserListable)
                        }.run {
                            viewModel.privacitySelected.value = this
                        }
                    }
                ), LinearItemDecorator(this@CreateGroupActivity, color = R.color.transparent), false)
                .setPositiveButton(this@CreateGroupActivity.getString(R.string.accept)) {
                    dialog?.dismiss()
                }
                .isCancelable(true)
                .build()


            dialog.show(this@CreateGroupActivity.supportFragmentManager, null)
        }


        fun showPhotoChooser() {
            this@CreateGroupActivity.showPhotoPopup {
                // A chosen photo with no path throws here. imageChanged records that the user
                // replaced the image.
                viewModel.image.value = it.path!!
                viewModel.imageChanged = true
            }
        }

        fun createGroup() {
            // When required fields are empty, a popup is shown and nothing is sent.
            if (viewModel.areFieldsEmpty()) {
                showPopup(getString(R.string.required_fields), getString(R.string.must_complete_required_fields))
            } else {
                showLoading()
                if (viewModel.isEditMode) {
                    // On success, the updated group is returned to the caller as a RESULT_OK extra
                    // under GROUP_EXTRA.
                    viewModel.modifyGroup().observe(this@CreateGroupActivity,
                        getResultObjectObserver(action = { group ->
                            val intent = Intent()
                            intent.putExtra(GROUP_EXTRA, group)
                            setResult(RESULT_OK, intent)
                            finish()
                        }))
                } else {
                    // The create branch finishes the activity without setting a result.
                    viewModel.createGroup().observe(this@CreateGroupActivity, getResultEventObserver(
                        action = {
                            hideLoading()
                            finish()
                        }
                    ))
                }

            }
        }

        fun deleteGroup() {
            // Deletion starts only from the confirmation's positive button. When it succeeds,
            // plain RESULT_OK is returned with no group extra.
            showPopup(getString(R.string.delete_group), getString(R.string.delete_group_confirmation), { dialogInterface: DialogInterface, i: Int ->
                showLoading()
                viewModel.deleteGroup().observe(this@CreateGroupActivity, getResultEventObserver(action = {
                    hideLoading()
                    setResult(RESULT_OK)
                    finish()
                }))
            }, getString(R.string.accept), negativeButton = getString(R.string.cancel), cancelable = true)
        }
    }

}

/*
 * Shows a user's profile: onCreate reads the UserListModel passed in the intent, binds it and the
 * view model's live data to the layout, and fills four tag lists plus a paged three-column grid of
 * groups. Group pages load through getGroups, and a scroll listener detaches itself before each
 * request; the groupList observer or the error handler re-attaches it. ClickHandler handles taps
 * from the layout for editing, friendship, contacts, links and CV. Screens it opens through
 * RxActivityResult that return RESULT_OK trigger updateUser and set userChanged, which
 * onBackPressed passes back to the caller as RESULT_OK.
 */
package com.norlebex.app.ui.profile.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityProfileBinding
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ext.isValidUrl
import com.norlebex.app.ext.underline
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.base.view.SpaceItemDecorator
import com.norlebex.app.ui.social.groups.list.GroupsAdapter
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.ReportBlockUserTypeModel
import com.norlebex.domain.model.ReportUserTypeModel
import com.norlebex.domain.model.StatusTypeModel
import com.norlebex.domain.model.TagModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.picker.picker.PermissionsType
import com.midatix.picker.util.PickerExt
import com.midatix.zappbase.app.ext.observeOnce
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx_activity_result2.RxActivityResult

class ProfileActivity : BaseToolbarActivity() {
    companion object {
        const val USER_EXTRA = "USER_EXTRA"
        const val IS_MY_PROFILE_EXTRA = "IS_MY_PROFILE_EXTRA"
        const val IS_EDITABLE_EXTRA = "IS_EDITABLE_EXTRA"

        /**
         * Builds the launch intent; onCreate reads the user back with getParcelable and closes the
         * screen when it is absent, while both flags default to false when their keys are missing.
         */
        fun getCallingIntent(
            context: Context,
            user: UserListModel,
            isMyProfile: Boolean,
            isEditable: Boolean,
        ): Intent {
            return Intent(context, ProfileActivity::class.java)
                .putExtra(USER_EXTRA, user)
                .putExtra(IS_MY_PROFILE_EXTRA, isMyProfile)
                .putExtra(IS_EDITABLE_EXTRA, isEditable)
        }
    }

    private lateinit var binding: ActivityProfileBinding
    private val flavorConstants: FlavorConstants by inject()
    internal val viewModel: ProfileViewModel by viewModel()
    internal val interestMeAdapter = AutoAdapter<TagModel>()
    internal val wantStudyAdapter = AutoAdapter<TagModel>()
    private val areasAdapter = AutoAdapter<TagModel>()
    private val specialtiesAdapter = AutoAdapter<TagModel>()
    /**
     * Grid adapter starting empty; tapping a group opens its detail screen, and the result emitted
     * on return is ignored.
     */
    private val adapter = GroupsAdapter(
        arrayListOf(),
        object : BaseClickHandler<WorkgroupModel> {
            override fun onItemClick(item: WorkgroupModel) {
                addDisposable(
                    RxActivityResult.on(this@ProfileActivity).startIntent(navigator.navigateToGroupDetail(item)).subscribe {
                    },
                )
            }
        },
    )
    private val scrollViewListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = binding.rvGroups.layoutManager as GridLayoutManager
                // Asks for the next page when the last visible position is within the final two
                // items and pages remain. With 20 items, 20 - 3 = 17, so it fires once position 18
                // or 19 becomes visible.
                if (
                    adapter.itemCount - 3 < layoutManager.findLastVisibleItemPosition() &&
                    viewModel.currentPage < viewModel.maxPages
                ) {
                    // Detaching before the request keeps further scroll events from asking for the
                    // same page again while it loads.
                    binding.rvGroups.removeOnScrollListener(this)
                    // Falls back to own-profile groups when isMyProfile has no value yet.
                    getGroups(viewModel.isMyProfile.value ?: true)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        }

    private val isEditable: MutableLiveData<Boolean> by lazy {
        // Holds null when the intent has no extras; with extras but no key, getBoolean gives
        // false.
        MutableLiveData<Boolean>(intent.extras?.getBoolean(IS_EDITABLE_EXTRA))
    }

    override fun getAnalyticsTitle() = null

    /**
     * Reads isMyProfile at call time, so the event depends on whether onCreate has already set
     * that value.
     */
    override fun getAnalyticsEvent() =
        if (viewModel.isMyProfile.value == true) "Tu perfil" else "Perfil usuario"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        binding.user = viewModel.user
        binding.isMyProfile = viewModel.isMyProfile
        binding.isEditable = isEditable
        binding.groupsEmpty = viewModel.groupsEmpty
        binding.isPrelife = viewModel.isPrelife
        binding.handler = ClickHandler()
        binding.flavorConstant = flavorConstants
        binding.lifecycleOwner = this

        // Three columns; the span lookup below lets some groups take two of them.
        val manager = GridLayoutManager(this, 3)

        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions 3 and 9 of every ten span two columns, so ten items fill exactly four
                // rows: 0-1-2, 3(2)+4, 5-6-7, 8+9(2), and the pattern then repeats from 10.
                if (position % 10 == 3 || position % 10 == 9) {
                    return 2
                }
                return 1
            }
        }

        binding.rvGroups.adapter = adapter
        binding.rvGroups.layoutManager = manager

        binding.rvAreas.adapter = areasAdapter
        binding.rvAreas.layoutManager = FlexboxLayoutManager(this)

        binding.rvSpecialty.adapter = specialtiesAdapter
        binding.rvSpecialty.layoutManager = FlexboxLayoutManager(this)

        binding.rvInterestMe.adapter = interestMeAdapter
        binding.rvInterestMe.layoutManager = FlexboxLayoutManager(this)

        binding.rvWantStudy.adapter = wantStudyAdapter
        binding.rvWantStudy.layoutManager = FlexboxLayoutManager(this)

        setContentView(binding.root)
        setTitle(this.getString(R.string.profile))
        // Without a user extra the screen finishes; otherwise the two study lists get 16f spacing
        // and the user is pushed into the view model.
        with(intent?.extras?.getParcelable<UserListModel>(USER_EXTRA)) {
            if (this != null) {
                with(binding.rvInterestMe) {
                    adapter = interestMeAdapter
                    addItemDecoration(SpaceItemDecorator(16f))
                }
                with(binding.rvWantStudy) {
                    adapter = wantStudyAdapter
                    addItemDecoration(SpaceItemDecorator(16f))
                }
                viewModel.user.value = this
                // A user with no role gets null on the left, which never equals the string, so
                // isPrelife becomes false.
                viewModel.isPrelife.value = role?.role?.alias == getString(R.string.role_prealum)
            } else {
                finish()
            }
        }
        // The CV section shows only when the current user's permissions include JOB_VIEW.
        viewModel.getUserPermission().observe(
            this,
            getResultObjectObserver {
                binding.isCvVisible = it.contains(PermissionTypeModel.JOB_VIEW)
            },
        )
        // isMyProfile comes only from the extras, and the first page of groups is requested here,
        // so nothing loads when the intent carries no extras.
        intent?.extras?.let {
            val isMyProfile = it.getBoolean(IS_MY_PROFILE_EXTRA)
            viewModel.isMyProfile.value = isMyProfile
            setTitle(this.getString(if (isMyProfile) R.string.your_profile else R.string.profile))
            getGroups(isMyProfile)
        }
        setBackIcon()
        // Runs on every user update, including those from updateUser; null tag lists are shown as
        // empty. On another person's profile each update reinstalls the report icon.
        viewModel.user.observe(this) {
            areasAdapter.update(it.tagArea ?: listOf())
            specialtiesAdapter.update(it.tagSpecialty ?: listOf())
            interestMeAdapter.update(viewModel.user.value?.tagStudyInterestType ?: listOf())
            wantStudyAdapter.update(viewModel.user.value?.tagStudyInterest ?: listOf())
            if (viewModel.isMyProfile.value != true) {
                setRightIcon(R.drawable.icn_report_black, R.color.color1) {
                    // Two-step flow: the first chooser picks report or block; REPORT opens a
                    // second chooser of reasons and sends the reason id as an Int, while any other
                    // choice blocks the user. Both paths end in the same thank-you popup.
                    showChooserPopupActionButton(
                        getString(R.string.report_or_block),
                        selected = viewModel.blockOrReportSelected,
                        list = ReportBlockUserTypeModel.values().toList(),
                    ) { blockReportUser ->
                        viewModel.blockOrReportSelected.value = mutableListOf(blockReportUser)
                        if (blockReportUser == ReportBlockUserTypeModel.REPORT) {
                            showChooserPopupActionButton(
                                getString(R.string.user_report),
                                getString(R.string.user_report_description),
                                viewModel.reportSelected,
                                ReportUserTypeModel.values().toList(),
                            ) { reportReason ->
                                viewModel.reportSelected.value = mutableListOf(reportReason)
                                viewModel.reportUser(reportReason.id.toInt()).observe(
                                    this,
                                    getResultEventObserver {
                                        showPopup(
                                            getString(R.string.thanks_for_letting),
                                            getString(R.string.feedback_important_to_help),
                                            { _, _ -> },
                                            getString(R.string.accept),
                                        )
                                    },
                                )
                            }
                        } else {
                            viewModel.blockUser().observe(
                                this,
                                getResultEventObserver {
                                    showPopup(
                                        getString(R.string.thanks_for_letting),
                                        getString(R.string.feedback_important_to_help),
                                        { _, _ -> },
                                        getString(R.string.accept),
                                    )
                                },
                            )
                        }
                    }
                    // Runs as soon as showChooserPopupActionButton returns, so each tap on the
                    // icon starts the first chooser with the previous choice cleared.
                    viewModel.blockOrReportSelected.value = arrayListOf()
                }
            }
        }
        viewModel.groupList.observe(
            this,
        ) {
            // Removing before adding keeps the listener from being registered twice when several
            // pages arrive while it is still attached.
            if (viewModel.currentPage < viewModel.maxPages) {
                binding.rvGroups.removeOnScrollListener(scrollViewListener)
                binding.rvGroups.addOnScrollListener(scrollViewListener)
            }
            adapter.update(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Underlining is applied on every resume.
        binding.tvSeeCv.underline()
        binding.tvEdit.underline()
    }

    /**
     * Shows the loading state for one page request; success hides it, and on error the scroll
     * listener is re-armed before the default error handling runs.
     */
    private fun getGroups(isMyProfile: Boolean) {
        showLoading()
        viewModel.getGroups(isMyProfile).observe(
            this,
            getResultObjectObserver({
                hideLoading()
            }, null) { error, default ->
                // A failed page posts no list, so the listener comes back here for the next scroll.
                binding.rvGroups.removeOnScrollListener(scrollViewListener)
                binding.rvGroups.addOnScrollListener(scrollViewListener)
                default(error)
            },
        )
    }

    override fun onBackPressed() {
        // userChanged is set only by child screens that returned RESULT_OK, which tells the caller
        // to refresh.
        if (viewModel.userChanged) setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    fun updateUser() {
        // Fetches the full user and converts it to the list model; assigning it re-runs the user
        // observer in onCreate, which refreshes the tag lists and the binding.
        viewModel.getUser().observe(
            this,
            getResultObjectObserver { viewModel.user.value = it.toUserList() },
        )
    }

    inner class ClickHandler {

        fun editProfile() {
            // Fetches a fresh user first so the edit screen starts from server data, not the list
            // model received in the intent.
            viewModel.getUser().observe(
                this@ProfileActivity,
                getResultObjectObserver {
                    RxActivityResult.on(this@ProfileActivity).startIntent(
                        navigator.navigateToEditProfile(it),
                    ).subscribe { result ->
                        if (result.resultCode() == Activity.RESULT_OK) {
                            updateUser()
                            viewModel.userChanged = true
                            interestMeAdapter.update(viewModel.user.value!!.tagStudyInterestType!!)
                            wantStudyAdapter.update(viewModel.user.value!!.tagStudyInterest!!)
                        }
                    }
                },
            )
        }

        fun follow() {
            showLoading()
            // No status or CANCELLED sends a friendship request; ACCEPTED or PENDING removes the
            // friendship. Loading is hidden when the result event arrives.
            val eventResult = when (viewModel.user.value?.friendshipStatusByMe) {
                null -> viewModel.friendshipUser()
                StatusTypeModel.ACCEPTED -> viewModel.deleteFriendship()
                StatusTypeModel.PENDING -> viewModel.deleteFriendship()
                StatusTypeModel.CANCELLED ->
                    viewModel.friendshipUser()
            }

            eventResult.observe(
                this@ProfileActivity,
                getResultEventObserver {
                    hideLoading()
                },
            )
        }

        fun goToContacts() {
            // Only the owner can open contacts; on someone else's profile the tap does nothing.
            if (viewModel.isMyProfile.value == true) {
                addDisposable(
                    RxActivityResult.on(this@ProfileActivity)
                        .startIntent(navigator.navigateToContacts()).subscribe { result ->
                            if (result.resultCode() == Activity.RESULT_OK) {
                                updateUser()
                                viewModel.userChanged = true
                            }
                        },
                )
            }
        }

        fun goToRequests() {
            // Same owner-only rule as contacts; a RESULT_OK return refreshes the user.
            if (viewModel.isMyProfile.value == true) {
                addDisposable(
                    RxActivityResult.on(this@ProfileActivity)
                        .startIntent(navigator.navigateToRequests()).subscribe { result ->
                            if (result.resultCode() == Activity.RESULT_OK) {
                                updateUser()
                                viewModel.userChanged = true
                            }
                        },
                )
            }
        }

        fun onUrlClicked(url: String) {
            startActivity(navigator.navigateToWeb(url))
        }

        fun goToEditUrls() {
            // Like editProfile, fetches the current user before opening the platforms screen, and
            // refreshes it after a RESULT_OK return.
            viewModel.getUser().observe(
                this@ProfileActivity,
                getResultObjectObserver {
                    RxActivityResult.on(this@ProfileActivity).startIntent(
                        navigator.navigateToPlatforms(it),
                    ).subscribe { result ->
                        if (result.resultCode() == Activity.RESULT_OK) {
                            updateUser()
                            viewModel.userChanged = true
                        }
                    }
                },
            )
        }

        fun seeAddCv(hasCv: Boolean) {
            // With a CV, its value opens in the web screen only if it passes isValidUrl. Without
            // one, the picker accepts PDF, Word or any image, asking for the storage-images
            // permission.
            if (hasCv) {
                viewModel.user.value?.cv?.let {
                    if (it.isValidUrl()) startActivity(navigator.navigateToWeb(it))
                }
            } else {
                viewModel.getFile(
                    arrayOf(
                        "application/pdf",
                        "application/msword",
                        "image/*",
                    ),
                    listOf(PermissionsType.STORAGE_IMAGES),
                ).observeOnce(
                    this@ProfileActivity,
                    getResultObjectObserver { response ->
                        val uri = response?.contentUri
                        // A null URI means nothing was picked, so nothing happens.
                        if (uri != null) {
                            try {
                                showLoading()
                                // The picked content URI is copied into the cache directory so it
                                // can be sent as a File; an exception in the copy or in starting
                                // the upload is printed and the loading state is cleared.
                                val file = with(PickerExt) { uri.copyToCacheDirectory(this@ProfileActivity) }
                                viewModel.addCv(file.toFile())
                                    .observe(
                                        this@ProfileActivity,
                                        getResultEventObserver {
                                            hideLoading()
                                        },
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                hideLoading()
                            }
                        }
                    },
                )
            }
        }

        fun deleteCv() {
            // Deletion runs only from the confirm button; cancelling or dismissing the popup
            // leaves the CV untouched.
            showPopup(
                getString(R.string.delete_cv),
                getString(R.string.delete_cv_confirmation),
                { _, _ ->
                    showLoading()
                    viewModel.deleteCv().observe(
                        this@ProfileActivity,
                        getResultEventObserver {
                            hideLoading()
                        },
                    )
                },
                negativeButton = getString(R.string.cancel),
                cancelable = true,
            )
        }
    }
}

/*
 * Shows a user's external profile links and lets them be saved. onCreate copies the URLs of the
 * user passed in the intent into view model LiveData fields, which the data binding shows and
 * updates. Handler.savePlatforms sends the update and, after a confirmation popup, finishes with
 * RESULT_OK. Pressing back also reports RESULT_OK, but only when profileEdited is set. Callers
 * build the starting intent with getCallingIntent.
 */
package com.norlebex.app.ui.profile.detail.platforms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityPlatformsBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.UserModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlatformsActivity : BaseToolbarActivity() {

  /**
   * Built on first access in setContentView. Setting lifecycleOwner lets the bound LiveData fields
   * update the views.
   */
  private val binding by lazy {
    ActivityPlatformsBinding.inflate(layoutInflater).apply {
      linkedIn = viewModel.linkedIn
      behance = viewModel.behance
      twitter = viewModel.twitter
      instagram = viewModel.instagram
      facebook = viewModel.facebook
      website = viewModel.website
      handler = Handler()
      lifecycleOwner = this@PlatformsActivity
    }
  }

  private val viewModel by viewModel<PlatformsViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    title = getString(R.string.platforms)
    setBackIcon()

    // Without the extra, viewModel.user stays null and savePlatforms does nothing.
    intent?.extras?.apply {
      (getParcelable(USER_EXTRA) as UserModel?)?.also { user ->
        viewModel.user = user
        viewModel.linkedIn.value = user.studentData?.linkedInUrl
        viewModel.behance.value = user.studentData?.behanceUrl
        viewModel.twitter.value = user.studentData?.twitterUrl
        viewModel.instagram.value = user.studentData?.instagramUrl
        viewModel.facebook.value = user.studentData?.facebookUrl
        viewModel.website.value = user.studentData?.otherUrl
      }
    }
  }

  override fun onBackPressed() {
    // The result is set before super, so it is in place before the activity finishes.
    if (viewModel.profileEdited) setResult(Activity.RESULT_OK)
    super.onBackPressed()
  }

  override fun getAnalyticsEvent() = "Plataformas"

  override fun getAnalyticsTitle(): String? = null

  inner class Handler {
    fun savePlatforms() {
      viewModel.user?.let { user ->
        showLoading()
        // The popup cannot be cancelled, so the only way out is its button, which sets RESULT_OK
        // and finishes.
        viewModel.updatePlatforms(user).observe(this@PlatformsActivity, getResultObjectObserver({ result ->
          hideLoading()
          showPopup(getString(R.string.warning), getString(R.string.profile_updated), { _, _ ->
            setResult(Activity.RESULT_OK)
            finish()
          }, cancelable = false)
        }))
      }
    }
  }

  companion object {
    const val USER_EXTRA = "USER_EXTRA"
    fun getCallingIntent(context: Context, user: UserModel): Intent {
      return Intent(context, PlatformsActivity::class.java).putExtra(USER_EXTRA, user)
    }
  }
}

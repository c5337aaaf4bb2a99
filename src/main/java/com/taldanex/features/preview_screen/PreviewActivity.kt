/*
 * Runs an onboarding screen: a pager of slides with a row of dot indicators and a start button.
 * setupPager makes the page count equal to the number of dot views and attaches a listener that
 * keeps the dots in step with the current page. The start button only tells the presenter; the
 * RegistrationNavigationView methods are the routes it can choose, each opening another screen.
 */
package com.taldanex.features.preview_screen

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources.ResourceIds
import app.base.BaseActivity
import app.registration.PreviewFragment
import app.registration.RegistrationNavigationView
import app.registration.StartMessagingPresenter
import app.core.ui.pager.DotsPageChangeListener
import com.taldanex.R
import com.taldanex.features.registration_bot.CydaBexActivity
import com.taldanex.features.single.SingleActivity

class PreviewActivity : BaseActivity<StartMessagingPresenter>(), RegistrationNavigationView {
	override val layoutResId: Int = R.layout.preview_layout

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupViews()
	}

	fun setupViews() {
		setupPager()
		setupStartButton()
	}

	fun setupStartButton() {
		// The presenter decides what the start tap leads to.
		findViewById<Button>(ResourceIds.buttonStartMessagingPreviewLayout)!!.setOnClickListener { presenter.onStartMessagingClicked() }
	}

	fun setupPager() {
		// The dots list sets the adapter's page count, so adding a slide also needs a matching dot
		// view here.
		val dots = listOf(
				findViewById<ImageView>(ResourceIds.dot1DotsLayout),
				findViewById<ImageView>(ResourceIds.dot2DotsLayout),
				findViewById<ImageView>(ResourceIds.dot3DotsLayout),
				findViewById<ImageView>(ResourceIds.dot4DotsLayout)
		)

		// The adapter and the dot listener are set on the same pager, looked up twice by the same
		// ID.
		findViewById<ViewPager>(ResourceIds.viewPagerPreviewPreviewLayout)!!.adapter = SlidesAdapter(supportFragmentManager, dots.size)
		findViewById<ViewPager>(ResourceIds.viewPagerPreviewPreviewLayout)!!.addOnPageChangeListener(DotsPageChangeListener(dots))
	}

	override fun navigateToRegistrationWizard() {
		SingleActivity.startRegScreen(this)
		// Zero for both animations turns off the transition into the registration screen.
		overridePendingTransition(0, 0)
	}

	override fun navigateToRegistrationWizardByPhone() {
		SingleActivity.startPhoneInput(this)
	}

	override fun navigateToCydaBex() {
		startActivity(Intent(this, CydaBexActivity::class.java))
	}

	override fun navigateToLoginScreen() {
		SingleActivity.startLogIn(this)
	}

	override fun canRunWithoutCore(): Boolean {
        return true
    }

	/**
	 * Creates a new PreviewFragment for each requested position, and the pager gets its page count
	 * from pageCount.
	 */
	inner class SlidesAdapter(fm: FragmentManager, val pageCount: Int) : FragmentStatePagerAdapter(fm) {

		override fun getCount(): Int {
			return pageCount
		}

		override fun getItem(position: Int): Fragment {
			// Positions 0 to 3 are the four slides. Any higher position happens only if pageCount
			// is above 4, and it gets the system delete icon with the first slide's texts.
			return when (position) {
				0 -> PreviewFragment().apply { arguments = createArguments(R.drawable.onboarding_1, R.string.preview_title_secret_chats, R.string.preview_info_secret_chats) }
				1 -> PreviewFragment().apply { arguments = createArguments(R.drawable.onboarding_2, R.string.preview_title_encryption, R.string.preview_info_encryption) }
				2 -> PreviewFragment().apply { arguments = createArguments(R.drawable.onboarding_3, R.string.preview_title_privacy, R.string.preview_info_privacy) }
				3 -> PreviewFragment().apply { arguments = createArguments(R.drawable.onboarding_4, R.string.preview_title_security, R.string.preview_info_security) }
				else -> PreviewFragment().apply { arguments = createArguments(android.R.drawable.ic_delete, R.string.preview_title_secret_chats, R.string.preview_info_secret_chats) }
			}
		}

		/**
		 * Packs the image, title and text resource IDs as ints under three fixed keys; the
		 * fragment receives them only through this arguments bundle.
		 */
		fun createArguments(@DrawableRes imageResId: Int, @StringRes titleResId: Int, @StringRes textResId: Int): Bundle {
			return Bundle().apply {
				putInt("preview_image", imageResId)
				putInt("preview_title", titleResId)
				putInt("preview_info_txt", textResId)
			}
		}
	}
}

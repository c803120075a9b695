/*
 * Builds the welcome screen: a tutorial pager with a dot indicator, and a prompt whose sign-in
 * part opens LoginActivity. onCreate sets binding first, because the snackbar anchor and every
 * later step read it. The pager adapter gets the pagerItems list. The app-wide listLiveData is
 * observed by a WelcomeListObserver that is handed this activity. A tap on the sign-in text is
 * logged through Analytics before the login screen starts.
 */
package field.service.schedule.management.software.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.payment.click.TutorialPagerAdapter
import app.base.BaseActivity
import app.model.SubsBean
import app.ui.binding.WelcomeScreenBinding
import app.apple.signin.WelcomeListObserver
import app.apple.signin.WelcomePageChangeListener
import i.a.a.a.a.u.viewmodel.LoginViewModel
import app.util2.ZoomPageTransformer
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import analytics.core.Analytics
import app.extensions.logEvent

class WelcomeScreenActivity : BaseActivity() {

    lateinit var binding: WelcomeScreenBinding
    @JvmField val pagerItems: ArrayList<SubsBean> = ArrayList()
    private val viewModelProvider by viewModels<LoginViewModel>()

    override fun getSnackbarAnchorView() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_screen)
        // The system-bar background flag is needed for the status bar color set on the next line
        // to be drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorGray2)

        binding.setWelcomeScreenActivity(this)
        binding.lifecycleOwner = this

        val fullString = SpannableStringBuilder(getString(R.string.lbl_account_exist))
        val signInString = SpannableStringBuilder(getString(R.string.btn_sign_in))
        fullString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorHint)),
            0,
            fullString.length,
            0
        )
        // The clickable span covers only the sign-in text; without the LinkMovementMethod set
        // below, taps on it would not reach onClick.
        signInString.setSpan(
            GuestSignInSpan(0),
            0,
            signInString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        signInString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
            0,
            signInString.length,
            0
        )
        // Reads as the hint-colored prompt, a space, then the primary-colored sign-in text, since
        // append keeps the appended text's spans.
        binding.skipText.text = fullString.append(" ").append(signInString)
        binding.skipText.movementMethod = LinkMovementMethod.getInstance()

        val adapter = TutorialPagerAdapter(this, pagerItems, false)
        binding.viewPager.adapter = adapter
        binding.viewPager.clipChildren = false
        // Passing true reverses the drawing order of pages for the transformer.
        binding.viewPager.setPageTransformer(true, ZoomPageTransformer())
        binding.dotsIndicator.setViewPager(binding.viewPager)

        MyBaseApp.instance.apply {
            // Bound to this activity's lifecycle, so the observer gets updates only while the
            // screen is started and is removed on destroy.
            listLiveData.observe(this@WelcomeScreenActivity, WelcomeListObserver(this@WelcomeScreenActivity))
        }

        binding.viewPager.addOnPageChangeListener(WelcomePageChangeListener())
    }

    /**
     * The viewModels delegate creates the LoginViewModel on first read and keeps it across
     * configuration changes.
     */
    val viewModel get() = viewModelProvider

    // Opens the login screen when the sign-in part of the text is tapped.
    inner class GuestSignInSpan(index: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            Analytics.instance.logEvent(signInTapEventName)
            startActivity(Intent(this@WelcomeScreenActivity, LoginActivity::class.java))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The superclass sets the link color and underline; the underline is then switched
            // off.
            ds.isUnderlineText = false
        }
    }

    companion object {
        val sliderEventName by lazy { "welcome_slider" }
        val startFreeTapEventName by lazy { "welcome_start_free_tap" }
        val joinGuestTapEventName by lazy { "welcome_join_guest_tap" }
        val signInTapEventName by lazy { "welcome_sign_in_tap" }
    }
}

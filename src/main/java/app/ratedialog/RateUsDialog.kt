/*
 * Shows a five-star rating dialog. A top rating sends the user to the device's app store, and
 * lower ratings collect feedback by email. onCreateView styles the dialog window, inflates a
 * left-to-right or right-to-left layout and binds every view. onActivityCreated then attaches one
 * shared click handler, so the views must be bound first. Star taps change the shared rating
 * field, and updateRating turns it into star images, texts and the action button's label. Each
 * change is also passed to ratingListener. The visibility of rateFiveStarArrow marks the mode:
 * visible means rating, gone means the feedback form, and the action button acts differently in
 * each. The companion's show2 builds the arguments and shows the dialog, and onDismiss reports
 * every close through dismissCallback.
 */
package app.ratedialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.LayoutDirection
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.channel.weather.forecast.R

class RateUsDialog : DialogFragment(),  View.OnClickListener {

    /**
     * Current star count, from 0 to 5. It starts at 0 and changes only through star taps in
     * onClick.
     */
    private var rating = 0

    private lateinit var closeButton: ImageView
    private val mailAddress: String by lazy { arguments?.getString("mail") ?: "" }
    /**
     * Bundle.getInt gives 0 for a missing key, so -1 appears only when no arguments were set.
     * onCreateView applies this value as the container background only when it is positive.
     */
    private val themeRes: Int by lazy { arguments?.getInt("theme") ?: -1 }
    /**
     * Recipient for the feedback email built in onClick. It is empty when no mail argument was
     * given.
     */
    private val mailAddressCopy: String by lazy { arguments?.getString("mail") ?: "" }

    private lateinit var starResultIcon: ImageView
    private lateinit var star1: ImageView
    private lateinit var star2: ImageView
    private lateinit var star3: ImageView
    private lateinit var star4: ImageView
    private lateinit var star5: ImageView

    private lateinit var desc1: TextView
    private lateinit var desc2: TextView
    private lateinit var desc3: TextView

    private lateinit var rateApplyText: TextView
    private lateinit var rateApplyLayout: FrameLayout

    private lateinit var contentLayout: LinearLayout
    private lateinit var shiningRight: ImageView
    /**
     * Its visibility doubles as the mode flag read by onClick: visible while rating, gone once the
     * feedback form is shown.
     */
    private lateinit var rateFiveStarArrow: ImageView
    private lateinit var bestDesc: TextView

    private lateinit var feedbackLayout: LinearLayout
    private lateinit var feedbackEdit: AppCompatEditText
    private lateinit var checkBox1: AppCompatCheckBox
    private lateinit var checkBox2: AppCompatCheckBox
    private lateinit var checkBox3: AppCompatCheckBox
    private lateinit var checkBox4: AppCompatCheckBox
    private lateinit var checkBox5: AppCompatCheckBox

    /**
     * Called from onDismiss on every close: the close button, the store launch, sending the email,
     * or a system dismissal.
     */
    @JvmField var dismissCallback: (() -> Unit)? = null
    /**
     * Receives the new rating after each accepted star tap, including drops such as 3 to 2.
     */
    @JvmField var ratingListener: ((rating: Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    /**
     * This runs after onCreateView, so the lateinit views are already bound when the listeners are
     * attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        closeButton.setOnClickListener(this)
        star1.setOnClickListener(this)
        star2.setOnClickListener(this)
        star3.setOnClickListener(this)
        star4.setOnClickListener(this)
        star5.setOnClickListener(this)
        rateApplyText.setOnClickListener(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Called before inflating so the title feature request reaches the dialog before its
        // content is set. Any failure is swallowed inside initWindow.
        initWindow(dialog)

        val view = inflater.inflate(
            if (resources.configuration.layoutDirection == LayoutDirection.RTL) {
                R.layout.fmt_rate_us_rtl
            } else {
                R.layout.fmt_rate_us
            },
            container,
            false
        )

        view.run {
            // The !! makes a missing ID fail here with a NullPointerException instead of later, at
            // first use.
            closeButton = findViewById(R.id.iv_close)!!
            starResultIcon = findViewById(R.id.iv_star_result)!!
            star1 = findViewById(R.id.iv_star_1)!!
            star2 = findViewById(R.id.iv_star_2)!!
            star3 = findViewById(R.id.iv_star_3)!!
            star4 = findViewById(R.id.iv_star_4)!!
            star5 = findViewById(R.id.iv_star_5)!!

            desc1 = findViewById(R.id.tv_desc_1)!!
            desc2 = findViewById(R.id.tv_desc_2)!!
            desc3 = findViewById(R.id.tv_desc_3)!!

            rateApplyText = findViewById(R.id.tv_rate_apply)!!

            rateApplyLayout = findViewById(R.id.fl_rate_apply)!!

            contentLayout = findViewById(R.id.ll_content)!!
            shiningRight = findViewById(R.id.iv_shining_right)!!
            rateFiveStarArrow = findViewById(R.id.iv_rate_five_star_arrow)!!
            bestDesc = findViewById(R.id.tv_best_desc)!!

            feedbackLayout = findViewById(R.id.ll_feedback)!!
            feedbackEdit = findViewById(R.id.et_feedback)!!

            checkBox1 = findViewById(R.id.checkbox_1)!!
            checkBox2 = findViewById(R.id.checkbox_2)!!
            checkBox3 = findViewById(R.id.checkbox_3)!!
            checkBox4 = findViewById(R.id.checkbox_4)!!
            checkBox5 = findViewById(R.id.checkbox_5)!!
        }

        // show2 passes 0, so its dialogs keep the layout's own background.
        if (themeRes > 0) {
            view.findViewById<View>(R.id.cl_container)?.setBackgroundResource(themeRes)
        }

        return view
    }

    private fun initWindow(dialog: Dialog?) {
        // requestWindowFeature throws once content has been added, and window!! throws if the
        // dialog has no window. The catch drops either case and leaves the default window styling.
        try {
            dialog?.run {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A transparent window background means only the layout's own background is drawn.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val layoutParams = window!!.attributes.apply {
                    gravity = Gravity.CENTER
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                window?.attributes = layoutParams
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Every listener set in onActivityCreated points here. The when matches the clicked view
     * against the bound fields.
     */
    override fun onClick(view: View) {
        when (view) {
            closeButton -> dismiss()

            star1 -> {
                // Star taps count only in rating mode; once the feedback form opens, the stars are
                // frozen. Tapping the star equal to the current rating lowers it by one, so star 1
                // can clear the rating back to 0. Any other star sets the rating to its own
                // number. For example, from rating 3, star 5 gives 5 and star 3 gives 2.
                if (rateFiveStarArrow.visibility == View.VISIBLE) {
                    rating = if (rating == 1) 0 else 1
                    updateRating(rating)
                    ratingListener?.invoke(rating)
                } else {
                    // 隐藏状态，不响应点击事件
                }
            }

            star2 -> {
                if (rateFiveStarArrow.visibility == View.VISIBLE) {
                    rating = if (rating == 2) 1 else 2
                    updateRating(rating)
                    ratingListener?.invoke(rating)
                } else {
                    // 隐藏状态，不响应点击事件
                }
            }

            star3 -> {
                if (rateFiveStarArrow.visibility == View.VISIBLE) {
                    rating = if (rating == 3) 2 else 3
                    updateRating(rating)
                    ratingListener?.invoke(rating)
                } else {
                    // 隐藏状态，不响应点击事件
                }
            }

            star4 -> {
                if (rateFiveStarArrow.visibility == View.VISIBLE) {
                    rating = if (rating == 4) 3 else 4
                    updateRating(rating)
                    ratingListener?.invoke(rating)
                } else {
                    // 隐藏状态，不响应点击事件
                }
            }

            star5 -> {
                if (rateFiveStarArrow.visibility == View.VISIBLE) {
                    rating = if (rating == 5) 4 else 5
                    updateRating(rating)
                    ratingListener?.invoke(rating)
                } else {
                    // 隐藏状态，不响应点击事件
                }
            }

            rateApplyText -> {
                // In rating mode the button either opens the store (5 stars) or switches to the
                // feedback form. In feedback mode it sends the email.
                if (rateFiveStarArrow.visibility == View.VISIBLE) {
                    if (rating == 5) {
                        val activity = requireActivity()
                        // A market URI opens the store page for this app's package. If no app
                        // handles it, the error is only printed and the dialog still closes.
                        val uri = Uri.parse("market://details?id=${activity.packageName}")
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        try {
                            activity.startActivity(goToMarket)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        dismiss()
                    } else {
                        // Switching to feedback mode hides the content and decoration and shrinks
                        // the icon and stars to fit above the form.
                        contentLayout.visibility = View.GONE
                        shiningRight.visibility = View.GONE
                        starResultIcon.layoutParams = (starResultIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // Heights are given in dp and converted to pixels. At density 2.0 the
                            // result icon becomes 96 px and each star 48 px. The cast requires the
                            // icon's parent to be a ConstraintLayout.
                            height = (48 * resources.displayMetrics.density).toInt()
                            topMargin = 0
                        }
                        star1.layoutParams = (star1.layoutParams ).apply {
                            height = (24 * resources.displayMetrics.density).toInt()
                        }
                        star2.layoutParams = (star2.layoutParams ).apply {
                            height = (24 * resources.displayMetrics.density).toInt()
                        }
                        star3.layoutParams = (star3.layoutParams ).apply {
                            height = (24 * resources.displayMetrics.density).toInt()
                        }
                        star4.layoutParams = (star4.layoutParams ).apply {
                            height = (24 * resources.displayMetrics.density).toInt()
                        }
                        star5.layoutParams = (star5.layoutParams ).apply {
                            height = (24 * resources.displayMetrics.density).toInt()
                        }
                        // Hiding the arrow is what flips onClick into feedback mode, so the next
                        // tap on this button sends the email.
                        rateFiveStarArrow.visibility = View.GONE
                        bestDesc.visibility = View.GONE
                        feedbackLayout.visibility = View.VISIBLE
                        rateApplyText.setText(R.string.lib_rate_feedback)
                    }
                } else {//rating low
                    val context = context
                    // checkbox holds the free-text feedback, or an empty string when the field has
                    // no text.
                    val checkbox = feedbackEdit.text?.toString() ?: ""
                    // Collects the numbers of the checked boxes, each followed by a comma. For
                    // example, boxes 1 and 3 give 1,3, and no checked box gives an empty string.
                    val checkBoxBuilder = StringBuilder()
                    if (checkBox1.isChecked) {
                        checkBoxBuilder.append("1,")
                    }
                    if (checkBox2.isChecked) {
                        checkBoxBuilder.append("2,")
                    }
                    if (checkBox3.isChecked) {
                        checkBoxBuilder.append("3,")
                    }
                    if (checkBox4.isChecked) {
                        checkBoxBuilder.append("4,")
                    }
                    if (checkBox5.isChecked) {
                        checkBoxBuilder.append("5,")
                    }
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    // ACTION_SENDTO with a mailto URI limits the chooser to email apps. An empty
                    // address leaves the recipient blank.
                    emailIntent.data = Uri.parse("mailto:$mailAddressCopy")
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.lib_rate_feedback))
                    // The body holds the OS release, brand, model and the caller's mailContent,
                    // then the checkbox list and the typed text. A missing mailContent is written
                    // as null by the string template.
                    emailIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "${Build.VERSION.RELEASE}, ${Build.BRAND}, ${Build.MODEL}, ${arguments?.getString("mailContent")}" + " \ncheckbox:$checkBoxBuilder\n \n" + checkbox
                    )
                    // No email is started if the fragment has no context, but the dialog is still
                    // dismissed below.
                    context?.run {
                        startActivity(
                            Intent.createChooser(
                                emailIntent,
                                getString(R.string.lib_rate_feedback)
                            )
                        )
                    }

                    dismiss()
                    // Reads the context again after dismiss, and the toast is skipped when it is
                    // no longer available.
                    this.context?.let {
                        Toast.makeText(it, R.string.lib_rate_thanks_feedback, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Redraws the dialog for a rating. A star is lit when its index + 1 <= rating, so 3 lights
     * stars 1 to 3 and dims stars 4 and 5. The button is enabled only for ratings above 0. Values
     * outside 0 to 5 update only the stars and the enabled state.
     */
    fun updateRating(rating: Int) {
        val stars: List<ImageView> = listOf(star1, star2, star3, star4, star5)

        for ((index, star) in stars.withIndex()) {
            if (index + 1 <= rating) {
                star.setImageResource(R.drawable.lib_rate_star_on)
            } else {
                star.setImageResource(R.drawable.lib_rate_star)
            }
        }
        rateApplyText.isEnabled = rating > 0
        when (rating) {
            // Zero restores the initial prompt. It leaves rateApplyLayout as it is, while ratings
            // 1 to 5 make it visible.
            0 -> {
                desc1.visibility = View.VISIBLE
                desc2.visibility = View.GONE
                desc3.visibility = View.GONE
                starResultIcon.setImageResource(R.drawable.lib_rate_emoji_star_0)
                rateApplyText.setText(R.string.lib_rate_btn_rate)
            }

            1 -> {
                desc2.setText(R.string.lib_rate_oh_no)
                desc3.setText(R.string.lib_rate_leave_feedback)
                desc1.visibility = View.GONE
                desc2.visibility = View.VISIBLE
                desc3.visibility = View.VISIBLE
                starResultIcon.setImageResource(R.drawable.lib_rate_emoji_star_1)
                rateApplyText.setText(R.string.lib_rate_btn_rate)
                rateApplyLayout.visibility = View.VISIBLE
            }

            2 -> {
                desc2.setText(R.string.lib_rate_oh_no)
                desc3.setText(R.string.lib_rate_leave_feedback)
                desc1.visibility = View.GONE
                desc2.visibility = View.VISIBLE
                desc3.visibility = View.VISIBLE
                starResultIcon.setImageResource(R.drawable.lib_rate_emoji_star_2)
                rateApplyText.setText(R.string.lib_rate_btn_rate)
                rateApplyLayout.visibility = View.VISIBLE
            }

            3 -> {
                desc2.setText(R.string.lib_rate_oh_no)
                desc3.setText(R.string.lib_rate_leave_feedback)
                desc1.visibility = View.GONE
                desc2.visibility = View.VISIBLE
                desc3.visibility = View.VISIBLE
                starResultIcon.setImageResource(R.drawable.lib_rate_emoji_star_3)
                rateApplyText.setText(R.string.lib_rate_btn_rate)
                rateApplyLayout.visibility = View.VISIBLE
            }

            4 -> {
                desc2.setText(R.string.lib_rate_like_you)
                desc3.setText(R.string.lib_rate_thanks_feedback)
                desc1.visibility = View.GONE
                desc2.visibility = View.VISIBLE
                desc3.visibility = View.VISIBLE
                starResultIcon.setImageResource(R.drawable.lib_rate_emoji_star_4)
                rateApplyText.setText(R.string.lib_rate_btn_rate)
                rateApplyLayout.visibility = View.VISIBLE
            }

            // Only 5 switches the button to the store label, matching the branch in onClick that
            // launches the store.
            5 -> {
                desc2.setText(R.string.lib_rate_like_you)
                desc3.setText(R.string.lib_rate_thanks_feedback)
                desc1.visibility = View.GONE
                desc2.visibility = View.VISIBLE
                desc3.visibility = View.VISIBLE
                starResultIcon.setImageResource(R.drawable.lib_rate_emoji_star_5)
                rateApplyText.setText(R.string.lib_rate_btn_go_market)
                rateApplyLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    /**
     * The callback runs after the super call, on every dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    companion object {

        /**
         * Shows the dialog with theme 0 (so the layout background is kept), a fixed feedback
         * address and the given mailContent. A null fm makes fm!! throw, and that or any other
         * failure in show is swallowed. Nothing appears then, and the caller is not told.
         */
        fun show2(
            fm: FragmentManager?,
            mailContent: String,
            ratingListener: ((rating: Int) -> Unit)?
        ) {
            try {
                RateUsDialog().apply {
                    dismissCallback = null
                    this.ratingListener = ratingListener

                    arguments = Bundle().apply {
                        putInt("theme", 0)
                        putString("mail", "feedback@mail.example")
                        putString("mailContent", mailContent)
                    }

                    show(fm!!, "RateUsDialog")
                }
            } catch (_: Exception) {
            }
        }
    }
}

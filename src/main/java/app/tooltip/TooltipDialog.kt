/*
 * Shows a full-screen transparent dialog holding a tooltip box with an optional arrow, placed near
 * a point of the parent activity's content area. The constructor inflates the layout, hides the
 * text views and records the content size and the content's offset from the screen top. setTitle,
 * setContent, addAnchorView and showAt chain builder-style before show. show then paints the
 * background: either a tinted bitmap with snapshots of the anchor views at their on-screen spots,
 * or a plain tinted bitmap.
 */
package app.tooltip

import com.mitanix.swp.R.color as Colors
import com.mitanix.swp.R.dimen as Dimens
import com.mitanix.swp.R.layout as LayoutDefaults
import com.mitanix.swp.R.id as ViewIds

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

class TooltipDialog(
    context: Context,
    parentActivity: Activity,
    themeResId: Int
) : Dialog(context, themeResId) {

    // Utilities
    private val utils: WindowUtils = WindowUtils

    // Inner State
    private var contentHeight = 0
    /**
     * Size of the parent activity's content view, read once in the constructor; show needs both to
     * be positive, since the background bitmap is created at this size.
     */
    private var contentWidth = 0
    /**
     * Distance from the screen top to the content view, subtracted from window coordinates to get
     * positions inside the content-sized background and layout.
     */
    private var topOffset = 0
    /**
     * 15dp in pixels; placeArrow shifts the arrow by half of this span from the target x.
     */
    private var marginValue = utils.dpToPx(context, 15f)
    /**
     * Views copied into the screenshot background; a non-empty list selects that background in
     * show.
     */
    private val anchorViews = ArrayList<View>()
    private var subtitle = ""
    private var title = ""
    private var content = ""

    // Views
    private lateinit var root: RelativeLayout
    private lateinit var container: ViewGroup
    private lateinit var topArrow: ImageView
    private lateinit var bottomArrow: ImageView
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var footerView: TextView

    init {
        // Must run before the findViewById calls, which look up views in the inflated layout.
        setContentView(LayoutDefaults.dialog_tooltip)

        root = findViewById(ViewIds.tooltip_root)
        container = findViewById(ViewIds.tooltip_container)
        topArrow = findViewById(ViewIds.arrow_top)
        bottomArrow = findViewById(ViewIds.arrow_bottom)
        titleView = findViewById(ViewIds.tooltip_title)
        contentView = findViewById(ViewIds.tooltip_content)
        footerView = findViewById(ViewIds.tooltip_footer)

        // All text views start hidden; setTitle and setContent reveal only the ones given text.
        titleView.setVisibility(View.GONE)
        contentView.setVisibility(View.GONE)
        footerView.setVisibility(View.GONE)
        // Capture device params
        val contentView = parentActivity.getWindow().findViewById<View>(android.R.id.content)

        // Read during construction, so these reflect the activity's layout at that moment.
        contentHeight = contentView.height
        contentWidth = contentView.width

        // Example: a 2400px screen with 2300px of content gives topOffset 100.
        topOffset = utils.getScreenHeight(context) - contentHeight

        // With a top inset present, the offset becomes that inset
        val statusHeight = utils.getTopInset(context)
        if (statusHeight > 0) {
            // Example: topOffset 100 and inset 80 give 100 - (100 - 80) = 80.
            topOffset -= topOffset - statusHeight
        }

        // Set window params
        if (window != null) {
            // A full-size window lets the root cover the screen and catch taps outside the box,
            // and the transparent window background lets the root's bitmap show through.
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Setup listeners
        container.setOnClickListener { onContainerClick(it) }

        root.setOnClickListener { onRootClick(it) }
    }

    /**
     * Both tap handlers dismiss, so a tap on the box or anywhere around it closes the tooltip.
     */
    private fun onContainerClick(v: View) {
        dismiss()
    }

    private fun onRootClick(v: View) {
        dismiss()
    }

    /**
     * AUTO lets showAt pick a side from the y coordinate; ABOVE and BELOW force one.
     */
    enum class Position {
        AUTO, ABOVE, BELOW
    }

    /**
     * Anchors are read only when show builds the background, so they must be added before show.
     */
    fun addAnchorView(view: View): TooltipDialog {
        anchorViews.add(view)
        return this
    }

    /**
     * Splits the content width into thirds: x in the right third gives 30dp left and 0 right, x in
     * the left third gives 0 left and 30dp right, otherwise both take the dimension resource.
     * Example: width 900 and x 700, which is above 600, give left 30 and right 0.
     */
    private fun applyHorizontalMargins(xValue: Int) {
        // Dividing by density turns the pixel dimension into dp, because every margin is converted
        // back to pixels by dpToPx below.
        var leftMargin = context.resources.getDimension(Dimens.tooltip_horizontal_margin) / context.resources.displayMetrics.density
        var rightMargin = if (xValue > contentWidth - contentWidth / 3) {
            leftMargin = 30f
            0f
        } else {
            if (xValue < contentWidth / 3) {
                leftMargin = 0f
                30f
            } else {
                leftMargin
            }
        }

        val cParams = container.getLayoutParams() as RelativeLayout.LayoutParams
        cParams.leftMargin = utils.dpToPx(context, leftMargin)
        cParams.rightMargin = utils.dpToPx(context, rightMargin)

        container.setLayoutParams(cParams)
    }

    /**
     * Each anchor is drawn at its window location shifted up by topOffset to match the
     * content-sized bitmap; example: an anchor at window y 500 with topOffset 80 lands at y 420.
     */
    private fun setScreenshotBackground() {
        val bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawColor(ContextCompat.getColor(context, Colors.tooltip_screenshot_background))

        for (anchor in anchorViews) {
            val screenshot = utils.createBitmapFromView(anchor)

            val loc = IntArray(2)
            anchor.getLocationInWindow(loc)
            val x = loc[0]
            val y = loc[1]

            val srcRect = Rect(0, 0, anchor.getMeasuredWidth(), anchor.getMeasuredHeight())
            val destRect = Rect(x, y - topOffset, anchor.getMeasuredWidth() + x, y + anchor.getMeasuredHeight() - topOffset)
            canvas.drawBitmap(screenshot, srcRect, destRect, null)
        }
        root.setBackground(BitmapDrawable(context.getResources(), bitmap))
    }

    private fun setSolidBackground() {
        val bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawColor(ContextCompat.getColor(context, Colors.tooltip_solid_background))
        root.background = BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Anchors the arrow to the nearer side: past the middle it is measured from the right edge,
     * otherwise from the left. Example: width 1000, x 700, marginValue 40 give rightMargin 1000 -
     * 700 - 20 = 280.
     */
    private fun placeArrow(view: ImageView, xValue: Int) {
        val params = view.layoutParams as RelativeLayout.LayoutParams
        if (xValue > contentWidth / 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.rightMargin = contentWidth - xValue - marginValue / 2
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params.leftMargin = xValue - marginValue / 2
        }
        view.setLayoutParams(params)
        view.setVisibility(View.VISIBLE)
    }

    fun setContent(content: String): TooltipDialog {
        contentView.setText(content)
        contentView.setVisibility(View.VISIBLE)
        this.content = content
        return this
    }

    /**
     * yValue is turned into content coordinates by subtracting topOffset; a negative xValue places
     * no arrow.
     */
    fun showAt(xValue: Int, yValue: Int, position: Position = Position.AUTO): TooltipDialog {
        val cParams = container.layoutParams as RelativeLayout.LayoutParams
        applyHorizontalMargins(xValue)

        // Example: contentHeight 2000 and topOffset 80 make the threshold 920, so with AUTO a y of
        // 1000 puts the box above.
        if (position == Position.ABOVE || (position == Position.AUTO && yValue > contentHeight / 2 - topOffset)) {
            cParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            val height = utils.getTopInset(context) - utils.getBottomInset(context)
            // Distance from y to the content bottom, corrected by the top inset minus the bottom
            // inset.
            cParams.bottomMargin = contentHeight - yValue - topOffset + height

            if (xValue >= 0) {
                placeArrow(bottomArrow, xValue)
            }
        } else {
            cParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // Puts the box's top edge at y in content coordinates.
            cParams.topMargin = yValue - topOffset

            if (xValue >= 0) {
                placeArrow(topArrow, xValue)
            }
        }
        container.setLayoutParams(cParams)

        return this
    }

    fun setTitle(title: String): TooltipDialog {
        titleView.setText(title)
        titleView.setVisibility(View.VISIBLE)
        this.title = title
        return this
    }

    /**
     * The background is built only here, so anchor positions and sizes are read at show time.
     */
    override fun show() {
        if (anchorViews.isNotEmpty())
            setScreenshotBackground()
        else
            setSolidBackground()
        super.show()
    }
}

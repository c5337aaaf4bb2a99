/*
 * Turns the platform Toolbar into a custom bar with its own layout and three kinds of content:
 * normal icons and text items, a search field, and an action view with an animated counter. The
 * init block inflates the layout, builds two detached vertical lists that serve as popup menu
 * content, and wires the fixed buttons. The add methods put items either into slots in the bar or
 * into those lists, which open in a PopupWindow. Search mode and action mode each swap which parts
 * of the bar are shown. The subtitle's show or hide choice is kept in a state field, so it can be
 * reapplied after search and saved and restored across offline and online.
 */
package com.taldanex.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.resources.ResourceIds
import app.util.clearImage
import app.util.dpToPx
import app.util.resolveDimenPx
import app.util.setGone
import app.util.setOnClick
import app.util.ViewUtils.setOnTextChanged
import app.util.setVisible
import app.util.showKeyboard
import com.taldanex.R
import timber.log.Timber

class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Read by showSubtitle, updateSubtitleVisibility and the live search callback to decide what
     * they do; it is written only through applySearchMode.
     */
    enum class Mode {
        DEFAULT,
        SEARCH,
        ACTION
    }

    /**
     * Records the last explicit subtitle request; DEFAULT means neither showSubtitle nor
     * hideSubtitle has run yet, and updateSubtitleVisibility treats it as hidden.
     */
    private enum class SubtitleState {
        DEFAULT,
        SHOW_SUBTITLE,
        HIDE_SUBTITLE
    }

    /**
     * Built in code and never attached to this toolbar; each is only used as the contentView of a
     * PopupWindow, filled by addTextMenuItem or addPopupMenuItem.
     */
    private lateinit var linearMenu: LinearLayout
    private lateinit var linearActionMenu: LinearLayout
    /**
     * Holds whichever popup was shown last, from either menu, and is assigned only when a popup
     * opens; reading it through getPopupWindowMenu before any popup has opened throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var popupWindowMenu: PopupWindow

    /**
     * Set only by startActionMode, like the animations below, which are built in initAnimations;
     * calling stopActionMode or setTitleActionMode before startActionMode therefore fails on an
     * uninitialized lateinit.
     */
    private lateinit var onStopActionMode: () -> Unit
    private lateinit var animationSetDownIn: AnimationSet
    private lateinit var animationSetDownOut: AnimationSet
    private lateinit var animationSetUpIn: AnimationSet
    private lateinit var animationSetUpOut: AnimationSet
    private lateinit var animationRotate: Animation
    private lateinit var animationScale: Animation

    /**
     * Last count shown in the action title, compared with the next count to pick the animation
     * direction; reset to 0 when action mode stops.
     */
    private var actionModeCount = 0
    private var subtitleState = SubtitleState.DEFAULT
    /**
     * Subtitle text and state saved on the first setOfflineState; while it is non-null, later
     * offline calls keep the first snapshot instead of saving the offline text.
     */
    private var onlineSubtitle: Pair<CharSequence, SubtitleState>? = null
    var mode = Mode.DEFAULT
        private set


    /**
     * The layout is inflated with attachToRoot true, so its views become children of this toolbar
     * and findViewById works. The menu lists must exist before any add method runs.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_toolbar, this, true)
        initMenuLayout()
        initActionMenuLayout()

        val viewCloseSearch: ImageView = findViewById(ResourceIds.imageCloseSearchViewToolbar)
        // This handler only leaves search; setupSearch registers a handler on the same view that
        // also reports the exit.
        viewCloseSearch.setOnClick {
            clearSearch()
        }

        val viewClearSearch: ImageView = findViewById(ResourceIds.imageClearSearchViewToolbar)
        viewClearSearch.setOnClick {
            clearSearchText()
        }

        val viewSearch: ImageView = findViewById(ResourceIds.imageSearch)
        viewSearch.setOnClick {
            openSearch()
        }

        val viewMenu: ImageView = findViewById(ResourceIds.imageMenu)
        viewMenu.setOnClick {
            showMenuPopup()
        }

        val viewPopupAction: ImageView = findViewById(ResourceIds.imagePopupActionMenu)
        viewPopupAction.setOnClick {
            showActionMenuPopup()
        }

        val editText: EditTextOnlyText = findViewById(ResourceIds.editSearchViewToolbar)
        // Keeps the clear button in step with the field's text; see onSearchTextChanged.
        editText.setOnTextChanged(::onSearchTextChanged)
    }

    /**
     * The padding arguments are dimension resource ids, not pixels, and each is resolved through
     * resolveDimenPx. The item is a square of content_padding_x5_5 with a borderless ripple,
     * placed in the bar's imageMenuSlot rather than a popup. The returned view can later be hidden
     * through setViewVisibility.
     */
    fun addImageMenuItem(
        @DrawableRes icon: Int,
        paddingStart: Int = R.dimen.content_padding_x1_5,
        paddingEnd: Int = R.dimen.content_padding_x1_5,
        paddingTop: Int = R.dimen.content_padding_x1_5,
        paddingBottom: Int = R.dimen.content_padding_x1_5,
        @ColorRes tintColor: Int? = null,
        onClick: () -> Unit = {},
    ): View {

        val outValue = TypedValue()
        // With resolveRefs set to true, outValue.resourceId holds the ripple drawable that the
        // theme attribute refers to, ready for setBackgroundResource.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            outValue,
            true
        )

        val layoutParams = LayoutParams(
            context.resolveDimenPx(R.dimen.content_padding_x5_5),
            context.resolveDimenPx(R.dimen.content_padding_x5_5),
        )
        val imageView = ImageView(context).apply {
            this.layoutParams = layoutParams
            contentDescription = null
            setPadding(
                context.resolveDimenPx(paddingStart),
                context.resolveDimenPx(paddingTop),
                context.resolveDimenPx(paddingEnd),
                context.resolveDimenPx(paddingBottom),
            )
            setImageResource(icon)
            setBackgroundResource(outValue.resourceId)
            tintColor?.let {
                // mutate gives this ImageView its own drawable state, so tinting it does not
                // change other drawables loaded from the same resource.
                drawable.mutate()
                imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, it))
            }
            setOnClick { onClick() }
        }

        findViewById<LinearLayout>(ResourceIds.imageMenuSlot).addView(imageView)
        return imageView
    }

    /**
     * Like addImageMenuItem, but the item goes into the action view's slot, with toolbar-action
     * dimensions and a required click handler. stopActionMode empties that slot, so these items
     * must be added again for each action mode session.
     */
    fun addIconActionItem(
        @DrawableRes icon: Int,
        paddingStart: Int = R.dimen.content_padding_toolbar_actions_x1_5,
        paddingEnd: Int = R.dimen.content_padding_toolbar_actions_x1_5,
        paddingTop: Int = R.dimen.content_padding_toolbar_actions_x1_5,
        paddingBottom: Int = R.dimen.content_padding_toolbar_actions_x1_5,
        @ColorRes tintColor: Int? = null,
        onClick: () -> Unit,
    ): View {

        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            outValue,
            true
        )
        val layoutParams = LayoutParams(
            context.resolveDimenPx(R.dimen.content_padding_toolbar_icon_menu_x5_5),
            context.resolveDimenPx(R.dimen.content_padding_toolbar_icon_menu_x5_5),
        )
        val imageView = ImageView(context).apply {
            this.layoutParams = layoutParams
            contentDescription = null
            setPadding(
                context.resolveDimenPx(paddingStart),
                context.resolveDimenPx(paddingTop),
                context.resolveDimenPx(paddingEnd),
                context.resolveDimenPx(paddingBottom),
            )
            setImageResource(icon)
            tintColor?.let {
                drawable.mutate()
                imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, it))
            }
            setBackgroundResource(outValue.resourceId)
            setOnClick { onClick() }
        }

        findViewById<LinearLayout>(ResourceIds.imageMenuSlotActionViewToolbar).addView(imageView)
        return imageView
    }

    /**
     * Adds a text row to the overflow popup list and shows the overflow icon. The background comes
     * from the app theme attribute; if that attribute is unset, getResourceId returns 0 and
     * setBackgroundResource(0) leaves the row without a background.
     */
    @Suppress("SameParameterValue")
    fun addTextMenuItem(
        @StringRes title: Int,
        @ColorRes tintColor: Int = R.color.color_6,
        onClick: () -> Unit,
    ): View {
        val imageView: ImageView = findViewById(ResourceIds.imageMenu)
        // Shown unconditionally here; a later updateMenuVisibility call may hide it again if no
        // row in the list is visible.
        imageView.setVisible(true)

        val outValue =
            context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
        val background = outValue.getResourceId(0, 0)
        // A TypedArray from obtainStyledAttributes must be recycled once the value has been read.
        outValue.recycle()

        val textView = TextView(context)
        with(textView) {
            setPadding(
                context.resolveDimenPx(R.dimen.content_padding_x2),
                context.resolveDimenPx(R.dimen.content_padding_x1_5),
                context.resolveDimenPx(R.dimen.content_padding_x2),
                context.resolveDimenPx(R.dimen.content_padding_x2)
            )
            text = context.getString(title)
            setTextColor(ContextCompat.getColor(context, tintColor))
            // The plain float setter reads the value as scaled pixels (sp).
            textSize = 16f
            setBackgroundResource(background)
        }

        linearMenu.addView(textView)

        textView.setOnClick {
            // Dismissed before the callback runs, so the callback sees the popup already closing.
            // The field holds the last popup shown, and when this list is on screen that is its
            // own popup.
            popupWindowMenu.dismiss()
            onClick()
        }

        return textView
    }

    /**
     * Same as addTextMenuItem, but for the action-mode popup list, whose trigger icon is made
     * visible. No text color is set, so the TextView keeps its default. stopActionMode removes
     * these rows.
     */
    fun addPopupMenuItem(
        @StringRes title: Int,
        onClick: () -> Unit,
    ): View {
        val imageView: ImageView = findViewById(ResourceIds.imagePopupActionMenu)
        imageView.setVisible(true)

        val outValue =
            context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
        val background = outValue.getResourceId(0, 0)
        outValue.recycle()

        val textView = TextView(context)
        textView.apply {

            setPadding(
                context.resolveDimenPx(R.dimen.content_padding_x2),
                context.resolveDimenPx(R.dimen.content_padding_x1_5),
                context.resolveDimenPx(R.dimen.content_padding_x2),
                context.resolveDimenPx(R.dimen.content_padding_x2)
            )
            text = context.getString(title)
            textSize = 16f
            setBackgroundResource(background)
        }

        linearActionMenu.addView(textView)

        textView.setOnClick {
            popupWindowMenu.dismiss()
            onClick()
        }
        return textView
    }

    /**
     * Adds a wrap-content text button with an end margin to the bar's imageMenuSlot, next to the
     * image items.
     */
    fun addTextActionItem(text: String, onClick: () -> Unit): View {

        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            outValue,
            true
        )
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            this.marginEnd = context.resolveDimenPx(R.dimen.content_margin_x2)
        }
        val textView = TextView(context).apply {
            this.layoutParams = layoutParams
            setPadding(
                context.resolveDimenPx(R.dimen.content_padding_x0_5),
                context.resolveDimenPx(R.dimen.content_padding_x0_5),
                context.resolveDimenPx(R.dimen.content_padding_x0_5),
                context.resolveDimenPx(R.dimen.content_padding_x0_5),
            )
            this.text = text
            setTextColor(ContextCompat.getColor(context, R.color.color_3))
            // resolveDimenPx already returns pixels, so the size is passed as PX; passing it as sp
            // would scale it a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resolveDimenPx(R.dimen.txt_small).toFloat()
            )
            setBackgroundResource(outValue.resourceId)
            setOnClick { onClick() }
        }
        findViewById<LinearLayout>(ResourceIds.imageMenuSlot).addView(textView)
        return textView
    }

    /**
     * After changing the item, recomputes both overflow buttons from their lists' children. For
     * example, if linearMenu holds two rows and one is hidden, the menu button stays; once both
     * are hidden, no child is VISIBLE and the button is hidden.
     */
    fun setViewVisibility(view: View?, visibility: Boolean) {
        view?.let { it.setVisible(visibility) }

        updateActionMenuVisibility(visibility)
        updateMenuVisibility(true)
    }

    /**
     * Builds a new PopupWindow on each tap around the shared linearActionMenu. It is placed at the
     * top-end corner of the root view; with END gravity, the 16dp x offset counts in from the
     * right edge, and the 68dp y offset counts down from the top.
     */
    private fun showActionMenuPopup() {

        val popupWindow = PopupWindow(context).apply {
            contentView = linearActionMenu
            isOutsideTouchable = true
            animationStyle = R.style.style_popup_anim

            // ACTION_OUTSIDE reaches this interceptor because isOutsideTouchable is set; the touch
            // is consumed and the popup closes, while any other event falls through to the popup.
            setTouchInterceptor { _, event ->
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    dismiss()
                    true
                } else {
                    false
                }
            }

            elevation = context.dpToPx(10).toFloat()
            setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.menu_round_frame)
            )
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        popupWindow.showAtLocation(
            rootView,
            Gravity.TOP or Gravity.END,
            context.dpToPx(16),
            context.dpToPx(68)
        )

        popupWindowMenu = popupWindow
    }

    /**
     * Same construction and placement as showActionMenuPopup, but with linearMenu as the content;
     * both store their window in the same popupWindowMenu field.
     */
    private fun showMenuPopup() {

        val popupWindow = PopupWindow(context).apply {
            contentView = linearMenu
            isOutsideTouchable = true
            animationStyle = R.style.style_popup_anim

            setTouchInterceptor { _, event ->
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    dismiss()
                    true
                } else {
                    false
                }
            }

            elevation = context.dpToPx(10).toFloat()
            setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.menu_round_frame)
            )
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        popupWindow.showAtLocation(
            rootView,
            Gravity.TOP or Gravity.END,
            context.dpToPx(16),
            context.dpToPx(68)
        )

        popupWindowMenu = popupWindow
    }

    fun getPopupWindowMenu() = popupWindowMenu

    /**
     * Public entry for switching search mode without the focus and keyboard handling that
     * openSearch adds.
     */
    fun setSearchMode(mode: Boolean) = applySearchMode(mode)

    /**
     * Changes only the mode and the visibility of the menu slot and search view. The subtitle is
     * left alone; clearSearch recomputes it after leaving search.
     */
    private fun applySearchMode(mode: Boolean) {
        this.mode = if (mode) Mode.SEARCH else Mode.DEFAULT

        val imageMenuSlot: LinearLayout = findViewById(ResourceIds.imageMenuSlot)
        imageMenuSlot.setGone(!mode)
        val searchView: View = findViewById(ResourceIds.searchView)
        searchView.setVisible(mode)
    }

    /**
     * Builds fresh animations on each call, stores the stop callback, and reveals the action view.
     * The close icon turns 0 to 180 degrees about its centre, and the action icon slot grows
     * vertically from zero height. fillAfter keeps both at their final state. mode is not changed.
     */
    fun startActionMode(onStopActionMode: () -> Unit) {
        initAnimations()
        this.onStopActionMode = onStopActionMode

        val actionMode: View = findViewById(ResourceIds.actionView)
        actionMode.setVisible(true)

        val closeImageButton: ImageView = findViewById(ResourceIds.imageCloseActionViewToolbar)
        closeImageButton.setOnClick {
            stopActionMode()
        }
        closeImageButton.startAnimation(animationRotate)

        val imageMenuSlot: LinearLayout = findViewById(ResourceIds.imageMenuSlotActionViewToolbar)
        imageMenuSlot.startAnimation(animationScale)
    }

    /**
     * The count is reset first, so the first setTitleActionMode of the next session with a
     * positive count animates as an increase. The callback runs before the view is hidden. Both
     * popup rows and slot icons are removed.
     */
    fun stopActionMode() {
        actionModeCount = 0
        onStopActionMode()
        val actionMode: View = findViewById(ResourceIds.actionView)
        actionMode.setVisible(false)
        linearActionMenu.removeAllViews()

        val menuSlot: LinearLayout = findViewById(ResourceIds.imageMenuSlotActionViewToolbar)
        menuSlot.removeAllViews()

        // setText puts the empty text on the incoming child, and setCurrentText puts it on the
        // current child, so neither of the switcher's two TextViews keeps the old number.
        findViewById<TextSwitcher>(ResourceIds.textSwitcherActionViewToolbar).setText("")
        findViewById<TextSwitcher>(ResourceIds.textSwitcherActionViewToolbar).setCurrentText("")
    }

    /**
     * When enabled, each text change is forwarded live, but only while mode is SEARCH. When
     * disabled, text is forwarded only on an IME editor action, which the listener consumes by
     * returning true. The close button is rewired to leave search and then report an empty query
     * through onExitSearch.
     */
    fun setupSearch(enabled: Boolean = true, onTextChanged: (String) -> Unit, onExitSearch: (String) -> Unit = { }) {

        if (enabled) {
            val editText: EditTextOnlyText = findViewById(ResourceIds.editSearchViewToolbar)
            editText.setOnTextChanged {
                if (mode == Mode.SEARCH) onTextChanged(it)
            }
        } else {
            findViewById<EditTextOnlyText>(ResourceIds.editSearchViewToolbar)
                .setOnEditorActionListener { view, _, _ ->
                    onTextChanged(view.text.toString())
                    true
                }
        }

        val viewCloseSearch: ImageView = findViewById(ResourceIds.imageCloseSearchViewToolbar)
        viewCloseSearch.setOnClick {
            clearSearch()
            onExitSearch("")
        }
    }

    /**
     * Shares visibility and click handling with setupCloseButton, then sets the left-arrow icon.
     */
    fun setupBackNavigation(visible: Boolean, onClick: () -> Unit) {
        setupBackButton(visible, onClick)
        findViewById<ImageView>(ResourceIds.imageCloseBack)
            .setImageResource(R.drawable.arrowleft_24_light)
    }

    /**
     * Uses the same view as the back arrow, showing the exit icon tinted with color_3; mutate
     * keeps the tint on this drawable only.
     */
    fun setupCloseButton(visible: Boolean, onClick: () -> Unit) {
        setupBackButton(visible, onClick)
        val image = findViewById<ImageView>(ResourceIds.imageCloseBack)
        image.setImageResource(R.drawable.exit_24_light)
        image.drawable.mutate()
        image.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(image.context, R.color.color_3))

    }

    /**
     * Hides the subtitle at once in any mode and remembers the request.
     */
    fun hideSubtitle() {
        subtitleState = SubtitleState.HIDE_SUBTITLE
        val textSubtitle: TextView = findViewById(ResourceIds.textSubtitle)
        textSubtitle.setVisible(false)
    }

    /**
     * Remembers the request, but shows the subtitle only in DEFAULT mode. During search the saved
     * state is applied later, when clearSearch calls updateSubtitleVisibility.
     */
    fun showSubtitle() {
        subtitleState = SubtitleState.SHOW_SUBTITLE
        if (mode == Mode.DEFAULT) {
            val textSubtitle: TextView = findViewById(ResourceIds.textSubtitle)
            textSubtitle.setVisible(true)
        }
    }

    // offline: the network's subtitle (its text set by the caller) stands in for the screen's own until online
    fun setOfflineState() {
        // The snapshot stores both the current text and the show or hide state; showSubtitle then
        // forces SHOW for the offline text.
        if (onlineSubtitle == null) onlineSubtitle = findViewById<TextView>(ResourceIds.textSubtitle).text to subtitleState
        showSubtitle()
    }

    /**
     * Does nothing unless a snapshot exists. For example, with saved text "X" and HIDE, going
     * offline shows the subtitle, and going online puts back "X", sets HIDE and hides it. Clearing
     * the snapshot lets the next offline call take a new one.
     */
    fun setOnlineState() {
        val (subtitle, state) = onlineSubtitle ?: return
        onlineSubtitle = null
        setUpSubtitle(subtitle.toString())
        subtitleState = state
        updateSubtitleVisibility()
    }

    fun updateActionMenuVisibility(visible: Boolean) {
        // Any child with VISIBLE status is enough; an empty list gives false.
        val actionMenuVisible = linearActionMenu.run {
            (0 until childCount).any { getChildAt(it).visibility == View.VISIBLE }
        }
        // The button shows only when the action list has a visible row.
        val buttonVisible = linearActionMenu.childCount != 0 && actionMenuVisible

        val imageButton: ImageView = findViewById(ResourceIds.imagePopupActionMenu)
        imageButton.setVisible(buttonVisible)
    }

    fun updateMenuVisibility(visible: Boolean) {
        val menuVisible = linearMenu.run {
            (0 until childCount).any { getChildAt(it).visibility == View.VISIBLE }
        }
        // Unlike the action menu, this also needs the caller's visible flag to be true.
        val buttonVisible = linearMenu.childCount != 0 && visible && menuVisible

        val imageButton: ImageView = findViewById(ResourceIds.imageMenu)
        imageButton.setVisible(buttonVisible)
    }

    private fun updateSubtitleVisibility() {
        val textSubtitle: TextView = findViewById(ResourceIds.textSubtitle)
        // Visible only outside search and only after an explicit showSubtitle; both DEFAULT and
        // HIDE_SUBTITLE states hide it.
        val subtitleVisible = mode == Mode.DEFAULT && subtitleState == SubtitleState.SHOW_SUBTITLE
        textSubtitle.setVisible(subtitleVisible)
    }

    /**
     * Each animation lasts 200 ms. The TranslateAnimation float constructor uses absolute pixels,
     * so the counter moves 70 px. The Down sets bring the new number in from above and push the
     * old one out below, and the Up sets do the reverse. Each set pairs the movement with a fade.
     */
    private fun initAnimations() {

        val alphaIn = AlphaAnimation(0f, 1f).apply {
            fillAfter = true
            duration = 200
        }

        val alphaOut = AlphaAnimation(1f, 0f).apply {
            fillAfter = true
            duration = 200
        }

        animationSetUpIn = AnimationSet(true).apply {
            val upIn = TranslateAnimation(0f, 0f, 70f, 0f).apply {
                duration = 200
                fillAfter = true
            }
            addAnimation(upIn)
            addAnimation(alphaIn)
        }

        animationSetUpOut = AnimationSet(true).apply {
            val upOut = TranslateAnimation(0f, 0f, 0f, -70f).apply {
                duration = 200
                fillAfter = true
            }
            addAnimation(upOut)
            addAnimation(alphaOut)
        }

        animationSetDownIn = AnimationSet(true).apply {
            val downIn = TranslateAnimation(0f, 0f, -70f, 0f).apply {
                duration = 200
                fillAfter = true
            }
            addAnimation(downIn)
            addAnimation(alphaIn)
        }

        animationSetDownOut = AnimationSet(true).apply {
            val downOut = TranslateAnimation(0f, 0f, 0f, 70f).apply {
                duration = 200
                fillAfter = true
            }
            addAnimation(downOut)
            addAnimation(alphaOut)
        }

        animationRotate = RotateAnimation(
            0f, 180f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 200
            fillAfter = true
        }

        // X stays at full scale while Y grows from 0 to 1 about the centre, so the slot opens
        // vertically from its middle.
        animationScale = ScaleAnimation(
            1f, 1f,
            0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            fillAfter = true
            duration = 200
        }
    }

    /**
     * Shared by the back and close setups; the caller picks the icon afterward.
     */
    private fun setupBackButton(visible: Boolean, onClick: () -> Unit) {
        val arrowBack: ImageView = findViewById(ResourceIds.imageCloseBack)
        arrowBack.setVisible(visible)
        arrowBack.setOnClick { onClick() }
    }

    /**
     * Width and minimum width are both toolbar_menu_min, and height wraps the rows stacked
     * vertically.
     */
    private fun initActionMenuLayout() {
        val linearLayout = LinearLayout(context).apply {
            val width = context.resolveDimenPx(R.dimen.toolbar_menu_min)
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = ViewGroup.LayoutParams(width, height)
            minimumWidth = context.resolveDimenPx(R.dimen.toolbar_menu_min)
            orientation = LinearLayout.VERTICAL
        }

        this.linearActionMenu = linearLayout
    }

    /**
     * Same shape as the action menu list, for the overflow menu.
     */
    private fun initMenuLayout() {
        val linearLayout = LinearLayout(context).apply {
            val width = context.resolveDimenPx(R.dimen.toolbar_menu_min)
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = ViewGroup.LayoutParams(width, height)
            minimumWidth = context.resolveDimenPx(R.dimen.toolbar_menu_min)
            orientation = LinearLayout.VERTICAL
        }

        this.linearMenu = linearLayout
    }

    /**
     * Order matters: the mode drops to DEFAULT before the text is cleared, so the live callback
     * from setupSearch does not forward the empty text. The subtitle is then recomputed from its
     * saved state.
     */
    private fun clearSearch() {
        applySearchMode(false)
        val editSearchViewToolbar: EditTextOnlyText = findViewById(ResourceIds.editSearchViewToolbar)
        editSearchViewToolbar.setText("")
        updateSubtitleVisibility()

        val viewCloseSearch: ImageView = findViewById(ResourceIds.imageClearSearchViewToolbar)
        viewCloseSearch.setVisible(false)
        viewCloseSearch.clearImage()
    }

    /**
     * Stays in search mode, so with live search enabled the empty text is forwarded; the keyboard
     * is shown again for the next query.
     */
    private fun clearSearchText() {
        val editSearchViewToolbar: EditTextOnlyText = findViewById(ResourceIds.editSearchViewToolbar)
        editSearchViewToolbar.setText("")

        editSearchViewToolbar.showKeyboard()
    }

    /**
     * The mode is set first so that text typed afterward passes the SEARCH check. Focus is
     * requested before the keyboard is shown, because the keyboard attaches to the focused view.
     */
    fun openSearch() {
        applySearchMode(true)
        val editSearchViewToolbar: EditTextOnlyText = findViewById(ResourceIds.editSearchViewToolbar)
        editSearchViewToolbar.requestFocus()

        editSearchViewToolbar.showKeyboard()
    }

    /**
     * Affects only the icon that opens search, not the search view itself.
     */
    fun setSearchVisibility(value: Boolean) {
        val viewSearch: ImageView = findViewById(ResourceIds.imageSearch)
        viewSearch.setVisible(value)
    }

    /**
     * Picks the direction from the previous count. For example, going from 2 to 3 (2 < 3) uses the
     * Down sets, going from 3 to 2 uses the Up sets, and an equal count also uses Up. A count of 0
     * shows "0" and then stops action mode, which clears the text.
     */
    fun setTitleActionMode(count: Int) {
        val textSwitcher = findViewById<TextSwitcher>(ResourceIds.textSwitcherActionViewToolbar)
        val inAnim = if (actionModeCount < count) animationSetDownIn else animationSetUpIn
        textSwitcher.setInAnimation(inAnim)

        val outAnim = if (actionModeCount < count) animationSetDownOut else animationSetUpOut
        textSwitcher.setOutAnimation(outAnim)

        textSwitcher.setText(count.toString())

        actionModeCount = count
        if (count == 0) stopActionMode()
    }

    /**
     * The title is made visible on each call as well as given its text.
     */
    fun setToolbarTitle(title: String) {
        val viewTitle: TextView = findViewById(ResourceIds.textTitle)
        viewTitle.setVisible(true)
        viewTitle.text = title
    }

    /**
     * Each call appends, so passing a view that already has a parent throws IllegalStateException
     * in addView.
     */
    fun setUpAnyView(view: View) {

        findViewById<LinearLayout>(ResourceIds.anyViewsSlot).addView(view)
        findViewById<LinearLayout>(ResourceIds.anyViewsSlot).setVisible(true)
    }

    /**
     * Changes only the text; visibility still follows subtitleState and mode.
     */
    fun setUpSubtitle(subtitle: String) {
        val viewTitle: TextView = findViewById(ResourceIds.textSubtitle)
        viewTitle.text = subtitle
    }

    private fun onSearchTextChanged(text: String) {
        val viewClearSearch: ImageView = findViewById(ResourceIds.imageClearSearchViewToolbar)
        // The clear button is shown only while the field has text.
        viewClearSearch.setVisible(text.isNotEmpty())
    }

    /**
     * Platform menu inflation is turned off: the call only logs an error, so items must be added
     * through the add methods.
     */
    override fun inflateMenu(resId: Int) {
        Timber.e("Do not use this evil (inflateMenu in toolbar)")
    }
}

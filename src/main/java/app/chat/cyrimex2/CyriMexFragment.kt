/*
 * Hosts a web page in a WebView with a comment bar below it and toolbar actions to share or open
 * the link. onViewCreated turns off the host activity's swipe, sets up the WebView, then reads the
 * arguments and hands the ids to the presenter. The presenter answers through the view methods.
 * setCyriMexInfo loads the HTML and the bundled comments, then asks for fresh comment info, which
 * arrives through setCommentInfo. The host activity must be a SingleActivity.
 */
package app.chat.cyrimex2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import app.base.BaseFragment
import app.comments.CommentsData
import app.dialog.loading.LoadingDialog
import app.util.AlertDialogs
import app.util.setOnClickActionListener
import app.util.setVisibleAction
import com.taldanex.R
import com.taldanex.features.chatScreen.group.GroupChatActivity
import com.taldanex.features.single.SingleActivity
import com.taldanex.ui.view.CustomToolbar
import cyrimex.model.CyriMexData
import kotlinx.android.synthetic.main.fragment_instant_view.*

class CyriMexFragment : BaseFragment<CyriMexPresenter>(),
    CyriMexView {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_instant_view, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val mainActivity = requireActivity() as SingleActivity
        mainActivity.swipeEnabled = false
        // Settings are applied before loadArguments starts loading, so content delivered later
        // already gets them.
        setupWebView()
        loadArguments()
    }

    fun loadArguments() {
        // Missing keys fall back to an empty string or -1L, and those values go to the presenter
        // unchanged.
        val urlIv = arguments?.getString("URL_IV") ?: ""
        val url = arguments?.getString("URL") ?: ""
        val chatId = arguments?.getLong("chat_id", -1L) ?: -1L
        val messageId = arguments?.getLong("message_id", -1L) ?: -1L

        presenter.setMessageId(messageId)
        presenter.setChatId(chatId)

        // The button and the comment bar both pass the same "URL" argument to onUrlChanged.
        fabCyriMex.setOnClickActionListener {
            presenter.onUrlChanged(url)
        }

        constraintCommentCyriMex.setOnClickActionListener {
            presenter.onUrlChanged(url)
        }

        toolbarCyriMex.setupBackNavigation(true) {
            requireActivity().onBackPressed()
        }

        // Share and open-in-browser both use the "URL" argument, not "URL_IV".
        toolbarCyriMex.addPopupMenuItem(R.string.share) {
            presenter.showOriginalUrl(url)
        }
        toolbarCyriMex.addPopupMenuItem(R.string.instvw_open_in_browser_menu) {
            presenter.showCyriMexUrl(url)
        }

        // Clipping to the outline lets the avatar bitmaps take the shape of the view's outline,
        // such as a rounded background.
        imageAvatar1CyriMex.clipToOutline = true
        imageAvatar2CyriMex.clipToOutline = true
        imageAvatar3CyriMex.clipToOutline = true
        // The result comes back through setCyriMexInfo, or through one of the show*Error methods.
        presenter.loadCyriMexInfo(urlIv, url)
    }

    fun setupWebView() {
        val webSettings = webViewCyriMex.settings
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webViewCyriMex.webChromeClient = WebChromeClient()
    }

    override fun showUnknownError() {
        AlertDialogs.showUnknownError(requireContext())
    }

    override fun showInvalidUrl() {
        AlertDialogs.showInvalidMessageIdError(requireContext())
    }

    override fun showInvalidId() {
        AlertDialogs.showInvalidUrlError(requireContext())
    }

    override fun showNetworkError() {
        AlertDialogs.showNetworkError(requireContext())
    }

    override fun setCyriMexInfo(cyriMexInfo: CyriMexData) {
        toolbarCyriMex.setToolbarTitle(cyriMexInfo.chatName)
        // Relative links in sourceData resolve against processUrl, and passing null as the history
        // URL leaves no history entry.
        webViewCyriMex.loadDataWithBaseURL(
            cyriMexInfo.processUrl,
            cyriMexInfo.sourceData,
            "text/html",
            "charset=UTF-8",
            null
        )
        val commentInfo = cyriMexInfo.comments
        // Bundled comments show right away, and the presenter's fresh comment data for the "URL"
        // argument later replaces them through setCommentInfo.
        renderComments(commentInfo)
        presenter.loadCommentsInfo(arguments?.getString("URL") ?: "")
    }

    override fun setCommentInfo(commentInfo: CommentsData) {
        renderComments(commentInfo)
    }

    // Avatars fill the slots from card 3 backwards. With two bitmaps, card 3 gets the first and
    // card 2 the second, while card 1 is not touched in this branch.
    fun renderComments(commentInfo: CommentsData) {
        if (commentInfo.countComments > 0) {
            textCommentCyriMex.text = requireContext().resources.getQuantityString(
                R.plurals.comments_plurals,
                commentInfo.countComments,
                commentInfo.countComments
            )

            if (commentInfo.avaComments.size > 0) {
                imageAvatar3CyriMex.setImageBitmap(commentInfo.avaComments.first())
            }
            // Card 3 is hidden only when the list is empty. Cards 2 and 1 are only ever shown
            // here, never hidden.
            cardAvatar3CyriMex.setVisibleAction(commentInfo.avaComments.size > 0)

            if (commentInfo.avaComments.size > 1) {
                cardAvatar2CyriMex.setVisibleAction(true)
                imageAvatar2CyriMex.setImageBitmap(commentInfo.avaComments[1])
            }

            if (commentInfo.avaComments.size > 2) {
                cardAvatar1CyriMex.setVisibleAction(true)
                imageAvatar1CyriMex.setImageBitmap(commentInfo.avaComments[2])
            }
        } else {
            // With no comments, a plain label shows and only card 3 stays visible, filled with the
            // first bitmap if there is one.
            textCommentCyriMex.text = requireContext().getString(R.string.infobubble_menu_comment)
            cardAvatar1CyriMex.setVisibleAction(false)
            cardAvatar2CyriMex.setVisibleAction(false)
            cardAvatar3CyriMex.setVisibleAction(true)
            commentInfo.avaComments.firstOrNull()?.also {
                imageAvatar3CyriMex.setImageBitmap(it)
            }
        }
    }

    override fun showOriginalUrl(originalUrl: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, originalUrl)
        }
        // The chooser makes the user pick a target app for the plain-text share.
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    override fun showCyriMexUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showLoading() {
        LoadingDialog.show(fragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.hide()
    }

    override fun openChat(chatId: Long) {
        val intent = Intent(requireContext(), GroupChatActivity::class.java)
        intent.putExtra("chat_id", chatId)
        // SINGLE_TOP reuses a GroupChatActivity that is already on top instead of stacking another
        // one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        // This is called right after startActivity so the fade animations apply to this
        // transition.
        requireActivity().overridePendingTransition(R.anim.fade_enter_from, R.anim.fade_exit_from)
    }
}

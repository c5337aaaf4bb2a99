package app.chat.cyrimex

import app.chat.ui.screen.profile.details.BasePresenter

interface ChatIVPresenter : BasePresenter {
    fun onAvaCommentClick()
}

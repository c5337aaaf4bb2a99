package app.chat.cyrimex

import app.chat.profile.details.BasePresenter

interface ChatIVPresenter : BasePresenter {
    fun onAvaCommentClick()
}

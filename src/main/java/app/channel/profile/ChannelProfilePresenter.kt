package app.channel.profile

import app.chat.profile.details.ChatInfoPresenter

class ChannelProfilePresenter: ChatInfoPresenter<Any, Any>(), ChannelProfileView {



}

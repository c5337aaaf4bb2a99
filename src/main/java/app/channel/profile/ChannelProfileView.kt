package app.channel.profile

import app.chat.profile.details.BasePresenter

interface ChannelProfileView: BasePresenter {
}

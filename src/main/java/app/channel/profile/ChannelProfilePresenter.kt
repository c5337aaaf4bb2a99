/*
 * Reuses ChatInfoPresenter unchanged for channel profiles, typed to BaseView and BaseNavigator.
 */
package app.channel.profile

import app.chat.profile.details.BaseNavigator
import app.chat.profile.details.BaseView
import app.chat.profile.details.ChatInfoPresenter

class ChannelProfilePresenter: ChatInfoPresenter<BaseView, BaseNavigator>(), ChannelProfileView {



}

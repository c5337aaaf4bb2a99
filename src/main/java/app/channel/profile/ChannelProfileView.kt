/*
 * Joins BasePresenter and ChatInfoContract under one channel profile type that declares nothing
 * more.
 */
package app.channel.profile

import app.chat.profile.details.BasePresenter
import app.chat.profile.details.ChatInfoContract

interface ChannelProfileView: BasePresenter, ChatInfoContract {
}

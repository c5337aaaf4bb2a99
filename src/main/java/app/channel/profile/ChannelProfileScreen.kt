/*
 * Reuses BaseChannelScreen as the channel profile screen and makes it a BaseNavigator.
 */
package app.channel.profile

import app.chat.profile.details.BaseChannelScreen
import app.chat.profile.details.BaseNavigator

class ChannelProfileScreen: BaseChannelScreen(), BaseNavigator

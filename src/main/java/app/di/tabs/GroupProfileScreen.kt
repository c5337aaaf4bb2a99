/*
 * Screen class combining BaseChannelScreen behaviour with the group profile navigator contract.
 */
package app.di.tabs

import app.chat.profile.details.BaseChannelScreen

class GroupProfileScreen :
    BaseChannelScreen(),
    GroupProfileNavigator

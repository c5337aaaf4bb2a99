/*
 * Group profile presenter whose members handler opens chat settings for the interactor's chat id.
 */
package app.di.tabs

import app.chat.profile.details.ChatInfoPresenter

class GroupProfilePresenterImpl :
    ChatInfoPresenter<GroupProfileView, GroupProfileNavigator>(),
    GroupProfilePresenter {

    override fun onMembersChatClick2() {
        view.openChatSettings(interactor.getChatId())
    }
}

/*
 * Screen actions the view forwards: add, chat chosen and paging.
 */
package app.members.di

import app.base.Presenter

interface SelectMembersPresenter : Presenter {
    fun onAddClick()
    fun onChatIdSelected(chatId: Long)
    fun onLoadMore(count: Int)
}

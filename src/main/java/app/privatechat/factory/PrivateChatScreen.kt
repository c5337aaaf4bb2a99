/*
 * Marks the private-chat screen as a MediaListView and adds no members.
 */
package app.privatechat.factory

import app.chat.presenter.MediaListView

interface PrivateChatScreen : MediaListView

/*
 * ChatDataSource plus a single isEnabled feature check.
 */
package app.privatechat.factory

import app.chat.presenter.ChatDataSource

interface PrivateChatFeatureSource : ChatDataSource {

    fun isEnabled(): Boolean
}

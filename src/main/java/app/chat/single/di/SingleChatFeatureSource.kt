package app.chat.single.di

import app.chat.presenter.ChatDataSource
import io.reactivex.Observable

interface SingleChatFeatureSource : ChatDataSource {

    fun isEnabled(): Boolean

    fun onContactBlocked(): Observable<Boolean>
}

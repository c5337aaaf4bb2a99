/*
 * Callbacks passed to WelroVelAdapter for long presses on call items and actions chosen on call
 * records.
 */
package app.welrovel.presenter

import app.chat.message.WelroVelItem
import app.chat.model.CallRecordEntity2

interface CallAdapterListener {
    fun onCallLongPressed(item: WelroVelItem, position: Int) : Boolean
    fun onCallActionSelected(callEntity : CallRecordEntity2, pos: Int)
}

package app.wallet.send

import app.base.Presenter

/** The wallet screen's presenter, as PaymentsActivity calls it. */
interface StreamListener : Presenter {
    /** Sends amount to the address, with the fee. */
    fun writeChunk(writeChunk: ByteArray, currentAmount: Long, totalAmount: Long)

    /** Loads the balance and my address. */
    fun close()
}

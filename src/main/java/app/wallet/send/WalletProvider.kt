package app.wallet.send

import app.base.Interactor
import com.taldanex.apigen.iface.WalletManager

/** The wallet screen's interactor: the core's wallet. */
interface WalletProvider : Interactor {
    val walletManager: WalletManager
}

package app.wallet.send

import app.base.BaseInteractor
import com.taldanex.apigen.iface.WalletManager

class WalletDelegate : BaseInteractor(), WalletProvider {
    override val walletManager: WalletManager
        get() = gateway.walletManager
}

/*
 * Gives one access point to the app's API managers, the ContainerController wrapper and
 * runOperation, which submits an operation with a result delegate. AccountApi extends this
 * interface and redeclares runOperation, so code holding either type reaches the same managers.
 * All properties are read-only vals. The interface itself does not fix whether repeated reads
 * return the same instance.
 */
package app.container

import com.taldanex.apigen.iface.AccountsManager
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.apigen.iface.AudioDeviceManager
import com.taldanex.apigen.iface.CallsManager
import com.taldanex.apigen.iface.ChatsManager
import com.taldanex.apigen.iface.ContactsManager
import com.taldanex.apigen.iface.FilesManager
import com.taldanex.apigen.iface.ImportAccountDataManagerManager
import com.taldanex.apigen.iface.ServiceInfoManager
import com.taldanex.apigen.iface.StatesManager
import com.taldanex.apigen.iface.WalletManager

interface ManagerProvider {
    fun runOperation(delegate: ApiManager.OpResultDelegate)

    val apiManager: ApiManager
    val accountsManager: AccountsManager

    val chatsManager: ChatsManager
    val contactsManager: ContactsManager
    val statesManager: StatesManager

    val serviceInfoManager: ServiceInfoManager

    val callsManager: CallsManager
    val walletManager: WalletManager

    val filesManager: FilesManager
    val importAccountDataManager2: ImportAccountDataManagerManager

    val containerController: ContainerController
    val audioDeviceManager: AudioDeviceManager
}

/*
 * Supplies the shared app services and also reacts to core state events by starting
 * CoreStateService. Container-open requests send the service an intent with the
 * "action_open_container" action. Gateway initialization starts the same service with no action
 * and only logs whether it ran in the background.
 */
package app.component.injection

import android.content.Context
import android.content.Intent
import app.call.settings.SettingsSource
import app.container.state.LocalOpenResult
import app.context.injection.ResourceProvider
import app.notification.AppNotifier
import app.prefs.AppSettings
import com.taldanex.service.coreStateService.CoreStateService
import timber.log.Timber

class CoreComponents(
    context: Context,
    override val clipboard: SettingsSource,
    override val notificationProvider: AppNotifier,
    override val preferences: AppSettings,
    override val resourceProvider: ResourceProvider)
    : AppComponents, CoreStateListener {

    /**
     * Keeps the constructor Context, which is not itself a property, so both callbacks can build
     * intents and start the service.
     */
    private val context = context

    override fun openContainer(openContainerResult: LocalOpenResult) {
        val i = Intent(context, CoreStateService::class.java).apply {
            setAction("action_open_container")
        }
        context.startService(i)
    }

    override fun onGatewayInit(inBackground: Boolean) {
        Timber.d("!!! onCoreGatewayInit inBackground %s", inBackground)
        // The background flag is only logged; the service is started the same way in both cases.
        val i = Intent(context, CoreStateService::class.java)
        context.startService(i)
    }
}

/*
 * Builds app-level objects from the single context it holds: the Application, settings stored in
 * shared preferences, the lifecycle tracker and the call overlay views.
 */
package app.di

import android.app.Application
import android.content.Context
import android.view.WindowManager
import app.call.group.GroupCallInteractor
import app.call.groupoverlay.GroupCallOverlay
import app.call.groupoverlay.GroupCallOverlayView
import app.call.overlay.CallOverlay
import app.call.overlay.CallOverlayView
import app.prefs.AppSettings
import app.prefs.SharedPrefsSettings

class AppModule(private val appContext: Context) {

    fun provideApplication(): Application {
        // Throws ClassCastException unless the stored context is the Application itself.
        return appContext as Application
    }

    fun provideContext(): Context {
        return appContext
    }

    /**
     * Each call makes a new AppLifecycle with its own started count.
     */
    fun provideAppLifecycle() = AppLifecycle()

    fun provideResourceHelper(): AppSettings {
        return SharedPrefsSettings(appContext)
    }

    fun provideWindowController(windowManager: WindowManager): CallOverlay =
        CallOverlayView(appContext, windowManager)

    fun provideCallOverlay(
        windowManager: WindowManager,
        callController: GroupCallInteractor
    ): GroupCallOverlay =
        GroupCallOverlayView(appContext, windowManager, callController)

}

/*
 * Builds the singleton ApiManager and the platform adapters it is created with. Dagger first makes
 * PlatformInterface and PlatformAudioInfo, then passes both to ApiManager.create. After that the
 * core is started, so every consumer receives a running manager. The platform adapter answers the
 * core's questions about the app version, the device, paths, contact avatars and the network. It
 * also registers a connectivity receiver that turns system broadcasts into listener calls. The
 * module's receiver field is the state shared between the adapter and the module, and it records
 * which receiver is currently registered.
 */
package app.di.platform

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.system.Os
import app.navigation.api.ConnectivityReceiver
import app.network.info.NetworkInfos
import app.sound.SoundRouter
import app.util.DeviceUtils
import app.util.compressImageBytes
import app.util.getContactPhotoUri
import app.util.readUriBytes
import app.util.thumbnailImageBytes
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.apigen.platform.AudioProfiles
import com.taldanex.apigen.platform.NetworkInterfaceInfo
import com.taldanex.apigen.platform.NetworkListenerInterface
import com.taldanex.apigen.platform.PlatformAudioInfo
import com.taldanex.apigen.platform.PlatformInterface
import dagger.Module
import dagger.Provides
import java.util.ArrayList
import javax.inject.Singleton

@Module
class ApiModule {

    @Provides
    @Singleton
    fun createAudioInfo(context: Context, soundRouter: SoundRouter): PlatformAudioInfo {
        return AudioInfoImpl(context, soundRouter)
    }

    @Provides
    @Singleton
    fun createPlatformInterface(context: Context): PlatformInterface {
        // Passes the module itself, so the adapter can store and clear the registered receiver in
        // the module's field.
        return PlatformInterfaceImpl(context, this)
    }

    @Provides
    @Singleton
    fun createApiManager(
        platformInterface: PlatformInterface,
        platformAudioInfo: PlatformAudioInfo
    ): ApiManager {
        val apiManager = ApiManager.create(platformInterface, platformAudioInfo)
        val testVar: String = ""
        // Test-server overrides, only active when testVar is set
        if (testVar.length > 0) {
            // The variables are set before startCore, so the overrides are already in the
            // environment when the core starts.
            Os.setenv("TALDANEX_TEST_FORCE_TEST_SERVERS", testVar, true)
            Os.setenv("TALDANEX_TEST_FORCE_SSL_ERRORS", "1", true)
        }
        // Starting the core here means it runs as soon as the first ApiManager is injected.
        apiManager.startCore()
        return apiManager
    }

    private class AudioInfoImpl(
        private val context: Context,
        private val soundRouter: SoundRouter
    ) : PlatformAudioInfo() {
        /**
         * AudioManager reports this property as a string or null; a null value becomes 0.
         */
        override fun audioOutputFramesPerBuffer(): Int {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)?.toInt() ?: 0
        }

        override fun audioOutputSampleRate(): Int {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)?.toInt() ?: 0
        }

        override fun isEchoCancelationSupported(): String {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Returns the raw key-value string from getParameters without parsing it, so the
            // caller must interpret it.
            return am.getParameters("ec_supported")
        }

        override fun setSoundProfile(profile: AudioProfiles) {
            // Only AUDIO and VOIP change the router mode; any other profile leaves the current
            // mode unchanged.
            when (profile) {
                AudioProfiles.AUDIO -> soundRouter.setMode(SoundRouter.Mode.AUDIO)
                AudioProfiles.VOIP -> soundRouter.setMode(SoundRouter.Mode.VOIP)
                else -> {}
            }
        }

        override fun setSpeakerPhoneOn(speakerPhoneOn: Boolean) {
            soundRouter.isSpeakerphoneOn = speakerPhoneOn
        }
    }

    private class PlatformInterfaceImpl(
        private val context: Context,
        private val module: ApiModule
    ) : PlatformInterface() {
        override fun addNetworkListener(listener: NetworkListenerInterface) {
            // Keeps the new receiver in the module field so clearListeners can later unregister
            // that same instance.
            module.receiver = NetworkStateReceiver(listener, context)
            context.registerReceiver(
                module.receiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }

        override fun clearListeners() {
            // Returns early when nothing is registered, so calling this twice, or before any
            // listener was added, does nothing.
            if (module.receiver == null) return
            context.unregisterReceiver(module.receiver)
            // Clearing the field marks the receiver as gone, so a later call takes the early
            // return.
            module.receiver = null
            System.gc()
            Runtime.getRuntime().gc()
        }

        override fun showPopup(msg: String) {}
        override fun getAppVersion(): String {
            val packageManager = context.packageManager
            // A lookup failure is printed, and both the failure and a null versionName become an
            // empty string.
            val versionName = try {
                packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            return versionName ?: ""
        }

        override fun getApplicationDirectory(): String {
            return context.applicationInfo.dataDir
        }

        /**
         * Stays 0 when there is no package manager or when the package lookup throws.
         */
        override fun getBuildVersion(): Int {
            var buildVersion = 0
            val pm = context.packageManager
            if (pm != null) {
                try {
                    buildVersion = pm.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return buildVersion
        }

        /**
         * Returns an empty array for a null id, a contact without a photo URI, a null compression
         * result or any Throwable, so the core never gets null.
         */
        override fun getContactBigAvatar(contactId: String?): ByteArray {
            var result = try {
                if (contactId != null) {
                    val uri = context.getContactPhotoUri(contactId)
                    if (uri != null) {
                        val fullImage =
                            compressImageBytes(context.readUriBytes(uri))
                        if (fullImage != null) fullImage else byteArrayOf()
                    } else byteArrayOf()
                } else byteArrayOf()
            } catch (t: Throwable) {
                timber.log.Timber.e(t)
                byteArrayOf()
            }
            if (result == null) result = byteArrayOf()
            return result
        }

        /**
         * Follows the same empty-array rules as the big avatar, but shrinks the photo bytes to a
         * thumbnail instead of compressing the full image.
         */
        override fun getContactSmallAvatar(contactId: String?): ByteArray {
            var result = try {
                if (contactId != null) {
                    val uri = context.getContactPhotoUri(contactId)
                    if (uri != null) {
                        val fullImage =
                            thumbnailImageBytes(context.readUriBytes(uri))
                        if (fullImage != null) fullImage else byteArrayOf()
                    } else byteArrayOf()
                } else byteArrayOf()
            } catch (t: Throwable) {
                timber.log.Timber.e(t)
                byteArrayOf()
            }
            if (result == null) result = byteArrayOf()
            return result
        }

        override fun getDeviceName(): String {
            return DeviceUtils.getDeviceName()
        }

        override fun getDeviceOsVersionString(): String {
            return Build.VERSION.RELEASE
        }

        override fun getNetworksInfo(): ArrayList<NetworkInterfaceInfo> {
            return NetworkInfos.getNetworksInfo(context)
        }

        @SuppressLint("HardwareIds")
        override fun getUniqueDeviceIdentifier(): String {
            // Reads the system's ANDROID_ID setting.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        override fun networkReachable(): Boolean {
            return NetworkInfos.isNetworkActive(context)
        }

        /**
         * The four storage paths all sit under the data directory, for example <dataDir>/container
         * and <dataDir>/settings.json.
         */
        override fun pathForContainer(): String {
            return "$applicationDirectory/container"
        }

        override fun pathForLogFile(): String {
            return "$applicationDirectory/logs"
        }

        override fun pathForSettings(): String {
            return "$applicationDirectory/settings.json"
        }

        override fun pathForUnencryptedDatabase(): String {
            return "$applicationDirectory/unencrypted_db_file"
        }

        override fun getPlatformName(): String {
            return "Android"
        }
    }

    private class NetworkStateReceiver constructor(
        private val listener: NetworkListenerInterface,
        context: Context
    ) :
        ConnectivityReceiver(context) {
        /**
         * Broadcasts with no intent or no extras are logged and ignored, and the listener gets no
         * call.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null || intent.extras == null) {
                timber.log.Timber.w("emptyIntent on CONNECTIVITY_ACTION")
                return
            }
            // Every handled broadcast gives two calls in order: first online or offline, then the
            // full current network info.
            if (NetworkInfos.hasInternetConnection(context)) {
                listener.networkOnline()
            } else {
                listener.networkOffline()
            }
            listener.networkConfigChanged(NetworkInfos.getNetworksInfo(context))
        }
    }

    /**
     * Holds the receiver registered by addNetworkListener; it is null before registration and
     * after clearListeners.
     */
    private var receiver: ConnectivityReceiver? = null
}

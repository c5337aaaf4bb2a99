/*
 * Boots the application by building the Dagger component and keeping it in a companion field for
 * code outside injection. After injection it wires up logging, the native library, device
 * utilities, lifecycle callbacks and the global RxJava error handler. The later steps of onCreate
 * read injected fields that are filled in during super.onCreate().
 */
package com.taldanex.app

import android.content.Context
import app.analytics.AnalyticsTracker
import app.di.AppComponent2
import app.di.AppLifecycle
import app.core.di.ApplicationModule
import app.core.di.DaggerAppComponent
import app.logging.ReleaseTree
import app.util.DeviceUtils
import app.language.selector.LanguageInitializer
import app.language.selector.LanguageSetup
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

class AppLoader : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent
            .builder()
            .applicationModule(ApplicationModule(this))
            .build()
            .also {
                // Saved so that non-injected code can reach the graph through AppLoader.component;
                // reading it before this runs throws an uninitialized lateinit error.
                component = it
            }

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var languageSelectorActivityLifecycleCallbacks: LanguageSetup

    @Inject
    lateinit var languageSelectorApplicationCallbacks: LanguageInitializer

    @Inject
    lateinit var appLifecycle: AppLifecycle

    companion object {

        const val SYSTEM_LIB_NAME = "aegeescore"

        /**
         * Volatile so that threads other than the one that built the component see the assigned
         * reference.
         */
        @Volatile
        lateinit var component: AppComponent2

        @JvmStatic
        fun markCoreThread(threadName: String) {
            Thread.currentThread().name = threadName
        }
    }

    private fun initTimber() {
        Timber.plant(ReleaseTree(analytics))
    }

    private fun loadSystemLibrary() {
        System.loadLibrary(SYSTEM_LIB_NAME)
    }

    private fun handleRxJavaError() {
        RxJavaPlugins.setErrorHandler(RxErrorHandler)
    }

    private external fun propagateContextToCore(context: Context, systemLib: String)

    override fun onCreate() {
        // Must come first, because DaggerApplication injects the fields above here and initTimber
        // reads analytics.
        super.onCreate()

        initTimber()
        loadSystemLibrary()
        DeviceUtils.init(applicationContext)

        registerActivityLifecycleCallbacks(appLifecycle)

        registerActivityLifecycleCallbacks(languageSelectorActivityLifecycleCallbacks)
        registerComponentCallbacks(languageSelectorApplicationCallbacks)

        handleRxJavaError()
    }
}

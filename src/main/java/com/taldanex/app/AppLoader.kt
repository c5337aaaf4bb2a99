package com.taldanex.app

import android.content.Context
import app.core.analytics.AnalyticsTracker
import app.di.AppComponent
import app.di.AppLifecycle
import app.core.di.ApplicationModule
import app.core.di.DaggerAppComponent
import app.logging.ReleaseTree
import app.util.DeviceUtils
import app.language.selector.LanguageInitializer
import app.language.selector.LanguageSetup
import f.b.b_2
import f.b.k.f_2
import g.a.i0.a
import javax.inject.Inject

class AppLoader : f_2() {

    override fun applicationInjector(): b_2<out f_2> =
        DaggerAppComponent
            .builder()
            .applicationModule(ApplicationModule(this))
            .build()
            .also {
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

        @Volatile
        lateinit var component: AppComponent

        @JvmStatic
        fun markCoreThread(threadName: String) {
            Thread.currentThread().name = threadName
        }
    }

    private fun initTimber() {
        o.a.a.e(ReleaseTree(analytics))
    }

    private fun loadSystemLibrary() {
        System.loadLibrary(SYSTEM_LIB_NAME)
    }

    private fun handleRxJavaError() {
        a.B(RxErrorHandler)
    }

    private external fun propagateContextToCore(context: Context, systemLib: String)

    override fun onCreate() {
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

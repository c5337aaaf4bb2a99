/*
 * Creates a view binding on first read and caches it until the owner's lifecycle is destroyed;
 * subclasses only choose which LifecycleOwner governs the cache.
 */
package com.taldanex.ui.utils

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

abstract class ViewBindingProperty<R : Any, T : ViewBinding>(private val viewBinder: (R) -> T) {

    private var binding: T? = null

    /**
     * Kept so clear can find the lifecycle to detach the observer from; null means nothing is
     * bound.
     */
    private var boundOwner: R? = null

    private val clearObserver = ClearOnDestroyLifecycleObserver()

    abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    @MainThread
    fun clear() {
        val thisRef = boundOwner ?: return
        boundOwner = null

        getLifecycleOwner(thisRef).lifecycle.removeObserver(clearObserver)
        // The binding is dropped in a posted task rather than at once, so code still running in
        // the same destroy pass gets the cached binding instead of inflating a new one.
        mainHandler.post { binding = null }
    }

    @MainThread
    open operator fun getValue(thisRef: R, property: KProperty<*>): T {
        binding?.let {
            return it
        }

        boundOwner = thisRef
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        // An already destroyed owner gets no observer; the binding is still created, and it is
        // dropped on the next main-loop turn.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            mainHandler.post { binding = null }
        } else {
            lifecycle.addObserver(clearObserver)
        }
        return viewBinder(thisRef).also { binding = it }
    }

    inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {
        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            clear()
        }
    }

    companion object {

        private val mainHandler = Handler(Looper.getMainLooper())
    }
}

/*
 * Supplies CoreControllerImpl; get() and newInstance() both return a new controller built with no
 * arguments, and HolderInjector holds the setters for its dependency fields.
 */
package app.main.core.service;

import app.core.service.CoreControllerImpl;
import app.core.service.CoreStateEntity;

import dagger.internal.Factory;

public final class HolderFactory implements Factory<CoreControllerImpl> {
    @Override
    public CoreControllerImpl get() {
        return newInstance();
    }

    public static CoreControllerImpl newInstance() {
        return new CoreControllerImpl();
    }
}

/*
 * Works like CallPresenterFactory: each get() returns a new CallPresenter from its no-argument
 * constructor, with nothing injected.
 */
package app.call.presenter;

import dagger.internal.Factory;

public final class CallStateFactory implements Factory<CallPresenter> {
    @Override
    public CallPresenter get(){
        return createCallState();
    }

    public static CallPresenter createCallState(){
        return new CallPresenter();
    }
}

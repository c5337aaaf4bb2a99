/*
 * Dagger factory that turns the CallService from its provider into CallSounds through
 * CallServiceFactory.createCallService. It asks both the provider and that factory method again on
 * each get.
 */
package app.call.service;

import com.taldanex.features.call_screen.foreground_service.CallService;

import app.sound.CallSounds;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceProvider implements Factory<CallSounds> {
    private final Provider<CallService> serviceProvider;

    public ServiceProvider(Provider<CallService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CallSounds get() {
        return provideCallManager(serviceProvider.get());
    }

    public static CallSounds provideCallManager(CallService service) {
        CallSounds callSounds = CallServiceFactory.createCallService(service);
        // A null result throws a NullPointerException with this message instead of reaching the
        // code that receives the injection.
        Preconditions.checkNotNull(callSounds, "Cannot return null from a non-@Nullable @Provides method");
        return callSounds;
    }
}

package app.call.service;

import com.taldanex.data.callService.CallForegroundService;

import app.sound.CallSounds;
import f.c.f_2;

public final class ServiceProvider implements f.c.c_2<CallSounds> {
    private final h.a.a<CallForegroundService> serviceProvider;

    public ServiceProvider(h.a.a<CallForegroundService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CallSounds get() {
        return provideCallManager(serviceProvider.get());
    }

    public static CallSounds provideCallManager(CallForegroundService service) {
        CallSounds callSounds = CallServiceFactory.createCallService(service);
        f_2.c(callSounds, "Cannot return null from a non-@Nullable @Provides method");
        return callSounds;
    }
}

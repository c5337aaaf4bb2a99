package app.di.platform;

import android.content.Context;

import app.audio.SoundRouter;
import com.taldanex.apigen.platform.PlatformAudioInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlatformAudioInfoFactory implements Factory<PlatformAudioInfo> {
    public final Provider<Context> contextProvider;
    public final Provider<SoundRouter> configProvider;
    public final ApiModule module;

    public PlatformAudioInfoFactory(ApiModule module, Provider<Context> contextProvider, Provider<SoundRouter> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static PlatformAudioInfoFactory create(ApiModule module, Provider<Context> contextProvider, Provider<SoundRouter> configProvider) {
        return new PlatformAudioInfoFactory(module, contextProvider, configProvider);
    }

    @Override
    public PlatformAudioInfo get() {
        return providePlatformAudioInfo(this.module, this.contextProvider.get(), this.configProvider.get());
    }

    public static PlatformAudioInfo providePlatformAudioInfo(ApiModule instance, Context context, SoundRouter config) {
        PlatformAudioInfo platformAudioInfoProvidePlatformAudioInfo = instance.createAudioInfo(context, config);
        Preconditions.checkNotNull(platformAudioInfoProvidePlatformAudioInfo, "Cannot return null from a non-@Nullable @Provides method");
        return platformAudioInfoProvidePlatformAudioInfo;
    }
}

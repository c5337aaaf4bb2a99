/*
 * Supplies FileRepositoryImpl for Dagger: get builds an empty repository and fills it through
 * PairInjector. It sets the StorageHelper first and the BoxFileApi second, requesting each from
 * its provider on every call.
 */
package app.chat.files;

import app.box.file.BoxFileApi;
import app.box.file.StorageHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairFactory implements Factory<FileRepositoryImpl> {
    public final Provider<StorageHelper> firstProvider;
    public final Provider<BoxFileApi> secondProvider;

    public PairFactory(Provider<StorageHelper> firstProvider, Provider<BoxFileApi> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairFactory create(Provider<StorageHelper> firstProvider, Provider<BoxFileApi> secondProvider) {
        return new PairFactory(firstProvider, secondProvider);
    }

    @Override
    public FileRepositoryImpl get() {
        FileRepositoryImpl repository = new FileRepositoryImpl();
        // setFirst stores the StorageHelper in localFileRepository and setSecond stores the
        // BoxFileApi in coreFileRepository; the two types differ, so swapping the providers would
        // not compile.
        PairInjector.setFirst(repository, this.firstProvider.get());
        PairInjector.setSecond(repository, this.secondProvider.get());
        return repository;
    }
}

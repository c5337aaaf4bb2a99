/*
 * Writes FileRepositoryImpl fields directly: setFirst stores a StorageHelper in
 * localFileRepository and setSecond stores a BoxFileApi in coreFileRepository, without null
 * checks.
 */
package app.chat.files;

import app.box.file.BoxFileApi;
import app.box.file.StorageHelper;

public final class PairInjector {
    public static void setSecond(FileRepositoryImpl instance, BoxFileApi coreFileRepository) {
        instance.coreFileRepository = coreFileRepository;
    }

    public static void setFirst(FileRepositoryImpl instance, StorageHelper localFileRepository) {
        instance.localFileRepository = localFileRepository;
    }
}

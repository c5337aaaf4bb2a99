/*
 * Supplies ImportContactsPresenter; get() delegates to newInstance(), which constructs a new
 * presenter with no dependencies passed in.
 */
package app.ui.updatecontacts.di;

import dagger.internal.Factory;

public final class UpdateContactsFactory implements Factory<ImportContactsPresenter> {
    @Override
    public ImportContactsPresenter get() {
        return newInstance();
    }

    public static ImportContactsPresenter newInstance() {
        return new ImportContactsPresenter();
    }
}

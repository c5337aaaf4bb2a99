package app.chat.files.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.messages.ProgressDialog;
import app.files.media.list.FileListAdapter;
import app.ui.fullimage.FullImageDialog;

import dagger.Lazy;

public final class PresenterInjector {

    public static void injectView(AllFilesFragment presenter,
                                  ProgressDialog view) {

        presenter.decryptionProgressDialog = view;
    }

    public static void injectRouter(AllFilesFragment presenter,
                                    FileListAdapter router) {

        presenter.fileListAdapter = router;
    }

    public static void injectChildInjector(AllFilesFragment fragment,
                                           Lazy<FullImageDialog> injector) {

        fragment.lazyImageViewerDialogFragment = injector;
    }

    public static void injectLayoutManager(AllFilesFragment fragment,
                                           LinearLayoutManager manager) {

        fragment.linearLayoutManager = manager;
    }

    public static void injectHelper(AllFilesFragment allFilesFragment,
                                    ProgressDialog helper) {

        allFilesFragment.progressDialogViewerOpen = helper;
    }
}

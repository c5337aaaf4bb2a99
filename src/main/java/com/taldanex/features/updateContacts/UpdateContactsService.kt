package com.taldanex.features.updateContacts

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.ui.updatecontacts.di.ContactsImportService
import app.ui.updatecontacts.di.ImportContactsContract
import dagger.android.DaggerService

/** Syncs the phone's address book with the core in the background (started by the core's service once the core is idle). */
class UpdateContactsService : DaggerService(), ContactsImportService {

    lateinit var controller: ImportContactsContract

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        controller.start()
        return START_NOT_STICKY
    }

    /** The address book is read only once the user has allowed it; without the permission there is nothing to sync. */
    override fun loadContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            controller.sendCredentialsForSearch()
        } else {
            stopSelf()
        }
    }

    override fun onDestroy() {
        controller.dispose()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? = null
}

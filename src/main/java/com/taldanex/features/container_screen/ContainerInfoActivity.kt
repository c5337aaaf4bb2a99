package com.taldanex.features.container_screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taldanex.R
import com.taldanex.ui.view.CustomToolbar

/** What the container is: the registration bot's greeting link ("how it works") opens it. */
class ContainerInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_info)
        findViewById<CustomToolbar>(R.id.toolbar).setupBackNavigation(true) { onBackPressed() }
        findViewById<CustomToolbar>(R.id.toolbar).setToolbarTitle(getString(R.string.title_about_container))
    }
}

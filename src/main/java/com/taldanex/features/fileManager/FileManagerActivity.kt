package com.taldanex.features.fileManager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import app.filemanager.di.ChatInfoPresenter
import app.filemanager.di.FileListView
import app.filemanager.di.fragment.FilesPagerFragment
import app.util.addFragmentToBackStack
import app.util.hasFragment
import app.util.showFragment
import com.taldanex.R
import javax.inject.Inject
import dagger.Lazy

class FileManagerActivity : BaseActivity<ChatInfoPresenter>(), FileListView{

    override val layoutResId = R.layout.file_manager_activity

    @Inject
    lateinit var fragmentManager: FragmentManager

    @Inject
    lateinit var lazyViewPagerFragment: Lazy<FilesPagerFragment>

    /**
     * Back closes the whole activity and never pops fragments off the back stack.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadChatId()

    }

    private fun loadChatId() {
        // Without a "chat_id" extra, chat 1 is loaded.
        val id = intent.getLongExtra("chat_id", 1L)
        presenter.loadChatInfo(id)
    }

    /**
     * A fragment already registered under the tag is reused. Lazy.get() runs only when a new one
     * must be added, so the fragment is not built until it is first shown.
     */
    private fun <F : Fragment> showFragment(lazyFragment: Lazy<F>, tag: String) {
        if (fragmentManager.hasFragment(tag)) {
            fragmentManager.showFragment(tag)
        } else {
            fragmentManager.addFragmentToBackStack(R.id.frameFragmentContainerFileManager, lazyFragment.get(), tag)
        }
    }

    override fun showViewPagerFragment() {
        showFragment(lazyViewPagerFragment, FilesPagerFragment::class.java.name)
    }

}

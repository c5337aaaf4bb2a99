/*
 * Builds one pager page per sticker pack from the repository, using the pack list for the page
 * count and titles. getItem returns a new StickerFragment at once and fills it later, when that
 * pack's stickers arrive; failures are only logged.
 */
package sticker.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.di.cache.Sticker
import app.di.cache.StickerFragment
import app.di.cache.StickerRepository
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class StickerPagerAdapter(fm: FragmentManager, private val stickerParser: StickerRepository) : FragmentStatePagerAdapter(fm) {
    /**
     * Logs any sticker load error through Timber.
     */
    private val errorLogger: Consumer<in Throwable> = object : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    override fun getCount(): Int {
        return stickerParser.getStickerPacks().size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = StickerFragment()
        // Loading runs on an io thread and delivery on the main thread, so setStickers is called
        // on the UI thread.
        stickerParser.getStickers(stickerParser.getStickerPacks()[position])
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StickerArrayConsumer(fragment), errorLogger)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return stickerParser.getStickerPacks()[position]
    }

    private class StickerArrayConsumer(private val fragment: StickerFragment) : Consumer<Array<Sticker>> {
        override fun accept(stickers: Array<Sticker>) {
            fragment.setStickers(stickers)
        }
    }
}

package sticker.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.di.cache.Sticker
import app.di.cache.StickerFragment
import app.di.cache.StickerRepository
import g.a.e0.d_2

class StickerPagerAdapter(fm: FragmentManager, private val stickerParser: StickerRepository) : FragmentStatePagerAdapter(fm) {
    private val errorLogger: d_2<in Throwable> = object : d_2<Throwable> {
        override fun accept(throwable: Throwable) {
            o.a.a.c(throwable)
        }
    }

    override fun getCount(): Int {
        return stickerParser.stickerPacks.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = StickerFragment()
        stickerParser.getStickers2(stickerParser.stickerPacks[position])
            .A(g.a.k0.a.b())
            .v(g.a.b0.c.a.a())
            .y(StickerArrayConsumer(fragment), errorLogger)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return stickerParser.stickerPacks[position]
    }

    private class StickerArrayConsumer(private val fragment: StickerFragment) : d_2<Array<Sticker>> {
        override fun accept(stickers: Array<Sticker>) {
            fragment.setStickers(stickers)
        }
    }
}

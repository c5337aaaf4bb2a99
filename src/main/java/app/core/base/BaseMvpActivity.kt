package app.core.base

import app.base.BaseActivity
import app.base.Presenter

/**
 * Base of the chat screens: a [BaseActivity] whose layout is given as [layoutId]
 */
abstract class BaseMvpActivity<P : Presenter> : BaseActivity<P>() {

    abstract val layoutId: Int

    override val layoutResId: Int
        get() = layoutId
}

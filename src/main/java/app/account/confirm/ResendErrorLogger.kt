package app.account.confirm

import o.a.a

object ResendErrorLogger: g.a.e0.d_2<Throwable> {
  override fun accept(e: Throwable) {
    a.c(e)
  }
}

package app.account.confirm

import o.a.a

/**
 * Логгер ошибок подтверждения, который проглатывает их
 */
object ConfirmErrorLogger: g.a.e0.d_2<Throwable> {
  override fun accept(e: Throwable) {
    a.c(e)
  }
}

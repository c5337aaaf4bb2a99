package chat.members.presenter

import io.reactivex.functions.Consumer

object ErrorLogConsumerW: Consumer<Throwable> {
  override fun accept(t: Throwable) {
    o.a.a.c(t)
  }
}

package app.di.blockedcontacts

import app.base.BasePresenter
import g.a.e0.d_2

class BlockedContactsPresenterImpl:
    BasePresenter<BlockedContactsView, BlockedContactsInteractor>(),
    BlockedContactsPresenter {

    override fun unblockContact(contactId: Long) {
        interactor.updateContactBlocked(contactId, false)
            .v(g.a.k0.a.b())
            .p(g.a.b0.c.a.a())
            .t({ initBlockedContacts() }, UnblockErrorConsumer)
            .autoDispose()
    }

    override fun loadContacts() {
        initBlockedContacts()
    }

    private fun initBlockedContacts() {
        interactor.getBlockedContactsList()
            .f0(g.a.k0.a.b())
            .b0(::updateContacts, LoadErrorConsumer)
            .autoDispose()
    }

    private fun updateContacts(blockedIds: List<Long>) {
        interactor.buildBlockedContact(blockedIds)
            .A(g.a.k0.a.b())
            .v(g.a.b0.c.a.a())
            .y({
                if (it.size == 0) view.showEmptyState()
                else {
                    view.showListState()
                    view.updateList(it)
                }
            }, BuildErrorConsumer)
            .autoDispose()

    }

    object LoadErrorConsumer: d_2<Throwable> {
        override fun accept(t: Throwable) {
            o.a.a.c(t)
        }
    }

    object UnblockErrorConsumer: d_2<Throwable> {
        override fun accept(t: Throwable) {
            o.a.a.c(t)
        }
    }

    object BuildErrorConsumer: d_2<Throwable> {
        override fun accept(t: Throwable) {
            o.a.a.c(t)
        }
    }
}

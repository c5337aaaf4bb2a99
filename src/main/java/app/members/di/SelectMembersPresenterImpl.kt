/*
 * Drives a picker that adds members to an existing chat: once a chat id is set, it loads candidate
 * members and the current group size, tracks a selection capped at the remaining room, and submits
 * it. Interactor work runs on a single background scheduler and results are handled on the Android
 * main thread, with every subscription passed to autoDispose. The list and the cap depend on
 * onChatIdSelected finishing first, and currentGroupSize stays 0 until getGroupSize emits.
 */
package app.members.di

import app.base.BasePresenter
import app.chat.model.UpdateChatMembersError
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class SelectMembersPresenterImpl : BasePresenter<SelectMembersView, SelectMembersInteractor>(),
    SelectMembersPresenter, OnMemberClickListener {

    /**
     * Ids picked by the user, in click order; changeSelection toggles them, so an id never appears
     * twice.
     */
    private val selectedIds = mutableListOf<Long>()

    /**
     * Members already in the chat; while it is still 0, the cap is the full maximum group size.
     */
    private var currentGroupSize = 0

    override fun onAddClick() {
        val disposable = interactor
            .requestAddMembersToChat(selectedIds)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error ->
                view.showProgress(false)
                // Only UpdateChatMembersError shows an alert; other errors just hide progress and
                // are logged by Timber::e.
                if (error is UpdateChatMembersError) view.showAlertAddMembersError()
            }
            .doOnSubscribe { view.showProgress(true) }
            .subscribe({ view.closeView() }, Timber::e)

        disposable.autoDispose()
    }

    override fun onChatIdSelected(chatId: Long) {

        val completable = interactor.setChatId(chatId)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())

            // initMemberList runs only after setChatId completes.
            completable.subscribeCompletable(
                { initMemberList() } ).autoDispose()
    }

    private fun initMemberList() {
        val membersSingle = interactor
            .getNewMembersList()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = membersSingle.subscribe(view::showMembers, Timber::e)

        disposable.autoDispose()

        val groupSizeDisposable = interactor
            .getGroupSize()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ groupSize ->
                currentGroupSize = groupSize
                // Example: a maximum of 10 with a group of 7 shows 0 selected of 3 remaining.
                view.showSelectedMembersCount(0, interactor.getMaxGroupSize() - groupSize)
            }, Timber::e)

        groupSizeDisposable.autoDispose()
    }

    override fun onLoadMore(count: Int) {
        val membersSingle = interactor
            .getMoreNewMemberList(count)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = membersSingle.subscribe(
            view::showMembers,
            Timber::e
        )
        disposable.autoDispose()
    }

    override fun onMemberClick(id: Long) {
        changeSelection(id)

        val disposable = interactor.getNewMembersList()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ members ->
                members.map { it.checked = selectedIds.asSequence().contains(it.id) }

                view.showSelectedMembersCount(selectedIds.size, interactor.getMaxGroupSize() - currentGroupSize)
                view.showButtonSave(selectedIds.isNotEmpty())
                view.showMembers(members)
            }, Timber::e)

        disposable.autoDispose()
    }

    private fun changeSelection(id: Long) {
        val selected = selectedIds.contains(id)

        if (selected) selectedIds.remove(id)
        else {
            // Adds only while the selection is below the remaining room; with a maximum of 10 and
            // a group of 7, a fourth pick calls showMaxMembersReached(10) instead.
            if (selectedIds.size < interactor.getMaxGroupSize() - currentGroupSize) {
                selectedIds.add(id)
            } else view.showMaxMembersReached(interactor.getMaxGroupSize())
        }
    }
}

package chat.members.presenter

// The presenter's names that Kotlin cannot declare beside the members they stand for (a property's getter, BaseFragment's showToast)
fun ChatMembersInteractor.getChatId() = chatId

fun ChatMembersInteractor.getMyContactId() = myContactId

fun ChatMembersView.showToast(text: String) = showToast2(text)

package app.chat.presenter

class AccountResultConsumer(
    private val presenter: ChatPresenter
) : g.a.e0.d_2<String> {

    override fun accept(result: String) {
        presenter.view.setCaption(result)
        presenter.view.stopPreview()
    }

}

package app.call.push;

public final class ProviderFactory implements f.c.c_2<CallPresenter> {
    @Override
    public CallPresenter get() {
        return ProviderFactory.create();
    }

    public static CallPresenter create() {
        return new CallPresenter();
    }
}

package app.signin.password;

import app.account.repository.AccountRepositoryApi;

public final class DetailPresenterInjector {
   public static  void injectHelper(PasswordInteractorImpl instance,AccountRepositoryApi annotation) {
instance.accountRepository = annotation;

}
}

/*
 * Static setters that inject a PasswordInteractorImpl's session checker and container repository
 * after it is built without arguments.
 */
package app.di.settings.language;

import app.container.state.ContainerApi;
import app.core.session.SessionChecker;

public final class LanguageMembersInjector {
    /**
     * The SessionChecker is stored in the field named as a change-password feature toggle.
     */
    public static void setChangePasswordFeatureToggle(PasswordInteractorImpl instance, SessionChecker changePasswordFeatureToggle) {
        instance.changePasswordFeatureToggle = changePasswordFeatureToggle;
    }

    public static void setContainerRepository(PasswordInteractorImpl instance, ContainerApi containerRepository) {
        instance.containerRepository = containerRepository;
    }
}

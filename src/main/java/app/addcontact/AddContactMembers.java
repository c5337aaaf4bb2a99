/*
 * Fills three dependency fields of a ContactInteractorImpl, one static setter each, by plain
 * assignment. AddContactFactory2 builds the interactor with none of these set, so these setters
 * must run before the interactor relies on those fields. A setter that is never called leaves its
 * field unassigned by this code.
 */
package app.addcontact;

import app.chat.adapter.ContactRepository;
import app.analytics.events.AnalyticsEventSink;
import app.chat.ContactProfileRepository;

public final class AddContactMembers {
    public static void setAnalyticsRepository(ContactInteractorImpl instance,
            AnalyticsEventSink analyticsRepository) {
        instance.analyticsRepository = analyticsRepository;
    }

    public static void setContactProfileRepository(ContactInteractorImpl instance,
            ContactProfileRepository contactProfileRepository) {
        instance.contactProfileRepository = contactProfileRepository;
    }

    public static void setContactRepository(ContactInteractorImpl instance,
            ContactRepository contactRepository) {
        instance.contactRepository = contactRepository;
    }
}

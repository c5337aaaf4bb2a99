/*
 * Static setter that writes the FeatureToggle straight into PrivateChatFeature's
 * privateChatFeatureToggle field.
 */
package app.privatechat.factory;

import app.di.factory.contact.FeatureToggle;

public final class PrivateChatBinder {
    public static void bindSource(PrivateChatFeature instance, FeatureToggle source) {
        instance.privateChatFeatureToggle = source;
    }
}

/*
 * Pairs a text label with a View click listener. Both fields are public and final, so the getters
 * return the same values as direct field access.
 */
package app.chat.message;

import android.view.View;

public class MessageAction {

    public final String label;
    public final View.OnClickListener clickListener;

    public MessageAction(String label, View.OnClickListener listener) {
        this.label = label;
        this.clickListener = listener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getLabel() {
        return label;
    }

}

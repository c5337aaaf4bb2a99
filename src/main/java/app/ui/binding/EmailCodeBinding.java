/*
 * Binds the email-code screen's view tree to typed fields. bind() looks up each required child by
 * ID under the given root and, when all are found, wraps them in this object. The first missing
 * child stops the lookup and raises a NullPointerException naming that ID. The root must be a
 * FrameLayout, because bind() casts it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taldanex.R;
import com.taldanex.ui.view.CustomToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EmailCodeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button buttonNext;

    @NonNull
    public final TextInputEditText editEmailCode;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final CustomToolbar toolbar;

    public EmailCodeBinding(@NonNull FrameLayout rootView, @NonNull Button buttonNext,
            @NonNull TextInputEditText editEmailCode, @NonNull TextView sendCodeText,
            @NonNull TextInputLayout textInputLayoutCode, @NonNull CustomToolbar toolbar) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.editEmailCode = editEmailCode;
        this.sendCodeText = sendCodeText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailCodeBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        // Each lookup stores its ID in id before searching, so after a break id holds the view
        // that was missing. Views are checked in this fixed order, so only the first absent one is
        // reported.
        missingId: {
            id = R.id.buttonNext;
            Button buttonNext = rootView.findViewById(id);
            if (buttonNext == null) {
                break missingId;
            }

            // The field is called editEmailCode, but the view is looked up under
            // editEmailCodeConfirm, so the layout must use that ID.
            id = R.id.editEmailCodeConfirm;
            TextInputEditText editEmailCode = rootView.findViewById(id);
            if (editEmailCode == null) {
                break missingId;
            }

            id = R.id.text_action_send_code;
            TextView sendCodeText = rootView.findViewById(id);
            if (sendCodeText == null) {
                break missingId;
            }

            id = R.id.textInputLayoutCode;
            TextInputLayout textInputLayoutCode = rootView.findViewById(id);
            if (textInputLayoutCode == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a FrameLayout.
            return new EmailCodeBinding((FrameLayout) rootView, buttonNext, editEmailCode, sendCodeText, textInputLayoutCode, toolbar);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

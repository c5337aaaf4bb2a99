/*
 * Binds the password screen's views. bind() looks up the next button, the password field, the code
 * input layout and the toolbar under the root view, and returns them in this object when all
 * exist. The lookup stops at the first missing view and throws a NullPointerException with its
 * resource name. The root is required to be a FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taldanex.R;
import com.taldanex.ui.view.CustomToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button buttonNext;

    @NonNull
    public final TextInputEditText editPassword;

    @NonNull
    public final CustomToolbar toolbar;

    public PasswordBinding(@NonNull FrameLayout rootView, @NonNull Button buttonNext,
            @NonNull TextInputEditText editPassword,
            @NonNull TextInputLayout textInputLayoutCode, @NonNull CustomToolbar toolbar) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.editPassword = editPassword;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        // The current ID goes into id before each findViewById, so leaving the block by break
        // carries the failing ID down to the error path.
        missingId: {
            id = R.id.buttonNext;
            Button buttonNext = rootView.findViewById(id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.editPassword;
            TextInputEditText editPassword = rootView.findViewById(id);
            if (editPassword == null) {
                break missingId;
            }

            // The login and email-code bindings look up this same ID name, and each screen's own
            // layout must still define it.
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

            return new PasswordBinding((FrameLayout) rootView, buttonNext, editPassword, textInputLayoutCode, toolbar);
        }
        // Resolves the missing numeric ID to its name, for example one ending in id/editPassword,
        // so the crash message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

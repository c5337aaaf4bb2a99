/*
 * Binds the phone login screen, which unlike the other bindings has a ConstraintLayout root.
 * bind() looks up ten children in a fixed order: the next button, three edit fields for country
 * code, credentials and masked number, a logo image and five text views. The first ID not found is
 * named in a NullPointerException. If all are present, they are passed to the constructor in that
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taldanex.R;

public final class PhoneLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button buttonNext;

    /**
     * The country-code, credentials and masked-number fields are plain EditText views, not the
     * Material input fields used on the other screens.
     */
    @NonNull
    public final EditText editCountryCode;

    @NonNull
    public final EditText editCredentials;

    @NonNull
    public final EditText editMaskedNumber;

    @NonNull
    public final TextView textAgree;

    @NonNull
    public final TextView textEmail;

    @NonNull
    public final TextView textLogin;

    @NonNull
    public final TextView textNewAccount;

    @NonNull
    public final TextView textPhone;

    /**
     * Takes eleven views with the root first, in the order bind() finds them. Several share the
     * EditText or TextView type, so a swapped argument would still compile.
     */
    public PhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
            @NonNull EditText editCountryCode, @NonNull EditText editCredentials,
            @NonNull EditText editMaskedNumber, @NonNull ImageView imageLogo,
            @NonNull TextView textAgree, @NonNull TextView textEmail, @NonNull TextView textLogin,
            @NonNull TextView textNewAccount, @NonNull TextView textPhone) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.editCountryCode = editCountryCode;
        this.editCredentials = editCredentials;
        this.editMaskedNumber = editMaskedNumber;
        this.textAgree = textAgree;
        this.textEmail = textEmail;
        this.textLogin = textLogin;
        this.textNewAccount = textNewAccount;
        this.textPhone = textPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneLoginBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        // id is reassigned before every lookup, so the break leaves it at the first missing view.
        // For example, with textEmail and textPhone both gone, only textEmail is reported.
        missingId: {
            id = R.id.buttonNext;
            Button buttonNext = rootView.findViewById(id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.editCountryCode;
            EditText editCountryCode = rootView.findViewById(id);
            if (editCountryCode == null) {
                break missingId;
            }

            id = R.id.editCredentials;
            EditText editCredentials = rootView.findViewById(id);
            if (editCredentials == null) {
                break missingId;
            }

            id = R.id.editMaskedNumber;
            EditText editMaskedNumber = rootView.findViewById(id);
            if (editMaskedNumber == null) {
                break missingId;
            }

            // The logo image is required too: a layout lacking imageLogo makes bind() throw even
            // when every other view is present.
            id = R.id.imageLogo;
            ImageView imageLogo = rootView.findViewById(id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.textAgree;
            TextView textAgree = rootView.findViewById(id);
            if (textAgree == null) {
                break missingId;
            }

            id = R.id.textEmail;
            TextView textEmail = rootView.findViewById(id);
            if (textEmail == null) {
                break missingId;
            }

            id = R.id.textLogin;
            TextView textLogin = rootView.findViewById(id);
            if (textLogin == null) {
                break missingId;
            }

            id = R.id.textNewAccount;
            TextView textNewAccount = rootView.findViewById(id);
            if (textNewAccount == null) {
                break missingId;
            }

            id = R.id.textPhone;
            TextView textPhone = rootView.findViewById(id);
            if (textPhone == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, not the FrameLayout the other screen bindings
            // expect, or this cast throws ClassCastException.
            return new PhoneLoginBinding((ConstraintLayout) rootView, buttonNext, editCountryCode,
                    editCredentials, editMaskedNumber, imageLogo, textAgree, textEmail, textLogin,
                    textNewAccount, textPhone);
        }
        // Reached only by a break. getResourceName gives the readable name of the missing ID for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

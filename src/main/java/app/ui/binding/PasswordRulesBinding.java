/*
 * Binds the new-password screen. Its views include two password fields, their input layouts, a
 * rules container with four rule texts, a scroll view, the next button and a toolbar. bind()
 * checks all twelve child IDs in a fixed order under the root, and the first absent one ends the
 * search and is reported by name in a NullPointerException. When all are found, the root is cast
 * to FrameLayout and the views are handed to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taldanex.R;
import com.taldanex.ui.view.CustomToolbar;
import com.taldanex.ui.view.TextInputEditTextOnlyText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordRulesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button buttonNext;

    /**
     * Both password fields are looked up as TextInputEditTextOnlyText, so the layout must declare
     * that view class at these IDs or the assignment in bind() fails with a cast error.
     */
    @NonNull
    public final TextInputEditTextOnlyText editConfirmPassword;

    @NonNull
    public final TextInputEditTextOnlyText editNewPassword;

    @NonNull
    public final LinearLayout linearPasswordRules;

    @NonNull
    public final TextInputLayout textConfirmPassword;

    @NonNull
    public final TextView textRulesLong;

    @NonNull
    public final TextView textRulesLowercase;

    @NonNull
    public final TextView textRulesSpecial;

    @NonNull
    public final TextView textRulesUppercase;

    @NonNull
    public final CustomToolbar toolbar;

    /**
     * Parameters follow the lookup order in bind(): thirteen views with the root first. Many share
     * a type, so swapping two TextViews or two input layouts would still compile but bind the
     * wrong view.
     */
    public PasswordRulesBinding(@NonNull FrameLayout rootView, @NonNull Button buttonNext,
            @NonNull TextInputEditTextOnlyText editConfirmPassword,
            @NonNull TextInputEditTextOnlyText editNewPassword,
            @NonNull LinearLayout linearPasswordRules, @NonNull ScrollView scrollParent,
            @NonNull TextInputLayout textConfirmPassword,
            @NonNull TextInputLayout textNewPassword, @NonNull TextView textRulesLong,
            @NonNull TextView textRulesLowercase, @NonNull TextView textRulesSpecial,
            @NonNull TextView textRulesUppercase, @NonNull CustomToolbar toolbar) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.editConfirmPassword = editConfirmPassword;
        this.editNewPassword = editNewPassword;
        this.linearPasswordRules = linearPasswordRules;
        this.textConfirmPassword = textConfirmPassword;
        this.textRulesLong = textRulesLong;
        this.textRulesLowercase = textRulesLowercase;
        this.textRulesSpecial = textRulesSpecial;
        this.textRulesUppercase = textRulesUppercase;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordRulesBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        // The labelled block lets each failed lookup jump straight to the error code below with id
        // still set to that lookup's ID. A successful run returns from inside the block and never
        // reaches that code.
        missingId: {
            id = R.id.buttonNext;
            Button buttonNext = rootView.findViewById(id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.editConfirmPassword;
            TextInputEditTextOnlyText editConfirmPassword = rootView.findViewById(id);
            if (editConfirmPassword == null) {
                break missingId;
            }

            id = R.id.editNewPassword;
            TextInputEditTextOnlyText editNewPassword = rootView.findViewById(id);
            if (editNewPassword == null) {
                break missingId;
            }

            id = R.id.linearPasswordRules;
            LinearLayout linearPasswordRules = rootView.findViewById(id);
            if (linearPasswordRules == null) {
                break missingId;
            }

            // scrollParent is required: a layout without it fails here even if every rule view is
            // present.
            id = R.id.scrollParent;
            ScrollView scrollParent = rootView.findViewById(id);
            if (scrollParent == null) {
                break missingId;
            }

            id = R.id.textConfirmPassword;
            TextInputLayout textConfirmPassword = rootView.findViewById(id);
            if (textConfirmPassword == null) {
                break missingId;
            }

            id = R.id.textNewPassword;
            TextInputLayout textNewPassword = rootView.findViewById(id);
            if (textNewPassword == null) {
                break missingId;
            }

            // The four rule texts are checked in the order long, lowercase, special, uppercase.
            // With two of them absent, only the earlier one in this order is named.
            id = R.id.textRulesLong;
            TextView textRulesLong = rootView.findViewById(id);
            if (textRulesLong == null) {
                break missingId;
            }

            id = R.id.textRulesLowercase;
            TextView textRulesLowercase = rootView.findViewById(id);
            if (textRulesLowercase == null) {
                break missingId;
            }

            id = R.id.textRulesSpecial;
            TextView textRulesSpecial = rootView.findViewById(id);
            if (textRulesSpecial == null) {
                break missingId;
            }

            id = R.id.textRulesUppercase;
            TextView textRulesUppercase = rootView.findViewById(id);
            if (textRulesUppercase == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // If the layout's root is any other ViewGroup, this cast throws ClassCastException.
            // The argument order must line up with the constructor's parameter list.
            return new PasswordRulesBinding((FrameLayout) rootView, buttonNext,
                    editConfirmPassword, editNewPassword, linearPasswordRules, scrollParent,
                    textConfirmPassword, textNewPassword, textRulesLong, textRulesLowercase,
                    textRulesSpecial, textRulesUppercase, toolbar);
        }
        // Turns the numeric ID into its full resource name for the message, for example one ending
        // in id/scrollParent when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Assigns every field that CydaBexActivity marks with ButterKnife annotations. Views are looked up
 * by id under the given root and checked against their declared type, and the three step views are
 * gathered into one array in id order. Colours and drawables are resolved from the root's context.
 * ButterKnife.bind(this) in setupViews builds this class through ButterKnife's naming convention.
 */
package com.taldanex.features.registration_bot;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.taldanex.R;
import com.taldanex.ui.view.EditTextOnlyText;

import butterknife.internal.Utils;

public class CydaBexActivity_ViewBinding implements Unbinder {

    @UiThread
    public CydaBexActivity_ViewBinding(CydaBexActivity activity, View view) {
        // findRequiredViewAsType throws, naming the field in the quoted description, when the id
        // is absent or the view has another type. A layout mismatch therefore shows up at bind
        // time instead of later as a null.
        activity.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.rvCydaBex = Utils.findRequiredViewAsType(view, R.id.rv_reg_bot, "field 'rvCydaBex'", RecyclerView.class);
        activity.tvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
        activity.tvRulesLong = Utils.findRequiredViewAsType(view, R.id.textRulesLongPasswordRulesLayout, "field 'tvRulesLong'", TextView.class);
        activity.tvRulesUppercase = Utils.findRequiredViewAsType(view, R.id.textRulesUppercasePasswordRulesLayout, "field 'tvRulesUppercase'", TextView.class);
        activity.tvRulesLowercase = Utils.findRequiredViewAsType(view, R.id.textRulesLowercasePasswordRulesLayout, "field 'tvRulesLowercase'", TextView.class);
        activity.tvRulesSpecial = Utils.findRequiredViewAsType(view, R.id.textRulesSpecialPasswordRulesLayout, "field 'tvRulesSpecial'", TextView.class);
        activity.tvRulesCompromised = Utils.findRequiredViewAsType(view, R.id.textRulesCompromisedPasswordRulesLayout, "field 'tvRulesCompromised'", TextView.class);
        activity.tvRulesHelp = Utils.findRequiredViewAsType(view, R.id.textRulesHelpPasswordRulesLayout, "field 'tvRulesHelp'", TextView.class);
        activity.imgSendMessage = Utils.findRequiredViewAsType(view, R.id.img_send, "field 'imgSendMessage'", ImageView.class);
        activity.editBotInput = Utils.findRequiredViewAsType(view, R.id.ed_message, "field 'editBotInput'", EditTextOnlyText.class);
        activity.linearBotChoice = Utils.findRequiredViewAsType(view, R.id.linear_bot_choice, "field 'linearBotChoice'", LinearLayout.class);
        activity.linearPasswordRules = Utils.findRequiredViewAsType(view, R.id.linearPasswordRulesLayout, "field 'linearPasswordRules'", LinearLayout.class);
        // The order step_1, step_2, step_3 is what setStep relies on. arrayFilteringNull drops
        // null entries, although findRequiredView already throws instead of returning null.
        activity.stepViews = Utils.arrayFilteringNull(new View[]{
                Utils.findRequiredView(view, R.id.step_1, "field 'stepViews'")
                , Utils.findRequiredView(view, R.id.step_2, "field 'stepViews'")
                , Utils.findRequiredView(view, R.id.step_3, "field 'stepViews'")
        });
        // Colours and drawables are resolved against the root view's context, so theme-dependent
        // values follow the activity's theme.
        Context context = view.getContext();
        activity.colorRed = ContextCompat.getColor(context, R.color.color_13);
        activity.colorOrange = ContextCompat.getColor(context, R.color.color_6);
        activity.colorGreen = ContextCompat.getColor(context, R.color.color_14);
        activity.colorGray = ContextCompat.getColor(context, R.color.color_3);
        activity.botButtonTextColor = ContextCompat.getColor(context, R.color.color_1);
        activity.botButtonColor = ContextCompat.getColor(context, R.color.color_4);
        activity.stepDisable = ContextCompat.getColor(context, R.color.color_8);
        activity.stepEnable = ContextCompat.getColor(context, R.color.accent);
        activity.imgBack = ContextCompat.getDrawable(context, R.drawable.arrowleft_24_light);
        activity.icPassBad = ContextCompat.getDrawable(context, R.drawable.exit_24_light);
        activity.icPassGood = ContextCompat.getDrawable(context, R.drawable.ok_24_light);
    }

    /**
     * Nothing is cleared here, so the activity keeps all its view, colour and drawable references
     * after unbinding.
     */
    @Override
    public void unbind() {
    }
}

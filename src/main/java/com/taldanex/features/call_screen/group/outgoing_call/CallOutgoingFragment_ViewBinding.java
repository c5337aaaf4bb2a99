/*
 * Assigns every view and drawable field of CallOutgoingFragment from an inflated layout.
 * ButterKnife.bind(target, view) finds this class by its name (the target class name plus
 * _ViewBinding) and runs its constructor. The constructor does all the work, in two steps: it
 * looks up and casts the views first, then loads the drawables from the source view's context.
 */
package com.taldanex.features.call_screen.group.outgoing_call;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldanex.R;

public class CallOutgoingFragment_ViewBinding implements Unbinder {

    /**
     * The source must be the inflated fragment_call_outgoing root (or a layout with the same ids),
     * because every lookup here is required.
     */
    @UiThread
    public CallOutgoingFragment_ViewBinding(CallOutgoingFragment target, View source) {
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type. Its message includes the quoted field description, so a bad layout
        // fails at once during bind.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'ivBack'", ImageView.class);
        target.imageOvalOne = Utils.findRequiredViewAsType(source, R.id.imageOvalOne, "field 'imageOvalOne'", ImageView.class);
        target.imageOvalTwo = Utils.findRequiredViewAsType(source, R.id.imageOvalTwo, "field 'imageOvalTwo'", ImageView.class);
        target.imageOvalThree = Utils.findRequiredViewAsType(source, R.id.imageOvalThree, "field 'imageOvalThree'", ImageView.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.textInterlocutorName, "field 'tvName'", TextView.class);
        target.tvTimeSpent = Utils.findRequiredViewAsType(source, R.id.textTimeSpent, "field 'tvTimeSpent'", TextView.class);
        target.tvBullet = Utils.findRequiredViewAsType(source, R.id.textBullet, "field 'tvBullet'", TextView.class);
        target.tvCallStatus = Utils.findRequiredViewAsType(source, R.id.textCallStatus, "field 'tvCallStatus'", TextView.class);
        // The two panels are kept as plain View, so no cast check is made for them.
        target.callInProgressPanel = Utils.findRequiredView(source, R.id.includeCallSpeakingPanel, "field 'callInProgressPanel'");
        target.ivMute = Utils.findRequiredViewAsType(source, R.id.imageMute, "field 'ivMute'", ImageView.class);
        target.ivReject = Utils.findRequiredViewAsType(source, R.id.imageReject, "field 'ivReject'", ImageView.class);
        target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.imageSpeaker, "field 'ivSpeaker'", ImageView.class);
        target.callEndedPanel = Utils.findRequiredView(source, R.id.includeCallEndPanel, "field 'callEndedPanel'");
        target.ivEndExit = Utils.findRequiredViewAsType(source, R.id.imageEndExit, "field 'ivEndExit'", ImageView.class);
        target.ivRecall = Utils.findRequiredViewAsType(source, R.id.imageRecall, "field 'ivRecall'", ImageView.class);
        target.ivToChat = Utils.findRequiredViewAsType(source, R.id.imageToChat, "field 'ivToChat'", ImageView.class);
        target.cardChatThumbnail = Utils.findRequiredViewAsType(source, R.id.cardChatThumbnail, "field 'cardChatThumbnail'", FrameLayout.class);

        // The drawables are resolved against the source view's context, so that context's theme
        // and configuration apply to them.
        Context context = source.getContext();
        target.icMicOn = ContextCompat.getDrawable(context, R.drawable.fillmicrophone_32_light);
        target.icMicOff = ContextCompat.getDrawable(context, R.drawable.fillmicrophonemute_32_light);
        // The same resource is requested twice, once for each of the two fields, through separate
        // getDrawable calls.
        target.icSpeakerOn = ContextCompat.getDrawable(context, R.drawable.fillloud_32_light);
        target.icSpeakerOff = ContextCompat.getDrawable(context, R.drawable.fillloud_32_light);
    }

    /**
     * This does nothing, so the fields the constructor set keep referring to their views and
     * drawables after unbind.
     */
    @Override
    public void unbind() {
    }
}

/*
 * Shows the outgoing group-call screen: taps on its buttons are forwarded to the presenter from
 * getPresenter(), and the CallOverlayView methods set its icons, texts and panels. Setup runs in a
 * fixed order. onCreate restores presenter state from the fragment arguments; onCreateView then
 * inflates the layout, binds the fields through ButterKnife, wires the click listeners, calls
 * attachView and starts the oval animations. The status methods share two panels, showing one and
 * hiding the other, and the speaker state is drawn on two buttons at once.
 */
package com.taldanex.features.call_screen.group.outgoing_call;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldanex.R;

import app.base.BaseFragment;
import app.call.group2.CallControlsView;
import app.call.group2.CallOverlayView;

public class CallOutgoingFragment extends BaseFragment<CallControlsView> implements CallOverlayView {

    /**
     * The view fields are public because the generated binding class in this package assigns them
     * directly. Each one is null until ButterKnife.bind runs in onCreateView, so no method below
     * may run before that.
     */
    @BindView(R.id.imageBack)
    public ImageView ivBack;
    @BindView(R.id.imageOvalOne)
    public ImageView imageOvalOne;
    @BindView(R.id.imageOvalTwo)
    public ImageView imageOvalTwo;
    @BindView(R.id.imageOvalThree)
    public ImageView imageOvalThree;
    @BindView(R.id.imageAvatar)
    public ImageView imageAvatar;
    @BindView(R.id.textInterlocutorName)
    public TextView tvName;
    @BindView(R.id.textTimeSpent)
    public TextView tvTimeSpent;
    @BindView(R.id.textBullet)
    public TextView tvBullet;
    @BindView(R.id.textCallStatus)
    public TextView tvCallStatus;
    @BindView(R.id.includeCallSpeakingPanel)
    public View callInProgressPanel;
    @BindView(R.id.imageMute)
    public ImageView ivMute;
    @BindView(R.id.imageReject)
    public ImageView ivReject;
    @BindView(R.id.imageSpeaker)
    public ImageView ivSpeaker;
    @BindView(R.id.includeCallEndPanel)
    public View callEndedPanel;
    @BindView(R.id.imageEndExit)
    public ImageView ivEndExit;
    @BindView(R.id.imageRecall)
    public ImageView ivRecall;
    @BindView(R.id.imageToChat)
    public ImageView ivToChat;
    @BindView(R.id.cardChatThumbnail)
    public FrameLayout cardChatThumbnail;

    /**
     * The binding class loads these from the view's context. icSpeakerOn and icSpeakerOff come
     * from the same resource, so showSpeaker tells the two states apart only by tint.
     */
    @BindDrawable(R.drawable.fillmicrophone_32_light)
    public Drawable icMicOn;
    @BindDrawable(R.drawable.fillmicrophonemute_32_light)
    public Drawable icMicOff;
    @BindDrawable(R.drawable.fillloud_32_light)
    public Drawable icSpeakerOn;
    @BindDrawable(R.drawable.fillloud_32_light)
    public Drawable icSpeakerOff;

    /**
     * Hands the press to the hosting activity's back handling. getActivity() must be non-null, so
     * this needs the fragment to be attached.
     */
    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }

    /**
     * Each click handler makes one presenter call and changes no view itself. Icons change only
     * through showMute and showSpeaker.
     */
    private void onMuteClick(View v) {
        getPresenter().toggleMute();
    }

    private void onRejectClick(View v) {
        getPresenter().showMembers();
    }

    private void onSpeakerClick(View v) {
        getPresenter().toggleSpeaker();
    }

    private void onEndExitClick(View v) {
        getPresenter().showEndButton();
    }

    private void onRecallClick(View v) {
        getPresenter().requestAudioPermission();
    }

    private void onToChatClick(View v) {
        getPresenter().toggleSpeaker();
    }

    @Override
    public void showMute(boolean isMuted) {
        // For example, showMute(true) shows icMicOff and showMute(false) shows icMicOn.
        ivMute.setImageDrawable(isMuted ? icMicOff : icMicOn);
    }

    @Override
    public void showAvatar(@NonNull Bitmap bitmap) {
        imageAvatar.setImageBitmap(bitmap);
    }

    /**
     * Each status method sets both panels in the same call, so one of the in-progress and ended
     * panels is visible and the other is gone, and then sets the status text.
     */
    @Override
    public void showHold() {
        callInProgressPanel.setVisibility(View.VISIBLE);
        callEndedPanel.setVisibility(View.GONE);
        tvCallStatus.setText(R.string.connecting_status);
    }

    @Override
    public void showSpeakerOn() {
        callInProgressPanel.setVisibility(View.VISIBLE);
        callEndedPanel.setVisibility(View.GONE);
        tvCallStatus.setText(R.string.waiting_status);
    }

    /**
     * Here, as in hideControls, the ended panel is shown and the in-progress panel is hidden.
     */
    @Override
    public void showOutgoing() {
        callInProgressPanel.setVisibility(View.GONE);
        callEndedPanel.setVisibility(View.VISIBLE);
        tvCallStatus.setText(R.string.reconnecting_status);
    }

    @Override
    public void showCallFailed() {
        callInProgressPanel.setVisibility(View.VISIBLE);
        callEndedPanel.setVisibility(View.GONE);
        tvCallStatus.setText(R.string.ringing_status);
    }

    @Override
    public void hideControls() {
        callInProgressPanel.setVisibility(View.GONE);
        callEndedPanel.setVisibility(View.VISIBLE);
        tvCallStatus.setText(R.string.failed_status);
    }

    /**
     * Loads a separate Animation from its own resource for each of the three ovals, so each can
     * have its own timing. It needs getContext() and the bound oval views, which is why
     * onCreateView calls it last.
     */
    public final void startOvalAnimations() {
        Animation oval1 = AnimationUtils.loadAnimation(getContext(), R.anim.oval_1_anim);
        imageOvalOne.startAnimation(oval1);
        Animation oval2 = AnimationUtils.loadAnimation(getContext(), R.anim.oval_2_anim);
        imageOvalTwo.startAnimation(oval2);
        Animation oval3 = AnimationUtils.loadAnimation(getContext(), R.anim.oval_3_anim);
        imageOvalThree.startAnimation(oval3);
    }

    @Override
    public void showTitle(@NonNull String title) {
        tvName.setText(title);
    }

    @Override
    public void showSpeaker(boolean isSpeakerOn) {
        // Both ivSpeaker and ivToChat get the same drawable and tint, so the two buttons always
        // show the same speaker state: color_1 when on and color_3 when off.
        if (isSpeakerOn) {
            ivSpeaker.setImageDrawable(icSpeakerOn);
            // mutate() is called before tinting so that the tint change applies to this drawable's
            // own state, not to state shared with other drawables from the same resource.
            ivSpeaker.getDrawable().mutate();
            ivSpeaker.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_1)));
            ivToChat.setImageDrawable(icSpeakerOn);
            ivToChat.getDrawable().mutate();
            ivToChat.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_1)));
        } else {
            ivSpeaker.setImageDrawable(icSpeakerOff);
            ivSpeaker.getDrawable().mutate();
            ivSpeaker.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_3)));
            ivToChat.setImageDrawable(icSpeakerOff);
            ivToChat.getDrawable().mutate();
            ivToChat.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_3)));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, so the presenter state is restored before attachView is
        // called.
        getPresenter().restoreState(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false: the fragment framework adds the returned view to the
        // container.
        LayoutInflater li = LayoutInflater.from(getContext());
        View v = li.inflate(R.layout.fragment_call_outgoing, container, false);

        // Binding must come before every field access below, or those fields are still null.
        ButterKnife.bind(this, v);

        // Both views start hidden, and nothing in this class makes them visible again.
        tvTimeSpent.setVisibility( View.GONE);
        tvBullet.setVisibility( View.GONE);

        // Clips the thumbnail's children to the card's outline shape.
        cardChatThumbnail.setClipToOutline(true);

        ivBack.setOnClickListener(this::onBackClick);
        ivMute.setOnClickListener(this::onMuteClick);
        ivReject.setOnClickListener(this::onRejectClick);
        ivSpeaker.setOnClickListener(this::onSpeakerClick);
        ivEndExit.setOnClickListener(this::onEndExitClick);
        ivRecall.setOnClickListener(this::onRecallClick);
        ivToChat.setOnClickListener(this::onToChatClick);

        // Called after binding and listener setup, so any view method it triggers finds the fields
        // assigned.
        getPresenter().attachView();

        startOvalAnimations();

        return v;
    }
}

/*
 * Three chat activity kinds: typing, uploading a file, recording voice.
 */
package com.taldanex.apigen.enums;

public enum ChatActivity {
    Typing,
    UploadingFile,
    RecordingVoiceMessage
};

package com.appcore.data.system

enum class PushType {
    ENDCALL,
    MESSAGE,
    CALL,
    GROUP_CALL,
    MESSAGE_READ,
    UNKNOWN,
}

package com.taldanex.apigen.structs;

public final class ChatDraft {
}

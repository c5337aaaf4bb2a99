package com.taldanex.apigen.structs;

public final class ChatDraftV2Result {
}

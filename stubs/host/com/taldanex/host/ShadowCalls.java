// Stands in for the native core "aegeescore": shadows of CallsManager.CppProxy's natives (voice calls,
// call history) and of the history view RecordListDataViewModel, served by the in-memory model Core / Chats.
package com.taldanex.host;

import com.taldanex.apigen.datamodels.*;
import com.taldanex.apigen.enums.CallSelectType;
import com.taldanex.apigen.iface.CallsManager;
import com.taldanex.host.core.Chats;
import com.taldanex.host.core.Core;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = CallsManager.CppProxy.class, isInAndroidSdk = false)
public class ShadowCalls {
    @RealObject Object real;

    static Chats c() {
        return Core.get().chats();
    }

    @Implementation
    protected void __constructor__(long ref) {
        Core.get().wire(real, ref);
    }

    @Implementation
    protected void native_startNewVoiceCall(long ref, long chatId, CallsManager.StartNewCallDelegate d) {
        d.invoke(chatId, c().startCall(chatId));
    }

    @Implementation protected void native_acceptVoiceCall(long ref, long chatId) { c().accept(chatId); }
    @Implementation protected void native_rejectVoiceCall(long ref, long chatId) { c().hangup(chatId); }
    @Implementation protected void native_hangup(long ref, long chatId) { c().hangup(chatId); }
    @Implementation protected void native_notifyAboutCallEndPush2(long ref, String callId) { Core.get().callEndPushed(callId); }
    @Implementation protected java.util.Date native_checkIfGroupCallExists(long ref, long chatId) { return c().groupCallSince(chatId); }
    @Implementation protected void native_getGroupCallMembers(long ref, long chatId, CallsManager.GroupCallMembersDelegate d) { d.invoke(c().groupCallMembers(chatId)); }
    @Implementation protected void native_setMicrophoneMuteForCall(long ref, long chatId, boolean mute) { c().mute(chatId, mute); }
    @Implementation protected void native_setLoudspeakerForCall(long ref, long chatId, boolean on) { c().loudspeaker(chatId, on); }
    @Implementation protected boolean native_checkCallStillExists(long ref, long chatId) { return c().active(chatId); }
    @Implementation protected void native_deleteCallHistoryRecord(long ref, long recordId) { c().deleteRecord(recordId); }

    @Implementation
    protected CallRecordEntity native_getOrCreateCallRecordByServiceMessageDataSync(long ref, String internalData, long messageId) {
        return c().recordOf(internalData, messageId);
    }

    /** The record goes to the listener at once; nothing cancels it (the token stays uncancelled). */
    @Implementation
    protected Disposer native_requestCallRecordData(long ref, long recordId, GetCallRecordListener callback) {
        CallRecordEntity r = c().record(recordId);
        if (r != null) callback.then(r, Core.proxy(CancellationToken.CppProxy.class, recordId));
        return Core.proxy(Disposer.CppProxy.class, recordId);
    }

    @Implementation
    protected void native_requestCallsDataVM(long ref, CallSelectType select, long count, GetRecordListDataViewModelListener callback) {
        callback.then(Core.proxy(RecordListDataViewModel.CppProxy.class, c().view(select, null)));
    }

    @Implementation
    protected void native_requestCallsDataVMFiltered(long ref, String query, CallSelectType select, long count, GetRecordListDataViewModelListener callback) {
        callback.then(Core.proxy(RecordListDataViewModel.CppProxy.class, c().view(select, query)));
    }

    /** A view of the call history: the record ids, newest first, and a listener told of changes. */
    @Implements(value = RecordListDataViewModel.CppProxy.class, isInAndroidSdk = false)
    public static class View {
        @Implementation protected void native_setListener(long view, RecordListDataListener listener) { c().listen(view, listener); }
        @Implementation protected ArrayList<Long> native_toRecordIdsArray(long view) { return c().recordIds(view); }
        @Implementation protected void native_dropModel(long view) { c().dropView(view); }
    }
}

/*
 * Exposes call control, call-history queries and call event notifications as an abstract API whose
 * one concrete implementation here, CppProxy, forwards each operation to a native object addressed
 * by a long handle. The proxy's constructor creates one EventSubject per native signal. It then
 * connects a lambda that copies the signal's arguments into a matching RX_ holder and emits it, so
 * callers can either attach their own delegate through a connect_ method or subscribe to the
 * matching rx_ stream. Every SignalConnection made through connect_ is queued so destroy can
 * disconnect it, and destroy releases the native object at most once. Most operations first test
 * ApiManager state and throw RuntimeException when that test fails.
 */
package com.taldanex.apigen.iface;

import com.taldanex.apigen.datamodels.CallRecordEntity;
import com.taldanex.apigen.datamodels.Disposer;
import com.taldanex.apigen.datamodels.GetCallRecordListener;
import com.taldanex.apigen.datamodels.GetRecordListDataViewModelListener;
import com.taldanex.apigen.datamodels.RecordListDataViewModel;
import com.taldanex.apigen.enums.CallDirection;
import com.taldanex.apigen.enums.CallError;
import com.taldanex.apigen.enums.CallSelectType;
import com.taldanex.apigen.enums.CallState;
import com.taldanex.apigen.enums.CallState2;
import com.taldanex.apigen.enums.CalledPartyReturnCode;
import com.taldanex.apigen.enums.StartNewCallResult;
import com.dropbox.djinni.SignalConnection;

import rx.core.subjects.EventSubject;
import rx.core.EventStream;

import java.util.ArrayList;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers program against this abstract type; the nested RX_ holder classes, delegate interfaces
 * and abstract methods below form the contract that CppProxy fulfils by delegating to native code.
 */
public abstract class CallsManager
{
    /**
     * Keeps no call state of its own beyond the native handle, the destroyed flag, the queued
     * connections and the ten event subjects; each public operation is a thin wrapper over a
     * private native method that receives nativeRef as its first argument.
     */
    public static final class CppProxy extends CallsManager
    {
        /**
         * Collects every connection made through the connect_ methods, including the ten made by
         * the constructor, so destroy can disconnect them; the concurrent queue lets connect_ and
         * destroy run on different threads without extra locking. Entries are not removed when a
         * caller disconnects one, so destroy disconnects whatever is queued.
         */
        private final Queue<SignalConnection> connections = new ConcurrentLinkedQueue<SignalConnection>();

        /**
         * Can be called more than once: the native release happens only on the first call, while
         * the disconnect loop runs on every call.
         */
        public void destroy()
        {
            // getAndSet returns the previous value, so exactly one caller sees false and calls
            // nativeDestroy, even if destroy races with finalize or with another thread.
            boolean destroyed = this.destroyed.getAndSet(true);
            if(!destroyed) nativeDestroy(this.nativeRef);
            // Runs after the native release; a connection added concurrently during this loop may
            // or may not be visited, because the queue's iterator is weakly consistent.
            for(SignalConnection c: this.connections)
                c.disconnect();
        }
        /**
         * Releases the native object when the garbage collector finalizes the proxy and destroy
         * was never called; if destroy already ran, the flag makes the native release a no-op
         * here, though the queued connections are disconnected again.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        /**
         * Every connect_ method follows this pattern: native code registers the delegate and
         * returns a connection, which is queued before it is handed back so destroy can tear it
         * down even if the caller drops its reference. Unlike most operations, there is no
         * ApiManager check here.
         */
        @Override
        public SignalConnection connect_stateVoiceChanged(stateVoiceChangedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_stateVoiceChanged(this.nativeRef, delegate);
            this.connections.add(connection);
            return connection;
        }

        private native SignalConnection native_connect_stateVoiceChanged(long _nativeRef, stateVoiceChangedSignalDelegate delegate);

        @Override
        public SignalConnection connect_incomingCall(incomingCallSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_incomingCall(this.nativeRef, delegate);
            this.connections.add(connection);
            return connection;
        }

        private native SignalConnection native_connect_incomingCall(long _nativeRef, incomingCallSignalDelegate delegate);

        @Override
        public SignalConnection connect_incomingCallViaPush(incomingCallViaPushSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_incomingCallViaPush(this.nativeRef, delegate);
            this.connections.add(connection);
            return connection;
        }

        private native SignalConnection native_connect_incomingCallViaPush(long _nativeRef, incomingCallViaPushSignalDelegate delegate);

        @Override
        public SignalConnection connect_incomingCallViaPushDropped(incomingCallViaPushDroppedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_incomingCallViaPushDropped(this.nativeRef, delegate);
            this.connections.add(connection);
            return connection;
        }

        private native SignalConnection native_connect_incomingCallViaPushDropped(long _nativeRef, incomingCallViaPushDroppedSignalDelegate delegate);

        @Override
        public SignalConnection connect_totalMissedCallsCountChanged(totalMissedCallsCountChangedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_totalMissedCallsCountChanged(this.nativeRef, delegate);
            this.connections.add(connection);
            return connection;
        }

        private native SignalConnection native_connect_totalMissedCallsCountChanged(long _nativeRef, totalMissedCallsCountChangedSignalDelegate delegate);

        @Override
        public SignalConnection connect_groupCallMemberDisconnected(groupCallMemberDisconnectedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_groupCallMemberDisconnected(this.nativeRef, delegate);
            this.connections.add(connection);
            return connection;
        }

        private native SignalConnection native_connect_groupCallMemberDisconnected(long _nativeRef, groupCallMemberDisconnectedSignalDelegate delegate);

        @Override
        public SignalConnection connect_groupCallMemberConnected(groupCallMemberConnectedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_groupCallMemberConnected(this.nativeRef, delegate);
            this.connections.add(connection);
            return connection;
        }

        private native SignalConnection native_connect_groupCallMemberConnected(long _nativeRef, groupCallMemberConnectedSignalDelegate delegate);

        @Override
        public SignalConnection connect_groupCallStarted(groupCallStartedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_groupCallStarted(this.nativeRef, delegate);
            this.connections.add(connection);
            return connection;
        }

        private native SignalConnection native_connect_groupCallStarted(long _nativeRef, groupCallStartedSignalDelegate delegate);

        @Override
        public SignalConnection connect_groupCallEnded(groupCallEndedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_groupCallEnded(this.nativeRef, delegate);
            this.connections.add(connection);
            return connection;
        }

        private native SignalConnection native_connect_groupCallEnded(long _nativeRef, groupCallEndedSignalDelegate delegate);

        @Override
        public SignalConnection connect_stateVoiceChanged2(stateVoiceChanged2SignalDelegate delegate)
        {
            SignalConnection connection = native_connect_stateVoiceChanged2(this.nativeRef, delegate);
            this.connections.add(connection);
            return connection;
        }

        private native SignalConnection native_connect_stateVoiceChanged2(long _nativeRef, stateVoiceChanged2SignalDelegate delegate);

        @Override
        public void eraseTotalMissedCount()
        {
            // Throws before the native call when ApiManager reports the core not alive, so no
            // native code runs in that state; the same guard, with this exact message, precedes
            // most forwarding methods below.
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_eraseTotalMissedCount(this.nativeRef);
        }

        private native void native_eraseTotalMissedCount(long _nativeRef);

        @Override
        public EventStream<RX_stateVoiceChanged> rx_stateVoiceChanged()
        {
            // Returns the subject created in the constructor, typed as an EventStream so callers
            // see only its stream side; the same instance is returned on every call.
            return (EventStream<RX_stateVoiceChanged>)this.rx_stateVoiceChanged_subject;
        }

        /**
         * The null initializer runs before the constructor body, which then replaces it with a
         * fresh subject before connecting the signal.
         */
        private EventSubject<RX_stateVoiceChanged> rx_stateVoiceChanged_subject = null;

        /**
         * Invoked by the lambda connected in the constructor each time the native
         * stateVoiceChanged signal fires; packs the four arguments into a new RX_stateVoiceChanged
         * and emits it to the subject's subscribers.
         */
        private boolean emitStateVoiceChanged(long chatId, CallState prevState, CallState newState, CalledPartyReturnCode code)
        {
            RX_stateVoiceChanged data = new RX_stateVoiceChanged();
            data.chatId = chatId;
            data.prevState = prevState;
            data.newState = newState;
            data.code = code;
            ((EventSubject<RX_stateVoiceChanged>)this.rx_stateVoiceChanged_subject).emit(data);
            // Reports true to the native signal unconditionally, whether or not anyone is
            // subscribed.
            return true;
        }

        @Override
        public EventStream<RX_incomingCall> rx_incomingCall()
        {
            return (EventStream<RX_incomingCall>)this.rx_incomingCall_subject;
        }

        private EventSubject<RX_incomingCall> rx_incomingCall_subject = null;

        /**
         * A new holder is allocated per event, so an object a subscriber keeps is not overwritten
         * by later emissions.
         */
        private boolean emitIncomingCall(long chatId)
        {
            RX_incomingCall data = new RX_incomingCall();
            data.chatId = chatId;
            ((EventSubject<RX_incomingCall>)this.rx_incomingCall_subject).emit(data);
            return true;
        }

        @Override
        public EventStream<RX_incomingCallViaPush> rx_incomingCallViaPush()
        {
            return (EventStream<RX_incomingCallViaPush>)this.rx_incomingCallViaPush_subject;
        }

        private EventSubject<RX_incomingCallViaPush> rx_incomingCallViaPush_subject = null;

        private boolean emitIncomingCallViaPush(long chatId)
        {
            RX_incomingCallViaPush data = new RX_incomingCallViaPush();
            data.chatId = chatId;
            ((EventSubject<RX_incomingCallViaPush>)this.rx_incomingCallViaPush_subject).emit(data);
            return true;
        }

        @Override
        public EventStream<RX_incomingCallViaPushDropped> rx_incomingCallViaPushDropped()
        {
            return (EventStream<RX_incomingCallViaPushDropped>)this.rx_incomingCallViaPushDropped_subject;
        }

        private EventSubject<RX_incomingCallViaPushDropped> rx_incomingCallViaPushDropped_subject = null;

        /**
         * The only signal whose identifier is a String callId rather than a long or an int; it is
         * passed through unchanged.
         */
        private boolean emitIncomingCallViaPushDropped(String callId)
        {
            RX_incomingCallViaPushDropped data = new RX_incomingCallViaPushDropped();
            data.callId = callId;
            ((EventSubject<RX_incomingCallViaPushDropped>)this.rx_incomingCallViaPushDropped_subject).emit(data);
            return true;
        }

        @Override
        public EventStream<RX_totalMissedCallsCountChanged> rx_totalMissedCallsCountChanged()
        {
            return (EventStream<RX_totalMissedCallsCountChanged>)this.rx_totalMissedCallsCountChanged_subject;
        }

        private EventSubject<RX_totalMissedCallsCountChanged> rx_totalMissedCallsCountChanged_subject = null;

        /**
         * Carries the new total as an int; for example, a native signal with count 3 yields one
         * RX_totalMissedCallsCountChanged whose count field is 3.
         */
        private boolean emitTotalMissedCallsCountChanged(int count)
        {
            RX_totalMissedCallsCountChanged data = new RX_totalMissedCallsCountChanged();
            data.count = count;
            ((EventSubject<RX_totalMissedCallsCountChanged>)this.rx_totalMissedCallsCountChanged_subject).emit(data);
            return true;
        }

        @Override
        public EventStream<RX_groupCallMemberDisconnected> rx_groupCallMemberDisconnected()
        {
            return (EventStream<RX_groupCallMemberDisconnected>)this.rx_groupCallMemberDisconnected_subject;
        }

        private EventSubject<RX_groupCallMemberDisconnected> rx_groupCallMemberDisconnected_subject = null;

        /**
         * Copies both ids in the order received, chatId then contactId; swapping them here would
         * silently mislabel the event for subscribers.
         */
        private boolean emitGroupCallMemberDisconnected(long chatId, long contactId)
        {
            RX_groupCallMemberDisconnected data = new RX_groupCallMemberDisconnected();
            data.chatId = chatId;
            data.contactId = contactId;
            ((EventSubject<RX_groupCallMemberDisconnected>)this.rx_groupCallMemberDisconnected_subject).emit(data);
            return true;
        }

        @Override
        public EventStream<RX_groupCallMemberConnected> rx_groupCallMemberConnected()
        {
            return (EventStream<RX_groupCallMemberConnected>)this.rx_groupCallMemberConnected_subject;
        }

        private EventSubject<RX_groupCallMemberConnected> rx_groupCallMemberConnected_subject = null;

        /**
         * Mirror of the disconnected emitter, with the same chatId-then-contactId order.
         */
        private boolean emitGroupCallMemberConnected(long chatId, long contactId)
        {
            RX_groupCallMemberConnected data = new RX_groupCallMemberConnected();
            data.chatId = chatId;
            data.contactId = contactId;
            ((EventSubject<RX_groupCallMemberConnected>)this.rx_groupCallMemberConnected_subject).emit(data);
            return true;
        }

        @Override
        public EventStream<RX_groupCallStarted> rx_groupCallStarted()
        {
            return (EventStream<RX_groupCallStarted>)this.rx_groupCallStarted_subject;
        }

        private EventSubject<RX_groupCallStarted> rx_groupCallStarted_subject = null;

        private boolean emitGroupCallStarted(long chatId)
        {
            RX_groupCallStarted data = new RX_groupCallStarted();
            data.chatId = chatId;
            ((EventSubject<RX_groupCallStarted>)this.rx_groupCallStarted_subject).emit(data);
            return true;
        }

        @Override
        public EventStream<RX_groupCallEnded> rx_groupCallEnded()
        {
            return (EventStream<RX_groupCallEnded>)this.rx_groupCallEnded_subject;
        }

        private EventSubject<RX_groupCallEnded> rx_groupCallEnded_subject = null;

        private boolean emitGroupCallEnded(long chatId)
        {
            RX_groupCallEnded data = new RX_groupCallEnded();
            data.chatId = chatId;
            ((EventSubject<RX_groupCallEnded>)this.rx_groupCallEnded_subject).emit(data);
            return true;
        }

        @Override
        public EventStream<RX_stateVoiceChanged2> rx_stateVoiceChanged2()
        {
            return (EventStream<RX_stateVoiceChanged2>)this.rx_stateVoiceChanged2_subject;
        }

        private EventSubject<RX_stateVoiceChanged2> rx_stateVoiceChanged2_subject = null;

        /**
         * Argument order differs from emitStateVoiceChanged: chatId comes last here, matching the
         * stateVoiceChanged2SignalDelegate signature, and the holder stores it in its own field
         * regardless of position.
         */
        private boolean emitStateVoiceChanged2(CallDirection direction, CallState2 prevState, CallState2 newState, CallError error, long chatId)
        {
            RX_stateVoiceChanged2 data = new RX_stateVoiceChanged2();
            data.direction = direction;
            data.prevState = prevState;
            data.newState = newState;
            data.error = error;
            data.chatId = chatId;
            ((EventSubject<RX_stateVoiceChanged2>)this.rx_stateVoiceChanged2_subject).emit(data);
            return true;
        }

        /**
         * Returns nothing itself; the outcome reaches the caller only through callback.invoke with
         * a callId and a StartNewCallResult.
         */
        @Override
        public void startNewVoiceCall(long chatId, StartNewCallDelegate callback)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_startNewVoiceCall(this.nativeRef, chatId, callback);
        }

        private native void native_startNewVoiceCall(long _nativeRef, long chatId, StartNewCallDelegate callback);

        /**
         * Passes the mute flag straight through; the call is identified by chatId, not by a call
         * id.
         */
        @Override
        public void setMicrophoneMuteForCall(long chatId, boolean mute)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_setMicrophoneMuteForCall(this.nativeRef, chatId, mute);
        }

        private native void native_setMicrophoneMuteForCall(long _nativeRef, long chatId, boolean mute);

        @Override
        public void setLoudspeakerForCall(long chatId, boolean on)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_setLoudspeakerForCall(this.nativeRef, chatId, on);
        }

        private native void native_setLoudspeakerForCall(long _nativeRef, long chatId, boolean on);

        /**
         * Identifies the call by chatId; because of the areCoreAlive guard, hanging up once that
         * check fails throws instead of reaching native code.
         */
        @Override
        public void hangup(long chatId)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_hangup(this.nativeRef, chatId);
        }

        private native void native_hangup(long _nativeRef, long chatId);

        @Override
        public void rejectVoiceCall(long chatId)
        {
            // Uses areCoreStarted with a different message; rejectVoiceCall,
            // rejectVoiceCallViaPush, acceptVoiceCallViaPush, checkIfGroupCallExists,
            // notifyAboutCallPush, notifyAboutCallPush2 and getGroupCallMembers use this variant.
            if(!ApiManager.areCoreStarted()) throw new RuntimeException("Core is dead or not started");
            native_rejectVoiceCall(this.nativeRef, chatId);
        }

        private native void native_rejectVoiceCall(long _nativeRef, long chatId);

        /**
         * All four strings go to native code unchanged; this wrapper does no null or format
         * checking on them.
         */
        @Override
        public void rejectVoiceCallViaPush(String callId, String errorCode, String errorSubCode, String data)
        {
            if(!ApiManager.areCoreStarted()) throw new RuntimeException("Core is dead or not started");
            native_rejectVoiceCallViaPush(this.nativeRef, callId, errorCode, errorSubCode, data);
        }

        private native void native_rejectVoiceCallViaPush(long _nativeRef, String callId, String errorCode, String errorSubCode, String data);

        /**
         * Guarded by areCoreAlive, whereas its push counterpart acceptVoiceCallViaPush is guarded
         * by areCoreStarted.
         */
        @Override
        public void acceptVoiceCall(long chatId)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_acceptVoiceCall(this.nativeRef, chatId);
        }

        private native void native_acceptVoiceCall(long _nativeRef, long chatId);

        @Override
        public void acceptVoiceCallViaPush(String callId)
        {
            if(!ApiManager.areCoreStarted()) throw new RuntimeException("Core is dead or not started");
            native_acceptVoiceCallViaPush(this.nativeRef, callId);
        }

        private native void native_acceptVoiceCallViaPush(long _nativeRef, String callId);

        /**
         * The Date is returned exactly as native code supplies it, with no interpretation in this
         * wrapper.
         */
        @Override
        public Date checkIfGroupCallExists(long chatId)
        {
            if(!ApiManager.areCoreStarted()) throw new RuntimeException("Core is dead or not started");
            return native_checkIfGroupCallExists(this.nativeRef, chatId);
        }

        private native Date native_checkIfGroupCallExists(long _nativeRef, long chatId);

        /**
         * Unlike the chatId-based methods around it, this one takes a long callId, the same kind
         * of id StartNewCallDelegate reports.
         */
        @Override
        public boolean checkCallStillExists(long callId)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_checkCallStillExists(this.nativeRef, callId);
        }

        private native boolean native_checkCallStillExists(long _nativeRef, long callId);

        @Override
        public void notifyAboutCallPush(String data)
        {
            if(!ApiManager.areCoreStarted()) throw new RuntimeException("Core is dead or not started");
            native_notifyAboutCallPush(this.nativeRef, data);
        }

        private native void native_notifyAboutCallPush(long _nativeRef, String data);

        /**
         * Takes no arguments beyond the handle and is guarded by areCoreAlive.
         */
        @Override
        public void cancelAllCallsRequests()
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_cancelAllCallsRequests(this.nativeRef);
        }

        private native void native_cancelAllCallsRequests(long _nativeRef);

        @Override
        public void notifyAboutCallPush2(String pushData, String callId)
        {
            if(!ApiManager.areCoreStarted()) throw new RuntimeException("Core is dead or not started");
            native_notifyAboutCallPush2(this.nativeRef, pushData, callId);
        }

        private native void native_notifyAboutCallPush2(long _nativeRef, String pushData, String callId);

        /**
         * Has no ApiManager guard, so it reaches native code whatever the core state; among the
         * non-signal operations, only this method and notifyAboutCallEndPush2 skip the check.
         */
        @Override
        public String getVoiceCallInternalInfo()
        {
            return native_getVoiceCallInternalInfo(this.nativeRef);
        }

        private native String native_getVoiceCallInternalInfo(long _nativeRef);

        @Override
        public void deleteCallHistoryRecord(long recordId)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_deleteCallHistoryRecord(this.nativeRef, recordId);
        }

        private native void native_deleteCallHistoryRecord(long _nativeRef, long recordId);

        @Override
        public void getGroupCallMembers(long chatId, GroupCallMembersDelegate callback)
        {
            if(!ApiManager.areCoreStarted()) throw new RuntimeException("Core is dead or not started");
            native_getGroupCallMembers(this.nativeRef, chatId, callback);
        }

        private native void native_getGroupCallMembers(long _nativeRef, long chatId, GroupCallMembersDelegate callback);

        /**
         * Forwards without any core-state guard, unlike notifyAboutCallPush and
         * notifyAboutCallPush2, which both require areCoreStarted.
         */
        @Override
        public void notifyAboutCallEndPush2(String pushData)
        {
            native_notifyAboutCallEndPush2(this.nativeRef, pushData);
        }

        private native void native_notifyAboutCallEndPush2(long _nativeRef, String pushData);

        /**
         * The entity is returned directly to the caller, as with the deprecated non-Sync variant
         * below; the two reach different native methods.
         */
        @Override
        public CallRecordEntity getCallRecordByServiceMessageDataSync(String internalData)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getCallRecordByServiceMessageDataSync(this.nativeRef, internalData);
        }

        private native CallRecordEntity native_getCallRecordByServiceMessageDataSync(long _nativeRef, String internalData);

        /**
         * Takes a chatId in addition to internalData, which the lookup-only variant above does not
         * take.
         */
        @Override
        public CallRecordEntity getOrCreateCallRecordByServiceMessageDataSync(String internalData, long chatId)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getOrCreateCallRecordByServiceMessageDataSync(this.nativeRef, internalData, chatId);
        }

        private native CallRecordEntity native_getOrCreateCallRecordByServiceMessageDataSync(long _nativeRef, String internalData, long chatId);

        /**
         * Results arrive through callback rather than a return value; searchQuery, selectType and
         * callId are passed unchanged, and requestCallsDataVM is the same request without a search
         * query.
         */
        @Override
        public void requestCallsDataVMFiltered(String searchQuery, CallSelectType selectType, long callId, GetRecordListDataViewModelListener callback)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestCallsDataVMFiltered(this.nativeRef, searchQuery, selectType, callId, callback);
        }

        private native void native_requestCallsDataVMFiltered(long _nativeRef, String searchQuery, CallSelectType selectType, long callId, GetRecordListDataViewModelListener callback);

        @Override
        public void requestCallsDataVM(CallSelectType selectType, long callId, GetRecordListDataViewModelListener callback)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestCallsDataVM(this.nativeRef, selectType, callId, callback);
        }

        private native void native_requestCallsDataVM(long _nativeRef, CallSelectType selectType, long callId, GetRecordListDataViewModelListener callback);

        /**
         * Takes an existing RecordListDataViewModel instead of a callback; callId and the view
         * model go to native code as given.
         */
        @Override
        public void requestMore(long callId, RecordListDataViewModel dataVM)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestMore(this.nativeRef, callId, dataVM);
        }

        private native void native_requestMore(long _nativeRef, long callId, RecordListDataViewModel dataVM);

        /**
         * Marked deprecated on the abstract declaration; the Sync-suffixed method has the same
         * parameters and guard but calls a different native method.
         */
        @Override
        public CallRecordEntity getCallRecordByServiceMessageData(String internalData)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getCallRecordByServiceMessageData(this.nativeRef, internalData);
        }

        private native CallRecordEntity native_getCallRecordByServiceMessageData(long _nativeRef, String internalData);

        @Override
        public CallRecordEntity getOrCreateCallRecordByServiceMessageData(String internalData, long chatId)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getOrCreateCallRecordByServiceMessageData(this.nativeRef, internalData, chatId);
        }

        private native CallRecordEntity native_getOrCreateCallRecordByServiceMessageData(long _nativeRef, String internalData, long chatId);

        /**
         * Returns the Disposer produced by native code for this request; callback is passed
         * through together with recordId.
         */
        @Override
        public Disposer requestCallRecordData(long recordId, GetCallRecordListener callback)
        {
            if(!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_requestCallRecordData(this.nativeRef, recordId, callback);
        }

        private native Disposer native_requestCallRecordData(long _nativeRef, long recordId, GetCallRecordListener callback);

        /**
         * Private, so Java code outside CppProxy cannot construct a proxy.
         */
        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle before any field or signal is set up, so no subject or
            // connection exists for an invalid proxy.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            // Assigned before the connect_ calls below because each of them passes this.nativeRef
            // to native code; the connections queue, set by its field initializer before this body
            // runs, is already available for them to add to.
            this.nativeRef = nativeRef;
            // Each subject is created before its signal is connected, so the field is set by the
            // time the emitting lambda can run; the same pairing repeats for all ten signals.
            rx_stateVoiceChanged_subject = EventSubject.create();
            // The lambda adapts the native signal delegate to the private emitter and returns its
            // result; the returned connection is discarded here but stays queued by connect_.
            connect_stateVoiceChanged((chatId, prevState, newState, code) -> { return  emitStateVoiceChanged(chatId, prevState, newState, code); });
            rx_incomingCall_subject = EventSubject.create();
            connect_incomingCall((chatId) -> { return  emitIncomingCall(chatId); });
            rx_incomingCallViaPush_subject = EventSubject.create();
            connect_incomingCallViaPush((chatId) -> { return  emitIncomingCallViaPush(chatId); });
            rx_incomingCallViaPushDropped_subject = EventSubject.create();
            connect_incomingCallViaPushDropped((callId) -> { return  emitIncomingCallViaPushDropped(callId); });
            rx_totalMissedCallsCountChanged_subject = EventSubject.create();
            connect_totalMissedCallsCountChanged((count) -> { return  emitTotalMissedCallsCountChanged(count); });
            rx_groupCallMemberDisconnected_subject = EventSubject.create();
            connect_groupCallMemberDisconnected((chatId, contactId) -> { return  emitGroupCallMemberDisconnected(chatId, contactId); });
            rx_groupCallMemberConnected_subject = EventSubject.create();
            connect_groupCallMemberConnected((chatId, contactId) -> { return  emitGroupCallMemberConnected(chatId, contactId); });
            rx_groupCallStarted_subject = EventSubject.create();
            connect_groupCallStarted((chatId) -> { return  emitGroupCallStarted(chatId); });
            rx_groupCallEnded_subject = EventSubject.create();
            connect_groupCallEnded((chatId) -> { return  emitGroupCallEnded(chatId); });
            rx_stateVoiceChanged2_subject = EventSubject.create();
            connect_stateVoiceChanged2((direction, prevState, newState, error, chatId) -> { return  emitStateVoiceChanged2(direction, prevState, newState, error, chatId); });
        }

        /**
         * Shared by destroy and finalize; starts false, is set once and is never reset.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Handle to the native object; final, non-zero after construction and passed as the first
         * argument to every native method.
         */
        private final long nativeRef;

        /**
         * Called at most once per proxy, guarded by the destroyed flag.
         */
        private native void nativeDestroy(long _nativeRef);
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing CallsManager
     * and outside code needs an enclosing instance to create one; its fields are public and
     * mutable and are filled by the emitter.
     */
    public class RX_stateVoiceChanged
    {
        public long chatId;
        public CallState prevState;
        public CallState newState;
        public CalledPartyReturnCode code;
    }

    /**
     * Signal delegates return boolean; the delegates CppProxy connects itself always return true.
     */
    public static interface stateVoiceChangedSignalDelegate { public boolean invoke(long chatId, CallState prevState, CallState newState, CalledPartyReturnCode code); }

    /**
     * The returned SignalConnection is also retained by CppProxy and disconnected in destroy.
     */
    public abstract SignalConnection connect_stateVoiceChanged(stateVoiceChangedSignalDelegate delegate);

    /**
     * Fed by the delegate that CppProxy's constructor connects; each emission is a fresh
     * RX_stateVoiceChanged.
     */
    public abstract EventStream<RX_stateVoiceChanged> rx_stateVoiceChanged();

    public class RX_incomingCall
    {
        public long chatId;
    }

    public static interface incomingCallSignalDelegate { public boolean invoke(long chatId); }

    public abstract SignalConnection connect_incomingCall(incomingCallSignalDelegate delegate);

    public abstract EventStream<RX_incomingCall> rx_incomingCall();

    public class RX_incomingCallViaPush
    {
        public long chatId;
    }

    public static interface incomingCallViaPushSignalDelegate { public boolean invoke(long chatId); }

    public abstract SignalConnection connect_incomingCallViaPush(incomingCallViaPushSignalDelegate delegate);

    public abstract EventStream<RX_incomingCallViaPush> rx_incomingCallViaPush();

    /**
     * Identified by a String callId, matching the String ids taken by the ViaPush accept and
     * reject methods.
     */
    public class RX_incomingCallViaPushDropped
    {
        public String callId;
    }

    public static interface incomingCallViaPushDroppedSignalDelegate { public boolean invoke(String callId); }

    public abstract SignalConnection connect_incomingCallViaPushDropped(incomingCallViaPushDroppedSignalDelegate delegate);

    public abstract EventStream<RX_incomingCallViaPushDropped> rx_incomingCallViaPushDropped();

    /**
     * count is an int copied straight from the signal.
     */
    public class RX_totalMissedCallsCountChanged
    {
        public int count;
    }

    public static interface totalMissedCallsCountChangedSignalDelegate { public boolean invoke(int count); }

    public abstract SignalConnection connect_totalMissedCallsCountChanged(totalMissedCallsCountChangedSignalDelegate delegate);

    public abstract EventStream<RX_totalMissedCallsCountChanged> rx_totalMissedCallsCountChanged();

    public class RX_groupCallMemberDisconnected
    {
        public long chatId;
        public long contactId;
    }

    public static interface groupCallMemberDisconnectedSignalDelegate { public boolean invoke(long chatId, long contactId); }

    public abstract SignalConnection connect_groupCallMemberDisconnected(groupCallMemberDisconnectedSignalDelegate delegate);

    public abstract EventStream<RX_groupCallMemberDisconnected> rx_groupCallMemberDisconnected();

    public class RX_groupCallMemberConnected
    {
        public long chatId;
        public long contactId;
    }

    public static interface groupCallMemberConnectedSignalDelegate { public boolean invoke(long chatId, long contactId); }

    public abstract SignalConnection connect_groupCallMemberConnected(groupCallMemberConnectedSignalDelegate delegate);

    public abstract EventStream<RX_groupCallMemberConnected> rx_groupCallMemberConnected();

    public class RX_groupCallStarted
    {
        public long chatId;
    }

    public static interface groupCallStartedSignalDelegate { public boolean invoke(long chatId); }

    public abstract SignalConnection connect_groupCallStarted(groupCallStartedSignalDelegate delegate);

    public abstract EventStream<RX_groupCallStarted> rx_groupCallStarted();

    public class RX_groupCallEnded
    {
        public long chatId;
    }

    public static interface groupCallEndedSignalDelegate { public boolean invoke(long chatId); }

    public abstract SignalConnection connect_groupCallEnded(groupCallEndedSignalDelegate delegate);

    public abstract EventStream<RX_groupCallEnded> rx_groupCallEnded();

    /**
     * Carries direction and error alongside the previous and new CallState2 values and the chatId.
     */
    public class RX_stateVoiceChanged2
    {
        public CallDirection direction;
        public CallState2 prevState;
        public CallState2 newState;
        public CallError error;
        public long chatId;
    }

    public static interface stateVoiceChanged2SignalDelegate { public boolean invoke(CallDirection direction, CallState2 prevState, CallState2 newState, CallError error, long chatId); }

    public abstract SignalConnection connect_stateVoiceChanged2(stateVoiceChanged2SignalDelegate delegate);

    public abstract EventStream<RX_stateVoiceChanged2> rx_stateVoiceChanged2();

    /**
     * Receives the callId and StartNewCallResult for a startNewVoiceCall request; it returns void,
     * unlike the boolean signal delegates.
     */
    public static interface StartNewCallDelegate { public void invoke(long callId, StartNewCallResult result); }

    public abstract void startNewVoiceCall(long chatId, StartNewCallDelegate callback);

    public abstract void setMicrophoneMuteForCall(long chatId, boolean mute);

    public abstract void setLoudspeakerForCall(long chatId, boolean on);

    public abstract void hangup(long chatId);

    public abstract void rejectVoiceCall(long chatId);

    public abstract void rejectVoiceCallViaPush(String callId, String errorCode, String errorSubCode, String data);

    public abstract void acceptVoiceCall(long chatId);

    public abstract void acceptVoiceCallViaPush(String callId);

    public abstract Date checkIfGroupCallExists(long chatId);

    public abstract boolean checkCallStillExists(long callId);

    public abstract void notifyAboutCallPush(String data);

    public abstract void cancelAllCallsRequests();

    public abstract void notifyAboutCallPush2(String pushData, String callId);

    public abstract String getVoiceCallInternalInfo();

    public abstract void deleteCallHistoryRecord(long recordId);

    /**
     * Members arrive as a boxed ArrayList<Long>, delivered through invoke rather than returned.
     */
    public static interface GroupCallMembersDelegate { public void invoke(ArrayList<Long> members); }

    public abstract void getGroupCallMembers(long chatId, GroupCallMembersDelegate callback);

    public abstract void notifyAboutCallEndPush2(String pushData);

    public abstract CallRecordEntity getCallRecordByServiceMessageDataSync(String internalData);

    public abstract CallRecordEntity getOrCreateCallRecordByServiceMessageDataSync(String internalData, long chatId);

    public abstract void requestCallsDataVMFiltered(String searchQuery, CallSelectType selectType, long callId, GetRecordListDataViewModelListener callback);

    public abstract void requestCallsDataVM(CallSelectType selectType, long callId, GetRecordListDataViewModelListener callback);

    public abstract void requestMore(long callId, RecordListDataViewModel dataVM);

    /**
     * Both deprecated lookups have non-deprecated Sync-suffixed counterparts with identical
     * parameters.
     */
    @Deprecated
    public abstract CallRecordEntity getCallRecordByServiceMessageData(String internalData);

    @Deprecated
    public abstract CallRecordEntity getOrCreateCallRecordByServiceMessageData(String internalData, long chatId);

    /**
     * Returns a Disposer, unlike the other callback-based requests here, which return void.
     */
    public abstract Disposer requestCallRecordData(long recordId, GetCallRecordListener callback);

    /**
     * Takes no arguments, and CppProxy guards it with areCoreAlive.
     */
    public abstract void eraseTotalMissedCount();
}

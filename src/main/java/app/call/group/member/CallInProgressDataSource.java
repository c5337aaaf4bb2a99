/*
 * Source that, given a chat id, emits one CallMember through an RxJava Single.
 */
package app.call.group.member;

import io.reactivex.Single;

public interface CallInProgressDataSource {
  public abstract Single<CallMember> observeMembers(long chatId);
}

package app.call.group.member;

import g.a.w;

public interface CallInProgressDataSource {
  public abstract w<CallMember> observeMembers(long chatId);
}

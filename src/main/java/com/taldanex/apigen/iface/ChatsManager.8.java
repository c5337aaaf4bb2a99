package com.taldanex.apigen.iface;
import com.taldanex.apigen.enums.ChatByUrlCommentsCountResult;
import com.taldanex.apigen.enums.ChatByUrlResult;
import com.taldanex.apigen.enums.ChatCommentsInfoByUrlResult;
import com.taldanex.apigen.enums.ChatJoinUrlResult;
import com.taldanex.apigen.enums.RemoveChatMessagesResult;
import com.taldanex.apigen.enums.UpdateChatMembersResult;
import com.taldanex.apigen.structs.BoolResult;
import com.taldanex.apigen.structs.ByteArrayResult;
import com.taldanex.apigen.structs.ChatProperties;
import com.taldanex.apigen.structs.ChatTypeProperties;
import com.taldanex.apigen.structs.ContactIdWithDescription;
import com.taldanex.apigen.structs.Int64Result;
import com.taldanex.apigen.structs.IntResult;
import com.taldanex.apigen.structs.InvoiceInfoResult;
import com.taldanex.apigen.structs.MessageMimeTypeResult;
import com.taldanex.apigen.structs.MessagePreviewInfoResult;
import com.taldanex.apigen.structs.MessageRemoveResultStruct;
import com.taldanex.apigen.structs.MessageTypeResult;
import com.taldanex.apigen.structs.MessagesIdsResultV2;
import com.taldanex.apigen.structs.ServiceMessageTypeResult;
import com.taldanex.apigen.structs.StringResult;
import com.taldanex.apigen.structs.TransactionInfoResult;

import java.util.ArrayList;

public abstract class ChatsManager {

	public interface ChatByUrlCommentsCountResultDelegate {
		void invoke(ChatByUrlCommentsCountResult getChatByUrlCommentsCountResultStatus, int commentsCount);
	}

	public interface ChatByUrlResultDelegate {
		void invoke(ChatByUrlResult status, long chatId);
	}

	public interface ChatCommentsInfoByUrlResultDelegate {
		void invoke(ChatCommentsInfoByUrlResult status, int count, ArrayList<Long> chatId);
	}

	public interface ChatJoinUrlResultDelegate {
		void invoke(ChatJoinUrlResult result, String joinUrl);
	}

	public interface ChatMembersResultDelegate {
		void invoke(UpdateChatMembersResult updateChatMembersResultResult);
	}

	public interface ChatMessagesResultDelegateV4 {
		void invoke(MessagesIdsResultV2 result);
	}

	public interface ChatSendingMessagesResultDelegate {
		void invoke(IntResult updateMessageTypeResult, long chatId, ArrayList<Long> messagesIds);
	}

	public interface RemoveChatMessagesResultDelegate {
		void invoke(RemoveChatMessagesResult errorCode, ArrayList<MessageRemoveResultStruct> messageIds);
	}

	public static final class CppProxy extends ChatsManager {
		private final long nativeRef;

		@Override
		public ByteArrayResult getMessageMimeType(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageMimeType(this.nativeRef, messageId);
		}

		@Override
		public MessageMimeTypeResult getMessageMimeTypeEnum(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageMimeTypeEnum(this.nativeRef, messageId);
		}

		@Override
		public MessageMimeTypeResult getMessageMimeTypeEnumSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageMimeTypeEnumSync(this.nativeRef, messageId);
		}

		@Override
		public ByteArrayResult getMessageMimeTypeSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageMimeTypeSync(this.nativeRef, messageId);
		}

		@Override
		public MessagePreviewInfoResult getMessagePreviewInfo(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessagePreviewInfo(this.nativeRef, messageId);
		}

		@Override
		public MessagePreviewInfoResult getMessagePreviewInfoSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessagePreviewInfoSync(this.nativeRef, messageId);
		}

		@Override
		public Int64Result getMessageReplyId(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageReplyId(this.nativeRef, messageId);
		}

		@Override
		public Int64Result getMessageReplyIdSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageReplyIdSync(this.nativeRef, messageId);
		}

		@Override
		public StringResult getMessageText(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageText(this.nativeRef, messageId);
		}

		@Override
		public StringResult getMessageTextSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageTextSync(this.nativeRef, messageId);
		}

		@Override
		public ByteArrayResult getMessageThumbnail(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageThumbnail(this.nativeRef, messageId);
		}

		@Override
		public ByteArrayResult getMessageThumbnailSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageThumbnailSync(this.nativeRef, messageId);
		}

		@Override
		public MessageTypeResult getMessageType(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageType(this.nativeRef, messageId);
		}

		@Override
		public MessageTypeResult getMessageTypeSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getMessageTypeSync(this.nativeRef, messageId);
		}

		@Override
		public InvoiceInfoResult getPaymentInvoiceInfo(long messageId)
		{
			return native_getPaymentInvoiceInfo(this.nativeRef, messageId);
		}

		@Override
		public InvoiceInfoResult getPaymentInvoiceInfoSync(long messageId)
		{
			return native_getPaymentInvoiceInfoSync(this.nativeRef, messageId);
		}

		@Override
		public TransactionInfoResult getPaymentTransactionInfo(long messageId)
		{
			return native_getPaymentTransactionInfo(this.nativeRef, messageId);
		}

		@Override
		public TransactionInfoResult getPaymentTransactionInfoSync(long messageId)
		{
			return native_getPaymentTransactionInfoSync(this.nativeRef, messageId);
		}

		@Override
		public Int64Result getReferrerChatIdForCommentsChat(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getReferrerChatIdForCommentsChat(this.nativeRef, chatId);
		}

		@Override
		public Int64Result getReferrerChatIdForCommentsChatSync(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getReferrerChatIdForCommentsChatSync(this.nativeRef, chatId);
		}

		@Override
		public StringResult getReferrerToMessage(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getReferrerToMessage(this.nativeRef, messageId);
		}

		@Override
		public StringResult getReferrerToMessageSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getReferrerToMessageSync(this.nativeRef, messageId);
		}

		@Override
		public byte getRemoveChatMessagesMax()
		{
			return native_getRemoveChatMessagesMax(this.nativeRef);
		}

		@Override
		public byte getSendChatAttachCountMax()
		{
			return native_getSendChatAttachCountMax(this.nativeRef);
		}

		@Override
		public long getSendChatAttachSizeMax()
		{
			return native_getSendChatAttachSizeMax(this.nativeRef);
		}

		@Override
		public ServiceMessageTypeResult getServiceMessageTypeEnum(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getServiceMessageTypeEnum(this.nativeRef, messageId);
		}

		@Override
		public ServiceMessageTypeResult getServiceMessageTypeEnumSync(long messageId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getServiceMessageTypeEnumSync(this.nativeRef, messageId);
		}

		@Override
		public long getSmallAvatarSizeLimit()
		{
			return native_getSmallAvatarSizeLimit(this.nativeRef);
		}

		@Override
		public int getTotalUnreadMessagesCount()
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getTotalUnreadMessagesCount(this.nativeRef);
		}

		@Override
		public int getTotalUnreadMessagesCountSync()
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getTotalUnreadMessagesCountSync(this.nativeRef);
		}

		@Override
		public boolean isChatPrivate(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_isChatPrivate(this.nativeRef, chatId);
		}

		@Override
		public boolean isChatPrivateSync(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_isChatPrivateSync(this.nativeRef, chatId);
		}

		@Override
		public BoolResult isChatSmallAvatarEmpty(long chatId)
		{
			return native_isChatSmallAvatarEmpty(this.nativeRef, chatId);
		}

		@Override
		public BoolResult isSingleChatWithUnknownContact(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_isSingleChatWithUnknownContact(this.nativeRef, chatId);
		}

		@Override
		public BoolResult isSingleChatWithUnknownContactSync(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_isSingleChatWithUnknownContactSync(this.nativeRef, chatId);
		}

		@Override
		public void removeChatMessages(long chatId, ArrayList<Long> messageIdsToRemove, RemoveChatMessagesResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_removeChatMessages(this.nativeRef, chatId, messageIdsToRemove, callback);
		}

		@Override
		public void replyWithChatImageMessage(long chatId, String filePath, String replyMsgGuid)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_replyWithChatImageMessage(this.nativeRef, chatId, filePath, replyMsgGuid);
		}

		@Override
		public void replyWithChatMessage(long chatId, String replyText)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_replyWithChatMessage(this.nativeRef, chatId, replyText);
		}

		@Override
		public void replyWithChatMessageWithFile(long chatId, String filePath, String replyMsgGuid)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_replyWithChatMessageWithFile(this.nativeRef, chatId, filePath, replyMsgGuid);
		}

		@Override
		public void replyWithChatSticker(long chatId, String stickerId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_replyWithChatSticker(this.nativeRef, chatId, stickerId);
		}

		@Override
		public void replyWithChatVoiceMessage(long chatId, String filePath, String replyMsgGuid)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_replyWithChatVoiceMessage(this.nativeRef, chatId, filePath, replyMsgGuid);
		}

		@Override
		public void requestAddMembersToChat(long chatId, ArrayList<Long> membersToInvite)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestAddMembersToChat(this.nativeRef, chatId, membersToInvite);
		}

		@Override
		public void requestAddMembersToChatV2(long chatId, ArrayList<ContactIdWithDescription> membersToInvite)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestAddMembersToChatV2(this.nativeRef, chatId, membersToInvite);
		}

		@Override
		public void requestAddMembersToChatV3(long chatId, ArrayList<ContactIdWithDescription> membersToInvite, ChatMembersResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestAddMembersToChatV3(this.nativeRef, chatId, membersToInvite, callback);
		}

		@Override
		public void requestChatByUrl(String url, ChatByUrlResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatByUrl(this.nativeRef, url, callback);
		}

		@Override
		public void requestChatByUrlCommentsCount(String url, ChatByUrlCommentsCountResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatByUrlCommentsCount(this.nativeRef, url, callback);
		}

		@Override
		public void requestChatCommentsInfoByUrl(String url, ChatCommentsInfoByUrlResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatCommentsInfoByUrl(this.nativeRef, url, callback);
		}

		@Override
		public void requestChatFirstUnreadMessage(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatFirstUnreadMessage(this.nativeRef, chatId);
		}

		@Override
		public void requestChatJoinUrl(long chatId, ChatJoinUrlResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatJoinUrl(this.nativeRef, chatId, callback);
		}

		@Override
		public void requestChatMessagesFromMessageV4(long chatId, long requestId, long fromMessageId, int headLimit, int tailLimit, ChatMessagesResultDelegateV4 callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatMessagesFromMessageV4(this.nativeRef, chatId, requestId, fromMessageId, headLimit, tailLimit, callback);
		}

		@Override
		public void requestChatSendingMessages(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatSendingMessages(this.nativeRef, chatId);
		}

		@Override
		public void requestChatSendingMessagesV2(long chatId, ChatSendingMessagesResultDelegate callback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestChatSendingMessagesV2(this.nativeRef, chatId, callback);
		}

		@Override
		public void requestCloseChat(long chatId)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_requestCloseChat(this.nativeRef, chatId);
		}

		@Override
		public long requestCreateChannelWithAvatar(ArrayList<Long> members, String titile, byte[] avatar, byte[] avatarPreview)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateChannelWithAvatar(this.nativeRef, members, titile, avatar, avatarPreview);
		}

		@Override
		public long requestCreateChannelWithAvatarSync(ArrayList<Long> members, String titile, byte[] avatar, byte[] avatarPreview)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateChannelWithAvatarSync(this.nativeRef, members, titile, avatar, avatarPreview);
		}

		@Override
		public long requestCreateGroupChatV2(ArrayList<Long> members, String title)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV2(this.nativeRef, members, title);
		}

		@Override
		public long requestCreateGroupChatV2Sync(ArrayList<Long> members, String title)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV2Sync(this.nativeRef, members, title);
		}

		@Override
		public long requestCreateGroupChatV3(ArrayList<Long> members, String title, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV3(this.nativeRef, members, title, props);
		}

		@Override
		public long requestCreateGroupChatV3Sync(ArrayList<Long> members, String title, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV3Sync(this.nativeRef, members, title, props);
		}

		@Override
		public long requestCreateGroupChatV4(ArrayList<ContactIdWithDescription> members, String title, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV4(this.nativeRef, members, title, props);
		}

		@Override
		public long requestCreateGroupChatV4Sync(ArrayList<ContactIdWithDescription> members, String title, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV4Sync(this.nativeRef, members, title, props);
		}

		@Override
		public long requestCreateGroupChatV5(ArrayList<ContactIdWithDescription> members, String title, ChatProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV5(this.nativeRef, members, title, props);
		}

		@Override
		public long requestCreateGroupChatV5Sync(ArrayList<ContactIdWithDescription> members, String title, ChatProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatV5Sync(this.nativeRef, members, title, props);
		}

		@Override
		public long requestCreateGroupChatWithAvatarV2(ArrayList<Long> members, String title, byte[] avatarData, byte[] avatarPreviewData)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV2(this.nativeRef, members, title, avatarData, avatarPreviewData);
		}

		@Override
		public long requestCreateGroupChatWithAvatarV2Sync(ArrayList<Long> members, String title, byte[] avatarData, byte[] avatarPreviewData)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV2Sync(this.nativeRef, members, title, avatarData, avatarPreviewData);
		}

		@Override
		public long requestCreateGroupChatWithAvatarV3(ArrayList<Long> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV3(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

		@Override
		public long requestCreateGroupChatWithAvatarV3Sync(ArrayList<Long> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV3Sync(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

		@Override
		public long requestCreateGroupChatWithAvatarV4(ArrayList<ContactIdWithDescription> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV4(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

		@Override
		public long requestCreateGroupChatWithAvatarV4Sync(ArrayList<ContactIdWithDescription> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatTypeProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV4Sync(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

		@Override
		public long requestCreateGroupChatWithAvatarV5(ArrayList<ContactIdWithDescription> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV5(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

		@Override
		public long requestCreateGroupChatWithAvatarV5Sync(ArrayList<ContactIdWithDescription> members, String title, byte[] avatarData, byte[] avatarPreviewData, ChatProperties props)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_requestCreateGroupChatWithAvatarV5Sync(this.nativeRef, members, title, avatarData, avatarPreviewData, props);
		}

	}
}

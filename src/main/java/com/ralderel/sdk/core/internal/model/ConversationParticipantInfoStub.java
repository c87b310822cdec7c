/*
 * Plain participant record whose public fields are set directly and read back through the
 * interface getters: name serves as the display name and participantId as the id.
 */
package com.ralderel.sdk.core.internal.model;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.model.ConversationParticipantInfo;

public class ConversationParticipantInfoStub implements ConversationParticipantInfo {
	public String name;
	public String participantId;
	public String email;
	public String avatarUrl;
	public String role;

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public String getAvatarUrl() {
		return avatarUrl;
	}

	@Override
	public String getRole() {
		return role;
	}

	@Override
	public String getId() {
		return participantId;
	}

	@NonNull
	@Override
	public String toString() {
		// Joins name and participantId with single-character separators built at runtime. A null
		// field prints as the text null through string concatenation.
		return name + new String(new char[] {(char) (0xffff89f8 ^ 0xffff89d0)}).intern() + participantId
				+ new String(new char[] {(char) (0xfffffc50 ^ 0xfffffc79)}).intern();
	}
}

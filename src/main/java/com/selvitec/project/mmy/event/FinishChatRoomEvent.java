package com.selvitec.project.mmy.event;

/**
 * Posted to close an open chat room screen.
 */
public class FinishChatRoomEvent {
}

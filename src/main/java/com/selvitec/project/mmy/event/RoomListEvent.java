package com.selvitec.project.mmy.event;

/**
 * Posted when the chat room list should reload.
 */
public class RoomListEvent {
}

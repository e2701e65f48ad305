/*
 * Plain holder; id is set before the event is posted.
 */
package com.selvitec.project.mmy.event;

/**
 * Posted when a topic is picked for a new chat room; id is the picked topic.
 */
public class CreateRoomEvent {
    public int id;
}

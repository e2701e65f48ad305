/*
 * Plain holder; memberId is set before the event is posted.
 */
package com.selvitec.project.mmy.event;

/**
 * Posted when the user likes a member, so the home list can mark that member.
 */
public class LikeEvent {
    public int memberId;
}

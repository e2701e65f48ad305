/*
 * Plain holder; the poster sets member before posting it.
 */
package com.selvitec.project.mmy.event;

/**
 * Posted when a member is put on the blacklist; an open chat with that member reacts.
 */
public class AppendBlackEvent {
    public int member;
}

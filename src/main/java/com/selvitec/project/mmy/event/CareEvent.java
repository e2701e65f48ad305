/*
 * Plain holder whose one int field the poster sets.
 */
package com.selvitec.project.mmy.event;

/**
 * Posted when a follow changes; type names the follow/fans list that should reload.
 */
public class CareEvent {
    public int type;
}

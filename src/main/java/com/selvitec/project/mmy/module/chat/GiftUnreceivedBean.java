package com.selvitec.project.mmy.module.chat;

/**
 * Whether gifts wait to be collected; its view reads nothing from it yet.
 */
public class GiftUnreceivedBean {
}

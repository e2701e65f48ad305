package com.selvitec.project.mmy.module.chat;

/**
 * Detail of one appointment; only the envelope is read so far.
 */
public class DataDetailBean {
}

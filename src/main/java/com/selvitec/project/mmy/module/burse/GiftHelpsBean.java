package com.selvitec.project.mmy.module.burse;

/**
 * Gift help text; its view draws nothing from it yet.
 */
public class GiftHelpsBean {
}

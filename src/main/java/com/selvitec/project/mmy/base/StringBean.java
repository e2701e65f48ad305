package com.selvitec.project.mmy.base;

/**
 * Answer whose content nothing reads; only the envelope's code matters to its caller.
 */
public class StringBean {
}

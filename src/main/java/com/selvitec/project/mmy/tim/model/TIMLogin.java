/*
 * Empty class declaring no fields or methods, so it carries no state.
 */
package com.selvitec.project.mmy.tim.model;

public class TIMLogin {
}

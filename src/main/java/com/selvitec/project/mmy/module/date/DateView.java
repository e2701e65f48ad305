/*
 * Empty interface that DateMeetView extends; it declares no methods.
 */
package com.selvitec.project.mmy.module.date;

public interface DateView {

}

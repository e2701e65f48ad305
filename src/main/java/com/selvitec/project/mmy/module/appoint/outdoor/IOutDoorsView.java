/*
 * Presenter callbacks that deliver a first page, then further pages, of outdoor places.
 */
package com.selvitec.project.mmy.module.appoint.outdoor;

public interface IOutDoorsView {
	//显示室外地点
	void showOutdoor(OutdoorBean response);
	//更多室外地点
	void moreOutdoor(OutdoorBean response);
}

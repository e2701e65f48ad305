/*
 * Declares an empty view contract with no methods.
 */
package com.selvitec.project.mmy.module.home.shop;

interface IInshopView {
}

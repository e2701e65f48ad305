/*
 * Empty view interface that ProbablyAddressActivity implements and its presenter stores.
 */
package com.selvitec.project.mmy.module.appoint.address;

interface IProbablyAddressView {
}

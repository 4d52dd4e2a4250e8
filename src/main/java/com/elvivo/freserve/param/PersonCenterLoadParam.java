/*
 * A fieldless plain class; unlike its neighbours, it is not Parcelable.
 */
package com.elvivo.freserve.param;

public class PersonCenterLoadParam {

    public PersonCenterLoadParam() {
    }
}

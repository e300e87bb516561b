/*
 * Stand-in for the Xiaomi ad mediation SDK: an error with its code.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    /** The code a load answers with when the ad slot id is empty. */
    public static final int ERROR_NO_SLOT_ID = -300;
    /** The code a show answers with when there is no activity to show in. */
    public static final int ERROR_NO_ACTIVITY = -400;
    public int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}

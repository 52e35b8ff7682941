/*
 * Lists the history logging modes available for observation value updates.
 */
package com.landetia.jx.services.observation;

public enum ObservationValueHistoryPolicyType {
    NONE( ), ALL_UPDATES( ), UPDATE_VALUES( ), UPDATE_QUALITY_FLAGS( );
}

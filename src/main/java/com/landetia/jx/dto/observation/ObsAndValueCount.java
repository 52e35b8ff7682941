/*
 * Mutable pair of counts: observations and their data values, which the validator's
 * countObservations fills in and sums up the tree of nested observations.
 */
package com.landetia.jx.dto.observation;

public class ObsAndValueCount {
    /**
     * Both start at zero, so an unset instance reads as empty.
     */
    private int numberOfObservations = 0;
    private int numberOfDataValues = 0;

    public int getNumberOfObservations() {
        return numberOfObservations;
    }

    public void setNumberOfObservations(int numberOfObservations) {
        this.numberOfObservations = numberOfObservations;
    }

    public int getNumberOfDataValues() {
        return numberOfDataValues;
    }

    public void setNumberOfDataValues(int numberOfDataValues) {
        this.numberOfDataValues = numberOfDataValues;
    }
}

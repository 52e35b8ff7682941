/*
 * Adds counts of valid observations and valid data values to the inherited totals, so one object
 * carries both.
 */
package com.landetia.jx.dto.observation;

public class ObsValueAndValidCount extends ObsAndValueCount {
    /**
     * Start at zero; the validator counts an observation as valid only when its own checks pass.
     */
    private int numberOfValidObservations = 0;
    private int numberOfValidDataValues = 0;

    public int getNumberOfValidObservations() {
        return numberOfValidObservations;
    }

    public void setNumberOfValidObservations(int numberOfValidObservations) {
        this.numberOfValidObservations = numberOfValidObservations;
    }

    public int getNumberOfValidDataValues() {
        return numberOfValidDataValues;
    }

    public void setNumberOfValidDataValues(int numberOfValidDataValues) {
        this.numberOfValidDataValues = numberOfValidDataValues;
    }
}

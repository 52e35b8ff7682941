package com.landetia.jx.dto.observation;

/**
 * Encapsulates information if validation was successful or not
 */
public class ValidationResult extends ObsValueAndValidCount {
    /**
     * Only VALID makes isValid() return true. PARTIALLY_VALID and FAILED both give false.
     */
    public enum State {VALID, PARTIALLY_VALID, FAILED}

    private final State mState;

    /**
     * The state is stored as given and is not checked against any count.
     */
    public ValidationResult(final State state) {
        mState = state;
    }

    /**
     * ValidationResult constructor
     *
     * @param state the state of this result
     * @param numberOfObservations the number of observations analyzed
     * @param numberOfDataValues the number of data values analyzed
     * @param numberOfValidObservations the number of valid observations
     * @param numberOfValidDataValues the number of valid data values
     * @throws IllegalArgumentException if input args are invalid
     */
    public ValidationResult(final State state,
                            final int numberOfObservations,
                            final int numberOfDataValues,
                            final int numberOfValidObservations,
                            final int numberOfValidDataValues) {
        this(state);
        // Each count is checked just before it is stored, so a negative value throws
        // IllegalArgumentException and no object is returned. Only the sign is checked: a valid
        // count larger than its total is accepted.
        if (numberOfObservations < 0) {
            throw new IllegalArgumentException("numberOfObservations must not be negative");
        }
        setNumberOfObservations(numberOfObservations);

        if (numberOfDataValues < 0) {
            throw new IllegalArgumentException("numberOfDataValues must not be negative");
        }
        setNumberOfDataValues(numberOfDataValues);

        if (numberOfValidObservations < 0) {
            throw new IllegalArgumentException("numberOfValidObservations must not be negative");
        }
        setNumberOfValidObservations(numberOfValidObservations);

        if (numberOfValidDataValues < 0) {
            throw new IllegalArgumentException("numberOfValidDataValues must not be negative");
        }
        setNumberOfValidDataValues(numberOfValidDataValues);
    }

    /**
     * ValidationResult constructor
     *
     * @param state the state of this result
     * @param obValueCount holds the total numbers of observations and data values
     * @param numberOfValidObservations the number of valid observations
     * @param numberOfValidDataValues the number of valid data values
     * @throws NullPointerException if obValueCount is null
     * @throws IllegalArgumentException if other input args are invalid
     */
    public ValidationResult(final State state,
                            ObsAndValueCount obValueCount,
                            final int numberOfValidObservations,
                            final int numberOfValidDataValues) {
        // obValueCount is read while the arguments are built, so a null value throws
        // NullPointerException before any count is checked.
        this(state,
                obValueCount.getNumberOfObservations(),
                obValueCount.getNumberOfDataValues(),
                numberOfValidObservations,
                numberOfValidDataValues);
    }

    public State getState() {
        return mState;
    }

    public boolean isValid() {
        return mState == State.VALID;
    }
}

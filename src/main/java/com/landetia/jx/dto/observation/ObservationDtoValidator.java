package com.landetia.jx.dto.observation;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;
import com.landetia.jx.xml.XmlValidationEventHandler;
import com.landetia.xml.schema.jx.observation.v3.DataValuesType;
import com.landetia.xml.schema.jx.observation.v3.ObjectFactory;
import com.landetia.xml.schema.jx.observation.v3.ObservationType;
import com.landetia.xml.schema.jx.observation.v3.ObservationsType;

import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Checks observations against the XSD by marshalling, then against JX rules, and counts
 * observations and data values, optionally including nested ones.
 */
public class ObservationDtoValidator {
	private ObservationDtoFactory mDtoXmlFactory;

	private static final JxLogger LOG = JxLoggerFactory
			.getLogger(ObservationDtoValidator.class.getName());

	/**
	 * The factory to create JAXB representations of your model class
	 */
	private ObjectFactory objectFactory = new ObjectFactory();

	/**
	 * This validates the observationsType to make sure any items passed in are
	 * valid ObservationDto instances.
	 * 
	 * @param observations
	 *            The observationsType to validate
	 * @return A ValidationResult holding the validation results of the request
	 */
	public ValidationResult validateObservationsType(
			final ObservationsType observations) {
		final JAXBElement<ObservationsType> jaxbElement = objectFactory
				.createObservations(observations);
		return doValidateDtoObject(jaxbElement);
	}

	/**
	 * This verifies the passed in ObservationType is valid
	 * 
	 * @param observation
	 *            The observation to be validated
	 * @return A populated ValidationResult holding the validation result for
	 *         the request
	 */
	public ValidationResult validateObservationType(
			final ObservationType observation) {
		// A lone observation is wrapped in a new container so it goes through the same container
		// validation.
		ObservationsType observations = new ObservationsType();
		observations.getObservation().add(observation);
		return validateObservationsType(observations);
	}

	/**
	 * Validate an observations element.
	 * 
	 * @param observations
	 *            the container
	 * @param validateXSD
	 *            true if XSD validation should be performed
	 * @param includeChildren
	 *            true if child observations should be included in validation
	 * @return ValidationResult
	 */
	public ValidationResult validateObservationsType(
			final ObservationsType observations, final boolean validateXSD,
			final boolean includeChildren) {
		ValidationResult retVal = new ValidationResult(
				ValidationResult.State.VALID);
		// Counted before XSD validation so the totals are reported even when that validation
		// fails.
		final ObsAndValueCount obValueCount = countObservations(observations,
				includeChildren);

		if (validateXSD) {
			retVal = this.validateObservationsType(observations);
		}

		retVal.setNumberOfObservations(obValueCount.getNumberOfObservations());
		retVal.setNumberOfDataValues(obValueCount.getNumberOfDataValues());

		// JX rules are checked only after the XSD check passed or was skipped.
		if (retVal.isValid()) {
			int nValidObs = 0;
			int nValidDataVals = 0;
			ValidationResult.State state = ValidationResult.State.VALID;

			// Only top-level observations are looped here; nested ones are handled inside
			// validateObservationForJX.
			for (final ObservationType observation : observations
					.getObservation()) {
				ValidationResult thisResult = validateObservationForJX(
						observation, includeChildren);
				nValidObs += thisResult.getNumberOfValidObservations();
				nValidDataVals += thisResult.getNumberOfValidDataValues();
				if (!thisResult.isValid()) {
					// The last non-valid child state wins, so a later PARTIALLY_VALID can replace
					// an earlier FAILED.
					state = thisResult.getState();
				}
			}

			// Totals come from obValueCount, the valid counts from the per-observation results.
			retVal = new ValidationResult(state, obValueCount, nValidObs,
					nValidDataVals);
		}

		return retVal;
	}

	/**
	 * The XSD check, if requested, runs first; JX rules are applied only when it passes, otherwise
	 * its result is returned as is.
	 */
	public ValidationResult validateObservationType(
			final ObservationType observation, final boolean validateXSD,
			final boolean checkChildObservations) {
		ValidationResult retVal = new ValidationResult(
				ValidationResult.State.VALID);

		if (validateXSD) {
			retVal = validateObservationType(observation);
		}

		if (retVal.isValid()) {
			retVal = validateObservationForJX(observation,
					checkChildObservations);
		}

		return retVal;
	}

	/**
	 * Assumes that the observation passed in has already been validated against
	 * the XSD. Checks the JX specific rules and counts the observations, data
	 * values and the valid ones among them. If includeChildren is true, child
	 * observations are validated and counted recursively.
	 * 
	 * @param observation
	 *            The observation to validate
	 * @param includeChildren
	 *            true if child observations shall be included in validation
	 * @return a ValidationResult holding the JX validation state and counts
	 */
	private ValidationResult validateObservationForJX(
			ObservationType observation, boolean includeChildren) {

		ValidationResult.State validationState = ValidationResult.State.VALID;

		// JX supports only one dataBlob element per dataValues element.
		for (DataValuesType dvt : observation.getDataValues()) {
			// The loop does not stop at the first offender, so one warning is logged per
			// dataValues element with several blobs.
			if (dvt.getDataBlob().size() > 1) {
				validationState = ValidationResult.State.FAILED;
				LOG.log(JxLoggingLevel.WARN, "JX currently only supports one "
						+ "dataBlob element per dataValues element.");
			}
		}

		ObsAndValueCount thisCount = countObservations(observation,
				includeChildren);
		int numberOfObservations = thisCount.getNumberOfObservations();
		int numberOfDataValues = thisCount.getNumberOfDataValues();
		int numberOfValidObservations = 0;
		int numberOfValidDataValues = 0;

		if (validationState == ValidationResult.State.VALID) {
			// The observation counts itself as valid only when its own dataValues pass; children
			// are added below.
			numberOfValidObservations = 1;
			numberOfValidDataValues = countDataValues(observation
					.getDataValues());
		}

		if (includeChildren) {
			for (ObservationType ob : observation.getObservation()) {
				ValidationResult vr = validateObservationForJX(ob,
						includeChildren);
				// A failed child stops the loop, so it and any later siblings add nothing to the
				// valid counts.
				if (!vr.isValid()) {
					validationState = ValidationResult.State.FAILED;
					break;
				}
				numberOfValidObservations += vr.getNumberOfValidObservations();
				numberOfValidDataValues += vr.getNumberOfValidDataValues();
			}
		}

		// With children, any shortfall yields PARTIALLY_VALID, replacing FAILED too. For example,
		// a parent with two children where the second fails gives 3 observations, 2 valid.
		if (includeChildren
				&& numberOfValidObservations != numberOfObservations) {
			validationState = ValidationResult.State.PARTIALLY_VALID;
		}

		return new ValidationResult(validationState, numberOfObservations,
				numberOfDataValues, numberOfValidObservations,
				numberOfValidDataValues);
	}

	/**
	 * Count the observations and data values represented in this
	 * ObservationsType structure.
	 * 
	 * @param observations
	 * @param includeChildren
	 * @return obs and value count struct
	 */
	public ObsAndValueCount countObservations(
			final ObservationsType observations, final boolean includeChildren) {
		int numberOfObservations = 0;
		int numberOfDataValues = 0;

		// Top-level observations are always counted; includeChildren only controls nested ones.
		for (ObservationType observation : observations.getObservation()) {
			ObsAndValueCount thisCount = countObservations(observation,
					includeChildren);
			numberOfObservations += thisCount.getNumberOfObservations();
			numberOfDataValues += thisCount.getNumberOfDataValues();
		}

		ObsAndValueCount retVal = new ObsAndValueCount();
		retVal.setNumberOfObservations(numberOfObservations);
		retVal.setNumberOfDataValues(numberOfDataValues);
		return retVal;
	}

	/**
	 * Count observations and data values for a single observation. This is a
	 * recursive method in cases where includeChildren is true.
	 * 
	 * @param observation
	 * @param includeChildren
	 * @return obs and value count struct
	 */
	public ObsAndValueCount countObservations(
			final ObservationType observation, final boolean includeChildren) {
		// Each observation counts itself as one, whether or not it has data values.
		int numberOfObservations = 1;
		int numberOfDataValues = countDataValues(observation.getDataValues());

		if (includeChildren) {
			for (ObservationType child : observation.getObservation()) {
				ObsAndValueCount childCount = countObservations(child,
						includeChildren);
				numberOfObservations += childCount.getNumberOfObservations();
				numberOfDataValues += childCount.getNumberOfDataValues();
			}
		}

		ObsAndValueCount retVal = new ObsAndValueCount();
		retVal.setNumberOfObservations(numberOfObservations);
		retVal.setNumberOfDataValues(numberOfDataValues);
		return retVal;
	}

	/**
	 * Sums dataValue entries across all dataValues elements; dataBlob elements are not counted.
	 * For example, lists of 3 and 2 give 5.
	 */
	private int countDataValues(List<DataValuesType> dvList) {
		int retVal = 0;

		for (DataValuesType dataValues : dvList) {
			retVal += dataValues.getDataValue().size();
		}

		return retVal;
	}

	/**
	 * @param objectToValidate
	 *            the JAXBElement to be marshalled used JAXB to validate
	 * @return a ValidationResult that is VALID, or FAILED if marshalling
	 *         failed.
	 */
	private ValidationResult doValidateDtoObject(
			final JAXBElement<?> objectToValidate) {
		final Marshaller marshaller = mDtoXmlFactory
				.createObservationDtoMarshaller();
		ValidationResult.State validationState = ValidationResult.State.VALID;

		try {
			marshaller.setEventHandler(new XmlValidationEventHandler());
			// A SAX DefaultHandler ignores all events, so nothing is written; only whether
			// marshalling succeeds matters.
			marshaller.marshal(objectToValidate, new DefaultHandler());
		} catch (final JAXBException e) {
			// The exception detail is not kept in the result.
			validationState = ValidationResult.State.FAILED;
		}
		return new ValidationResult(validationState);
	}

	protected ObservationDtoValidator() {
		mDtoXmlFactory = ObservationDtoFactory.getInstance();
	}
}

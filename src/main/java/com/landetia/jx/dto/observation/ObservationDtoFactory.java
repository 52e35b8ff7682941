package com.landetia.jx.dto.observation;

import com.landetia.jx.xml.AbstractXmlFactory;
import com.landetia.xml.schema.jx.observation.ObservationDtoSchema;
import com.landetia.xml.schema.jx.observation.v3.ObjectFactory;
import com.landetia.xml.schema.jx.observation.v3.ObservationsType;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationException;

/**
 * ObservationDto Factory implementation to read {@link ObservationsType} from
 * input streams and store it to output streams.
 * 
 * Implemented as a Singleton.
 * 
 */
public class ObservationDtoFactory
	extends AbstractXmlFactory<ObservationsType>
{

	/**
	 * Created eagerly when the class loads, so getInstance() never returns null and needs no
	 * locking.
	 */
	private static final ObservationDtoFactory	sInstance		= new ObservationDtoFactory();

	/**
	 * The factory to create JAXB representations of your model class
	 */
	private ObjectFactory						objectFactory	= new ObjectFactory();

	public static ObservationDtoFactory getInstance() {
		return sInstance;
	}

	/**
	 * Create a new {@link ObservationsType} from an {@link InputStream}.
	 * 
	 * @param is
	 *            The {@link InputStream} to use.
	 * @return The created {@link ObservationsType}.
	 * @throws UnmarshalException
	 *             If the {@link InputStream} does not represent a XML.
	 * @throws ValidationException
	 *             If the {@link InputStream} does not represent a valid
	 *             observations XML.
	 * @throws IllegalArgumentException If the given {@link InputStream} is null.
	 */
	public ObservationsType createObservations(final InputStream is)
		throws UnmarshalException,
		ValidationException
	{
		// Validation is on by default; use the two-argument form to skip it.
		return createObservations(is, true);
	}

	/**
	 * Create a new {@link ObservationsType} from an {@link InputStream}. You
	 * can choose, whether to perform a validation or not.
	 * 
	 * @param is
	 *            The {@link InputStream} to use.
	 * @param validate
	 *            Whether to perform a validation.
	 * @return The created {@link ObservationsType}.
	 * @throws UnmarshalException
	 *             If the {@link InputStream} does not represent a XML.
	 * @throws ValidationException
	 *             If the {@link InputStream} does not represent a valid
	 *             observations XML.
	 * @throws IllegalArgumentException If the given {@link InputStream} is null.
	 */
	public ObservationsType createObservations(final InputStream is, final boolean validate)
		throws UnmarshalException,
		ValidationException
	{

		// Checked before any JAXB setup, so a null stream fails fast with IllegalArgumentException
		// rather than inside unmarshalling.
		if (is == null) {
			throw new IllegalArgumentException("The given stream is not valid");
		}

		// A new Unmarshaller is built per call against the version 3 schema, so calls do not share
		// unmarshaller objects.
		final Unmarshaller um = createUnmarshaller(getObservationSchemaUrl());
		return unmarshal(um, is, validate);
	}

	/**
	 * 
	 * @param observations
	 *            The {@link ObservationsType} to store.
	 * @param os
	 *            The {@link OutputStream} to use.
	 * @throws MarshalException
	 *             If any unexpected problem occurs during marshalling.
	 * @throws ValidationException
	 *             If the {@link ObservationsType} is invalid.
	 * @throws IllegalArgumentException
	 *             If the given {@link ObservationsType} is null.
	 * @throws IllegalArgumentException
	 *             If the given {@link OutputStream} is null.
	 */
	public void storeObservations(final ObservationsType observations, final OutputStream os)
		throws MarshalException,
		ValidationException
	{
		// Validation is on by default, matching createObservations.
		storeObservations(observations, os, true);
	}

	/**
	 * 
	 * @param observations
	 *            The {@link ObservationsType} to store.
	 * @param os
	 *            The {@link OutputStream} to use.
	 * @param validate
	 *            Whether to perform a validation.
	 * @throws MarshalException
	 *             If any unexpected problem occurs during marshalling.
	 * @throws ValidationException
	 *             If the {@link ObservationsType} is invalid.
	 * @throws IllegalArgumentException
	 *             If the given {@link ObservationsType} is null.
	 * @throws IllegalArgumentException
	 *             If the given {@link OutputStream} is null.
	 */
	public void storeObservations(final ObservationsType observations,
								  final OutputStream os,
								  final boolean validate)
		throws MarshalException,
		ValidationException
	{

		if (observations == null || os == null) {
			throw new IllegalArgumentException("The given arguments are not valid");
		}

		final Marshaller m = createMarshaller(getObservationSchemaUrl());
		// ObservationsType is wrapped as an observations element via the ObjectFactory, because
		// JAXB needs a root element to write.
		final JAXBElement<ObservationsType> jaxb = objectFactory.createObservations(observations);
		marshal(m, os, jaxb, validate);
	}

	/**
	 * Returns a new validator on each call; it looks up this singleton itself.
	 */
	public ObservationDtoValidator createObservationDtoValidator() {
		return new ObservationDtoValidator();
	}

	public Marshaller createObservationDtoMarshaller() {
		return createMarshaller(getObservationSchemaUrl());
	}

	/**
	 * Resolved relative to ObservationsType's class; Class.getResource returns null if the schema
	 * file is not on the classpath.
	 */
	private URL getObservationSchemaUrl() {
		return ObservationsType.class.getResource(ObservationDtoSchema.SCHEMA_VERSION_3.getSchemaPath());
	}

	/**
	 * Protected, so subclasses can still create further instances besides the one from
	 * getInstance().
	 */
	protected ObservationDtoFactory() {
		super(ObservationsType.class);
	}
}

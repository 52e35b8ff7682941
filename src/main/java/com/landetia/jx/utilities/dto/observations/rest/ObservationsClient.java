/*
 * Wraps a Jersey client bound to the observationsV3 resource under a base URI, so callers can post
 * a marshalled observations document and fetch observations for a source as XML or JSON. The
 * constructors chain down to the last one, which sets the timeouts, optional basic authentication
 * and the base resource. Every request method builds on the single webResource field. close
 * destroys the shared client, so no request should be made after it.
 */
package com.landetia.jx.utilities.dto.observations.rest;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.api.client.filter.ClientFilter;
import com.sun.jersey.api.client.filter.HTTPBasicAuthFilter;
import com.sun.jersey.client.urlconnection.HTTPSProperties;
import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;
import com.landetia.jx.dto.observation.ObservationDtoFactory;
import com.landetia.jx.utilities.ssl.SSLUtils;
import com.landetia.xml.schema.jx.observation.v3.ObservationsType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.ws.rs.core.MediaType;
import javax.xml.bind.JAXBException;

public class ObservationsClient {
    /**
     * Base resource ending in the V3 observations path; it is set once in the constructor and only
     * derived from afterwards, never reassigned.
     */
    private WebResource webResource;
    /**
     * Owns the connections and filters for every request and is released by close.
     */
    private Client client;
    
    private final static JxLogger LOG = JxLoggerFactory.getLogger(ObservationsClient.class.getName());
    
    
    /**
     * Uses the default 5000 ms connect and 30000 ms read timeouts and adds no authentication.
     */
    public ObservationsClient(final String baseUri) {
        this(baseUri, ObservationsRestConstants.CONNECT_TIMEOUT_MS, ObservationsRestConstants.READ_TIMEOUT_MS, null, null);
    }
    
    public ObservationsClient(final String baseUri, final String username, final String password) {
        this(baseUri, ObservationsRestConstants.CONNECT_TIMEOUT_MS, ObservationsRestConstants.READ_TIMEOUT_MS, username, password);
    }
    public ObservationsClient(final String baseUri, final int connectTimeoutMs, final int readTimeoutMs) {
        this(baseUri, connectTimeoutMs, readTimeoutMs, null, null);
    }
    
    public ObservationsClient(final String baseUri, final int connectTimeoutMs, final int readTimeoutMs,
                                        final String username, final String password) {
        // Falls back to a plain DefaultClientConfig, so HTTPS settings apply only when a config
        // such as the one from buildTrustAllHttpsConfig is passed to the last constructor.
        this(baseUri, connectTimeoutMs, readTimeoutMs, username, password, new DefaultClientConfig());
    }
    
    public ObservationsClient(final String baseUri, final int connectTimeoutMs, final int readTimeoutMs, 
                                        final String username, final String password, final ClientConfig config) {
        client = Client.create(config);
        client.setConnectTimeout(connectTimeoutMs);
        client.setReadTimeout(readTimeoutMs);
        // Basic authentication is added only when both username and password are non-null; a
        // username with a null password sends no credentials at all.
        if (username != null && password != null) {
            LOG.log(JxLoggingLevel.DEBUG, "Adding username / password");
            ClientFilter cf = new HTTPBasicAuthFilter(username, password);
            client.addFilter(cf);
        }
        webResource = client.resource(baseUri).path(ObservationsRestConstants.OBSERVATIONS_V3_PATH);
        LOG.log(JxLoggingLevel.DEBUG, "WebResource {}", webResource.toString());
        
    }
    
    /**
     * Builds a config for the last constructor: its hostname verifier returns true for every host,
     * and its SSL context comes from the trust managers that SSLUtils provides.
     */
    public static ClientConfig buildTrustAllHttpsConfig () {
        final TrustManager[] trustAllCerts = SSLUtils.buildTrustAllTrustManager();
        
        SSLContext sslContext = null;
        try {
            sslContext = SSLUtils.buildSSLContext(trustAllCerts);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            LOG.log(JxLoggingLevel.WARN, "Exception setting up SSL context.", e);
        }
        
        ClientConfig config = new DefaultClientConfig();
        config.getProperties().put(
                HTTPSProperties.PROPERTY_HTTPS_PROPERTIES,
                new HTTPSProperties(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        // bypass the verification of the HostnameVerification , do nothing
                        return true;
                    }
                }, sslContext));
                

        return config;
    }
    
    /**
     * Returns the HTTP status of the POST, or -1 when marshalling fails or the request cannot be
     * sent (ClientHandlerException); for example, a server answering 201 yields 201.
     */
    public int putObservation(final ObservationsType obs) throws UniformInterfaceException { 
        
        String s = null;
        int retVal = -1;
        
        try {
            ObservationDtoFactory obDto = ObservationDtoFactory.getInstance();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            obDto.storeObservations(obs, os);
            // The serialized bytes are decoded as UTF-8; s stays null if storeObservations throws,
            // and that skips the POST.
            s = os.toString(StandardCharsets.UTF_8.name());
            
        } catch(JAXBException | IOException ex) {
            LOG.log(JxLoggingLevel.ERROR, "Exception marshalling observations.", ex);
        }
        if (s != null) {
            try {
                // Posts with the V3 media type as Content-Type; asking for ClientResponse lets the
                // status be read directly.
                ClientResponse response = webResource.type(ObservationsRestConstants.OBSERVATIONS_V3_MEDIA_TYPE)
                                                .post(ClientResponse.class, s);
                retVal = response.getStatus();
                // The response is closed right after its status is read; its body is never read.
                response.close();
            } catch (ClientHandlerException ex) {
                LOG.log(JxLoggingLevel.ERROR, "Exception creating resource", ex);
            }
        }
        return retVal;
    }

    public <T> T getObservationsAsXML(final Class<T> responseType, final String source, // NOSONAR
            final String stop, final String start, final String minDistanceDegrees,
            final String y1, final String y2, final String srs,
            final String ascending, final String x2, final String maxObservations,
            final String capability, final String findWorst, final String x1) throws UniformInterfaceException {
        
        // Query parameters are added first and the source is then appended as the last path
        // segment, giving for example .../observationsV3/{source}?start=...; the field itself
        // stays unchanged.
        WebResource resource = webResource;
        resource = processParameters(resource, stop, start, minDistanceDegrees, y1, y2, srs, ascending, x2,
                                                maxObservations, capability, findWorst, x1);
        resource = resource.path(MessageFormat.format("{0}", source));
        // responseType decides how the XML body is read, for example String.class for the raw text
        // or a JAXB type.
        return  resource.accept(MediaType.APPLICATION_XML).get(responseType);

    }
    
    public <T> T getObservationsAsJSON(final Class<T> responseType, final String source, // NOSONAR
            final String stop, final String start, final String minDistanceDegrees,
            final String y1, final String y2, final String srs,
            final String ascending, final String x2, final String maxObservations,
            final String capability, final String findWorst, final String x1) throws UniformInterfaceException {
        
        WebResource resource = webResource;
        resource = processParameters(resource, stop, start, minDistanceDegrees, y1, y2, srs, ascending, x2,
                                            maxObservations, capability, findWorst, x1);
        resource = resource.path(MessageFormat.format("{0}", source));
        // Same as the XML variant apart from the Accept header.
        return  resource.accept(MediaType.APPLICATION_JSON).get(responseType);
        
    }
    
    // build query params
    private WebResource processParameters(WebResource resource, final String stop, final String start, 
                                final String minDistanceDegrees, final String y1, final String y2, 
                                final String srs, final String ascending, final String x2,
                                final String maxObservations, final String capability,
                                final String findWorst, final String x1) {
        
        // Each non-null argument adds one query parameter and each null one is left out, while an
        // empty string is still sent. Parameters are added in this fixed order, so stop=null,
        // start="a" and x1="b" give ?start=a&x1=b.
        if (stop != null) {
            resource = resource.queryParam(ObservationsRestConstants.STOP_PARAM, stop);
        }
        if (start != null) {
            resource = resource.queryParam(ObservationsRestConstants.START_PARAM, start);
        }
        if (minDistanceDegrees != null) {
            resource = resource.queryParam(ObservationsRestConstants.MIN_DISTANCE_DEGREES_PARAM, minDistanceDegrees);
        }
        if (y1 != null) {
            resource = resource.queryParam(ObservationsRestConstants.Y1_PARAM, y1);
        }
        if (y2 != null) {
            resource = resource.queryParam(ObservationsRestConstants.Y2_PARAM, y2);
        }
        if (srs != null) {
            resource = resource.queryParam(ObservationsRestConstants.SRS_PARAM, srs);
        }
        // The ascending argument is sent under the sortOrder name, not as ascending.
        if (ascending != null) {
            resource = resource.queryParam(ObservationsRestConstants.SORT_ORDER_PARAM, ascending);
        }
        if (x2 != null) {
            resource = resource.queryParam(ObservationsRestConstants.X2_PARAM, x2);
        }
        if (maxObservations != null) {
            resource = resource.queryParam(ObservationsRestConstants.MAX_OBSERVATIONS_PARAM, maxObservations);
        }
        if (capability != null) {
            resource = resource.queryParam(ObservationsRestConstants.CAPABILITY_NAME_PARAM, capability);
        }
        if (findWorst != null) {
            resource = resource.queryParam(ObservationsRestConstants.FIND_WORST_PARAM, findWorst);
        }
        if (x1 != null) {
            resource = resource.queryParam(ObservationsRestConstants.X1_PARAM, x1);
        }
        return resource;
    }
    
    public void close() {
        // Destroys the client that webResource was created from, so this instance should not be
        // used for further requests.
        client.destroy();
    }
    
}

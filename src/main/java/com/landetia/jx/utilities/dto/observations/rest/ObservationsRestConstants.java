/*
 * Holds the fixed values the observations REST client uses: default timeouts, endpoint paths,
 * vendor media types, and the query parameter names and sort order values of the service.
 * ObservationsClient reads the timeouts, the V3 path, the V3 media type and the parameter names
 * from here.
 */
package com.landetia.jx.utilities.dto.observations.rest;

public class ObservationsRestConstants {
    
    /**
     * Connect timeout in milliseconds (5 seconds), used by the ObservationsClient constructors
     * that take no timeouts.
     */
    public static final int CONNECT_TIMEOUT_MS = 5000;
    
    /**
     * Read timeout in milliseconds (30 seconds), used by the same constructors.
     */
    public static final int READ_TIMEOUT_MS = 30000;
    
    // RESTful endpoints
    public static final String OBSERVATIONS_V1_PATH = "observations";
    public static final String OBSERVATIONS_V2_PATH = "observationsV2";
    public static final String OBSERVATIONS_V3_PATH = "observationsV3";
    
    public static final String OBSERVATIONS_V1_MEDIA_TYPE = "application/vnd.landetia.observations+xml;version=1.0";
    public static final String OBSERVATIONS_V2_MEDIA_TYPE = "application/vnd.landetia.observations+xml;version=2.0";
    /**
     * Sent as Content-Type when posting; only the version parameter tells these three types apart.
     */
    public static final String OBSERVATIONS_V3_MEDIA_TYPE = "application/vnd.landetia.observations+xml;version=3.0";
    
    public static final String KML_MEDIA_TYPE = "application/vnd.google-earth.kml+xml";
    
    
    // query parameters
    public static final String START_PARAM = "start";
    public static final String STOP_PARAM = "stop";
    public static final String MAX_OBSERVATIONS_PARAM = "maxObservations";
    public static final String MAX_DATA_VALUES_PARAM = "maxDataValues";
    public static final String SORT_ORDER_PARAM = "sortOrder";
    public static final String CAPABILITY_NAME_PARAM = "capability";
    public static final String CAPABILITY_ID_PARAM = "capabilityId";
    public static final String MIN_DISTANCE_DEGREES_PARAM = "minDistanceDegrees";
    public static final String FIND_WORST_PARAM = "findWorst";
    public static final String X1_PARAM = "x1";
    public static final String Y1_PARAM = "y1";
    public static final String X2_PARAM = "x2";
    public static final String Y2_PARAM = "y2";
    public static final String SRS_PARAM = "srs";
    public static final String RETURN_HIERARCHY = "returnHierarchy";
    
    // sort order
    public static final String SORT_ORDER_ASCENDING = "ascending";
    public static final String SORT_ORDER_DESCENDING = "descending";
    public static final String SORT_ORDER_UNSORTED = "unsorted";
 
    
}

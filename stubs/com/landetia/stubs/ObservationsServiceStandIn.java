/*
 * Serves observations from memory over HTTP, or over HTTPS when a PKCS12 keystore is given. start
 * reads its arguments as flag and value pairs and routes every path to one Jersey container. That
 * container holds a single ObservationsResource, optionally behind a filter that compares the
 * Authorization header with a precomputed Basic value. The resource's map from source id to
 * observations is shared by all requests, and its synchronized post and get serialize access to
 * it.
 */
package com.landetia.stubs;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.core.time.JxDateTimeBuilder;
import com.landetia.jx.dto.observation.ObservationDtoFactory;
import com.landetia.jx.utilities.dto.observations.rest.ObservationsRestConstants;
import com.landetia.xml.schema.jx.observation.v3.DataValuesType;
import com.landetia.xml.schema.jx.observation.v3.ObjectFactory;
import com.landetia.xml.schema.jx.observation.v3.ObservationType;
import com.landetia.xml.schema.jx.observation.v3.ObservationsType;
import com.sun.jersey.api.container.ContainerFactory;
import com.sun.jersey.api.core.DefaultResourceConfig;
import com.sun.jersey.api.core.ResourceConfig;
import com.sun.jersey.spi.container.ContainerRequest;
import com.sun.jersey.spi.container.ContainerRequestFilter;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.xml.bind.JAXBElement;

/**
 * STAND-IN for the observations service, which cannot be had here: a small working server for
 * ObservationsClient, written from the client's calls. POST {base}/observationsV3 stores the posted
 * observations (validated against the v3 schema) by their source; GET {base}/observationsV3/{source}
 * returns the stored data values of that source as one observation, within the start and stop
 * times, in the sort order and up to maxObservations sets of values, as XML or JSON by the Accept
 * header. Started with a user and password it asks for basic authentication; started with a
 * keystore it serves HTTPS. It keeps everything in memory.
 *
 * Start: ObservationsServiceStandIn [--port N] [--user U --password P] [--keystore FILE --keystore-password P]
 * (port 0 takes a free port); it prints the address it listens on.
 */
public final class ObservationsServiceStandIn
{
    private final HttpServer mServer;

    private ObservationsServiceStandIn(HttpServer aServer)
    {
        mServer = aServer;
    }

    public static void main(String[] aArgs) throws Exception
    {
        System.out.println("Observations service stand-in listening on " + start(aArgs).getBaseUri());
    }

    /**
     * Starts the stand-in with the options of {@link #main(String[])}.
     */
    public static ObservationsServiceStandIn start(String[] aArgs) throws Exception
    {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < aArgs.length; i += 2)
        {
            options.put(aArgs[i], aArgs[i + 1]);
        }
        InetSocketAddress address = new InetSocketAddress("localhost", Integer.parseInt(options.getOrDefault("--port", "8080")));
        HttpServer server;
        if (options.containsKey("--keystore"))
        {
            char[] password = options.get("--keystore-password").toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(options.get("--keystore")))
            {
                keyStore.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(context));
            server = https;
        }
        else
        {
            server = HttpServer.create(address, 0);
        }
        ResourceConfig config = new DefaultResourceConfig();
        config.getSingletons().add(new ObservationsResource());
        if (options.containsKey("--user"))
        {
            String expected = "Basic " + Base64.getEncoder().encodeToString(
                    (options.get("--user") + ":" + options.get("--password")).getBytes(StandardCharsets.UTF_8));
            config.getProperties().put(ResourceConfig.PROPERTY_CONTAINER_REQUEST_FILTERS, new BasicAuthentication(expected));
        }
        server.createContext("/", ContainerFactory.createContainer(HttpHandler.class, config));
        server.start();
        return new ObservationsServiceStandIn(server);
    }

    public String getBaseUri()
    {
        return (mServer instanceof HttpsServer ? "https" : "http") + "://localhost:" + mServer.getAddress().getPort() + "/";
    }

    public void stop()
    {
        mServer.stop(0);
    }

    /** Refuses a request without the expected credentials. */
    static final class BasicAuthentication implements ContainerRequestFilter
    {
        private final String mExpected;

        BasicAuthentication(String aExpected)
        {
            mExpected = aExpected;
        }

        @Override
        public ContainerRequest filter(ContainerRequest aRequest)
        {
            if (!mExpected.equals(aRequest.getHeaderValue(HttpHeaders.AUTHORIZATION)))
            {
                throw new WebApplicationException(Response.status(Response.Status.UNAUTHORIZED)
                        .header(HttpHeaders.WWW_AUTHENTICATE, "Basic realm=\"observations\"").build());
            }
            return aRequest;
        }
    }

    /** The observations resource: the posted observations of each source. */
    @Path(ObservationsRestConstants.OBSERVATIONS_V3_PATH)
    public static final class ObservationsResource
    {
        private final Map<String, List<ObservationType>> mObservations = new HashMap<>();

        @POST
        @Consumes(ObservationsRestConstants.OBSERVATIONS_V3_MEDIA_TYPE)
        public synchronized Response post(String aDocument)
        {
            ObservationsType posted;
            try
            {
                posted = ObservationDtoFactory.getInstance().createObservations(new ByteArrayInputStream(aDocument.getBytes(StandardCharsets.UTF_8)), true);
            }
            catch (Exception e)
            {
                return Response.status(Response.Status.BAD_REQUEST).entity(String.valueOf(e.getMessage())).build();
            }
            for (ObservationType observation : posted.getObservation())
            {
                mObservations.computeIfAbsent(observation.getSource().getId(), id -> new ArrayList<>()).add(observation);
            }
            return Response.status(Response.Status.CREATED).build();
        }

        @GET
        @Path("{source}")
        @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
        public synchronized JAXBElement<ObservationsType> get(@PathParam("source") String aSource,
                @QueryParam(ObservationsRestConstants.START_PARAM) String aStart,
                @QueryParam(ObservationsRestConstants.STOP_PARAM) String aStop,
                @QueryParam(ObservationsRestConstants.MAX_OBSERVATIONS_PARAM) Integer aMaxObservations,
                @QueryParam(ObservationsRestConstants.SORT_ORDER_PARAM) String aSortOrder)
        {
            List<ObservationType> stored = mObservations.get(aSource);
            if (stored == null)
            {
                throw new WebApplicationException(Response.Status.NOT_FOUND);
            }
            JxDateTime start = aStart == null ? null : JxDateTimeBuilder.fromString(aStart);
            JxDateTime stop = aStop == null ? null : JxDateTimeBuilder.fromString(aStop);
            List<DataValuesType> values = new ArrayList<>();
            for (ObservationType observation : stored)
            {
                for (DataValuesType dataValues : observation.getDataValues())
                {
                    JxDateTime time = dataValues.getTimestamp();
                    if ((start == null || !start.isAfter(time)) && (stop == null || !time.isAfter(stop)))
                    {
                        values.add(dataValues);
                    }
                }
            }
            if (ObservationsRestConstants.SORT_ORDER_ASCENDING.equals(aSortOrder))
            {
                values.sort((a, b) -> a.getTimestamp().isAfter(b.getTimestamp()) ? 1 : b.getTimestamp().isAfter(a.getTimestamp()) ? -1 : 0);
            }
            else if (ObservationsRestConstants.SORT_ORDER_DESCENDING.equals(aSortOrder))
            {
                values.sort((a, b) -> a.getTimestamp().isAfter(b.getTimestamp()) ? -1 : b.getTimestamp().isAfter(a.getTimestamp()) ? 1 : 0);
            }
            ObservationType result = new ObservationType();
            result.setSource(stored.get(0).getSource());
            result.getDataValues().addAll(aMaxObservations == null ? values : values.subList(0, Math.min(aMaxObservations, values.size())));
            ObservationsType observations = new ObservationsType();
            observations.getObservation().add(result);
            return new ObjectFactory().createObservations(observations);
        }
    }
}

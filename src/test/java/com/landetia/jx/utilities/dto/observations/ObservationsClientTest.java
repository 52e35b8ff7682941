/*
 * Runs ObservationsClient against a local observation service started in-process through
 * ObservationsServiceStandIn. Each test starts its own service on port 0 and builds its client
 * from the base URI the service reports. The finally block closes the clients and stops the
 * service even when an assertion fails. Between them, the tests cover posting documents, reading
 * them back as typed XML, raw XML and JSON, filtering by source, time window, sort order and
 * count, basic authentication, HTTPS with a self-signed key, and the failure values the client
 * reports. putObservation reports the HTTP status, or -1 on failure, while the GET methods throw
 * UniformInterfaceException.
 */
package com.landetia.jx.utilities.dto.observations;

import static com.landetia.jx.dto.observation.ObservationFixtures.dataValues;
import static com.landetia.jx.dto.observation.ObservationFixtures.observation;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.utilities.dto.observations.rest.ObservationsClient;
import com.landetia.stubs.ObservationsServiceStandIn;
import com.landetia.xml.schema.jx.observation.v3.DataValuesType;
import com.landetia.xml.schema.jx.observation.v3.ObservationType;
import com.landetia.xml.schema.jx.observation.v3.ObservationsType;
import com.sun.jersey.api.client.UniformInterfaceException;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ObservationsClientTest
{
    /**
     * Wraps the given observations in one root document, in argument order, so a single put sends
     * them all.
     */
    private static ObservationsType document(ObservationType... observations)
    {
        ObservationsType ret = new ObservationsType();
        ret.getObservation().addAll(List.of(observations));
        return ret;
    }

    /**
     * The json flag selects which client method is called; type selects typed unmarshalling or a
     * raw String. Filters this test does not use are passed as null.
     */
    private static <T> T get(ObservationsClient client, Class<T> type, String source, String start, String stop, String sortOrder, String max, boolean json)
    {
        return json ? client.getObservationsAsJSON(type, source, stop, start, null, null, null, null, sortOrder, null, max, null, null, null)
                : client.getObservationsAsXML(type, source, stop, start, null, null, null, null, sortOrder, null, max, null, null, null);
    }

    /**
     * Reads the timestamps of the first observation's data values, in the order the service
     * returned them, so tests can check filtering and sorting by time.
     */
    private static List<String> times(ObservationsType observations)
    {
        List<String> ret = new ArrayList<>();
        for (DataValuesType values : observations.getObservation().get(0).getDataValues())
        {
            ret.add(values.getTimestamp().toString());
        }
        return ret;
    }

    @Test
    void clientPostsObservationsAndGetsThemBackAsXmlAndJson() throws Exception
    {
        // Port 0 lets the service bind any free port, so the base URI has to be read back from the
        // service.
        ObservationsServiceStandIn service = ObservationsServiceStandIn.start(new String[] {"--port", "0"});
        ObservationsClient client = new ObservationsClient(service.getBaseUri());
        try
        {
            ObservationType station = observation("station-9", "2026-12-17T11:00:00Z", "1.0");
            station.getDataValues().add(dataValues("2026-12-17T10:00:00Z", "2.0"));
            station.getDataValues().add(dataValues("2026-12-17T12:00:00Z", "3.0"));
            // The document also carries the "other" source, so the later queries show that
            // filtering by source keeps the two apart.
            assertEquals(201, client.putObservation(document(station, observation("other", "2026-12-17T10:00:00Z", "9.9"))));

            ObservationsType all = get(client, ObservationsType.class, "station-9", null, null, null, null, false);
            assertEquals("station-9", all.getObservation().get(0).getSource().getId());
            // With no sort order given, the values come back in the order they were added: 11:00
            // from the fixture, then 10:00 and 12:00.
            assertEquals(List.of("2026-12-17T11:00:00Z", "2026-12-17T10:00:00Z", "2026-12-17T12:00:00Z"), times(all));
            assertEquals("1.0", all.getObservation().get(0).getDataValues().get(0).getDataValue().get(0).getValue());
            String xml = get(client, String.class, "station-9", null, null, null, null, false);
            // The raw XML for station-9 must not contain the other source's value 9.9.
            assertTrue(xml.contains("station-9") && !xml.contains("9.9"), xml);
            String json = get(client, String.class, "other", null, null, null, null, true);
            assertTrue(json.startsWith("{") && json.contains("other") && json.contains("9.9"), json);

            // Descending order with a maximum of "2" keeps the two latest of the three times,
            // 12:00 and 11:00; the 10:00 value is dropped.
            assertEquals(List.of("2026-12-17T12:00:00Z", "2026-12-17T11:00:00Z"),
                    times(get(client, ObservationsType.class, "station-9", null, null, "descending", "2", false)));
            // A window from 10:00 to 11:30 in ascending order keeps 10:00 and 11:00 and leaves out
            // 12:00.
            assertEquals(List.of("2026-12-17T10:00:00Z", "2026-12-17T11:00:00Z"),
                    times(get(client, ObservationsType.class, "station-9", "2026-12-17T10:00:00Z", "2026-12-17T11:30:00Z", "ascending", null, false)));

            // An unknown source makes the GET throw instead of returning an empty document.
            assertThrows(UniformInterfaceException.class, () -> get(client, String.class, "no-such-source", null, null, null, null, false));
            ObservationsType broken = document(observation("broken", "2026-12-17T10:00:00Z", "1"));
            // Clearing the reason on the only data value makes the put fail, and putObservation
            // reports that as -1.
            broken.getObservation().get(0).getDataValues().get(0).setReason(null);
            assertEquals(-1, client.putObservation(broken));
        }
        finally
        {
            client.close();
            service.stop();
        }
    }

    @Test
    void basicAuthenticationIsSentAndRequired() throws Exception
    {
        // The service is started with a user and password, so every request without matching basic
        // credentials is answered with 401.
        ObservationsServiceStandIn service = ObservationsServiceStandIn.start(new String[] {"--port", "0", "--user", "alice", "--password", "secret"});
        ObservationsClient anonymous = new ObservationsClient(service.getBaseUri());
        ObservationsClient wrong = new ObservationsClient(service.getBaseUri(), "alice", "guess");
        ObservationsClient alice = new ObservationsClient(service.getBaseUri(), "alice", "secret");
        try
        {
            // Both a missing password and a wrong one give 401 from the put; only the matching
            // pair gets 201.
            assertEquals(401, anonymous.putObservation(document(observation("station-1", "2026-12-17T10:00:00Z", "1"))));
            assertEquals(401, wrong.putObservation(document(observation("station-1", "2026-12-17T10:00:00Z", "1"))));
            assertEquals(201, alice.putObservation(document(observation("station-1", "2026-12-17T10:00:00Z", "1"))));
            assertEquals(1, get(alice, ObservationsType.class, "station-1", null, null, null, null, false).getObservation().size());
            // A refused GET surfaces as an exception whose response still carries the 401 status.
            UniformInterfaceException refused = assertThrows(UniformInterfaceException.class,
                    () -> get(anonymous, String.class, "station-1", null, null, null, null, false));
            assertEquals(401, refused.getResponse().getStatus());
        }
        finally
        {
            anonymous.close();
            wrong.close();
            alice.close();
            service.stop();
        }
    }

    @Test
    void clientTalksHttpsToASelfSignedServer(@TempDir Path aDir) throws Exception
    {
        String keystore = aDir.resolve("stand-in.p12").toString();
        // keytool from the running JDK writes a PKCS12 keystore with a fresh 2048-bit RSA key for
        // CN=localhost, valid for one day.
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-validity", "1",
                "-storetype", "PKCS12", "-keystore", keystore, "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        // The service is started only after keytool exits with 0, so the keystore file is complete
        // when it is read.
        assertEquals(0, keytool.waitFor());
        ObservationsServiceStandIn service = ObservationsServiceStandIn.start(new String[] {"--port", "0", "--keystore", keystore, "--keystore-password", "changeit"});
        // Passing a keystore switches the service to HTTPS, which the base URI shows.
        assertTrue(service.getBaseUri().startsWith("https://"));
        // The timeouts are 5000 and 5000, and user and password are null. The config from
        // buildTrustAllHttpsConfig is what lets this client complete the handshake with the
        // self-signed server.
        ObservationsClient client = new ObservationsClient(service.getBaseUri(), 5000, 5000, null, null, ObservationsClient.buildTrustAllHttpsConfig());
        try
        {
            assertEquals(201, client.putObservation(document(observation("secure", "2026-12-17T10:00:00Z", "1"))));
            assertEquals("secure", get(client, ObservationsType.class, "secure", null, null, null, null, false).getObservation().get(0).getSource().getId());
        }
        finally
        {
            client.close();
            service.stop();
        }
    }

    @Test
    void unreachableServiceGivesMinusOne()
    {
        // Port 1 on localhost is used as an address the test expects to refuse connections. The
        // two 1000 timeouts keep the failure quick.
        ObservationsClient client = new ObservationsClient("http://localhost:1/", 1000, 1000);
        assertEquals(-1, client.putObservation(document(observation("station-1", "2026-12-17T10:00:00Z", "1"))));
        client.close();
    }
}

/*
 * Tests EmailImpl against a GreenMail SMTP server that is started fresh on a dynamic port before
 * each test and stopped after it, so received-message counts always start at zero. Each send
 * builds its javax.mail Session from that port with a two-second connection timeout. sendEmail
 * reports success as true. Every refused case checked here returns false instead of throwing: null
 * session, bad address, wrong password, stopped server.
 */
package com.landetia.jx.utilities.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EmailImplTest
{
    private GreenMail smtp;

    @BeforeEach
    void startServer()
    {
        // Port 0 with dynamicPort lets GreenMail pick a free port; port() reads the actual one
        // back.
        smtp = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        smtp.start();
    }

    @AfterEach
    void stopServer()
    {
        smtp.stop();
    }

    private Session session(int port)
    {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", "localhost");
        properties.put("mail.smtp.port", String.valueOf(port));
        // The two-second connection timeout keeps the stopped-server case from waiting long before
        // it returns false.
        properties.put("mail.smtp.connectiontimeout", "2000");
        return Session.getInstance(properties);
    }

    private int port()
    {
        return smtp.getSmtp().getPort();
    }

    @Test
    void sendsTheMessageToEveryRecipient() throws Exception
    {
        // Recipients are given as one comma-separated string.
        assertTrue(new EmailImpl().sendEmail(session(port()), "ann@example.org, bob@example.org", "wx@example.org", "Report", "All stations up."));
        MimeMessage[] received = smtp.getReceivedMessages();
        // GreenMail stores one received copy per recipient, so two addresses give two messages.
        // Each copy still lists both addresses in its TO header.
        assertEquals(2, received.length);
        assertEquals("wx@example.org", received[0].getFrom()[0].toString());
        assertEquals(2, received[0].getRecipients(Message.RecipientType.TO).length);
        assertEquals("Report", received[0].getSubject());
        assertTrue(GreenMailUtil.getBody(received[0]).contains("All stations up."));
    }

    @Test
    void sendsThroughTheHostWithUserAndPassword() throws Exception
    {
        // Registers an account that the server then requires, which the session enables with
        // mail.smtp.auth.
        smtp.setUser("wx@example.org", "wx", "secret");
        Session session = session(port());
        session.getProperties().put("mail.smtp.auth", "true");
        // This overload also takes host, user and password before the recipient, sender, subject
        // and text.
        assertTrue(new EmailImpl().sendEmail(session, "localhost", "wx", "secret", "ann@example.org", "wx@example.org", "Auth", "Signed in."));
        assertEquals("Auth", smtp.getReceivedMessages()[0].getSubject());
    }

    @Test
    void refusalsGiveFalse()
    {
        EmailImpl email = new EmailImpl();
        assertFalse(email.sendEmail(null, "ann@example.org", "wx@example.org", "s", "t"));
        assertFalse(email.sendEmail(session(port()), "not an address@", "wx@example.org", "s", "t"));
        // A quoted local part with '>' passes the client's parsing; the server refuses it.
        assertFalse(email.sendEmail(session(port()), "\"a>b\"@example.org", "wx@example.org", "s", "t"));
        smtp.setUser("wx@example.org", "wx", "secret");
        assertFalse(email.sendEmail(session(port()), "localhost", "wx", "wrong", "ann@example.org", "wx@example.org", "s", "t"));
        // The port is saved before stopping, so the last send targets an address with no server
        // behind it.
        int closed = port();
        smtp.stop();
        assertFalse(email.sendEmail(session(closed), "ann@example.org", "wx@example.org", "s", "t"));
        // None of the refused sends delivered anything.
        assertEquals(0, smtp.getReceivedMessages().length);
    }
}

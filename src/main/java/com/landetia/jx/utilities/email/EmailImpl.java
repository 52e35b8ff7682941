/*
 * Sends a single-part plain text email through JavaMail and reports success as a boolean instead
 * of throwing. The short overload passes a null host, user and password to the full one, which
 * then sends through Transport.send using the session's own settings. When a host is given, it
 * opens an SMTP transport and logs in with the supplied credentials instead. Address, messaging
 * and refused-send errors are all logged and turn into false.
 */
package com.landetia.jx.utilities.email;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;

import java.util.Date;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * This class implements the email functionalities.
 *
 */
public class EmailImpl implements Email {

    private final static JxLogger LOG = JxLoggerFactory.getLogger(EmailImpl.class.getName());
    
    
    @Override
    public final boolean sendEmail(final Session session, final String mailHostDns, final String mailUser, 
                                   final String mailPassword, final String to, final String from,
                                   final String subject, final String messageText) {
        
        boolean retVal = false;
        
        
        LOG.log(JxLoggingLevel.DEBUG, "sendEmail to: {} subject: {}", to, subject);
        
        // A null session returns false before any message is built.
        if (session == null) {
            LOG.log(JxLoggingLevel.ERROR, "Mail session is null, can't send email.");
            
            return retVal;
        } 
        
        try {
            Message msg = new MimeMessage(session);
            InternetAddress addressFrom = null;
            if (from != null) {
                try {
                    addressFrom = new InternetAddress(from);
                } catch (AddressException ex) {
                    LOG.log(JxLoggingLevel.ERROR, "Error in address.", ex);
                }
            }
            // When from is null or cannot be parsed, the no-argument setFrom takes the sender from
            // the session's properties instead.
            if (addressFrom != null) {
                msg.setFrom(addressFrom);
            } else {
                msg.setFrom();
            }
            // InternetAddress.parse with strict set to false accepts a comma-separated list, so
            // several recipients can go in one string.
            msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to, false));
            msg.setSubject(subject);
            msg.setSentDate(new Date());
            MimeBodyPart mbp = new MimeBodyPart();
            mbp.setText(messageText);

            Multipart mp = new MimeMultipart();
            mp.addBodyPart(mbp);
            msg.setContent(mp);

            if (mailHostDns != null) {
                LOG.log(JxLoggingLevel.DEBUG, "Authenticating smtp host at DNS {} with mail user {}.", mailHostDns, mailUser);
                Transport tr = session.getTransport("smtp");
                tr.connect(mailHostDns, mailUser, mailPassword);
                // saveChanges is called here because sendMessage, unlike Transport.send, does not
                // update the message headers itself.
                msg.saveChanges();

                try {
                    tr.sendMessage(msg, msg.getAllRecipients());
                    retVal = true;
                } catch (SendFailedException ex) {
                    LOG.log(JxLoggingLevel.WARN, "Mail Gateway refused message, check recipient list: {}.", to);
                } finally {
                    // Closing in finally releases the connection whether or not the send
                    // succeeded.
                    tr.close();
                }
            } else {
                try {
                    Transport.send(msg);
                    retVal = true;
                } catch (SendFailedException ex) {
                    LOG.log(JxLoggingLevel.WARN, "Mail Gateway refused message, check recipient list: {}.", to);
                }
            }
            
            
        } catch (MessagingException ex) {
            LOG.log(JxLoggingLevel.ERROR, "Messaging error.", ex);
        }
     
        
        return retVal;
    } 
    
    @Override
    public final boolean sendEmail(final Session session, final String to, final String from, final String subject, final String messageText) {
        // With a null host, the full overload takes the Transport.send branch.
        return sendEmail(session, null, null, null, to, from, subject, messageText);
        
    }
}

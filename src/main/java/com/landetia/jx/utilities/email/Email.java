package com.landetia.jx.utilities.email;

import javax.mail.Session;

/**
 * This interface represents the email functionalities.
 *
 */
public interface Email {


    /**
     * Send email message.
     * Use to, from, subject and message text only.
     * @param session       Mail Session
     * @param to            TO Address in email message.
     * @param from          FROM address in email message.
     * @param subject       Email subject line
     * @param messageText   Message text for email body.
     * @return                      TRUE if email sent, FALSE if error.
     * 
     */
    boolean sendEmail(Session session, String to, String from, String subject, String messageText);
    
    /**
     * Send email message.
     * Uses SMTP to send to SMTP server.
     * @param session   Mail Session
     * @param mailHostDns   DNS host address of SMTP server.
     * @param mailUser  User name for SMTP server
     * @param mailPassword  Password for SMTP server
     * @param to            TO Address in email message.
     * @param from  FROM address in email message.
     * @param subject   Email subject line
     * @param messageText   Message text for email body.
     * 
     * @return                      TRUE if email sent, FALSE if error.
     */

    boolean sendEmail(Session session, String mailHostDns, String mailUser, String mailPassword, //NOSONAR
                            String to, String from, String subject, String messageText);
    
}

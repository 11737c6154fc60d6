package com.mellanor.kosheliev.laowaidrive.utils.mail

import java.util.Properties
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage

/**
 * Sends plain-text mail over SMTP, logged in as user. The server is read from system properties on
 * each send: laowaidrive.smtpHost, laowaidrive.smtpPort and laowaidrive.smtpSsl.
 */
class GMailSender(private val user: String, private val password: String) : Authenticator() {

    override fun getPasswordAuthentication(): PasswordAuthentication {
        return PasswordAuthentication(user, password)
    }

    /**
     * recipients is a comma-separated address list. Any failure (connection, login, address) is
     * thrown to the caller.
     */
    @Throws(Exception::class)
    fun sendMail(subject: String, body: String, sender: String, recipients: String) {
        val host = System.getProperty(SMTP_HOST_PROPERTY, "smtp.gmail.com")
        val port = System.getProperty(SMTP_PORT_PROPERTY, "465")
        val ssl = System.getProperty(SMTP_SSL_PROPERTY, "true").toBoolean()

        val props = Properties()
        props["mail.transport.protocol"] = "smtp"
        props["mail.smtp.host"] = host
        props["mail.smtp.port"] = port
        props["mail.smtp.auth"] = "true"
        if (ssl) {
            // Implicit TLS from the first byte, as port 465 expects.
            props["mail.smtp.ssl.enable"] = "true"
            props["mail.smtp.socketFactory.port"] = port
            props["mail.smtp.socketFactory.class"] = "javax.net.ssl.SSLSocketFactory"
            props["mail.smtp.socketFactory.fallback"] = "false"
        }
        // A new session per mail, so changed properties take effect; getDefaultInstance would
        // keep the first one.
        val session = Session.getInstance(props, this)

        val message = MimeMessage(session)
        message.setFrom(InternetAddress(sender))
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients))
        message.subject = subject
        message.setText(body)
        Transport.send(message)
    }

    companion object {
        const val SMTP_HOST_PROPERTY = "laowaidrive.smtpHost"
        const val SMTP_PORT_PROPERTY = "laowaidrive.smtpPort"
        const val SMTP_SSL_PROPERTY = "laowaidrive.smtpSsl"
        const val SMTP_PASSWORD_PROPERTY = "laowaidrive.smtpPassword"
    }
}

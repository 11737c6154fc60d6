/*
 * Sends a buyer's details by SMTP through GMailSender, with request as the subject and
 * decoratedInfo as the body, and lets any exception propagate to the caller.
 */
package com.mellanor.kosheliev.laowaidrive.utils

import com.mellanor.kosheliev.laowaidrive.utils.mail.GMailSender

@Throws(Exception::class)
fun sendEmail(buyerInfo: BuyerInfo) {
    val sender = GMailSender("app-sender", System.getProperty(GMailSender.SMTP_PASSWORD_PROPERTY, ""))

    sender.sendMail(buyerInfo.request, buyerInfo.decoratedInfo, "app-sender","contact@mail.example")
}

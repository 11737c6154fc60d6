package com.mellanor.kosheliev.laowaidrive.utils

import com.mellanor.kosheliev.laowaidrive.utils.mail.GMailSender

@Throws(Exception::class)
fun sendEmail(buyerInfo: BuyerInfo) {
    val sender = GMailSender("app-sender", "YOUR_MAIL_PASSWORD")

    sender.sendMail(buyerInfo.request, buyerInfo.decoratedInfo, "app-sender","contact@mail.example")
}

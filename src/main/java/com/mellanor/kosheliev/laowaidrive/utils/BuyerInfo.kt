/*
 * Holds a buyer's order fields, plus a pre-formatted plain-text block of them that sendEmail uses
 * as the message body.
 */
package com.mellanor.kosheliev.laowaidrive.utils

import com.google.gson.annotations.Expose

data class BuyerInfo(
    @Expose val name: String,
    @Expose val province: String,
    @Expose val city: String,
    @Expose val email: String,
    @Expose val phoneNumber: String,
    @Expose val address: String,
    @Expose val language: String,
    @Expose val request: String,
    @Expose val comment: String
) {
    /**
     * Built once at construction. trimIndent strips the shared 12-space margin, which leaves the
     * field lines indented four spaces between the *** markers.
     */
    val decoratedInfo = """
            ***
                User Info:

                Name: $name
                Province: $province
                City: $city
                Email: $email
                Phone Number: $phoneNumber
                Address: $address
                Language: $language
                Request: $request
                Comment: $comment
            ***
            """.trimIndent()
}

package com.mellanor.kosheliev.laowaidrive.utils

import android.util.Patterns

/**
 * True for non-empty text that matches Android's e-mail address pattern.
 */
val CharSequence?.isValidEmail: Boolean
    get() = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

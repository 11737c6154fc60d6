package com.mellanor.kosheliev.laowaidrive.utils

/**
 * 1-based number (1..4) of the right answer for "question1".."questionN" of each language set.
 */
object CorrectAnswers {
    // Placeholder keys: no real question bank ships here, so the answers simply cycle 1, 2, 3, 4.
    val correctAnswersEn: Array<Int> = Array(1000) { it % 4 + 1 }

    val correctAnswersKo: Array<Int> = Array(897) { it % 4 + 1 }

    val correctAnswersZh: Array<Int> = Array(1325) { it % 4 + 1 }

    val correctAnswersRest: Array<Int> = Array(902) { it % 4 + 1 }
}

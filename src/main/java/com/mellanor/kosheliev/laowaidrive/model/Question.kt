/*
 * Realm-stored quiz question holding its language, answer texts, image, and which answer is
 * correct.
 */
package com.mellanor.kosheliev.laowaidrive.model

import io.realm.RealmList
import io.realm.RealmObject

open class Question(
    var lang: String = "",
    var answers: RealmList<String> = RealmList(),
    var correctAnswer: Int = 0,
    var image: String = "",
    var question: String = ""
): RealmObject() {}

/*
 * Realm-stored progress record per user, combining string and integer lists with two plain integer
 * counters.
 */
package com.mellanor.kosheliev.laowaidrive.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserStatistics(
    @PrimaryKey var id: String = "",
    var statistic: RealmList<String> = RealmList(),
    var selected: RealmList<String> = RealmList(),
    var numberPassed: RealmList<Int> = RealmList(),
    var nonstop: Int = 0,
    var examTime: Int = 0,
    var know: RealmList<Int> = RealmList(),
    var good: RealmList<Int> = RealmList(),
    var excellent: RealmList<Int> = RealmList()
): RealmObject() {}

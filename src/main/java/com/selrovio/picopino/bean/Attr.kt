/*
 * Holds a flat set of text, number and flag values in one mutable data class, with no behaviour
 * beyond what Kotlin generates for data classes.
 */
package com.selrovio.picopino.bean

/**
 * equals, hashCode, toString and copy use every constructor property, so changing a var after
 * storing an instance in a hash set or map changes its hash. No property has a default or accepts
 * null, and deletedAt accepts any non-null value.
 */
data class Attr(
	var addressName : String,
    var backgroundImage: String,
    var backgroundRgb: String,
    var briefIntro: String,
    var buyerStatus: Int,
    var cityId: Int,
    var cityName: String,
    var createdAt: String,
    var customerId: Int,
    var deletedAt: Any,
    var face: String,
    var faceUrl: String,
    var from: Int,
    var identification: Int,
    var introducer: Int,
    var isAgent: Boolean,
    var isIntroducer: Boolean,
    var isNew: Int,
    var lastLogin: String,
    var nameAuthStatus: Int,
    var nickname: String,
    var phone: String,
    var preference: String,
    var provinceId: Int,
    var provinceName: String,
    var registerFrom: String,
    var registerPhoneType: String,
    var registerPlatform: String,
    var sex: Int,
    var status: Int,
    var telCode: String,
    var updatedAt: Long
)

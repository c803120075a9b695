/*
 * Sign-in type strings, compiled into the Java class SocialBeanKt and each created on first read.
 */
@file:JvmName("SocialBeanKt")

package field.service.schedule.management.software.models

val TYPE_GOOGLE by lazy { "google" }
val TYPE_FACEBOOK by lazy { "facebook" }
val TYPE_APPLE_SIGN by lazy { "Apple" }
val TYPE_GUEST by lazy { "guest" }

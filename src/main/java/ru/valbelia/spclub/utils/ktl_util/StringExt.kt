package ru.valbelia.spclub.utils.ktl_util

import java.security.MessageDigest

/** The MD5 of the UTF-8 bytes, as 32 lower-case hex digits. */
fun String.toMD5(): String =
    MessageDigest.getInstance("MD5")
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

package app.util

import c.a.a.a.v

fun toast(msg: String) { v.a(msg) }

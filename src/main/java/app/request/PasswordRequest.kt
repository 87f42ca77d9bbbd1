package app.request

import cc.c_2

class PasswordRequest(@field:c_2("password") private val password: String)

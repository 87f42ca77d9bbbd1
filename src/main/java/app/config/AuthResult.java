package app.config;

import cc.c_2;

/**
 * Each constant's annotation value is written out, so reordering the constants does not change
 * those values.
 */
public enum AuthResult {
	@c_2("0")
	SUCCESS,
	@c_2("1")
	INVALID_CREDENTIALS,
	@c_2("2")
	ACCOUNT_LOCKED,
	@c_2("3")
	CLINICAL_SYSTEM_ERROR,
	@c_2("4")
	NEED_REDIRECT,
	@c_2("5")
	ALREADY_AUTHENTICATED,
	@c_2("6")
	PRACTICE_NOT_AUTHORIZED;
}

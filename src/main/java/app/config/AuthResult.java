/*
 * Authentication outcomes; Gson reads and writes each constant as the numeric string in its
 * SerializedName annotation, from "0" for SUCCESS to "6".
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public enum AuthResult {
	@SerializedName("0")
	SUCCESS,
	@SerializedName("1")
	INVALID_CREDENTIALS,
	@SerializedName("2")
	ACCOUNT_LOCKED,
	@SerializedName("3")
	CLINICAL_SYSTEM_ERROR,
	@SerializedName("4")
	NEED_REDIRECT,
	@SerializedName("5")
	ALREADY_AUTHENTICATED,
	@SerializedName("6")
	PRACTICE_NOT_AUTHORIZED;
}

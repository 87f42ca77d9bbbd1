/*
 * Gson-mapped multi-factor settings; only the deadline is nullable. With no defaults, Gson leaves
 * absent primitives at 0 or false.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class MFADetails (

	@SerializedName("mfaStatus") val mfaStatus : Int,
	@SerializedName("mfaMemWordDeadline") val mfaMemWordDeadline : String?,
	@SerializedName("mfaMemwordSetupSkipable") val mfaMemwordSetupSkipable : Boolean,
	@SerializedName("mfaMemwordShowSetup") val mfaMemwordShowSetup : Boolean
)

package app.triage.ui;

import app.form.model.TextFlag;

import common.UnitResult;

import functions.Function2;

public interface CallbackRegistrar {
	/**
	 * Registers the callback that is invoked with a string and its TextFlag.
	 */
	void setResultCallback(Function2<? super String, ? super TextFlag, UnitResult> function2);
}

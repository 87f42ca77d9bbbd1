/*
 * Lets a caller register a callback that takes a String and a TextFlag and returns Unit.
 */
package app.triage.ui;

import app.form.model.TextFlag;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public interface CallbackRegistrar {
	void setResultCallback(Function2<? super String, ? super TextFlag, Unit> function2);
}

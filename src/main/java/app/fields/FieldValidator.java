/*
 * Validates field actions and tracks, per field type, the callback of each field whose latest
 * result was not PASSED. Callers feed actions through resolveCallback or observeCallbacks, then
 * inspect or replay the pending callbacks with getCallbacks, isEmpty or runAll.
 */
package app.fields;

import app.fields.FieldAction.Callback;
import app.fields.FieldAction.FieldType;
import app.validation.Validator;
import app.validation.Validator.ValidationResult;
import app.validation.Validators;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FieldValidator {
  private HashMap<FieldType, Callback> actions = new HashMap<>();

  /**
   * Runs callbacks from a snapshot outside the lock, so a callback may call remove without a
   * concurrent modification error.
   */
  public void runAll() {
    for (Callback callback : getCallbacks()) {
      callback.call();
    }
  }

  public ValidationResult validate(FieldAction fieldAction) {
    Validator validator = Validators.forType(fieldAction.getType());
    return validator.validate(fieldAction.getValue());
  }

  public Callback resolveCallback(FieldAction fieldAction) {
    ValidationResult result = validate(fieldAction);
    Callback callback;
     // Any result other than FAILED or EMPTY selects the success callback.
     if (result == ValidationResult.FAILED) {
      callback = fieldAction.getOnFailure();
    } else if (result == ValidationResult.EMPTY) {
      callback = fieldAction.getOnEmpty();
    } else {
      callback = fieldAction.getOnSuccess();
    }
     // Fields that have not passed keep their callback until they pass or are removed.
     synchronized(this) {
       if (result != ValidationResult.PASSED) {
         actions.put(fieldAction.getType(), callback);
       } else {
         actions.remove(fieldAction.getType());
       }
     }
    return callback;
  }

  public Observable<Callback> observeCallbacks(Observable<FieldAction> observable, boolean skipFirst) {
    // Skipping happens after mapping, so the first action still updates the pending map even
    // though its callback is not emitted.
    return observable.map(this::resolveCallback).skip(skipFirst ? 1: 0);
  }

  public synchronized List<Callback> getCallbacks() {
    return new ArrayList<>(actions.values());
  }

  public boolean isEmpty() {
    return getCallbacks().isEmpty();
  }

  public synchronized void remove(FieldType type) {
    actions.remove(type);
  }
}

package resource

import androidx.lifecycle.MutableLiveData
import app.resource.BaseViewModel2
import app.resource.Resource

/**
 * Publishes a failure, with its message, on a screen state of the given view model.
 */
fun <T> postError(viewModel: BaseViewModel2, state: MutableLiveData<Resource<T>>, message: String?) {
    viewModel.postError(state, message)
}

/**
 * Publishes a failure that still carries a flag for the screen (for example the switch position to
 * restore).
 */
fun postErrorWithFlag(viewModel: BaseViewModel2, state: MutableLiveData<Resource<Boolean>>, message: String?, flag: Boolean) {
    viewModel.postErrorWithData(state, message, flag)
}

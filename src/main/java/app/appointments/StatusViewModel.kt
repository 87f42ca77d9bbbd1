package app.appointments

import androidx.lifecycle.MutableLiveData
import app.booking.UpdateMfaGraceInfoUseCase
import app.repo.CacheManager
import app.resource.BaseViewModel2
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.rennevo.network.UserSessionApiService

/**
 * ViewModel that runs the acknowledgement use case and reports whether it completed.
 *
 * @property acknowledgementRepository Use case that performs the acknowledgement.
 * @property acknowledgedLiveData Indicates whether the acknowledgement has completed or not.
 */
class StatusViewModel(
    apiService: UserSessionApiService,
    cacheContext: CacheManager
) :  BaseViewModel2() {

    private val acknowledgementRepository =  UpdateMfaGraceInfoUseCase(apiService, cacheContext)
    val acknowledgedLiveData = MutableLiveData<Boolean>()

    /**
     * Runs the acknowledgement and publishes the result.
     */
    fun acknowledge() {
        // Both outcomes publish a value, so observers always get an answer. Any failure becomes
        // false, with no distinction between error kinds.
        acknowledgementRepository.buildMfaGraceInfoUpdate(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { acknowledgedLiveData.setValue(true) },
                { acknowledgedLiveData.setValue(false) }
            )
            .also { disposables.add(it) }
    }

}

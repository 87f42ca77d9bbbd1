package app.di2

import androidx.lifecycle.MutableLiveData
import app.appointment.AppointmentFlowArgs
import app.repo.CacheManager
import app.resource.BaseViewModel2
import app.rx.RxSchedulers
import com.rennevo.network.UserSessionApiService

class SessionViewModel(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager,
) : BaseViewModel2() {
  val userLiveData = MutableLiveData<AppointmentFlowArgs>()
  val countLiveData = MutableLiveData<Int>()
  private val clearCacheUseCase = ClearCachedAppointmentUseCase(apiService, cacheContext)

  /**
   * Only removes the cached NavigationTarget; no result or error reaches the caller.
   */
  fun refreshUser() {
    getDisposables().add(
      clearCacheUseCase.clearAppointment(null).compose(RxSchedulers.scheduler()).subscribe {},
    )
  }

  /**
   * Returns an empty string when no user is set or it has no screen.
   */
  // UserSessionActivity's names: the pending deep link (HomeFragment reads the same LiveData as
  // getUserLiveData), the checked bottom-tab id, and the reset after a deep link is routed
  // (clears the cached one).
  fun getDeepLinkData(): MutableLiveData<AppointmentFlowArgs> = userLiveData

  fun getSelectedNavigationId(): MutableLiveData<Int> = countLiveData

  fun onDeepLinkReset() = refreshUser()

  /** MEDICAL_RECORDS_FLOW's start screen: the pending deep link's screen name ("" if none). */
  fun getMedicalRecordsArgs(): String = getAccountTypeName()

  fun getAccountTypeName(): String {
    val user = userLiveData.value
    return user?.screen?.name ?: ""
  }
}

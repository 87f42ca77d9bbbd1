package app.di2

import androidx.lifecycle.e0_2
import app.appointment.AppointmentFlowArgs
import app.repo.CacheManager
import app.resource.BaseViewModel2
import app.rx.RxSchedulers
import com.rennevo.network.UserSessionApiService

class SessionViewModel(
  private val apiService: UserSessionApiService,
  private val cacheContext: CacheManager,
) : BaseViewModel2() {
  val userLiveData = e0_2<AppointmentFlowArgs>()
  val countLiveData = e0_2<Int>()
  private val clearCacheUseCase = ClearCachedAppointmentUseCase(apiService, cacheContext)

  /**
   * Only removes the cached NavigationTarget; no result or error reaches the caller.
   */
  fun refreshUser() {
    getDisposables().c(
      clearCacheUseCase.clearAppointment(null).g(RxSchedulers.scheduler()).A {},
    )
  }

  /**
   * Returns an empty string when no user is set or it has no screen.
   */
  fun getAccountTypeName(): String {
    val user = userLiveData.e()
    return user?.screen?.name ?: ""
  }
}

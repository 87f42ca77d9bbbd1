/*
 * Holds a count in MutableLiveData and returns that same mutable object to callers. setCount uses
 * setValue, so it must be called on the main thread.
 */
package ui.usersession

import androidx.lifecycle.MutableLiveData
import app.repo.CacheManager
import app.resource.BaseViewModel2
import com.rennevo.network.UserSessionApiService

class UserSessionViewModel(apiService: UserSessionApiService, private val cacheContext: CacheManager) : BaseViewModel2() {

    private var count = MutableLiveData<Int>()

    fun getCount(): MutableLiveData<Int> {
        return count
    }

    fun setCount(count: Int?) {
        this.count.setValue(count)
    }
}

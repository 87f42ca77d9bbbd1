/*
 * Supplies the category group, using the cached copy when present and otherwise fetching it
 * remotely. A fetched response is mapped by ProfileMapper and saved, so the next call is served
 * from cache.
 */
package app.booking

import app.api.model.CategoriesResponse as RenriZaCategoryResponse
import app.articles.BaseUseCase
import app.mapper3.ProfileMapper
import app.model4.CategoryGroup
import app.model7.SearchFilter
import app.repo.CacheManager
import io.reactivex.rxjava3.core.Observable

class CategoriesLoader(private val apiService: com.rennevo.network.UserSessionApiService,private val context: CacheManager) :
    BaseUseCase<Observable<CategoryGroup>, Void>(apiService, context) {
    private var categoryMapper: ProfileMapper = ProfileMapper()

    private fun fetchRemoteCategories(): Observable<CategoryGroup> {
        return apiService.getRenriZaCategories(true,true).map { response: RenriZaCategoryResponse -> categoryMapper.map(response) }
            .map { entity: CategoryGroup ->
                serviceLocator.save(entity)
                entity
            }
    }

    private fun clearCachedCategories() {
        serviceLocator.clearCache(SearchFilter::class.java)
    }

    override fun execute(arg: Void?): Observable<CategoryGroup> {
        val categories = serviceLocator.get(CategoryGroup::class.java)
        // Clears the cached SearchFilter, not the categories, and does so at execute time on both
        // the cached and the remote path.
        clearCachedCategories()

        return if (categories==null) {
            fetchRemoteCategories()
        } else {
            Observable.just(categories)
        }
    }


}

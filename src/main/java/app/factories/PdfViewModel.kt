/*
 * Downloads a PDF for the UI: downloadPdf wraps its arguments in a PdfDownloader.DownloadRequest,
 * runs the download through the shared RxSchedulers transformer and posts each emitted result to
 * pdfFileLiveData. articleLiveData is a holder that callers read and write; nothing in this class
 * sets it.
 */
package app.factories

import androidx.lifecycle.MutableLiveData
import app.home.feed.Article
import app.repo.CacheManager
import app.repository.PdfDownloader
import app.resource.BaseViewModel2
import app.resource.Resource
import com.rennevo.network.GeneralApiService
import java.io.File
import app.rx.RxSchedulers

class PdfViewModel(
    generalApiService: GeneralApiService,
    cacheContext: CacheManager
) : BaseViewModel2() {

    var articleLiveData: MutableLiveData<Article> = MutableLiveData()
    val pdfFileLiveData: MutableLiveData<Resource<File>> = MutableLiveData()

    /**
     * Built once per ViewModel from the constructor arguments, so every download shares the same
     * service and cache.
     */
    private val pdfRepository: PdfDownloader = PdfDownloader(generalApiService, cacheContext)

    fun downloadPdf(file: File, pdfUrl: String, title: String) {
        // The subscription goes into disposables so it is tracked with the ViewModel's other work.
        disposables.add(
            pdfRepository.downloadPdf(PdfDownloader.DownloadRequest(file, pdfUrl, title))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                    { file ->
                        print(file)
                        // The lambda's file is the downloader's emitted value, not the file
                        // argument, which it shadows.
                        postValue(pdfFileLiveData, file)
                    },
                    { }
                )
        )
    }
}

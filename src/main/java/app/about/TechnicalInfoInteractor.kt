/*
 * Builds the technical info record for the About screen inside a Single, so the repository reads
 * run on whatever scheduler the subscriber chooses.
 */
package app.about

import app.base.BaseInteractor
import app.chat.files.FileRepository
import app.chat.model.TechnicalInfo
import app.core.control.CoreGateway
import app.container.state.ContainerApi
import io.reactivex.Single

class TechnicalInfoInteractor : BaseInteractor(), TechnicalInfoProvider {

    lateinit var buildInfo: FileRepository

    lateinit var serviceInfoRepository2: ContainerApi

    lateinit var appInfo: CoreGateway

    override fun getTechnicalInfo(): Single<TechnicalInfo> {
        // fromCallable defers the reads until subscription and turns any thrown exception into an
        // error signal for the subscriber.
        return Single.fromCallable {
            val isTestContour = serviceInfoRepository.isTestMark()
            TechnicalInfo(
                    isTestContour,
                    serviceInfoRepository.getServerText(),
                    serviceInfoRepository.getVersionText(),
                    "141"
            )
        }
    }

}

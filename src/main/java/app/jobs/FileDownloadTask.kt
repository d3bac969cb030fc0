package app.jobs

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.rx.dispatch.IndexedMapper
import java.io.File
import java.util.concurrent.Callable
import lc.l_2
import lc.n_2
import io.reactivex.rxjava3.core.Single

class FileDownloadTask(
    override val scope: UseCaseDispatcher,
    private val temporaryFile: File
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit>
        {
            // The Boolean from delete() is dropped: a missing file or a failed delete still emits
            // Unit.
            val source = l_2(Callable { temporaryFile.delete() }).v(vc.a_2.c)
            return n_2(source, IndexedMapper.EMIT_UNIT)
        }
}

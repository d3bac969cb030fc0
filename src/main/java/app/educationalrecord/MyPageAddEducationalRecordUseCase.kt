package app.educationalrecord

import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import career.education.EducationalRecord
import career.education.EducationalRecordEditor
import career.education.recordAdded
import io.reactivex.rxjava3.core.Single

/**
 * Adds a record from the my page's editor: the record is added, the editor starts a new empty
 * draft that remembers the added record's id (for the feed post), and the result is the choice
 * of the done dialog ([choice]: 1 add another, 2 finish), which the screen acts on.
 */
class MyPageAddEducationalRecordUseCase(
    override val scope: UseCaseDispatcher,
    private val addEducationalRecord: AddEducationalRecordUseCase,
    private val editor: EducationalRecordEditor,
) : TwoArgUseCase<EducationalRecord, Int, Int> {

    override fun getSingle(arg1: EducationalRecord, arg2: Int): Single<Int> =
        addEducationalRecord.getSingle(arg1)
            .map { id ->
                editor.recordAdded(id)
                arg2
            }
}

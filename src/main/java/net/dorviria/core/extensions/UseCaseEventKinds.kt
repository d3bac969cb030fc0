package net.dorviria.core.extensions

import app.dispatch5.UseCase

/** True for the event of a run that succeeded. */
fun UseCase.UseCaseEvent.isSuccess(): Boolean = this is UseCase.UseCaseEvent.Success<*>

/** True for the event of a run that failed. */
fun UseCase.UseCaseEvent.isError(): Boolean = this is UseCase.UseCaseEvent.Error

/*
 * Binds ValueSource to an optional MyCardIdentificationInfo, where an empty Option means no info.
 */
package app.cardinfo

import app.webview.ValueSource
import core.option.Option

interface CardIdentificationInfoSource : ValueSource<Option<MyCardIdentificationInfo>>

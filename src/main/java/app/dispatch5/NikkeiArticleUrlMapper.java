/*
 * Maps any input to an article URL: the nikkei_news_url resource, then "/article/", then the
 * article id captured at construction. The incoming value is ignored.
 */
package app.dispatch5;

import net.dorviria.domain.usecase.NikkeiUseCase;

public final class NikkeiArticleUrlMapper implements io.reactivex.rxjava3.functions.Function {
    public final NikkeiUseCase useCase;
    public final String articleId;

    public NikkeiArticleUrlMapper(NikkeiUseCase nikkeiUseCase, String articleId) {
        this.useCase = nikkeiUseCase;
        this.articleId = articleId;
    }

    @Override
    public final Object apply(Object value) throws Throwable {
        // The resource is used as a prefix without checking for a trailing slash, so with id "123"
        // the result always ends in "/article/123".
        String string = this.useCase.context.getString(net.eightapp.R.string.nikkei_news_url) + "/article/";
        return string + this.articleId;
    }
}

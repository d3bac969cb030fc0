/*
 * Holds three context objects plus a kind, and apply runs one of two branches. Kind 0 takes a File
 * and wraps it with the upload config into a multipart body. It sends that body to the card image
 * API, attaches a ResultConsumer and a DispatchAction for the file path, and maps the response
 * with RESPONSE_MAPPER. Any other kind treats the value as an error from a skill tag call. A 404
 * ApiException leads to addSkillTag for the same person and tag, and the branch returns Unit.a.
 * Every other error is thrown again unchanged.
 */
package app.action3;

import scan.ImageCompressConfig;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import java.io.File;
import java.util.Objects;
import app.ads.DispatchAction;
import net.dorviria.domain.person.PersonId;
import net.dorviria.sync.ImageRequestMapper;
import api.client.ApiException;
import api.client.PersonalCardImageApi;
import app.chat3.ResultConsumer;
import rz.MultipartBody;
import rz.RequestBody;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.PersonSkillHost;
import app.rx.dispatch.IndexedFunction;

// Uploads a card image or handles a skill tag error, chosen by kind.
public final class ResultMapper implements Function {
    public final int kind;
    public final Object owner;
    public final Object input;
    public final Object extra;

    public ResultMapper(Object owner, Object input, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                ReadFileUseCase readFile = (ReadFileUseCase) owner;
                ImageCompressConfig config = (ImageCompressConfig) input;
                String filePath = (String) extra;
                File file = (File) value;
                Intrinsics.x(readFile, "this$0");
                Intrinsics.x(config, "$uploadConfig");
                Intrinsics.x(filePath, "$filePath");
                // Fetches the card image API from the owner's provider, which builds it on first use;
                // it is not cached in this class.
                PersonalCardImageApi api = (PersonalCardImageApi) readFile.getDecoder().get();
                Intrinsics.w(file, "it");
                String path = file.getPath();
                Intrinsics.w(path, "file.path");
                RequestBody body = ImageRequestMapper.decodeImageFile(path, config);
                MultipartBody.Builder builder = new MultipartBody.Builder(null, 1, null);
                builder.setType(MultipartBody.h);
                // The part name card_images[] and the send_type value "0" go into the request as
                // literal strings, so editing them changes what the server receives.
                builder.addFormDataPart("card_images[]", file.getName(), body);
                builder.addFormDataPart("send_type", "0");
                io.reactivex.rxjava3.core.Observable observable = api.uploadCardImageForRecognition(builder.build());
                ResultConsumer resultConsumer = new ResultConsumer(filePath, readFile, config, 2);
                io.reactivex.rxjava3.functions.Consumer errorHandler = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
                io.reactivex.rxjava3.functions.Action actionConsumer = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                Objects.requireNonNull(observable);
                // kc.k_2 receives the result consumer together with the library's empty consumer
                // and empty action, so only resultConsumer adds work at that step. m then chains a
                // DispatchAction for the same file path.
                io.reactivex.rxjava3.core.Observable result = new kc.k_2<>(observable, resultConsumer, errorHandler, actionConsumer).m(new DispatchAction(readFile, filePath, 0));
                IndexedFunction indexed = IndexedFunction.RESPONSE_MAPPER;
                return new io.reactivex.rxjava3.internal.operators.observable.ObservableMap<>(result, indexed).I();
            }
            default: {
                PersonSkillHost host = (PersonSkillHost) owner;
                PersonId personId = (PersonId) input;
                net.dorviria.domain.skill.SkillTagID skillTagId = (net.dorviria.domain.skill.SkillTagID) extra;
                Throwable error = (Throwable) value;
                Intrinsics.x(host, "this$0");
                Intrinsics.x(personId, "$personId");
                Intrinsics.x(skillTagId, "$skillTagID");
                if (!(error instanceof ApiException) || !((ApiException) error).isStatus(404)) {
                    Intrinsics.w(error, "it");
                    // rethrow is declared to return RuntimeException so that this throw statement
                    // compiles. It never actually returns.
                    throw ResultMapper.<RuntimeException>rethrow(error);
                }
                host.skillTagActions.addSkillTag(personId, skillTagId);
                return Unit.a;
            }
        }
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged, even a
        // checked one, without the caller having to declare it.
        throw (T) thrown;
    }
}

package app.domain.usecase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import api.client.ApiProvider;
import api.client.MyCardApi;
import app.profile.card.JobType;
import app.action.DispatchingCallback;
import career.CareerPeriod;
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.PhotoData;
import rz.u_2;
import rz.v_2;
import rz.z_2;

/**
 * Builds the multipart upload for the saved profile card photo and sends it, showing progress
 * while the request runs.
 */
public final class ProfileCardRegisterFunction implements io.reactivex.rxjava3.functions.Function {

    @Override
    public final Object apply(Object it) {
        SendProfileCardUseCase this$0 = this.useCase;
        Date fromDate = this.fromDate;
        Date toDate = this.toDate;
        CareerPeriod cardRegistrationKind = this.registrationKind;
        boolean isManual = this.sourceEnabled;
        kotlin.Unit unit = (kotlin.Unit) it;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardRegistrationKind, "$cardRegistrationKind");
        PhotoData profileCard = id.n_2.g0(this$0.photoRepository.findByKind(Card.CardKind.Profile));
        io.reactivex.rxjava3.core.Single result;
        // Without a stored profile photo the result is an error of IllegalStateException and
        // nothing is uploaded.
        if (profileCard == null) {
            result = io.reactivex.rxjava3.core.Single.error(new IllegalStateException());
        } else {
            // The progress handle is disposed by ActivityFinishRunnable kind 0 once the send
            // completes.
            io.reactivex.rxjava3.disposables.Disposable disposable = this$0.progress.show().L();
            File file = new File(profileCard.frontPath);
            String str = profileCard.backPath;
            File backFile = str != null ? new File(str) : null;
            // Dates go out as ISO day strings, e.g. a Date on 5 March 2020 becomes "2020-03-05"; a
            // null date omits its field.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String dateFrom = fromDate != null ? simpleDateFormat.format(fromDate) : null;
            String dateTo = toDate != null ? simpleDateFormat.format(toDate) : null;
            hd.i_2 cardImageTriple;
            // Only the current main card gets display_order 1 and is_primary true; sub and past
            // cards send no display_order.
            switch (cardRegistrationKind) {
                case CURRENT_MAIN: {
                    cardImageTriple = new hd.i_2<>(1, JobType.CURRENT_JOB, Boolean.TRUE);
                    break;
                }
                case CURRENT_SUB: {
                    cardImageTriple = new hd.i_2<>(null, JobType.CURRENT_JOB, Boolean.FALSE);
                    break;
                }
                case PAST: {
                    cardImageTriple = new hd.i_2<>(null, JobType.PAST_JOB, Boolean.FALSE);
                    break;
                }
                default: {
                    // Any other CareerPeriod fails at once rather than sending an incomplete form.
                    throw new NoWhenBranchMatchedException();
                }
            }
            hd.i_2 selected = cardImageTriple;
            Integer displayOrder = (Integer) selected.s;
            JobType jobType = (JobType) selected.t;
            boolean isMain = ((Boolean) selected.u).booleanValue();
            v_2.a_2 builder = new v_2.a_2(null, 1, null);
            builder.e(v_2.h);
            u_2.a_2 mediaTypes = u_2.d;
            builder.b("front_image[data_multipart]", file.getName(), new z_2(mediaTypes.b(this$0.photoConfig.format.mediaType), file));
            // The back image is optional and added only when the photo has a back path.
            if (backFile != null) {
                builder.b("back_image[data_multipart]", backFile.getName(), new z_2(mediaTypes.b(this$0.photoConfig.format.mediaType), backFile));
            }
            if (displayOrder != null) {
                builder.a("display_order", String.valueOf(displayOrder.intValue()));
            }
            builder.a("job_status", jobType.getValue());
            builder.a("is_primary", String.valueOf(isMain));
            builder.a("front_language", "ja");
            if (dateFrom != null) {
                builder.a("eight_card[career_date_from]", dateFrom);
            }
            if (dateTo != null) {
                builder.a("eight_card[career_date_to]", dateTo);
            }
            builder.a("notice", "1");
            // source is sent as 10 only for manual entry; this constructor always sets
            // sourceEnabled to false, so it is omitted here.
            Integer sourceCode = isManual ? 10 : null;
            if (sourceCode != null) {
                builder.a("source", String.valueOf(sourceCode.intValue()));
            }
            v_2 body = builder.d();
            MyCardApi api = (MyCardApi) ApiProvider.getApi(this$0.apiClient, null, 1, null);
            result = new lc.c_2<>(
                    api.sendCard(body).I().q(new DispatchingCallback(this$0, 3)),
                    new ActivityFinishRunnable(disposable, 0));
        }
        return result;
    }

    public ProfileCardRegisterFunction(SendProfileCardUseCase sendProfileCardUseCase, Date date, Date date2, CareerPeriod careerPeriod) {
        this.useCase = sendProfileCardUseCase;
        this.fromDate = date;
        this.toDate = date2;
        this.registrationKind = careerPeriod;
        // Always false from this constructor, so the source field is never added.
        this.sourceEnabled = false;
    }
    public final SendProfileCardUseCase useCase;
    public final Date fromDate;
    public final Date toDate;
    public final CareerPeriod registrationKind;
    public final boolean sourceEnabled;
}

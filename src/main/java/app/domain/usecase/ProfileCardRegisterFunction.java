/*
 * Sends the first stored profile card photo to the card API as a multipart form and returns the
 * resulting Single. The career period chosen at construction decides the display order, job status
 * and primary flag. Optional dates and a back image add parts only when present. The request goes
 * through createCard, errors are remapped by the use case's mapRegistrationError, and the whole
 * Single is wrapped by the use case's progress helper with ProgressType.ALL. With no profile photo
 * the Single fails with IllegalStateException instead.
 */
package app.domain.usecase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import api.client.ApiProvider;
import api.client.MyCardApi;
import app.profile.card.JobType;
import career.CareerPeriod;
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.PhotoData;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
        // Only the first profile-kind photo is used; an empty list gives null and leads to the
        // error branch.
        PhotoData profileCard = kotlin.collections.CollectionsKt.firstOrNull(this$0.getPhotoRepository().listPhotosByCardKind(Card.CardKind.Profile));
        io.reactivex.rxjava3.core.Single result;
        if (profileCard == null) {
            // The failure is returned as an error Single rather than thrown, so it reaches
            // subscribers through onError.
            result = io.reactivex.rxjava3.core.Single.error(new IllegalStateException());
        } else {
            // Progress is shown from subscription until the send ends (RequestDelayer.applyType).
            app.webview.RequestDelayer progress = this$0.getProgress();
            File file = new File(profileCard.getFrontPath());
            String str = profileCard.getBackPath();
            File backFile = str != null ? new File(str) : null;
            // The pattern with Locale.US yields ASCII digits and hyphen-joined year, month and day
            // whatever the device locale; a null date leaves its string null and its form part
            // out.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String dateFrom = fromDate != null ? simpleDateFormat.format(fromDate) : null;
            String dateTo = toDate != null ? simpleDateFormat.format(toDate) : null;
            kotlin.Triple cardImageTriple;
            // CURRENT_MAIN maps to display order 1, current job and primary true; CURRENT_SUB to
            // no display order, current job and primary false; PAST to no display order, past job
            // and primary false.
            switch (cardRegistrationKind) {
                case CURRENT_MAIN: {
                    cardImageTriple = new kotlin.Triple<>(1, JobType.CURRENT_JOB, Boolean.TRUE);
                    break;
                }
                case CURRENT_SUB: {
                    cardImageTriple = new kotlin.Triple<>(null, JobType.CURRENT_JOB, Boolean.FALSE);
                    break;
                }
                case PAST: {
                    cardImageTriple = new kotlin.Triple<>(null, JobType.PAST_JOB, Boolean.FALSE);
                    break;
                }
                default: {
                    // Reached only for a CareerPeriod value outside these three; a null kind has
                    // already failed the check above.
                    throw new NoWhenBranchMatchedException();
                }
            }
            kotlin.Triple selected = cardImageTriple;
            Integer displayOrder = (Integer) selected.getFirst();
            JobType jobType = (JobType) selected.getSecond();
            boolean isMain = ((Boolean) selected.getThird()).booleanValue();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            MediaType.Companion mediaTypes = MediaType.Companion;
            // Front and back images both take their MIME type from the photo config's smart
            // capture setting.
            builder.addFormDataPart("front_image[data_multipart]", file.getName(), RequestBody.create(file, mediaTypes.get(this$0.getPhotoConfig().getSmartCapture().getMimeType())));
            if (backFile != null) {
                builder.addFormDataPart("back_image[data_multipart]", backFile.getName(), RequestBody.create(backFile, mediaTypes.get(this$0.getPhotoConfig().getSmartCapture().getMimeType())));
            }
            if (displayOrder != null) {
                builder.addFormDataPart("display_order", String.valueOf(displayOrder.intValue()));
            }
            builder.addFormDataPart("job_status", jobType.getValue());
            builder.addFormDataPart("is_primary", String.valueOf(isMain));
            builder.addFormDataPart("front_language", "ja");
            if (dateFrom != null) {
                builder.addFormDataPart("eight_card[career_date_from]", dateFrom);
            }
            if (dateTo != null) {
                builder.addFormDataPart("eight_card[career_date_to]", dateTo);
            }
            builder.addFormDataPart("notice", "1");
            // The source part, value 10, is sent only when isManual is true.
            Integer sourceCode = isManual ? 10 : null;
            if (sourceCode != null) {
                builder.addFormDataPart("source", String.valueOf(sourceCode.intValue()));
            }
            MultipartBody body = builder.build();
            MyCardApi api = this$0.getApiClient().get();
            // singleOrError turns the createCard stream into a Single that fails if it emits no
            // item or more than one; that failure also goes through mapRegistrationError.
            result = progress.applyType(
                    api.createCard(body).singleOrError().onErrorResumeNext(this$0::mapRegistrationError),
                    app.dispatch5.ProgressType.ALL);
        }
        return result;
    }

    public ProfileCardRegisterFunction(SendProfileCardUseCase sendProfileCardUseCase, Date date, Date date2, CareerPeriod careerPeriod) {
        this.useCase = sendProfileCardUseCase;
        this.fromDate = date;
        this.toDate = date2;
        this.registrationKind = careerPeriod;
        this.sourceEnabled = false;
    }
    public final SendProfileCardUseCase useCase;
    public final Date fromDate;
    public final Date toDate;
    public final CareerPeriod registrationKind;
    public final boolean sourceEnabled;
}

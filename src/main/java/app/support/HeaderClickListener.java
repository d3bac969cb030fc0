/*
 * Gathers unrelated helpers: static parsers that turn article-set JSON into a CollectionRecord and
 * a user-profile tree into a UserStatus, a routine that rebuilds a person's skill-tag-group expand
 * states, and small factories for lists, observables and a container value. Most of the code is
 * encode, an Aztec symbol writer that runs in stages. A state search picks the cheapest token
 * chain for the input bytes, the bits are fitted to the smallest symbol or to a requested layer
 * count, and check words are added. The bits, mode message, bull's-eye and reference grid are then
 * drawn into a matrix that is scaled up at the end.
 */
package app.support;

import card.JsonNodeUtils;

import app.events.AppContainer;
import app.events.ReactiveExtensions;

import binding.ObservableValue;


import kotlin.collections.CollectionsKt;

import core.SharedUtils;

import app.core.types.Pair2;

import app.deeplink.AppVersion;

import measurement.Flag;
import measurement.FlagRegistry;
import app.measurement.internal.ServiceHolder;

import app.model3.CollectionRecord;
import app.model3.EventRecord2;

import app.userstatus.LatestCardCandidate;
import app.userstatus.MyCardEntryStatus;
import app.userstatus.UserStatus;

import app.webview.ValueSource;

import cytatia.Observable2Placeholder;

import com.fasterxml.jackson.databind.JsonNode;

import io.realm.RealmList;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import json.value.JsonValue2;

import lists.EmptyListFactory;

import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.skill.SkillTagGroupID;

import barcode.BarcodeFormat;
import barcode.EncodeHintType;
import barcode.Writer;

import galrilia.ExpandState;
import galrilia.PersonSkillTagRepository;
import galrilia.SkillTagGroupEditor;
import galrilia.SkillTagGroupLookup;

import encoder.HighLevelEncoder;
import encoder.State;
import encoder.Token;
import encoder.TokenComparator;

import common.BitArray;
import common.BitMatrix;

public final class HeaderClickListener implements Writer, EmptyListFactory, ServiceHolder {
    /**
     * Set once, under a lock on this class, by the first DebugLogger constructed; it is unrelated
     * to instance below, so the two can be different objects.
     */
    public static HeaderClickListener lazyInstance;
    /**
     * Built eagerly when the class loads.
     */
    public static final HeaderClickListener instance = new HeaderClickListener();

    /**
     * Builds one CollectionRecord from an article-set node: tag is copied as given, a missing
     * tracking_tag becomes the empty string, and each element of the articles array is mapped into
     * an EventRecord2 in array order. The articles field is null-checked before mapping, while
     * each article field is read through JsonNodeUtils, with only image given an empty-string
     * default.
     */
    public static final CollectionRecord parseArticleSet(String tag, JsonNode node) {
        CollectionRecord record = new CollectionRecord();
        record.tag = tag;
        JsonNode textNode = node.get("tracking_tag");
        String tagText = null;
        if (textNode != null) {
            tagText = textNode.toString();
        }
        record.trackingTag = tagText == null ? "" : tagText;
        RealmList articles = new RealmList<>();
        Iterable $this$map$iv = node.get("articles");
        SharedUtils.checkNotNullExpressionValue($this$map$iv,
                "node.get(\"articles\")");
        // Presized from the array's size, falling back to 10, then moved into the RealmList after
        // the loop.
        Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (JsonNode it : (Iterable<JsonNode>) $this$map$iv) {
            SharedUtils.checkNotNullExpressionValue(it, "it");
            EventRecord2 eventRecord = new EventRecord2();
            eventRecord.eventId = JsonNodeUtils.getText(it, "article_uuid");
            eventRecord.eventName = JsonNodeUtils.getText(it, "title");
            eventRecord.notes = JsonNodeUtils.getText(it, "media_name");
            // published_at is read as text and parsed by ReactiveExtensions.parseDate before it is
            // stored as the start date.
            eventRecord.startDate = ReactiveExtensions.parseDate(JsonNodeUtils.getText(it, "published_at"));
            eventRecord.venue = JsonNodeUtils.getTextOrDefault(it, "image", "");
            eventRecord.organizer = JsonNodeUtils.getText(it, "url");
            destination$iv$iv.add(eventRecord);
        }
        articles.addAll(destination$iv$iv);
        record.articles = articles;
        return record;
    }



    /**
     * Reads the nested objects versions, eight_user, recommends, talk, ui_statuses,
     * company_account and latest_card_candidate_dialog_to_display, and passes their values
     * straight to the UserStatus constructor, with z forwarded unchanged. Numeric reads carry
     * their own fallbacks: -1 for the ids, display card id and unread scout room id, 10 for the
     * first card entry status and 1 for premium.
     */
    public static final UserStatus parseUserProfile(JsonValue2 userProfile, boolean z) {
            String value = userProfile.get("versions").get("android_version").asString();
            AppVersion appVersion = new AppVersion(value);
            JsonValue2 eightUser = userProfile.get("eight_user");
            long id = eightUser.get("id").asLong(-1);
            long personId = eightUser.get("person_id").asLong(-1);
            String country = eightUser.get("country").asString();
            String language = eightUser.get("language").asString();
            boolean temporaryUse = eightUser.get("temporary_use").asBoolean();
            String userName = eightUser.get("user_name").asString();
            MyCardEntryStatus myCardEntryStatus = MyCardEntryStatus.Companion.fromValue(eightUser.get("first_mycard_entry_status").asInt(10));
            int premium = eightUser.get("premium").asInt(1);
            long displayCardId = eightUser.get("display_card_id").asLong(-1);
            JsonValue2 displayCardConditions = eightUser.get("display_card_conditions");
            // Each element of display_card_conditions becomes an int through intValue, kept in
            // array order.
            Collection destination$iv$iv = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) displayCardConditions, 10)));
            Iterator var23 = ((Iterable) displayCardConditions).iterator();
            Object item$iv$iv;
            while (var23.hasNext()) {
                item$iv$iv = var23.next();
                JsonValue2 it = (JsonValue2) item$iv$iv;
                destination$iv$iv.add(it.intValue());
            }

            List displayCardConditionTypes = CollectionsKt.toList((Iterable) ((List) destination$iv$iv));
            JsonValue2 recommends = userProfile.get("recommends");
            boolean appReviewRecommended = recommends.get("app_review").asBoolean();
            boolean facebookShareRecommended = recommends.get("facebook_share").asBoolean();
            boolean proposedPeopleRecommended = recommends.get("proposed_people").asBoolean();
            long unreadScoutRoomId = userProfile.get("talk").get("unread_scout_room_id").asLong(-1);
            JsonValue2 uiStatuses = userProfile.get("ui_statuses");
            boolean loginInfoNaviVisible = uiStatuses.get("login_info_navi_visible").asBoolean();
            boolean genderBirthdayNaviVisible = uiStatuses.get("gender_birthday_navi_visible").asBoolean();
            boolean canInquireCompanyPremium = userProfile.get("company_account").get("able_to_inquire_company_premium").asBoolean();
            JsonValue2 dialogToDisplay = userProfile.get("latest_card_candidate_dialog_to_display");
            String id2 = dialogToDisplay.get("id").asString();
            String cardImageUrl = dialogToDisplay.get("card_image_url").asString();
            String companyName = dialogToDisplay.get("company_name").asString();
            String title = dialogToDisplay.get("title").asString();
            String department = dialogToDisplay.get("department").asString();
            LatestCardCandidate latestCardCandidateDialogToDisplay = new LatestCardCandidate(id2, cardImageUrl, companyName, title, department);
            return new UserStatus(appVersion, id, personId, userName, country, language, myCardEntryStatus, displayCardId, premium, displayCardConditionTypes, temporaryUse, appReviewRecommended, facebookShareRecommended, proposedPeopleRecommended, unreadScoutRoomId, loginInfoNaviVisible, genderBirthdayNaviVisible, z, canInquireCompanyPremium, latestCardCandidateDialogToDisplay);
    }

    /**
     * Resets the editor and then marks every skill tag group found for the person's taggings as
     * expanded. The two tagging lists from the person repository are concatenated, the group
     * lookup maps them to group IDs, and each ID is paired with ExpandState.EXPANDED in the order
     * returned. The editor is cleared before the new states are set.
     */
    public static final void refreshSkillTagGroups(SkillTagGroupEditor editor, PersonId personId, PersonSkillTagRepository skillTaggingsRepository, SkillTagGroupLookup skillTagGroupsRepository) {
        SharedUtils.checkNotNullParameter(editor, "<this>");
        SharedUtils.checkNotNullParameter(skillTaggingsRepository, "skillTaggingsRepository");
        SharedUtils.checkNotNullParameter(skillTagGroupsRepository, "skillTagGroupsRepository");
        editor.clear();
        Iterable $this$map$iv = (Iterable) skillTagGroupsRepository.getSkillTagGroupIds(CollectionsKt.plus(skillTaggingsRepository.getWelroLio(personId), skillTaggingsRepository.getWelroLioOfPerson(personId)));
        Collection destination$iv$iv = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10)));
        Iterator var5 = $this$map$iv.iterator();

        while (var5.hasNext()) {
            Object item$iv$iv = var5.next();
            SkillTagGroupID it = (SkillTagGroupID) item$iv$iv;
            destination$iv$iv.add(new Pair2(it, ExpandState.EXPANDED));
        }

        editor.setExpandedStates((List) destination$iv$iv);
    }

    /**
     * Emits the current value first and then later changes, passed through distinctUntilChanged().
     */
    public static final Observable2Placeholder observeValues(ValueSource $this$observeValues) {
            SharedUtils.checkNotNullParameter($this$observeValues, "<this>");
            // getValue is evaluated once, when observeValues runs, not once per subscriber.
            return $this$observeValues.observeChanges().startWith(
                    $this$observeValues.getValue()).distinctUntilChanged();
    }

    /**
     * Encodes contents as an Aztec symbol and returns it scaled to at least width by height. hints
     * must be non-null and may set the charset (default ISO-8859-1), the error-correction
     * percentage (default 33) and the layer count, where 0 or absent means pick the smallest
     * fitting size and a negative value asks for a compact symbol. Hint values are parsed before
     * the format is checked, so an unparsable number throws NumberFormatException even for a
     * non-Aztec format.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        Charset charset = StandardCharsets.ISO_8859_1;

        if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
            charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        }
        int eccPercent = 33;
        if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
            eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
        }
        int candidateLayers = 0;
        int layers = 0;
        if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
            layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
        }
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        byte[] data = contents.getBytes(charset);
        HighLevelEncoder highLevelEncoder = new HighLevelEncoder(data);
        // The search keeps a set of candidate encoder states, starting from the single initial
        // state; each step replaces the set with every successor of every state and then prunes it
        // with simplifyStates.
        Collection<State> states = Collections.singletonList(State.INITIAL_STATE);
        int index = 0;
        int maxLayers;
        while (true) {
            byte[] text = highLevelEncoder.text;
            int length = text.length;
            maxLayers = 32;
            if (index >= length) {
                break;
            }
            // The byte after the current one, or 0 past the end, decides whether the two bytes
            // form one of the four pairs that get a nonzero pairCode.
            int nextIndex = index + 1;
            byte nextChar;
            if (nextIndex < text.length) {
                nextChar = text[nextIndex];
            } else {
                nextChar = 0;
            }
            byte currentChar = text[index];
            int pairCode;
            if (currentChar != 13) {
                if (currentChar != 44) {
                    if (currentChar != 46) {
                        if (currentChar == 58 && nextChar == 32) {
                            pairCode = 5;
                        } else {
                            pairCode = 0;
                        }
                    } else if (nextChar == 32) {
                        pairCode = 3;
                    } else {
                        pairCode = 0;
                    }
                } else if (nextChar == 32) {
                    pairCode = 4;
                } else {
                    pairCode = 0;
                }
            } else if (nextChar == 10) {
                pairCode = 2;
            } else {
                pairCode = 0;
            }
            // A pair becomes one mode-4 token and consumes two bytes: index is set to nextIndex
            // here and advanced once more at the loop's end. Besides latching or shifting into
            // mode 4, pair codes 3 and 4 also get a route through mode 2 with the values 16 -
            // pairCode and then 1 (for code 3 that is 13, then 1), and a state already in binary
            // shift may take both bytes as binary.
            if (pairCode > 0) {
                LinkedList<State> result = new LinkedList<>();
                for (State state : states) {
                    State stateNoBinary = state.endBinaryShift(index);
                    result.add(stateNoBinary.latchAndAppend(4, pairCode));
                    if (state.mode != 4) {
                        result.add(stateNoBinary.shiftAndAppend(4, pairCode));
                    }
                    if (pairCode == 3 || pairCode == 4) {
                        result.add(stateNoBinary.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1));
                    }
                    if (state.binaryShiftByteCount > 0) {
                        result.add(state.addBinaryShiftChar(index).addBinaryShiftChar(nextIndex));
                    }
                }
                states = HighLevelEncoder.simplifyStates(result);
                index = nextIndex;
            } else {
                // For a single byte, each mode whose table holds it yields candidates. A latch is
                // added when the byte is absent from the current mode's table, when the mode is
                // the current one, or when the mode is 2; a shift is added when the byte is absent
                // from the current table and SHIFT_TABLE allows that shift.
                LinkedList<State> result = new LinkedList<>();
                for (State state : states) {
                    char ch = (char) (highLevelEncoder.text[index] & 0xff);
                    int charInCurrentTable;
                    if (HighLevelEncoder.CHAR_MAP[state.mode][ch] > 0) {
                        charInCurrentTable = 1;
                    } else {
                        charInCurrentTable = 0;
                    }
                    State stateNoBinary = null;
                    for (int mode = 0; mode <= 4; mode++) {
                        int charInMode = HighLevelEncoder.CHAR_MAP[mode][ch];
                        if (charInMode > 0) {
                            // The binary shift is closed at most once per state, and only if some
                            // mode can hold the byte.
                            if (stateNoBinary == null) {
                                stateNoBinary = state.endBinaryShift(index);
                            }
                            if (charInCurrentTable == 0 || mode == state.mode || mode == 2) {
                                result.add(stateNoBinary.latchAndAppend(mode, charInMode));
                            }
                            if (charInCurrentTable == 0 && HighLevelEncoder.SHIFT_TABLE[state.mode][mode] >= 0) {
                                result.add(stateNoBinary.shiftAndAppend(mode, charInMode));
                            }
                        }
                    }
                    // A binary-shift candidate is added only when the state is already in binary
                    // shift or the current mode's table lacks the byte; otherwise the table
                    // encodings above are enough.
                    if (state.binaryShiftByteCount <= 0 && HighLevelEncoder.CHAR_MAP[state.mode][ch] != 0) {
                        continue;
                    }
                    result.add(state.addBinaryShiftChar(index));
                }
                states = HighLevelEncoder.simplifyStates(result);
            }
            index++;
        }
        // The cheapest surviving state under TokenComparator wins. Closing its binary shift at the
        // text end completes its token chain, which links backward, so addFirst rebuilds the chain
        // in input order before each token writes its bits.
        State minState = Collections.min(states, new TokenComparator());
        byte[] text = highLevelEncoder.text;
        Objects.requireNonNull(minState);
        LinkedList tokens = new LinkedList<>();
        for (Token token = minState.endBinaryShift(text.length).token; token != null; token = token.previous) {
            tokens.addFirst(token);
        }
        BitArray bits = new BitArray();
        Iterator iterator = tokens.iterator();
        while (iterator.hasNext()) {
            ((Token) iterator.next()).appendTo(bits, text);
        }
        int bitCount = bits.size;
        int compactBaseSize = 11;
        // The error-correction bit count is derived by mulDivAdd from the percentage, the data bit
        // count, 100 and 11. totalSizeBits is only a first filter; the exact fit test below uses
        // the stuffed size.
        int eccBits = android.support.v4.media.Outlines.mulDivAdd(eccPercent, bitCount, 100, 11);
        int totalSizeBits = bitCount + eccBits;
        int compact;
        int layerCount;
        int totalBitsInLayer;
        int wordSize;
        BitArray stuffedBits;
        // Either search for the smallest symbol that fits or validate the requested layer count.
        chooseSize: {
            // Automatic sizing tries compact symbols of 1 to 4 layers (candidateLayers 0 to 3,
            // layerCount one higher) and then full symbols of 4 to 32 layers, stopping at the
            // first that holds the stuffed data plus check bits. Capacity is (88 or 112, plus 16
            // per layer) times the layer count: a single compact layer holds 104 bits and a full
            // 4-layer symbol holds 704.
            if (layers == 0) {
                stuffedBits = null;
                compact = 0;
                wordSize = 0;
                while (candidateLayers <= 32) {
                    if (candidateLayers <= 3) {
                        compact = 1;
                    }
                    if (compact != 0) {
                        layerCount = candidateLayers + 1;
                    } else {
                        layerCount = candidateLayers;
                    }
                    totalBitsInLayer = ((compact != 0 ? 88 : 112) + (layerCount << 4)) * layerCount;
                    if (totalSizeBits <= totalBitsInLayer) {
                        // Stuffing depends only on the word size, so it is redone only when the
                        // candidate's word size differs from the last one used.
                        if (stuffedBits == null || wordSize != SharedUtils.WORD_SIZE[layerCount]) {
                            wordSize = SharedUtils.WORD_SIZE[layerCount];
                            stuffedBits = SharedUtils.stuffBits(bits, wordSize);
                        }
                        int usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize;
                        // Compact symbols also cap the stuffed data at 64 words (wordSize << 6);
                        // full symbols have only the capacity limit.
                        if ((compact == 0 || stuffedBits.size <= wordSize << 6) && stuffedBits.size + eccBits <= usableBitsInLayers) {
                            break chooseSize;
                        }
                    }
                    candidateLayers++;
                    compact = 0;
                }
                throw new IllegalArgumentException("Data too large for an Aztec code");
            }
            // With an explicit layer count, the sign picks compact or full and the magnitude gives
            // the layers. Compact allows at most 4 and full at most 32, and the stuffed data plus
            // check bits must still fit, or an exception is thrown.
            if (layers < 0) {
                compact = 1;
            } else {
                compact = 0;
            }
            layerCount = Math.abs(layers);
            if (layerCount > (compact != 0 ? 4 : maxLayers)) {
                throw new IllegalArgumentException(String.format("Illegal value %s for layers",
                        Integer.valueOf(layers)));
            }
            totalBitsInLayer = ((compact != 0 ? 88 : 112) + (layerCount << 4)) * layerCount;
            wordSize = SharedUtils.WORD_SIZE[layerCount];
            int usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize;
            stuffedBits = SharedUtils.stuffBits(bits, wordSize);
            int stuffedSize = stuffedBits.size;
            if (eccBits + stuffedSize > usableBitsInLayers) {
                throw new IllegalArgumentException("Data to large for user specified layer");
            }
            if (compact != 0 && stuffedSize > wordSize << 6) {
                throw new IllegalArgumentException("Data to large for user specified layer");
            }
        }
        // Check words fill the layers to totalBitsInLayer. The mode message then stores layers
        // minus one and data words minus one, in 2 and 6 bits for compact or 5 and 11 bits for
        // full, and is itself protected to 28 or 40 bits with 4-bit words.
        BitArray messageBits = SharedUtils.generateCheckWords(stuffedBits, totalBitsInLayer, wordSize);
        int messageSizeInWords = stuffedBits.size / wordSize;
        BitArray modeMessage = new BitArray();
        BitArray modeMessageBits;
        if (compact != 0) {
            modeMessage.appendBits(layerCount - 1, 2);
            messageSizeInWords--;
            modeMessage.appendBits(messageSizeInWords, 6);
            modeMessageBits = SharedUtils.generateCheckWords(modeMessage, 28, 4);
        } else {
            modeMessage.appendBits(layerCount - 1, 5);
            messageSizeInWords--;
            modeMessage.appendBits(messageSizeInWords, 11);
            modeMessageBits = SharedUtils.generateCheckWords(modeMessage, 40, 4);
        }
        int baseMatrixSize = (compact == 0 ? 14 : compactBaseSize) + (layerCount << 2);
        int[] alignmentMap = new int[baseMatrixSize];
        int matrixSize;
        if (compact != 0) {
            for (int i = 0; i < baseMatrixSize; i++) {
                alignmentMap[i] = i;
            }
            matrixSize = baseMatrixSize;
        } else {
            int half = baseMatrixSize / 2;
            matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1);
            int origCenter = matrixSize / 2;
            for (int i = 0; i < half; i++) {
                int newOffset = i / 15 + i;
                alignmentMap[half - i - 1] = origCenter - newOffset - 1;
                alignmentMap[half + i] = newOffset + origCenter + 1;
            }
        }
        BitMatrix matrix = new BitMatrix(matrixSize, matrixSize);
        int rowOffset = 0;
        // Each layer is a ring two modules thick, read as four sides of rowSize columns with 2
        // bits per column, so sides start rowSize * 2 bits apart and a layer uses rowSize * 8
        // bits. A single compact layer has rowSize 4 + 9 = 13 and uses 104 bits, matching its
        // capacity above; each inner layer is 4 columns shorter.
        for (int layer = 0; layer < layerCount; layer++) {
            int rowSize = (layerCount - layer << 2) + (compact != 0 ? 9 : 12);
            for (int column = 0; column < rowSize; column++) {
                int columnOffset = column << 1;
                for (int k = 0; k < 2; k++) {
                    if (messageBits.get(rowOffset + columnOffset + k)) {
                        int layerOffset = layer << 1;
                        matrix.set(alignmentMap[layerOffset + k], alignmentMap[layerOffset + column]);
                    }
                    if (messageBits.get((rowSize << 1) + rowOffset + columnOffset + k)) {
                        int layerOffset = layer << 1;
                        matrix.set(alignmentMap[layerOffset + column], alignmentMap[baseMatrixSize - 1 - layerOffset - k]);
                    }
                    if (messageBits.get((rowSize << 2) + rowOffset + columnOffset + k)) {
                        int edge = baseMatrixSize - 1 - (layer << 1);
                        matrix.set(alignmentMap[edge - k], alignmentMap[edge - column]);
                    }
                    if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                        int layerOffset = layer << 1;
                        matrix.set(alignmentMap[baseMatrixSize - 1 - layerOffset - column], alignmentMap[layerOffset + k]);
                    }
                }
            }
            rowOffset += rowSize << 3;
        }
        // The mode message runs around the bull's-eye, 7 bits per side at distance 5 for compact
        // or 10 per side at distance 7 for full; in full symbols i / 5 skips the centre grid line
        // in the middle of each side. The bits on the last two sides are indexed in reverse (20 -
        // i and 27 - i, or 29 - i and 39 - i).
        int center = matrixSize / 2;
        if (compact != 0) {
            for (int i = 0; i < 7; i++) {
                int offset = center - 3 + i;
                if (modeMessageBits.get(i)) {
                    matrix.set(offset, center - 5);
                }
                if (modeMessageBits.get(i + 7)) {
                    matrix.set(center + 5, offset);
                }
                if (modeMessageBits.get(20 - i)) {
                    matrix.set(offset, center + 5);
                }
                if (modeMessageBits.get(27 - i)) {
                    matrix.set(center - 5, offset);
                }
            }
        } else {
            for (int i = 0; i < 10; i++) {
                int offset = i / 5 + (center - 5 + i);
                if (modeMessageBits.get(i)) {
                    matrix.set(offset, center - 7);
                }
                if (modeMessageBits.get(i + 10)) {
                    matrix.set(center + 7, offset);
                }
                if (modeMessageBits.get(29 - i)) {
                    matrix.set(offset, center + 7);
                }
                if (modeMessageBits.get(39 - i)) {
                    matrix.set(center - 7, offset);
                }
            }
        }
        if (compact != 0) {
            SharedUtils.drawBullsEye(matrix, center, 5);
        } else {
            SharedUtils.drawBullsEye(matrix, center, 7);
            // The reference grid is drawn as dotted horizontal and vertical lines every 16 modules
            // on both sides of the centre, setting every other module from the centre's parity. i
            // steps by 15 logical modules to count how many lines fit within half the base size.
            int i = 0;
            int j = 0;
            while (i < baseMatrixSize / 2 - 1) {
                for (int k = center & 1; k < matrixSize; k += 2) {
                    int low = center - j;
                    matrix.set(low, k);
                    int high = center + j;
                    matrix.set(high, k);
                    matrix.set(k, low);
                    matrix.set(k, high);
                }
                i += 15;
                j += 16;
            }
        }
        int inputWidth = matrix.width;
        int inputHeight = matrix.height;
        // The output is at least width by height and is scaled by a whole factor: a 31-module
        // symbol asked at 200 by 200 becomes 6 per module, 186 wide, with 7 padding on each side.
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int outputY = (outputHeight - inputHeight * multiple) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int inputY = 0;
        while (inputY < inputHeight) {
            int inputX = 0;
            int outputX = leftPadding;
            while (inputX < inputWidth) {
                // Each dark input module becomes a multiple-by-multiple block in the output,
                // offset by the centring padding.
                if (matrix.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            outputY += multiple;
        }
        return output;
    }

    /**
     * @return a new empty list
     */
    @Override
    public Object createEmptyList() {
        // An ArrayList, so callers may add to it.
        return new ArrayList<>();
    }

    /**
     * Delegates entirely to the shared AppContainer, so the result does not depend on which
     * HeaderClickListener is asked.
     */
    @Override
    public Object get() {
        Flag flag = FlagRegistry.FLAG;
        return AppContainer.INSTANCE.get().value();
    }

    /**
     * Wraps value and flags in a new ObservableValue, passing null as its third constructor
     * argument.
     */
    public static ObservableValue createObservableValue(Object value, int flags) {
        return new ObservableValue<>(value, flags, null);
    }
}

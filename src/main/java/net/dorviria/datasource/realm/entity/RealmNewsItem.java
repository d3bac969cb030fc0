/*
 * A Realm-stored row for one news feed entry, filled from a server JSON node by fromNode. fromNode
 * rejects unknown kind codes, turns offset timestamps into epoch milliseconds and sets the unread
 * flag from a caller-given read time. Every field is read and written through a get/set pair of
 * short-named b4_2 methods, and fromNode writes only through the setters. Display items stay as
 * raw JSON text. getDisplayItems parses them lazily into a flat string map cached in a field Realm
 * ignores, and parseLinkedUsers reads one entry of that map with Gson into parcelable linked-user
 * records.
 */
package net.dorviria.datasource.realm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import io.realm.b4_2;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.IOException;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import java.time.OffsetDateTime;

import io.realm.internal.RealmObjectProxy;

public class RealmNewsItem extends RealmObject implements b4_2 {
    public long announcedAt;
    public long createdAt;
    /**
     * Not persisted. Null means the display items have not been parsed yet for this instance.
     */
    @Ignore
    public HashMap displayItemsCache;
    /**
     * The display_items node kept as its JSON text, exactly as fromNode received it.
     */
    public String displayItemsJson;
    /**
     * Numeric kind code. fromNode stores only codes that NewsItemKind.from recognises.
     */
    public int kind;
    public long objectPersonId;
    public String ownerId;
    public String newsId;
    public String sourceUpdateId;
    public String updateId;
    public long subjectPersonId;
    public long updatedAt;
    public boolean unread;

    /**
     * Codes are sparse and grouped by hundreds and thousands, so they cannot be used as array
     * indexes. from maps a code back to its constant.
     */
    public enum NewsItemKind {
        REQUEST_EXCHANGE_CARD(104),
        EXCHANGED(201),
        LINKED_BY_MY_PAST_CARD(202),
        LINKED_BY_OTHERS_PAST_CARD(203),
        LIKED_ON_FIRST_ACTIVATION(204),
        UPDATE_CARD(301),
        UPDATE_CAREER_SUMMARY(406),
        UPDATE_EDUCATIONAL_BACKGROUND(410),
        MENTIONED_IN_POST(419),
        MENTIONED_IN_COMMENT(420),
        CREATED_COMPANY_PAGE(422),
        LIKED_TO_POST(701),
        COMMENTED_TO_POST(702),
        LIKED_TO_COMMENT(703),
        COMMENTED_TO_COMMENT(704),
        REMIND_UPDATE_CARD(801),
        SHARED_OWN_POST(901),
        REQUIREMENT_PUBLISHED(1001),
        ESTIMATED_PUBLIC_SKILL_TAGGING(1101),
        EVENT_ABOUT_PERSON(1201),
        AD_CONVERSION(1301),
        EVENT_DATE_CHANGED(1401),
        EVENT_PARTICIPATION(1402),
        EVENT_ENDED(1403),
        EVENT_URL_NOT_SET(1404),
        EVENT_PUBLISHED(1405),
        EVENT_WILL_PARTICIPANT(1406),
        EVENT_DETAIL_SHOW_NOW_ON_AIR_DIALOG(1407),
        EVENT_ATTENDED(1408),
        EVENT_ATTENDED_FOR_LINKED_PERSON(1409),
        EVENT_ARCHIVE_WATCHED(1410),
        EVENT_ARCHIVE_WATCHED_FOR_LINKED_PERSON(1411),
        COMPANY_VISIT_NOTICE(1501),
        POPULAR_REPORT(1601),
        POPULAR_HIRING_REQUIREMENT(1511),
        LINKED_USER_POST(1602);
        
        private final int value;

        NewsItemKind(int value) {
            this.value = value;
        }

        @Nullable
        public static NewsItemKind from(int value) {
            // Linear scan over all constants. For example, 1511 matches POPULAR_HIRING_REQUIREMENT
            // even though it is listed after 1601.
            for (NewsItemKind newsItemKind : values()) {
                if (value == newsItemKind.value) {
                    return newsItemKind;
                }
            }
            // Any code that is not listed, such as 0, ends here, and callers treat null as an
            // unknown kind.
            return null;
        }
    }

    /**
     * Gson fills this record through the SerializedName keys. The Parcel constructor and
     * writeToParcel must use the same field order.
     */
    public static class DisplayItemsLinkedUser implements Parcelable {
        public static final Parcelable.Creator<DisplayItemsLinkedUser> CREATOR = new Parcelable.Creator<DisplayItemsLinkedUser>() {
            @Override // android.os.Parcelable.Creator
            public DisplayItemsLinkedUser createFromParcel(Parcel parcel) {
                return new DisplayItemsLinkedUser(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public DisplayItemsLinkedUser[] newArray(int size) {
                return new DisplayItemsLinkedUser[size];
            }
        };
        @SerializedName("company")
        public final String company;
        @SerializedName("department")
        public final String department;
        @SerializedName("message")
        public final String message;
        @SerializedName("name")
        public final String name;
        @SerializedName("person_id")
        public final Long personId;
        @SerializedName("photo_url")
        public final String photoUrl;
        @SerializedName("title")
        public final String title;

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        /**
         * The read order is department, company, title, name, personId, photoUrl, message, and it
         * must stay identical to writeToParcel.
         */
        public DisplayItemsLinkedUser(Parcel in) {
            this.department = in.readString();
            this.company = in.readString();
            this.title = in.readString();
            this.name = in.readString();
            // Always read as a primitive long, so a record that has gone through a parcel never
            // has a null personId.
            this.personId = Long.valueOf(in.readLong());
            this.photoUrl = in.readString();
            this.message = in.readString();
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.department);
            parcel.writeString(this.company);
            parcel.writeString(this.title);
            parcel.writeString(this.name);
            // Unboxed here, so personId must be non-null before the record is written to a parcel.
            parcel.writeLong(this.personId.longValue());
            parcel.writeString(this.photoUrl);
            parcel.writeString(this.message);
        }
    }

    /**
     * The cache starts null, so the first getDisplayItems call parses displayItemsJson.
     */
    public RealmNewsItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.displayItemsCache = null;
    }

    // Returns null for a kind this app does not know.
    @Nullable
    public static RealmNewsItem fromNode(JsonNode node, String ownerId, long timestamp) {
        // Starts as a plain unmanaged object. Nothing reaches Realm here.
        RealmNewsItem realmNewsItem = new RealmNewsItem();
        // id, kind, display_items and the three timestamps must be present. A missing one makes
        // node.get return null, and the following call throws NullPointerException.
        realmNewsItem.Q3(node.get("id").asText());
        int asInt = node.get("kind").asInt();
        // Returns before any other field is read, so an unknown kind never touches the rest of the
        // node.
        if (NewsItemKind.from(asInt) == null) {
            return null;
        }
        realmNewsItem.L(asInt);
        realmNewsItem.ga(ownerId);
        // When the person ids are absent they keep the default 0.
        if (node.has("subject_person_id")) {
            realmNewsItem.i7(node.get("subject_person_id").asLong());
        }
        if (node.has("object_person_id")) {
            realmNewsItem.V6(node.get("object_person_id").asLong());
        }
        // Absent update ids are stored as empty strings rather than null.
        realmNewsItem.F5(node.has("update_id") ? node.get("update_id").asText() : "");
        realmNewsItem.b3(node.has("source_update_id") ? node.get("source_update_id").asText() : "");
        realmNewsItem.w5(node.get("display_items").toString());
        // Each timestamp must be ISO-8601 text with an offset, or OffsetDateTime.parse throws. It
        // is stored as epoch milliseconds.
        realmNewsItem.f6(Date.from(OffsetDateTime.parse(node.get("created_at").asText()).toInstant()).getTime());
        realmNewsItem.I6(Date.from(OffsetDateTime.parse(node.get("updated_at").asText()).toInstant()).getTime());
        realmNewsItem.c5(Date.from(OffsetDateTime.parse(node.get("announced_at").asText()).toInstant()).getTime());
        // Runs after the announced time is set, since it reads it back. Unread only when announced
        // after the read time (timestamp), for example announced 2000 against timestamp 1500.
        // Equal values count as read.
        realmNewsItem.T1(timestamp < realmNewsItem.q7());
        return realmNewsItem;
    }

    /**
     * Each b4_2 method reads or writes exactly one field, and every field has one getter and one
     * setter.
     */
    @Override // io.realm.b4_2
    public long H1() {
        return this.updatedAt;
    }

    @Override // io.realm.b4_2
    public void I6(long j) {
        this.updatedAt = j;
    }

    @Override // io.realm.b4_2
    public void L(int i) {
        this.kind = i;
    }

    @Override // io.realm.b4_2
    public long N8() {
        return this.objectPersonId;
    }

    @Override // io.realm.b4_2
    public void Q3(String str) {
        this.newsId = str;
    }

    @Override // io.realm.b4_2
    public void T1(boolean z) {
        this.unread = z;
    }

    @Override // io.realm.b4_2
    public void V6(long j) {
        this.objectPersonId = j;
    }

    @Override // io.realm.b4_2
    public long a1() {
        return this.createdAt;
    }

    @Override // io.realm.b4_2
    public boolean b1() {
        return this.unread;
    }

    @Override // io.realm.b4_2
    public void b3(String str) {
        this.sourceUpdateId = str;
    }

    @Override // io.realm.b4_2
    public long c3() {
        return this.subjectPersonId;
    }

    @Override // io.realm.b4_2
    public String c4() {
        return this.displayItemsJson;
    }

    @Override // io.realm.b4_2
    public void c5(long j) {
        this.announcedAt = j;
    }

    @Override // io.realm.b4_2
    public void f6(long j) {
        this.createdAt = j;
    }

    @Override // io.realm.b4_2
    public void ga(String str) {
        this.ownerId = str;
    }

    @Override // io.realm.b4_2
    public void i7(long j) {
        this.subjectPersonId = j;
    }

    @Override // io.realm.b4_2
    public String m3() {
        return this.sourceUpdateId;
    }

    @Override // io.realm.b4_2
    public String oa() {
        return this.updateId;
    }

    @Override // io.realm.b4_2
    public long q7() {
        return this.announcedAt;
    }

    /**
     * The time the news list sorts by: when the news was announced (milliseconds).
     */
    public long getTime() {
        return q7();
    }

    @Override // io.realm.b4_2
    public String r6() {
        return this.newsId;
    }

    @Override // io.realm.b4_2
    public String t9() {
        return this.ownerId;
    }

    @Override // io.realm.b4_2
    public void w5(String str) {
        this.displayItemsJson = str;
    }

    @Override // io.realm.b4_2
    public int y() {
        return this.kind;
    }

    /**
     * Works only when the display items have a linked_users entry. getDisplayItems keeps arrays as
     * JSON text, so that entry can be parsed again here.
     */
    public static ArrayList<DisplayItemsLinkedUser> parseLinkedUsers(Gson gson, RealmNewsItem realmNewsItem) {
        String str = realmNewsItem.getDisplayItems().get("linked_users");
        // A missing key and a JSON null value both end up here, because getDisplayItems skips null
        // values.
        if (str == null) {
            throw new IllegalArgumentException();
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DisplayItemsLinkedUser records rather than plain maps.
        return (ArrayList) gson.fromJson(str, new TypeToken<ArrayList<DisplayItemsLinkedUser>>() {
        }.getType());
    }

    /**
     * Lazily turns the stored JSON object into key to text pairs. For example,
     * {"linked_users":[{"name":"a"}],"count":3,"note":null} gives linked_users to [{"name":"a"}]
     * and count to 3, and leaves note out.
     */
    public final Map<String, String> getDisplayItems() {
        HashMap hashMap = this.displayItemsCache;
        if (hashMap != null) {
            return hashMap;
        }
        // The cache is assigned before parsing, so after a parse failure later calls return the
        // same empty or partial map and do not retry.
        this.displayItemsCache = new HashMap();
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            JsonNode readValue = objectMapper.readValue(c4(), JsonNode.class);
            Iterator<Map.Entry<String, JsonNode>> it = readValue.fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> next = it.next();
                JsonNode value = next.getValue();
                if (!value.isNull()) {
                    // Arrays and objects keep their JSON text so they can be parsed again. Scalars
                    // use asText, which turns 3 into "3" and true into "true".
                    if (value.getNodeType() == JsonNodeType.ARRAY || value.getNodeType() == JsonNodeType.OBJECT) {
                        this.displayItemsCache.put(next.getKey(), value.toString());
                    } else {
                        this.displayItemsCache.put(next.getKey(), value.asText());
                    }
                }
            }
        } catch (IOException e) {
            // Jackson's parse errors are IOExceptions, so malformed JSON is only printed, and the
            // map built so far is returned.
            e.printStackTrace();
        }
        return this.displayItemsCache;
    }

    @Override // io.realm.b4_2
    public void F5(String str) {
        this.updateId = str;
    }
}

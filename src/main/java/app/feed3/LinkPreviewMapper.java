/*
 * Turns a pair of link-scraper JSON and tag candidates into an OGPInfo preview. It reads url,
 * title, site_name and description as required strings and image_url as an optional one. The tag
 * list and the includeTags flag set at construction are passed through unchanged.
 */
package app.feed3;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;
import jsonutil.JsonFields;
import kotlin.Pair;
import app.post.item.OGPInfo;
import kotlin.jvm.internal.Intrinsics;

public final class LinkPreviewMapper implements Function {
    public final boolean includeTags;

    public LinkPreviewMapper(boolean z) {
        this.includeTags = z;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z = this.includeTags;
        Pair pair = (Pair) obj;
        JsonNode jsonNode = (JsonNode) pair.first;
        List list = (List) pair.second;
        // A null JSON node or tag list fails these checks before any field is read.
        Intrinsics.checkNotNullParameter(jsonNode, "linkScraperResult");
        Intrinsics.checkNotNullParameter(list, "tagCandidates");
        String requiredString = JsonFields.getRequiredString(jsonNode, "url");
        String requiredString2 = JsonFields.getRequiredString(jsonNode, "title");
        String requiredString3 = JsonFields.getRequiredString(jsonNode, "site_name");
        String requiredString4 = JsonFields.getRequiredString(jsonNode, "description");
        return new OGPInfo(requiredString, requiredString2, requiredString3, requiredString4, JsonFields.getOptionalString(jsonNode, "image_url"), list, z);
    }
}

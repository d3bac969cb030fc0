package net.dorviria.common.domain.usecase.setting

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single

/**
 * Picks, from the answer of ContractApi.getLatestContract (its "contracts" list), the contract of
 * the product [itemId]; a blank id (restoring purchases) takes the first contract. Fails with
 * NoSuchElementException when there is none.
 */
fun JsonNode.findByItemId(itemId: String): Single<JsonNode> {
    val contract = path("contracts").firstOrNull { itemId.isBlank() || it.path("product_id").asText() == itemId }
    return if (contract != null) Single.just(contract) else Single.error(NoSuchElementException("no contract for $itemId"))
}

package transition

import com.fasterxml.jackson.databind.JsonNode

// 遷移情報をハンドリングする際に使用するHandler
interface TransitionHandler {
  /**
   * Receives one JSON node to process and returns nothing.
   */
  fun handle(json: JsonNode)
}

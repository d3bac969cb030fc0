/*
 * Declares one factory method, createConsumer, that returns a StringConsumer.
 */
package callback

/**
 * [StringConsumer] を提供するプロバイダ。
 */
interface StringConsumerProvider {
    fun createConsumer(): StringConsumer
}

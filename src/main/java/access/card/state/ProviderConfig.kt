/*
 * Carries an optional provider and card format id; default and custom variants differ only by
 * type, and base-variant subclasses always pass null for both.
 */
package access.card.state

sealed class ProviderConfig(
    val provider: AccessProvider?,
    val cardFormatId: String?
) {
    class DefaultProviderConfig(
        cardProvider: AccessProvider?,
        cardFormatId: String?
    ) : ProviderConfig(cardProvider, cardFormatId)

    class CustomProviderConfig(
        cardProvider: AccessProvider?,
        cardFormatId: String?
    ) : ProviderConfig(cardProvider, cardFormatId)

    abstract class BaseProviderConfig protected constructor() : ProviderConfig(null, null)
}

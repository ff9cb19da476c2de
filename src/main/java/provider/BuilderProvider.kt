/*
 * A factory interface for new Builder instances; Builder itself has no state.
 */
package provider

/** Hands out a fresh [Builder]. */
interface BuilderProvider {
    fun newBuilder(): Builder

    class Builder
}

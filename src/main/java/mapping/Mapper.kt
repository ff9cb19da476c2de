/*
 * Subclasses implement toUiModel; toUiModels reuses it for each item and may be overridden.
 */
package mapping

/**
 * Maps a data model to its UI model, one item or a list in order.
 */
abstract class Mapper<I, O> {
    abstract fun toUiModel(o: I): O

    open fun toUiModels(list: List<I>): List<O> = list.map(::toUiModel)
}

package listing

/** A row of the recommendation library's lists, handed to its click callback. */
interface ItemUiModel

/*
 * Holds only HeaderItem, an empty marker interface with no members.
 */
package app.common.list

/**
 * Rows of a sectioned list: a header item starts a section.
 */
object SectionedAdapter {
    interface HeaderItem
}

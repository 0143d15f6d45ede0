package unnamed

/**
 * The kind that a NameTypePair pairs with a name.
 */
interface EntryKind
